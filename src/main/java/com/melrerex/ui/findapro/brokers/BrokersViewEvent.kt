/*
 * One-shot UI events: either nothing is pending, or an error toast is shown.
 */
package com.melrerex.ui.findapro.brokers

sealed class BrokersViewEvent {

    object Idle : BrokersViewEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : BrokersViewEvent()
}
