/*
 * Shows a mixed list of high-rise, city and zip-code suggestions in a RecyclerView and passes taps
 * back through an optional listener. Each item's subtype picks a view type, and the view type
 * picks one of three holders. All three holders inflate the same two-line layout but fill it
 * differently. Each item's stableId serves as the RecyclerView item id and as the identity test in
 * the diff callback, so submitted lists update row by row. Holders read their item from the
 * adapter's current list by position and keep no copy of it.
 */
package com.melrerex.ui.dashboard.explore.high_rises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem.City
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem.HighRise
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem.ZipCode
import app.ui.binding.TwoTextBinding
import com.melrerex.androidapp.R

class HighRisesAdapter(
    private val onItemClickListener: OnItemClickListener? = null
) : ListAdapter<QueryHighRisesItem, RecyclerView.ViewHolder>(itemDiffCallback) {
    companion object {
        private const val TYPE_HIGH_RISE = 1
        private const val TYPE_CITY = 2
        private const val TYPE_ZIP_CODE = 3

        /**
         * The callback has no fields, so one shared instance serves every adapter.
         */
        private val itemDiffCallback = ItemDiffCallback()
    }

    init {
        // Stable ids let RecyclerView match views across list changes through getItemId, so
        // stableId must differ between the items of one list.
        setHasStableIds(true)
        // Saved scroll state is restored only once the adapter has items, so a list that arrives
        // later still gets its position back.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).stableId

    /**
     * This when covers every subtype of the sealed class, so a new subtype will not compile until
     * it is given a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HighRise -> TYPE_HIGH_RISE
        is City -> TYPE_CITY
        is ZipCode -> TYPE_ZIP_CODE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only getItemViewType produces these values; any other view type throws.
        return when (viewType) {
            TYPE_HIGH_RISE -> HighRiseViewHolder(
                TwoTextBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_CITY -> CityViewHolder(
                TwoTextBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_ZIP_CODE -> ZipCodeViewHolder(
                TwoTextBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides how to bind; a holder of any other class
        // is left unbound.
        when (holder) {
            is HighRiseViewHolder -> holder.bind(position)
            is CityViewHolder -> holder.bind(position)
            is ZipCodeViewHolder -> holder.bind(position)
        }
    }

    inner class HighRiseViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder rather than on each bind, so the position is
            // read at click time because the holder may have been rebound since.
            binding.root.setOnClickListener { view ->
                val position = bindingAdapterPositionOrNull ?: return@setOnClickListener
                // The raw sealed item is passed on, so the receiver must check which subtype it
                // got.
                val item = getItem(position)
                // Without a listener in the constructor, the tap does nothing.
                onItemClickListener?.onItemClick(item)
            }
        }

        fun bind(position: Int) {
            // The cast holds because this holder is created only for TYPE_HIGH_RISE, which
            // getItemViewType returns only for HighRise.
            val item = getItem(position) as HighRise
            binding.title.text = item.nameText
            binding.subtitle.text = item.addressText
        }
    }

    inner class CityViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view ->
                val position = bindingAdapterPositionOrNull ?: return@setOnClickListener
                val item = getItem(position)
                onItemClickListener?.onItemClick(item)
            }
        }

        fun bind(position: Int) {
            // The cast holds because this holder is created only for TYPE_CITY.
            val item = getItem(position) as City
            binding.title.text = item.displayName
            // The subtitle is a fixed label that marks the row as a city.
            binding.subtitle.setText(R.string.label_city)
        }
    }

    inner class ZipCodeViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view ->
                val position = bindingAdapterPositionOrNull ?: return@setOnClickListener
                val item = getItem(position)
                onItemClickListener?.onItemClick(item)
            }
        }

        fun bind(position: Int) {
            // The cast holds because this holder is created only for TYPE_ZIP_CODE.
            val item = getItem(position) as ZipCode
            binding.title.text = item.valueText
            binding.subtitle.setText(R.string.label_zip_code)
        }
    }

    /**
     * Receives the tapped item, of whatever subtype, and is supplied through the adapter
     * constructor.
     */
    interface OnItemClickListener {
        fun onItemClick(item: QueryHighRisesItem)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<QueryHighRisesItem>() {
        /**
         * Identity is the stableId alone, so a HighRise whose url changed keeps its row.
         */
        override fun areItemsTheSame(
            oldItem: QueryHighRisesItem,
            newItem: QueryHighRisesItem
        ): Boolean = oldItem.stableId == newItem.stableId

        /**
         * Full data-class equality, url included, decides whether a matched row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: QueryHighRisesItem,
            newItem: QueryHighRisesItem
        ): Boolean = oldItem == newItem
    }
}
