/*
 * Binds the progress_image layout: a ConstraintLayout root containing an ImageView, a ProgressBar,
 * an overlay View and a message TextView. The inflate overloads load the layout and pass the root
 * to bind, which also accepts a view inflated elsewhere. bind finds the four children in order and
 * builds the binding only when all are present; the first one missing is reported by missingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as plain View, so whatever widget carries the overlay id passes the lookup.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView message;

    private ProgressImageBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView image, @NonNull final ProgressBar progressBar, @NonNull final View overlay, @NonNull final TextView message) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout bind cast and passed in, the top of the inflated layout.
        return rootView;
    }

    @NonNull
    public static ProgressImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is left to addView below, which
        // requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.progress_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressImageBinding bind(@NonNull final View rootView) {
        // Order of checks is image, progressBar, overlay, message; if both overlay and message are
        // absent, only overlay is named in the exception.
        final int imageId = R.id.image;
        final ImageView image = ViewBindings.findChildViewById(rootView, imageId);
        if (image != null) {
            final int progressBarId = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, progressBarId);
            if (progressBar != null) {
                final int overlayId = R.id.overlay;
                final View overlay = ViewBindings.findChildViewById(rootView, overlayId);
                if (overlay != null) {
                    final int messageId = R.id.message;
                    final TextView message = ViewBindings.findChildViewById(rootView, messageId);
                    if (message != null) {
                        // The root must be a ConstraintLayout or the cast throws
                        // ClassCastException after all four children were found.
                        return new ProgressImageBinding((ConstraintLayout) rootView, image, progressBar, overlay, message);
                    }
                    return missingView(rootView, messageId);
                }
                return missingView(rootView, overlayId);
            }
            return missingView(rootView, progressBarId);
        }
        return missingView(rootView, imageId);
    }

    // Fails with the resource name of the first required view that is absent.
    private static ProgressImageBinding missingView(final View rootView, final int id) {
        // Builds the message from the id's package:type/entry name and throws
        // NullPointerException; the return type only lets bind use return before the call.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
