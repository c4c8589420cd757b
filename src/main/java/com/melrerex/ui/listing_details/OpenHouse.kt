package com.melrerex.ui.listing_details

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.s_2

@Parcelize
data class OpenHouse(
    val id: Int,
    val startDateTime: s_2,
    val endDateTime: s_2,
    val description: String,
    val shareUrl: Uri?,
    val viewUrl: Uri?,
    val requestVideoUrl: Uri?,
    val type: OpenHouseType,
    val eventDetails: OpenHouseEventDetails?
) : Parcelable
