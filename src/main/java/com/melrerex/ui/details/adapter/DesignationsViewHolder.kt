package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Designation
import app.ui.binding.RecyclerLayoutBinding

/**
 * ViewHolder used to bind designation items in a RecyclerView.
 * This ViewHolder initializes and manages a `DesignationAdapter` to display a list of professional designations.
 *
 * @param binding The binding object used to access the views in the layout.
 * @param onClick The callback to be invoked when a designation item is clicked.
 */
class DesignationsViewHolder(
    binding: RecyclerLayoutBinding,
    onClick: (Designation) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // Adapter that manages a list of designations
    private val designationAdapter = DesignationAdapter(onClick)

    /**
     * Initializes the RecyclerView by setting its layout manager configurations and assigning the adapter.
     */
    init {
        (binding.recyclerView.layoutManager as GridLayoutManager).apply {
            // The layout manager must be a GridLayoutManager, or this cast throws. Prefetch sets
            // how many nested items are built ahead when this row nears the screen.
            setInitialPrefetchItemCount(3)
            setSpanCount(3)
        }
        // One adapter per holder, created at construction with the click callback. Binds only swap
        // its list.
        binding.recyclerView.adapter = designationAdapter
    }

    /**
     * Binds the designation list to the adapter.
     *
     * @param item The item containing a list of designations to display.
     */
    fun bind(item: DetailItems.Designations) {
        // Each bind replaces the whole designation list shown in this row.
        designationAdapter.submitList(item.designations)
    }
}
