/*
 * Holds a screenshot bitmap with its metadata and serializes only the metadata as a SCREENSHOT log
 * entry. Instances come only from Builder, which returns null unless the bitmap, identifier and
 * orientation are set and the timestamp is nonzero. The bitmap can be replaced by scale or dropped
 * by clearBitmap, and neither changes the JSON.
 */
package app.screenshots

import android.graphics.Bitmap
import bitmaps.BitmapTransformer
import screenshots.JsonPayload
import org.json.JSONObject

internal class ScreenshotLog private constructor(
    private var bitmap: Bitmap?,
    private val screenshotIdentifier: String,
    private val screenName: String,
    private val screenLongName: String,
    private val orientation: String,
    private val timestamp: Long
) : JsonPayload {

    private val logType = "SCREENSHOT"
    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun getScreenshotIdentifier() = screenshotIdentifier

    fun scale(scaler: BitmapTransformer) {
        // A cleared bitmap stays null, and the transformer is not called.
        bitmap = bitmap?.let(scaler::transform)
    }

    override fun getName(): String = logType

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("timestamp", getTimestamp())
            put("log_type", getName())
            put("screenshot_identifier", getScreenshotIdentifier())
            put("screen_name", screenName)
            put("screen_long_name", screenLongName)
            put("orientation", orientation)
        }
    }

    internal class Builder(private val bitmap: Bitmap?) {
        /**
         * Zero means unset, so a timestamp of 0 makes build return null.
         */
        private var timestamp = 0L
        private var identifier: String? = null
        private var orientation: String? = null

        private fun isValid(): Boolean {
            return this.bitmap != null &&
                    this.identifier != null &&
                    this.orientation != null &&
                    this.timestamp != 0L
        }

        fun setTimestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        fun setIdentifier(identifier: String): Builder {
            this.identifier = identifier
            return this
        }

        fun build(): ScreenshotLog? = if (isValid()) {
            ScreenshotLog(
                bitmap,
                "sr_%s.jpeg".format(timestamp),
                identifier?.split(".")?.firstOrNull() ?: "NA",
                identifier ?: "NA",
                orientation!!,
                timestamp
            )
        } else null

        fun setOrientation(viewOrientation: String): Builder {
            this.orientation = viewOrientation
            return this
        }
    }

    fun getTimestamp(): Long = timestamp

    fun clearBitmap() {
        bitmap = null
    }

}
