package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binding for the single-text item layout. Its only required child is looked up under itemText.
 */
public final class TextItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView textView;

    private TextItemBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * Throws a NullPointerException naming itemText if that view is absent, and a
     * ClassCastException if the root is not a LinearLayout.
     */
    public static TextItemBinding bind(View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.itemText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.itemText));
        }

        return new TextItemBinding((LinearLayout) rootView, textView);
    }

    public static TextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws a NullPointerException at addView.
     */
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(AppResources.ResourceIds2.textItem, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
