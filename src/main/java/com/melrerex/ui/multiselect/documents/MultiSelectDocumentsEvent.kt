/*
 * One-shot screen events: Idle when nothing is pending, a link to share, or an error with its
 * fallback message.
 */
package com.melrerex.ui.multiselect.documents

import android.net.Uri
import androidx.annotation.StringRes

sealed class MultiSelectDocumentsEvent {
    object Idle : MultiSelectDocumentsEvent()

    data class ShareLink(
        val uri: Uri
    ) : MultiSelectDocumentsEvent()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : MultiSelectDocumentsEvent()
}
