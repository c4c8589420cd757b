/*
 * Binds the three views of the media_card layout to typed fields, so callers can reach them
 * without their own id lookups. Both inflate overloads funnel into bind. bind checks each required
 * view in a fixed order and builds the binding around the LinearLayout root only when all three
 * are found. The constructor is private, so bind is the only way to get an instance.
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
 * Holds the views of media_card. Every view is required: bind throws if one is absent.
 */
public final class MediaCardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    private MediaCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.ImageView agentPhoto, @NonNull com.google.android.material.button.MaterialButton primaryButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.agentPhoto = agentPhoto;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; parent only supplies layout params, and any attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.media_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionButton;
            // The result is cast to the declared type, so a view with this id but another class
            // throws ClassCastException instead of breaking out.
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a LinearLayout.
            return new MediaCardBinding((android.widget.LinearLayout) rootView, actionButton, agentPhoto, primaryButton);
        }
        // Reached only by a break. If actionButton and primaryButton are both absent, id still
        // holds R.id.actionButton because that lookup runs first, so the message names
        // actionButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
