/*
 * Wraps an image row whose only behavior is passing its current adapter position to onClick when
 * tapped, ignoring taps with no position.
 */
package com.melrerex.ui.dashboard.search.quick_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.RelativeImageBinding

/** View holder that triggers item click. */
class ItemClickViewHolder(binding: RelativeImageBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let(onClick) }
    }
}
