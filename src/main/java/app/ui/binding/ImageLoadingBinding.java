/*
 * Binds the image_loading layout, a ConstraintLayout root, to an image, a progress bar, a
 * separator view and a caption text. The lookups go image, progressBar, separator and captionText.
 * A null at any step skips the rest and throws a NullPointerException naming that ID, so a
 * returned binding has all four children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    /**
     * A plain View found through the separator ID.
     */
    public final View dividerView;

    public final TextView captionView;

    private ImageLoadingBinding(
            final ConstraintLayout rootLayout,
            final ImageView imageView,
            final ProgressBar progressBar,
            final View dividerView,
            final TextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.captionView = captionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static ImageLoadingBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageLoadingBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        final View root = inflater.inflate(R.layout.image_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ImageLoadingBinding.bind(root);
    }

    public static ImageLoadingBinding bind(final View rootView) {
        // Each lookup stores its ID in id before searching, which is what lets the final message
        // name the failed view.
        int id = R.id.image;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.separator;
                final View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = R.id.captionText;
                    final TextView captionView = ViewBindings.findChildViewById(rootView, id);
                    if (captionView != null) {
                        // The ConstraintLayout cast runs only after all four lookups succeed;
                        // another root type throws ClassCastException.
                        return new ImageLoadingBinding(
                                (ConstraintLayout) rootView,
                                imageView,
                                progressBar,
                                dividerView,
                                captionView
                        );
                    }
                }
            }
        }
        // For example, if only captionText is absent, id is R.id.captionText and its full resource
        // name is reported.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
