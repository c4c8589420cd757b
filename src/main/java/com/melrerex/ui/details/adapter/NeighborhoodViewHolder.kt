/*
 * Shows the name of a served neighborhood and sends row taps to the callback by position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import com.melrerex.setVisible
import app.ui.binding.ConstraintImageTextBinding2

class NeighborhoodViewHolder(
    private val binding: ConstraintImageTextBinding2,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
        // The count badge in this shared layout is not used here. It is hidden once at creation,
        // and bind never shows it again.
        binding.countLabel.setVisible(false)
    }

    fun bind(neighborhood: DetailItems.NeighborhoodServed) {
        val neighborhoodServed = neighborhood.neighborhoodServed
        binding.subtitleText.text = neighborhoodServed.name
    }
}
