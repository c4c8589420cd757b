/*
 * Inflates or wraps card_list_item and exposes six views under its ConstraintLayout root: three
 * text views, two image views and a MaterialCardView. Every inflate path, including
 * inflateAndAttach, ends in bind. bind looks the six views up in a fixed order and throws on the
 * first one missing, so a constructed binding never holds a null view. Several field names differ
 * from their layout ids, which matters when ids in the layout are renamed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.card_list_item} layout. */
public final class CardListItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Four
     * parameters share types (TextView or ImageView), so a swapped argument would still compile
     * but would miswire the fields.
     */
    private CardListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ImageView leftIcon, @NonNull TextView subtitleText,
            @NonNull ImageView rightIcon, @NonNull MaterialCardView card,
            @NonNull TextView badgeText) {
        this.root = root;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.subtitleText = subtitleText;
        this.rightIcon = rightIcon;
        this.card = card;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below does the attaching
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The name ExploreAdapter inflates through; same as inflate. */
    public static CardListItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards all three arguments unchanged, so the same rules apply: parent may be null only
        // when attachToParent is false.
        return inflate(inflater, parent, attachToParent);
    }

    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks out with id still set to that lookup's id, and the later
        // lookups are skipped. If both leftIcon and card are absent, for example, the message
        // names leftIcon, because it is checked first.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            // The view with id mainText is stored in the subtitleText field.
            id = R.id.mainText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The view with id image is stored in the rightIcon field.
            id = R.id.image;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even
            // when all six children were found.
            return new CardListItemBinding((ConstraintLayout) rootView, titleText, leftIcon,
                    subtitleText, rightIcon, card, badgeText);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
