/*
 * Gives typed access to four required children of the image_progress layout, rooted at a
 * ConstraintLayout: an ImageView, a ProgressBar, a plain View and a TextView. inflate creates the
 * layout and passes the root to bind, which finds image, progressBar, overlay and progressTitle in
 * that order and throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as plain View, so any view class under the overlay id satisfies the lookup.
     */
    @NonNull
    public final View overlayView;

    /**
     * Holds the TextView with id progressTitle.
     */
    @NonNull
    public final TextView titleView;

    private ImageProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                 @NonNull ProgressBar progressBar, @NonNull View overlayView,
                                 @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_progress, parent, false);
        if (attachToParent) {
            // Needs a non-null parent here; the view is appended as its last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageProgressBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.progressTitle;
            // A non-TextView under progressTitle fails at this assignment with ClassCastException,
            // since the generic result is cast to the declared type.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all four lookups return views; the root cast needs a
            // ConstraintLayout.
            return new ImageProgressBinding((ConstraintLayout) rootView, imageView, progressBar,
                    overlayView, titleView);
        }
        // With image present but progressBar absent, id is R.id.progressBar here and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
