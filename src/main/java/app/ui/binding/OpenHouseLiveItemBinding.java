/*
 * Binds the eleven required views of open_house_live_item to public final fields of a
 * LinearLayout-rooted binding: seven TextViews, two ImageViews and two MaterialButtons. Every
 * inflate call ends in bind. bind looks the views up one by one in the order written and stops at
 * the first one that is absent, so a binding is built only from a complete, correctly typed tree.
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
 * Holds the views of open_house_live_item. Every view is required: bind throws if one is absent.
 */
public final class OpenHouseLiveItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final android.widget.TextView footerTextView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.ImageView secondIconView;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final android.widget.TextView timeText;

    /**
     * titleText and titleView are separate views under distinct ids, and both must be present.
     */
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Private, and only bind calls it after every lookup has succeeded, so all eleven fields are
     * non-null in any instance.
     */
    private OpenHouseLiveItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView detailText, @NonNull android.widget.TextView footerTextView, @NonNull android.widget.ImageView iconView, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull android.widget.ImageView secondIconView, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleView) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.footerTextView = footerTextView;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondIconView = secondIconView;
        this.secondaryButton = secondaryButton;
        this.timeText = timeText;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenHouseLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenHouseLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot keeps root pointing at the inflated LinearLayout;
        // attaching, when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.open_house_live_item, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null, this throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenHouseLiveItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.dateText;
            // Each assignment casts to the declared type, so a view with this id but a different
            // class throws ClassCastException rather than the missing-view exception.
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.detailText;
            android.widget.TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footerTextView;
            android.widget.TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) {
                break missingId;
            }

            id = R.id.iconView;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondIconView;
            android.widget.ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
            if (secondIconView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Lookups run top to bottom. If detailText and timeText are both absent, the break at
            // detailText leaves id as R.id.detailText, so only that name appears in the message
            // and timeText is never searched.
            id = R.id.timeText;
            android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root that is not a LinearLayout.
            return new OpenHouseLiveItemBinding((android.widget.LinearLayout) rootView, dateText, descriptionText, detailText, footerTextView, iconView, primaryButton, secondIconView, secondaryButton, timeText, titleText, titleView);
        }
        // getResourceName turns the stored id into its full resource name for the message, and it
        // throws Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
