/*
 * Wraps the card_view layout so callers reach its single text child through a typed field. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds the child by ID,
 * casts the root to a MaterialCardView, and throws a NullPointerException naming the ID when the
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardViewBinding implements ViewBinding {
    private final MaterialCardView rootView;

    @NonNull
    public final TextView cardText;

    private CardViewBinding(@NonNull MaterialCardView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardText = textView;
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View view) {
        int i = R.id.cardText;
        TextView textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new CardViewBinding((MaterialCardView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot makes inflate return the card itself rather than the
        // parent, so bind receives the layout root; the parent is used only to create layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.card_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
