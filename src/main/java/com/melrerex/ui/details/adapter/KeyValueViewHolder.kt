/*
 * Shows one key/value row and reports clicks and long clicks by adapter position. Each position is
 * read when the click happens, so it stays right after the list changes.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.ItemCardBinding

class KeyValueViewHolder(
    private val binding: ItemCardBinding,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onClick)
        }

        // Returning true consumes the long press, so a plain click does not follow it.
        binding.root.setOnLongClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onLongClick)
            true
        }
    }

    fun bind(item: DetailItems.ListingMlsContactItem) {
        val detailItem = item.detailsItem

        binding.titleText.text = detailItem.key
        binding.detailText.text = detailItem.value
    }
}
