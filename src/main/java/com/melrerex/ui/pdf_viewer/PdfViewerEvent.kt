/*
 * One-shot UI events from the viewer; Idle means no event is pending.
 */
package com.melrerex.ui.pdf_viewer

sealed class PdfViewerEvent {
    object Idle : PdfViewerEvent()
    data class SharePdf(val urlString: String, val title: String) : PdfViewerEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
        PdfViewerEvent()
}
