/*
 * The actions a user can choose for a single listing in the compare options sheet.
 */
package com.melrerex.ui.multiselect.compare

enum class MultiSelectCompareListingOption {
    ViewDetails,
    Remove
}
