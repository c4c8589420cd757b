/*
 * Shows a list of ListingItem entries in a RecyclerView, with four view holders: a status filter
 * row, an asynchronously inflated listing card, an empty divider row shared by loading items, and
 * an ad slot. Taps on cards, overlays and filter buttons are forwarded to the optional
 * ListingListener and are dropped when it is null. Diffing matches items by stableId and compares
 * contents with equality. When an Item changes but its listing is equal, a payload is sent so only
 * action icons and selection state are rebound. Binds that arrive before a card finishes inflating
 * are skipped, and the inflation callback binds the holder's current position itself.
 */
package com.melrerex.ui.listings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.melrerex.API.models.Listing
import com.melrerex.Utils.dpToPx
import com.melrerex.adapterPositionOrNull
import com.melrerex.resolveColor
import com.melrerex.setVisible
import app.ui.binding.DividerBinding
import app.ui.binding.FrameContainerBinding
import app.ui.binding.FrameImagesBinding
import com.melrerex.androidapp.databinding.StatsRowBinding
import com.melrerex.androidapp.R

class ListingAdapter(
    private val context: Context,
    private val listener: ListingListener? = null,
    private val hasCid: Boolean = false,
    private val isForRecommendations: Boolean = false,
    private val isForNotInterested: Boolean = false,
) : ListAdapter<ListingItem, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    init {
        // Stable ids come from stableId, which also decides areItemsTheSame, so it must be unique
        // within a submitted list.
        setHasStableIds(true)
        // Scroll state is not restored until the adapter holds at least one item, so a list that
        // fills in after recreation keeps its position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId

    /**
     * LoadingItem shares the divider row layout. AdPlaceholder has no view type, so a
     * submitted list must never contain one or binding throws.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ListingItem.StatusFilters -> VIEW_TYPE_STATUS
        is ListingItem.Item -> VIEW_TYPE_ITEM
        is ListingItem.LoadingItem -> VIEW_TYPE_DIVIDER
        is ListingItem.AdPlaceholder -> throw RuntimeException("Item type unsupported.")
        is ListingItem.Ad -> VIEW_TYPE_AD
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_STATUS -> {
                StatusViewHolder(StatsRowBinding.inflate(inflater, parent, false))
            }
            // This layout does not hold the listing card; ListingViewHolder adds the card once
            // AsyncLayoutInflater finishes.
            VIEW_TYPE_ITEM -> ListingViewHolder(
                FrameImagesBinding.inflateAndAttach(inflater, parent, false)
            )
            VIEW_TYPE_DIVIDER -> {
                DividerViewHolder(FrameContainerBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_AD -> AdViewHolder(
                DividerBinding.inflate(inflater, parent, false)
            )
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each holder type matches one view type, so the casts inside the bind methods hold as
        // long as getItemViewType and onCreateViewHolder stay in step.
        when (holder) {
            is StatusViewHolder -> holder.bind(position)
            is ListingViewHolder -> holder.bindItem(position)
            is DividerViewHolder -> holder.bind(position)
            is AdViewHolder -> holder.bind(position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind, so only a listing card with payloads takes
        // the partial path; every other case falls back to the full bind.
        if (holder is ListingViewHolder && payloads.isNotEmpty()) {
            holder.bindPayload(position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface ListingListener {
        fun onItemClicked(
            holder: ListingViewHolder,
            position: Int,
            listing: Listing,
        ) {
        }

        fun onItemLongClicked(
            holder: ListingViewHolder,
            position: Int,
            listing: Listing,
        ): Boolean {
            // Returning false leaves the long click unconsumed.
            return false
        }

        fun onDateSelected(
            listing: Listing,
            position: Int,
            date: String,
        ) {
        }

        fun onStatusFilterChanged(listingStatusFilterOption: ListingStatusGroup) {
        }

        fun onEditClicked(listing: Listing) {
            // not used by default
        }

        fun onRelistClicked(listing: Listing) {
            // not used by default
        }

        fun onRemoveClicked(listing: Listing) {
            // not used by default
        }
    }

    /**
     * Recycle items that show whether a listing is selected or not
     */
    inner class ListingViewHolder(
        private val binding: FrameImagesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until async inflation completes, and every bind method returns early while it
         * is null.
         */
        private var cardView: ListingCardView? = null

        init {
            AsyncLayoutInflater(binding.root.context).inflate(
                R.layout.listingCard,
                binding.root,
            ) { view, _, _ ->
                cardView = view as ListingCardView
                // The rightImage view is replaced by the card, which goes in at index 0, ahead of
                // the remaining children such as frameContainer.
                binding.root.removeView(binding.rightImage)
                binding.root.addView(cardView!!, 0)
                bindOptions(cardView!!)
                // Binds made before inflation finished did nothing, so the holder binds its
                // current item here if it has a position.
                adapterPositionOrNull?.let {
                    bindItem(it)
                }
            }
        }

        private fun bindOptions(cardView: ListingCardView) {
            cardView.options.hasCid = hasCid
            cardView.options.isForRecommendations = isForRecommendations
            cardView.options.isForNotInterested = isForNotInterested

            cardView.listener = CardListener()
            // A tap on the selection overlay is reported as an item click.
            binding.frameContainer.setOnClickListener { onCardClick(this@ListingAdapter, it) }
        }

        /**
         * The item is looked up at the holder's current position, and only ListingItem.Item
         * reaches onItemClicked; a stale or non-listing position is ignored.
         */
        private fun onCardClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            (adapterPositionOrNull?.let { adapter.getItem(it) } as? ListingItem.Item)
                ?.listing?.let { binding ->
                    adapter.listener?.onItemClicked(this, bindingAdapterPosition, binding)
                }
        }

        fun bindItem(position: Int) {
            val cardView = cardView ?: return
            // Throws ClassCastException if the item at this position is not an Item; the view type
            // mapping keeps this from happening.
            val item = getItem(position) as ListingItem.Item
            cardView.options.isInSelectionMode = item.isInSelectionMode
            cardView.bindListing(item.listing)
            bindSelection(item)
        }

        fun bindPayload(
            position: Int,
            payloads: MutableList<Any>,
        ) {
            val cardView = cardView ?: return
            // The adapter only calls this with payloads present, so the empty branch matters only
            // when it is called directly.
            if (payloads.isEmpty()) {
                bindItem(position)
            } else {
                // A payload means the listing itself is unchanged, so bindListing is skipped and
                // only the selection-dependent parts are refreshed.
                val item = getItem(position) as ListingItem.Item
                cardView.options.isInSelectionMode = item.isInSelectionMode
                cardView.bindActionIcons(item.listing)
                bindSelection(item)
            }
        }

        private fun bindSelection(item: ListingItem.Item) {
            // The overlay shows only when both flags are true; for example, selection mode on with
            // isSelected false hides it.
            binding.frameContainer.setVisible(item.isInSelectionMode && item.isSelected)
        }

        /**
         * Card callbacks map onto differently named listener methods: card click to
         * onRelistClicked, not-interested to onRemoveClicked, and favorite to onEditClicked.
         */
        inner class CardListener : ListingCardView.CardListener {
            override fun onCardClick(listingData: Listing) {
                this@ListingAdapter.listener?.onRelistClicked(listingData)
            }

            override fun onPhotoClick(listingData: Listing) {
                this@ListingAdapter.listener?.onItemClicked(
                    this@ListingViewHolder,
                    bindingAdapterPosition,
                    listingData
                )
            }

            override fun onPhotoLongClick(listingData: Listing): Boolean {
                // With no listener the long click reports false, meaning it was not consumed.
                return this@ListingAdapter.listener?.onItemLongClicked(
                    this@ListingViewHolder,
                    bindingAdapterPosition,
                    listingData
                ) ?: false
            }

            override fun onCloseClick() {
                // Not implemented
            }

            override fun onNotInterestedClick(listingData: Listing) {
                this@ListingAdapter.listener?.onRemoveClicked(listingData)
            }

            override fun onFavoriteClick(listingData: Listing) {
                this@ListingAdapter.listener?.onEditClicked(listingData)
            }

            override fun onTourClick(
                listingData: Listing,
                position: Int,
                date: String,
            ) {
                // Passes the position supplied by the card, not the holder's adapter position.
                this@ListingAdapter.listener?.onDateSelected(listingData, position, date)
            }
        }
    }

    inner class StatusViewHolder(private val binding: StatsRowBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Gives the row an elevation overlay background at 8dp.
            binding.root.background =
                MaterialShapeDrawable.createWithElevationOverlay(
                    binding.root.context,
                    dpToPx(8).toFloat()
                )
            // Each button reports a fixed status group. The highlight only moves after a new
            // StatusFilters item with a different selectedFilter is submitted and bound.
            binding.activeListingsButton.setOnClickListener { onActiveClick(this@ListingAdapter, it) }
            binding.soldListingsButton.setOnClickListener { onSoldClick(this@ListingAdapter, it) }
            binding.withdrawnListingsButton.setOnClickListener { onWithdrawnClick(this@ListingAdapter, it) }
            binding.expiredListingsButton.setOnClickListener { onExpiredClick(this@ListingAdapter, it) }
            binding.terminatedListingsButton.setOnClickListener { onTerminatedClick(this@ListingAdapter, it) }
        }

        private fun onActiveClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            adapter.listener?.onStatusFilterChanged(ListingStatusGroup.Active)
        }

        private fun onSoldClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            adapter.listener?.onStatusFilterChanged(ListingStatusGroup.Sold)
        }

        private fun onWithdrawnClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            adapter.listener?.onStatusFilterChanged(ListingStatusGroup.Withdrawn)
        }

        private fun onExpiredClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            adapter.listener?.onStatusFilterChanged(ListingStatusGroup.Expired)
        }

        private fun onTerminatedClick(
            adapter: ListingAdapter,
            v: View,
        ) {
            adapter.listener?.onStatusFilterChanged(ListingStatusGroup.Terminated)
        }

        private fun bindFilter(
            status: ListingStatusGroup,
            view: TextView,
            @StringRes resId: Int,
        ) {
            val context = itemView.context
            val resources = itemView.resources
            // Reads the item at bindingAdapterPosition rather than the position given to bind.
            val item = getItem(bindingAdapterPosition) as ListingItem.StatusFilters
            // A status missing from the map counts as 0, which hides its button. For example,
            // filters {Active=3} shows only the Active button.
            val count = item.filters[status] ?: 0
            // The count is formatted into the label through the string resource's format argument.
            view.text = resources.getString(resId, count)
            view.setVisible(count > 0)
            // Only the button whose status equals selectedFilter gets selectedFilterColor; the
            // others use the secondary text color.
            view.setTextColor(
                if (item.selectedFilter == status) {
                    context.resolveColor(R.attr.selectedFilterColor)
                } else {
                    context.resolveColor(android.R.attr.textColorSecondary)
                }
            )
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingItem.StatusFilters
            // Active and Sold choose between rent and sale labels based on isForRent; the other
            // three statuses use one label each.
            bindFilter(
                ListingStatusGroup.Active,
                binding.activeListingsButton,
                if (item.isForRent) {
                    R.string.ACTIVE_RENT
                } else {
                    R.string.ACTIVE_SALE
                }
            )
            bindFilter(
                ListingStatusGroup.Sold,
                binding.soldListingsButton,
                if (item.isForRent) {
                    R.string.SOLD_RENT
                } else {
                    R.string.SOLD_SALE
                }
            )
            bindFilter(
                ListingStatusGroup.Withdrawn,
                binding.withdrawnListingsButton,
                R.string.WITHDRAWN
            )
            bindFilter(
                ListingStatusGroup.Expired,
                binding.expiredListingsButton,
                R.string.EXPIRED
            )
            bindFilter(
                ListingStatusGroup.Terminated,
                binding.terminatedListingsButton,
                R.string.TERMINATED
            )
        }
    }

    inner class DividerViewHolder(binding: FrameContainerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loading items use this holder as well; the row has no per-item data to bind.
         */
        fun bind(position: Int) {
            // nothing to do here
        }
    }

    inner class AdViewHolder(private val binding: DividerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val view = (getItem(position) as ListingItem.Ad).adView
            // More than one child means an earlier ad sits at index 0 next to dividerView. For
            // example, rebinding with 2 children removes the old ad (leaving 1) and adds the new
            // one (back to 2).
            if (binding.root.childCount > 1) {
                binding.root.removeViewAt(0)
            }
            view?.let {
                (view.parent as? ViewGroup)?.removeView(view)
                binding.root.addView(view, 0)
            }
            // The divider shows only when an ad was added; a null adView leaves 1 child and hides
            // it.
            binding.dividerView.setVisible(binding.root.childCount > 1)
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_STATUS = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_DIVIDER = 3
        private const val VIEW_TYPE_AD = 4

        private val ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<ListingItem>() {
                // DiffUtil calls this only for items that are the same by stableId but unequal in
                // content. Two Items with equal listings, for example differing only in
                // isSelected, get a payload; every other change returns null and triggers a full
                // rebind.
                override fun getChangePayload(
                    oldItem: ListingItem,
                    newItem: ListingItem,
                ): Any? {
                    return if (oldItem is ListingItem.Item && newItem is ListingItem.Item) {
                        if (oldItem.listing == newItem.listing) {
                            // The marker's value is never read; only the non-empty payload list
                            // matters to onBindViewHolder.
                            Any()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun areItemsTheSame(
                    oldItem: ListingItem,
                    newItem: ListingItem,
                ) = oldItem.stableId == newItem.stableId

                override fun areContentsTheSame(
                    oldItem: ListingItem,
                    newItem: ListingItem,
                ) = oldItem == newItem
            }
    }
}
