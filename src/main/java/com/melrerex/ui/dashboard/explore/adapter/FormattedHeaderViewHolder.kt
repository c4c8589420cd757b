/*
 * Binds a header row whose text is a string resource filled in with one runtime value.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class FormattedHeaderViewHolder(private val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * resId must name a format string that takes item.value as its single argument.
     */
    fun bind(item: ExploreItem.FormattedHeaderItem) {
        val resources = binding.root.resources
        binding.messageText.text = resources.getString(item.resId, item.value)
    }
}
