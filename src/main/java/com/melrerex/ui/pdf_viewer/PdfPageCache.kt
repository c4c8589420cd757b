/*
 * Keeps a small window of rendered PDF page bitmaps around the page being viewed. Each page is
 * rendered at a width derived from screen density and capped by targetWidth, and its height keeps
 * the page's aspect ratio. Each call to setCurrentPage evicts pages from the previous window that
 * fall outside the new one, then renders missing neighbours. getPageBitmap renders any page that
 * is not held.
 */
package com.melrerex.ui.pdf_viewer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.util.SparseArray

class PdfPageCache(
    private val renderer: PdfRenderer,
    private val bitmapConfig: Bitmap.Config,
    private val densityDpi: Int,
    private val targetWidth: Int
) {

    companion object {
        private const val MAX_CACHED_PAGES = 5
        private const val DEFAULT_DPI = 72
    }

    private val pageBitmaps = SparseArray<Bitmap>()

    private var currentPage = 0

    init {
        // Render the first pages up front
        for (i in 0 until renderer.pageCount.coerceAtMost(MAX_CACHED_PAGES)) {
            pageBitmaps.append(i, renderPage(i))
        }
    }

    // Pages within two of the given page
    private fun pageRange(page: Int): IntProgression {
        return IntRange(page - 2, page + 2)
    }

    // PDF page sizes are given in points (1/72 inch)
    private fun pointsToPixels(points: Int, scale: Float = 0.4F): Int {
        // The integer division happens before the scale is applied: with 612 points at 420 dpi,
        // 612*420/72 gives 3570, and 3570 times 0.4 gives 1428 pixels.
        return (points * densityDpi / DEFAULT_DPI * scale).toInt()
    }

    private fun renderPage(index: Int): Bitmap {
        val page = renderer.openPage(index)
        val width = pointsToPixels(page.width).coerceAtMost(targetWidth)
        // For example, a 612x792 page with its width capped at 1080 gets a scale of about 1.765
        // and a height of 1397.
        val scale = width.toFloat() / page.width.toFloat()
        val height = (scale * page.height.toFloat()).toInt()
        val bitmap = createPageBitmap(width, height)
        page.render(
            bitmap, null,
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )
        // PdfRenderer allows only one page to be open at a time, so the page is closed before any
        // other page is rendered.
        page.close()
        return bitmap
    }

    private fun createPageBitmap(
        width: Int,
        height: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, bitmapConfig)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return bitmap
    }

    private fun evictPagesOutside(pages: IntProgression) {
        // This uses the window around the previous current page, so setCurrentPage must call it
        // before it updates currentPage.
        pageRange(currentPage)
            .filter { index -> index !in pages }
            .forEach { index -> pageBitmaps.remove(index) }
    }

    fun clear() {
        pageBitmaps.clear()
    }

    fun getPageBitmap(index: Int): Bitmap {
        return pageBitmaps[index] ?: renderPage(index)
    }

    fun setCurrentPage(page: Int) {
        val range = pageRange(page)
        evictPagesOutside(range)
        for (i in range) {
            if (i != page && i in 0..<pageBitmaps.size() && pageBitmaps.indexOfKey(i) < 0) {
                pageBitmaps.append(i, renderPage(i))
            }
        }
        currentPage = page
    }
}
