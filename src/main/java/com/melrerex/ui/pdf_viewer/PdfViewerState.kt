/*
 * Screen state for the viewer: loading, an error, or an open read-only descriptor to the
 * downloaded PDF.
 */
package com.melrerex.ui.pdf_viewer

import android.os.ParcelFileDescriptor
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PdfViewerState : Parcelable {
    @Parcelize
    data class Content(val parcelFileDescriptor: ParcelFileDescriptor) : PdfViewerState()

    @Parcelize
    data class Error(val error: Throwable) : PdfViewerState()

    @Parcelize
    object Loading : PdfViewerState()
}
