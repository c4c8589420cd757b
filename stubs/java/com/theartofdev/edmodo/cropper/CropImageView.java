// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Edmodo Android-Image-Cropper, which no
// registry serves): the types the app names, mapped onto the served fork com.canhub.cropper.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF(com.canhub.cropper.CropImageView.Guidelines.OFF),
        ON_TOUCH(com.canhub.cropper.CropImageView.Guidelines.ON_TOUCH),
        ON(com.canhub.cropper.CropImageView.Guidelines.ON);

        final com.canhub.cropper.CropImageView.Guidelines canhub;

        Guidelines(com.canhub.cropper.CropImageView.Guidelines canhub) {
            this.canhub = canhub;
        }
    }

    /** The outcome of a crop: the cropped image's URI, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
