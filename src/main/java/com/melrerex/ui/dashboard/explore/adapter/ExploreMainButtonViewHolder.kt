/*
 * Shows one main explore button as a card with its colour, label and icon, and reports taps as an
 * adapter position so the caller resolves the item itself.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding2
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.explore.ExploreMainButton

class ExploreMainButtonViewHolder(
        private val binding: CardImageBinding2,
        onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // Taps made while the holder has no position, when this returns null, are dropped.
            ViewUtils.adapterPositionOrNull(this)?.let(onClick::invoke)
        }
    }

    fun bind(item: ExploreItem.MainButtonItem) {
        val button: ExploreMainButton = item.button
        binding.root.setCardBackgroundColor(button.color)
        binding.titleText.setText(button.label)
        binding.iconImage.setImageResource(button.icon)
    }
}
