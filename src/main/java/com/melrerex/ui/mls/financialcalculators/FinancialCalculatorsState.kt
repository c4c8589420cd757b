/*
 * Models the three things the calculators screen can show: loading, a list of items, or a failure
 * with its throwable.
 */
package com.melrerex.ui.mls.financialcalculators

sealed class FinancialCalculatorsState {
    object Loading : FinancialCalculatorsState()

    data class Content(
        val items: List<FinancialCalculatorsAdapterItem>,
    ) : FinancialCalculatorsState()

    data class Error(
        val error: Throwable,
    ) : FinancialCalculatorsState()
}
