/*
 * Shows a broker neighborhood name with a count badge and sends row taps to the callback by
 * position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import com.melrerex.setVisible
import app.ui.binding.ConstraintImageTextBinding2

class CountViewHolder(
    private val binding: ConstraintImageTextBinding2,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.BrokerNeighborhood) {
        binding.subtitleText.text = item.neighborhoodName
        // A null count would show as the text "null", so the next line hides the label in that
        // case.
        binding.countLabel.text = item.count.toString()
        binding.countLabel.setVisible(item.count != null)
    }
}
