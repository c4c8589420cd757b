/*
 * Parcelable record of a past open-house event with its id, link and optional date.
 */
package com.melrerex.ui.listing_details

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class LastOpenHouse(
    val eventId: Int,
    val url: Uri,
    val eventDate: LocalDate?
) : Parcelable
