/*
 * Shows a link row as a button whose text wraps the link's string-resource label in a format
 * string, and reports clicks by adapter position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.ButtonItemBinding
import com.melrerex.androidapp.R

class LabelViewHolder(
    private val binding: ButtonItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onClick)
        }
    }

    fun bind(item: DetailItems.Link) {
        // item.detailsLink.label is a string resource id. It is resolved first and then inserted
        // as the only argument of linkLabelFormat.
        binding.root.resources.run {
            binding.root.text =
                getString(
                    R.string.linkLabelFormat,
                    getString(item.detailsLink.label),
                )
        }
    }
}
