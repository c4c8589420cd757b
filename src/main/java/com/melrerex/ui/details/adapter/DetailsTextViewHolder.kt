/*
 * Shows an agent's tag line: bind copies it into the label text; the holder handles no clicks.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImagePairBinding

internal class DetailsTextViewHolder(private val binding: ImagePairBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.AgentTagLine) {
        binding.labelText.text = item.tagLine
    }
}
