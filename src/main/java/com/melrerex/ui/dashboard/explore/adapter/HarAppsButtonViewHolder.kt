/*
 * Holds a card row for a HarApps button, filling its texts and icons from the button's resource
 * ids and reporting clicks by adapter position.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.CardListItemBinding

class HarAppsButtonViewHolder(
    private val binding: CardListItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Only taps on badgeText are reported. The position is looked up at tap time, and the
        // callback is skipped when adapterPositionOrNull returns null.
        binding.badgeText.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let(onClick) }
    }

    fun bind(item: ExploreItem.HarAppsButtonItem): Unit = with(binding) {
        with(item.button) {
            subtitleText.setText(titleResId)
            titleText.setText(subtitleResId)
            rightIcon.setImageResource(iconResId)
            leftIcon.setImageResource(imageResId)
        }
    }
}
