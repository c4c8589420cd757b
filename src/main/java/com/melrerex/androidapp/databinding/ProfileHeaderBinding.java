/*
 * Binds the profile_header layout under a ConstraintLayout root to five children: a background
 * image, two buttons, a logo image and a title. inflate creates the views detached, attaches them
 * when requested and passes the root to bind, which resolves the five ids in order. Fields are
 * final and set once in the private constructor, so inflate and bind are the only ways to get an
 * instance.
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
 * Holds the views of profile_header. Every view is required: bind throws if one is absent.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final android.widget.ImageView teamLogo;

    @NonNull
    public final android.widget.TextView titleText;

    private ProfileHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView background, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.widget.ImageView teamLogo, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.background = background;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.teamLogo = teamLogo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned View is the layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws with the root already added.
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.background;
            // The generic lookup result is cast at assignment; a non-ImageView under this id
            // throws ClassCastException.
            android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.teamLogo;
            android.widget.ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a ConstraintLayout
            // fails the cast.
            return new ProfileHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, background, callButton, emailButton, teamLogo, titleText);
        }
        // If emailButton is absent, id still equals R.id.emailButton from the assignment before
        // its lookup, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
