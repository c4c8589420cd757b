/*
 * Binds the card_image_text layout, whose root is a MaterialCardView, to typed references for its
 * image and title child views. Callers either inflate the layout through an inflate overload,
 * which then delegates to bind, or pass an already-inflated view to bind directly. Both paths end
 * in the private constructor only after both lookups succeed, so every instance holds non-null
 * children.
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

public final class CardImageTextBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * The image is looked up first through the shared R.id.image and kept as iconImage; the title
     * follows. The first missing one is named in the exception, and the root must be a
     * MaterialCardView.
     */
    public static CardImageTextBinding bind(View view) {
        int id = R.id.image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.cardImageTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                return new CardImageTextBinding((MaterialCardView) view, iconImage, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing parent while leaving attach false lets the inflater derive layout params from
        // parent, and the add is done by hand just below. With attachToRoot true, parent must not
        // be null, or addView throws NullPointerException.
        View rootView = inflater.inflate(R.layout.card_image_text, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private CardImageTextBinding(MaterialCardView rootView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
