/*
 * Inflates or wraps image_card, a layout rooted at a MaterialCardView with one ImageView child
 * whose id is image. Both inflate overloads go through bind. bind must find that child or throw,
 * so image is never null on a constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.image_card} layout. */
public final class ImageCardBinding implements ViewBinding {
    private final MaterialCardView root;

    @NonNull
    public final ImageView image;

    private ImageCardBinding(@NonNull MaterialCardView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below does the attaching
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        int id;
        // If the image lookup returns null, the break skips the constructor and falls through to
        // the error path with id still set to image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a MaterialCardView.
            return new ImageCardBinding((MaterialCardView) rootView, image);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
