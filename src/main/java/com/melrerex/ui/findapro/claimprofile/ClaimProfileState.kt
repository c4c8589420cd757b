/*
 * Claim-profile lookup states: idle, too-short input, success carrying a URL, or an error to show.
 */
package com.melrerex.ui.findapro.claimprofile

sealed class ClaimProfileState {
    object Idle : ClaimProfileState()
    object TooShort : ClaimProfileState()
    data class OnSucceeded(val urlString: String) : ClaimProfileState()
    data class ShowErrorToast(val error: Throwable) : ClaimProfileState()
}
