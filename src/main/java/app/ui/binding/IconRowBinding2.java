package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row with left and right icons, a label and a badge image, all required.
 */
public final class IconRowBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView label;

    public final ImageView leftIcon;

    public final ImageView badge;

    public final ImageView rightIcon;

    /**
     * Parameters follow lookup order in bind, not field order.
     */
    private IconRowBinding2(ConstraintLayout rootView, ImageView leftIcon,
                            ImageView rightIcon, TextView label,
                            ImageView badge) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.badge = badge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconRowBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static IconRowBinding2 inflateWithParent(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.iconRow, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run left icon, right icon, label, badge. id keeps the last one tried, so the
     * exception names the first absent view.
     */
    public static IconRowBinding2 bind(View rootView) {
        int id = app.resources2.ResourceIds.leftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = app.resources2.ResourceIds.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = app.resources2.ResourceIds.iconRowLabel;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = app.resources2.ResourceIds.iconRowBadge;
                    ImageView badge = ViewBindings.findChildViewById(rootView, id);
                    if (badge != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new IconRowBinding2((ConstraintLayout) rootView, 
                                leftIcon, rightIcon, label, badge);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
