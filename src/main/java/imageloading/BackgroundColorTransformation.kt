package imageloading

import android.graphics.Bitmap
import android.graphics.Canvas
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws the image over a solid [color], so transparent parts of a thumbnail show that color.
 */
class BackgroundColorTransformation(private val color: Int) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$color"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            drawColor(color)
            drawBitmap(input, 0f, 0f, null)
        }
        return output
    }
}
