/*
 * Binds the card_button layout, whose root must be a LinearLayout, to typed fields for its action
 * button and photo. Both inflate overloads end in bind, which can also be called on a root the
 * caller inflated; lookups run actionButton then photo and stop at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of card_button. Every view is required: bind throws if one is absent.
 */
public final class CardButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.ImageView photo;

    private CardButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.ImageView photo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.photo = photo;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without layout params derived from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's root; attaching inside inflate would
        // return parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.card_button, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionButton;
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-LinearLayout root; it runs only
            // once both children are found.
            return new CardButtonBinding((android.widget.LinearLayout) rootView, actionButton, photo);
        }
        // getResourceName gives the failing id in the form <package>:id/<name>, e.g. ending in
        // id/photo when only the photo is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
