/*
 * Holds the same "1", "0" and null values as the other yes-no enums, with labels from its own
 * yes_no_unset_choice strings.
 */
package com.melrerex.ui.listing_details.mls_edit

import com.melrerex.androidapp.R

enum class YesNoUnsetChoice(val labelResId: Int, val value: String?) {
    Blank(R.string.yes_no_unset_choice_blank, null),
    Yes(R.string.yes_no_unset_choice_yes, "1"),
    No(R.string.yes_no_unset_choice_no, "0")
}
