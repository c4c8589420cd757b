package com.melrerex.ui.mortgage.mortgage_rates

import com.melrerex.API.models.MortgageRates

/**
 * Sealed class representing different UI states for the mortgage rates screen.
 */
sealed class MortgageRatesState {
    /**
     * Loading state indicating the rates are being fetched from the repository.
     */
    object Loading : MortgageRatesState()

    /**
     * The content state contains the current mortgage rates.
     *
     * @property mortgageRates available mortgage rates.
     */
    data class Content(val mortgageRates: MortgageRates) : MortgageRatesState()

    /**
     * Error state representing a failure in loading rates.
     *
     * @property error the encountered error.
     */
    data class Error(val error: Throwable) : MortgageRatesState()
}
