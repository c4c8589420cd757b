/*
 * Binds a FrameLayout root holding an image view and a progress bar, both required. bind checks
 * imageView first, then progressBar, and the exception names whichever lookup failed first. The
 * image_progress_2 layout is inflated unattached and always passed through bind, so a returned
 * binding has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageProgressBinding4 implements ViewBinding {
    private final FrameLayout root;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    private ImageProgressBinding4(FrameLayout root, ImageView imageView, ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public static ImageProgressBinding4 bind(View view) {
        // did follows the id being searched. If the image is present but the progress bar is
        // missing, did has moved on to R.id.progressBar when the throw runs, so the message names
        // that view.
        int did = R.id.imageView;
        ImageView imageView = ((ImageView) ViewBindings.findChildViewById(view, did));
        if (imageView != null) {
            did = R.id.progressBar;
            ProgressBar progressBar = ((ProgressBar) ViewBindings.findChildViewById(view, did));
            if (progressBar != null)
                return new ImageProgressBinding4((FrameLayout) view, imageView, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static ImageProgressBinding4 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static ImageProgressBinding4 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately from inflation, so parent must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.image_progress_2, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
