package com.melrerex.ui.listing_details.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.melrerex.androidapp.R;

/**
 * Sets the photo, progress bar and description views from the fragment's root view, which the
 * fragment must pass in.
 */
public final class SlideshowPhotoFragment_ViewBinding implements Unbinder {
    private SlideshowPhotoFragment target;

    public SlideshowPhotoFragment_ViewBinding(SlideshowPhotoFragment target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'descriptionLayout'",
                FrameLayout.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SlideshowPhotoFragment target = this.target;
        // target is cleared before the fields are, so a repeated unbind throws rather than
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.photo = null;
        target.progressBar = null;
        target.descriptionLayout = null;
        target.descriptionText = null;
    }
}
