package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Typed references to an icon and its label. Both fields are non-null once bind returns.
 */
public final class ImageLabelBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView icon;

    public final TextView label;

    private ImageLabelBinding(
        final RelativeLayout rootView,
        final ImageView icon,
        final TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up icon first and label second, and the exception names the first ID not found.
     */
    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = AppResources.ResourceIds.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // Reached only when both lookups succeeded. A root that is not a
                    // RelativeLayout fails here with ClassCastException.
                    return new ImageLabelBinding(
                        (RelativeLayout) rootView,
                        icon,
                        label
                    );
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to inflate keeps the
     * layout root as the view handed to bind.
     */
    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.imageLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
