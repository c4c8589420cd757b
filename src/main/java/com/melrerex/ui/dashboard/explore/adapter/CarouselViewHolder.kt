/*
 * Shows a horizontal strip of photo buttons: the holder's root is itself a RecyclerView, set up
 * once in init with one PhotoButtonAdapter that bind refills for each item.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding2
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.PhotoButtonAdapter

class CarouselViewHolder(
    val binding: ListBinding2,
    onClick: (PhotoButton) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val recyclerView = binding.root
    private var adapter: PhotoButtonAdapter

    init {
        recyclerView.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // The cast needs the layout to supply a LinearLayoutManager; any other manager, or
            // none, throws here.
            with(layoutManager as LinearLayoutManager) {
                orientation = RecyclerView.HORIZONTAL
                initialPrefetchItemCount = 3
            }
        }
        adapter = PhotoButtonAdapter(onClick)
        recyclerView.adapter = adapter
    }

    fun bind(item: ExploreItem.PhotoButtonsItem) {
        adapter.submitList(item.buttons)
    }
}
