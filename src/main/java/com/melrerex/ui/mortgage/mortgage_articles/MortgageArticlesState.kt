/*
 * Defines the three states of the articles screen: loading, content holding the loaded articles,
 * and an error holding the failure.
 */
package com.melrerex.ui.mortgage.mortgage_articles

import com.melrerex.API.models.MortgageArticles

sealed class MortgageArticlesState {

    object Loading : MortgageArticlesState()

    data class Content(val mortgageArticles: MortgageArticles) : MortgageArticlesState()

    data class Error(val error: Throwable) : MortgageArticlesState()
}
