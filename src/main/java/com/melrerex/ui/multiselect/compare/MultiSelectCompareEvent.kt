/*
 * A closed set of one-shot UI events for the compare screen: an error toast with a fallback string
 * resource, closing, copying or sharing a link, and an explicit empty value.
 */
package com.melrerex.ui.multiselect.compare

import android.net.Uri
import androidx.annotation.StringRes

sealed class MultiSelectCompareEvent {
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : MultiSelectCompareEvent()
    object DismissEvent : MultiSelectCompareEvent()
    data class CopyShareLink(val uri: Uri) : MultiSelectCompareEvent()
    object NoEvent : MultiSelectCompareEvent()
    data class ShareLink(val uri: Uri) : MultiSelectCompareEvent()
}
