/*
 * Binds the text layout, whose root is itself a TextView. text and getRoot therefore return the
 * same view, and bind performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private TextBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params only, and must be non-null when attachToParent is true.
     */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextBinding bind(View rootView) {
        // A null root throws a NullPointerException with the message rootView; a root that is not
        // a TextView fails at the cast instead.
        if (rootView != null) {
            TextView text = (TextView) rootView;

            return new TextBinding((TextView) rootView, text);
        }

        throw new NullPointerException("rootView");
    }
}
