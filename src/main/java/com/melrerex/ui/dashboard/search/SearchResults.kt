/*
 * Bundles listings, a new-search flag and a nullable total count; the first two are reassignable.
 */
package com.melrerex.ui.dashboard.search

import com.melrerex.API.models.Listing

data class SearchResults(var listings: List<Listing>, var newSearch: Boolean, val totalCount: Int?)
