package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a progress row in which icon, progress bar, divider and label are all required.
 * divider is typed as plain View, so any view carrying that id satisfies the lookup.
 */
public final class ProgressItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final TextView label;

    /**
     * Parameters follow lookup order in bind, not field order.
     */
    private ProgressItemBinding(ConstraintLayout rootView, ImageView icon,
                                ProgressBar progressBar, View divider,
                                TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.divider = divider;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ProgressItemBinding inflateWithParent(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.progressItem, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order: icon, bar, divider, label. id keeps the last one tried, so only the
     * first missing view is named.
     */
    public static ProgressItemBinding bind(View rootView) {
        int id = app.resources2.ResourceIds.progressIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The progressBar id also appears in the form screen binding. Lookups stay within this
            // root, so the two layouts do not interfere.
            id = app.resources2.ResourceIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = app.resources2.ResourceIds.progressDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = app.resources2.ResourceIds.progressLabel;
                    TextView label = ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new ProgressItemBinding((ConstraintLayout) rootView, 
                                icon, progressBar, divider, label);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
