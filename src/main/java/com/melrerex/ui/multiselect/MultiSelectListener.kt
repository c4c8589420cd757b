/*
 * Callbacks for multi-select clicks; both default to no-ops, so implementers override only what
 * they need.
 */
package com.melrerex.ui.multiselect

interface MultiSelectListener {
    fun onListingSelected(listing: MultiSelectItem.Listing) = Unit

    fun onOptionSelected(option: MultiSelectOption) = Unit
}
