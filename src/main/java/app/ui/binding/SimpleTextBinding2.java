/*
 * Wraps the simple_text_2 layout, whose whole tree is a single TextView, so the binding holds only
 * that root and bind does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class SimpleTextBinding2 implements ViewBinding {
    private final TextView rootLayout;

    private SimpleTextBinding2(final TextView rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public TextView getRoot() {
        return rootLayout;
    }

    public static SimpleTextBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleTextBinding2 inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.simple_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SimpleTextBinding2.bind(root);
    }

    public static SimpleTextBinding2 bind(final View rootView) {
        // With no child lookups that could fail, a null root is caught explicitly and raises a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new SimpleTextBinding2(
                (TextView) rootView
        );
    }
}
