/*
 * Holds typed references to the views of the card_item_9 layout, so callers avoid repeated view
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds the three
 * required children and either returns a filled instance or throws. The fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding9 implements ViewBinding {
    /**
     * Filled from the view with id thumbnail, not from an id named badge.
     */
    public final ImageView badge;
    /**
     * Filled from the view with id card_image.
     */
    public final ShapeableImageView image;
    public final TextView label;
    private final MaterialCardView rootView;

    private CardItemBinding9(MaterialCardView rootView, ShapeableImageView image, ImageView badge, TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.badge = badge;
        this.label = label;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static CardItemBinding9 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding9 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is always the layout root that
        // bind expects; passing parent still lets the root take its LayoutParams from it. When
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.card_item_9, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardItemBinding9 bind(View rootView) {
        int id = R.id.card_image;
        // Lookups run in a fixed order, and id always holds the one last tried, so the exception
        // after the nesting names the first missing view.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (shapeableImageView != null) {
            id = R.id.thumbnail;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.card_label;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // Casting rootView throws ClassCastException if the view passed in is not a
                    // MaterialCardView.
                    return new CardItemBinding9((MaterialCardView) rootView, shapeableImageView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
