package transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws [color] over the whole image (a translucent colour darkens or tints a header photo so the
 * text laid over it stays readable).
 */
class ColorOverlayTransformation(@ColorInt private val color: Int) : Transformation {

    override val cacheKey: String = "${ColorOverlayTransformation::class.java.name}-$color"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(input, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.drawColor(color)
        return output
    }
}
