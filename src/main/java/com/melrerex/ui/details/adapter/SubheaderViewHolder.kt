/*
 * A section heading row whose label is set from the item's string resource id.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExploreTitleBinding

class SubheaderViewHolder(
    private val binding: ExploreTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(subheader: DetailItems.Subheader) {
        binding.label.setText(subheader.resId)
    }
}
