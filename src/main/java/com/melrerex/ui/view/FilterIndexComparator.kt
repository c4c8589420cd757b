/*
 * Sorts strings by their index in the filter's itemvalue list; strings not in the list get -1 and
 * sort first.
 */
package com.melrerex.ui.view

import com.melrerex.API.models.Filter
import java.util.Comparator

class FilterIndexComparator(private val filter: Filter) : Comparator<String> {
    override fun compare(first: String, second: String): Int {
        return compareValues(filter.itemvalue.indexOf(first), filter.itemvalue.indexOf(second))
    }
}
