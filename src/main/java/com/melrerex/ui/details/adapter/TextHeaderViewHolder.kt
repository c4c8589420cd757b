/*
 * Binds a header row whose text is a single string resource taken from the item.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class TextHeaderViewHolder(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: DetailItems.Header) {
        binding.messageText.setText(header.resId)
    }

}
