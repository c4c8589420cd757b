/*
 * Parcelable holder for a listing's tax title, nullable rate, tax data entries and district.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingTax(
    val title: String,
    val taxRate: Float?,
    val taxInfo: List<ListingTaxData>,
    val taxDistrict: ListingTaxDistrict
) : Parcelable
