/*
 * Represents the calculators screen as one of three states: loaded calculators, a failure, or
 * loading.
 */
package com.melrerex.ui.mortgage.mortgage_calculators

import com.melrerex.API.models.MortgageCalculators

sealed class CalculatorsUiState {
    data class Content(val mortgageCalculators: MortgageCalculators) : CalculatorsUiState()
    data class Error(val error: Throwable) : CalculatorsUiState()
    object Loading : CalculatorsUiState()
}
