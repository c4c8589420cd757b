/*
 * Contract that takes one Bitmap and returns a Bitmap.
 */
package bitmaps;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
