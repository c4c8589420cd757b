/*
 * Binds the card_item_5 layout, whose root is a MaterialCardView, to typed fields for its title,
 * subtitle, icon and an inner card view. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each required child in a fixed order and builds the binding only when
 * all four are found. Otherwise it throws with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding7 implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialCardView cardView;

    private final MaterialCardView rootView;

    private CardItemBinding7(@NonNull MaterialCardView rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Creates an unparented view and leaves placing it to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding7 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id always holds the ID of the lookup just attempted, so a failed lookup leaves the
            // labeled block with that ID still set.
            id = R.id.card_title_text;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.card_subtitle_text;
                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.card_icon_image;
                    ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = R.id.card_view;
                        MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (cardView != null) {
                            // Casting the root throws ClassCastException if bind receives a view
                            // that is not a MaterialCardView.
                            return new CardItemBinding7((MaterialCardView) rootView, titleText, subtitleText, iconImage, cardView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For a missing subtitle, the message ends in
        // id/card_subtitle_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
