/*
 * Sealed set of states that the not-interested dialog observes; Idle is ignored, and every other
 * state shows a toast or an alert, or ends the dialog.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import androidx.annotation.StringRes

sealed class AddListingsState {

    object Idle : AddListingsState()

    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        AddListingsState()

    object ShowToast : AddListingsState()

    object ShowConfirmation : AddListingsState()

    data class OnFailure(val error: Throwable) : AddListingsState()

    object Success : AddListingsState()
}
