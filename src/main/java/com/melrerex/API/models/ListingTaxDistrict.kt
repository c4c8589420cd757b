/*
 * A parcelable tax district model that holds its title, its info and history text pairs, and its
 * numeric appraisal series.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingTaxDistrict(
    val title: String,
    val info: List<ListingTaxData>,
    val history: List<ListingTaxData>,
    val appraisal: ListingTaxAppraisal
) : Parcelable
