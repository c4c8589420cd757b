package com.melrerex.ui.mortgage

import androidx.annotation.StringRes

sealed class MortgageCenterEvent {

  /**
   * Carries no data.
   */
  object Empty: MortgageCenterEvent()

  /** Event to share the given URL. */
  data class OpenShareListing(private val urlString: String): MortgageCenterEvent() {
    fun getShareUrl() = urlString
  }

  /** Event notifies that an error toast should be shown. */
  data class ShowErrorToast(
    private val error: Throwable,
    @StringRes private val defaultMessageResId: Int
  ): MortgageCenterEvent() {
    fun getThrowable() = error
    @StringRes fun getMessageResId() = defaultMessageResId
  }
}
