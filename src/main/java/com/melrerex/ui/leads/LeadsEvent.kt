/*
 * Events for the leads screen: dismissal, an error toast with fallback text, or completion.
 */
package com.melrerex.ui.leads

import androidx.annotation.StringRes

sealed class LeadsEvent {

    object Dismissed : LeadsEvent()

    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : LeadsEvent()

    data class OnFinished(@StringRes val messageResId: Int) : LeadsEvent()
}
