package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;

/**
 * Typed reference to a single button inside a FrameLayout root.
 */
public final class ActionButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialButton actionButton;

    private ActionButtonBinding(
        final FrameLayout rootView,
        final MaterialButton actionButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With only one required child, a plain null check replaces the labeled block used for
     * multi-view layouts.
     */
    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        int id = AppResources.ResourceIds.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ActionButtonBinding(
            (FrameLayout) rootView,
            actionButton
        );
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.actionButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
