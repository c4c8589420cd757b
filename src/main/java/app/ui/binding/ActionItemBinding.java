package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;

/**
 * Binding for the action item layout. The divider and actionButton IDs are also looked up by other
 * bindings, but each lookup only searches its own rootView, so they do not collide.
 */
public final class ActionItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;
    public final View divider;
    public final TextView labelView;

    private ActionItemBinding(ConstraintLayout root,
                              MaterialButton actionButton,
                              View divider,
                              TextView labelView) {
        this.root = root;
        this.actionButton = actionButton;
        this.divider = divider;
        this.labelView = labelView;
    }

    /**
     * Throws a NullPointerException naming the first missing ID, checked in the order button,
     * divider, label.
     */
    public static ActionItemBinding bind(View rootView) {
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.actionButton));
        }

        View divider = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.divider));
        }

        TextView labelView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.actionLabel);
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.actionLabel));
        }

        return new ActionItemBinding((ConstraintLayout) rootView, actionButton, divider, labelView);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the returned view is always the item itself,
        // whatever attachToParent says.
        View v = inflater.inflate(AppResources.ResourceIds2.actionItem, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
