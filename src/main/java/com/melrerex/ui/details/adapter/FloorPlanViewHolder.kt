/*
 * Binds a floor plan row to the plan's name and reports taps on the row as the holder's adapter
 * position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import app.ui.binding.LinearTextBinding4

class FloorPlanViewHolder(
    private val binding: LinearTextBinding4,
    private val onFloorPlanClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set click handler.
        binding.root.setOnClickListener {
            // The position is read at tap time, so it stays correct after the holder is reused; a
            // null position sends nothing.
            adapterPositionOrNull?.also(onFloorPlanClick)
        }
    }

    fun bind(item: DetailItems.ListingFloorPlan) {
        binding.titleText.text = item.floorPlan.name
    }

}
