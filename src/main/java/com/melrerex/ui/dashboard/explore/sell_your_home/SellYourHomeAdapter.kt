/*
 * Shows a list of HomeValue2 entries as single text rows, each showing the entry's address, and
 * passes a tapped row's entry to the OnItemClickListener given to the constructor. ListAdapter
 * works out list changes with the companion's diff callback. Each ViewHolder looks up its item
 * from the adapter position, both when binding and when clicked, and keeps no reference to the
 * item itself.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.TextBinding
import com.melrerex.ui.homevalues.HomeValueSource.HomeValue2

class SellYourHomeAdapter(
    private val listener: OnItemClickListener,
) : ListAdapter<HomeValue2, SellYourHomeAdapter.ViewHolder>(diffCallback) {

    /**
     * The row id is taken from the item's valueId.
     */
    override fun getItemId(position: Int) = getItem(position).valueId.toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        binding = TextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    inner class ViewHolder(
        private val binding: TextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click listener is set once, when the holder is created, and not again on each
            // bind, so onClick has to find the item from the holder's position at the moment of
            // the click.
            binding.root.setOnClickListener { onClick() }
        }

        private fun onClick() {
            // If the position is null, there is no item to report and the click is
            // ignored.
            val item = this.bindingAdapterPositionOrNull?.let { getItem(it) } ?: return
            listener.onItemClick(item)
        }

        fun bind(position: Int) {
            val item = getItem(position)
            binding.text.text = item.address
        }
    }

    interface OnItemClickListener {

        /**
         * Receives the same HomeValue2 instance that the adapter holds at the clicked position.
         */
        fun onItemClick(item: HomeValue2)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<HomeValue2>() {

            override fun areItemsTheSame(oldItem: HomeValue2, newItem: HomeValue2) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: HomeValue2, newItem: HomeValue2) =
                oldItem.valueId == newItem.valueId
        }
    }
}
