/*
 * Gives typed access to the views of the button_image layout, so callers can reach them without
 * searching by ID each time. Both inflate paths create the layout and pass it to bind. bind finds
 * the button and the image view, then the private constructor finds the thumbnail and the archive
 * button under the same root. If any of these four lookups fails, a NullPointerException is thrown
 * and no instance is returned, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ButtonImageBinding implements ViewBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final com.google.android.material.button.MaterialButton archiveButton;

    @NonNull
    private final ConstraintLayout root;

    private ButtonImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ShapeableImageView shapeableImageView) {
        this.root = constraintLayout;
        this.button = materialButton;
        this.imageView = shapeableImageView;
        // These two lookups run only after bind has found button and image_view. A missing view
        // fails with the literal ID text in the message. A view of another class fails the field
        // assignment with a ClassCastException.
        this.thumbnail = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.thumbnail),
                "Missing required view with ID: thumbnail");
        this.archiveButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.archiveButton),
                "Missing required view with ID: archiveButton");
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View view) {
        // i always holds the ID being searched for, so when a lookup returns null, the throw below
        // names exactly that ID.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.image_view;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (shapeableImageView != null) {
                // The root cast throws ClassCastException if the layout's top view is not a
                // ConstraintLayout.
                return new ButtonImageBinding((ConstraintLayout) view, materialButton, shapeableImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonImageBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the new layout itself and not the parent.
        // Passing the parent still lets the inflater build layout params from it.
        View inflate = layoutInflater.inflate(R.layout.button_image, viewGroup, false);
        // If z is true, viewGroup must not be null, because addView is called on it. inflate
        // avoids this by passing a null parent with z false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
