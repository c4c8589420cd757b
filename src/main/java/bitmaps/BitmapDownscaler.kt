package bitmaps

import android.graphics.Bitmap


internal class BitmapDownscaler(private val minSize: Int = 400) : BitmapTransformer {

    override fun transform(bitmap: Bitmap): Bitmap {
        val (scaledWidth, scaledHeight) = computeTargetSize(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    /**
     * Computes the target dimensions for downscaled bitmap.
     *
     * First applies a quarter scale. If either dimension then falls below
     * [minSize], [width]x[height] is instead scaled by the ratio of [minSize]
     * to a value derived from both dimensions.
     *
     * @return a pair of (scaledWidth, scaledHeight)
     */
    private fun computeTargetSize(width: Int, height: Int): Pair<Int, Int> {
        val quarterScale = 0.25
        // For example, 4000x3000 quarters to 1000x750, and with minSize 400 that size is kept.
        var scaledWidth = width * quarterScale
        var scaledHeight = height * quarterScale

        // If either side falls under minSize, the ratio path is used; for example, 1200x1000
        // quarters to 300x250.
        if (scaledWidth < minSize || scaledHeight < minSize) {
            val ratio = minSize.toDouble() / width.coerceAtMost(height)
            scaledWidth = width * ratio
            scaledHeight = height * ratio
        }

        // Truncation, not rounding: 1001 * 0.25 = 250.25 becomes 250.
        return scaledWidth.toInt() to scaledHeight.toInt()
    }
}
