package com.melrerex.ui.details

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AgentTagLineBinding
import com.melrerex.androidapp.databinding.ContactButtonBinding
import com.melrerex.androidapp.databinding.EmptyItemBinding
import com.melrerex.androidapp.databinding.HeaderBinding
import com.melrerex.androidapp.databinding.LanguagesBinding
import com.melrerex.androidapp.databinding.ListingAdditionalInformationDisclaimerBinding
import com.melrerex.androidapp.databinding.PlaceholderBinding

/**
 * Rows are diffed through itemCallback, so a submitted list only rebinds changed rows. The
 * listener may be null, in which case taps on the contact row do nothing.
 */
class DetailsAdapter(
    private val listener: DetailsAdapterListener?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Inner so the holder can read the adapter's current list through getItem and reach the
     * listener.
     */
    inner class AgentTagLineViewHolder(private val binding: AgentTagLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The cast assumes this holder was created for an AgentTagLine item. A view type that
            // does not match the item throws ClassCastException here.
            val item = getItem(position) as DetailsAdapterItem.AgentTagLine
            binding.tagLine.text = item.tagLine
        }
    }

    inner class Header2ViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Header2
            with(binding) {
                // The header text is a format string resource filled with one argument.
                root.resources.run { title.text = getString(item.textRes, item.formatArg) }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Header
            with(binding) {
                title.text = item.title
            }
        }
    }

    inner class LanguagesViewHolder(private val binding: LanguagesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Languages
            with(binding) {
                // joinToString uses ", " as the separator, so ["English", "Spanish"] shows
                // "English, Spanish". An empty list shows an empty string.
                root.text = item.languages.joinToString()
            }
        }
    }

    inner class AdditionalInformationDisclaimerViewHolder(private val binding: ListingAdditionalInformationDisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingAdditionalInformationDisclaimer
            binding.root.text = item.disclaimer
        }
    }

    /**
     * The row shows the same fixed text for every item, so text and click are set once when the
     * holder is created instead of on each bind.
     */
    inner class ClickableTextViewHolder(binding: ContactButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                // Flag 0 is the legacy HTML mode, which separates block elements with blank lines.
                root.text = HtmlCompat.fromHtml(root.resources.getString(R.string.contactButtonHtml), 0)
                // The listener is read when the row is tapped, so a null listener makes the tap a
                // no-op.
                root.setOnClickListener { listener?.onContactButtonClick() }
            }
        }

        /**
         * Nothing depends on the item, so binding is a no-op.
         */
        fun bind(position: Int) = Unit
    }

    /**
     * The row carries no data, so there is nothing to bind.
     */
    inner class EmptyViewHolder(binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = Unit
    }

    inner class BlankViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = Unit
    }

    /**
     * Each holder type has its own bind method name, so dispatch is by holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first matching branch wins. If one holder class extends another, the subclass must
        // be listed before its parent or it gets the parent's bind. Unlisted holders fall through
        // to else and are left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is Header2ViewHolder -> holder.bind(position)
            is SubheaderViewHolder -> holder.bindSubheader(position)
            is ButtonViewHolder -> holder.bind(position)
            is LinkViewHolder -> holder.bind(position)
            is DescriptionViewHolder -> holder.bind(position)
            is AgentHolder -> holder.bindAgent(position)
            is TeamViewHolder -> holder.bindTeam(position)
            is NeighborhoodViewHolder -> holder.bindNeighborhood(position)
            is MembershipsViewHolder -> holder.bindMemberships(position)
            is DesignationsViewHolder -> holder.bind(position)
            is CulturesViewHolder -> holder.bind(position)
            is LanguagesViewHolder -> holder.bind(position)
            is ListingsViewHolder -> holder.bind(position)
            is BlogPostHolder -> holder.bindBlogPost(position)
            is OpenHousesViewHolder -> holder.bindOpenHouses(position)
            is AdViewHolder -> holder.bind(position)
            is InfoHeaderViewHolder -> holder.bind(position)
            is AgentHeaderViewHolder -> holder.bind(position)
            is AgentTagLineViewHolder -> holder.bind(position)
            is SocialLinksViewHolder -> holder.bind(position)
            is AgentRecommendationViewHolder -> holder.bind(position)
            is BrokerViewHolder -> holder.bind(position)
            is CertViewHolder -> holder.bind(position)
            is AgentHomeValuationViewHolder -> holder.bind(position)
            is AgentNotConnectedViewHolder -> holder.bind(position)
            is ActionViewHolder -> holder.bind(position)
            is AgentConnectedViewHolder -> holder.bind(position)
            is AgentDetailsViewHolder -> holder.bindPlaceholder(position)
            is AgentReviewViewHolder -> holder.bind(position)
            is CommunityActivitiesViewHolder -> holder.bind(position)
            is BrokerHeaderHolder -> holder.bindBrokerHeader(position)
            is BrokerNeighborhoodViewHolder -> holder.bind(position)
            is MarketActivityHolder -> holder.bindMarketActivity(position)
            is TeamHeaderViewHolder -> holder.bindTeamHeader(position)
            is TeamBrokerViewHolder -> holder.bindTeamBroker(position)
            is TeamRatingsViewHolder -> holder.bindRatings(position)
            is AlertMessageViewHolder -> holder.bind(position)
            is RecommendationViewHolder -> holder.bind(position)
            is FavoritesViewHolder -> holder.bindItem(position)
            is AgentViewHolder -> holder.bind(position)
            is ListingHeaderViewHolder -> holder.bind(position)
            is ListingMapViewHolder -> holder.bind(position)
            is ButtonPairHolder -> holder.bindItem(position)
            is AudioTourViewHolder -> holder.bind(position)
            is TrafficViewHolder -> holder.bind(position)
            is MiscViewHolder -> holder.bind(position)
            is DescriptionHolder -> holder.bindItem(position)
            is KeyValueViewHolder -> holder.bindItem(position)
            is AdditionalInformationDisclaimerViewHolder -> holder.bind(position)
            is EmptyViewHolder -> holder.bind(position)
            is CollapsibleAvmHolder -> holder.bindItem(position)
            is ClickableTextViewHolder -> holder.bind(position)
            is LotDimensionsViewHolder -> holder.bind(position)
            is MapViewHolder -> holder.bind(position)
            is SubdivisionPhotoViewHolder -> holder.bind(position)
            is BlankViewHolder -> holder.bind(position)
            is SchoolViewHolder -> holder.bind(position)
            is TaxSectionViewHolder -> holder.bind(position)
            is TaxDetailsViewHolder -> holder.bind(position)
            is ListingDownPaymentReportViewHolder -> holder.bindItem(position)
            is MortgageViewHolder -> holder.bind(position)
            is EnergyOgreViewHolder -> holder.bindItem(position)
            is CommuteTimeHolder -> holder.bindItem(position)
            is SellYourHomeViewHolder -> holder.bind(position)
            is SummaryViewHolder -> holder.bind(position)
            is BrokerHolder -> holder.bindItem(position)
            is GmaVideoViewHolder -> holder.bind(position)
            is UpdatedInfoViewHolder -> holder.bind(position)
            is ListingFooterViewHolder -> holder.bind(position)
            is HeaderButtonsViewHolder -> holder.bind(position)
            is ScheduleAppointmentViewHolder -> holder.bind(position)
            is MlsAgentRemarksViewHolder -> holder.bind(position)
            is MlsEditableViewHolder -> holder.bind(position)
            is DrivingDirectionsViewHolder -> holder.bind(position)
            is MlsContactViewHolder -> holder.bind(position)
            is ReviewViewHolder -> holder.bind(position)
            is TransactionHistoryViewHolder -> holder.bind(position)
            else -> Unit
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val ITEM_TYPE_FOOTER = 22
    }
}
