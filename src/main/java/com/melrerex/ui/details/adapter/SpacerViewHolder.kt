/*
 * A static row for the invited-agent item. Its only behavior is sending action button taps to the
 * callback by position; bind sets nothing.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.ButtonFrameBinding6

class SpacerViewHolder(
    binding: ButtonFrameBinding6,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.AgentAbaInvited) {
    }
}
