/*
 * One-shot outcomes that a multi-select screen emits: an error toast with a fallback message,
 * dismissal, sharing or copying a link, or nothing.
 */
package com.melrerex.ui.multiselect

import android.net.Uri

sealed class MultiSelectEffect {
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : MultiSelectEffect()
    object Dismiss : MultiSelectEffect()
    object NoEffect : MultiSelectEffect()
    data class ShareLink(val uri: Uri) : MultiSelectEffect()
    data class CopyShareLink(val uri: Uri) : MultiSelectEffect()
}
