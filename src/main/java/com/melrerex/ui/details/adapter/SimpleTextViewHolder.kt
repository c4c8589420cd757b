/*
 * Binds a listing's disclaimer text to a row whose root view is itself the text view.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelTextBinding

class SimpleTextViewHolder(
    private val binding: LabelTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.ListingAdditionalInformationDisclaimer) {
        binding.root.text = item.disclaimer
    }
}
