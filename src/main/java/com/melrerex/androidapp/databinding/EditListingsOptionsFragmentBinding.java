/*
 * Gives typed access to the edit_listings_options_fragment layout, whose three cards are nested
 * bindings rather than plain views. inflate builds the tree and passes the root to bind. For each
 * card, bind first finds the included view by id, then calls ActionPanelBinding.bind on it. The
 * toolbar is an ordinary view lookup. The four results and the root, cast to LinearLayout, go to
 * the private constructor.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of edit_listings_options_fragment. Every view is required: bind throws if one is absent.
 */
public final class EditListingsOptionsFragmentBinding implements ViewBinding {
    /**
     * Layout root, exposed only through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Nested binding for the view with id matrixCard; callers reach that card's inner views
     * through it, as with the other two cards.
     */
    @NonNull
    public final ActionPanelBinding matrixCard;

    @NonNull
    public final ActionPanelBinding mediaUploaderCard;

    @NonNull
    public final ActionPanelBinding quickEditCard;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private; bind is its sole caller.
     */
    private EditListingsOptionsFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ActionPanelBinding matrixCard, @NonNull ActionPanelBinding mediaUploaderCard, @NonNull ActionPanelBinding quickEditCard, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.matrixCard = matrixCard;
        this.mediaUploaderCard = mediaUploaderCard;
        this.quickEditCard = quickEditCard;
        this.toolbar = toolbar;
    }

    /**
     * Covariant override returning LinearLayout rather than View.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditListingsOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditListingsOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true needs a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.edit_listings_options_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditListingsOptionsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A break here means a card's outer view or the toolbar was not found, and id names it.
        missingId: {
            id = R.id.matrixCard;
            View matrixCardView = ViewBindings.findChildViewById(rootView, id);
            if (matrixCardView == null) {
                break missingId;
            }
            // The nested bind runs before the next id is set. Anything it throws, such as for a
            // view missing inside this card, leaves this method directly without reaching the
            // message built below.
            ActionPanelBinding matrixCard = ActionPanelBinding.bind(matrixCardView);

            id = R.id.mediaUploaderCard;
            View mediaUploaderCardView = ViewBindings.findChildViewById(rootView, id);
            if (mediaUploaderCardView == null) {
                break missingId;
            }
            ActionPanelBinding mediaUploaderCard = ActionPanelBinding.bind(mediaUploaderCardView);

            id = R.id.quickEditCard;
            View quickEditCardView = ViewBindings.findChildViewById(rootView, id);
            if (quickEditCardView == null) {
                break missingId;
            }
            // All three cards bind through the same ActionPanelBinding class, so the three
            // included views must share its structure.
            ActionPanelBinding quickEditCard = ActionPanelBinding.bind(quickEditCardView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new EditListingsOptionsFragmentBinding((android.widget.LinearLayout) rootView, matrixCard, mediaUploaderCard, quickEditCard, toolbar);
        }
        // Example: if mediaUploaderCard is absent, id is R.id.mediaUploaderCard and the message
        // ends in package:id/mediaUploaderCard. matrixCard has already been bound by then, but the
        // quickEditCard and toolbar lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
