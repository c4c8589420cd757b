/*
 * Shows the description text, or a fallback string when it is empty. refresh() cycles the label
 * through disabled back to enabled.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.LabelRowBinding2

class DescriptionViewHolder(
    private val binding: LabelRowBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.Description) {
        binding.label.text = item.description.ifEmpty {
            binding.root.context.getString(R.string.descriptionFallback)
        }
    }

    fun refresh() {
        binding.label.apply {
            isEnabled = false
            isEnabled = true
        }
    }
}
