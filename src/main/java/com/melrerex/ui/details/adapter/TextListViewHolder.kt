/*
 * Shows a languages item as one line, joined with a comma and space: English and Spanish become
 * "English, Spanish".
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextViewBinding

class TextListViewHolder(
    private val binding: TextViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.Languages) {
        binding.root.text = item.languages.joinToString()
    }
}
