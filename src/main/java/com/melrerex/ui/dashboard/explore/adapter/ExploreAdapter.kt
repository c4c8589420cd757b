/*
 * Renders the Explore screen's mixed list of ExploreItem rows, mapping each subtype to a view-type
 * constant, one holder class and one binding. Submitted lists are diffed by stableId and equality,
 * so ListAdapter only rebinds rows that changed. Button-style holders report a clicked position,
 * and the adapter turns it back into the current item and forwards its typed button to the
 * optional listener. The carousel and neighborhood rows hand over the clicked object directly.
 */
package com.melrerex.ui.dashboard.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionButtonBinding2
import app.ui.binding.CardImageBinding2
import app.ui.binding.CardListItemBinding
import app.ui.binding.ExploreTitleBinding
import app.ui.binding.ListBinding2
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RootViewBinding
import app.ui.binding.SingleTextBinding
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.explore.ExploreMainButton
import com.melrerex.ui.dashboard.explore.harapps.ExploreHarAppsButton

internal class ExploreAdapter(
    private val listener: ExploreAdapterListener? = null
) : ListAdapter<ExploreItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // getItemId returns stableId, and DIFF_CALLBACK matches on the same value, so stableId
        // must be unique within any submitted list.
        setHasStableIds(true)
        // Scroll state is restored only once the list holds items, so a restore that arrives
        // before the first submitList is not applied to an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).stableId

    /**
     * With no else branch this when must cover every ExploreItem subtype, so a new subtype needs a
     * constant here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ExploreItem.HeaderItem -> TYPE_HEADER
        is ExploreItem.FormattedHeaderItem -> TYPE_FORMATTED_HEADER
        is ExploreItem.SubheaderItem -> TYPE_SUBHEADER
        is ExploreItem.DividerItem -> TYPE_DIVIDER
        is ExploreItem.ButtonItem -> TYPE_BUTTON
        is ExploreItem.MainButtonItem -> TYPE_MAIN_BUTTON
        is ExploreItem.HarAppsButtonItem -> TYPE_HAR_APPS_BUTTON
        is ExploreItem.PhotoButtonsItem -> TYPE_PHOTO_BUTTONS
        is ExploreItem.FeaturedNeighborhoodsItem -> TYPE_FEATURED_NEIGHBORHOODS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class is only created for its own view type, so each cast matches the item
        // at that position; DividerViewHolder has no branch because nothing is bound to it.
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as ExploreItem.HeaderItem)
            is FormattedHeaderViewHolder -> holder.bind(getItem(position) as ExploreItem.FormattedHeaderItem)
            is TitleViewHolder -> holder.bind(getItem(position) as ExploreItem.SubheaderItem)
            is ButtonViewHolder -> holder.bind(getItem(position) as ExploreItem.ButtonItem)
            is ExploreMainButtonViewHolder -> holder.bind(getItem(position) as ExploreItem.MainButtonItem)
            is HarAppsButtonViewHolder -> holder.bind(getItem(position) as ExploreItem.HarAppsButtonItem)
            is CarouselViewHolder -> holder.bind(getItem(position) as ExploreItem.PhotoButtonsItem)
            is NeighborhoodsSectionViewHolder -> holder.bind(getItem(position) as ExploreItem.FeaturedNeighborhoodsItem)
        }
    }

    /**
     * The inflater is the receiver for every branch; a viewType not produced by getItemViewType
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            TYPE_HEADER           -> HeaderViewHolder(SingleTextBinding.inflateInto(this, parent, false))
            TYPE_FORMATTED_HEADER -> FormattedHeaderViewHolder(SingleTextBinding.inflateInto(this, parent, false))
            TYPE_SUBHEADER        -> TitleViewHolder(ExploreTitleBinding.inflate(this, parent, false))
            TYPE_DIVIDER          -> DividerViewHolder(RootViewBinding.inflate(this, parent, false))
            // getItem runs at click time, not at bind time, so the position resolves against the
            // list current when the user taps.
            TYPE_BUTTON           -> ButtonViewHolder(ActionButtonBinding2.inflate(this, parent, false)) { position ->
                listener?.onButtonClick((getItem(position) as ExploreItem.ButtonItem).button)
            }
            TYPE_MAIN_BUTTON      -> ExploreMainButtonViewHolder(CardImageBinding2.inflate(this, parent, false)) { position ->
                listener?.onMainButtonClick((getItem(position) as ExploreItem.MainButtonItem).button)
            }
            // Same position-to-item lookup as the plain button rows, forwarding an
            // ExploreHarAppsButton.
            TYPE_HAR_APPS_BUTTON -> HarAppsButtonViewHolder (CardListItemBinding.inflateAndAttach(this, parent, false)) {
                position -> listener?.onHarAppsButtonClick((getItem(position) as ExploreItem.HarAppsButtonItem).button)
            }
            // The carousel holder passes the PhotoButton itself, so no position lookup happens in
            // these last two branches.
            TYPE_PHOTO_BUTTONS    -> CarouselViewHolder(ListBinding2.inflate(this, parent, false)) { listener?.onPhotoButtonClick(it) }
            TYPE_FEATURED_NEIGHBORHOODS -> NeighborhoodsSectionViewHolder(RecyclerListBinding.inflateAndAttach(this, parent, false)) { listener?.onRecommendationClick(it) }
            else                  -> throw RuntimeException("Item type unsupported.")
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_FORMATTED_HEADER = 1
        private const val TYPE_SUBHEADER = 2
        private const val TYPE_DIVIDER = 3
        /**
         * The gaps between values carry no meaning in this code; the constants only need to stay
         * distinct, since they are used solely as view-type keys.
         */
        private const val TYPE_BUTTON = 10
        private const val TYPE_MAIN_BUTTON = 20
        private const val TYPE_HAR_APPS_BUTTON = 30
        private const val TYPE_PHOTO_BUTTONS = 40
        private const val TYPE_FEATURED_NEIGHBORHOODS = 50

        /**
         * Items with the same stableId are the same row; if their equals differs, for example a
         * changed label under an unchanged id, the row stays in place and is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ExploreItem>() {
            override fun areItemsTheSame(oldItem: ExploreItem, newItem: ExploreItem) = oldItem.stableId == newItem.stableId
            override fun areContentsTheSame(oldItem: ExploreItem, newItem: ExploreItem) = oldItem == newItem
        }
    }

    /**
     * Every callback has an empty default body, so implementers override only the clicks they
     * need; with a null listener every click is ignored.
     */
    interface ExploreAdapterListener {
        fun onRecommendationClick(neighborhood: RecommendationNeighborhood) {}
        fun onButtonClick(button: ExploreButton) {}
        fun onMainButtonClick(button: ExploreMainButton) {}
        fun onHarAppsButtonClick(button: ExploreHarAppsButton) {}
        fun onPhotoButtonClick(photoButton: PhotoButton) {}
    }
}
