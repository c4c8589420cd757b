/*
 * Shows a flat list of category headings and calculator links in a RecyclerView, and passes taps
 * on link rows to onLinkClick. Each submitted list is diffed with DIFF_CALLBACK, which uses itemId
 * for identity; the same itemId also serves as the stable id. getItemViewType maps each sealed
 * subtype to a view type, onCreateViewHolder inflates the matching binding, and each holder reads
 * its item back from the current list by position when bound.
 */
package com.melrerex.ui.mls.financialcalculators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsAdapterItem.Category
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsAdapterItem.Link
import app.ui.binding.LinearViewTextBinding
import app.ui.binding.ThumbnailBinding

class FinancialCalculatorsAdapter(
    val onLinkClick: (Link) -> Unit,
) : ListAdapter<FinancialCalculatorsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // setHasStableIds may only be called while the adapter has no observers, which is why it
        // runs in init before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.itemId
    }

    override fun getItemViewType(position: Int): Int {
        // Because the when returns a value over a sealed class, a new subtype will not compile
        // until it is given a view type here.
        return when (getItem(position)) {
            is Category -> TYPE_CATEGORY
            is Link -> TYPE_LINK
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(position)
            is LinkViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CATEGORY -> {
                // Passing false lets RecyclerView add the view itself, while parent still supplies
                // the layout params.
                val binding = LinearViewTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                CategoryViewHolder(binding)
            }
            TYPE_LINK -> {
                val binding = ThumbnailBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                LinkViewHolder(binding)
            }
            else -> throw RuntimeException("Item type not supported.")
        }
    }

    inner class CategoryViewHolder(
        private val binding: LinearViewTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val category = getItem(position) as Category

            // Only headings after the first row get a divider, so the heading at position 0 has
            // none.
            ViewUtils.setVisible(binding.divider, position > 0)
            binding.text.text = category.name
        }
    }

    inner class LinkViewHolder(
        private val binding: ThumbnailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder but looks up the position at click time, because
            // a recycled holder shows different items over its life.
            binding.root.setOnClickListener {
                // If no position comes back, or the item there is not a Link, the click is
                // dropped.
                val link = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it.toInt()) as? Link } ?: return@setOnClickListener

                onLinkClick(link)
            }
        }

        fun bind(position: Int) {
            val link = getItem(position) as Link

            binding.captionText.text = link.name

            // For the list [Category A, Link 1, Link 2, Category B, Link 3], Link 1 shows its
            // divider, Link 2 hides it because a Category follows, and Link 3 shows it because it
            // is the last row.
            if (position < itemCount - 1) {
                // hide separator for last link
                val next = getItem(position + 1) as? Link
                ViewUtils.setVisible(binding.dividerView, next != null)
            } else {
                // force separator
                ViewUtils.setVisible(binding.dividerView, true)
            }
        }
    }

    companion object {
        private const val TYPE_CATEGORY = 1
        private const val TYPE_LINK = 2

        /**
         * A renamed link gets a new itemId, so it is treated as a remove plus an insert. A link
         * whose url alone changed keeps its id and is treated as a content change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FinancialCalculatorsAdapterItem>() {

            override fun areItemsTheSame(
                oldItem: FinancialCalculatorsAdapterItem,
                newItem: FinancialCalculatorsAdapterItem,
            ): Boolean = oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(
                oldItem: FinancialCalculatorsAdapterItem,
                newItem: FinancialCalculatorsAdapterItem,
            ): Boolean = oldItem == newItem
        }
    }
}
