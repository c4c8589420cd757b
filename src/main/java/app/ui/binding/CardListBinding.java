/*
 * Binds the card_list layout, whose root is a MaterialCardView, to typed fields for a content
 * container and a label. inflate builds the layout and forwards its root to bind, which finds
 * cardContent and then label, throwing for the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Holds the LinearLayout with id cardContent.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelView;

    private CardListBinding(@NonNull MaterialCardView rootView,
                            @NonNull LinearLayout contentLayout, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list, parent, false);
        if (attachToParent) {
            // Adds the card as the last child of parent; a null parent with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.cardContent;
            // Only descendants of rootView are searched, so views with the same id elsewhere in
            // the window are never picked up.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new CardListBinding((MaterialCardView) rootView, contentLayout, labelView);
        }
        // Only reached after a break; if both children are absent, id is still R.id.cardContent,
        // so the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
