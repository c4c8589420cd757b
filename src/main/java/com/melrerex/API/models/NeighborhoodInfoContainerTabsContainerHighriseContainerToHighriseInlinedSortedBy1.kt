/*
 * Compares detail entries by integer value of sortOrder, so "3" comes before "12".
 */
package com.melrerex.API.models

import kotlin.comparisons.compareValues

import java.util.Comparator

class NeighborhoodInfoContainerTabsContainerHighriseContainerToHighriseInlinedSortedBy1<T> : Comparator<T> {
    /**
     * A null or non-numeric sortOrder parses to null, which compareValues places before any
     * number; two nulls compare equal.
     */
    override fun compare(first: T, second: T): Int = compareValues(
        (first as NeighborhoodInfoContainer.TabsContainer.HighriseContainer.DetailContainer).sortOrder?.toIntOrNull(),
        (second as NeighborhoodInfoContainer.TabsContainer.HighriseContainer.DetailContainer).sortOrder?.toIntOrNull()
    )
}
