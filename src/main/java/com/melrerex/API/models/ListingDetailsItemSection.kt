/*
 * Parcelable group of details items under an optional, nullable name.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingDetailsItemSection(
    val name: String?,
    val items: List<ListingDetailsItem>
) : Parcelable
