/*
 * Feeds neighborhood search results to a one-line dropdown. setNeighborhoods replaces the whole
 * list and notifies the view, and getItem and getCount read that list instead of the base
 * adapter's storage.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods

import android.content.Context
import android.widget.ArrayAdapter
import com.melrerex.API.models.QueryNeighborhood

class NeighborhoodSearchAdapter(context: Context) :
    ArrayAdapter<QueryNeighborhood>(context, android.R.layout.simple_dropdown_item_1line) {

    /**
     * Must be set through setNeighborhoods before getItem or getCount runs, or they throw.
     */
    private lateinit var neighborhoods: List<QueryNeighborhood>

    override fun getItem(position: Int): QueryNeighborhood {
        return neighborhoods[position]
    }

    fun setNeighborhoods(neighborhoods: List<QueryNeighborhood>) {
        this.neighborhoods = neighborhoods
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return neighborhoods.size
    }
}
