/*
 * Displays search history as a flat list in which date header rows precede their entries, and each
 * entry shows its time and one detail row per filter. The adapter is given whole lists of
 * HistoryRow, diffs them by stableId and equality, and passes the SearchHistory of a tapped entry
 * to onItemClick.
 */
package com.melrerex.ui.dashboard.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.CardListBinding
import app.ui.binding.TextOnlyBinding2
import com.melrerex.API.models.SearchHistory
import com.melrerex.Utils.DetailRowHelper
import com.melrerex.adapterPositionOrNull
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class SearchHistoryAdapter(
    val onItemClick: (SearchHistory) -> Unit
) : ListAdapter<HistoryRow, ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids come from each row's stableId, the same key the diff callback uses to match
        // rows. PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until a
        // non-empty list has arrived.
        setHasStableIds(true)
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId()

    /**
     * The when has no else branch, so Header and Item must cover every kind of HistoryRow; each
     * maps to its own holder type.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HistoryRow.Header -> VIEW_TYPE_HEADER
            is HistoryRow.Item -> VIEW_TYPE_ITEM
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is ItemViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(TextOnlyBinding2.inflate(inflater, parent, false))
            VIEW_TYPE_ITEM -> ItemViewHolder(CardListBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class HeaderViewHolder(private val binding: TextOnlyBinding2) : ViewHolder(binding.root) {

        /**
         * Day and month names are in US English, as a short weekday, a short month and a two-digit
         * day.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.US)

        fun bind(position: Int) {
            (getItem(position) as HistoryRow.Header).let {
                binding.root.text = it.date.format(dateFormatter)
            }
        }
    }

    inner class ItemViewHolder(private val binding: CardListBinding) : ViewHolder(binding.root) {

        /**
         * A 12-hour clock with an AM/PM marker, in US English.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        init {
            itemView.setOnClickListener { onItemClicked() }
        }

        /**
         * The position is looked up at click time rather than bind time, because rows can move
         * after binding; a holder no longer in the adapter gives null, and the click is ignored.
         */
        private fun onItemClicked() {
            (adapterPositionOrNull()?.let { getItem(it) } as? HistoryRow.Item)?.let {
                onItemClick(it.searchHistory)
            }
        }

        fun bind(position: Int) {
            (getItem(position) as HistoryRow.Item).let { item ->
                binding.labelView.text = item.time.format(timeFormatter)
                binding.contentLayout.run {
                    // Holders are reused, so the old detail rows are cleared before this entry's
                    // rows are added; otherwise they would pile up.
                    removeAllViews()
                    DetailRowHelper.addRows(binding.root.context, this, item.filtersDisplayItems)
                }
            }
        }
    }

    private class SearchHistoryDiffCallback : DiffUtil.ItemCallback<HistoryRow>() {
        /**
         * Rows match by stableId and are redrawn only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: HistoryRow, newItem: HistoryRow): Boolean = oldItem.stableId() == newItem.stableId()
        override fun areContentsTheSame(oldItem: HistoryRow, newItem: HistoryRow): Boolean = oldItem == newItem
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2

        private val DIFF_CALLBACK = SearchHistoryDiffCallback()
    }
}
