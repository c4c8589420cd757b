/*
 * Declares an empty class with no members or behavior.
 */
package com.melrerex.API.models

class RecentlySoldQuickSearchResultsContainerKt {
}
