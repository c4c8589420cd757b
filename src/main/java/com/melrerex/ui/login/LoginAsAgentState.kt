/*
 * Models three states a screen can show: loading, a list of FindAProResultItem results, or a
 * failure. Each state is Parcelable through @Parcelize.
 */
package com.melrerex.ui.login

import android.os.Parcelable
import com.melrerex.ui.findapro.FindAProResultItem
import kotlinx.parcelize.Parcelize

sealed class LoginAsAgentState : Parcelable {

    @Parcelize
    data class Content(val items: List<FindAProResultItem>) : LoginAsAgentState()

    @Parcelize
    data class Error(val error: Throwable) : LoginAsAgentState()

    @Parcelize
    object Loading : LoginAsAgentState()
}
