/*
 * Shows an editable listing field as a label and a value, with row taps passed to the callback by
 * position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.TripleTextBinding

class TitleViewHolder(
    private val binding: TripleTextBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.ListingMlsEditableItem) {
        binding.subtitleText.setText(item.labelResId)
        // When valueResId is set it wins over value. Otherwise the plain value text is shown,
        // which may be null.
        if (item.valueResId != null) {
            binding.valueText.setText(item.valueResId!!)
        } else {
            binding.valueText.text = item.value
        }
    }
}
