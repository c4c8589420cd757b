/*
 * Binds the image_two_text layout: one ImageView and two TextViews under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which finds the three children by id in order and throws
 * a NullPointerException naming the first one absent. It builds an instance only when all three
 * are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * primaryText and secondaryText share a type, so swapping them compiles but binds each to the
     * other's view.
     */
    private ImageTwoTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconImage,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id follows the lookups so the message names the failing one. Example: if iconImage and
     * primaryText are found but secondaryText is null, id equals R.id.secondaryText and the
     * exception names that resource.
     */
    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break;
            }
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break;
            }
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break;
            }
            // The root cast runs after the three lookups; a non-ConstraintLayout root gives
            // ClassCastException.
            return new ImageTwoTextBinding(
                (ConstraintLayout) rootView,
                iconImage,
                primaryText,
                secondaryText
            );
        } while (false);
        // Resolves the failing id to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root has no container layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.image_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
