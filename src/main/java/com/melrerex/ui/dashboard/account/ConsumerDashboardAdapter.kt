/*
 * Shows a list of AccountItem values in a RecyclerView, giving each of the three item subtypes its
 * own view type and view holder. ListAdapter compares submitted lists with DIFF_CALLBACK, which
 * matches items by stableId; the same value is returned as the RecyclerView item id. The stats
 * holder sets its four tabs' labels, backgrounds and click handlers once when it is created. Its
 * clicks go to the optional Listener, and each bind only refreshes the counts and one tab's
 * visibility. The two header holders fill one text view from a string resource, and the formatted
 * one inserts the item's value into it.
 */
package com.melrerex.ui.dashboard.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.setVisible
import app.ui.binding.SingleTextBinding
import app.ui.binding.TabScrollBinding
import com.melrerex.androidapp.R

class ConsumerDashboardAdapter(
    private val listener: Listener? = null
) : ListAdapter<AccountItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * One callback per stats tab. When the adapter is built without a listener, taps on the tabs
     * do nothing.
     */
    interface Listener {
        fun onRecentlyVisitedClick()
        fun onSavedSearchesClick()
        fun onFavoritesClick()
        fun onRecommendationsClick()
    }

    init {
        // With stable ids, RecyclerView matches views across updates by getItemId, so stableId
        // must be unique within each submitted list.
        setHasStableIds(true)
        // Scroll state is not restored until the adapter has at least one item, so state restored
        // before the first list arrives is not spent on an empty adapter.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    override fun getItemViewType(position: Int): Int {
        // This `when` has no else branch, so adding an AccountItem subtype will not compile until
        // it is mapped to a view type here.
        return when (getItem(position)) {
            is AccountItem.Header -> VIEW_TYPE_HEADER
            is AccountItem.FormattedHeader -> VIEW_TYPE_FORMATTED_HEADER
            is AccountItem.Stats -> VIEW_TYPE_STATS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen from getItemViewType for this position, so the cast inside
        // each bind matches the item's subtype.
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is FormattedHeaderViewHolder -> holder.bind(position)
            is StatsViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType only comes from getItemViewType, so only the three constants arrive here; any
        // other value throws.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // attachToParent is false because RecyclerView attaches the view itself.
                val binding = SingleTextBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_FORMATTED_HEADER -> {
                val binding = SingleTextBinding.inflate(inflater, parent, false)
                FormattedHeaderViewHolder(binding)
            }
            VIEW_TYPE_STATS -> {
                val binding = TabScrollBinding.inflate(inflater, parent, false)
                StatsViewHolder(binding)
            }
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class StatsViewHolder(private val binding: TabScrollBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs once per holder, not once per bind. Each click lambda reads listener when the
         * tab is tapped. Tab mapping: tabOne is favorites, tabTwo recently visited, tabThree
         * recommendations and tabFour saved searches.
         */
        init {
            binding.tabTwo.titleView.setText(R.string.recentlyVisitedLabel)
            binding.tabTwo.subtitleView.setBackgroundResource(R.drawable.recentlyVisitedBackground)
            binding.tabTwo.root.setOnClickListener { listener?.onRecentlyVisitedClick() }

            binding.tabOne.titleView.setText(R.string.favoritesLabel)
            binding.tabOne.subtitleView.setBackgroundResource(R.drawable.favoritesBackground)
            binding.tabOne.root.setOnClickListener { listener?.onFavoritesClick() }

            binding.tabFour.titleView.setText(R.string.savedSearchesLabel)
            binding.tabFour.subtitleView.setBackgroundResource(R.drawable.savedSearchesBackground)
            binding.tabFour.root.setOnClickListener { listener?.onSavedSearchesClick() }

            binding.tabThree.titleView.setText(R.string.recommendationsLabel)
            binding.tabThree.subtitleView.setBackgroundResource(R.drawable.recommendationsBackground)
            binding.tabThree.root.setOnClickListener { listener?.onRecommendationsClick() }
        }

        /**
         * Caps the shown number, e.g. 1000 gives "999+" and 999 gives "999"; values below 1000,
         * negatives included, are shown as they are.
         */
        private fun formatCount(count: Int): String {
            return if (count > 999) "999+" else count.toString()
        }

        fun bind(position: Int) {
            // The view type guarantees that this position holds a Stats item.
            val item = getItem(position) as AccountItem.Stats
            val stats = item.consumerStats

            binding.tabTwo.subtitleView.text = formatCount(stats.totalRecentlyVisited)
            binding.tabOne.subtitleView.text = formatCount(stats.totalFavorites)
            binding.tabFour.subtitleView.text = formatCount(stats.totalSavedSearches)
            binding.tabThree.subtitleView.text = formatCount(stats.totalRecommendations)

            // Holders are recycled between items, so this visibility is set again on every bind
            // from that item's isUserConnected.
            binding.tabThree.root.setVisible(item.isUserConnected)
        }

    }

    inner class HeaderViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as AccountItem.Header
            // item.resId is used as a string resource id.
            binding.messageText.setText(item.resId)
        }

    }

    inner class FormattedHeaderViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as AccountItem.FormattedHeader
            // item.value fills the format placeholder of the string resource item.resId.
            binding.messageText.text = binding.root.resources.getString(item.resId, item.value)
        }

    }

    companion object {
        /**
         * Items count as the same when their stableId matches, and as unchanged when they are
         * equal, so only items that are not equal get rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccountItem>() {
            override fun areItemsTheSame(
                oldItem: AccountItem,
                newItem: AccountItem
            ): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(
                oldItem: AccountItem,
                newItem: AccountItem
            ): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * These values only need to be distinct, because they are only compared between
         * getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FORMATTED_HEADER = 2
        private const val VIEW_TYPE_STATS = 3
    }

}
