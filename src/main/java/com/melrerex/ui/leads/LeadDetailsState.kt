/*
 * Parcelable screen states for lead details: loading, loaded content holding LeadDetails, or an
 * error carrying its Throwable.
 */
package com.melrerex.ui.leads

import android.os.Parcelable
import com.melrerex.API.models.LeadDetails
import kotlinx.parcelize.Parcelize

sealed class LeadDetailsState : Parcelable {
    @Parcelize
    object Loading : LeadDetailsState()

    @Parcelize
    data class Content(val leadDetails: LeadDetails) : LeadDetailsState()

    @Parcelize
    data class Error(val error: Throwable) : LeadDetailsState()
}
