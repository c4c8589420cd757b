/*
 * Shows each page of a PDF as a bitmap in a RecyclerView list. The constructor opens a PdfRenderer
 * over the given descriptor and wraps it in a PdfPageCache. If opening fails, the listener is told
 * and both stay null, so the list shows no pages. Binding a row takes that page's bitmap from the
 * cache and then moves the cache's window to that page. The owner calls release to drop the
 * bitmaps and close the renderer.
 */
package com.melrerex.ui.pdf_viewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFrameBinding2
import java.io.IOException
import timber.log.Timber

class PdfPageAdapter(
    context: Context,
    pdfParcelDescriptor: ParcelFileDescriptor,
    targetWidth: Int,
    listener: ErrorListener
) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {

    inner class PageViewHolder(
        val binding: ImageFrameBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // CENTER shows the bitmap at its own pixel size without scaling, so the width the
            // cache renders at is the width that appears on screen.
            binding.imageView.scaleType = ImageView.ScaleType.CENTER
        }

        fun bind(position: Int) {
            binding.imageView.setImageBitmap(pageCache?.getPageBitmap(position))
            // This runs after the lookup, so a page that was not cached is rendered on demand
            // first; then its neighbours are rendered and pages far from it are evicted.
            pageCache?.setCurrentPage(position)
        }
    }

    interface ErrorListener {
        fun onError(exception: Exception)
    }

    private var renderer: PdfRenderer? = null

    private var pageCache: PdfPageCache? = null

    init {
        try {
            val pdfRenderer = PdfRenderer(pdfParcelDescriptor)
            renderer = pdfRenderer
            val densityDpi = context.resources.displayMetrics.densityDpi
            val config = Bitmap.Config.ARGB_8888
            pageCache =
                PdfPageCache(
                    pdfRenderer,
                    config,
                    densityDpi,
                    targetWidth
                )
        } catch (e: IOException) {
            Timber.e(e)
            listener.onError(e)
        } catch (e: SecurityException) {
            Timber.e(e)
            listener.onError(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            listener.onError(e)
        }
    }

    fun release() {
        pageCache?.clear()
        renderer?.close()
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder {
        val binding =
            ImageFrameBinding2.inflateWithParent(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        var count = 0
        // pageCount throws IllegalStateException once the renderer is closed, so after release the
        // list reports zero pages.
        try {
            renderer?.let { count = it.pageCount }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
        return count
    }
}
