/*
 * Wraps an inflated card layout rooted at a MaterialCardView and exposes its child views as final
 * fields, so callers can reach them without looking them up again. bind checks a fixed list of IDs
 * and either returns a populated instance or throws, naming the first view it could not find.
 * inflate and inflateWith build R.layout.card_2 and then go through bind. The private constructor
 * makes two more required lookups of its own, so every instance has the root and all thirteen
 * child fields set, and each field stays fixed after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class CardBinding4 implements ViewBinding {
    /**
     * Only bind calls this, and bind has already checked the eleven children passed in. The
     * agentPhoto and platinumFlag lookups below search under root. If either is absent,
     * requireNonNull throws a NullPointerException with its own literal message. That failure
     * comes out of the constructor rather than through bind's resource-name path.
     */
    private CardBinding4(MaterialCardView root, TextView titleView, ShapeableImageView coverImage,
                         TextView subtitleView, TextView detailView, MaterialButton actionButton, View divider,
                         ImageView firstIcon, ImageView secondIcon, Flow flow, MaterialButton secondActionButton,
                         LinearLayout footerLayout) {
        this.root = root;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.flow = flow;
        this.secondActionButton = secondActionButton;
        this.footerLayout = footerLayout;
        this.agentPhoto = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.agentPhoto),
                "Missing required view with ID: agentPhoto");
        this.platinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.platinumFlag),
                "Missing required view with ID: platinumFlag");
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is reassigned before every
     * lookup. When the nesting falls through, id therefore holds the first ID that was not found.
     * Found views are cast to their declared widget types, so a view whose ID matches but whose
     * class differs throws ClassCastException instead of the NullPointerException below.
     */
    public static CardBinding4 bind(View view) {
        int id = R.id.card_title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.cover_image;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage != null) {
                id = R.id.card_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = R.id.card_detail;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (detailView != null) {
                        id = R.id.action_button;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = R.id.card_divider;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = R.id.first_icon;
                                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (firstIcon != null) {
                                    id = R.id.second_icon;
                                    ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (secondIcon != null) {
                                        id = R.id.flow;
                                        Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
                                        if (flow != null) {
                                            id = R.id.second_action_button;
                                            MaterialButton secondActionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (secondActionButton != null) {
                                                id = R.id.footer_layout;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (footerLayout != null) {
                                                    // The root itself is cast to MaterialCardView, so
                                                    // bind must be given the card layout's own root
                                                    // view, not one of its children.
                                                    return new CardBinding4((MaterialCardView) view, titleView, coverImage,
                                                            subtitleView, detailView, actionButton, divider, firstIcon,
                                                            secondIcon, flow, secondActionButton, footerLayout);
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
        // Reached only after a lookup returns null. Example: if card_title and cover_image are
        // found but card_subtitle is not, id is R.id.card_subtitle and the message ends with that
        // ID's full name from getResourceName.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent.
     */
    public static CardBinding4 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * The view is always inflated detached and only then added, so bind receives the card root
     * rather than the parent. Passing parent still lets the inflater build matching layout params.
     * When attachToParent is true, parent must be non-null or addView fails.
     */
    public static CardBinding4 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final MaterialCardView root;

    public final TextView titleView;

    public final ShapeableImageView coverImage;

    public final TextView subtitleView;

    public final TextView detailView;

    public final MaterialButton actionButton;

    public final View divider;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final Flow flow;

    public final MaterialButton secondActionButton;

    public final LinearLayout footerLayout;

    /**
     * Filled in the constructor, not in bind; the requireNonNull check there is what backs this
     * NonNull annotation, and the same holds for platinumFlag.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView agentPhoto;

    @androidx.annotation.NonNull
    public final android.view.View platinumFlag;
}
