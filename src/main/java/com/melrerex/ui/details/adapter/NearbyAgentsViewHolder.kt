/*
 * Shows a single button that calls the nearby-agents callback; the row holds no item data, so bind
 * does nothing.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonFrameBinding5

class NearbyAgentsViewHolder(
    binding: ButtonFrameBinding5,
    onViewNearbyAgentsButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.button.setOnClickListener { onViewNearbyAgentsButtonClick() }
    }

    fun bind(item: DetailItems.NearbyAgents) {
        //no-op
    }
}
