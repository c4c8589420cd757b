/*
 * Defines the closed set of one-off UI events a lookup screen can receive; each case carries only
 * what its handler needs, such as string resources or the found request.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.annotation.StringRes
import com.melrerex.API.models.AbaRequest

sealed class LookupEvent {
    object Ignore : LookupEvent()
    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : LookupEvent()

    data class ShowToast(
        @StringRes val messageResId: Int
    ) : LookupEvent()

    object Dismiss : LookupEvent()

    data class OpenRequestReview(val abaRequest: AbaRequest) : LookupEvent()
}
