/*
 * Navigation requests from the account screen: dismiss, open a Uri, or show an error toast with a
 * fallback message resource.
 */
package com.melrerex.ui.dashboard.account

import android.net.Uri

sealed class AccountNavEvent {
    object Dismiss : AccountNavEvent()

    data class OpenWebPage(val url: Uri) : AccountNavEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : AccountNavEvent()
}
