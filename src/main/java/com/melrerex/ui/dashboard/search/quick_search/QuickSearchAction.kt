/*
 * Defines the closed set of commands quick search can issue, so a when over them can be exhaustive
 * without an else branch.
 */
package com.melrerex.ui.dashboard.search.quick_search

import com.melrerex.API.models.AutocompletePlace

sealed class QuickSearchAction {
    object Clear : QuickSearchAction()
    object Dismiss : QuickSearchAction()
    object Reset : QuickSearchAction()
    data class FinishWithResult(val result: QuickSearchResult): QuickSearchAction()
    data class ShowPlacesDialog(val places: List<AutocompletePlace>): QuickSearchAction()
    /**
     * isLikeSold is nullable, so receivers must handle the case where it is unknown.
     */
    data class OpenListing(val mlsNumber: String, val isLikeSold: Boolean?): QuickSearchAction()
    data class OpenHomeValue(val id: Int?): QuickSearchAction()
}
