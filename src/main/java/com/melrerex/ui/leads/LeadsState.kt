/*
 * Parcelable screen states for the leads list: Loading until a response arrives, Error holding the
 * failure, or Content holding the whole LeadsResponse.
 */
package com.melrerex.ui.leads

import android.os.Parcelable
import com.melrerex.API.response.LeadsResponse
import kotlinx.parcelize.Parcelize

sealed class LeadsState : Parcelable {
    @Parcelize
    object Loading : LeadsState()

    @Parcelize
    data class Error(val error: Throwable) : LeadsState()

    @Parcelize
    data class Content(val leadsResponse: LeadsResponse) : LeadsState()
}
