package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Typed references to the views of the listing details layout, resolved once in bind. Every public
 * field is non-null after construction, because bind throws instead of building a partial binding.
 */
public final class ListingDetailsBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View actionDivider;

    public final Group actionGroup;

    public final TextView actionLabel;

    public final TextView actionSubLabel;

    public final TextView addressText;

    public final Group contentGroup;

    public final View contentDivider;

    public final TextView detailText;

    public final View footerDivider;

    public final Group footerGroup;

    public final Group headerGroup;

    public final View headerDivider;

    public final TextView priceText;

    public final TextView subtitleText;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final View titleDivider;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order. Many
     * parameters share the types View, Group and TextView, so swapping two of them would still
     * compile and bind each field to the other's view.
     */
    private ListingDetailsBinding2(
        final ConstraintLayout rootView,
        final View headerDivider,
        final Group headerGroup,
        final ImageView thumbnailImage,
        final TextView titleText,
        final View titleDivider,
        final TextView subtitleText,
        final View contentDivider,
        final Group contentGroup,
        final TextView priceText,
        final TextView addressText,
        final TextView detailText,
        final View footerDivider,
        final Group footerGroup,
        final View actionDivider,
        final Group actionGroup,
        final TextView actionLabel,
        final TextView actionSubLabel
    ) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.headerGroup = headerGroup;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.subtitleText = subtitleText;
        this.contentDivider = contentDivider;
        this.contentGroup = contentGroup;
        this.priceText = priceText;
        this.addressText = addressText;
        this.detailText = detailText;
        this.footerDivider = footerDivider;
        this.footerGroup = footerGroup;
        this.actionDivider = actionDivider;
        this.actionGroup = actionGroup;
        this.actionLabel = actionLabel;
        this.actionSubLabel = actionSubLabel;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves all seventeen required children by ID and stops at the first one not found. A root
     * that is not a ConstraintLayout passes every lookup and fails only at the final cast.
     */
    @NonNull
    public static ListingDetailsBinding2 bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after an early exit it still holds the ID of the view
        // that was not found. The error message depends on this.
        int id;
        // Leaving this labeled block always means a lookup returned null. Only the fully nested
        // success path returns, so falling past the block always ends in the throw.
        missingId: {
            // Lookups run from headerDivider to actionSubLabel and stop at the first miss. If
            // several views are absent, only the first in this order is reported.
            id = AppResources.ResourceIds.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider != null) {
                id = AppResources.ResourceIds.headerGroup;
                Group headerGroup = ViewBindings.findChildViewById(rootView, id);
                if (headerGroup != null) {
                    id = AppResources.ResourceIds.thumbnailImage;
                    ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                    if (thumbnailImage != null) {
                        id = AppResources.ResourceIds.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = AppResources.ResourceIds.titleDivider;
                            View titleDivider = ViewBindings.findChildViewById(rootView, id);
                            if (titleDivider != null) {
                                id = AppResources.ResourceIds.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = AppResources.ResourceIds.contentDivider;
                                    View contentDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (contentDivider != null) {
                                        id = AppResources.ResourceIds.contentGroup;
                                        Group contentGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (contentGroup != null) {
                                            id = AppResources.ResourceIds.priceText;
                                            TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                            if (priceText != null) {
                                                id = AppResources.ResourceIds.addressText;
                                                TextView addressText = ViewBindings.findChildViewById(rootView, id);
                                                if (addressText != null) {
                                                    id = AppResources.ResourceIds.detailText;
                                                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailText != null) {
                                                        id = AppResources.ResourceIds.footerDivider;
                                                        View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerDivider != null) {
                                                            id = AppResources.ResourceIds.footerGroup;
                                                            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (footerGroup != null) {
                                                                id = AppResources.ResourceIds.actionDivider;
                                                                View actionDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (actionDivider != null) {
                                                                    id = AppResources.ResourceIds.actionGroup;
                                                                    Group actionGroup = ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionGroup != null) {
                                                                        id = AppResources.ResourceIds.actionLabel;
                                                                        TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionLabel != null) {
                                                                            id = AppResources.ResourceIds.actionSubLabel;
                                                                            TextView actionSubLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (actionSubLabel != null) {
                                                                                // Reached only when all seventeen lookups succeeded.
                                                                                // The root cast is unchecked until here, so a root
                                                                                // of another type fails with ClassCastException
                                                                                // instead of the missing-view message.
                                                                                return new ListingDetailsBinding2(
                                                                                    (ConstraintLayout) rootView,
                                                                                    headerDivider,
                                                                                    headerGroup,
                                                                                    thumbnailImage,
                                                                                    titleText,
                                                                                    titleDivider,
                                                                                    subtitleText,
                                                                                    contentDivider,
                                                                                    contentGroup,
                                                                                    priceText,
                                                                                    addressText,
                                                                                    detailText,
                                                                                    footerDivider,
                                                                                    footerGroup,
                                                                                    actionDivider,
                                                                                    actionGroup,
                                                                                    actionLabel,
                                                                                    actionSubLabel
                                                                                );
                                                                            }
                                                                            // Each break is the else branch of one null check.
                                                                            // This one pairs with actionSubLabel, and each outer
                                                                            // break pairs with the next lookup outward, ending
                                                                            // at headerDivider.
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric ID into its "package:type/entry" resource name so the exception
        // identifies the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers that want to handle it must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
     * view is not attached anywhere.
     */
    @NonNull
    public static ListingDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ListingDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout root rather than
        // parent. parent is still supplied so it can generate the root's LayoutParams; attaching
        // is done by addView below.
        View root = inflater.inflate(AppResources.ResourceIds2.listingDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }
}
