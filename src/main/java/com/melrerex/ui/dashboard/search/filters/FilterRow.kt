/*
 * Models the rows of a filter list as a sealed type in which every row exposes a Long key. A
 * status row uses its enum ordinal as the key, and an options button uses a hash of a fixed tag
 * and its label.
 */
package com.melrerex.ui.dashboard.search.filters

import com.melrerex.HashUtil
import com.melrerex.data.filters.ListingStatusFilter

sealed class FilterRow {

    abstract val key: Long

    data class StatusRow(
        val status: ListingStatusFilter,
        val checked: Boolean
    ) : FilterRow() {
        /**
         * The key leaves out checked, so toggling a status keeps the same key.
         */
        override val key: Long = status.ordinal.toLong()

        override fun toString(): String {
            return "Status(appFilterListingStatus=$status, checked=$checked)"
        }
    }

    data class OptionsButton(
        val label: Int, val value: String
    ) : FilterRow() {
        /**
         * The key depends only on label, so two buttons with the same label and different values
         * share a key.
         */
        override val key: Long = HashUtil.hashStringWithLong("options-button", label.toLong())

        override fun toString(): String {
            return "OptionsButton(label=$label, value=$value)"
        }
    }
}
