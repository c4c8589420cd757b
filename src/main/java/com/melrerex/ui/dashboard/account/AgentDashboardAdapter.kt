/*
 * Renders an account dashboard of four item kinds (hero banner, options section, header, stats)
 * from a diffed list, and forwards every tap to one optional AgentDashboardActions listener.
 * getItemViewType picks a view type from each item's subtype, and onCreateViewHolder inflates the
 * matching binding. Each holder's bind reads its item back by position and casts it. Click
 * listeners and fixed labels are set once when a holder is created, so bind only updates data. All
 * nested option lists draw rows from one view pool owned by the adapter.
 */
package com.melrerex.ui.dashboard.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.ButtonFrameBinding
import app.ui.binding.SectionListBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TabScrollBinding
import com.melrerex.androidapp.R

class AgentDashboardAdapter(
    private val listener: AgentDashboardActions? = null
) : ListAdapter<AccountAdapterItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private const val VIEW_TYPE_HERO_BANNER = 1
        private const val VIEW_TYPE_OPTIONS = 2
        private const val VIEW_TYPE_HEADER = 3
        private const val VIEW_TYPE_STATS = 4

        private val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Shared by every OptionsSectionViewHolder, so rows that scroll out of one nested list can be
     * reused by another instead of each list keeping its own.
     */
    private val pool = RecyclerView.RecycledViewPool()

    init {
        // Item ids come from stableId, the same key the diff callback matches on, so two items
        // with equal stableId in one list would be treated as one row.
        setHasStableIds(true)
        // Holds back a saved scroll position until a non-empty list is submitted, since restoring
        // into an empty list would lose it.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    interface AgentDashboardActions {
        fun onHeroPrimaryClick()
        fun onHeroSecondaryClick()

        fun onFavoritesClick()
        fun onRecentlyVisitedClick()
        fun onSavedSearchesClick()
        fun onRecommendationsClick()

        fun onOptionSelected(option: LinkMopItem)
    }

    /**
     * Needed once stable ids are on, because RecyclerView's default getItemId returns NO_ID.
     */
    override fun getItemId(position: Int): Long = getItem(position).stableId

    /**
     * The when has no else branch, so adding an item subtype makes this fail to compile until it
     * gets its own view type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AccountAdapterItem.HeroBanner -> VIEW_TYPE_HERO_BANNER
        is AccountAdapterItem.OptionsSection -> VIEW_TYPE_OPTIONS
        is AccountAdapterItem.Header -> VIEW_TYPE_HEADER
        is AccountAdapterItem.Stats -> VIEW_TYPE_STATS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, not by view type; each bind looks up its own item and
        // casts it to the subtype its view type implies.
        when (holder) {
            is HeroBannerViewHolder -> holder.bind(position)
            is OptionsSectionViewHolder -> holder.bind(position)
            is HeaderViewHolder -> holder.bind(position)
            is StatsViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type that getItemViewType does not return reaches the else branch and throws.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                SingleTextBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_HERO_BANNER -> HeroBannerViewHolder(
                ButtonFrameBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_OPTIONS -> OptionsSectionViewHolder(
                SectionListBinding.inflate(inflater, parent, false),
            )
            VIEW_TYPE_STATS -> StatsViewHolder(
                TabScrollBinding.inflate(inflater, parent, false)
            )

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class HeaderViewHolder(
        private val binding: SingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val header = getItem(position) as AccountAdapterItem.Header
            binding.messageText.setText(header.resId)
        }
    }

    inner class HeroBannerViewHolder(
        private val binding: ButtonFrameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Wired once per holder and resolved through the adapter's listener at click time, so
            // the listeners stay valid when the holder is rebound to another position.
            binding.container.setOnClickListener(::onHeroPrimaryClick)
            binding.matrixButton.setOnClickListener(::onHeroSecondaryClick)
        }

        private fun onHeroPrimaryClick(view: View) {
            listener?.onHeroPrimaryClick()
        }

        private fun onHeroSecondaryClick(view: View) {
            listener?.onHeroSecondaryClick()
        }

        fun bind(position: Int) {
            val item = getItem(position) as AccountAdapterItem.HeroBanner
            // The secondary button is the only part that depends on the item; each bind shows or
            // hides it from matrixEnabled.
            ViewUtils.setVisible(binding.matrixButton, item.matrixEnabled)
        }
    }

    inner class OptionsSectionViewHolder(
        private val binding: SectionListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val recyclerView = binding.recyclerView
        /**
         * Each section holder keeps one inner adapter for its whole life, and rebinding only swaps
         * the list it shows.
         */
        private val optionsAdapter = LinkMopAdapter { option ->
            listener?.onOptionSelected(option)
        }

        init {
            // Keeps the inner list out of nested scrolling with the outer dashboard list.
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setRecycledViewPool(pool)
            recyclerView.setAdapter(optionsAdapter)
        }

        fun bind(position: Int) {
            getItem(position).let { item ->
                item as AccountAdapterItem.OptionsSection
                binding.titleText.setText(item.resId)
                // submitList diffs against the options this holder showed last, which may belong
                // to a different section after recycling.
                optionsAdapter.submitList(item.options)
            }
        }
    }

    inner class StatsViewHolder(
        private val binding: TabScrollBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Tabs map to stats as tabOne favorites, tabTwo recently visited, tabThree
            // recommendations and tabFour saved searches; bind must write each count to the same
            // tab.
            binding.tabTwo.let {
                it.titleView.setText(R.string.recentlyVisited)
                it.subtitleView.setBackgroundResource(R.drawable.bgRecentlyVisited)
                it.root.setOnClickListener(::onRecentlyVisitedClick)
            }
            binding.tabOne.let {
                it.titleView.setText(R.string.favorites)
                it.subtitleView.setBackgroundResource(R.drawable.bgFavorites)
                it.root.setOnClickListener(::onFavoritesClick)
            }
            binding.tabFour.let {
                it.titleView.setText(R.string.savedSearches)
                it.subtitleView.setBackgroundResource(R.drawable.bgSavedSearches)
                it.root.setOnClickListener(::onSavedSearchesClick)
            }
            binding.tabThree.let {
                it.titleView.setText(R.string.recommendations)
                it.subtitleView.setBackgroundResource(R.drawable.bgRecommendations)
                it.root.setOnClickListener(::onRecommendationsClick)
            }
        }

        private fun onFavoritesClick(view: View) {
            listener?.onFavoritesClick()
        }

        private fun onRecentlyVisitedClick(view: View) {
            listener?.onRecentlyVisitedClick()
        }

        private fun onSavedSearchesClick(view: View) {
            listener?.onSavedSearchesClick()
        }

        private fun onRecommendationsClick(view: View) {
            listener?.onRecommendationsClick()
        }

        // Counts above 999 are shown capped as "999+".
        private fun formatCount(count: Int): String = when {
            // For example, 1000 or 12345 give "999+", 999 gives "999", and negative values print
            // unchanged.
            count > 999 -> "999+"
            else -> count.toString()
        }

        fun bind(position: Int) {
            val item = getItem(position) as AccountAdapterItem.Stats
            item.consumerStats.let { stats ->
                binding.tabTwo.subtitleView.text = formatCount(stats.totalRecentlyVisited)
                binding.tabOne.subtitleView.text = formatCount(stats.totalFavorites)
                binding.tabFour.subtitleView.text = formatCount(stats.totalSavedSearches)
                binding.tabThree.subtitleView.text = formatCount(stats.totalRecommendations)
            }
            // The recommendations tab is hidden unless the user is connected, though its count is
            // still written above.
            ViewUtils.setVisible(binding.tabThree.root, item.isUserConnected)
        }
    }

    /**
     * Matches rows by stableId and redraws a row only when its old and new items are not equal by
     * equals.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<AccountAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: AccountAdapterItem,
            newItem: AccountAdapterItem
        ): Boolean = oldItem.stableId == newItem.stableId

        override fun areContentsTheSame(
            oldItem: AccountAdapterItem,
            newItem: AccountAdapterItem
        ): Boolean = oldItem == newItem
    }
}
