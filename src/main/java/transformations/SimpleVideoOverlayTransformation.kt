package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws [overlayColor] over a video thumbnail (a translucent color dims it under the play icon).
 */
class SimpleVideoOverlayTransformation(private val overlayColor: Int) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$overlayColor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            drawBitmap(input, 0f, 0f, null)
            drawColor(overlayColor)
        }
        return output
    }
}
