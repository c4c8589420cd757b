/*
 * A single action button row whose caption comes from the item's button type and whose tap
 * anywhere on the root sends the position to the callback.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.ActionButtonBinding2

class ButtonViewHolder(
    private val binding: ActionButtonBinding2,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.Button) {
        val button = item.button
        binding.root.setText(button.buttonType)
    }
}
