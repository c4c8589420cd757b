/*
 * Parcelable pair of key and value strings, one per details entry.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingDetailsItem(
    val key: String,
    val value: String
) : Parcelable
