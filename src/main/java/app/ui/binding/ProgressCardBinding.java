/*
 * Binds the progress_card layout, whose MaterialCardView root holds a title, an icon ImageView, a
 * ProgressBar and a description text view. bind resolves and checks the first three children. The
 * description is looked up inside the constructor itself, so building an instance can still fail
 * after bind's checks pass. The constructor is private and called only from bind, so every
 * instance goes through both lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Unlike the other fields, this one is not a constructor argument; it is resolved from root
     * when the constructor runs.
     */
    @NonNull
    public final android.widget.TextView descriptionText;

    private ProgressCardBinding(@NonNull MaterialCardView root, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        // Searches root's descendants for descriptionText. If the view is absent, requireNonNull
        // throws a NullPointerException with fixed text rather than a resource name. The generic
        // result is inferred as TextView, so a view of another class throws ClassCastException on
        // assignment.
        this.descriptionText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.descriptionText),
                "Missing required view with ID: descriptionText");
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View view) {
        int id;
        id = R.id.title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The icon uses the image ID with an ImageView cast; AvatarItemBinding casts the same ID
        // to ShapeableImageView for its own layout.
        id = R.id.image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The outer view must be a MaterialCardView; in this layout the card is the root, not a
        // child.
        return new ProgressCardBinding((MaterialCardView) view, titleText, iconImage, progressBar);
    }
}
