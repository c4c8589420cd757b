/*
 * Backs a single-line dropdown with school search results held in its own list. setResults
 * replaces the list and notifies the view, while getItem and getCount read only from that list.
 */
package com.melrerex.ui.dashboard.explore.schools.search

import android.content.Context
import android.widget.ArrayAdapter
import com.melrerex.API.models.SchoolSearchResult

class SchoolSearchAdapter(context: Context) : ArrayAdapter<SchoolSearchResult.Data>(context, android.R.layout.simple_dropdown_item_1line) {
    private var results: List<SchoolSearchResult.Data> = emptyList()

    override fun getItem(position: Int): SchoolSearchResult.Data = results[position]

    fun setResults(results: List<SchoolSearchResult.Data>) {
        this.results = results
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return results.size
    }
}
