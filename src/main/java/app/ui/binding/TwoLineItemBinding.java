/*
 * Binds the detail_title_value_row layout, a LinearLayout root with a divider and two TextViews.
 * inflate creates the layout and bind checks divider, itemTitle and itemSubtitle in that order,
 * throwing for the first missing one, before the private constructor stores them.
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

public final class TwoLineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts a view of any type with the divider ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private TwoLineItemBinding(@NonNull final LinearLayout rootView, @NonNull final View divider,
            @NonNull final TextView title, @NonNull final TextView subtitle) {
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
    public static TwoLineItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflated resource is detail_title_value_row, so bind expects that layout's IDs;
        // attachToRoot false keeps the inflated root as the return value, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.detail_title_value_row, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress; with divider present but itemTitle absent, the throw
        // names the itemTitle resource.
        int id;
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.itemTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.itemSubtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    // The cast requires a LinearLayout root; another type raises
                    // ClassCastException.
                    return new TwoLineItemBinding((LinearLayout) rootView, divider, title, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
