/*
 * A parcelable pair of title and value text, used for the district's info and history lists.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingTaxData(
    val title: String,
    val value: String
) : Parcelable
