/*
 * Shows an explore subheader, setting the title from the item's string resource id on each bind.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExploreTitleBinding

class TitleViewHolder(
    private val binding: ExploreTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExploreItem.SubheaderItem) {
        binding.title.setText(item.resId)
    }
}
