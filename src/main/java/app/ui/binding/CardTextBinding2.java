/*
 * Holds the two text views of the card_text layout plus its card root. bind looks up the title
 * first and then the subtitle, and throws a NullPointerException naming whichever ID was not
 * found, so a binding exists only when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardTextBinding2 implements ViewBinding {
    private final MaterialCardView rootLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    private CardTextBinding2(
            final MaterialCardView rootLayout,
            final TextView titleView,
            final TextView subtitleView
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static CardTextBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardTextBinding2 inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CardTextBinding2.bind(root);
    }

    public static CardTextBinding2 bind(final View rootView) {
        // Only children are looked up here; the card cast happens in the return, after both
        // lookups have succeeded.
        int id = R.id.cardTitle;
        final TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.cardSubtitle;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                return new CardTextBinding2(
                        (MaterialCardView) rootView,
                        titleView,
                        subtitleView
                );
            }
        }
        // Reached when either lookup failed; id then names that view, for example cardSubtitle if
        // only the title was found.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
