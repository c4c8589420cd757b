/*
 * Shows one tax-details row as a label beside its value, both taken straight from the item.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BarrierGuidelineBinding2

class TextViewHolder3(private val binding: BarrierGuidelineBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.ListingTaxDetailsItem) {
        binding.firstText.text = item.label
        binding.secondText.text = item.value
    }
}
