/*
 * Binds the listing_card layout, a ConstraintLayout holding text views, buttons, image views,
 * dividers, and Group and Flow helpers, to thirty-seven typed final fields. Lookups happen in two
 * stages. bind searches twenty-three IDs in a fixed order and passes the results to the private
 * constructor, which stores them and then looks up fourteen more IDs against the same root. A
 * missing view at either stage throws a NullPointerException, and no instance is returned, so
 * every field of a returned binding is set. inflate and inflateAttached create the layout and go
 * through bind, and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ListingCardBinding implements ViewBinding {

    /**
     * Found under actions_row, second in bind's lookup order, right after title.
     */
    @NonNull
    public final LinearLayout actionsRow;

    /**
     * Found under action_button, twenty-first in bind's order. A missing one is reported under
     * that resource name.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout footer;

    /**
     * Found under footer_button, the last of bind's twenty-three lookups. Only after it succeeds
     * is the constructor called.
     */
    @NonNull
    public final MaterialButton footerButton;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ShapeableImageView badge;

    @NonNull
    public final TextView caption;

    @NonNull
    private final ConstraintLayout root;

    /**
     * A Space only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * Found under icon, ninth in bind's order, after the two buttons.
     */
    @NonNull
    public final ImageView icon;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so those views
     * can be toggled together through this field.
     */
    @NonNull
    public final Group detailGroup;

    /**
     * Typed as a plain View, so any view class declared under separator satisfies the lookup, and
     * only View methods are available without a cast.
     */
    @NonNull
    public final View separator;

    /**
     * Like separator, this is a plain View, taken from top_divider with no cast in bind.
     */
    @NonNull
    public final View topDivider;

    /**
     * A ConstraintLayout Flow is a virtual helper that positions the views it references in a
     * chain. It draws nothing itself.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final TextView label;

    /**
     * Found under thumbnail, eighteenth in bind's lookup order.
     */
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView priceText;

    /**
     * This field is the first of the fourteen filled inside the constructor rather than in bind.
     * They are searched only after all twenty-three bind lookups have succeeded.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton chatButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton recommendationsButton;

    /**
     * Found in the constructor under R.id.background. A view of another class fails the assignment
     * with a ClassCastException.
     */
    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    /**
     * Declared as a plain View, so any view class under abaPremiumContentBadge is accepted.
     */
    @NonNull
    public final android.view.View abaPremiumContentBadge;

    @NonNull
    public final android.widget.TextView brokerNameText;

    /**
     * A second Group, separate from detailGroup. It is found in the constructor rather than in
     * bind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group claimProfileGroup;

    /**
     * Declared as a plain View, like abaPremiumContentBadge, so its lookup cannot fail on the
     * view's class.
     */
    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.LinearLayout starsLayout;

    /**
     * Found under ratingText, the last constructor lookup. It is searched only if every earlier
     * one succeeded.
     */
    @NonNull
    public final android.widget.TextView ratingText;

    /**
     * The parameter order differs from the field declaration order and must match the argument
     * list in bind. Seven TextViews, five MaterialButtons, and two each of ShapeableImageView,
     * ImageView, LinearLayout and View share types, so a swapped argument would still compile and
     * wire the wrong view.
     */
    private ListingCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull Space space, @NonNull TextView textView2, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull ImageView imageView, @NonNull View view, @NonNull Group group, @NonNull TextView textView3, @NonNull View view2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull MaterialButton materialButton3, @NonNull TextView textView6, @NonNull ImageView imageView2, @NonNull Flow flow, @NonNull TextView textView7, @NonNull MaterialButton materialButton4, @NonNull LinearLayout linearLayout2, @NonNull MaterialButton materialButton5) {
        this.root = constraintLayout;
        this.title = textView;
        this.actionsRow = linearLayout;
        this.avatar = shapeableImageView;
        this.badge = shapeableImageView2;
        this.spacer = space;
        this.subtitle = textView2;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.icon = imageView;
        this.topDivider = view;
        this.detailGroup = group;
        this.caption = textView3;
        this.separator = view2;
        this.priceText = textView4;
        this.dateText = textView5;
        this.tertiaryButton = materialButton3;
        this.statusText = textView6;
        this.thumbnail = imageView2;
        this.flow = flow;
        this.label = textView7;
        this.actionButton = materialButton4;
        this.footer = linearLayout2;
        this.footerButton = materialButton5;
        // Second stage: each lookup searches the same root that bind used. Objects.requireNonNull
        // throws with the given message, which holds the ID as plain text rather than a resolved
        // resource name. The generic return type is inferred from the field, so a view of another
        // class fails at the assignment.
        this.callButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.callButton),
                "Missing required view with ID: callButton");
        this.emailButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.emailButton),
                "Missing required view with ID: emailButton");
        this.chatButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.chatButton),
                "Missing required view with ID: chatButton");
        this.websiteButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.websiteButton),
                "Missing required view with ID: websiteButton");
        // These lookups stop at the first failure. For example, if chatButton is missing,
        // websiteButton through ratingText are never searched, and the half-built object is
        // discarded.
        this.recommendationsButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.recommendationsButton),
                "Missing required view with ID: recommendationsButton");
        this.background = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.background),
                "Missing required view with ID: background");
        this.agentPhoto = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.agentPhoto),
                "Missing required view with ID: agentPhoto");
        this.editPhotoButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.editPhotoButton),
                "Missing required view with ID: editPhotoButton");
        // Because the field is a plain View, only a missing ID can make this line throw.
        this.abaPremiumContentBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.abaPremiumContentBadge),
                "Missing required view with ID: abaPremiumContentBadge");
        this.brokerNameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.brokerNameText),
                "Missing required view with ID: brokerNameText");
        this.claimProfileGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.claimProfileGroup),
                "Missing required view with ID: claimProfileGroup");
        this.platinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.platinumFlag),
                "Missing required view with ID: platinumFlag");
        this.starsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.starsLayout),
                "Missing required view with ID: starsLayout");
        this.ratingText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.ratingText),
                "Missing required view with ID: ratingText");
    }

    @NonNull
    public static ListingCardBinding bind(@NonNull View view) {
        // i always holds the ID being searched. For example, if the first thirteen IDs are found
        // but price_text is not, the exception names price_text, and the constructor's fourteen
        // lookups never run.
        int i = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.actions_row;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.avatar;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (shapeableImageView != null) {
                    i = R.id.badge;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                    if (shapeableImageView2 != null) {
                        i = R.id.spacer;
                        Space space = (Space) ViewBindings.findChildViewById(view, i);
                        if (space != null) {
                            i = R.id.subtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.primary_button;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                if (materialButton != null) {
                                    i = R.id.secondary_button;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                    if (materialButton2 != null) {
                                        i = R.id.icon;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView != null) {
                                            i = R.id.top_divider;
                                            // Kept as a plain View with no cast, matching the
                                            // topDivider field type.
                                            View topDividerView = ViewBindings.findChildViewById(view, i);
                                            if (topDividerView != null) {
                                                i = R.id.detail_group;
                                                // Cast to the ConstraintLayout Group helper; a
                                                // different class under detail_group throws
                                                // ClassCastException.
                                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                                if (group != null) {
                                                    i = R.id.caption;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = R.id.separator;
                                                        // Also kept uncast as a View, for the separator
                                                        // field.
                                                        View separatorView = ViewBindings.findChildViewById(view, i);
                                                        if (separatorView != null) {
                                                            i = R.id.price_text;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                i = R.id.date_text;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = R.id.tertiary_button;
                                                                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                    if (materialButton3 != null) {
                                                                        i = R.id.status_text;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            i = R.id.thumbnail;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView2 != null) {
                                                                                i = R.id.flow;
                                                                                // Cast to the ConstraintLayout Flow helper. It is
                                                                                // found like any other child, because helpers are
                                                                                // part of the view hierarchy.
                                                                                Flow flow = (Flow) ViewBindings.findChildViewById(view, i);
                                                                                if (flow != null) {
                                                                                    i = R.id.label;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.action_button;
                                                                                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                        if (materialButton4 != null) {
                                                                                            i = R.id.footer;
                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearLayout2 != null) {
                                                                                                i = R.id.footer_button;
                                                                                                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                                if (materialButton5 != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The arguments follow the constructor's
                                                                                                    // parameter order, not the field order, and the root
                                                                                                    // cast requires a ConstraintLayout.
                                                                                                    return new ListingCardBinding((ConstraintLayout) view, textView, linearLayout, shapeableImageView, shapeableImageView2, space, textView2, materialButton, materialButton2, imageView, topDividerView, group, textView3, separatorView, textView4, textView5, materialButton3, textView6, imageView2, flow, textView7, materialButton4, linearLayout2, materialButton5);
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
        }
        // getResourceName converts i to its package:type/entry name for the message. This covers
        // only bind's IDs; the constructor's failures carry their own text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListingCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ListingCardBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params, and the new card root is returned.
        View inflate = layoutInflater.inflate(R.layout.listing_card, viewGroup, false);
        // With z true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both stages of lookups run from here, so a card inflated either way is fully checked
        // before it is returned.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that every lookup in bind and the constructor
        // searched.
        return this.root;
    }
}
