/*
 * Parcelable open house with its start and end times, an optional share, view and video-request
 * link, a type and optional event details.
 */
package com.melrerex.ui.listing_details

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

@Parcelize
data class OpenHouse(
    val id: Int,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val description: String,
    val shareUrl: Uri?,
    val viewUrl: Uri?,
    val requestVideoUrl: Uri?,
    val type: OpenHouseType,
    val eventDetails: OpenHouseEventDetails?
) : Parcelable
