package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressBarBinding
import com.melrerex.bindingAdapterPositionOrNull

class VisibilityViewHolder(
    binding: ProgressBarBinding,
    private val onVisible: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(it: DetailItems.LoadingPlaceholder) {
        // Nothing to bind
    }

    /**
     * Passes this holder's position to onVisible, and reports nothing when bindingAdapterPositionOrNull is null.
     */
    fun reportVisible() {
        bindingAdapterPositionOrNull?.let(onVisible)
    }
}
