/*
 * Describes which set of listings a details list shows and the parameters needed to query it. Each
 * variant carries its own query inputs and a default sort order, and is Parcelable so it can
 * travel through a SavedStateHandle.
 */
package com.melrerex.ui.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DetailsListingsType : Parcelable {
    /**
     * Used as the initial sort value when none has been saved. Sold sorts by closed date, and
     * every other variant sorts by list price descending.
     */
    abstract val sortOrder: String

    @Parcelize
    data class Active(
        val filters: Map<String, String>,
    ) : DetailsListingsType() {
        override val sortOrder: String = "listprice desc"
    }

    @Parcelize
    data class Sold(
        val filters: Map<String, String>,
    ) : DetailsListingsType() {
        override val sortOrder: String = "closeddate desc"
    }

    @Parcelize
    data class AgentShowings(
        val memberNumber: Int,
        val nid: Int?,
    ) : DetailsListingsType() {
        override val sortOrder: String = "listprice desc"
    }

    @Parcelize
    data class TeamShowings(
        val teamId: Int,
        val nid: Int?,
    ) : DetailsListingsType() {
        override val sortOrder: String = "listprice desc"
    }

    @Parcelize
    data class SimilarListings(
        val id: String,
        val listingType: String,
        val searchType: String,
    ) : DetailsListingsType() {
        override val sortOrder: String = "listprice desc"
    }
}
