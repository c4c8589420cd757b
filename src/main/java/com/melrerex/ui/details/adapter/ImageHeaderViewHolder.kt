/*
 * Binds a header row that shows a label from the item's string resource and an icon from its
 * drawable resource.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearItemBinding

class ImageHeaderViewHolder(
    private val binding: LinearItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: DetailItems.ImageHeader) {
        binding.labelView.setText(header.labelResId)
        binding.iconView.setImageResource(header.iconResId)
    }

}
