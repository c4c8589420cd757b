/*
 * Parcelable appraisal figures held as separate lists with nullable elements; nothing here checks
 * that the lists share one length.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingTaxAppraisal(
    val years: List<Int?>,
    val priceSqFt: List<Float?>,
    val marketValues: List<Int?>,
    val marketChanges: List<Float?>,
    val taxValues: List<Int?>,
    val taxChanges: List<Float?>,
) : Parcelable
