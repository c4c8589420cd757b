/*
 * Shows high-rise search results in a RecyclerView, where each entry is either a building card or
 * a loading row. Entries are diffed by stableId, which is also the RecyclerView item id, so rows
 * keep their identity across list updates. getItemViewType maps each entry's subclass to a view
 * type, and onCreateViewHolder builds the matching holder. A card's tap looks up its current entry
 * and passes the HighRiseResult to the optional listener.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.HighRiseResult
import com.melrerex.ViewUtils
import com.melrerex.ui.findapro.results.ResultsAdapter
import com.melrerex.androidapp.databinding.DetailCardBinding
import com.melrerex.androidapp.databinding.LoadingBinding
import com.melrerex.androidapp.R

class HighRisesResultAdapter(private val listener: OnResultClickListener? = null) :
    ListAdapter<HighRisesResultItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_LOADING = 2

        /**
         * Identity is stableId alone, so an entry whose fields change but whose id stays the same
         * is rebound in place rather than removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HighRisesResultItem>() {
            override fun areItemsTheSame(
                oldItem: HighRisesResultItem, newItem: HighRisesResultItem
            ) = oldItem.stableId == newItem.stableId

            override fun areContentsTheSame(
                oldItem: HighRisesResultItem, newItem: HighRisesResultItem
            ) = oldItem == newItem

        }
    }

    init {
        // This is set in init because it must be set before the adapter is attached. It relies on
        // getItemId returning distinct ids.
        setHasStableIds(true)
        // Saved scroll state is restored only once the list has entries, so the restore is not
        // spent on an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId

    /**
     * With no else branch, this when must cover every subclass of HighRisesResultItem, so adding a
     * subclass forces a change here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HighRisesResultItem.Item -> VIEW_TYPE_ITEM
        is HighRisesResultItem.LoadingIndicator -> VIEW_TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(position)
            is ResultsAdapter.LoadingViewHolder -> { /* no-op */ }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ITEM -> ItemViewHolder(DetailCardBinding.inflate(inflater, parent, false))

            VIEW_TYPE_LOADING -> LoadingViewHolder(LoadingBinding.inflate(inflater, parent, false))

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    interface OnResultClickListener {
        fun onResultClick(result: HighRiseResult)
    }

    inner class ItemViewHolder(val binding: DetailCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onItemClick(this, this@HighRisesResultAdapter, it)
            }
        }

        private fun onItemClick(
            holder: ItemViewHolder, adapter: HighRisesResultAdapter, view: View
        ) {
            // The position is read at tap time rather than captured at bind, so it follows list
            // changes. When no position is available, the tap is dropped.
            val item = ViewUtils.adapterPositionOrNull(holder)?.let(adapter::getItem) ?: return
            adapter.listener?.onResultClick((item as HighRisesResultItem.Item).highRiseResult)
        }

        fun bind(position: Int) {
            // The cast holds because only positions typed VIEW_TYPE_ITEM get an ItemViewHolder.
            val item = getItem(position) as HighRisesResultItem.Item

            val highRise = item.highRiseResult
            val resources = this.binding.root.resources


            binding.captionText.text = highRise.name
            binding.titleText.text = highRise.address
            binding.subtitleText.text = highRise.description
            ViewUtils.setVisible(binding.subtitleText,
                                 !highRise.description.isNullOrEmpty())

            // Each figure is added only when it is positive. For example, floors 30 and yearBuilt
            // 1999 with zero units and zero penthouses yields two strings joined by the
            // bullet_point separator.
            val values = ArrayList<String>()

            if (highRise.floors > 0) {
                resources.getString(R.string.highrise_results_details_floors,
                                    highRise.floors).let(values::add)
            }

            if (highRise.units > 0) {
                resources.getString(R.string.highrise_results_details_units,
                                    highRise.units).let(values::add)
            }

            if (highRise.pentHouses > 0) {
                resources.getString(R.string.highrise_results_details_penthouses,
                                    highRise.pentHouses).let(values::add)
            }

            if (highRise.yearBuilt > 0) {
                resources.getString(R.string.highrise_results_details_yearBuilt,
                                    highRise.yearBuilt).let(values::add)
            }

            // The view is hidden when no figure is positive, so a recycled card does not show its
            // previous text.
            if (values.isEmpty()) {
                ViewUtils.setVisible(binding.valueText, false)
            } else {
                binding.valueText.text =
                    values.joinToString(resources.getString(R.string.bullet_point))
                ViewUtils.setVisible(binding.valueText, true)
            }


            val iconImage = binding.iconImage
            // Coil shows the building icon while loading, on failure, and when photo is null.
            iconImage.load(highRise.photo) {
                placeholder(R.drawable.building_24)
                error(R.drawable.building_24)
                fallback(R.drawable.building_24)
            }
        }
    }

    class LoadingViewHolder(binding: LoadingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
