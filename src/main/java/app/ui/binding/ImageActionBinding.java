/*
 * Binds the image_action layout's views with the parent itself as the root. inflate adds the
 * layout's views straight into a required parent, bind then searches that parent for four IDs, and
 * the constructor requires three more. Since bind searches every child of the view it receives,
 * other children already in the parent are searched too, and the first match in child order wins
 * for each ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class ImageActionBinding
implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received; unlike the other bindings,
     * nothing is cast.
     */
    private final View root;
    public final View divider;
    public final MaterialButton actionButton;
    public final ImageView leftImage;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton folderButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton shareButton;

    @androidx.annotation.NonNull
    public final ImageView overflowButton;
    public final ImageView rightImage;
    /**
     * Stores the four views from bind, then requires folderButton, shareButton and overflowButton
     * under the same root, throwing with the field name if one is absent.
     */
    private ImageActionBinding(View view, View divider, MaterialButton actionButton, ImageView leftImage, ImageView rightImage) {
        this.root = view;
        this.divider = divider;
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.folderButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.folderButton),
                "Missing required view with ID: folderButton");
        this.shareButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.shareButton),
                "Missing required view with ID: shareButton");
        this.overflowButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.overflowButton),
                "Missing required view with ID: overflowButton");
    }
    @NotNull
    public static ImageActionBinding bind(@NotNull View view) {
        // Checked in the order action_divider, action_button, left_image, right_image; e.g. with
        // left_image absent, id holds R.id.left_image at the throw and right_image is never
        // searched.
        int id;
        View divider = ViewBindings.findChildViewById(view, id = R.id.action_divider);
        if (divider != null) {
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id = R.id.action_button);
            if (actionButton != null) {
                ImageView leftImage = ViewBindings.findChildViewById(view, id = R.id.left_image);
                if (leftImage != null) {
                    ImageView rightImage = ViewBindings.findChildViewById(view, id = R.id.right_image);
                    if (rightImage != null) {
                        return new ImageActionBinding(view, divider, actionButton, leftImage, rightImage);
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw nullPointerException;
    }
    @NotNull
    public static ImageActionBinding inflate(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        int layoutId;
        // Rejects a null parent up front: without one, bind below would have no view to search.
        if (viewGroup == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            throw nullPointerException;
        }
        // The layout's views are inflated straight into the parent, which then serves as the root.
        layoutId = R.layout.image_action;
        layoutInflater.inflate(layoutId, viewGroup);
        // Binds the parent rather than the inflated layout; with a non-null root, two-argument
        // inflate attaches the views and returns that root.
        return ImageActionBinding.bind(viewGroup);
    }
    @NotNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
