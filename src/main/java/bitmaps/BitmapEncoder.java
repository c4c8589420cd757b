package bitmaps;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.monitoring.d_2;

import java.io.OutputStream;

/**
 * Writes the bitmap to the stream; failures surface as d_2.
 */
public interface BitmapEncoder {
    void encode(Bitmap bitmap, OutputStream outputStream) throws d_2;
}
