/*
 * Lets RxJava operators that expect a Function3 merge three inputs into one value; apply just
 * forwards to combine, so direct Kotlin callers and Rx pipelines get the same Triple.
 */
package com.melrerex.ui.dashboard.explore.apartments.filter

import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.ApartmentFilters
import io.reactivex.rxjava3.functions.Function3

// Bundles the communities, filters and selected names into one Triple.
internal object FilterStateCombiner : Function3<List<ApartmentCommunity>, ApartmentFilters, List<String>, Triple<List<ApartmentCommunity>, ApartmentFilters, List<String>>> {
    fun combine(
        communities: List<ApartmentCommunity>,
        filters: ApartmentFilters,
        names: List<String>
    ): Triple<List<ApartmentCommunity>, ApartmentFilters, List<String>> {
        // Keeps argument order, so first, second and third hold communities, filters and names;
        // the lists are stored as passed, not copied.
        return Triple(communities, filters, names)
    }

    override fun apply(communities: List<ApartmentCommunity>, filters: ApartmentFilters, names: List<String>): Triple<List<ApartmentCommunity>, ApartmentFilters, List<String>> {
        return combine(communities, filters, names)
    }
}
