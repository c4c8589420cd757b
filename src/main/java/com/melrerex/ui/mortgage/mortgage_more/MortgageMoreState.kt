/*
 * The three screen states; Content carries the FAQs, the sort label and value array resource ids,
 * and the chosen index.
 */
package com.melrerex.ui.mortgage.mortgage_more

import com.melrerex.API.models.MortgageMoreFAQs

sealed class MortgageMoreState {
    object Loading : MortgageMoreState()
    data class Content(
        val mortgageMore: MortgageMoreFAQs,
        val sortLabels: Int,
        val sortValues: Int,
        val sortSelectedIndex: Int,
    ) : MortgageMoreState()

    data class Error(val error: Throwable) : MortgageMoreState()
}
