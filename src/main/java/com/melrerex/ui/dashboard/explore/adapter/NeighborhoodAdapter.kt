/*
 * Feeds neighborhood map cards to a nested list, diffing each submitted list by neighborhood id
 * and then by equality.
 */
package com.melrerex.ui.dashboard.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melrerex.API.models.RecommendationNeighborhood
import app.ui.binding.MapCardBinding

class NeighborhoodAdapter(
    private val listener: (RecommendationNeighborhood) -> Unit
) : ListAdapter<RecommendationNeighborhood, NeighborhoodViewHolder>(diffCallback) {
    init {
        // Stable ids come from each neighborhood's id, which lets RecyclerView keep a card's view
        // bound to the same neighborhood when items move.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = getItem(position).id.toLong()

    override fun onBindViewHolder(holder: NeighborhoodViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MapCardBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let { NeighborhoodViewHolder(it, { position -> listener(getItem(position)) }, ::getItem) }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RecommendationNeighborhood>() {
            override fun areItemsTheSame(
                oldItem: RecommendationNeighborhood,
                newItem: RecommendationNeighborhood
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RecommendationNeighborhood,
                newItem: RecommendationNeighborhood
            ) = oldItem == newItem
        }
    }
}
