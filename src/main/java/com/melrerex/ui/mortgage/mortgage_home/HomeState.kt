/*
 * Defines the three states of the mortgage home screen: loading, loaded content with its data, or
 * a failure.
 */
package com.melrerex.ui.mortgage.mortgage_home

import com.melrerex.API.models.MortgageHome

sealed class HomeState {

    /** Content state */
    data class Content(
        val mortgageHome: MortgageHome
    ) : HomeState()

    data class Error(val error: Throwable) : HomeState()

    object Loading : HomeState()

}
