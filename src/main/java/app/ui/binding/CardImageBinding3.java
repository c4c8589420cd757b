/*
 * Binds the card_image layout, whose root is a card, to a thumbnail image, an icon image and a
 * label text. bind checks the three children in a fixed order and stops at the first one it cannot
 * find, reporting that view's resource name; inflate only builds the view tree before calling
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardImageBinding3 implements ViewBinding {
    /**
     * rootLayout and cardView refer to the same card object, because bind passes the root for
     * both.
     */
    private final MaterialCardView rootLayout;

    public final MaterialCardView cardView;

    public final ImageView thumbnailImage;

    public final ImageView iconImage;

    public final TextView titleView;

    private CardImageBinding3(
            final MaterialCardView rootLayout,
            final MaterialCardView cardView,
            final ImageView thumbnailImage,
            final ImageView iconImage,
            final TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.titleView = titleView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static CardImageBinding3 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardImageBinding3 inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CardImageBinding3.bind(root);
    }

    public static CardImageBinding3 bind(final View rootView) {
        // Casting first means a root that is not a MaterialCardView throws ClassCastException
        // before any child lookup runs.
        final MaterialCardView cardView = (MaterialCardView) rootView;
        int id = R.id.thumbnailImage;
        final ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage != null) {
            id = R.id.cardIcon;
            final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // titleView is taken from the labelText ID.
                id = R.id.labelText;
                final TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root is cast a second time here; it is the same reference as cardView.
                    return new CardImageBinding3(
                            (MaterialCardView) rootView,
                            cardView,
                            thumbnailImage,
                            iconImage,
                            titleView
                    );
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/name form for the message;
        // id here is the first of the three that was not found.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
