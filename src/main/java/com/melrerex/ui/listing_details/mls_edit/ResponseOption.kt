/*
 * Answer choices for a response field. Blank carries no code, and the others carry the one-letter
 * codes Y, N and I.
 */
package com.melrerex.ui.listing_details.mls_edit

import com.melrerex.androidapp.R

enum class ResponseOption(val labelResId: Int, val value: String?) {
    Blank(R.string.label_response_option_empty, null),
    Yes(R.string.label_response_option_yes, "Y"),
    No(R.string.label_response_option_no, "N"),
    Intermediary(R.string.label_response_option_intermediary, "I");
}
