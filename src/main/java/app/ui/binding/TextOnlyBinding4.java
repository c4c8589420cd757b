/*
 * Binds the text_only layout, whose root is itself a TextView, so the binding has no child lookups
 * and exposes that view only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding4 implements ViewBinding {
    private final TextView textView;

    private TextOnlyBinding4(TextView textView) {
        this.textView = textView;
    }

    /**
     * A null view throws NullPointerException("rootView"), and a non-null root that is not a
     * TextView fails with ClassCastException at the cast.
     */
    public static TextOnlyBinding4 bind(View view) {
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        return new TextOnlyBinding4(((TextView)view));
    }

    public static TextOnlyBinding4 inflate(LayoutInflater inflater) {
        return TextOnlyBinding4.inflate(inflater, null, false);
    }

    public static TextOnlyBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Needs a non-null parent when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.text_only, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return TextOnlyBinding4.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.textView;
    }
}
