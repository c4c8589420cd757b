/*
 * Wraps the title_text layout, a lone TextView, and exposes it both as the root and as the public
 * textView field; bind checks only for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TitleTextBinding implements ViewBinding {
    private final TextView rootLayout;

    /**
     * The same object as rootLayout; no separate child view exists.
     */
    public final TextView textView;

    private TitleTextBinding(
            final TextView rootLayout,
            final TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootLayout;
    }

    public static TitleTextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleTextBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TitleTextBinding.bind(root);
    }

    public static TitleTextBinding bind(final View rootView) {
        // A null root raises a NullPointerException with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for a non-TextView root; it is repeated in the
        // argument below, and both yield the same reference.
        final TextView layout = (TextView) rootView;
        return new TitleTextBinding(
                layout,
                (TextView) rootView
        );
    }
}
