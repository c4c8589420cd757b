/*
 * Builds one RecyclerView list that mixes listing rows, option section headers and horizontal
 * option rows from MultiSelectItem values. getItemViewType maps each subtype to a view type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the
 * position to the holder, which casts the item back to its subtype. Listing taps go straight to
 * the MultiSelectListener, while option taps reach the same listener through a nested
 * OptionsAdapter owned by each options row holder. Each item's key serves both as its stable id
 * and as its identity when diffing.
 */
package com.melrerex.ui.multiselect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import app.ui.binding.ItemPairBinding
import app.ui.binding.RecyclerBinding3
import app.ui.binding.TextBinding2
import com.melrerex.androidapp.R

class MultiSelectItemAdapter(
    val context: Context,
    val listener: MultiSelectListener,
) : ListAdapter<MultiSelectItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var inflater = LayoutInflater.from(context)

    init {
        // Stable ids come from getItemId, so each key must be unique within the list;
        // DIFF_CALLBACK uses the same key to match items.
        setHasStableIds(true)
        // Saved scroll state is held back until the list has items, so a restore is not spent on
        // an empty first layout.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).key

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is MultiSelectItem.Listing -> TYPE_LISTING
            is MultiSelectItem.OptionsHeader -> TYPE_SECTION
            is MultiSelectItem.OptionsRow -> TYPE_OPTIONS
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Section headers bind nothing per item; their content comes only from the inflated
        // layout.
        when (holder) {
            is ListingItemViewHolder -> holder.bind(position)
            is SectionViewHolder -> {}
            is OptionsRowViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the three constants throws.
        return when (viewType) {
            TYPE_LISTING -> {
                val binding = ItemPairBinding.inflate(inflater, parent, false)
                ListingItemViewHolder(binding)
            }
            TYPE_SECTION -> {
                val binding = TextBinding2.inflate(inflater, parent, false)
                SectionViewHolder(binding)
            }
            TYPE_OPTIONS -> {
                val binding = RecyclerBinding3.inflate(inflater, parent, false)
                OptionsRowViewHolder(binding)
            }
            else -> throw RuntimeException("Item type not supported.")
        }
    }

    inner class SectionViewHolder(binding: TextBinding2) : RecyclerView.ViewHolder(binding.root)

    inner class OptionsRowViewHolder(binding: RecyclerBinding3) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each options row holder keeps its own nested adapter, created once here and given a new
         * list on every bind.
         */
        private var adapter: OptionsAdapter

        init {
            // The inner list stays out of nested scrolling, and its size is treated as fixed when
            // its content changes; the layout manager must already be a LinearLayoutManager or the
            // cast throws.
            with(binding.recyclerView) {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)

                // Horizontal row of options; prefetch the first few.
                (layoutManager as LinearLayoutManager).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                    initialPrefetchItemCount = 3
                }
            }

            adapter =
                OptionsAdapter(listener).also {
                    binding.recyclerView.adapter = it
                }
        }

        fun bind(position: Int) {
            // The cast holds because only OptionsRow items get the view type that creates this
            // holder; submitList diffs the new options against whatever list this recycled holder
            // showed before.
            val options = getItem(position) as MultiSelectItem.OptionsRow
            adapter.submitList(options.options)
        }
    }

    inner class ListingItemViewHolder(private val binding: ItemPairBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A tap is ignored when there is no position or the item there is not a Listing.
                val item = adapterPositionOrNull()?.let { getItem(it) } as? MultiSelectItem.Listing
                    ?: return@setOnClickListener
                listener.onListingSelected(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as MultiSelectItem.Listing
            with(item.listing) {
                binding.leadingIcon.load(photo) {
                    placeholder(R.drawable.listingPhotoPlaceholder)
                    error(R.drawable.listingPhotoPlaceholder)
                    fallback(R.drawable.listingPhotoPlaceholder)
                }

                binding.titleText.text = address
                // formattedPrice and sqFt are passed as format arguments to the
                // listingPriceAndSize string.
                binding.valueText.text = context.getString(R.string.listingPriceAndSize, formattedPrice, sqFt)
            }

            binding.trailingIcon.setImageResource(
                when (item.selected) {
                    true -> R.drawable.selectedCheck
                    else -> R.drawable.unselectedCheck
                },
            )
        }
    }

    companion object {
        private const val TYPE_LISTING = 1
        private const val TYPE_SECTION = 2
        private const val TYPE_OPTIONS = 3

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<MultiSelectItem>() {
                override fun areContentsTheSame(
                    oldItem: MultiSelectItem,
                    newItem: MultiSelectItem,
                ) = oldItem == newItem

                override fun areItemsTheSame(
                    oldItem: MultiSelectItem,
                    newItem: MultiSelectItem,
                ) = oldItem.key == newItem.key
            }
    }
}
