/*
 * Binds the flow_layout layout, whose root must be a LinearLayout, to typed fields in two passes.
 * bind requires thirteen child IDs and reports the first absent one by resource name; the private
 * constructor then requires five more and reports an absent one by field name. The inflate
 * overloads only produce a root view and pass it to bind, so bind is the single place that decides
 * whether an instance exists. All views sit in final fields, so a binding stays tied to the one
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class FlowLayoutBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialButton primaryButton;
    public final Barrier topBarrier;
    public final Flow flow;
    public final Barrier bottomBarrier;
    public final View separator;
    /**
     * Filled from R.id.icon, the same entry DriveTimeFilterBinding uses for icon2; each binding
     * searches only under its own root, so the shared ID does not mix the two.
     */
    public final ImageView badgeIcon;
    public final TextView caption;
    public final ShapeableImageView photo;
    public final ImageView arrowIcon;
    public final TextView price;
    public final MaterialButton secondaryButton;
    public final LinearLayout footer;
    public final TextView footerText;

    /**
     * This field and the four after it come from the constructor's lookups; an absent one throws
     * with the literal field name, e.g. "Missing required view with ID: starsLayout".
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView ratingText;

    @androidx.annotation.NonNull
    public final android.view.View platinumFlag;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout starsLayout;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton recommendAgentButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton askForRecommendationButton;
    /**
     * Assigns bind's thirteen views first, then looks up the five extra ones in declaration order;
     * the first missing one ends construction with a NullPointerException.
     */
    private FlowLayoutBinding(LinearLayout root, MaterialButton primaryButton, Barrier topBarrier, Flow flow, Barrier bottomBarrier, View separator, ImageView badgeIcon, TextView caption, ShapeableImageView photo, ImageView arrowIcon, TextView price, MaterialButton secondaryButton, LinearLayout footer, TextView footerText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.topBarrier = topBarrier;
        this.flow = flow;
        this.bottomBarrier = bottomBarrier;
        this.separator = separator;
        this.badgeIcon = badgeIcon;
        this.caption = caption;
        this.photo = photo;
        this.arrowIcon = arrowIcon;
        this.price = price;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.footerText = footerText;
        this.ratingText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ratingText),
                "Missing required view with ID: ratingText");
        this.platinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.platinumFlag),
                "Missing required view with ID: platinumFlag");
        this.starsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.starsLayout),
                "Missing required view with ID: starsLayout");
        this.recommendAgentButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recommendAgentButton),
                "Missing required view with ID: recommendAgentButton");
        this.askForRecommendationButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.askForRecommendationButton),
                "Missing required view with ID: askForRecommendationButton");
    }
    /**
     * The order of the nested checks is also the order in which gaps are reported: in a layout
     * missing several views, only the first one in this order is named.
     */
    @NotNull
    public static FlowLayoutBinding bind(@NotNull View view) {
        // Holds whichever ID was looked up last. Example: with primary_button, top_barrier and
        // flow present and bottom_barrier absent, control leaves the nest with id equal to
        // R.id.bottom_barrier, and the message names bottom_barrier.
        int id;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id = R.id.primary_button);
        if (primaryButton != null) {
            Barrier topBarrier = ViewBindings.findChildViewById(view, id = R.id.top_barrier);
            if (topBarrier != null) {
                Flow flow = ViewBindings.findChildViewById(view, id = R.id.flow);
                if (flow != null) {
                    Barrier bottomBarrier = ViewBindings.findChildViewById(view, id = R.id.bottom_barrier);
                    if (bottomBarrier != null) {
                        View separator = ViewBindings.findChildViewById(view, id = R.id.separator);
                        if (separator != null) {
                            ImageView badgeIcon = ViewBindings.findChildViewById(view, id = R.id.icon);
                            if (badgeIcon != null) {
                                TextView caption = ViewBindings.findChildViewById(view, id = R.id.caption);
                                if (caption != null) {
                                    ShapeableImageView photo = ViewBindings.findChildViewById(view, id = R.id.photo);
                                    if (photo != null) {
                                        ImageView arrowIcon = ViewBindings.findChildViewById(view, id = R.id.arrow_icon);
                                        if (arrowIcon != null) {
                                            TextView price = ViewBindings.findChildViewById(view, id = R.id.price);
                                            if (price != null) {
                                                MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id = R.id.secondary_button);
                                                if (secondaryButton != null) {
                                                    LinearLayout footer = ViewBindings.findChildViewById(view, id = R.id.footer);
                                                    if (footer != null) {
                                                        TextView footerText = ViewBindings.findChildViewById(view, id = R.id.footer_text);
                                                        if (footerText != null) {
                                                            // Casts the root to LinearLayout; a root of another
                                                            // class throws ClassCastException even though every
                                                            // child was found.
                                                            return new FlowLayoutBinding((LinearLayout)view, primaryButton, topBarrier, flow, bottomBarrier, separator, badgeIcon, caption, photo, arrowIcon, price, secondaryButton, footer, footerText);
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
        // Only reached after a failed check, so id is always the ID whose lookup just returned
        // null.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
    public static FlowLayoutBinding inflate(@NotNull LayoutInflater layoutInflater) {
        // Passes a null parent with attach false, so the addView branch below is never taken from
        // here.
        return FlowLayoutBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static FlowLayoutBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.flow_layout;
        // Inflating against viewGroup with attach false gives the root layout params suited to
        // viewGroup; adding it is left to the flag.
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FlowLayoutBinding.bind(view);
    }
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
