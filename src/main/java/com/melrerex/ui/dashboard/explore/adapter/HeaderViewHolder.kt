/*
 * Binds a plain header row by setting its single text view from the item's string resource id.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class HeaderViewHolder(private val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExploreItem.HeaderItem) {
        binding.messageText.setText(item.resId)
    }
}
