/*
 * Binds the constraint_item layout, rooted in a ConstraintLayout, to seven looked-up children plus
 * one more, photo, that the constructor fetches itself. bind checks the children one at a time in
 * a fixed order and throws on the first missing one. The constructor then stores them and performs
 * its own required lookup of R.id.photo. So a binding can fail in two places: inside bind, with
 * the resource name in the message, or inside the constructor, with the fixed text ending in
 * photo.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ConstraintItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView priceText;
    public final Space spacer;
    public final ImageView badgeImage;
    public final TextView badgeText;

    /**
     * photo is not passed in by bind. The constructor assigns it from a lookup under the root, so
     * it is set only when that lookup succeeds.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    public static ConstraintItemBinding bind(View view) {
        // id is updated before each lookup so that the message after the chain names the first
        // view found missing; a missing itemPrice, for example, leaves id at R.id.itemPrice.
        int id = R.id.itemTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            // IconTextItemBinding2 looks up this same R.id.icon, so each layout using it must keep
            // it on an ImageView.
            id = R.id.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.itemSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.itemPrice;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = R.id.itemSpacer;
                        // The spacer is cast to android.widget.Space, so the layout must use that
                        // widget type or a subclass under itemSpacer.
                        Space spacer = (Space) ViewBindings.findChildViewById(view, id);
                        if (spacer != null) {
                            // badgeImage is bound from R.id.image, the same id CardImageTextBinding
                            // stores as iconImage; the field name does not follow the id.
                            id = R.id.image;
                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (badgeImage != null) {
                                id = R.id.badgeText;
                                TextView badgeText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (badgeText != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found.
                                    return new ConstraintItemBinding(
                                        (ConstraintLayout) view, titleText, iconImage, subtitleText, priceText, spacer, badgeImage, badgeText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot true needs a non-null parent for the addView below.
        View rootView = inflater.inflate(R.layout.constraint_item, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ConstraintItemBinding(
        ConstraintLayout rootView,
        TextView titleText,
        ImageView iconImage,
        TextView subtitleText,
        TextView priceText,
        Space spacer,
        ImageView badgeImage,
        TextView badgeText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.spacer = spacer;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        // Unlike the bind chain, this lookup fails through Objects.requireNonNull. Its
        // NullPointerException therefore carries the literal text ending in photo rather than a
        // resource name taken from Resources.
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
    }
}
