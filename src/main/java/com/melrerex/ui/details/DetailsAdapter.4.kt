package com.melrerex.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AdBinding
import com.melrerex.androidapp.databinding.AgentBinding
import com.melrerex.androidapp.databinding.AgentConnectedBinding
import com.melrerex.androidapp.databinding.AgentHeaderBinding
import com.melrerex.androidapp.databinding.AgentHomeValuationBinding
import com.melrerex.androidapp.databinding.AgentNotConnectedBinding
import com.melrerex.androidapp.databinding.AgentTagLineBinding
import com.melrerex.androidapp.databinding.AgentViewBinding
import com.melrerex.androidapp.databinding.AppraisalBinding
import com.melrerex.androidapp.databinding.AudioTourBinding
import com.melrerex.androidapp.databinding.BlogPostBinding
import com.melrerex.androidapp.databinding.ActionBinding
import com.melrerex.androidapp.databinding.ActionThreeBinding
import com.melrerex.androidapp.databinding.ButtonBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ButtonPairBinding
import com.melrerex.androidapp.databinding.BrokerHeaderBinding
import com.melrerex.androidapp.databinding.CollapsibleAvmBinding
import com.melrerex.androidapp.databinding.CommuteTimeBinding
import com.melrerex.androidapp.databinding.CommunityActivitiesBinding
import com.melrerex.androidapp.databinding.ComparisonBinding
import com.melrerex.androidapp.databinding.ContactButtonBinding
import com.melrerex.androidapp.databinding.CulturesBinding
import com.melrerex.androidapp.databinding.DescriptionBinding
import com.melrerex.androidapp.databinding.DescriptionHolderBinding
import com.melrerex.androidapp.databinding.DesignationsBinding
import com.melrerex.androidapp.databinding.DrivingDirectionsBinding
import com.melrerex.androidapp.databinding.EmptyItemBinding
import com.melrerex.androidapp.databinding.EnergyOgreBinding
import com.melrerex.androidapp.databinding.FavoritesBinding
import com.melrerex.androidapp.databinding.FooterBinding
import com.melrerex.androidapp.databinding.GmaVideoBinding
import com.melrerex.androidapp.databinding.HeaderBinding
import com.melrerex.androidapp.databinding.HeaderButtonsBinding
import com.melrerex.androidapp.databinding.HomeOwnerBinding
import com.melrerex.androidapp.databinding.InfoHeaderBinding
import com.melrerex.androidapp.databinding.KeyValueBinding
import com.melrerex.androidapp.databinding.LanguagesBinding
import com.melrerex.androidapp.databinding.LinkBinding
import com.melrerex.androidapp.databinding.ListingAdditionalInformationDisclaimerBinding
import com.melrerex.androidapp.databinding.ListingDetailsBinding
import com.melrerex.androidapp.databinding.ListingDownPaymentReportBinding
import com.melrerex.androidapp.databinding.ListingFooterBinding
import com.melrerex.androidapp.databinding.ListingHeaderBinding
import com.melrerex.androidapp.databinding.ListingMapBinding
import com.melrerex.androidapp.databinding.ListingsBinding
import com.melrerex.androidapp.databinding.LotDimensionsBinding
import com.melrerex.androidapp.databinding.MarketActivityBinding
import com.melrerex.androidapp.databinding.MlsAgentRemarksBinding
import com.melrerex.androidapp.databinding.MlsContactBinding
import com.melrerex.androidapp.databinding.MlsEditableBinding
import com.melrerex.androidapp.databinding.ItemAgentDetailsBinding
import com.melrerex.androidapp.databinding.ItemAgentRecommendationBinding
import com.melrerex.androidapp.databinding.ItemAgentReviewBinding
import com.melrerex.androidapp.databinding.ItemMembershipsBinding
import com.melrerex.androidapp.databinding.ItemNeighborhoodBinding
import com.melrerex.androidapp.databinding.ItemOpenHousesBinding
import com.melrerex.androidapp.databinding.ItemSocialLinksBinding
import com.melrerex.androidapp.databinding.ItemSubheaderBinding
import com.melrerex.androidapp.databinding.ItemTeamBinding
import com.melrerex.androidapp.databinding.ItemTeamBrokerBinding
import com.melrerex.androidapp.databinding.ItemTeamHeaderBinding
import com.melrerex.androidapp.databinding.ItemTeamRatingsBinding
import com.melrerex.androidapp.databinding.MortgageBinding
import com.melrerex.androidapp.databinding.PlaceholderBinding
import com.melrerex.androidapp.databinding.RecommendationBinding
import com.melrerex.androidapp.databinding.SchoolBinding
import com.melrerex.androidapp.databinding.ScheduleAppointmentBinding
import com.melrerex.androidapp.databinding.SubdivisionPhotoBinding
import com.melrerex.androidapp.databinding.TaxDetailsBinding
import com.melrerex.androidapp.databinding.TaxSectionBinding
import com.melrerex.androidapp.databinding.TrafficBinding
import com.melrerex.androidapp.databinding.TransactionHistoryBinding
import com.melrerex.androidapp.databinding.UpdatedInfoBinding

/**
 * Each row type is an Int view type that onCreateViewHolder maps to one holder class. Each
 * holder's bind casts getItem(position) to one DetailsAdapterItem subtype, so the view type
 * reported for a position must match that item's subtype. Otherwise the cast throws
 * ClassCastException.
 */
class DetailsAdapter : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(HeaderDiff()) {
    companion object {
        /**
         * Matches the literal 0 branch in onCreateViewHolder, which builds a HeaderViewHolder.
         * Keep the two in step if either changes.
         */
        private const val VIEW_TYPE_HEADER = 0
    }

    /**
     * Both callbacks rely on DetailsAdapterItem equality, so the diff is only as precise as that
     * equals.
     */
    class HeaderDiff : DiffUtil.ItemCallback<DetailsAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: DetailsAdapterItem,
            newItem: DetailsAdapterItem
        ): Boolean {
            // Identity is full equality, so an item whose fields change counts as a different
            // item. DiffUtil then reports a removal plus an insertion rather than a change, and
            // the row is rebound from scratch.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DetailsAdapterItem,
            newItem: DetailsAdapterItem
        ): Boolean {
            // DiffUtil only calls this after areItemsTheSame returned true. With the same equality
            // check here, it is always true at that point, so no in-place change is ever reported.
            return oldItem == newItem
        }
    }

    /**
     * The click handler is set once per holder, not per bind, and does not depend on the bound
     * item. The listener is read at click time, so a listener assigned later still receives
     * clicks. While it is null, clicks do nothing.
     */
    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener {
                listener?.onButtonClicked()
            }
        }
    }

    inner class AgentTagLineViewHolder(private val binding: AgentTagLineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Throws ClassCastException if the item at this position is not an AgentTagLine.
            val tagLine = (getItem(position) as DetailsAdapterItem.AgentTagLine).tagLine
            binding.tagLine.text = tagLine
        }
    }

    inner class HeaderViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Header
            binding.title.text = item.text
        }
    }

    inner class Header2ViewHolder(private val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Header2
            // titleRes must be a format string with a placeholder for titleArg. If the placeholder
            // is missing, the argument is silently dropped.
            binding.title.text =
                binding.root.resources.getString(item.titleRes, item.titleArg)
        }
    }

    inner class AdditionalInformationDisclaimerViewHolder(private val binding: ListingAdditionalInformationDisclaimerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val text = (getItem(position) as DetailsAdapterItem.ListingAdditionalInformationDisclaimer)
                .text
            // The layout's root is the text view itself, so the text is set on binding.root.
            binding.root.text = text
        }
    }

    inner class LanguagesViewHolder(private val binding: LanguagesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val langs = (getItem(position) as DetailsAdapterItem.Languages).languages
            // joinToString separates with ", ", so ["English", "Spanish"] shows "English,
            // Spanish". An empty list shows empty text.
            binding.root.text = langs.joinToString()
        }
    }

    inner class ClickableTextViewHolder(binding: ContactButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Left empty because the text and click handler do not depend on the item and are set once
         * in init.
         */
        fun bind(position: Int) {}

        init {
            // The string resource carries HTML markup. It is parsed into styled text once per
            // holder rather than on every bind.
            binding.root.text = HtmlCompat.fromHtml(
                binding.root.resources.getString(R.string.contactButtonText),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // As with the other holders, the listener is looked up when clicked, so a null
            // listener makes the tap a no-op.
            binding.root.setOnClickListener { listener?.onContactClicked() }
        }
    }

    /**
     * The when has one branch per view type, which trips the complexity check. Splitting it would
     * only scatter the mapping.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false in every inflate below because RecyclerView attaches holder
        // views itself. Passing parent still gives the inflated root the right layout params.
        val inflater = LayoutInflater.from(parent.context)
        // Codes are grouped in ranges with gaps: 0–2 headers, 10–32 general rows, 100–113 agent,
        // 200–202 broker, 300–302 team, 400–457 listing. A new type needs an unused number here
        // and the same number on the item side.
        return when (viewType) {
            0 -> HeaderViewHolder(
                HeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // Reuses HeaderBinding from type 0. The separate view type keeps the two holder
            // classes in separate recycle pools, so a HeaderViewHolder is never handed a Header2
            // item.
            1 -> Header2ViewHolder(
                HeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            2 -> SubheaderViewHolder(
                ItemSubheaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            10 -> ButtonViewHolder(ButtonBinding.inflate(inflater, parent, false))
            11 -> LinkViewHolder(LinkBinding.inflate(inflater, parent, false))
            20 -> DescriptionViewHolder(
                DescriptionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            21 -> AgentHolder(AgentBinding.inflate(inflater, parent, false))
            22 -> TeamViewHolder(ItemTeamBinding.inflate(inflater, parent, false))
            23 -> NeighborhoodViewHolder(
                ItemNeighborhoodBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            24 -> MembershipsViewHolder(
                ItemMembershipsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            25 -> DesignationsViewHolder(
                DesignationsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            26 -> CulturesViewHolder(CulturesBinding.inflate(inflater, parent, false))
            27 -> LanguagesViewHolder(LanguagesBinding.inflate(inflater, parent, false))
            28 -> ListingsViewHolder(ListingsBinding.inflate(inflater, parent, false))
            29 -> BlogPostHolder(BlogPostBinding.inflate(inflater, parent, false))
            30 -> OpenHousesViewHolder(
                ItemOpenHousesBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            31 -> AdViewHolder(AdBinding.inflate(inflater, parent, false))
            32 -> InfoHeaderViewHolder(
                InfoHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            100 -> ActionViewHolder2(
                ButtonItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            101 -> AgentHeaderViewHolder(AgentHeaderBinding.inflate(inflater, parent, false))
            102 -> AgentTagLineViewHolder(AgentTagLineBinding.inflate(inflater, parent, false))
            103 -> SocialLinksViewHolder(ItemSocialLinksBinding.inflate(inflater, parent, false))
            104 -> AgentRecommendationViewHolder(ItemAgentRecommendationBinding.inflate(inflater, parent, false))
            105 -> BrokerViewHolder(ItemTeamBrokerBinding.inflate(inflater, parent, false))
            106 -> CertViewHolder(ItemTeamRatingsBinding.inflate(inflater, parent, false))
            107 -> AgentHomeValuationViewHolder(AgentHomeValuationBinding.inflate(inflater, parent, false))
            108 -> AgentNotConnectedViewHolder(AgentNotConnectedBinding.inflate(inflater, parent, false))
            109 -> ActionViewHolder(ActionBinding.inflate(inflater, parent, false))
            110 -> AgentConnectedViewHolder(AgentConnectedBinding.inflate(inflater, parent, false))
            111 -> AgentDetailsViewHolder(ItemAgentDetailsBinding.inflate(inflater, parent, false))
            112 -> AgentReviewViewHolder(ItemAgentReviewBinding.inflate(inflater, parent, false))
            113 -> CommunityActivitiesViewHolder(CommunityActivitiesBinding.inflate(inflater, parent, false))
            200 -> BrokerHeaderHolder(BrokerHeaderBinding.inflate(inflater, parent, false))
            // Same layout as type 23 but a different holder. The distinct codes keep the recycled
            // holders apart. The same applies to ItemTeamBrokerBinding (105, 301, 430),
            // ItemTeamRatingsBinding (106, 302) and ItemAgentDetailsBinding (111, 428).
            201 -> BrokerNeighborhoodViewHolder(ItemNeighborhoodBinding.inflate(inflater, parent, false))
            202 -> MarketActivityHolder(MarketActivityBinding.inflate(inflater, parent, false))
            300 -> TeamHeaderViewHolder(ItemTeamHeaderBinding.inflate(inflater, parent, false))
            301 -> TeamBrokerViewHolder(ItemTeamBrokerBinding.inflate(inflater, parent, false))
            302 -> TeamRatingsViewHolder(ItemTeamRatingsBinding.inflate(inflater, parent, false))
            400 -> AlertMessageViewHolder(FooterBinding.inflate(inflater, parent, false))
            401 -> RecommendationViewHolder(RecommendationBinding.inflate(inflater, parent, false))
            402 -> FavoritesViewHolder(FavoritesBinding.inflate(inflater, parent, false))
            403 -> AgentViewHolder(AgentViewBinding.inflate(inflater, parent, false))
            404 -> ListingHeaderViewHolder(ListingHeaderBinding.inflate(inflater, parent, false))
            405 -> ListingMapViewHolder(ListingMapBinding.inflate(inflater, parent, false))
            406 -> ButtonPairHolder(ButtonPairBinding.inflate(inflater, parent, false))
            407 -> AudioTourViewHolder(AudioTourBinding.inflate(inflater, parent, false))
            408 -> TrafficViewHolder(TrafficBinding.inflate(inflater, parent, false))
            409 -> ListingDetailsViewHolder(ListingDetailsBinding.inflate(inflater, parent, false))
            410 -> ActionViewHolder3(ActionThreeBinding.inflate(inflater, parent, false))
            411 -> DescriptionHolder(DescriptionHolderBinding.inflate(inflater, parent, false))
            412 -> KeyValueViewHolder(KeyValueBinding.inflate(inflater, parent, false))
            413 -> AdditionalInformationDisclaimerViewHolder(ListingAdditionalInformationDisclaimerBinding.inflate(inflater, parent, false))
            414 -> EmptyViewHolder(EmptyItemBinding.inflate(inflater, parent, false))
            415 -> CollapsibleAvmHolder(CollapsibleAvmBinding.inflate(inflater, parent, false))
            416 -> ClickableTextViewHolder(ContactButtonBinding.inflate(inflater,parent,false))
            417 -> LotDimensionsViewHolder(LotDimensionsBinding.inflate(inflater, parent, false))
            418 -> AppraisalViewHolder(AppraisalBinding.inflate(inflater, parent, false))
            419 -> SubdivisionPhotoViewHolder(SubdivisionPhotoBinding.inflate(inflater, parent, false))
            420 -> BlankViewHolder(PlaceholderBinding.inflate(inflater, parent, false))
            421 -> SchoolViewHolder(SchoolBinding.inflate(inflater, parent, false))
            422 -> TaxSectionViewHolder(TaxSectionBinding.inflate(inflater, parent, false))
            423 -> TaxDetailsViewHolder(TaxDetailsBinding.inflate(inflater, parent, false))
            424 -> ListingDownPaymentReportViewHolder(ListingDownPaymentReportBinding.inflate(inflater, parent, false))
            425 -> MortgageViewHolder(MortgageBinding.inflate(inflater, parent, false))
            426 -> EnergyOgreViewHolder(EnergyOgreBinding.inflate(inflater, parent, false))
            427 -> CommuteTimeHolder(CommuteTimeBinding.inflate(inflater, parent, false))
            428 -> SellYourHomeViewHolder(ItemAgentDetailsBinding.inflate(inflater, parent, false))
            429 -> ComparisonViewHolder(ComparisonBinding.inflate(inflater,parent,false))
            430 -> BrokerHolder(ItemTeamBrokerBinding.inflate(inflater,parent,false))
            431 -> GmaVideoViewHolder(GmaVideoBinding.inflate(inflater, parent, false))
            432 -> UpdatedInfoViewHolder(UpdatedInfoBinding.inflate(inflater, parent, false))
            433 -> ListingFooterViewHolder(ListingFooterBinding.inflate(inflater, parent, false))
            450 -> HeaderButtonsViewHolder(HeaderButtonsBinding.inflate(inflater, parent, false))
            451 -> ScheduleAppointmentViewHolder(ScheduleAppointmentBinding.inflate(inflater, parent, false))
            452 -> MlsAgentRemarksViewHolder(MlsAgentRemarksBinding.inflate(inflater, parent, false))
            453 -> MlsEditableViewHolder(MlsEditableBinding.inflate(inflater, parent, false))
            454 -> DrivingDirectionsViewHolder(DrivingDirectionsBinding.inflate(inflater, parent, false))
            455 -> MlsContactViewHolder(MlsContactBinding.inflate(inflater, parent, false))
            456 -> HomeOwnerViewHolder(HomeOwnerBinding.inflate(inflater, parent, false))
            // Any view type not listed falls through to the else and throws when the row is
            // created.
            457 -> TransactionHistoryViewHolder(TransactionHistoryBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

}
