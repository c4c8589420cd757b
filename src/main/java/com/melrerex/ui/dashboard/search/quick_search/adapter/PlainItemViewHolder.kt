package com.melrerex.ui.dashboard.search.quick_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.ImageOnlyBinding

/**
 * View holder that show plain items.
 *
 * @param binding Layout item binding.
 */
class PlainItemViewHolder(binding: ImageOnlyBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when clicked, and a null position skips the callback.
        binding.root.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let(onClick) }
    }
}
