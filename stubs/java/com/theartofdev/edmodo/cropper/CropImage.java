// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Edmodo Android-Image-Cropper, which no
// registry serves). The crop screen is the served fork's com.canhub.cropper.CropImageActivity: the
// builder fills its options, and getActivityResult reads its result back.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

public final class CropImage {
    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of the crop screen, or null when the intent holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || !data.hasExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT)) {
            return null;
        }
        com.canhub.cropper.CropImageView.CropResult result =
                new CropImageContract().parseResult(android.app.Activity.RESULT_OK, data);
        // Only the cropped image's URI and the error carry over, so unlike Edmodo's
        // ActivityResult, this result holds no original URI, crop rectangle, crop points, rotation
        // or sample size.
        return new ActivityResult(result.getUriContent(), result.getError());
    }

    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            options.cropMenuCropButtonTitle = title;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.guidelines = guidelines.canhub;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.outputRequestWidth = width;
            options.outputRequestHeight = height;
            options.outputRequestSizeOptions = com.canhub.cropper.CropImageView.RequestSizeOptions.RESIZE_INSIDE;
            return this;
        }

        public Intent getIntent(Context context) {
            return new CropImageContract().createIntent(context, new CropImageContractOptions(source, options));
        }
    }
}
