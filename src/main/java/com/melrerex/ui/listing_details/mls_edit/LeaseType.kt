/*
 * Lease type choices, each with a label resource and a code string. Blank carries null as its
 * value, while every other entry carries a five-character code.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class LeaseType(@StringRes val labelResId: Int, val value: String?) {
    Blank(R.string.lease_type_blank, null),
    LeasePurchase(R.string.lease_type_lease_purchase, "LSEPR"),
    LongTerm(R.string.lease_type_long_term, "LONGT"),
    OneYear(R.string.lease_type_one_year, "1YEAR"),
    Section8(R.string.lease_type_section_8, "SECT8"),
    ShortTerm(R.string.lease_type_short_term, "SHORT"),
    SixMonths(R.string.lease_type_six_months, "6MONT")
}
