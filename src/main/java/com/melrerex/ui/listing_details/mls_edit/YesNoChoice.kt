/*
 * Holds the same values as YesNoBlankChoice ("1", "0", and null for Blank) and differs only in its
 * label resources.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class YesNoChoice(@StringRes val labelResId: Int, val value: String?) {
    Blank(R.string.yes_no_choice_blank, null),
    Yes(R.string.yes_no_choice_yes, "1"),
    No(R.string.yes_no_choice_no, "0")
}
