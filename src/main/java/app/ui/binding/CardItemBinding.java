/*
 * Binds the card_item layout: a FrameLayout root around a MaterialCardView, a divider and a title
 * text view, each required. inflate and inflateAttached both funnel into bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    private CardItemBinding(@NonNull FrameLayout root, @NonNull MaterialCardView card, @NonNull View divider, @NonNull TextView titleText) {
        this.root = root;
        this.card = card;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup parent,
                                                  boolean attachToParent) {
        // parent, when given, only supplies layout params here. Adding to it happens separately,
        // so this method still returns the FrameLayout root.
        View view = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.card_divider;
        // The divider is kept as a plain View with no cast, so any view type carrying the
        // card_divider ID satisfies the lookup.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.card_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Binding requires the outer view to be a FrameLayout; the card is a child found above,
        // not the root.
        return new CardItemBinding((FrameLayout) view, card, divider, titleText);
    }
}
