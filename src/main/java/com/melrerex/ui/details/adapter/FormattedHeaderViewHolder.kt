/*
 * Binds a header row whose text is the item's string resource with the item's value filled into
 * that resource's format placeholder.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class FormattedHeaderViewHolder(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: DetailItems.Header2) {
        val resources = binding.root.resources
        binding.messageText.text = resources.getString(header.resId, header.value)
    }

}
