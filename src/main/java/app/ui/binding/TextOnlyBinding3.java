package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout that is a single TextView with no container. getRoot and text return the
 * same object.
 */
public final class TextOnlyBinding3 implements ViewBinding {
    private final TextView rootView;

    public final TextView text;

    private TextOnlyBinding3(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextOnlyBinding3 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static TextOnlyBinding3 inflateWithParent(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.textOnly, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextOnlyBinding3 bind(View rootView) {
        // No id lookup happens here. Without this check, a null root would cast without error and
        // yield a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is the text view itself.
        TextView view = (TextView) rootView;
        return new TextOnlyBinding3(view, view);
    }
}
