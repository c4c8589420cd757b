/*
 * Row models for a multi-select list: listing rows with a mutable selected flag, indexed option
 * rows and one options header, each with a hashed key.
 */
package com.melrerex.ui.multiselect

import com.melrerex.HashUtil

sealed class MultiSelectItem {
    abstract val key: Long

    data class Listing(val listing: MultiSelectListing, var selected: Boolean) : MultiSelectItem() {
        /**
         * The key hashes only the mlsNumber, so toggling selected keeps the same key.
         */
        override val key = HashUtil.hashStrings("listing", listing.mlsNumber)
    }

    data class OptionsRow(val index: Int, val options: List<MultiSelectOption>) : MultiSelectItem() {
        override val key = HashUtil.hashStrings("options_row", index.toString())
    }

    object OptionsHeader : MultiSelectItem() {
        override val key = HashUtil.hashString("options_header")
    }
}
