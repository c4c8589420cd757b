/*
 * Binds the card_item_3 layout to typed references for ten children of its MaterialCardView root,
 * among them a constraint Barrier, four text views and two plain View lines. bind is the single
 * place where lookups happen, and both inflate overloads end there. The private constructor only
 * stores what bind found, so any instance has all ten references non-null. A layout change that
 * renames, removes or retypes one of these ids makes bind throw rather than return a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class CardItemBinding2 implements ViewBinding {
    private final MaterialCardView rootView;
    public final Barrier barrier;
    public final ShapeableImageView shapeImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final MaterialButton actionButton;
    public final View divider;
    public final ImageView iconImage;
    public final View separator;
    public final TextView captionText;

    public static CardItemBinding2 bind(View view) {
        // Lookups run in a fixed order, and each must succeed before the next. id holds the most
        // recent id tried, so the failure message names the first missing view. Example: if
        // cardBarrier, cardImage and cardTitle are found but cardSubtitle is not, the chain stops
        // with id equal to R.id.cardSubtitle, and later ids are never checked.
        int id = R.id.cardBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.cardImage;
            ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (shapeImage != null) {
                id = R.id.cardTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.cardSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.cardPrice;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (priceText != null) {
                            id = R.id.cardActionButton;
                            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (actionButton != null) {
                                id = R.id.cardDivider;
                                // divider, and further down separator, are kept as plain View with
                                // no cast, so the layout may use any View subclass for them.
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = R.id.cardIcon;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (iconImage != null) {
                                        id = R.id.cardSeparator;
                                        View separator = ViewBindings.findChildViewById(view, id);
                                        if (separator != null) {
                                            id = R.id.cardCaption;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (captionText != null) {
                                                // The root is cast to MaterialCardView only after
                                                // every child is found; a root of another type
                                                // throws ClassCastException here.
                                                return new CardItemBinding2(
                                                    (MaterialCardView) view, barrier, shapeImage, titleText, subtitleText, priceText, actionButton, divider, iconImage, separator, captionText
                                                );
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
        // Reached only when a lookup returned null; the id is turned into its full resource name
        // for the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardItemBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false so the parent only supplies layout params. When the
        // flag is true the view is added by hand, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.card_item_3, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private CardItemBinding2(MaterialCardView rootView, Barrier barrier, ShapeableImageView shapeImage, TextView titleText, TextView subtitleText, TextView priceText, MaterialButton actionButton, View divider, ImageView iconImage, View separator, TextView captionText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.iconImage = iconImage;
        this.separator = separator;
        this.captionText = captionText;
    }
}
