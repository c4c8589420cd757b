/*
 * Shows quick search results in a RecyclerView and picks one of five row layouts for each
 * QuickSearchItem subtype. getItemViewType maps each item to a type constant. onCreateViewHolder
 * inflates the matching binding and hands the holder a position callback. onBindViewHolder then
 * fills only the rows that show item data. Each callback looks up the item again with
 * getItem(position), so the listener gets the entry currently at that position.
 */
package com.melrerex.ui.dashboard.search.quick_search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintBarrierBinding
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.RelativeImageBinding
import app.ui.binding.StatsBinding
import app.ui.binding.ThreeTextBinding
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem

class QuickSearchAdapter(private val listener: QuickSearchListener) :
    ListAdapter<QuickSearchItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only City, Street and ZipCode rows report toggles; every other row type reports a selection.
     */
    interface QuickSearchListener {
        fun onItemToggled(item: QuickSearchItem, activated: Boolean)
        fun onItemSelected(item: QuickSearchItem)
    }

    init {
        // Stable ids come from each item's key, so keys must be unique within a submitted list;
        // the same key also decides areItemsTheSame.
        setHasStableIds(true)
        // RecyclerView waits to restore saved scroll state until the adapter holds at least one
        // item, so a list submitted later still gets its position back.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).key

    /**
     * The when has no else branch, so it must name every QuickSearchItem subtype; City, Street and
     * ZipCode share one layout.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is QuickSearchItem.MultiSelect -> TYPE_HEADER
        is QuickSearchItem.CurrentLocation -> TYPE_SUBHEADER
        is QuickSearchItem.AListing -> TYPE_LISTING
        is QuickSearchItem.HomeValue -> TYPE_HOME_VALUE
        is QuickSearchItem.City, is QuickSearchItem.Street, is QuickSearchItem.ZipCode -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                // The lambda turns the position passed by the holder into the item at that
                // position at the moment it is called.
                PlainItemViewHolder(ImageOnlyBinding.inflate(inflater, parent, false)) { position ->
                    listener.onItemSelected(getItem(position))
                }
            }
            TYPE_SUBHEADER -> {
                ItemClickViewHolder(
                    RelativeImageBinding.inflate(inflater, parent, false)
                ) { position ->
                    listener.onItemSelected(getItem(position))
                }
            }
            TYPE_LISTING -> {
                ListingViewHolder(
                    ConstraintBarrierBinding.inflate(inflater, parent, false)
                ) { position ->
                    listener.onItemSelected(getItem(position))
                }
            }
            TYPE_HOME_VALUE -> {
                HomeValueViewHolder(
                    ThreeTextBinding.inflate(inflater, parent, false)
                ) { position ->
                    listener.onItemSelected(getItem(position))
                }
            }
            // This is the only row type that reports an activated state instead of a selection.
            TYPE_ITEM -> SearchItemViewHolder(StatsBinding.inflateAttached(inflater, parent, false)) { position, activated ->
                listener.onItemToggled(getItem(position), activated)
            }
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * The casts hold because each holder class is only created for the view type its item maps to;
     * PlainItemViewHolder and ItemClickViewHolder receive no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlainItemViewHolder -> {}
            is ItemClickViewHolder -> {}
            is ListingViewHolder -> holder.bind(getItem(position) as QuickSearchItem.AListing)
            is HomeValueViewHolder -> holder.bind(getItem(position) as QuickSearchItem.HomeValue)
            is SearchItemViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Rows match by key, and a matched row is rebound only when equals reports a change.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<QuickSearchItem>() {
        override fun areItemsTheSame(
            oldItem: QuickSearchItem,
            newItem: QuickSearchItem
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: QuickSearchItem,
            newItem: QuickSearchItem
        ): Boolean = oldItem == newItem
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback()
        /**
         * The values only need to be distinct; the throwing branch in onCreateViewHolder rejects
         * any other type.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_SUBHEADER = 2
        private const val TYPE_LISTING = 3
        private const val TYPE_HOME_VALUE = 4
        private const val TYPE_ITEM = 5
    }
}
