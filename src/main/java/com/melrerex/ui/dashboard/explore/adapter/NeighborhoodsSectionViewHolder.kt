/*
 * Wraps a nested list of neighborhood cards as one row of the outer list, passing card clicks on
 * as neighborhoods.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.RecommendationNeighborhood
import app.ui.binding.RecyclerListBinding

class NeighborhoodsSectionViewHolder(
    binding: RecyclerListBinding,
    onClick: (RecommendationNeighborhood) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val recyclerView = binding.recyclerView
    private val adapter = NeighborhoodAdapter(onClick)

    init {
        recyclerView.isNestedScrollingEnabled = false
        // Each map card is reset as it is recycled, clearing its polygons before the view is
        // reused.
        recyclerView.addRecyclerListener { if (it is NeighborhoodViewHolder) it.reset() }
        recyclerView.adapter = adapter
    }

    /**
     * submitList diffs the new neighborhoods against the previous list on this holder's inner
     * adapter.
     */
    fun bind(item: ExploreItem.FeaturedNeighborhoodsItem) = adapter.submitList(item.neighborhoods)
}
