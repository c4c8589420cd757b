/*
 * Defines the rows of the school results list: a header holding a string resource, or a school.
 * Each row is parcelable and has a stable ID hashed from a type prefix and the resource or school
 * ID.
 */
package com.melrerex.ui.dashboard.explore.schools.result

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrerex.API.models.School
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize

sealed class SchoolsAdapterItem: Parcelable {

    abstract val stableId: Long

    @Parcelize
    data class Header(@StringRes val resId: Int): SchoolsAdapterItem() {
        /**
         * The differing prefixes keep header and school hash inputs apart even when the numbers
         * match.
         */
        override val stableId = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    @Parcelize
    data class ListingSchool(
        val school: School,
    ): SchoolsAdapterItem() {
        override val stableId = HashUtil.hashStringWithLong("listing-school", school.id)
    }
}
