package bitmaps

import android.graphics.Bitmap

import com.instabug.library.sessionreplay.configurations.d as SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.d as CompressionException

import java.io.OutputStream

internal class BitmapCompressor(
    private val configurations: SessionReplayConfigurations,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
) : BitmapEncoder {

    @Throws(CompressionException::class)
    override fun encode(bitmap: Bitmap, outStream: OutputStream) {
        // A value of 0.75 from l() gives quality 75, and toInt truncates any fractional part.
        val quality = (configurations.l() * 100).toInt()
        compressOrThrow(bitmap, format, quality, outStream)
    }

    /**
     * Compresses the bitmap into the given [OutputStream], converting any failure
     * (`compress` returning `false` or throwing) into [CompressionException].
     *
     * @param bitmap the bitmap to compress
     * @param format the compression format (JPEG, PNG, etc.)
     * @param quality the compression quality (0–100)
     * @param stream the output stream to write compressed data into
     * @throws CompressionException with the underlying exception as cause
     *   if compression fails
     */
    @Throws(CompressionException::class)
    private fun compressOrThrow(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        stream: OutputStream
    ) {
        // A recycled bitmap skips compress entirely and throws CompressionException with no cause. A thrown error
        // is wrapped as the cause, and a false result also throws.
        runCatching { !bitmap.isRecycled && bitmap.compress(format, quality, stream) }
            .onFailure { error -> throw CompressionException(error) }
            .getOrNull()
            .takeIf { it == true }
            ?: throw CompressionException(null)
    }
}
