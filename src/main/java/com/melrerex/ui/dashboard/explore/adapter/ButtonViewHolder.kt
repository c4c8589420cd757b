/*
 * Shows one ExploreItem.ButtonItem as a labelled button and reports clicks only by adapter
 * position, leaving the item lookup to the caller.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionButtonBinding2
import com.melrerex.bindingAdapterPositionOrNull

internal class ButtonViewHolder(
    private val binding: ActionButtonBinding2,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // A null position drops the click, so a holder without a current position never invokes
        // onClick.
        binding.root.setOnClickListener { onClick.invoke(bindingAdapterPositionOrNull ?: return@setOnClickListener) }
    }

    fun bind(item: ExploreItem.ButtonItem) {
        val button = item.button

        binding.root.setText(button.label)
    }
}
