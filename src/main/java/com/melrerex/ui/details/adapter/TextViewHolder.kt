/*
 * Shows a listing alert message in a single label and sends taps on the whole row to the callback
 * by position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.ImageTextBinding3

class TextViewHolder(
    private val binding: ImageTextBinding3,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.ListingAlertMessage) {
        binding.label.text = item.alertMessage
    }
}
