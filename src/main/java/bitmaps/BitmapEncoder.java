package bitmaps;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.monitoring.d;

import java.io.OutputStream;

/**
 * Writes the bitmap to the stream; failures surface as d ("Failed to compress screenshot").
 */
public interface BitmapEncoder {
    void encode(Bitmap bitmap, OutputStream outputStream) throws d;
}
