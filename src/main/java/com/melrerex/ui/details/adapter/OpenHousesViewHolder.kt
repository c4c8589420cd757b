/*
 * Hands the open houses, the primary photo URL and the last open house to a custom section view
 * that renders them.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ui.listing_details.OpenHousesSectionView
import app.ui.binding.OpenHousesSectionBinding2

class OpenHousesViewHolder(
    private val binding: OpenHousesSectionBinding2,
    listener: OpenHousesSectionView.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once at creation and may be null.
        binding.root.listener = listener
    }

    fun bind(item: DetailItems.OpenHouses) {
        binding.root.bindOpenHouses(item.openHouses, item.primaryPhotoUrl, item.lastOpenHouse)
    }
}
