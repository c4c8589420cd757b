package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import resources.LayoutIds;
import app.resources2.ResourceIds;
import y0.a_2;
import y0.b_2;

/**
 * Binds card_item. rootView and cardView are both MaterialCardView but come from different places:
 * rootView from the root cast, cardView from the card_view id lookup.
 */
public final class CardItemBinding implements a_2 {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialCardView cardView;

    private final MaterialCardView rootView;

    private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public MaterialCardView a() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate. attachToParent true requires a non-null parent, which then receives
        // the root via addView.
        View root = inflater.inflate(LayoutIds.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.card_title_text;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText != null) {
                id = ResourceIds.card_subtitle_text;
                TextView subtitleText = (TextView) b_2.a(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.card_icon_image;
                    ImageView iconImage = (ImageView) b_2.a(rootView, id);
                    if (iconImage != null) {
                        // cardView is searched by id like the children, so the layout must keep
                        // card_view assigned even though the root is also a card.
                        id = ResourceIds.card_view;
                        MaterialCardView cardView = (MaterialCardView) b_2.a(rootView, id);
                        if (cardView != null) {
                            // The root cast fails with ClassCastException if card_item's root
                            // element is not a MaterialCardView.
                            return new CardItemBinding((MaterialCardView) rootView, titleText, subtitleText, iconImage, cardView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
