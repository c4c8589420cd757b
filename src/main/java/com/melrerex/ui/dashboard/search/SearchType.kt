/*
 * Enumerates the six search modes the search type sheet can return.
 */
package com.melrerex.ui.dashboard.search

enum class SearchType { ForSale, ForLease, RecentlySold, RecentlyLeased, OpenHouses, HomeValues }
