package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding

/**
 * Connects two fixed views to the sold-nearby and archive callbacks. The row shows nothing that
 * depends on the item.
 */
class SoldArchiveViewHolder(
    binding: HeaderBinding,
    onSoldNearbyClick: () -> Unit,
    onArchiveClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.firstDivider.setOnClickListener { onSoldNearbyClick() }
        binding.topView.setOnClickListener { onArchiveClick() }
    }

    /**
     * The layout is static, so binding has nothing to update.
     */
    fun bind(item: DetailItems.BrandedApp) {
        // we do nothing
    }
}
