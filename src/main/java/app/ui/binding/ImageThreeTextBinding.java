/*
 * Binds the image_three_text layout, a ConstraintLayout root with an image and several text views.
 * bind checks four children in order and throws naming the first missing id. The constructor then
 * makes a fifth lookup, for descriptionText, and throws its own NullPointerException if that view
 * is absent. inflate builds the tree unattached and delegates to bind.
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

public final class ImageThreeTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Unlike the other fields, this one is set inside the constructor from a lookup under the root
     * rather than passed in from bind.
     */
    @NonNull
    public final android.widget.TextView descriptionText;
    public final TextView detailText;

    private ImageThreeTextBinding(final ConstraintLayout rootView, final ImageView image, final TextView titleText, final TextView subtitleText, final TextView detailText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        // This lookup runs only after bind has found the other four views. Its failure message is
        // fixed text, not a resource name.
        this.descriptionText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionText),
                "Missing required view with ID: descriptionText");
    }

    @NonNull
    public static ImageThreeTextBinding bind(@NonNull final View view) {
        int id = R.id.image;
        // findChildViewById is generic in its return type, so no cast appears. A view of another
        // type under this id throws ClassCastException at the assignment.
        final ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.titleText;
            final TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.subtitleText;
                final TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.detailText;
                    final TextView detailText = ViewBindings.findChildViewById(view, id);
                    if (detailText != null) {
                        return new ImageThreeTextBinding((ConstraintLayout) view, image, titleText, subtitleText, detailText);
                    }
                }
            }
        }
        // If image and titleText are found but subtitleText is missing, id equals
        // R.id.subtitleText and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageThreeTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImageThreeTextBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind. Passing attachToParent
        // true with a null viewGroup is not allowed.
        final View inflate = layoutInflater.inflate(R.layout.image_three_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
