package transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws one color over the whole image, e.g. the translucent shade on gallery video and tour
 * thumbnails under their labels.
 */
class ColorOverlayTransformation(@ColorInt private val overlayColor: Int) : Transformation {

    override val cacheKey = "${ColorOverlayTransformation::class.java.name}-$overlayColor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = input.copy(input.config ?: Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawColor(overlayColor)
        return output
    }
}
