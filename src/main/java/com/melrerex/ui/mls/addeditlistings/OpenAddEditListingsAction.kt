/*
 * One-shot actions the add/edit listings sheet reacts to; Idle means nothing is pending, and the
 * sheet returns to it after each action.
 */
package com.melrerex.ui.mls.addeditlistings

import android.net.Uri
import androidx.annotation.StringRes

sealed class OpenAddEditListingsAction {
    object Idle : OpenAddEditListingsAction()
    object OpenQuickEdit : OpenAddEditListingsAction()
    data class OpenWebPage(val url: Uri) : OpenAddEditListingsAction()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        OpenAddEditListingsAction()

    object Dismiss : OpenAddEditListingsAction()
}
