/*
 * Binds the product_detail layout to twenty-one typed public fields. The layout is a
 * ConstraintLayout with a content column, two images, three MaterialButtons, nine text views and
 * six fields typed as plain View. Both inflate overloads create the view tree and hand it to bind.
 * bind walks the twenty-one child IDs in a fixed order, with one nested check per ID, and reaches
 * the constructor only when every lookup succeeds. The first missing ID ends the walk and is
 * reported by resource name in a NullPointerException; later IDs are never looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding implements ViewBinding {
    /**
     * This column container is looked up first, so its absence fails bind before any other view is
     * checked.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * Divider fields such as this are typed View, so bind accepts any view class under their IDs.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final View endDivider;

    /**
     * Filled from the last lookup in bind.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Holds the root passed to bind after it has been cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so only bind creates instances, and only after it has found all twenty-one views;
     * no field can therefore be null.
     */
    private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage, @NonNull MaterialButton primaryButton, @NonNull View topDivider, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView badgeImage, @NonNull View middleDivider, @NonNull TextView captionText, @NonNull View bottomDivider, @NonNull TextView priceText, @NonNull View footerDivider, @NonNull TextView detailText, @NonNull TextView noteText, @NonNull View sectionDivider, @NonNull TextView quantityText, @NonNull TextView totalText, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull View endDivider, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.middleDivider = middleDivider;
        this.captionText = captionText;
        this.bottomDivider = bottomDivider;
        this.priceText = priceText;
        this.footerDivider = footerDivider;
        this.detailText = detailText;
        this.noteText = noteText;
        this.sectionDivider = sectionDivider;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.endDivider = endDivider;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets its LayoutParams type be used for the
        // root's layout_ attributes without adding the view. The explicit addView below does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so getRoot returns the ConstraintLayout
        // in either case.
        return bind(root);
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives to the failure path
        // below.
        int id;
        missingId: {
            // Each level sets id before its lookup, so the id left in place when a check fails is
            // exactly the one that was missing.
            id = R.id.content_layout;
            // findChildViewById searches the descendants of rootView through its children, so a
            // nested view is found wherever it sits in the tree.
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.icon_image;
                ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.primary_button;
                    // The cast throws ClassCastException if the view under primary_button is not a
                    // MaterialButton, which is a different failure from a missing view.
                    MaterialButton primaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.top_divider;
                        View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = R.id.title_text;
                            // Text views are cast to TextView, so any TextView subclass under the
                            // ID is accepted.
                            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.subtitle_text;
                                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.badge_image;
                                    ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (badgeImage != null) {
                                        // Reaching the middle_divider check means the first seven
                                        // lookups all succeeded.
                                        id = R.id.middle_divider;
                                        View middleDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (middleDivider != null) {
                                            id = R.id.caption_text;
                                            TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                // bottom_divider is the tenth check; like every
                                                // divider, it only needs to exist, whatever its
                                                // class.
                                                id = R.id.bottom_divider;
                                                View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (bottomDivider != null) {
                                                    id = R.id.price_text;
                                                    TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (priceText != null) {
                                                        // Example: with the first eleven views present and
                                                        // no footer_divider, this lookup returns null and
                                                        // the nested ifs unwind. The thrown message then
                                                        // ends with id/footer_divider.
                                                        id = R.id.footer_divider;
                                                        View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (footerDivider != null) {
                                                            id = R.id.detail_text;
                                                            TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (detailText != null) {
                                                                id = R.id.note_text;
                                                                TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (noteText != null) {
                                                                    // section_divider is the fifteenth ID; any earlier
                                                                    // missing one would have ended the walk before this
                                                                    // lookup.
                                                                    id = R.id.section_divider;
                                                                    View sectionDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (sectionDivider != null) {
                                                                        id = R.id.quantity_text;
                                                                        TextView quantityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (quantityText != null) {
                                                                            // A null total_text after sixteen successful lookups
                                                                            // still discards every view found so far, since
                                                                            // nothing is stored until the constructor runs.
                                                                            id = R.id.total_text;
                                                                            TextView totalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (totalText != null) {
                                                                                // secondary_button, like primary_button, must be a
                                                                                // MaterialButton, or the cast throws.
                                                                                id = R.id.secondary_button;
                                                                                MaterialButton secondaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondaryButton != null) {
                                                                                    // The tertiaryButton field is read from the action
                                                                                    // ID and cast to MaterialButton, so that ID must
                                                                                    // name a MaterialButton in this layout.
                                                                                    id = R.id.action;
                                                                                    MaterialButton tertiaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tertiaryButton != null) {
                                                                                        // end_divider is the twentieth lookup, and its
                                                                                        // absence is reported as id/end_divider.
                                                                                        id = R.id.end_divider;
                                                                                        View endDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (endDivider != null) {
                                                                                            // status_text is the last of the twenty-one lookups;
                                                                                            // bind constructs the binding only after it
                                                                                            // succeeds.
                                                                                            id = R.id.status_text;
                                                                                            TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (statusText != null) {
                                                                                                // Arguments follow the constructor's parameter
                                                                                                // order, which matches the lookup order above.
                                                                                                // Swapping two arguments of the same type would
                                                                                                // still compile but would wire fields to the wrong
                                                                                                // views.
                                                                                                return new ProductDetailBinding((ConstraintLayout) rootView, contentLayout, iconImage, primaryButton, topDivider, titleText, subtitleText, badgeImage, middleDivider, captionText, bottomDivider, priceText, footerDivider, detailText, noteText, sectionDivider, quantityText, totalText, secondaryButton, tertiaryButton, endDivider, statusText);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // concat builds the final message. With a missing price_text it reads "Missing required
        // view with ID:" followed by the package name and :id/price_text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
