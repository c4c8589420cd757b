/*
 * Binds profile_header_binding2: a LinearLayout root holding two LinearLayout containers and four
 * TextViews. bind checks the six views in declaration order, and inflate always goes through bind.
 * A binding therefore exists only when the whole set is present and each view has its declared
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of profile_header_binding2. Every view is required: bind throws if one is absent.
 */
public final class ProfileHeaderBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it,
     * or bind throws ClassCastException; the same holds for footer.
     */
    @NonNull
    public final android.widget.LinearLayout detailsContainer;

    @NonNull
    public final android.widget.TextView detailsLabel;

    @NonNull
    public final android.widget.LinearLayout footer;

    @NonNull
    public final android.widget.TextView rating;

    /**
     * rating and ratingBadge are separate views under distinct ids, and both are required.
     */
    @NonNull
    public final android.widget.TextView ratingBadge;

    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * Private, with bind as its only caller, so the fields are set only from successful lookups.
     */
    private ProfileHeaderBinding2(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout detailsContainer, @NonNull android.widget.TextView detailsLabel, @NonNull android.widget.LinearLayout footer, @NonNull android.widget.TextView rating, @NonNull android.widget.TextView ratingBadge, @NonNull android.widget.TextView subtitle) {
        this.rootView = rootView;
        this.detailsContainer = detailsContainer;
        this.detailsLabel = detailsLabel;
        this.footer = footer;
        this.rating = rating;
        this.ratingBadge = ratingBadge;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout's own LinearLayout; parent
        // only lends layout params.
        View root = inflater.inflate(R.layout.profile_header_binding2, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.detailsContainer;
            // findChildViewById returns null when no view carries this id, which ends the search
            // at this step.
            android.widget.LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.detailsLabel;
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.footer;
            android.widget.LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.rating;
            android.widget.TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // If ratingBadge and subtitle are both missing, id is R.id.ratingBadge when the block
            // is left, so the exception names ratingBadge.
            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ProfileHeaderBinding2((android.widget.LinearLayout) rootView, detailsContainer, detailsLabel, footer, rating, ratingBadge, subtitle);
        }
        // Reached only through one of the breaks above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
