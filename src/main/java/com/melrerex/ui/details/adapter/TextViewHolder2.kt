/*
 * Shows the listing's home owner name in one text view, set on each bind.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleTextBinding3

class TextViewHolder2(
    private val binding: SimpleTextBinding3,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.ListingMlsHomeOwner) {
        binding.textView.text = item.ownerName
    }
}
