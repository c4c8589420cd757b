/*
 * One-off events for the documents screens: nothing, a plain or error toast with a fallback
 * message, or a share chooser with an address and document URIs.
 */
package com.melrerex.ui.details.listing.documents

import android.net.Uri

sealed class DocumentsEvent {

    object Empty : DocumentsEvent()

    data class ShowToast(val messageResId: Int) : DocumentsEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : DocumentsEvent()

    data class OpenShareChooser(
        val address: String,
        val urls: List<Uri>
    ) : DocumentsEvent()

}
