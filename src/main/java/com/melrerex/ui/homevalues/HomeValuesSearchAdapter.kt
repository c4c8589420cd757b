/*
 * Renders HomeValueSource items in a RecyclerView, with one layout for the current-location entry
 * and another for home-value entries that show address and location. Each item's cacheKey serves
 * as both its stable id and its identity in list diffing, while equality decides whether a matched
 * row is rebound. Clicks from either row type map the row's current adapter position back to its
 * item and pass it to the listener given at construction.
 */
package com.melrerex.ui.homevalues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.RelativeImageBinding
import app.ui.binding.ThreeTextBinding

class HomeValuesSearchAdapter(
    private val listener: OnItemClickListener,
) : ListAdapter<HomeValueSource, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    interface OnItemClickListener {
        fun onItemClick(item: HomeValueSource)
    }

    init {
        // Stable ids come from cacheKey, so RecyclerView keeps views tied to keys across list
        // updates; keys need to be distinct within one list.
        setHasStableIds(true)
        // Saved scroll state is held back until the list is non-empty, so a list submitted after
        // recreation can still receive its restored position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = getItem(position).cacheKey

    /**
     * The when has no else branch, so it must cover every HomeValueSource subtype; a new subtype
     * needs a view type here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HomeValueSource.CurrentLocation -> VIEW_TYPE_HEADER
            is HomeValueSource.HomeValue2 -> VIEW_TYPE_HOME_VALUE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                RelativeImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_HOME_VALUE -> HomeValueViewHolder(
                ThreeTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * The header row has nothing to bind, and the home-value row reads its own item from the
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is HomeValueViewHolder -> holder.bind(position)
        }
    }

    inner class HeaderViewHolder(
        binding: RelativeImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder rather than on each bind, so the item is looked
         * up at click time instead of being captured.
         */
        init {
            binding.root.setOnClickListener { handleClick(this@HomeValuesSearchAdapter, it) }
        }

        fun bind() {
            // No binding necessary
        }

        private fun handleClick(adapter: HomeValuesSearchAdapter, view: View) {
            // When no adapter position is available, the click is dropped rather than reading an
            // item that may be stale.
            val item = adapterPositionOrNull()?.let { adapter.getItem(it) } ?: return
            adapter.listener.onItemClick(item)
        }
    }

    inner class HomeValueViewHolder(
        private val binding: ThreeTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleClick(this@HomeValuesSearchAdapter, it) }
            binding.badge.setVisible(false)
        }

        fun bind(position: Int) {
            // The cast holds because getItemViewType maps only HomeValue2 to the view type that
            // creates this holder.
            val item = getItem(position) as HomeValueSource.HomeValue2

            binding.firstText.setText(item.address)
            binding.thirdText.setText(item.location)
        }

        private fun handleClick(adapter: HomeValuesSearchAdapter, view: View) {
            val item = adapterPositionOrNull()?.let { adapter.getItem(it) } ?: return
            adapter.listener.onItemClick(item)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_HOME_VALUE = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeValueSource>() {
            override fun areItemsTheSame(oldItem: HomeValueSource, newItem: HomeValueSource): Boolean =
                oldItem.cacheKey == newItem.cacheKey

            // Rows with equal cacheKey are rebound only when equals reports a difference.
            override fun areContentsTheSame(oldItem: HomeValueSource, newItem: HomeValueSource): Boolean =
                oldItem == newItem
        }
    }
}
