/*
 * Binds the two_text_linear layout, a LinearLayout root with a divider View and title and subtitle
 * TextViews. Both inflate overloads load the layout and hand the root to bind, which finds the
 * three children in order and constructs the binding only when every one exists, otherwise
 * throwing through missingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget carrying the divider id passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private TwoTextLinearBinding(@NonNull final LinearLayout rootView, @NonNull final View divider, @NonNull final TextView title, @NonNull final TextView subtitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextLinearBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextLinearBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent gives LayoutParams only; addView below attaches the root, and throws for a
        // null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.two_text_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextLinearBinding bind(@NonNull final View rootView) {
        // The divider is checked first, then title, then subtitle; the first missing id is the
        // only one reported.
        final int dividerId = R.id.divider;
        final View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider != null) {
            final int titleId = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, titleId);
            if (title != null) {
                final int subtitleId = R.id.subtitle;
                final TextView subtitle = ViewBindings.findChildViewById(rootView, subtitleId);
                if (subtitle != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new TwoTextLinearBinding((LinearLayout) rootView, divider, title, subtitle);
                }
                return missingView(rootView, subtitleId);
            }
            return missingView(rootView, titleId);
        }
        return missingView(rootView, dividerId);
    }

    // Fails with the resource name of the first required view that is absent.
    private static TwoTextLinearBinding missingView(final View rootView, final int id) {
        // Throws NullPointerException naming the id in package:type/entry form; the return type
        // exists only so bind can return the call.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
