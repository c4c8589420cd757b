/*
 * Turns a list of DetailItems into the rows of the agent, broker, team and listing detail screens,
 * using a ListAdapter with stable ids. getItemViewType maps each DetailItems kind to an integer
 * code, onCreateViewHolder turns that code into a holder with a freshly inflated binding, and
 * onBindViewHolder picks the bind call by the holder's class, passing either the position or the
 * item already cast. Updates go through submitList: DIFF_CALLBACK matches rows by stableKey, which
 * is also the item id, and compares their contents by equality. Most click handlers keep no bound
 * item; they look the row up again by the holder's current position and ignore the click when that
 * row is gone or of another kind. Nearly all user actions leave through the optional
 * DetailsListener, whose methods do nothing unless overridden; a few rows also use the host
 * Fragment or the open-houses listener given to the constructor.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.Coil
import coil.dispose
import coil.load
import coil.request.ImageRequest
import coil.size.Dimension
import coil.util.CoilUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentDetails.SocialLinkType
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.Designation
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.NeighborhoodServed
import com.melrerex.API.models.Team
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.models.TrafficReport
import com.melrerex.API.models.UserAcl
import com.melrerex.API.models.listingStatusBadgeBackgroundResId
import com.melrerex.API.models.listingStatusDescriptionResId
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.DimensionUtils
import com.melrerex.Utils.hasPermission
import com.melrerex.Utils.isMember
import com.melrerex.ViewUtils
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.adapterPositionOrNull
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ActionBinding
import com.melrerex.androidapp.databinding.ActionItemBinding
import com.melrerex.androidapp.databinding.ActionThreeBinding
import com.melrerex.androidapp.databinding.AdBinding
import com.melrerex.androidapp.databinding.AdItemBinding
import com.melrerex.androidapp.databinding.AgentBinding
import com.melrerex.androidapp.databinding.AgentConnectedBinding
import com.melrerex.androidapp.databinding.AgentHeaderBinding
import com.melrerex.androidapp.databinding.AgentHomeValuationBinding
import com.melrerex.androidapp.databinding.AgentNotConnectedBinding
import com.melrerex.androidapp.databinding.AgentTagLineBinding
import com.melrerex.androidapp.databinding.AgentViewBinding
import com.melrerex.androidapp.databinding.AppraisalBinding
import com.melrerex.androidapp.databinding.AppraisalHeaderBinding
import com.melrerex.androidapp.databinding.AppraisalRowBinding
import com.melrerex.androidapp.databinding.AudioTourBinding
import com.melrerex.androidapp.databinding.AvmListItemBinding
import com.melrerex.androidapp.databinding.BlogPostBinding
import com.melrerex.androidapp.databinding.BrokerHeaderBinding
import com.melrerex.androidapp.databinding.ButtonBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ButtonPairBinding
import com.melrerex.androidapp.databinding.CollapsibleAvmBinding
import com.melrerex.androidapp.databinding.CommunityActivitiesBinding
import com.melrerex.androidapp.databinding.CommuteTimeBinding
import com.melrerex.androidapp.databinding.ComparisonBinding
import com.melrerex.androidapp.databinding.ContactButtonBinding
import com.melrerex.androidapp.databinding.CultureItemBinding
import com.melrerex.androidapp.databinding.CulturesBinding
import com.melrerex.androidapp.databinding.DescriptionBinding
import com.melrerex.androidapp.databinding.DescriptionHolderBinding
import com.melrerex.androidapp.databinding.DesignationsBinding
import com.melrerex.androidapp.databinding.ItemListingHeaderBinding
import com.melrerex.androidapp.databinding.DownPaymentReportBinding
import com.melrerex.androidapp.databinding.DrivingDirectionsBinding
import com.melrerex.androidapp.databinding.EmptyItemBinding
import com.melrerex.androidapp.databinding.EnergyOgreBinding
import com.melrerex.androidapp.databinding.FavoriteFolderBinding
import com.melrerex.androidapp.databinding.FavoritesBinding
import com.melrerex.androidapp.databinding.FooterBinding
import com.melrerex.androidapp.databinding.GmaVideoBinding
import com.melrerex.androidapp.databinding.HeaderBinding
import com.melrerex.androidapp.databinding.HeaderButtonsBinding
import com.melrerex.androidapp.databinding.HomeOwnerBinding
import com.melrerex.androidapp.databinding.InfoHeaderBinding
import com.melrerex.androidapp.databinding.ItemAgentDetailsBinding
import com.melrerex.androidapp.databinding.ItemAgentRecommendationBinding
import com.melrerex.androidapp.databinding.ItemAgentReviewBinding
import com.melrerex.androidapp.databinding.ItemMembershipTagBinding
import com.melrerex.androidapp.databinding.ItemMembershipsBinding
import com.melrerex.androidapp.databinding.ItemNeighborhoodBinding
import com.melrerex.androidapp.databinding.ItemOpenHousesBinding
import com.melrerex.androidapp.databinding.ItemRecommendationBinding
import com.melrerex.androidapp.databinding.ItemSchoolBinding
import com.melrerex.androidapp.databinding.ItemSocialLinksBinding
import com.melrerex.androidapp.databinding.ItemSubheaderBinding
import com.melrerex.androidapp.databinding.ItemTeamBinding
import com.melrerex.androidapp.databinding.ItemTeamBrokerBinding
import com.melrerex.androidapp.databinding.ItemTeamHeaderBinding
import com.melrerex.androidapp.databinding.ItemTeamRatingsBinding
import com.melrerex.androidapp.databinding.KeyValueBinding
import com.melrerex.androidapp.databinding.LanguagesBinding
import com.melrerex.androidapp.databinding.LinkBinding
import com.melrerex.androidapp.databinding.ListingAdditionalInformationDisclaimerBinding
import com.melrerex.androidapp.databinding.ListingDetailsBinding
import com.melrerex.androidapp.databinding.ListingDownPaymentReportBinding
import com.melrerex.androidapp.databinding.ListingFooterBinding
import com.melrerex.androidapp.databinding.ListingGmaVideoBinding
import com.melrerex.androidapp.databinding.ListingHeaderBinding
import com.melrerex.androidapp.databinding.ListingMapBinding
import com.melrerex.androidapp.databinding.ListingsBinding
import com.melrerex.androidapp.databinding.LotDimensionsBinding
import com.melrerex.androidapp.databinding.MapItemBinding
import com.melrerex.androidapp.databinding.MarketActivityBinding
import com.melrerex.androidapp.databinding.MlsAgentRemarksBinding
import com.melrerex.androidapp.databinding.MlsContactBinding
import com.melrerex.androidapp.databinding.MlsEditableBinding
import com.melrerex.androidapp.databinding.MortgageBinding
import com.melrerex.androidapp.databinding.PlaceholderBinding
import com.melrerex.androidapp.databinding.RecommendationBinding
import com.melrerex.androidapp.databinding.ScheduleAppointmentBinding
import com.melrerex.androidapp.databinding.SchoolBinding
import com.melrerex.androidapp.databinding.SoundScoreItemBinding
import com.melrerex.androidapp.databinding.SourceItemBinding
import com.melrerex.androidapp.databinding.SubdivisionPhotoBinding
import com.melrerex.androidapp.databinding.TaxDetailsBinding
import com.melrerex.androidapp.databinding.TaxSectionBinding
import com.melrerex.androidapp.databinding.TrafficBinding
import com.melrerex.androidapp.databinding.TransactionHistoryBinding
import com.melrerex.androidapp.databinding.UpdatedInfoBinding
import com.melrerex.bindingPosition
import com.melrerex.dpToPixels
import com.melrerex.dpToPx
import com.melrerex.getColorFromAttr
import com.melrerex.getThemeColor
import com.melrerex.helpers.MapHelper
import com.melrerex.helpers.applyMapStyle
import com.melrerex.isVisible
import com.melrerex.positionOrNull
import com.melrerex.setBorderlessClickableBackground
import com.melrerex.setClickableBackground
import com.melrerex.setVisible
import com.melrerex.themeColor
import com.melrerex.ui.AutocompleteAdapter
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.dashboard.navigatorFor
import com.melrerex.ui.details.adapter.ListingStatus2.*
import com.melrerex.ui.details.listing.HeaderButton
import com.melrerex.ui.details.listing.HeaderButtonAdapter
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.ui.listing_details.mls_edit.EditableField
import i8.NumberUtils
import imageloading.BackgroundColorTransformation
import com.melrerex.ui.view.CustomTypefaceSpan
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.visible
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.round
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Year
import org.threeten.bp.format.DateTimeFormatter
import android.text.method.LinkMovementMethod
import com.melrerex.ui.details.*
import com.melrerex.ui.details.adapter.DetailItems.*

/**
 * The rows of the agent, broker, team and listing details screens, one view type per DetailItems
 * kind.
 */
class DetailsAdapter(
    internal val listener: DetailsListener? = null,
    private val openHousesListener: OpenHousesSectionView.Listener? = null,
    internal val fragment: Fragment? = null
) : ListAdapter<DetailItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Stable ids come from getItemId below, so each row's stableKey must be unique within one
    // submitted list, because two rows sharing a key would also count as the same item in
    // DIFF_CALLBACK. The restoration policy makes a saved scroll position wait for the first
    // non-empty list, so it is not applied to zero rows and lost.
    init {
        // Called from init because RecyclerView refuses to change this setting once the adapter
        // has registered observers, which happens as soon as it is set on a list.
        setHasStableIds(true)
        // Do not allow state restoration while the adapter is empty
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }


    // The same stableKey drives DIFF_CALLBACK.areItemsTheSame, so a row that moves keeps its id.
    // For example, a row with key 42 moving from position 3 to 5 keeps id 42, and RecyclerView
    // moves its holder instead of rebuilding it.
    override fun getItemId(position: Int): Long = getItem(position).stableKey


    /**
     * The view type is the onCreateViewHolder code of the holder that renders the row (codes are
     * grouped: 0-2 headers, 10-32 general rows, 100-117 agent, 200-202 broker, 300-302 team,
     * 400-457 listing). The when has no else branch, so a new DetailItems member fails to compile
     * until it gets a code here. Rows with nothing of their own to show (AdPlaceholder, MlsInfo,
     * HomeValueInfo) use the blank row.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is DetailItems.Header -> 0
            is DetailItems.Header2 -> 1
            is DetailItems.Subheader -> 2
            is DetailItems.Button -> 10
            is DetailItems.Link -> 11
            is DetailItems.Description -> 20
            is DetailItems.Agent -> 21
            is DetailItems.Team -> 22
            is DetailItems.NeighborhoodServed -> 23
            is DetailItems.Memberships -> 24
            is DetailItems.Designations -> 25
            is DetailItems.Cultures -> 26
            is DetailItems.Languages -> 27
            is DetailItems.Listings -> 28
            is DetailItems.ABlogPost -> 29
            is DetailItems.OpenHouses -> 30
            is DetailItems.Ad -> 31
            is DetailItems.InfoHeader -> 32
            is DetailItems.AgentHeader -> 101
            is DetailItems.AgentTagLine -> 102
            is DetailItems.AgentSocialLinks -> 103
            is DetailItems.AnAgentRecommendation -> 104
            is DetailItems.AgentBroker -> 105
            is DetailItems.AgentCer -> 106
            is DetailItems.AgentHomeValuation -> 107
            is DetailItems.AgentAbaNotConnected -> 108
            is DetailItems.AgentAbaConnected -> 110
            is DetailItems.AgentReview -> 112
            is DetailItems.AgentCommunityActivities -> 113
            is DetailItems.AgentAbaInvited -> 114
            is DetailItems.AgentClaimProfileBanner -> 115
            is DetailItems.AgentSellYourHome -> 116
            is DetailItems.NearbyAgents -> 117
            is DetailItems.BrokerHeader -> 200
            is DetailItems.BrokerNeighborhood -> 201
            is DetailItems.BrokerMarketActivitySection -> 202
            is DetailItems.TeamHeader -> 300
            is DetailItems.TeamBroker -> 301
            is DetailItems.TeamRatings -> 302
            is DetailItems.ListingAlertMessage -> 400
            is DetailItems.ListingRecommendation -> 401
            is DetailItems.ListingFavorites -> 402
            is DetailItems.ListingAgent -> 403
            is DetailItems.ListingHeader -> 404
            is DetailItems.ListingMap -> 405
            is DetailItems.ListingAudio -> 407
            is DetailItems.ListingTrafficReport -> 408
            is DetailItems.ListingDescription -> 411
            is DetailItems.ListingDetailsItem -> 412
            is DetailItems.ListingAdditionalInformationDisclaimer -> 413
            is DetailItems.Divider -> 414
            is DetailItems.ListingLotDimensions -> 417
            is DetailItems.ListingSubdivisionPhoto -> 419
            is DetailItems.AdPlaceholder -> 420
            is DetailItems.MlsInfo -> 420
            is DetailItems.HomeValueInfo -> 420
            is DetailItems.ListingSchool -> 421
            is DetailItems.ListingTaxSection -> 422
            is DetailItems.ListingTaxDetailsItem -> 423
            is DetailItems.ListingDownPaymentReport -> 424
            is DetailItems.ListingMortgage -> 425
            is DetailItems.ListingEnergyOgre -> 426
            is DetailItems.ListingCommuteTime -> 427
            is DetailItems.ListingSellYourHome -> 428
            is DetailItems.ListingBroker -> 430
            is DetailItems.ListingGmaVideo -> 431
            is DetailItems.ListingUpdatedInfo -> 432
            is DetailItems.ListingFooter -> 433
            is DetailItems.ListingAvmData -> 434
            is DetailItems.ListingSoundScore -> 435
            is DetailItems.ListingSource -> 436
            is DetailItems.ListingSubdivisionMap -> 437
            is DetailItems.AvmNotice -> 438
            is DetailItems.AvmDisclaimer -> 439
            is DetailItems.BrandedApp -> 440
            is DetailItems.ImageHeader -> 441
            is DetailItems.ListingDocument -> 442
            is DetailItems.ListingFloorPlan -> 443
            is DetailItems.ListingMeasurementUnit -> 444
            is DetailItems.LoadingPlaceholder -> 445
            is DetailItems.SchoolsDisclaimer -> 446
            is DetailItems.ListingMlsHeaderButtons -> 450
            is DetailItems.ListingMlsScheduleAppointment -> 451
            is DetailItems.ListingMlsAgentRemarks -> 452
            is DetailItems.ListingMlsEditableItem -> 453
            is DetailItems.ListingMlsDrivingDirections -> 454
            is DetailItems.ListingMlsContactItem -> 455
            is DetailItems.ListingMlsHomeOwner -> 456
            is DetailItems.ListingMlsTransactionHistoryItem -> 457
        }


    private val recycledViewPool = RecyclerView.RecycledViewPool()


    companion object {
        // A row is identified by its stableKey, the same value getItemId uses, and its content is
        // compared with DetailItems equals. A row that keeps its key but changes any data is
        // therefore reported as changed and bound again.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DetailItems>() {
            override fun areItemsTheSame(
                oldItem: DetailItems,
                newItem: DetailItems
            ): Boolean =
                oldItem.stableKey == newItem.stableKey

            override fun areContentsTheSame(
                oldItem: DetailItems,
                newItem: DetailItems
            ): Boolean =
                oldItem == newItem

            // A non-null payload makes these rows rebind in place instead of being replaced.
            override fun getChangePayload(
                oldItem: DetailItems,
                newItem: DetailItems
            ): Any? {
                return when {
                    // Listings rows hold a nested horizontal RecyclerView. With a non-empty
                    // payload the default item animator reuses the existing holder instead of
                    // cross-fading to a new one, so the inner list keeps its adapter and scroll
                    // offset. The payload is an empty marker object, and since this adapter has no
                    // payload overload of onBindViewHolder, the row is still bound in full. Every
                    // other row kind returns null and gets the regular change animation.
                    oldItem is DetailItems.Listings && newItem is DetailItems.Listings -> Any()
                    else -> null
                }
            }
        }
    }


    // Agent tag line row (code 102). It sets the tag line text and nothing else, with no
    // visibility handling.
    inner class AgentTagLineViewHolder(private val binding: AgentTagLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.AgentTagLine
            binding.tagLine.text = item.tagLine
        }
    }


    // Header2 rows (code 1) reuse the header layout but fill in a format string. item.value is
    // passed as the argument of the string resource item.resId, so that resource needs a
    // placeholder for the value to appear.
    inner class Header2ViewHolder(private val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Header2
            binding.title.text =
                binding.root.resources.getString(item.resId, item.value)
        }
    }


    /**
     * ViewHolder used to display header views.
     */
    inner class HeaderViewHolder(
        private val binding: HeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * resId is a string resource id, so the header text comes straight from resources and
         * follows the device language.
         */
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Header
            binding.title.setText(item.resId)
        }
    }


    inner class LanguagesViewHolder(private val binding: LanguagesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Languages
            with(binding) {
                // The root of the languages layout is the text view itself. joinToString uses its
                // default separator, a comma and a space, so three languages A, B and C read "A,
                // B, C", and an empty list gives empty text.
                root.text = item.languages.joinToString()
            }
        }
    }


    inner class AdditionalInformationDisclaimerViewHolder(
        private val binding: ListingAdditionalInformationDisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingAdditionalInformationDisclaimer
            // The root of the disclaimer layout is the text view, and the disclaimer is set on it
            // directly.
            binding.root.setText(item.disclaimer)
        }
    }


    // Contact row for view code 416. Its text and click target do not depend on the row data, so
    // they are set once when the holder is created, and bind does nothing.
    inner class ClickableTextViewHolder(binding: ContactButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {}

        init {
            // The string resource holds HTML markup. Legacy mode parses it into styled text, so
            // the tags in the resource render instead of showing literally.
            binding.root.text = HtmlCompat.fromHtml(
                binding.root.resources.getString(R.string.contactButtonText),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // listener is read at click time, so when the adapter has no listener the tap does
            // nothing.
            binding.root.setOnClickListener { listener?.onContactClick() }
        }
    }


    // Divider rows (code 414) use this holder. Everything shown comes from the inflated layout, so
    // there is nothing to bind.
    inner class EmptyViewHolder(binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = Unit
    }


    // Code 420 serves AdPlaceholder, MlsInfo and HomeValueInfo alike; this holder shows only the
    // inflated placeholder layout.
    inner class BlankViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNUSED_PARAMETER")
        fun bind(position: Int) {
        }
    }


    // Dispatch is by holder class rather than view type, so each holder decides how it gets its
    // row: most take the position and call getItem themselves, while some are handed the item
    // already cast. The casts use as, so they hold only while onCreateViewHolder and
    // getItemViewType agree on which holder serves which row kind. A mismatch throws
    // ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Inside this class the unqualified BrokerViewHolder is the inner agent-broker holder
        // (code 105); the top-level class of the same name, used for the broker header (code 200),
        // is matched by its qualified name. ActionViewHolder and ActionViewHolder2 reach the else
        // branch and bind nothing. AgentClaimProfileBanner, NearbyAgents, AvmNotice,
        // AvmDisclaimer, BrandedApp and SchoolsDisclaimer are passed as the DetailItems values
        // themselves rather than read by position.
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is Header2ViewHolder -> holder.bind(position)
            is SubheaderViewHolder -> holder.bindSubheader(position)
            is ButtonViewHolder -> holder.bind(position)
            is LinkViewHolder -> holder.bind(position)
            is DescriptionViewHolder -> holder.bind(position)
            is AgentViewHolder4 -> holder.bind(getItem(position) as DetailItems.Agent)
            is TeamViewHolder -> holder.bindTeam(position)
            is NeighborhoodViewHolder -> holder.bindNeighborhood(position)
            is MembershipsViewHolder -> holder.bindMemberships(position)
            is DesignationsViewHolder -> holder.bind(position)
            is CulturesViewHolder -> holder.bind(position)
            is LanguagesViewHolder -> holder.bind(position)
            is ListingsViewHolder -> holder.bind(position)
            is BlogPostViewHolder -> holder.bind(getItem(position) as DetailItems.ABlogPost)
            is OpenHousesViewHolder -> holder.bind(getItem(position) as DetailItems.OpenHouses)
            is AdViewHolder -> holder.bind(position)
            is InfoHeaderViewHolder -> holder.bind(position)
            is AgentHeaderViewHolder -> holder.bind(position)
            is AgentTagLineViewHolder -> holder.bind(position)
            is SocialLinksViewHolder -> holder.bind(position)
            is AgentRecommendationViewHolder -> holder.bind(position)
            is BrokerViewHolder -> holder.bind(position)
            is AgentRatingsViewHolder -> holder.bind(position)
            is AgentHomeValuationViewHolder -> holder.bind(position)
            is AgentNotConnectedViewHolder -> holder.bind(position)
            is AgentConnectedViewHolder -> holder.bind(position)
            is AgentDetailsViewHolder -> holder.bind(position)
            is AgentReviewViewHolder -> holder.bind(position)
            is CommunityActivitiesViewHolder -> holder.bind(position)
            is com.melrerex.ui.details.adapter.BrokerViewHolder ->
                holder.bind(getItem(position) as DetailItems.BrokerHeader)
            is BrokerNeighborhoodViewHolder -> holder.bind(position)
            is ListingStatusViewHolder -> holder.bind(getItem(position) as DetailItems.BrokerMarketActivitySection)
            is TeamHeaderViewHolder -> holder.bindTeamHeader(position)
            is TeamBrokerViewHolder -> holder.bindTeamBroker(position)
            is TeamRatingsViewHolder -> holder.bindRatings(position)
            is AlertMessageViewHolder -> holder.bind(position)
            is RecommendationViewHolder -> holder.bind(getItem(position) as DetailItems.ListingRecommendation)
            is FavoritesViewHolder -> holder.bindItem(position)
            is AgentViewHolder -> holder.bind(position)
            is ListingHeaderViewHolder2 -> holder.bind(getItem(position) as DetailItems.ListingHeader)
            is ListingMapViewHolder -> holder.bind(position)
            is ButtonPairHolder -> holder.bindItem(position)
            is AudioTourViewHolder -> holder.bind(getItem(position) as DetailItems.ListingAudio)
            is TrafficViewHolder -> holder.bind(getItem(position) as DetailItems.ListingTrafficReport)
            is DescriptionHolder -> holder.bindItem(position)
            is KeyValueViewHolder -> holder.bindItem(position)
            is AdditionalInformationDisclaimerViewHolder -> holder.bind(position)
            is EmptyViewHolder -> holder.bind(position)
            is AvmHolder -> holder.bindItem(position)
            is ClickableTextViewHolder -> holder.bind(position)
            is LotDimensionsViewHolder -> holder.bind(position)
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
            is BrokerHolder -> holder.bindItem(position)
            is GmaVideoViewHolder -> holder.bind(position)
            is UpdatedInfoViewHolder -> holder.bind(position)
            is ListingFooterViewHolder -> holder.bind(getItem(position) as DetailItems.ListingFooter)
            is HeaderButtonsViewHolder -> holder.bind(position)
            is ScheduleAppointmentViewHolder -> holder.bind(position)
            is MlsAgentRemarksViewHolder -> holder.bind(position)
            is MlsEditableViewHolder -> holder.bind(position)
            is DrivingDirectionsViewHolder -> holder.bind(position)
            is MlsContactViewHolder -> holder.bind(position)
            is HomeOwnerViewHolder -> holder.bind(position)
            is TransactionHistoryViewHolder -> holder.bind(position)
            is SoundScoreViewHolder -> holder.bind(getItem(position) as DetailItems.ListingSoundScore)
            is ListingSourceViewHolder -> holder.bind(position)
            is ListingSubdivisionMapViewHolder -> holder.bind(position)
            is SpacerViewHolder -> holder.bind(getItem(position) as DetailItems.AgentAbaInvited)
            is ClaimViewHolder -> holder.bind(DetailItems.AgentClaimProfileBanner)
            is ContactButtonsViewHolder -> holder.bind(getItem(position) as DetailItems.AgentSellYourHome)
            is NearbyAgentsViewHolder -> holder.bind(DetailItems.NearbyAgents)
            is SimpleViewHolder -> holder.bind(DetailItems.AvmNotice)
            is AvmDisclaimerViewHolder -> holder.bind(DetailItems.AvmDisclaimer)
            is SoldArchiveViewHolder -> holder.bind(DetailItems.BrandedApp)
            is ImageHeaderViewHolder -> holder.bind(getItem(position) as DetailItems.ImageHeader)
            is DocumentViewHolder -> holder.bindDocument(getItem(position) as DetailItems.ListingDocument)
            is FloorPlanViewHolder -> holder.bind(getItem(position) as DetailItems.ListingFloorPlan)
            is UnitSelectViewHolder -> holder.bind(getItem(position) as DetailItems.ListingMeasurementUnit)
            is VisibilityViewHolder -> holder.bind(getItem(position) as DetailItems.LoadingPlaceholder)
            is PlaceholderViewHolder -> holder.bind(DetailItems.SchoolsDisclaimer)
            else -> Unit
        }
    }


    /**
     * Both callbacks rely on DetailItems equality, so the diff is only as precise as that
     * equals.
     */
    class HeaderDiff : DiffUtil.ItemCallback<DetailItems>() {
        /**
         * Here identity is full equality, unlike the stableKey test in DIFF_CALLBACK. When any
         * field of a row changes, DiffUtil reports the old row removed and the new one inserted
         * instead of one changed row. areContentsTheSame is only asked about rows that are already
         * equal, so it always answers true.
         */
        override fun areItemsTheSame(
            oldItem: DetailItems,
            newItem: DetailItems
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DetailItems,
            newItem: DetailItems
        ): Boolean {
            return oldItem == newItem
        }
    }


    // Code 100. The button click goes straight to onButtonClicked without looking at the row, and
    // onBindViewHolder has no branch for this holder.
    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener {
                listener?.onButtonClicked()
            }
        }
    }


    // Every binding is inflated against parent with attachToRoot false, so the root gets the
    // parent's layout params while RecyclerView stays the one that attaches it. Callback lambdas
    // given to holders look up their row at click time from the position they receive, using as?
    // casts, so a click on a row that has since changed kind does nothing.
    @Suppress("CyclomaticComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context keeps the RecyclerView's theme for every row. The
        // theme attribute lookups in the holders, such as getColorFromAttr and getThemeColor,
        // depend on it.
        val inflater = LayoutInflater.from(parent.context)
        // Each code returned by getItemViewType needs a branch here; a code without one reaches
        // the else branch and throws RuntimeException.
        return when (viewType) {
            0 -> HeaderViewHolder(
                HeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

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

            // The agent grid (code 21) reports clicks by position. The as? cast turns a stale
            // position that now holds another kind into a no-op, and only the row's agent object
            // is passed on.
            21 -> AgentViewHolder4(app.ui.binding.FlowGridBinding.inflate(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.Agent)?.let { listener?.onAgentClick(it.agent) }
            }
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
            // Blog post cards (code 29) report the post of the clicked row, read when the click
            // happens.
            29 -> BlogPostViewHolder(app.ui.binding.ProfileCardBinding.inflateAndAttach(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.ABlogPost)?.let { listener?.onBlogPostClick(it.blogPost) }
            }
            // The open-houses section reports through openHousesListener from the constructor, not
            // through DetailsListener, and that listener may be null.
            30 -> OpenHousesViewHolder(
                app.ui.binding.OpenHousesSectionBinding2.inflate(inflater, parent, false),
                openHousesListener
            )

            31 -> AdViewHolder(AdItemBinding.inflate(inflater, parent, false))
            32 -> InfoHeaderViewHolder(
                InfoHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // Codes 100 and 109 inflate the same button layout but differ in callback:
            // ActionViewHolder2 calls onButtonClicked and ActionViewHolder calls
            // onActionButtonClicked.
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
            // Code 111 builds the complete-profile card, whose texts are fixed resources.
            105 -> BrokerViewHolder(ItemTeamBrokerBinding.inflate(inflater, parent, false))
            106 -> AgentRatingsViewHolder(ItemTeamRatingsBinding.inflate(inflater, parent, false))
            107 -> AgentHomeValuationViewHolder(AgentHomeValuationBinding.inflate(inflater, parent, false))
            108 -> AgentNotConnectedViewHolder(AgentNotConnectedBinding.inflate(inflater, parent, false))
            109 -> ActionViewHolder(ButtonItemBinding.inflate(inflater, parent, false))
            110 -> AgentConnectedViewHolder(AgentConnectedBinding.inflate(inflater, parent, false))
            111 -> AgentDetailsViewHolder(ItemAgentDetailsBinding.inflate(inflater, parent, false))
            112 -> AgentReviewViewHolder(ItemAgentReviewBinding.inflate(inflater, parent, false))
            113 -> CommunityActivitiesViewHolder(CommunityActivitiesBinding.inflate(inflater, parent, false))
            // The ABA invitation's button opens the ABA introduction.
            114 -> SpacerViewHolder(app.ui.binding.ButtonFrameBinding6.inflate(inflater, parent, false)) {
                listener?.onAbaIntroClick()
            }
            // "Is this you?": claim the profile with the agent's name and photo.
            115 -> ClaimViewHolder(app.ui.binding.ButtonRowBinding.inflate(inflater, parent, false)) {
                listener?.onClaimProfileClick()
            }
            // Selling a home: the agent's sell-your-home form.
            116 -> ContactButtonsViewHolder(app.ui.binding.CardViewBinding2.inflate(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.AgentSellYourHome)?.let { listener?.onSellYourHomeClick(it.agentDetails) }
            }
            // Nearby agents banner (code 117); its click carries no row data.
            117 -> NearbyAgentsViewHolder(app.ui.binding.ButtonFrameBinding5.inflate(inflater, parent, false)) {
                listener?.onNearbyAgentsClick()
            }
            // The standalone broker header (the inner BrokerViewHolder is the agent's broker row);
            // its buttons report through the callbacks BrokerDetailsFragment implements.
            200 -> com.melrerex.ui.details.adapter.BrokerViewHolder(
                com.melrerex.androidapp.databinding.ProfileCardBinding.bind(inflater.inflate(R.layout.broker_profile_header, parent, false)),
                onAgentsBarAgentClick = { listener?.onAgentClick(it) },
                onAgentsBarMoreClick = { listener?.onAgentsBarMoreClick() },
                onLocationClick = { listener?.onOfficeLocationClick() },
                onCallButtonClick = { listener?.onCallOfficeClick() },
                onEmailButtonClick = { listener?.onEmailOfficeClick() },
                onWebsiteButtonClick = { listener?.onOfficeWebsiteClick() },
            )
            // Broker neighborhoods (code 201) reuse the neighborhood layout of code 23, but their
            // holder shows a listing count and reports the broker with the neighborhood.
            201 -> BrokerNeighborhoodViewHolder(ItemNeighborhoodBinding.inflate(inflater, parent, false))
            // Market-activity rows (code 202) pass the broker key, the broker name and the row's
            // ListingStatus2 type, all read from the row at click time.
            202 -> ListingStatusViewHolder(app.ui.binding.SummaryBinding.inflate(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.BrokerMarketActivitySection)?.let {
                    listener?.onContactTypeClick(it.brokerKey, it.brokerName, it.type)
                }
            }
            300 -> TeamHeaderViewHolder(ItemTeamHeaderBinding.inflate(inflater, parent, false))
            301 -> TeamBrokerViewHolder(ItemTeamBrokerBinding.inflate(inflater, parent, false))
            302 -> TeamRatingsViewHolder(ItemTeamRatingsBinding.inflate(inflater, parent, false))
            // Alert message rows (code 400) use the footer layout; the message and its URL are
            // read from the row on click.
            400 -> AlertMessageViewHolder(FooterBinding.inflate(inflater, parent, false))
            // Recommendation row (code 401). Each of its six buttons maps to its own listener
            // callback, and none of them reads the row, so the listener has to know which listing
            // is on screen.
            401 -> RecommendationViewHolder(
                app.ui.binding.ButtonGridBinding.inflate(inflater, parent, false),
                onRecommendationOpenInterestedButtonClick = { listener?.onInterestedClicked() },
                onRecommendationOpenNotInterestedButtonClick = { listener?.onNotInterestedClicked() },
                onRecommendationInterestedShowingButtonClick = { listener?.onShowingRequested() },
                onRecommendationInterestedChangeButtonClick = { listener?.onChangeInterestedRequested() },
                onRecommendationScheduledCancelButtonClick = { listener?.onCancelScheduledRequested() },
                onRecommendationNotInterestedChangeButtonClick = { listener?.onChangeNotInterestedRequested() },
            )
            402 -> FavoritesViewHolder(FavoritesBinding.inflate(inflater, parent, false))
            403 -> AgentViewHolder(AgentBinding.inflate(inflater, parent, false))
            // requireNotNull makes a fragment a precondition for the listing header (code 404): an
            // adapter built without one throws IllegalArgumentException when the first header row
            // is created. The floor-plan badge opens only the listing's first floor plan. The
            // address long-press and track-home-value lambdas are empty, so those gestures do
            // nothing here.
            404 -> ListingHeaderViewHolder2(
                ItemListingHeaderBinding.inflate(inflater, parent, false),
                requireNotNull(fragment),
                onVirtualTourBadgeClick = { listener?.onTourRequested() },
                onFloorPlanBadgeClick = { position ->
                    (getItem(position) as? DetailItems.ListingHeader)?.listingDetails?.floorPlans?.firstOrNull()?.let { listener?.onFloorPlanClick(it) }
                },
                onAddressLongClick = {},
                onMapDirectionsButtonClick = { listener?.onDirectionsClick() },
                onMortgageCalculatorButtonClick = { position ->
                    (getItem(position) as? DetailItems.ListingHeader)?.listingDetails?.mortgage?.let { listener?.onMortgageSelected(it) }
                },
                onRelatedListingClick = { position ->
                    (getItem(position) as? DetailItems.ListingHeader)?.listingDetails?.relatedListing?.let { listener?.onRelatedListingSelected(it) }
                },
                onTrackYourHomeValueButtonClick = {},
            )
            // Listing map (code 405). Its holder starts its own MapView in init, so each created
            // holder begins loading a map.
            405 -> ListingMapViewHolder(ListingMapBinding.inflate(inflater, parent, false))
            406 -> ButtonPairHolder(ButtonPairBinding.inflate(inflater, parent, false))
            // Audio tour (code 407). Play passes the row's audio URL, the tour, the chosen
            // language index and the player's progress to onAudioPlayClick.
            407 -> AudioTourViewHolder(
                app.ui.binding.PlayerControlsBinding.inflate(inflater, parent, false),
                onPlayButtonClick = { position, progressTime ->
                    (getItem(position) as? DetailItems.ListingAudio)?.let {
                        listener?.onAudioPlayClick(it.audioDescriptionUrl, it.audioTour, it.selectedLanguageIndex, progressTime)
                    }
                },
                // The seek position, in milliseconds.
                onAudioSeekBarProgressChanged = { progressTime -> listener?.onAudioPositionChanged(progressTime) },
                onAudioTourShareButtonClick = { position ->
                    (getItem(position) as? DetailItems.ListingAudio)?.audioTour?.let { listener?.onAudioTourClick(it) }
                },
                // Another language is another tour item.
                onAudioTourLanguageSelected = { index -> listener?.onAudioTourLanguageSelected(index) },
            )
            // Traffic report (code 408). The sign-in and sign-up buttons carry no row data.
            408 -> TrafficViewHolder(
                com.melrerex.androidapp.databinding.ChartPanelBinding.inflate(inflater, parent, false),
                onSignInButtonClick = { listener?.onSignInClicked() },
                onSignUpButtonClick = { listener?.onSignUpClicked() },
            )
            // Listing description (code 411) reuses the description layout of code 20, but with a
            // holder that has no video or view-more handling.
            411 -> DescriptionHolder(DescriptionBinding.inflate(inflater, parent, false))
            // Listing key/value facts (code 412). A long press reports the item, and values get
            // linkified.
            412 -> KeyValueViewHolder(KeyValueBinding.inflate(inflater, parent, false))
            413 -> AdditionalInformationDisclaimerViewHolder(ListingAdditionalInformationDisclaimerBinding.inflate(inflater, parent, false))
            414 -> EmptyViewHolder(EmptyItemBinding.inflate(inflater, parent, false))
            416 -> ClickableTextViewHolder(ContactButtonBinding.inflate(inflater,parent,false))
            417 -> LotDimensionsViewHolder(LotDimensionsBinding.inflate(inflater, parent, false))
            419 -> SubdivisionPhotoViewHolder(SubdivisionPhotoBinding.inflate(inflater, parent, false))
            420 -> BlankViewHolder(PlaceholderBinding.inflate(inflater, parent, false))
            421 -> SchoolViewHolder(ItemSchoolBinding.inflate(inflater, parent, false))
            422 -> TaxSectionViewHolder(TaxSectionBinding.inflate(inflater, parent, false))
            423 -> TaxDetailsViewHolder(TaxDetailsBinding.inflate(inflater, parent, false))
            424 -> ListingDownPaymentReportViewHolder(DownPaymentReportBinding.inflate(inflater, parent, false))
            425 -> MortgageViewHolder(MortgageBinding.inflate(inflater, parent, false))
            426 -> EnergyOgreViewHolder(EnergyOgreBinding.inflate(inflater, parent, false))
            427 -> CommuteTimeHolder(CommuteTimeBinding.inflate(inflater, parent, false))
            428 -> SellYourHomeViewHolder(ItemAgentDetailsBinding.inflate(inflater, parent, false))
            430 -> BrokerHolder(ItemTeamBrokerBinding.inflate(inflater,parent,false))
            431 -> GmaVideoViewHolder(ListingGmaVideoBinding.inflate(inflater, parent, false))
            432 -> UpdatedInfoViewHolder(UpdatedInfoBinding.inflate(inflater, parent, false))
            433 -> ListingFooterViewHolder(
                app.ui.binding.TwoButtonBinding.inflate(inflater, parent, false),
                onShareButtonClick = { listener?.onShareClick() },
                onSupportButtonClick = { listener?.onContactClick() },
                onTosClick = { listener?.onTermsOfUseClick() },
            )
            // AVM rows (code 434) expand and collapse in place; the expansion state lives in the
            // holder, not in the row data.
            434 -> AvmHolder(AvmListItemBinding.inflate(inflater, parent, false))
            435 -> SoundScoreViewHolder(com.melrerex.androidapp.databinding.SoundScoreBinding.inflate(inflater, parent, false))
            436 -> ListingSourceViewHolder(SourceItemBinding.inflate(inflater, parent, false))
            437 -> ListingSubdivisionMapViewHolder(MapItemBinding.inflate(inflater, parent, false))
            438 -> SimpleViewHolder(app.ui.binding.SingleTextBinding5.inflate(inflater, parent, false))
            // The AVM disclaimer (code 439) has one callback with no row data.
            439 -> AvmDisclaimerViewHolder(app.ui.binding.TextRootBinding.inflate(inflater, parent, false)) {
                listener?.onAvmDisclaimerClick()
            }
            // Branded app: sold homes nearby and the archive report.
            440 -> SoldArchiveViewHolder(
                app.ui.binding.HeaderBinding.inflateWithParent(inflater, parent, false),
                onSoldNearbyClick = { listener?.onSoldNearbyClick() },
                onArchiveClick = { listener?.onArchiveReportClick() },
            )
            441 -> ImageHeaderViewHolder(app.ui.binding.LinearItemBinding.inflate(inflater, parent, false))
            // Document rows (code 442) report the document of the clicked row.
            442 -> DocumentViewHolder(app.ui.binding.LinearLabelBinding2.inflateInto(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.ListingDocument)?.let { listener?.onDocumentClick(it.document) }
            }
            // Floor-plan rows (code 443) report their own floor plan, while the header's
            // floor-plan badge reports the first one.
            443 -> FloorPlanViewHolder(app.ui.binding.LinearTextBinding4.inflate(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.ListingFloorPlan)?.let { listener?.onFloorPlanClick(it.floorPlan) }
            }
            // The unit selector (code 444) hands the chosen MeasurementUnit straight to the
            // listener.
            444 -> UnitSelectViewHolder(app.ui.binding.SimpleTextBinding.inflate(inflater, parent, false)) {
                listener?.onMeasurementUnitSelected(it)
            }
            // Reports itself when attached (onViewAttachedToWindow), which loads the section.
            445 -> VisibilityViewHolder(app.ui.binding.ProgressBarBinding.inflate(inflater, parent, false)) { position ->
                (getItem(position) as? DetailItems.LoadingPlaceholder)?.let {
                    listener?.onLoadingPlaceholderVisible(it.key)
                }
            }
            446 -> PlaceholderViewHolder(com.melrerex.androidapp.databinding.DetailHeaderBinding2.inflate(inflater, parent, false))
            // MLS rows (codes 450 to 457) each get their own layout. Of these, only the contact
            // and editable rows handle taps on the whole row.
            450 -> HeaderButtonsViewHolder(HeaderButtonsBinding.inflate(inflater, parent, false))
            451 -> ScheduleAppointmentViewHolder(ScheduleAppointmentBinding.inflate(inflater, parent, false))
            452 -> MlsAgentRemarksViewHolder(MlsAgentRemarksBinding.inflate(inflater, parent, false))
            453 -> MlsEditableViewHolder(MlsEditableBinding.inflate(inflater, parent, false))
            454 -> DrivingDirectionsViewHolder(DrivingDirectionsBinding.inflate(inflater, parent, false))
            455 -> MlsContactViewHolder(MlsContactBinding.inflate(inflater, parent, false))
            456 -> HomeOwnerViewHolder(HomeOwnerBinding.inflate(inflater, parent, false))
            457 -> TransactionHistoryViewHolder(TransactionHistoryBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }


    // Runs every time a holder's view is attached, including when a recycled holder is shown
    // again, not only after creation. The reset helpers turn a text view's enabled flag off and
    // back on, so it redoes its enabled-state setup on each attach. ListingHeaderViewHolder2
    // refreshes here. VisibilityViewHolder reports its row on every attach, so the listener can
    // get onLoadingPlaceholderVisible several times for one key as the user scrolls back and
    // forth.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MlsAgentRemarksViewHolder -> holder.resetButton()
            is DrivingDirectionsViewHolder -> holder.resetButton()
            is ListingHeaderViewHolder2 -> holder.refresh()
            is DescriptionHolder -> holder.resetEnabled()
            is VisibilityViewHolder -> holder.reportVisible()
        }
    }


    // Ad row (code 31). The ad view is created outside the adapter and carried in the row, so one
    // view object can be shown by different holders over time.
    inner class AdViewHolder(private val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Ad
            val adView = item.adView
            // Remove a previously added ad view, keeping the first child
            val count = binding.root.childCount
            // Each bind adds at most one view after the layout's own first child, so removing
            // index 1 is enough to drop the previous ad. With a count of 1 there is nothing to
            // remove.
            if (count > 1) {
                binding.root.removeViewAt(1)
            }
            // When the row has no ad view, the holder keeps only its first child.
            adView?.let { view ->
                view.parent.let {
                    if (it is ViewGroup) it.removeView(view) else null
                }
                binding.root.addView(view)
            }
        }
    }


    // ABA connected-agent card (code 110).
    inner class AgentConnectedViewHolder(private val binding: AgentConnectedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The pattern gives an abbreviated month in US English, a two-digit day and a four-digit
         * year, whatever the device locale.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

        init {
            binding.infoButton.setOnClickListener(::onInfoClick)
            binding.agentCard.setOnClickListener(::onAgentClick)
        }

        private fun onInfoClick(view: View) {
            listener?.onAbaIntroClick()
        }

        private fun onAgentClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailItems.AgentAbaConnected ?: return
            listener?.onDirectionsClick()
        }

        /**
         * Returns the formatted connect date only when a connection exists, it has a connect date
         * and isConnected() is true. In every other case it returns an empty string, which leaves
         * the connected-since text without a date.
         */
        private fun connectedDate(details: AgentDetails): String {
            val connection = details.connection
            if (connection?.connectDate != null && connection.isConnected()) {
                return dateFormatter.format(connection.connectDate)
            }
            return ""
        }

        fun bind(position: Int) {
            val details = (getItem(position) as DetailItems.AgentAbaConnected).agentDetails
            val resources: Resources = binding.root.resources
            val agentPhoto = binding.agentPhoto
            // Coil shows the placeholder while loading, the same drawable on failure, and the same
            // again as fallback when details.photo is null. A recycled holder therefore never
            // keeps the previous agent's photo.
            Coil.imageLoader(agentPhoto.context).enqueue(
                ImageRequest.Builder(agentPhoto.context).data(details.photo).target(agentPhoto)
                    .placeholder(R.drawable.agent_photo_placeholder).error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder).build()
            )
            binding.agentName.text = details.fullName
            // Stars are rebuilt on every bind; without clearing, a recycled holder would gain five
            // more stars each time it is bound.
            binding.ratingStars.removeAllViews()
            // One star image per rating step
            for (i in 1 until 6) {
                val view = ImageView(binding.ratingStars.context)
                val size = DimensionUtils.dpToPx(12)
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                // RatingIconResolver picks each star's drawable from the rating and the 1-based
                // star index. i runs from 1 to 5 because the range end, 6, is excluded.
                view.setImageResource(RatingIconResolver.getStarIcon(details.rating, i))
                binding.ratingStars.addView(view)
            }
            // The platinum flag follows isPlatinum, and the broker name falls back to an empty
            // string when the agent has no broker.
            ViewUtils.setVisible(binding.platinumFlag, details.isPlatinum)
            binding.brokerName.text = details.broker?.name ?: ""
            binding.connectedSince.text =
                resources.getString(R.string.agent_connected_since, connectedDate(details))
        }
    }


    // Code 109: a single button that calls onActionButtonClicked without reading any row data.
    inner class ActionViewHolder(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { view: View ->
                this.onButtonClick(
                    view
                )
            }
        }

        private fun onButtonClick(v: View) {
            listener?.onActionButtonClicked()
        }
    }


    // ABA not-connected agent card (code 108). Both clicks read the row again by adapter position
    // at click time and pass on its agentDetails. They do nothing when the position is gone or
    // holds another kind.
    inner class AgentNotConnectedViewHolder(private val binding: AgentNotConnectedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.agentCard.setOnClickListener(::onAgentClick)
            binding.connectButton.setOnClickListener(::onConnectClick)
        }

        private fun onAgentClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailItems.AgentAbaNotConnected ?: return
            listener?.onNotConnectedAgentClick(item.agentDetails)
        }

        private fun onConnectClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailItems.AgentAbaNotConnected ?: return
            listener?.onConnectAgentClick(item.agentDetails)
        }

        /**
         * Only the photo depends on the row; the rest of the card comes from the layout.
         */
        fun bind(position: Int) {
            val details = (getItem(position) as DetailItems.AgentAbaNotConnected).agentDetails
            val agentPhoto = binding.agentPhoto
            Coil.imageLoader(agentPhoto.context).enqueue(
                ImageRequest.Builder(agentPhoto.context).data(details.photo).target(agentPhoto)
                    .placeholder(R.drawable.agent_photo_placeholder).error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder).build()
            )
        }
    }


    // Inner holder for the agent's broker row (code 105). It is a different type from the
    // top-level BrokerViewHolder used for the broker header.
    inner class BrokerViewHolder(private val binding: ItemTeamBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onBrokerClick)
        }

        private fun onBrokerClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailItems.AgentBroker ?: return
            listener?.onAgentBrokerClick(item.broker)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.AgentBroker
            val context = binding.brokerLogo.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.broker.logo).target(binding.brokerLogo)
                    .placeholder(R.drawable.bg_photo_placeholder).error(R.drawable.bg_photo_placeholder)
                    .fallback(R.drawable.bg_photo_placeholder).build()
            )
            binding.nameText.text = item.broker.name
            // Null address parts become empty strings, so the format never shows the word null.
            // With every part missing, only the format's own separators remain.
            binding.addressText.text = binding.root.resources.getString(
                R.string.broker_address_format,
                (item.broker.address ?: ""),
                (item.broker.city ?: ""),
                (item.broker.state ?: ""),
                (item.broker.zipCode ?: "")
            )
        }
    }


    // Agent ratings summary (code 106) for an AgentCer row.
    inner class AgentRatingsViewHolder(private val binding: ItemTeamRatingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The pattern #.## prints at most two decimals and drops trailing zeros: 4.0 gives "4",
         * 4.5 gives "4.5" and 4.567 gives "4.57". Its decimal symbol follows the default locale.
         */
        private val ratingFormat = DecimalFormat("#.##")

        init {
            binding.ratingsButton.setOnClickListener(::onRatingsClick)
        }

        private fun onRatingsClick(view: View) {
            (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? DetailItems.AgentCer)
                ?.agentDetails?.let { listener?.onAgentRatingsClick(it) }
        }

        fun bind(position: Int) {
            val details = (getItem(position) as DetailItems.AgentCer).agentDetails
            val resources: Resources = binding.root.resources
            binding.ratingsCount.text = resources.getString(R.string.ratings_count, details.ratingsCount)
            binding.ratingValue.text = resources.getString(R.string.rating_value, ratingFormat.format(details.rating))
            binding.ratingStars.removeAllViews()
            // One star image per rating step
            for (i in 1 until 6) {
                val view = ImageView(binding.ratingStars.context)
                // Stars here are 24 dp, twice the 12 dp used in the agent header and connected
                // card. As there, they are cleared and rebuilt on every bind.
                val size = DimensionUtils.dpToPx(24)
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                view.setImageResource(RatingIconResolver.getStarIcon(details.rating, i))
                binding.ratingStars.addView(view)
            }
        }
    }


    // Community activity card (code 113). Its colors come from the user level.
    inner class CommunityActivitiesViewHolder(private val binding: CommunityActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.communityCard.setOnClickListener(::onCommunityClick)
        }

        private fun onCommunityClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailItems.AgentCommunityActivities ?: return
            listener?.onCommunityActivityClick(item.communityActivities)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.AgentCommunityActivities
            val ca = item.communityActivities
            val resources: Resources = binding.root.resources
            // Determine colors based on level
            val textColor = when (ca.userLevel) {
                1 -> "#c7530e".toColorInt()
                2 -> "#8a8a8a".toColorInt()
                3 -> "#b99300".toColorInt()
                4 -> "#c7c7c7".toColorInt()
                else -> "#34a4bb".toColorInt()
            }
            // Levels 1 to 4 each get their own text, icon and background colors; any other level,
            // including 0 or a negative, falls to the else colors. iconTint tints both cvIconBg
            // and the background of ivRank.
            val iconTint = ColorStateList.valueOf(
                when (ca.userLevel) {
                    1 -> "#c5531e".toColorInt()
                    2 -> "#e7e7e7".toColorInt()
                    3 -> "#e8b800".toColorInt()
                    4 -> "#c7c7c7".toColorInt()
                    else -> "#34a4bb".toColorInt()
                }
            )
            // Despite its name, backgroundTint ends up as ivRank's text color and as the tint of
            // its compound drawables, both set at the end of bind.
            val backgroundTint = when (ca.userLevel) {
                1 -> "#ffffff".toColorInt()
                2 -> "#8a8a8a".toColorInt()
                3 -> "#ffffff".toColorInt()
                4 -> "#8a8a8a".toColorInt()
                else -> "#ffffff".toColorInt()
            }
            binding.cvIconBg.setBackgroundTintList(iconTint)
            // The points text and the level label share the level's text color.
            binding.tvFrequency.text = resources.getString(R.string.community_points, ca.totalPoints)
            binding.tvFrequency.setTextColor(textColor)
            binding.tvLevel.setTextColor(textColor)
            binding.ivRank.setBackgroundTintList(iconTint)
            binding.ivRank.setText(resources.getString(R.string.community_level, ca.userLevelLabel))
            binding.ivRank.setTextColor(backgroundTint)
            TextViewCompat.setCompoundDrawableTintList(binding.ivRank, ColorStateList.valueOf(backgroundTint))
        }
    }


    // Agent header (code 101). Click listeners are installed once in init, and those that need
    // data look the agent up again at click time. The broker name is the exception: its listener
    // is replaced on every bind with that bind's agent.
    inner class AgentHeaderViewHolder(private val binding: AgentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val resources = binding.root.resources

        /**
         * Shared by the stars and the rating text, both set in bindRating. Despite the handler's
         * name, it reports onRatingStarsClick.
         */
        private val rowClickListener = View.OnClickListener { v: View? -> this.onAgentClick(v) }

        init {
            binding.agentPhoto.setOnClickListener { v: View? -> this.onAgentPhotoClick(v) }
            binding.editPhotoButton.setOnClickListener { v: View? -> this.onEditPhotoClick(v) }
            binding.abaPremiumContentBadge.setOnClickListener { v: View? -> this.onAbaPremiumContentClick(v) }
            binding.platinumFlag.setOnClickListener { v: View? -> this.onPlatinumFlagClick(v) }
            binding.linkButton.setOnClickListener { v: View? -> this.onLinkClick(v) }
            binding.callButton.setOnClickListener { v: View? -> this.onCallClick(v) }
            binding.emailButton.setOnClickListener { v: View? -> this.onEmailClick(v) }
            binding.chatButton.setOnClickListener { v: View? -> this.onChatClick(v) }
            binding.websiteButton.setOnClickListener { v: View? -> this.onWebsiteClick(v) }
            binding.recommendationsButton.setOnClickListener { v: View? -> this.onRecommendationsClick(v) }
        }

        // The agent at this holder's position, read at click time.
        private fun currentDetails(): AgentDetails? =
            (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? DetailItems.AgentHeader)
                ?.agentDetails

        // The header's buttons report through the callbacks AgentDetailsFragment implements.
        private fun onAgentPhotoClick(v: View?) {
            this@DetailsAdapter.listener?.onAgentPhotoClick()
        }

        /**
         * Wraps the agent in DetailsButton.AllAgentRecommendationsButton so the generic
         * onDetailsButtonClick path handles it. Returns without reporting when the row is gone.
         */
        private fun onRecommendationsClick(v: View?) {
            val details = currentDetails() ?: return
            this@DetailsAdapter.listener?.onDetailsButtonClick(DetailsButton.AllAgentRecommendationsButton(details))
        }

        private fun onEditPhotoClick(v: View?) {
            this@DetailsAdapter.listener?.onEditPhotoClick()
        }

        private fun onAbaPremiumContentClick(v: View?) {
            this@DetailsAdapter.listener?.onAbaIntroClick()
        }

        private fun onPlatinumFlagClick(v: View?) {
            this@DetailsAdapter.listener?.onPlatinumFlagClick()
        }

        private fun onLinkClick(v: View?) {
            val details = currentDetails() ?: return
            this@DetailsAdapter.listener?.onAgentProfileClick(details)
        }

        private fun onCallClick(v: View?) {
            this@DetailsAdapter.listener?.onContactAgentClick()
        }

        private fun onEmailClick(v: View?) {
            this@DetailsAdapter.listener?.onEmailAgentClick()
        }

        private fun onChatClick(v: View?) {
            this@DetailsAdapter.listener?.onChatWithAgentClick()
        }

        private fun onWebsiteClick(v: View?) {
            this@DetailsAdapter.listener?.onAgentWebsiteClick()
        }

        /**
         * For an agent without a broker this does nothing; the broker name is hidden in that case
         * anyway, because its text is blank.
         */
        private fun onBrokerClick(agentDetails: AgentDetails, v: View?) {
            val broker = agentDetails.broker
            if (broker != null) {
                this@DetailsAdapter.listener?.onAgentBrokerClick(broker)
            }
        }

        private fun onAgentClick(v: View?) {
            this@DetailsAdapter.listener?.onRatingStarsClick()
        }

        fun bind(position: Int) {
            val agentHeader = getItem(position) as DetailItems.AgentHeader
            val agentDetails = agentHeader.agentDetails
            // Reads the same row as agentHeader. The chat status may be null, which hides the chat
            // button.
            val chatStatus = (getItem(position) as DetailItems.AgentHeader).chatStatus

            val backdropPlaceholder: Int

            // Image
            val backdrop: ShapeableImageView = binding.background
            // The backdrop view is hidden when the agent has no backdrop photo, yet the request
            // still runs, so the view's previous image is replaced by the placeholder.
            ViewUtils.setVisible(backdrop, agentDetails.backdropPhoto != null)
            // An mlsOrgId equal to 1 selects the _ar backdrop drawable; any other value uses the
            // default one.
            backdropPlaceholder = if (agentDetails.mlsOrgId == 1) R.drawable.bg_detail_agent_backdrop_ar else R.drawable.bg_detail_agent_backdrop
            Coil.imageLoader(backdrop.context).enqueue(
                ImageRequest.Builder(backdrop.context)
                    .data(agentDetails.backdropPhoto)
                    .target(backdrop)
                    .placeholder(backdropPlaceholder)
                    .error(backdropPlaceholder)
                    .fallback(backdropPlaceholder)
                    .build()
            )

            val imageView: ShapeableImageView = binding.agentPhoto

            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(agentDetails.photo)
                    .target(imageView)
                    .placeholder(R.drawable.icn_placeholder_agent)
                    .error(R.drawable.icn_placeholder_agent)
                    .fallback(R.drawable.icn_placeholder_agent)
                    .build()
            )

            // The edit-photo button shows only to a logged-in user whose member number equals the
            // agent's.
            val isVisible = UserSession.isLoggedIn() && agentDetails.memberNumber == UserSession.getMemberNumber()
            ViewUtils.setVisible(binding.editPhotoButton, isVisible)
            // connection?.isConnected() == true treats a missing connection as not connected.
            ViewUtils.setVisible(binding.abaPremiumContentBadge, agentDetails.connection?.isConnected() == true)

            // name and title
            binding.nameText.text = agentDetails.fullName
            binding.brokerNameText.text = agentDetails.broker?.name
            // The name is read back from the view, where a null name has become empty text, so
            // null, empty and blank names all hide the line.
            val brokerName = binding.brokerNameText.text
            ViewUtils.setVisible(binding.brokerNameText, !(brokerName == null || brokerName.isBlank()))
            // Replaced on every bind because it captures this bind's agentDetails; a listener kept
            // from an earlier bind would report the previous agent's broker.
            binding.brokerNameText.setOnClickListener { v: View? -> this.onBrokerClick(agentDetails, v) }

            // rating
            bindRating(agentDetails)

            // claim profile
            if (agentDetails.memberNumber == null) {
                // A null memberNumber marks the profile as unclaimed. The prompt is formatted with
                // the agent's full name and its group is shown; otherwise the group is hidden.
                binding.claimProfileText.text = resources.getString(R.string.claim_profile_prompt, agentDetails.fullName)
                ViewUtils.setVisible(binding.claimProfileGroup, true)
            } else {
                ViewUtils.setVisible(binding.claimProfileGroup, false)
            }

            // actions
            bindContactButtons(agentDetails, chatStatus)
        }

        private fun bindContactButtons(agentDetails: AgentDetails, chatStatus: ChatStatusExtended?) {
            // Call and email show only with a non-blank phone or email. Chat needs a status with
            // chat enabled.
            ViewUtils.setVisible(binding.callButton, !agentDetails.phone.isNullOrBlank())
            ViewUtils.setVisible(binding.emailButton, !agentDetails.email.isNullOrBlank())
            ViewUtils.setVisible(binding.chatButton, chatStatus != null && chatStatus.isChatEnabled)

            // Online and offline each pick a chat icon; a status that is neither leaves the icon
            // as it was.
            if (chatStatus != null && chatStatus.isOnline) {
                binding.chatButton.setIconResource(R.drawable.icn_chat_available)
            } else if (chatStatus != null && chatStatus.isOffline) {
                binding.chatButton.setIconResource(R.drawable.icn_chat_unavailable)
            }

            ViewUtils.setVisible(binding.websiteButton, agentDetails.websiteUrl != null)
            // All four conditions must hold: the viewer has a member number, the agent
            // isHarMember, the agent is not the viewer, and either the agent is platinum or the
            // viewer has UserAcl.AgentRecommendations.
            ViewUtils.setVisible(
                binding.recommendationsButton,
                UserSession.hasMemberNumber() &&
                        agentDetails.isHarMember &&
                        agentDetails.agentKey != UserSession.getUser().agentKey && // not current user
                        (agentDetails.isPlatinum == true || UserSession.hasAcl(UserAcl.AgentRecommendations)) // current user has acl or agent is platinum
            )
        }

        private fun bindRating(agentDetails: AgentDetails) {
            // Set on every bind, but rowClickListener is the same instance each time, so repeating
            // it changes nothing.
            binding.starsLayout.setOnClickListener(rowClickListener)
            binding.ratingText.setOnClickListener(rowClickListener)

            val formatter = DecimalFormat("#.##")
            val context = binding.starsLayout.context

            // Stars and rating text hide when the rating is 0 or less. The stars are still
            // rebuilt, so the hidden views always match the current agent.
            ViewUtils.setVisible(binding.starsLayout, agentDetails.rating > 0)
            binding.starsLayout.removeAllViews()
            // Add rating images
            for (ndx in 1..5) {
                val starView: ImageView = ImageView(context)
                val size = DimensionUtils.dpToPx(12)
                val layoutParams = ViewGroup.LayoutParams(size, size)
                starView.setLayoutParams(layoutParams)
                starView.setImageResource(RatingIconResolver.getStarIcon(agentDetails.rating, ndx))
                binding.starsLayout.addView(starView)
            }

            ViewUtils.setVisible(binding.ratingText, agentDetails.rating > 0)
            // Formats the rating with #.## and passes the ratings count as the second argument. A
            // rating of 4.5 with 12 ratings feeds "4.5" and 12 to the s_reviews string.
            binding.ratingText.text = resources.getString(
                R.string.s_reviews,
                formatter.format(agentDetails.rating),
                agentDetails.ratingsCount
            )
            ViewUtils.setVisible(binding.platinumFlag, agentDetails.isPlatinum)
        }
    }


    // Home valuation card (code 107). Its title is the home_value_1 string with the agent's full
    // name.
    inner class AgentHomeValuationViewHolder(private val binding: AgentHomeValuationBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { v -> this.onValuationClick(v) }
        }

        /**
         * Checks both the position and the row kind at click time; a click after the row was
         * removed or replaced by another kind does nothing.
         */
        private fun onValuationClick(v: View?) {
            val position = ViewUtils.adapterPositionOrNull(this)
            val adapterItem = if ((position != null)) getItem(position) else null
            val item = adapterItem as? DetailItems.AgentHomeValuation ?: return

            this@DetailsAdapter.listener?.onHomeValuationClick(item.agentDetails)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.AgentHomeValuation
            val resources = binding.root.resources

            binding.titleText.text = resources.getString(R.string.home_value_1, item.agentDetails.fullName)
        }
    }


    // Agent recommendation card (code 104), used both in lists (forList) and as a full detail row.
    // The two modes differ in review length and in what is clickable.
    inner class AgentRecommendationViewHolder(
        private val binding: ItemAgentRecommendationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Despite its name this is a date formatter, used for the recommendation's entry date.
         */
        private val currencyFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

        init {
            val context = binding.root.context
            // A corner size of 0.5 relative to the view's height gives fully rounded ends at any
            // label size. The fill color is set on every bind from getRelationshipColor.
            binding.relationshipLabel.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(RelativeCornerSize(.5f))
                    .build()
            )

            // The card fill is colorOnSurface at alpha 10 out of 255, a faint tint that follows
            // the theme, with a 0.5 dp stroke.
            binding.contentCard.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(context.dpToPixels(3f))
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(
                        context.getColorFromAttr(com.google.android.material.R.attr.colorOnSurface),
                        10
                    )
                )

                strokeColor = ColorStateList.valueOf(Color.parseColor("#1A000000"))
                strokeWidth = context.dpToPixels(.5f)
            }
        }

        fun bind(position: Int) {
            val agentRecommendation = getItem(position) as AnAgentRecommendation
            val agentRecommendation1 = agentRecommendation.agentRecommendation
            val res = binding.root.resources

            val photoUrl: Uri?
            val name: String
            val office: String?

            if (agentRecommendation.teamId != null) {
                // Rows with a teamId show the reviewed agent. Other rows show the reviewer, with
                // the office name as the second line, or the reviewer's user type when the office
                // name is empty.
                photoUrl = agentRecommendation1.reviewedPhoto
                name = agentRecommendation1.reviewedName
                office = null
            } else {
                photoUrl = agentRecommendation1.photo
                name = agentRecommendation1.reviewerName
                office =
                    StringUtils.defaultIfEmpty(agentRecommendation1.officeName, agentRecommendation1.reviewerUserType)
            }

            binding.photo.apply {
                load(photoUrl) {
                    placeholder(R.drawable.ic_avatar)
                    fallback(R.drawable.ic_avatar)
                    error(R.drawable.ic_avatar)
                }
            }

            binding.nameText.text = name
            // A blank name or office hides its line.
            binding.nameText.setVisible(!name.isBlank())

            binding.detailsText.text = office
            binding.detailsText.setVisible(!office.isNullOrBlank())

            (binding.relationshipLabel.background as MaterialShapeDrawable).fillColor =
                ColorStateList.valueOf(getRelationshipColor(agentRecommendation1))
            binding.relationshipLabel.text = agentRecommendation1.relationship
            // The relationship label hides when the relationship text is null or blank.
            binding.relationshipLabel.setVisible(agentRecommendation1.relationship.isNullOrBlank().not())

            binding.recommenderText.text = res.getString(
                R.string.agent_recommended,
                StringUtils.defaultIfEmpty(agentRecommendation1.reviewerName, "N/A"),
                agentRecommendation1.reviewerUserType
            )
            // The recommended-by line appears only on team rows, where the main name is the
            // reviewed agent. An empty reviewer name shows as N/A.
            binding.recommenderText.setVisible(agentRecommendation.teamId != null)

            // Detail rows show the whole trimmed review. List rows cut it with
            // StringUtils.abbreviate to at most 150 characters including the marker: a
            // 200-character review becomes its first 149 characters plus the ellipsis character,
            // and 150 or fewer stay whole.
            if (!agentRecommendation.forList) {
                binding.reviewText.text =
                    res.getString(
                        R.string.details_agent_recommendation_desc,
                        StringUtils.trimToEmpty(agentRecommendation1.reviewText)
                    )
            } else {
                binding.reviewText.text = res.getString(
                    R.string.details_agent_recommendation_desc,
                    StringUtils.abbreviate(StringUtils.trimToEmpty(agentRecommendation1.reviewText), "\u2026", 150)
                )
            }

            binding.dateText.text =
                res.getString(R.string.date_reported, agentRecommendation1.entryDate?.format(currencyFormat))

            // The holder can be recycled between list rows and detail rows. The root, photo and
            // name therefore first lose any listener, clickable state and ripple background from
            // the previous bind, and then get the ones for the current mode.
            resetView(binding.root)

            resetView(binding.photo)

            resetView(binding.nameText)

            if (agentRecommendation.forList) {
                binding.root.setOnClickListener(cardClickListener)
                binding.root.setClickableBackground()
            } else {
                // Photo and name become clickable only when one of the two agent keys exists.
                // Their listeners use reviewedAgentKey and fall back to agentKey, which this check
                // keeps non-null for the row the listener was set on.
                if (agentRecommendation1.agentKey != null || agentRecommendation1.reviewedAgentKey != null) {
                    binding.photo.setOnClickListener(photoClickListener)
                    binding.photo.setClickableBackground()

                    binding.nameText.setOnClickListener(nameClickListener)
                    binding.nameText.setClickableBackground()
                }
            }
        }

        private fun resetView(view: View) {
            view.setOnClickListener(null)
            view.isClickable = false
            view.background = null
        }

        /**
         * Get agent relationship color
         */
        private fun getRelationshipColor(agentRecommendation: AgentRecommendation): Int {
            // A reviewer whose user type is consumer, in any letter case, overrides the
            // relationship id. Otherwise ids 1, 2 to 4, 5 to 6 and 7 each get a color, and any
            // other id, including null, gets the last one. For example, relationshipId 3 falls in
            // the 2..4 group.
            return if (agentRecommendation.reviewerUserType?.equals("consumer", true) == true) {
                Color.parseColor("#F3C2C2")
            } else {
                when (agentRecommendation.relationshipId) {
                    1 -> Color.parseColor("#C2E1D9")
                    in 2..4 -> Color.parseColor("#C3CFF3")
                    in 5..6 -> Color.parseColor("#FEE7C2")
                    7 -> Color.parseColor("#E8C3F6")
                    else -> Color.parseColor("#C3CAE1")
                }
            }
        }

        /**
         * These listeners are declared after init, but only bind uses them, and bind runs after
         * construction, so they are set by then. Each one looks the row up again at click time.
         */
        private val cardClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onRecommendationClick(it.agentKey, it.teamId, it.agentRecommendation)
            }
        }

        private val photoClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onRecommenderClick(
                    it.agentRecommendation.reviewedAgentKey ?: it.agentRecommendation.agentKey!!
                )
            }
        }

        private val nameClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onRecommenderClick(
                    it.agentRecommendation.reviewedAgentKey ?: it.agentRecommendation.agentKey!!
                )
            }
        }
    }


    // Agent review (code 112). Stars are rebuilt on every bind, as in the other rating rows. A
    // null review date leaves the reviewed text with an empty date.
    inner class AgentReviewViewHolder(private val binding: ItemAgentReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val review = (getItem(position) as AgentReview).review
            val res = binding.root.resources

            binding.typeText.text = res.getString(R.string.agent_review_type, review.type)

            binding.titleText.text = review.title

            binding.ratingStars.removeAllViews()
            for (i in 1..5) {
                binding.ratingStars.addView(ImageView(binding.ratingStars.context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(12.dpToPx(), 12.dpToPx())
                    setImageResource(RatingIconResolver.getStarIcon(review.rating, i))
                })
            }

            binding.ratingText.text = res.getString(R.string.agent_rating, review.rating)

            binding.dateText.text = res.getString(
                R.string.reviewed,
                review.date?.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) ?: ""
            )

            binding.commentText.text = res.getString(R.string.comment, review.comment)
        }
    }


    // Complete-profile card (code 111). Its texts are fixed string resources, so bind ignores the
    // position.
    inner class AgentDetailsViewHolder(private val binding: ItemAgentDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.actionButton.setOnClickListener { onDetailsClick(it) }
        }

        fun bind(position: Int) {
            binding.titleText.setText(R.string.complete_profile)
            binding.descriptionText.setText(R.string.complete_profile_desc)
        }

        private fun onDetailsClick(view: View) {
            (adapterPositionOrNull()?.let { getItem(it) } as? DetailItems.AgentHeader)?.agentDetails
                ?.let { listener?.onAgentDetailsSelected(it) }
        }
    }


    // Social link icons (code 103), built as views at bind time.
    inner class SocialLinksViewHolder(private val binding: ItemSocialLinksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val socialLinks = (getItem(position) as AgentSocialLinks).socialLinks

            // The tag caches the list drawn last, so an equal list skips the rebuild and ordinary
            // rebinds do not recreate the icons. Any change to the list, by equals, rebuilds all
            // of them.
            if (binding.root.tag == socialLinks) {
                return
            }

            binding.root.tag = socialLinks
            binding.root.removeAllViews()

            socialLinks.forEach { socialLink ->
                val imageView = ImageView(binding.root.context)
                imageView.id = View.generateViewId()
                imageView.layoutParams =
                    LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx())
                imageView.setPadding(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
                imageView.setBorderlessClickableBackground()
                // The when covers every SocialLinkType, so a new type added to the enum will not
                // compile here until it gets an icon.
                imageView.setImageResource(
                    when (socialLink.type) {
                        SocialLinkType.FACEBOOK -> R.drawable.ic_share_facebook
                        SocialLinkType.TWITTER -> R.drawable.ic_share_twitter
                        SocialLinkType.LINKEDIN -> R.drawable.ic_share_linkedin
                        SocialLinkType.YOUTUBE -> R.drawable.ic_share_youtube
                        SocialLinkType.INSTAGRAM -> R.drawable.ic_share_instagram
                        SocialLinkType.HOUSING_MARKET_TRENDS -> R.drawable.ic_share_hmt
                    }
                )

                // The link is captured directly rather than looked up by position. That works
                // because the icons are rebuilt whenever the list changes.
                imageView.setOnClickListener { onSocialLinkClick(socialLink, it) }
                binding.root.addView(imageView)
            }
        }

        private fun onSocialLinkClick(socialLink: AgentDetails.SocialLink, view: View) {
            listener?.onSocialLinkClick(socialLink)
        }
    }



    /**
     * ViewHolder used to display cultures views.
     */
    inner class CulturesViewHolder(
        private val binding: CulturesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cultures (code 26) use the same tag check as the social links: the flags are rebuilt
         * only when the list differs by equals.
         */
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Cultures
            val list = item.cultures
            if (binding.root.tag == list) return // dirty check

            binding.root.tag = list
            binding.root.removeAllViews()

            for (i in list) {
                // Inflated without a parent, so the item root's layout_ attributes are dropped and
                // the container's default layout params apply when it is added.
                val cultureBinding = CultureItemBinding.inflate(LayoutInflater.from(binding.root.context))
                cultureBinding.root.id = View.generateViewId()
                // flag
                cultureBinding.flag.load(i.logo) {
                    placeholder(R.drawable.generic_flag)
                    error(R.drawable.generic_flag)
                    fallback(R.drawable.generic_flag)
                }
                // name
                cultureBinding.name.text = i.name
                binding.root.addView(cultureBinding.root)
            }
        }
    }


    /**
     * ViewHolder used to display designations views.
     */
    inner class DesignationsViewHolder(
        binding: DesignationsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder in init; bind only submits new lists to it.
         */
        private var brokerAdapter: DesignationAdapter? = null

        init {
            // The layout must declare a GridLayoutManager, otherwise this cast throws when the
            // holder is created. It gets three columns and prefetches three items.
            val layoutManager = binding.recycler.layoutManager
            with(layoutManager as GridLayoutManager) {
                this.initialPrefetchItemCount = 3
                this.spanCount = 3
            }
            // Designation clicks go straight to the outer adapter's listener, which is read at
            // click time.
            brokerAdapter = DesignationAdapter { listener?.onDesignationClick(it) }
            binding.recycler.adapter = brokerAdapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Designations
            val list = item.designations
            brokerAdapter?.submitList(list)
        }
    }


    /**
     * ViewHolder used to display info header views.
     */
    inner class InfoHeaderViewHolder(
        private val binding: InfoHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The photo falls back to the generic person drawable when photoUrl is null. Each label
         * hides when it is null or blank.
         */
        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.InfoHeader
            binding.photo.load(item.photoUrl) {
                placeholder(R.drawable.generic_person)
                error(R.drawable.generic_person)
                fallback(R.drawable.generic_person)
            }
            binding.label1.text = item.label1
            binding.label1.setVisible(!item.label1.isNullOrBlank())
            binding.label2.text = item.label2
            binding.label2.setVisible(!item.label2.isNullOrBlank())
        }
    }


    /**
     * ViewHolder used to display button views.
     */
    inner class ButtonViewHolder(
        private val binding: ButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onButtonClick(view) }
        }

        /**
         * Looks the row up at click time, so a recycled holder reports the button it shows now.
         */
        private fun onButtonClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailItems.Button ?: return
            listener?.onDetailsButtonClick(item.button)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Button
            val button = item.button
            // buttonType is the layout of the button's own row.
            binding.root.removeAllViews()
            // The layout is inflated straight into the root, so the old content must be removed
            // first; without removeAllViews every rebind would stack another copy. The button
            // content is therefore recreated on every bind.
            LayoutInflater.from(binding.root.context).inflate(button.buttonType, binding.root, true)
        }
    }


    /**
     * ViewHolder used to display description views.
     */
    inner class DescriptionViewHolder(
        private val binding: DescriptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.video.setOnClickListener { view -> onVideoClick(view) }
            binding.viewMoreButton.setOnClickListener { view -> onViewMoreClick(view) }
        }

        private fun onVideoClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailItems.Description ?: return
            val uri = item.videoUrl
            // The video view is only visible when videoUrl is non-null; see bind.
            listener?.onImageClick(uri!!)
        }

        /**
         * Opens the full description with the title, the name, the HTML text, true for the edit
         * option, and the video URL, which may be null.
         */
        private fun onViewMoreClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailItems.Description ?: return
            listener?.onListingDescriptionClick(
                item.title,
                item.name,
                item.descriptionHtml,
                true,
                item.videoUrl
            )
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Description
            binding.videoGroup.setVisible(item.videoUrl != null)
            // An empty HTML description falls back to the plain text and hides view more. Any HTML
            // at all switches to the rendered HTML and shows view more.
            if (item.descriptionHtml.isEmpty()) {
                binding.description.text = item.description
                binding.viewMoreButton.setVisible(false)
            } else {
                binding.description.text =
                    HtmlCompat.fromHtml(item.descriptionHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.viewMoreButton.setVisible(true)
            }
        }
    }


    /**
     * ViewHolder used to display link views.
     */
    inner class LinkViewHolder(
        private val binding: LinkBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onLinkClick(view) }
        }

        private fun onLinkClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailItems.Link ?: return
            // Reports both the link kind and its URL; the holder does no navigation itself.
            listener?.onDetailsLinkClick(item.detailsLink, item.url)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Link
            val resources = binding.root.resources
            // The link's label is a string resource inserted into the see_resource format.
            binding.root.text = resources.getString(R.string.see_resource, resources.getString(item.detailsLink.label))
        }
    }


    /**
     * ViewHolder used to display broker neighborhood views.
     */
    inner class BrokerNeighborhoodViewHolder(
        private val binding: ItemNeighborhoodBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onNeighborhoodClick(view) }
        }

        private fun onNeighborhoodClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailItems.BrokerNeighborhood ?: return
            // Reports the row's broker and neighborhood together with isSold.
            listener?.onBrokerClick(item.brokerKey, item.brokerName, item.neighborhoodName, item.isSold)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.BrokerNeighborhood
            binding.title.text = item.neighborhoodName
            binding.countLabel.text = item.count.toString()
            // A null count sets the text to "null", but the label is hidden in that case.
            binding.countLabel.setVisible(item.count != null)
        }
    }


    // Callbacks the detail rows report through; every callback does nothing unless overridden.
    interface DetailsListener {
        fun onDetailsItemSelected(detailsItem: ListingDetailsItem) {}
        fun onDetailsItemTapped(detailsItem: ListingDetailsItem) {}
        fun onDetailsItemClicked(detailsItem: ListingDetailsItem) {}
        fun onAgentSelected(agentDetails: AgentDetails) {}
        fun onAgentContactSelected(agent: Agent) {}
        fun onOwnerSelected(
            owner: DetailsListingsOwner,
            type: ListingStatus,
            title: String?,
            uri: Uri?
        ) {}
        /**
         * Reported by the listing header's mortgage button and by both buttons of the mortgage
         * row.
         */
        fun onMortgageSelected(mortgage: ListingDetails.Mortgage) {}
        /**
         * Reported by the details button of the tax section.
         */
        fun onTaxSelected(tax: ListingTax) {}
        /**
         * Reported by the subdivision map, from its button or a tap on the map, and by both the
         * photo and the text of the subdivision photo row.
         */
        fun onNeighborhoodSelected(neighborhoodInfo: ListingDetails.NeighborhoodInfo) {}
        fun onListingSelected(listing: Listing, photoUrl: String?) {}
        fun onPhotoSelected(position: Int) {}
        /**
         * Reported by a school row that has a URL.
         */
        fun onUriSelected(url: Uri) {}
        fun onVideoUrlSelected(videoUrl: Uri) {}
        fun onShareAllClick() {}
        /**
         * The energy row has four buttons, each with its own callback: onEnergyOgreActionSelected,
         * onEnergyOgreDetailsSelected, onEnergyOgreSelected and onEnergyOgreClick.
         */
        fun onEnergyOgreSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onSourceSelected(source: ListingDetails.Source) {}
        /**
         * Reported by a listing broker row that is clickable and has a broker key.
         */
        fun onBrokerSelected(broker: ListingDetails.Broker) {}
        /**
         * Reported by ItemSelectionHandler; the header buttons row reports onButtonClick instead.
         */
        fun onButtonSelected(button: HeaderButton) {}
        fun onAgentBrokerSelected(broker: AgentDetails.Broker) {}
        fun onSocialLinkSelected(socialLink: AgentDetails.SocialLink) {}
        fun onDesignationSelected(designation: Designation) {}
        fun onBlogPostSelected(blogPost: BlogPost) {}
        fun onCommunityActivitySelected(communityActivities: AgentDetails.CommunityActivities) {}
        fun onNeighborhoodServedSelected(
            agent: AgentDetails?,
            team: TeamDetails?,
            neighborhoodServed: NeighborhoodServed
        ) {}
        fun onAudioTourSelected(audioTour: ListingAudioTour) {}
        fun onMlsAttributeSelected(attribute: EditableField) {}
        fun onGmaVideoSelected(gmaVideo: ListingDetails.GmaVideo) {}
        fun onEnergyOgreActionSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onVideoSelected(position: Int, name: String, descriptionHtml: String, isVideo: Boolean, uri: Uri?) {}
        fun onAgentPhotoSelected(agentDetails: AgentDetails) {}
        fun onRelatedListingSelected(relatedListing: ListingDetails.RelatedListing) {}
        /**
         * Reported by the alert message row with its message and its optional URL.
         */
        fun onAlertSelected(alertMessage: String, uri: Uri?) {}
        fun onArchiveReportClick() {}
        fun onRemoveClick() {}
        fun onDirectionsClick() {}
        fun onOfficeLocationClick() {}
        fun onOpenHousesClick() {}
        fun onReloadClick() {}
        /**
         * Reported by the commute row on every text change of the arrival address, and with an
         * empty string when the field is cleared.
         */
        fun onQuerySubmitted(query: String) {}
        /**
         * Reported by the commute row's calculate button. It passes the place picked from the
         * suggestions, or null when none was picked since the last edit, and the arrival time as
         * 24-hour HH:mm text.
         */
        fun onPlaceSelected(place: AutocompletePlace?, arrivalTime: String) {}
        fun onSwipe() {}
        fun onShareClick() {}
        fun onReviewsClick() {}
        fun onCloseClick() {}
        fun onInfoClick() {}
        fun onContactAgentClick() {}
        fun onFilterClick() {}
        fun onStringSelected(agentKey: String) {}
        fun onDescriptionSelected(agentKey: String) {}
        fun onSaveSearchClick() {}
        fun onContactClick() {}
        fun onShowAllPhotos() {}
        fun onFullscreenClick() {}
        fun onTourRequested() {}
        fun onPlayClick() {}
        fun onAudioTourPlay(
            uri: Uri?,
            tour: ListingAudioTour?,
            position: Int,
            id: Long
        ) {}
        fun onChatWithAgentClick() {}
        fun onSaveClick() {}
        fun onCancelClick() {}
        /**
         * Reported by taps on the listing map or its marker.
         */
        fun onMapExpand() {}
        /**
         * Reported by taps on the driving-directions map or its marker.
         */
        fun onMapDirectionsClick() {}
        fun onClearClick() {}
        fun onListingDetailsSelected(listingDetails: ListingDetails) {}
        fun onRatingStarsClick() {}
        fun onExpandClick() {}
        fun onSeeAllClick() {}
        fun onViewAllClick() {}
        fun onSellYourHomeSelected(
            sellYourHome: ListingDetails.SellYourHome,
            agent: Agent?
        ) {}
        fun onListingDetailsShare(listingDetails: ListingDetails) {}
        fun onListingDetailsClicked(listingDetails: ListingDetails) {}
        fun onListingDetailsOpened(listingDetails: ListingDetails) {}
        fun onEnergyOgreClick(energyOgre: ListingDetails.EnergyOgre) {}
        fun onGmaVideoClick(gmaVideo: ListingDetails.GmaVideo) {}
        fun onShowAllBrokers() {}
        fun onShowAllAgents() {}
        fun onMoreInfoClick() {}
        fun onFavoriteClick() {}
        fun onNextClick() {}
        fun onPreviousClick() {}
        fun onHideClick() {}
        fun onPlatinumFlagClick() {}
        fun onCloseDetails() {}
        fun onRefreshClick() {}
        fun onCallTeamClick() {}
        fun onAgentPhotoClick() {}
        fun onSearchClick() {}
        fun onReloadNearbyListings() {}
        fun onReloadSimilarListings() {}
        fun onSortClick() {}
        /**
         * Reported by the listing footer's terms link and by FooterLinkSpan.
         */
        fun onTermsOfUseClick() {}
        fun onToggleExpanded(isExpanded: Boolean) {}
        fun onAgentRecommendationSelected(
            agentKey: String?,
            position: Int?,
            agentRecommendation: AgentRecommendation
        ) {}
        fun onRefresh() {}
        fun onDetailsLinkSelected(detailsLink: DetailsLink, url: Uri) {}
        fun onBrokerTypeSelected(
            brokerKey: String,
            brokerName: String,
            type: ListingStatus2
        ) {}
        fun onBrokerNeighborhoodSelected(
            brokerKey: String,
            brokerName: String,
            neighborhoodName: String,
            isChecked: Boolean
        ) {}
        fun onEnergyOgreDetailsSelected(energyOgre: ListingDetails.EnergyOgre) {}
        fun onAgentDetailsSelected(agentDetails: AgentDetails) {}
        /**
         * Reported by the listing agent row (code 403).
         */
        fun onAgentCallClicked(agent: Agent) {}
        fun onAgentRatingsClick(agentDetails: AgentDetails) {}
        fun onHomeValuationClick(agentDetails: AgentDetails) {}
        fun onAgentNotesClick(agentDetails: AgentDetails) {}
        /**
         * Reported by the source row's logo when the source has a URL; the listing link reports
         * onSourceSelected instead.
         */
        fun onSourceClicked(source: ListingDetails.Source) {}
        fun onTimeSelected(timeMillis: Long) {}
        fun onPhoneClick() {}
        fun onEmailOfficeClick() {}
        fun onDetailsButtonSelected(button: DetailsButton) {}

        // Callbacks of the standalone row holders (documents, floor plans, unit selector, the
        // placeholder that loads a section when shown, branded-app and AVM rows).
        fun onDocumentClick(document: ListingDetails.Document) {}
        fun onFloorPlanClick(floorPlan: ListingDetails.FloorPlan) {}
        fun onMeasurementUnitSelected(unit: com.melrerex.API.models.MeasurementUnit) {}
        /**
         * Can arrive several times for the same key, once per attach of the placeholder's view.
         */
        fun onLoadingPlaceholderVisible(key: String) {}
        fun onSoldNearbyClick() {}
        fun onAvmDisclaimerClick() {}
        fun onNearbyAgentsClick() {}

        // Rows that no list builds yet (no view type maps to them) report through these.
        fun onButtonClicked() {}
        fun onGmaVideoArchiveSelected(gmaVideo: ListingDetails.GmaVideo) {}
        fun onDocumentsClicked() {}
        fun onEditFolders() {}
        fun onAddFolder() {}
        fun onToggleFolders() {}
        fun onNotes() {}
        fun onActionButtonClicked() {}
        fun onFirstActionClicked() {}
        fun onSecondActionClicked() {}
        fun onThirdActionClicked() {}

        // The recommendation row's buttons (the agent's recommendation of this listing).
        fun onInterestedClicked() {}
        fun onSignInClicked() {}
        fun onSignUpClicked() {}
        fun onNotInterestedClicked() {}
        fun onShowingRequested() {}
        fun onChangeInterestedRequested() {}
        fun onCancelScheduledRequested() {}
        fun onChangeNotInterestedRequested() {}
    
        // Callbacks the agent, broker, team and listing screens override.
        fun onAgentBrokerClick(broker: AgentDetails.Broker) {}
        fun onNotConnectedAgentClick(agentDetails: AgentDetails) {}
        /**
         * The agent grid (code 21) calls this overload with the clicked row's agent.
         */
        fun onAgentClick(agent: Agent) {}
        fun onAgentClick(agentKey: String) {}
        fun onAgentProfileClick(agentDetails: AgentDetails) {}
        fun onConnectAgentClick(agentDetails: AgentDetails) {}
        fun onAgentSelected(agent: Agent) {}
        fun onSellYourHomeClick(agentDetails: AgentDetails) {}
        fun onAbaIntroClick() {}
        fun onAttributeClick(attribute: EditableField) {}
        fun onAudioPlayClick(uri: Uri?, audioTour: ListingAudioTour?, language: Int, progress: Long) {}
        fun onAudioTourClick(audioTour: ListingAudioTour) {}
        fun onAvmClick(avmData: AvmData) {}
        fun onBlogPostClick(blogPost: BlogPost) {}
        fun onBrokerClick(brokerKey: String, brokerName: String, neighborhoodName: String, isSold: Boolean) {}
        fun onButtonClick(button: HeaderButton) {}
        fun onCommunityActivityClick(communityActivities: AgentDetails.CommunityActivities) {}
        fun onContactFormClick() {}
        fun onContactTypeClick(brokerKey: String, brokerName: String, type: ListingStatus2) {}
        fun onEditPhotoClick() {}
        fun onDesignationClick(designation: Designation) {}
        fun onDetailsButtonClick(button: DetailsButton) {}
        fun onDetailsItemClick(detailsItem: ListingDetailsItem) {}
        /**
         * Reported by long presses on listing key/value rows and on MLS contact rows.
         */
        fun onDetailsItemLongClick(detailsItem: ListingDetailsItem) {}
        fun onDetailsItemRemoved(detailsItem: ListingDetailsItem) {}
        fun onDetailsLinkClick(detailsLink: DetailsLink, url: Uri) {}
        fun onEmailTeamClick() {}
        fun onAgentWebsiteClick() {}
        fun onHistoryClick() {}
        fun onImageClick(videoUrl: Uri) {}
        fun onListingDescriptionClick(headerRes: Int, headerArg: String, content: String, showEditOption: Boolean, videoUrl: Uri?) {}
        /**
         * Reported by the audio row's seek bar callback, and by ProgressChangeListener for changes
         * the user makes.
         */
        fun onAudioPositionChanged(position: Long) {}
        fun onLoadMoreClick() {}
        fun onEmailAgentClick() {}
        fun onNeighborhoodServedClick(agentDetails: AgentDetails?, teamDetails: TeamDetails?, neighborhoodServed: NeighborhoodServed) {}
        fun onAgentsBarMoreClick() {}
        fun onOfficeWebsiteClick() {}
        /**
         * Reported by the listings row's see-more button with the row's owner, type, cid and share
         * URL.
         */
        fun onOwnerClick(owner: DetailsListingsOwner, listingType: ListingType2, referredBy: String?, listingUrl: Uri?) {}
        fun onAudioTourLanguageSelected(position: Int) {}
        fun onEditListingClick() {}
        /**
         * Reported by a recommendation card in list mode.
         */
        fun onRecommendationClick(agentKey: String?, teamId: Int?, recommendation: AgentRecommendation) {}
        /**
         * Reported by the photo or name of a recommendation in detail mode, with reviewedAgentKey
         * or else agentKey.
         */
        fun onRecommenderClick(agentKey: String) {}
        fun onAppointmentCallClick() {}
        fun onCallOfficeClick() {}
        /**
         * Reported by a tap on a listing inside a listings row, together with that row's cid.
         */
        fun onSimilarListingClick(listing: Listing, cid: String?) {}
        fun onSocialLinkClick(socialLink: AgentDetails.SocialLink) {}
        fun onSubscribeClick() {}
        fun onTeamBrokerClick(broker: TeamDetails.Broker) {}
        fun onTeamClick(team: Team) {}
        fun onTeamRatingsClick(teamDetails: TeamDetails) {}
        fun onClaimProfileClick() {}
        fun onRequestAppointmentClick() {}
    }


    // Listing agent row (code 403).
    inner class AgentViewHolder(private val binding: AgentBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onAgentClick)
        }

        private fun onAgentClick(view: View) {
            // Reads the row at click time through bindingAdapterPositionOrNull, and does nothing
            // when the row is gone or is no longer a ListingAgent.
            val item = bindingAdapterPositionOrNull?.let { getItem(it.toInt()) } as? DetailItems.ListingAgent
                ?: return

            item.agent?.let { listener?.onAgentCallClicked(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingAgent
            val agent = item.agent

            binding.photo.load(agent.photo) {
                placeholder(R.drawable.default_agent)
                error(R.drawable.default_agent)
                fallback(R.drawable.default_agent)
            }

            binding.nameText.text = agent.fullName

            binding.nameText.setVisible(!agent.fullName.isBlank())
            binding.platinumFlag.setVisible(agent.isPlatinum)
            // Stars hide for a rating of 0. The five star views are fixed in the layout and only
            // their images are updated, not rebuilt.
            binding.starsLayout.setVisible(agent.rating > 0.0F)

            binding.star1.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
            binding.star2.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
            binding.star3.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
            binding.star4.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
            binding.star5.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))

            binding.statusText.setText(
                // The presenting agent is the one connected with the user.
                if (item.isPresentedBy) R.string.agent_connected else R.string.agent_not_connected
            )

            binding.brokerNameText.text = item.broker?.name
            // The broker line hides when there is no broker or its name is blank.
            binding.brokerNameText.setVisible(!item.broker?.name.isNullOrBlank())
        }
    }




    // Alert message row (code 400); the whole row is the click target.
    inner class AlertMessageViewHolder(private val binding: FooterBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onAlertClick)
        }

        private fun onAlertClick(view: View) {
            val item = bindingAdapterPositionOrNull?.let { getItem(it.toInt()) } as? DetailItems.ListingAlertMessage
                ?: return

            listener?.onAlertSelected(item.alertMessage, item.alertUrl)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingAlertMessage

            binding.messageText.text = item.alertMessage
        }
    }


    // Two-button row (code 406). button2 reports the first action and button the second, and
    // bindItem has nothing to bind.
    inner class ButtonPairHolder(binding: ButtonPairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                button2.setOnClickListener(::onFirstButtonClick)
                button.setOnClickListener(::onSecondButtonClick)
            }
        }

        fun bindItem(position: Int) {
        }

        private fun onFirstButtonClick(v: View) {
            listener?.onFirstActionClicked()
        }

        private fun onSecondButtonClick(v: View) {
            listener?.onSecondActionClicked()
        }
    }


    // Same identity and content rules as DIFF_CALLBACK but with no change payload, so every
    // changed row, Listings included, goes through the regular change path.
    class DiffCallback : DiffUtil.ItemCallback<DetailItems>() {
        override fun areItemsTheSame(
            oldItem: DetailItems, newItem: DetailItems
        ) = oldItem.stableKey == newItem.stableKey

        override fun areContentsTheSame(
            oldItem: DetailItems, newItem: DetailItems
        ) = oldItem == newItem
    }


    // AVM row (code 434) that expands in place when tapped.
    inner class AvmHolder(private val binding: AvmListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The collapsed state belongs to the holder, not to the AVM entry. It starts collapsed,
         * and a recycled holder carries its state over to its next row.
         */
        private var collapsed = true

        init {
            // Runs before any bind, while the margin text is still empty, so the margin line
            // starts hidden.
            updateCollapsedState()
            binding.root.setOnClickListener {
                collapsed = !collapsed
                updateCollapsedState()
            }
        }

        fun bindItem(position: Int) {
            val data =
                (getItem(position) as DetailItems.ListingAvmData).avmData
            binding.marketIcon.contentDescription = data.name
            // Types 0 to 3 map to logo drawables; any other type gives 0, which clears the image.
            val avmDrawableRes = when (data.type) {
                0 -> R.drawable.avm_logo_type_0
                1 -> R.drawable.avm_logo_type_1
                2 -> R.drawable.avm_logo_type_2
                3 -> R.drawable.avm_logo_type_3
                else -> 0
            }

            binding.marketIcon.setImageResource(avmDrawableRes)
            // Only an AVM with a URL makes the icon clickable.
            if (data.url == null) {
                binding.marketIcon.setOnClickListener(null)
            } else {
                binding.marketIcon.setOnClickListener(avmClickListener)
            }
            binding.price.text = data.price
            // Appends /sqft to the value's text form, so a value printed as 150 shows "150/sqft".
            binding.marketValue.text = data.priceSqFt.let {
                "$it/sqft"
            }
            binding.marketRange.text = data.valueRange

            // A score above 0 is a fraction shown as a whole percentage, so 0.85 shows "85%". A
            // score of 0 or less shows N/A.
            val percentage = data.confidenceScore
                .let {
                    if (it > 0f) {
                        "%.0f%%".format(Locale.US, it * 100f)
                    } else "N/A"
                }
            binding.confidence.text = percentage

            // The margin of error is scaled the same way, so 0.1 gives "Margin of Error*: 10%". A
            // value of 0 or less leaves the text empty, which keeps the line hidden.
            val marginOfError = data.marginOfError
                .let {
                    if (it > 0f) {
                        "Margin of Error*: %.0f%%".format(Locale.US, it * 100f)
                    } else ""
                }
            binding.marginOfErrorText.text = marginOfError
            // Called after the texts are set, so the empty-margin check sees this row's margin and
            // not the previous one's.
            updateCollapsedState()
        }

        private fun updateCollapsedState() {
            binding.expandIcon.setImageResource(
                if (collapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
            )
            // When expanded the collapsible group shows; the chevron points down while collapsed
            // and up when expanded.
            ViewUtils.setVisible(binding.collapsibleGroup, !collapsed)
            // An empty margin of error stays hidden even when expanded.
            if (binding.marginOfErrorText.text.isEmpty()) {
                ViewUtils.setVisible(binding.marginOfErrorText, false)
            } else {
                ViewUtils.setVisible(binding.marginOfErrorText, !collapsed)
            }
        }

        private val avmClickListener = View.OnClickListener { v ->
            onShowDetailClick(v)
        }

        private fun onShowDetailClick(v: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }

            if (item !is DetailItems.ListingAvmData) return

            listener?.onAvmClick(item.avmData)
        }
    }


    // Listing broker row (code 430).
    inner class BrokerHolder(private val binding: ItemTeamBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val brokerClickListener = View.OnClickListener { onBrokerClick() }

        private fun onBrokerClick() {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }

            if (item !is DetailItems.ListingBroker) return

            listener?.onBrokerSelected(item.broker)
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailItems.ListingBroker
            // The row is clickable only when the item allows it and the broker has a key.
            // Otherwise the listener and background are removed, so a recycled holder drops the
            // ripple of a clickable row. The chevron follows the same condition.
            if (item.clickable && item.broker.brokerKey != null) {
                binding.root.setOnClickListener(brokerClickListener)
                DimensionUtils.applySelectableBackground(binding.root)
            } else {
                binding.root.setOnClickListener(null)
                binding.root.background = null
            }
            binding.brokerLogo.load(item.broker.logo) {
                placeholder(R.drawable.broker_logo_placeholder)
                error(R.drawable.broker_logo_placeholder)
                fallback(R.drawable.broker_logo_placeholder)
            }
            binding.nameText.text = item.broker.name
            // The address line is always hidden in this row, unlike the agent and team broker rows
            // that share the layout.
            ViewUtils.setVisible(binding.addressText, false)
            ViewUtils.setVisible(binding.chevron, item.clickable && item.broker.brokerKey != null)
        }
    }


    // Commute time row (code 427): an autocomplete address field, an arrival time picker and a
    // calculate button.
    inner class CommuteTimeHolder(private val binding: CommuteTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The place picked from the suggestions. Null means the field holds typed text rather than
         * a pick.
         */
        private var selectedPlace: AutocompletePlace? = null
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        private val timeFormatter24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
        private val placesAdapter = AutocompleteAdapter(binding.root.context)
        /**
         * Any text change forgets the picked place and sends the text to the listener as a query.
         */
        private val addressWatcher: TextWatcher =
            binding.arrivalAddressText.doOnTextChanged { text, _, _, _ ->
                selectedPlace = null
                listener?.onQuerySubmitted((text ?: "").toString())
            }

        init {
            binding.arrivalAddressText.setAdapter(placesAdapter)
            binding.arrivalAddressText.doAfterTextChanged { editable ->
                ViewUtils.setVisible(binding.clearButton, (editable ?: "").length > 0)
            }
            // AutoCompleteTextView replaces the text before it calls this listener, so the text
            // watcher clears selectedPlace first and this line then stores the pick.
            binding.arrivalAddressText.setOnItemClickListener { _, _, position, _ ->
                selectedPlace = placesAdapter.getItem(position)
                binding.arrivalAddressText.clearFocus()
                ViewUtils.hideKeyboard(binding.arrivalAddressText)
            }
            // Clearing empties the field, tells the listener to reset its query, and gives the
            // field focus with the keyboard open.
            binding.clearButton.setOnClickListener {
                binding.arrivalAddressText.setText(null)
                listener?.onQuerySubmitted("")
                binding.arrivalAddressText.requestFocus()
                ViewUtils.showKeyboard(binding.arrivalAddressText)
            }

            // Every half hour of the day, formatted as 12-hour times.
            val hours = (0..23).map { hour ->
                listOf(
                    LocalTime.of(hour, 0).format(timeFormatter),
                    LocalTime.of(hour, 30).format(timeFormatter)
                )
            }.flatten().toTypedArray()
            // The list has 48 entries, two per hour, so the index is hour × 2, plus 1 for the half
            // hour. Index 16 is hour 8 on the hour, "08:00 AM", the default. The picked time is
            // kept in the hint, not in the text.
            binding.arrivalTimeValue.hint = hours[16]
            val verticalPadding = DimensionUtils.dpToPx(4)
            binding.arrivalTimeValue.updatePadding(top = verticalPadding, bottom = verticalPadding)
            binding.arrivalTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.arrivalTimeValue.setOnClickListener {
                // The current hint preselects its entry in the dialog; a hint that is not in the
                // list gives -1, so nothing is preselected.
                val selectedIndex = hours.indexOf(binding.arrivalTimeValue.hint)
                MaterialAlertDialogBuilder(binding.root.context)
                    .setTitle(R.string.arrival_time_title)
                    .setSingleChoiceItems(hours, selectedIndex) { dialog, which ->
                        binding.arrivalTimeValue.hint = hours[which]
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            binding.calculateButton.setOnClickListener {
                // Parses the hint back with the 12-hour pattern and reformats it as 24-hour time,
                // so "08:30 PM" becomes "20:30".
                val time = LocalTime.parse(binding.arrivalTimeValue.hint, timeFormatter)
                    .format(timeFormatter24)
                listener?.onPlaceSelected(selectedPlace, time)
            }
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailItems.ListingCommuteTime
            binding.titleText.text = item.address
            // Suggestions come from the row: results for the listener's query reach the adapter
            // through item.places on the next bind.
            placesAdapter.setPlaces(item.places)
        }
    }


    // Listing description (code 411).
    inner class DescriptionHolder(private val binding: DescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.documentsButton.setOnClickListener {
                listener?.onDocumentsClicked()
            }
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailItems.ListingDescription
            // An empty description shows the no_description string instead.
            binding.description.text = item.description.ifEmpty {
                binding.root.context.getString(R.string.no_description)
            }
            // The documents button shows only when the listing has documents.
            // The documents are rows of their own (ListingDocument), so the row has no button for
            // them.
            ViewUtils.setVisible(binding.documentsButton, false)
        }

        /**
         * Called from onViewAttachedToWindow; it turns the description's enabled flag off and on
         * each time the row is shown.
         */
        fun resetEnabled() {
            binding.description.isEnabled = false
            binding.description.isEnabled = true
        }
    }


    inner class KeyValueViewHolder(
        private val binding: KeyValueBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The long press always returns true and consumes the gesture, even when the row could
            // not be read.
            binding.root.setOnLongClickListener { view: View ->
                val position: Int? = adapterPositionOrNull()

                (position?.let(::getItem) as? DetailItems.ListingDetailsItem)
                    ?.detailsItem
                    ?.let { item: ListingDetailsItem ->
                        listener
                            ?.onDetailsItemLongClick(item)
                    }

                return@setOnLongClickListener true
            }
        }

        fun bindItem(position: Int) {
            val item: ListingDetailsItem =
                (getItem(position) as DetailItems.ListingDetailsItem).detailsItem

            binding
                .keyText
                .text = item.key

            binding
                .valueText
                .text = item.value

            // Linkify scans the text just set, so it has to come after the text assignment. Phone
            // numbers, web URLs and e-mail addresses in the value become tappable spans.
            LinkifyCompat.addLinks(binding.valueText, Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }
    }


    inner class ListingDownPaymentReportViewHolder(
        private val binding: DownPaymentReportBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The $ is a literal character in this pattern, followed by grouped digits without
         * decimals, so 25000 formats as "$25,000". The grouping symbol follows the default locale.
         */
        private val currencyFormat: DecimalFormat =
            DecimalFormat("$#,###,###")

        /**
         * Turns [start, end) of the view's current text into a link with three spans: a click
         * span, the theme's link color and an underline override. The url argument is used only as
         * the chooser's title; the target is uri.
         */
        private fun convertTextToUrl(
            context: Context,
            view: TextView,
            start: Int,
            end: Int,
            url: String,
            uri: Uri,
        ) {
            val spannableText: SpannableString =
                SpannableString(view.text)

            val linkColor: Int =
                context.getColorFromAttr(R.attr.linkColor)

            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // With no fragment the click does nothing; otherwise a chooser offers the
                        // apps that can view the URI.
                        fragment?.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), url))
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableText.setSpan(
                ForegroundColorSpan(linkColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // ClickableSpan draws an underline by default. Spans of equal priority draw in the
            // order they were added, so this span, added after it, turns the underline back off.
            spannableText.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            view.text = spannableText
            // Without LinkMovementMethod a TextView does not pass taps to its ClickableSpans.
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        fun bindItem(position: Int) {
            val item: DetailItems.ListingDownPaymentReport =
                getItem(position) as DetailItems.ListingDownPaymentReport

            val resources: Resources =
                binding.root.resources

            // The label is HTML from the string resource, filled with the results count and the
            // maximum assistance formatted as currency.
            binding
                .label
                .text = HtmlCompat.fromHtml(
                    resources.getString(
                        R.string.downPaymentReportText,
                        item.downPaymentReport.resultsCount,
                        currencyFormat.format(item.downPaymentReport.maxAssistance),
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

            // The link covers the last 11 characters of the rendered label, so the formatted text
            // must end with the 11-character link phrase. A label shorter than 11 characters gives
            // a negative start and makes setSpan throw.
            // Without a share URL there is nothing to open, so the text stays plain.
            item.shareUrl?.let { shareUrl ->
                convertTextToUrl(
                    binding.root.context,
                    binding.label,
                    binding.label.text.length - 11,
                    binding.label.text.length,
                    resources.getString(R.string.downPaymentReportLink),
                    shareUrl,
                )
            }
        }
    }


    // Energy row (code 426). All four button handlers read the row again at click time and pass
    // the same energyOgre to different callbacks.
    inner class EnergyOgreViewHolder(
        private val binding: EnergyOgreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding
                .actionOneButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailItems.ListingEnergyOgre)
                        ?.energyOgre
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreActionSelected(ogre)
                        }
                }

            binding
                .detailsButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailItems.ListingEnergyOgre)
                        ?.energyOgre
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreDetailsSelected(ogre)
                        }
                }

            binding
                .selectButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailItems.ListingEnergyOgre)
                        ?.energyOgre
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreSelected(ogre)
                        }
                }

            binding
                .actionFourButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailItems.ListingEnergyOgre)
                        ?.energyOgre
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreClick(ogre)
                        }
                }
        }

        fun bindItem(position: Int) {
            val item: DetailItems.ListingEnergyOgre =
                getItem(position) as DetailItems.ListingEnergyOgre

            val resources: Resources =
                binding.root.resources

            binding
                .titleText
                .text = resources.getString(R.string.energyOgreTitle, item.address)

            // Each amount shows in US dollars with grouping and two decimals when it is positive,
            // so 1234.5 gives "$1,234.50". Zero or a negative amount shows N/A.
            if (item.energyOgre.avgMarketCost > 0.0f) {
                binding
                    .avgMarketCostText
                    .text = String.format(Locale.US, "$%,.2f", item.energyOgre.avgMarketCost)
            } else {
                binding
                    .avgMarketCostText
                    .text = "N/A"
            }

            if (item.energyOgre.energyOgreCost > 0.0f) {
                binding
                    .energyOgreCostText
                    .text = String.format(Locale.US, "$%,.2f", item.energyOgre.energyOgreCost)
            } else {
                binding
                    .energyOgreCostText
                    .text = "N/A"
            }

            if (item.energyOgre.annualSavings > 0.0f) {
                binding
                    .annualSavingsText
                    .text = String.format(Locale.US, "$%,.2f", item.energyOgre.annualSavings)
            } else {
                binding
                    .annualSavingsText
                    .text = "N/A"
            }
        }
    }


    // Favorites row (code 402), with a collapsed and an expanded folder layout that are both kept
    // built and switched by item.expanded.
    inner class FavoritesViewHolder(
        private val binding: FavoritesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onEditFoldersClick(view: View) {
            listener
                ?.onEditFolders()
        }

        private fun onAddFolderClick(view: View) {
            listener
                ?.onAddFolder()
        }

        private fun onAddFolderAltClick(view: View) {
            listener
                ?.onAddFolder()
        }

        private fun onToggleFoldersClick(view: View) {
            listener
                ?.onToggleFolders()
        }

        private fun onToggleFoldersAltClick(view: View) {
            listener
                ?.onToggleFolders()
        }

        /**
         * Chips in the collapsed layout toggle the folder list, while folder chips in the expanded
         * layout open notes.
         */
        private val collapsedFolderClickListener: View.OnClickListener =
            View.OnClickListener(::onToggleFoldersAltClick)

        private fun onNotesClick(view: View) {
            listener
                ?.onNotes()
        }

        private val expandedFolderClickListener: View.OnClickListener =
            View.OnClickListener(::onNotesClick)

        init {
            // The title background has 4 dp rounded corners and a 16 dp cut bottom-right corner,
            // tinted once here.
            binding
                .titleText
                .background = MaterialShapeDrawable(
                    ShapeAppearanceModel
                        .builder()
                        .setAllCornerSizes(DimensionUtils.dpToPx(4).toFloat())
                        .setBottomRightCorner(CornerFamily.CUT, DimensionUtils.dpToPx(16).toFloat())
                        .build(),
                ).apply {
                    setTint(Color.parseColor("#F2EFCF"))
                }

            binding
                .titleText
                .setOnClickListener(::onEditFoldersClick)

            binding
                .emptyEditButton
                .setOnClickListener(::onAddFolderClick)

            binding
                .addFolderButton
                .setOnClickListener(::onAddFolderAltClick)

            binding
                .chevron
                .setOnClickListener(::onToggleFoldersClick)
        }

        private fun bindCollapsedFolders(folders: List<FavoriteFolder>) {
            // Rebuilt only when the folder list differs by equals from the one drawn last. The
            // collapsed and expanded layouts keep separate tags.
            if (binding.collapsedFoldersLayout.tag == folders) {
                return
            }

            binding.collapsedFoldersLayout.tag = folders

            binding.collapsedFoldersLayout.removeAllViews()

            folders.firstOrNull()?.let { firstFolder: FavoriteFolder ->
                FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                    root.id = View.generateViewId()
                    root.text = firstFolder.name
                    root.isSingleLine = true
                    root.setOnClickListener(collapsedFolderClickListener)
                }.root.also { folder -> binding.collapsedFoldersLayout.addView(folder) }
            }

            // With more than one folder, a second chip counts the rest: four folders show the
            // first folder's name and a chip built from 3, passed through NumberUtils.limitDigits
            // with 2.
            if (folders.size > 1) {
                FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                    root.id = View.generateViewId()
                    root.text = String.format("+%s", NumberUtils.limitDigits(folders.size - 1, 2))
                    root.setOnClickListener(collapsedFolderClickListener)
                }.root.also { folder -> binding.collapsedFoldersLayout.addView(folder) }
            }
        }

        /**
         * There are three states. With no folders only the empty edit button shows. With folders
         * collapsed, the title is single-line and the chips show. Expanded, the title is full and
         * the folder list shows, with the chevron image matching the state.
         */
        private fun setFoldersExpanded(notEmpty: Boolean, expanded: Boolean) {
            if (notEmpty) {
                binding.emptyEditButton.setVisible(false)

                binding.chevron.setVisible(true)

                if (expanded) {
                    binding.titleText.isSingleLine = false
                    binding.collapsedFoldersLayout.setVisible(false)
                    binding.chevron.setImageResource(R.drawable.chevronExpanded)
                    binding.foldersLayout.setVisible(true)
                } else {
                    binding.titleText.isSingleLine = true
                    binding.collapsedFoldersLayout.setVisible(true)
                    binding.chevron.setImageResource(R.drawable.chevronCollapsed)
                    binding.foldersLayout.setVisible(false)
                }
            } else {
                binding.titleText.isSingleLine = true
                binding.collapsedFoldersLayout.setVisible(false)
                binding.emptyEditButton.setVisible(true)
                binding.chevron.setVisible(false)
                binding.foldersLayout.setVisible(false)
            }
        }

        private fun bindExpandedFolders(folders: List<FavoriteFolder>) {
            if (binding.foldersLayout.tag == folders) {
                return
            }

            binding.foldersLayout.tag = folders

            binding.foldersLayout.removeAllViews()

            folders.forEach { folder ->
                val newView: View =
                    FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                        root.id = View.generateViewId()
                        root.text = folder.name
                        root.setOnClickListener(expandedFolderClickListener)
                    }.root

                binding.foldersLayout.addView(newView)
            }

            // removeAllViews also detached addFolderButton, so it is put back as the last child.
            // This requires the button to live inside foldersLayout, because addView throws for a
            // view that still has another parent.
            binding.foldersLayout.addView(binding.addFolderButton)
        }

        fun bindItem(position: Int) {
            val item: DetailItems.ListingFavorites =
                getItem(position) as DetailItems.ListingFavorites

            binding
                .titleText
                .text = item.bookmarkNote

            // Both layouts are kept current even while hidden, so toggling only switches their
            // visibility.
            bindCollapsedFolders(item.bookmarkFolders)
            bindExpandedFolders(item.bookmarkFolders)

            val notEmpty: Boolean =
                item.bookmarkFolders.isNotEmpty()

            setFoldersExpanded(notEmpty, item.expanded)
        }
    }




    // GMA video row (code 431).
    inner class GmaVideoViewHolder(private val binding: ListingGmaVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.thumbnail.setOnClickListener { view: View ->
                this.onVideoClick(
                    view
                )
            }
            binding.archiveButton.setOnClickListener { view: View ->
                this.onArchiveClick(
                    view
                )
            }
        }

        private fun onVideoClick(adapter: View) {
            val video = (adapterPositionOrNull(this)?.let { getItem(it) } as? ListingGmaVideo)?.gmaVideo
            if (video != null) {
                listener?.onGmaVideoSelected(video)
            }
        }

        private fun onArchiveClick(adapter: View) {
            val video = (adapterPositionOrNull(this)?.let { getItem(it) } as? ListingGmaVideo)?.gmaVideo
            if (video != null) {
                listener?.onGmaVideoArchiveSelected(
                    video
                )
            }
        }

        fun bind(adapter: Int) {
            val video = (getItem(adapter) as ListingGmaVideo).gmaVideo
            binding.thumbnail.load(video.thumbnailUrl) {
                placeholder(R.drawable.videoThumbnailPlaceholder)
                error(R.drawable.videoThumbnailPlaceholder)
                fallback(R.drawable.videoThumbnailPlaceholder)
                transformations(
                    BackgroundColorTransformation(
                        ContextCompat.getColor(binding.root.context, R.color.thumbnailBackground)
                    )
                )
            }

            val button = binding.archiveButton
            // The archive button shows only when the video has an archive URL.
            button.setVisible(video.archiveUrl != null)
        }
    }


    // Lot dimensions (code 417): two images stacked in a square as wide as the screen.
    inner class LotDimensionsViewHolder(private val binding: LotDimensionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The screen width in pixels, read once per holder and used for both the square and the
         * image requests.
         */
        private val dimensionWidth = binding.root.resources.displayMetrics.widthPixels

        init {
            binding.lotDimensionsBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                width = dimensionWidth
                height = dimensionWidth
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingLotDimensions
            // Both images are requested at screen width with an undefined height, so Coil sizes
            // them to the width and lets the height follow.
            binding.lotDimensionsBackground.load(item.backgroundPhotoUrl) {
                size(Dimension(dimensionWidth), Dimension.Undefined)
            }
            binding.lotDimensionsForeground.load(item.foregroundPhotoUrl) {
                size(Dimension(dimensionWidth), Dimension.Undefined)
            }
        }
    }


    // Listing map (code 405), backed by a MapView that the holder owns.
    inner class ListingMapViewHolder(private val binding: ListingMapBinding) :
        RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        init {
            // MapView needs onCreate before use. The map object arrives later through onMapReady,
            // so bind may run before the map exists.
            binding.mapView.let {
                it.onCreate(null)
                it.getMapAsync(this)
            }
            binding.firstAction.setOnClickListener(::onFirstActionClick)
            binding.secondAction.setOnClickListener(::onSecondActionClick)
            binding.thirdAction.setOnClickListener(::onThirdActionClick)
        }

        private lateinit var googleMap: GoogleMap

        private fun onFirstActionClick(view: View) {
            listener?.onFirstActionClicked()
        }

        private fun onSecondActionClick(view: View) {
            listener?.onSecondActionClicked()
        }

        private fun onThirdActionClick(view: View) {
            listener?.onThirdActionClicked()
        }

        private fun showLocation(location: LatLng) {
            // Before onMapReady there is no map yet; onMapReady repeats this call with the row's
            // location.
            if (!::googleMap.isInitialized) return
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Zoom level 14, centered on the listing. The map is cleared before the marker is
            // added, so a recycled holder never shows the previous listing's marker.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14F))
            googleMap.clear()
            googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.listing_marker))
                    .position(location)
            )
        }

        private fun onMapClick(target: LatLng) {
            listener?.onMapExpand()
        }

        private fun onMarkerClick(marker: Marker): Boolean {
            listener?.onMapExpand()
            // Returning true consumes the tap, so the map's default marker behaviour does not run;
            // the tap expands the map instead.
            return true
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingMap
            showLocation(item.latLng)
        }

        /**
         * MAP_TYPE_NONE stops drawing base tiles; showLocation switches back to the normal type.
         */
        fun clearMap() {
            if (!::googleMap.isInitialized) return
            googleMap.clear()
            googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(map: GoogleMap) {
            googleMap = map
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener(::onMapClick)
            map.setOnMarkerClickListener(::onMarkerClick)
            itemView.context.applyMapStyle(map)
            // The holder may already be bound when the map arrives, so the current row's location
            // is drawn now. A holder not yet bound draws on its next bind.
            positionOrNull()?.let {
                val item = getItem(it) as DetailItems.ListingMap
                showLocation(item.latLng)
            }
        }
    }


    // MLS agent remarks (code 452).
    inner class MlsAgentRemarksViewHolder(
        private val binding: MlsAgentRemarksBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.archiveReportButton.setOnClickListener(::onArchiveReportButtonClick)
            binding.historyButton.setOnClickListener(::onHistoryButtonClick)
        }

        private fun onArchiveReportButtonClick(view: View) {
            listener?.onArchiveReportClick()
        }

        private fun onHistoryButtonClick(view: View) {
            listener?.onHistoryClick()
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingMlsAgentRemarks
            // Blank remarks show the mls_agent_remarks_empty string.
            itemView.context.resources.let { res ->
                binding.remarksText.text = item.agentRemarks.ifBlank {
                    res.getString(R.string.mls_agent_remarks_empty)
                }
            }
            // Each button follows its own enabled flag from the row.
            binding.archiveReportButton.visible = item.archiveReportEnabled
            binding.historyButton.visible = item.historyEnabled
        }

        /**
         * Called from onViewAttachedToWindow; it turns the remarks text view's enabled flag off
         * and on each time the row is shown.
         */
        fun resetButton() {
            binding.remarksText.run {
                isEnabled = false
                isEnabled = true
            }
        }
    }


    // MLS contact row (code 455). A tap and a long press both report the row's detailsItem, and
    // the long press is always consumed.
    inner class MlsContactViewHolder(private val binding: MlsContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onItemClick)
            binding.root.setOnLongClickListener(::onItemLongClick)
        }

        private fun onItemClick(view: View) {
            (positionOrNull()?.let(::getItem) as? DetailItems.ListingMlsContactItem)
                ?.detailsItem
                ?.let { listener?.onDetailsItemClick(it) }
        }

        private fun onItemLongClick(view: View): Boolean {
            (positionOrNull()?.let(::getItem) as? DetailItems.ListingMlsContactItem)
                ?.detailsItem
                ?.let { listener?.onDetailsItemLongClick(it) }
            return true
        }

        fun bind(position: Int) {
            val item = (getItem(position) as DetailItems.ListingMlsContactItem).detailsItem
            binding.keyText.text = item.key
            binding.valueText.text = item.value
        }
    }


    // Driving directions (code 454): text plus a map of the listing's location.
    inner class DrivingDirectionsViewHolder(
        private val binding: DrivingDirectionsBinding
    ) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        init {
            binding.mapView.let {
                it.onCreate(null)
                it.getMapAsync(this)
            }
        }

        private lateinit var googleMap: GoogleMap

        /**
         * Does nothing until the map exists, visibility included; onMapReady calls it again later.
         * A null location hides and clears the map. Any other location shows one marker at zoom
         * 14.
         */
        private fun updateMap(location: LatLng?) {
            if (!::googleMap.isInitialized) return
            binding.mapView.visible = location != null
            if (location == null) {
                clearMap()
                return
            }
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14F))
            googleMap.clear()
            googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.listing_marker))
                    .position(location)
            )
        }

        fun clearMap() {
            if (!::googleMap.isInitialized) return
            googleMap.clear()
            googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        }

        fun resetButton() {
            binding.directionsText.run {
                isEnabled = false
                isEnabled = true
            }
        }

        private fun onMapClick(target: LatLng) {
            listener?.onMapDirectionsClick()
        }

        private fun onMarkerClick(marker: Marker): Boolean {
            listener?.onMapDirectionsClick()
            return true
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingMlsDrivingDirections
            binding.directionsText.run {
                text = item.drivingDirection
                // Blank directions hide the text.
                visible = item.drivingDirection.isNotBlank()
            }
            updateMap(item.latLng)
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(map: GoogleMap) {
            googleMap = map
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener(::onMapClick)
            map.setOnMarkerClickListener(::onMarkerClick)
            itemView.context.applyMapStyle(map)
            positionOrNull()?.let {
                val item = getItem(it) as DetailItems.ListingMlsDrivingDirections
                updateMap(item.latLng)
            }
        }
    }


    // Editable MLS field (code 453); a tap reports the row's attribute.
    inner class MlsEditableViewHolder(private val binding: MlsEditableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            val item = positionOrNull()
                ?.let(::getItem)
                as? DetailItems.ListingMlsEditableItem
                ?: return
            listener?.onAttributeClick(item.attribute)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingMlsEditableItem
            binding.titleText.setText(item.labelResId)
            // A value resource id wins over the plain value; the text value is used only when the
            // id is null.
            if (item.valueResId != null) {
                binding.valueText.setText(item.valueResId)
            } else {
                binding.valueText.text = item.value
            }
        }
    }


    // MLS header buttons (code 450), shown in a nested list.
    inner class HeaderButtonsViewHolder(private val binding: HeaderButtonsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val listingAdapter = HeaderButtonAdapter { listener?.onButtonClick(it) }

        init {
            // The nested list does not take part in nested scrolling, so the outer details list
            // scrolls as one.
            binding.rvItems.isNestedScrollingEnabled = false
            binding.rvItems.adapter = listingAdapter
            binding.editListingButton.setOnClickListener {
                onEditListingClick(this@DetailsAdapter, it)
            }
        }

        private fun onEditListingClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onEditListingClick()
        }

        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailItems.ListingMlsHeaderButtons
            listingAdapter.submitList(currentItem.buttons)
            // The divider and the edit button share the editListingButtonEnabled flag.
            binding.buttonsDivider.setVisible(currentItem.editListingButtonEnabled)
            binding.editListingButton.setVisible(currentItem.editListingButtonEnabled)
        }
    }


    inner class HomeOwnerViewHolder(private val binding: HomeOwnerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailItems.ListingMlsHomeOwner
            binding.tvHomeOwners.text = currentItem.ownerName
        }
    }


    // Schedule appointment (code 451).
    inner class ScheduleAppointmentViewHolder(private val binding: ScheduleAppointmentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnFindAgentShowing.setOnClickListener {
                onScheduleClick(this@DetailsAdapter, it)
            }
            binding.btnAddAppointment.setOnClickListener {
                onSecondaryActionClick(this@DetailsAdapter, it)
            }
        }

        private fun onScheduleClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onRequestAppointmentClick()
        }

        private fun onSecondaryActionClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onAppointmentCallClick()
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingMlsScheduleAppointment
            // Each group hides when its text is null or blank, and the request buttons follow
            // requestAppointmentEnabled.
            binding.requestButtonGroup.setVisible(item.requestAppointmentEnabled)
            binding.appointmentNumberGroup.setVisible(!item.appointmentNumber.isNullOrBlank())
            binding.tvAppointmentNumber.text = item.appointmentNumber
            binding.appointmentSourceGroup.setVisible(!item.appointmentSource.isNullOrBlank())
            binding.tvAppointmentSource.text = item.appointmentSource
            binding.showingInstructionsGroup.setVisible(!item.showingInstructions.isNullOrBlank())
            binding.tvInstructionsSource.text = item.showingInstructions
        }
    }


    inner class TransactionHistoryViewHolder(private val binding: TransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailItems.ListingMlsTransactionHistoryItem
            val history = currentItem.transactionHistory
            binding.tvDate.text = history.date
            // A seller or buyer that is null or blank hides both its label and its value.
            binding.sellerText.setVisible(!history.seller.isNullOrBlank())
            binding.sellerLabel.setVisible(!history.seller.isNullOrBlank())
            binding.sellerText.text = history.seller
            binding.buyerText.setVisible(!history.buyer.isNullOrBlank())
            binding.buyerLabel.setVisible(!history.buyer.isNullOrBlank())
            binding.buyerText.text = history.buyer
        }
    }


    // Mortgage summary (code 425). The tool icon and the more-info button both report
    // onMortgageSelected with the row's mortgage.
    inner class MortgageViewHolder(private val binding: MortgageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivTool.setOnClickListener {
                onMortgageClick(this, this@DetailsAdapter, it)
            }
            binding.btnMoreInfo.setOnClickListener {
                onMortgageDetailsClick(this, this@DetailsAdapter, it)
            }
        }

        private fun onMortgageClick(viewHolder: MortgageViewHolder, adapter: DetailsAdapter, view: View) {
            val item = viewHolder.adapterPositionOrNull()?.let { adapter.getItem(it) } as? DetailItems.ListingMortgage
            item?.mortgage
                ?.let { tool ->
                    adapter.listener?.onMortgageSelected(tool)
                }
        }

        private fun onMortgageDetailsClick(viewHolder: MortgageViewHolder, adapter: DetailsAdapter, view: View) {
            val item = viewHolder.adapterPositionOrNull()?.let { adapter.getItem(it) } as? DetailItems.ListingMortgage
            item?.mortgage
                ?.let { tool ->
                    adapter.listener?.onMortgageSelected(tool)
                }
        }

        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailItems.ListingMortgage
            val mortgage = currentItem.mortgage
            val resources = binding.root.resources
            binding.tvRate.text = resources.getString(R.string.ListingDetailMortgageRate, mortgage.term, mortgage.rate)

            val monthly = mortgage.monthlyPayment
            val pi = mortgage.principalInterest
            val taxes = mortgage.monthlyTax
            // Bar weights are scaled to a total of 95
            val total = 77f + 18f
            // For example, a monthly payment of 2000 with 1500 principal and interest and 400
            // taxes gives weights of 71.25 and 19, so the two bars together take 90.25 of the 95.
            val piPercent = (pi / monthly) * total
            val taxPercent = (taxes / monthly) * total

            binding.principalBar.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = piPercent
            }
            binding.taxBar.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = taxPercent
            }

            // Whole dollars with grouping, so 1523.6 shows "$1,524".
            binding.tvMonthlyTotal.text = String.format(Locale.US, "$%,.0f", monthly)
            binding.tvMonthlyPrincipalInterest.text = String.format(Locale.US, "$%,.0f", pi)
            binding.tvMonthlyTax.text = String.format(Locale.US, "$%,.0f", taxes)
            binding.tvYearlyPayments.text = resources.getString(R.string.ListingDetailMortgageYearlyPayments, mortgage.year)
        }
    }




    // School row (code 421).
    inner class SchoolViewHolder(private val binding: ItemSchoolBinding) : RecyclerView.ViewHolder(binding.root) {
        private val clickListener = View.OnClickListener {
            bindingPosition?.let { getItem(it) }.let {
                if (it is DetailItems.ListingSchool) {
                    listener?.onUriSelected(it.school.url!!) // forcing not null here since we set the click listener to null otherwise
                }
            }
        }

        fun bind(position: Int) {
            val listingSchool = getItem(position) as DetailItems.ListingSchool
            val school = listingSchool.school

            val resources = binding.root.resources

            binding.schoolName.text = school.name
            binding.ratingStars.removeAllViews()
            // Adds one rating star per point of ratingIndex; 0 adds none.
            repeat(school.ratingIndex) {
                val imageView = ImageView(binding.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.rating_star)
                }

                binding.ratingStars.addView(imageView)
            }

            // An empty letter hides the badge. Letters A to D and F, in any case, each get their
            // own color, and anything else gets a default.
            if (school.ratingLetter.isEmpty()) {
                binding.ratingBadge.setVisible(false)
            } else {
                binding.ratingBadge.text = school.ratingLetter
                binding.ratingBadge.backgroundTintList = ColorStateList.valueOf(
                    when (school.ratingLetter.lowercase(Locale.US)) {
                        "a" -> "#00D100"
                        "b" -> "#CFDD00"
                        "c" -> "#F9C200"
                        "d" -> "#FF8C00"
                        "f" -> "#FF0000"
                        else -> "#000000"
                    }.toColorInt()
                )
                binding.ratingBadge.setVisible(true)
            }

            if (school.ratingText.isEmpty()) {
                binding.ratingText.text = null
            } else {
                // The separator is added only when distinction stars follow in gradeStars.
                val separator = if (school.ratingDistinctive > 0) " | " else ""
                binding.ratingText.text = String.format("%s%s", school.ratingText, separator)
            }

            binding.gradeStars.removeAllViews()
            repeat(school.ratingDistinctive) {
                val imageView = ImageView(binding.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.distinction_star)
                }

                binding.gradeStars.addView(imageView)
            }

            // The grade codes E, M, S and PRIVATE become localized level names; any other code is
            // left out.
            val schoolLevelText = when (school.grade) {
                "E" -> resources.getString(R.string.school_level_e)
                "M" -> resources.getString(R.string.school_level_m)
                "S" -> resources.getString(R.string.school_level_s)
                "PRIVATE" -> resources.getString(R.string.school_level_private)
                else -> null
            }

            // Null or blank parts drop out before joining with " • ", so a level and a district
            // with no grades give "level • district". When nothing is left, the label is hidden.
            binding.detailsLabel.text = listOf(
                schoolLevelText,
                school.grades,
                school.district,
            )
                .filter { !it.isNullOrBlank() }
                .joinToString(" • ")

            binding.detailsLabel.setVisible(binding.detailsLabel.text.isNotEmpty())

            // Only schools with a URL are clickable, which is what the listener's !! relies on.
            if (school.url != null) {
                binding.root.setOnClickListener(clickListener)
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }


    // Sell-your-home card on a listing (code 428); the agent passed along with it may be null.
    inner class SellYourHomeViewHolder(
        private val binding: ItemAgentDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.sellYourHomeButton.setOnClickListener {
                bindingPosition?.let { getItem(it) }.let {
                    if (it is DetailItems.ListingSellYourHome) {
                        listener?.onSellYourHomeSelected(it.sellYourHome, it.agent)
                    }
                }
            }
        }

        fun bind(position: Int) {
            val item = (getItem(position) as DetailItems.ListingSellYourHome).sellYourHome

            binding.title.text = item.title
            binding.description.text = item.text
        }
    }




    // Listing source row (code 436). The listing link reports onSourceSelected and the logo
    // reports onSourceClicked.
    inner class ListingSourceViewHolder(
        private val binding: SourceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val sourceLinkClickListener = View.OnClickListener { onSourceSelectedClick() }
        private val sourceLogoClickListener = View.OnClickListener { onSourceClickedAction() }

        private fun onSourceSelectedClick() {
            val item = bindingAdapterPositionOrNull
                ?.let { getItem(it) } as? ListingSource
            item?.source?.let { listener?.onSourceSelected(it) }
        }

        private fun onSourceClickedAction() {
            val item = bindingAdapterPositionOrNull
                ?.let { getItem(it) } as? ListingSource
            item?.source?.let { listener?.onSourceClicked(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSource
            val source = item.source
            binding.sourceName.text = source.name
            // The logo shows when the source has either an image or a URL; a URL with no image
            // shows the placeholder drawable.
            setVisible(binding.logo, source.logo != null || source.url != null)
            binding.logo.load(source.logo) {
                placeholder(R.drawable.sourceLogoPlaceholder)
                error(R.drawable.sourceLogoPlaceholder)
                fallback(R.drawable.sourceLogoPlaceholder)
            }

            // The listener and background are set or cleared on every bind, so a recycled holder
            // does not keep a link from an earlier source.
            if (source.listingUrl != null) {
                binding.listingLink.setOnClickListener(sourceLinkClickListener)
                DimensionUtils.show(binding.listingLink)
            } else {
                binding.listingLink.setOnClickListener(null)
                binding.listingLink.background = null
            }

            setVisible(binding.chevron, source.listingUrl != null)

            if (source.url != null) {
                binding.logo.setOnClickListener(sourceLogoClickListener)
                DimensionUtils.show(binding.logo)
            } else {
                binding.logo.setOnClickListener(null)
                binding.logo.background = null
            }
        }
    }


    // Subdivision map (code 437), which draws the neighborhood's polygons.
    inner class ListingSubdivisionMapViewHolder(
        private val binding: MapItemBinding
    ) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

        private val boundsPadding =
            binding.root.context.resources.getDimension(R.dimen.mapBoundsPadding).toInt()
        /**
         * The fill is the secondary text color at alpha 20 out of 255, and the stroke is the same
         * color fully opaque.
         */
        private val fillColor =
            ColorUtils.setAlphaComponent(
                binding.root.context.getColorFromAttr(R.attr.textColorSecondary),
                20
            )
        private val strokeColor =
            binding.root.context.getColorFromAttr(R.attr.textColorSecondary)

        /**
         * Null until onMapReady. Every use goes through ?., so calls made before then do nothing.
         */
        private var googleMap: GoogleMap? = null

        private fun onMapButtonClick() {
            val item = bindingAdapterPositionOrNull
                ?.let { getItem(it) } as? ListingSubdivisionMap
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        init {
            binding.mapView.onCreate(null)
            binding.mapView.getMapAsync(this)
            binding.subdivisionButton.setOnClickListener { onMapButtonClick() }
        }

        private fun drawPolygons(info: ListingDetails.NeighborhoodInfo) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            // clear() returns Unit, so ?: return fires only when the map is still null.
            googleMap?.clear() ?: return
            val polygonBounds = LatLngBounds.builder()
            info.polygons.forEach { polygon ->
                val points = polygon.points
                // Holes are added only when present, and the bounds include only the outer points.
                val innerPoints = polygon.holes
                val options = PolygonOptions().addAll(points).fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(DimensionUtils.toPx(2))
                if (innerPoints.isNotEmpty()) {
                    options.addHole(innerPoints)
                }
                googleMap?.addPolygon(options)
                points.forEach(polygonBounds::include)
            }
            // build() throws when no point was included, so the neighborhood needs at least one
            // polygon with points.
            val bounds = polygonBounds.build()
            // A camera move to bounds with padding needs the map's size, which is unknown before
            // layout, and newLatLngBounds throws on a map not yet laid out. Waiting for the
            // map-loaded callback avoids that. Each call replaces the previous callback.
            googleMap?.setOnMapLoadedCallback { moveToBounds(bounds) }
        }

        private fun moveToBounds(polygonBounds: LatLngBounds) {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(polygonBounds, boundsPadding)
            )
        }

        private fun onMapTapped(latLng: LatLng) {
            val item = bindingAdapterPositionOrNull
                ?.let { getItem(it) } as? ListingSubdivisionMap
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSubdivisionMap
            val info = item.neighborhoodInfo
            binding.root.resources.apply {
                binding.descriptionText.text = info.description
                setVisible(binding.descriptionText, !info.description.isNullOrBlank())
                // The button text is the subdivisionMapButton string with the subdivision name.
                binding.subdivisionButton.text = getString(R.string.subdivisionMapButton, info.subdivisionName)
                drawPolygons(info)
            }
        }

        fun resetMap() {
            googleMap?.clear()
            googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(googleMap: GoogleMap) {
            this.googleMap = googleMap.apply {
                uiSettings.isMapToolbarEnabled = false
                setOnMapClickListener { onMapTapped(it) }
                MapHelper.applyMapStyle(binding.root.context, this)
            }

            // Draws the bound row once the map arrives; a holder not yet bound draws when it is
            // bound.
            bindingAdapterPositionOrNull?.let {
                drawPolygons((getItem(it) as ListingSubdivisionMap).neighborhoodInfo)
            }
        }
    }


    // Subdivision photo (code 419). The photo and the text both open the neighborhood.
    inner class SubdivisionPhotoViewHolder(private val binding: SubdivisionPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.photo.setOnClickListener { onPhotoClick() }
            binding.subdivisionText.setOnClickListener { onInfoClick() }
        }

        private fun onPhotoClick() {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingSubdivisionPhoto
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        private fun onInfoClick() {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingSubdivisionPhoto
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSubdivisionPhoto
            val neighborhoodInfo = item.neighborhoodInfo

            binding.apply {
                val resources = root.resources
                descriptionText.text = neighborhoodInfo.description
                descriptionText.setVisible(!neighborhoodInfo.description.isNullOrBlank())

                photo.setVisible(neighborhoodInfo.photoUrl != null)
                // Requested at screen width. A null URL shows the fallback, although the view is
                // hidden in that case.
                photo.load(neighborhoodInfo.photoUrl) {
                    size(Dimension(resources.displayMetrics.widthPixels), Dimension.Undefined)
                    placeholder(R.drawable.photoPlaceholder)
                    error(R.drawable.photoPlaceholder)
                    fallback(R.drawable.photoPlaceholder)
                }
                subdivisionText.text = resources.getString(
                    R.string.subdivisionNameFormat,
                    neighborhoodInfo.subdivisionName
                )
            }
        }
    }


    // Tax appraisal section (code 422): a bar chart of tax values per year above a table of yearly
    // figures.
    inner class TaxSectionViewHolder(private val binding: TaxSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val inflater = LayoutInflater.from(binding.root.context)
        /**
         * Kept per holder, so the chart zooms and scrolls to the latest year only on its first
         * bind, and later binds keep the user's scroll position.
         */
        private var needsInitialZoom: Boolean = true

        /**
         * Inflated once and added as the table's first child. bind keeps it and replaces only the
         * rows after it.
         */
        private val header =
            AppraisalHeaderBinding.inflate(inflater, binding.extraLayout, false)

        init {
            binding.extraLayout.addView(header.root)
            binding.detailsButton.setOnClickListener { onTaxClick() }
        }

        private fun onTaxClick() {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingTaxSection
            item?.tax?.let { listener?.onTaxSelected(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingTaxSection
            val tax = item.tax
            val ctx = binding.root.context
            val resources = binding.root.resources

            val appraisal = tax.taxDistrict.appraisal

            binding.titleText.text =
                resources.getString(R.string.appraisalYearsFormat, appraisal.years.size)

            val taxValuesData = mutableListOf<BarEntry>()
            val valuesPerSqFt = mutableMapOf<Double, Double>()

            var minTaxValue = 0f
            var maxTaxValue = 0f
            // A missing year, value or price reads as 0. Min and max start from the first value
            // seen: tax values 300000, 250000 and 320000 give a min of 250000 and a max of 320000,
            // and the axis then runs from 237500 (0.95 × min) to 336000 (1.05 × max).
            for (index in 0 until appraisal.years.size) {
                val yearFloat = appraisal.years[index]?.toFloat() ?: 0f
                val taxValueFloat = appraisal.taxValues[index]?.toFloat() ?: 0f
                val pricePerSqFtFloat =
                    appraisal.priceSqFt[index]?.toFloat() ?: 0f

                taxValuesData.add(BarEntry(yearFloat, taxValueFloat))

                // Keyed by tax value because the marker knows only the bar's y. Two years with the
                // same tax value share one entry, and the later price wins.
                valuesPerSqFt[taxValueFloat.toDouble()] = pricePerSqFtFloat.toDouble()

                if (minTaxValue == 0f) minTaxValue = taxValueFloat
                if (maxTaxValue == 0f) maxTaxValue = taxValueFloat
                if (taxValueFloat < minTaxValue) minTaxValue = taxValueFloat
                if (taxValueFloat > maxTaxValue) maxTaxValue = taxValueFloat
            }

            val taxValuesSet = BarDataSet(taxValuesData, "Appraisal Values")
            taxValuesSet.color = binding.root.context.getThemeColor(R.attr.chartBarColor)

            val barData =
                BarData(taxValuesSet).apply {
                    setValueFormatter(DollarValueFormatter())
                    setValueTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                }

            binding.chart.apply {
                data = barData

                description.isEnabled = false
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                setPinchZoom(false)
                setDoubleTapToZoomEnabled(false)
                setScaleYEnabled(false)
                // At least 2.2 years stay visible however far the chart is zoomed.
                setVisibleXRangeMinimum(2.2f)

                // Zoom and scroll to the latest year only on the first bind
                if (needsInitialZoom) {
                    // Scales X by the number of years divided by 3.5, so about three and a half
                    // years fit the width; seven years give a zoom of 2.
                    zoom(appraisal.years.size / 3.5f, 0f, 0f, 0f)
                    moveViewToX(appraisal.years.lastOrNull()?.toFloat() ?: 0f)
                    needsInitialZoom = false
                }

                // A new marker on every bind carries this row's per-square-foot values.
                marker = AppraisalMarkerView(binding.root.context, valuesPerSqFt).apply {
                    chartView = binding.chart
                }
                legend.isEnabled = false
                xAxis.apply {
                    setTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                    // Granularity 1 keeps one label per year, and IntValueFormatter drops any
                    // fractional position.
                    granularity = 1f
                    setAvoidFirstLastClipping(true)
                    setPosition(XAxis.XAxisPosition.BOTTOM)
                    setDrawGridLines(false)
                    valueFormatter = IntValueFormatter()
                }

                axisLeft.apply {
                    setTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                    spaceTop = 5f
                    axisMinimum = minTaxValue * .95f
                    axisMaximum = maxTaxValue * 1.05f
                    valueFormatter = DollarAxisFormatter()
                }
                axisRight.isEnabled = false
            }

            // Keep the header row, rebuild the data rows
            binding.extraLayout.removeViews(1, binding.extraLayout.childCount - 1)
            appraisal.marketValues.indices.forEach { i ->
                val rowBinding =
                    AppraisalRowBinding.inflate(inflater, binding.extraLayout, false)
                // The table has one row per market value. years, priceSqFt, marketChanges,
                // taxValues and taxChanges are read at the same index, so each must be at least as
                // long as marketValues.
                rowBinding.yearText.text = (appraisal.years[i] ?: 0).toString()
                val priceSqFt = appraisal.priceSqFt[i] ?: 0f
                rowBinding.priceSqFtText.text =
                    String.format("$%,.2f", priceSqFt)
                val mv = appraisal.marketValues[i]
                rowBinding.marketValueText.text =
                    String.format("$%,d", mv)
                val mc = appraisal.marketChanges[i]
                // A missing change leaves the cell empty, and 3.456 shows "3.46%".
                rowBinding.marketChangeText.text =
                    mc?.let { String.format("%.2f%%", it) }
                // Positive changes get changePositive; zero, negative and missing changes get
                // changeNegative.
                val mcColor = when {
                    (mc ?: 0f) > 0f -> R.color.changePositive
                    else -> R.color.changeNegative
                }
                rowBinding.marketChangeText.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        mcColor
                    )
                )
                val tv = appraisal.taxValues[i] ?: 0
                rowBinding.taxValueText.text =
                    String.format("$%,d", tv)
                val tc = appraisal.taxChanges[i]
                rowBinding.taxChangeText.text =
                    tc?.let { String.format("%.2f%%", it) }
                val tcColor = when {
                    (tc ?: 0f) > 0f -> R.color.changePositive
                    else -> R.color.changeNegative
                }
                rowBinding.taxChangeText.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        tcColor
                    )
                )
                binding.extraLayout.addView(rowBinding.root)
            }
            // Without market values, the table and its header are hidden.
            val hasData = appraisal.marketValues.isNotEmpty()
            binding.extraHeader.setVisible(hasData)
            binding.extraScrollView.setVisible(hasData)
        }

        /**
         * Chart marker showing the highlighted bar's value, its price per square foot when known,
         * and its year.
         */
        @SuppressLint("ViewConstructor")
        inner class AppraisalMarkerView(
            context: Context,
            private val valuesPerSqFt: Map<Double, Double>
        ) : MarkerView(context, R.layout.appraisalMarker) {

            private val valueText: TextView = findViewById(R.id.markerText)
            private val currencyFormat = NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

            override fun getOffset(): MPPointF {
                // The offset centers the marker horizontally over the point and puts it fully
                // above it: a 120 by 60 pixel marker is shifted by -60 and -60.
                return MPPointF(-(width / 2f), -height.toFloat())
            }

            override fun refreshContent(entry: Entry, highlight: Highlight) {
                valueText.text = StringBuilder().apply {
                    append(currencyFormat.format(entry.y).orEmpty())
                    // The per-square-foot line appears only when the value's entry is positive.
                    // The lookup converts the float y the same way the key was stored, so the keys
                    // match.
                    if ((valuesPerSqFt[entry.y.toDouble()] ?: 0.0) > 0.0) {
                        append("\n")
                        append(currencyFormat.format(valuesPerSqFt[entry.y.toDouble()]).orEmpty())
                        append("/SqFt")
                    }
                    append("\n")
                    // The bar's x is the year, printed without decimals.
                    append(entry.x.toInt().toString())
                }.toString()

                // The superclass refresh is called last, after the text is set.
                super.refreshContent(entry, highlight)
            }
        }
    }


    inner class TaxDetailsViewHolder(private val binding: TaxDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as ListingTaxDetailsItem

            binding.apply {
                titleText.text = item.label
                valueText.text = item.value
            }
        }
    }


    // Bar value labels in US dollars without cents, so 1234.6 shows "$1,235".
    private class DollarValueFormatter : ValueFormatter() {
        private val currencyFormat =
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

        override fun getFormattedValue(value: Float): String {
            return currencyFormat.format(value) ?: ""
        }
    }


    private class IntValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Only whole values get a label: 7.0 gives "7" and 7.5 gives an empty label.
            if (value == value.toInt().toFloat()) return value.toInt().toString()
            return ""
        }
    }


    // Left-axis labels in US dollars without cents, formatted the same way as
    // DollarValueFormatter.
    private class DollarAxisFormatter : ValueFormatter() {
        private val currencyFormat =
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

        override fun getFormattedValue(value: Float): String {
            return currencyFormat.format(value) ?: ""
        }
    }

    // One pool shared by all nested listing lists, so their item views can be reused across
    // different listings rows.
    private val viewPool = RecyclerView.RecycledViewPool()




    // Updated-info row (code 432), showing up to two last-updated lines.
    inner class UpdatedInfoViewHolder(
        private val binding: UpdatedInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.ListingUpdatedInfo
            val resources = binding.root.resources

            // A null date leaves the text null, which the visibility check below treats as blank
            // and hides.
            binding.sourceLastUpdatedDateText.text =
                item
                    .dataSourceLastUpdatedDate
                    ?.let {
                        resources.getString(
                            R.string.source_last_updated_info,
                            dateFormatter.format(it),
                            timeFormatter.format(it),
                        )
                    }

            binding.sourceLastUpdatedDateText.setVisible(binding.sourceLastUpdatedDateText.text.isNotBlank())

            binding.lastUpdatedDateText.text =
                item
                    .lastUpdatedDate
                    ?.let {
                        resources.getString(
                            R.string.last_updated_info,
                            dateFormatter.format(it),
                            timeFormatter.format(it),
                        )
                    }

            binding.lastUpdatedDateText.setVisible(binding.lastUpdatedDateText.text.isNotBlank())
            // The divider shows when at least one of the two dates is visible.
            binding.datesDivider.setVisible(
                binding.sourceLastUpdatedDateText.isVisible || binding.lastUpdatedDateText.isVisible,
            )
        }
    }


    // Horizontal listings row (code 28).
    inner class ListingsViewHolder(
        private val binding: ListingsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val recyclerView = binding.recyclerView

        /**
         * A listing click is paired with the row's cid, read at click time from the row at this
         * holder's position.
         */
        private var listingsAdapter =
            ListingsAdapter { listing ->
                val position = bindingPosition ?: return@ListingsAdapter
                val item = getItem(position) as? DetailItems.Listings ?: return@ListingsAdapter
                listener?.onSimilarListingClick(listing, item.cid)
            }

        init {
            binding.seeMoreButton.setOnClickListener {
                val position = bindingPosition ?: return@setOnClickListener
                val item = getItem(position) as? DetailItems.Listings ?: return@setOnClickListener
                listener?.onOwnerClick(item.owner, item.type, item.cid, item.shareUrl)
            }

            recyclerView.isNestedScrollingEnabled = false
            // Shares viewPool with every other listings row.
            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.adapter = listingsAdapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailItems.Listings
            val context = binding.root.context

            binding.statusColorView.backgroundTintList =
                ColorStateList.valueOf(
                    when (item.type) {
                        // The when covers every ListingType2, so a new type will not compile here
                        // until it gets a color.
                        ListingType2.Sale, ListingType2.SimilarSale -> ContextCompat.getColor(context, R.color.listing_for_sale)
                        ListingType2.Sold, ListingType2.SimilarSold -> ContextCompat.getColor(context, R.color.listing_sold)
                        ListingType2.Lease, ListingType2.SimilarLease -> ContextCompat.getColor(context, R.color.listing_for_lease)
                        ListingType2.Leased -> ContextCompat.getColor(context, R.color.listing_leased)
                        ListingType2.Showings -> ContextCompat.getColor(context, R.color.listing_showing)
                    },
                )

            val pluralsLabel = item.type.pluralsLabel
            val label = item.type.label
            // A plurals label wins and is formatted with the count as both quantity and argument.
            // Otherwise the plain label is used, and with neither the title is cleared.
            when {
                pluralsLabel != null ->
                    binding.titleText.text = context.resources.getQuantityString(pluralsLabel, item.count, item.count)
                label != null -> binding.titleText.setText(label)
                else -> binding.titleText.text = null
            }

            // See more appears from 5 listings on: a count of 4 hides it and 5 shows it.
            binding.seeMoreButton.setVisible(item.count >= 5)
            listingsAdapter.submitList(item.listings)
        }
    }




    // Membership tags (code 24), rebuilt only when the list changes.
    inner class MembershipsViewHolder(private val binding: ItemMembershipsBinding) :
        ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * Each read gives a new drawable instance, so every tag in this holder has its own bounds
         * while sharing the same corner size, stroke and fill.
         */
        private val strokeDrawable: MaterialShapeDrawable
            get() = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(
                context.dpToPx(8f)
            ).build()
        ).apply {
            // A fill of 0 is fully transparent, so only the stroke shows.
            fillColor = ColorStateList.valueOf(0)
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tagStroke))
            strokeWidth = context.dpToPx(0.5f)
        }

        fun bindMemberships(position: Int) {
            val item = getItem(position) as DetailItems.Memberships
            val memberships = item.memberships

            /*
             * Rebind views only if the list of memberships changed
            */
            if (binding.root.tag == memberships)
                return

            binding.root.tag = memberships
            binding.root.removeAllViews()
            memberships.forEach {
                val membershipsItemBinding =
                    ItemMembershipTagBinding.inflate(LayoutInflater.from(binding.root.context))
                membershipsItemBinding.root.id = View.generateViewId()
                membershipsItemBinding.root.background = strokeDrawable
                membershipsItemBinding.label.text = it

                binding.root.addView(membershipsItemBinding.root)
            }
        }
    }


    // Neighborhoods served by an agent or a team (code 23).
    inner class NeighborhoodViewHolder(private val binding: ItemNeighborhoodBinding) :
        ViewHolder(binding.root) {

        init {
            // This row has no count, so the count label of the shared layout is hidden once at
            // creation.
            binding.countLabel.setVisible(false)

            binding.root.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailItems.NeighborhoodServed ?: return@setOnClickListener

                // The agent details and team details may be null; whichever the row carries is
                // passed on.
                listener?.onNeighborhoodServedClick(item.agentDetails, item.teamDetails, item.neighborhoodServed)
            }
        }

        fun bindNeighborhood(position: Int) {
            val item = getItem(position) as DetailItems.NeighborhoodServed
            binding.title.text = item.neighborhoodServed.name
        }
    }


    inner class SubheaderViewHolder(private val binding: ItemSubheaderBinding) :
        ViewHolder(binding.root) {

        fun bindSubheader(position: Int) {
            val item = getItem(position) as DetailItems.Subheader
            binding.title.setText(item.resId)
        }
    }


    inner class TeamViewHolder(private val binding: ItemTeamBinding) :
        ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailItems.Team ?: return@setOnClickListener

                listener?.onTeamClick(item.team)
            }
        }

        /**
         * Team membership row (code 22). The name uses the leader or the member format, and the
         * members count uses a plural string.
         */
        fun bindTeam(position: Int) {
            val team = (getItem(position) as DetailItems.Team).team
            val res = binding.root.resources

            binding.teamLogo.load(team.logoUrl) {
                placeholder(R.drawable.logoPlaceholder)
                error(R.drawable.logoPlaceholder)
                fallback(R.drawable.logoPlaceholder)
            }

            binding.teamName.text = res.getString(
                if (team.isLeader) R.string.teamLeaderFormat else R.string.teamMemberFormat,
                team.name,
            )

            // The count is passed twice: as the quantity that picks the plural form and as the
            // format argument.
            binding.membersCountLabel.text = res.getQuantityString(
                R.plurals.membersCount,
                team.membersCount,
                team.membersCount,
            )
        }
    }


    // Team header (code 300).
    inner class TeamHeaderViewHolder(private val binding: ItemTeamHeaderBinding) :
        ViewHolder(binding.root) {

        init {
            binding.callButton.setOnClickListener { listener?.onCallTeamClick() }
            binding.emailButton.setOnClickListener { listener?.onEmailTeamClick() }
        }

        private fun bindContactButtons(team: TeamDetails) {
            // The call button needs a team leader with a non-blank phone, while the email button
            // is always shown.
            binding.callButton.setVisible(!team.teamLeader?.phone.isNullOrBlank())
            binding.emailButton.setVisible(true)
        }

        fun bindTeamHeader(position: Int) {
            val teamItem = (getItem(position) as DetailItems.TeamHeader)
            val details = teamItem.teamDetails

            binding.background.apply {
                setVisible(details.backdropPhoto != null)
                load(details.backdropPhoto) {
                    placeholder(R.drawable.backdropPlaceholder)
                    error(R.drawable.backdropPlaceholder)
                    fallback(R.drawable.backdropPlaceholder)
                }
            }

            // Uses the team logo if present, otherwise the leader's best photo, requested at 80 dp
            // height. The view is invisible while loading, on cancel and on error, and visible
            // only on success. No placeholder is drawn, and the space stays reserved.
            binding.teamLogo.load(details.logo ?: details.teamLeader?.bestPhoto) {
                size(Dimension.Undefined, Dimension(DimensionUtils.dpToPx(80)))

                listener(
                    onStart = {
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onCancel = {
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onError = { _, _ ->
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onSuccess = { _, _ ->
                        binding.teamLogo.visibility = View.VISIBLE
                    }
                )
            }

            binding.teamName.text = details.name

            bindContactButtons(details)
        }

        /**
         * Cancels the logo request in flight for this view.
         */
        fun clearLogo() {
            binding.teamLogo.dispose()
        }
    }


    // Team broker row (code 301); null address parts become empty strings.
    inner class TeamBrokerViewHolder(private val binding: ItemTeamBrokerBinding) :
        ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailItems.TeamBroker ?: return@setOnClickListener

                listener?.onTeamBrokerClick(item.broker)
            }
        }

        fun bindTeamBroker(position: Int) {
            val brokerItem = getItem(position) as DetailItems.TeamBroker
            val res = binding.root.resources

            binding.brokerLogo.load(brokerItem.broker.logo) {
                placeholder(R.drawable.logoPlaceholder)
                error(R.drawable.logoPlaceholder)
                fallback(R.drawable.logoPlaceholder)
            }

            binding.nameText.text = brokerItem.broker.name
            binding.addressText.text = res.getString(
                R.string.brokerAddressFormat,
                brokerItem.broker.address.orEmpty(),
                brokerItem.broker.city.orEmpty(),
                brokerItem.broker.state.orEmpty(),
                brokerItem.broker.zipCode.orEmpty()
            )
        }
    }


    // Team ratings (code 302).
    inner class TeamRatingsViewHolder(private val binding: ItemTeamRatingsBinding)

        : ViewHolder(binding.root) {

        /**
         * Same #.## format as the agent ratings: 4.25 shows "4.25" and 4.0 shows "4".
         */
        private val decimalFormat = DecimalFormat("#.##")

        init {
            binding.ratingsButton.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailItems.TeamRatings

                // Nothing happens when the row is gone or is not a TeamRatings row.
                item?.teamDetails?.let {
                    listener?.onTeamRatingsClick(item.teamDetails)
                }
            }
        }

        fun bindRatings(position: Int) {
            val item = getItem(position) as DetailItems.TeamRatings
            val itemRatingData = item.teamDetails
            val res = binding.root.resources

            binding.ratingsCountLabel.text = res.getString(
                R.string.ratingsCountFormat,
                itemRatingData.ratingsCount
            )

            binding.ratingLabel.text = res.getString(
                R.string.ratingValueFormat,
                decimalFormat.format(itemRatingData.rating)
            )

            // remove previous score icons
            binding.ratingStars.removeAllViews()

            // One icon per score from 1 to 5, its drawable chosen from the rating
            for (i in 1 until 6) {
                val drawableRes = RatingIconResolver.getStarIcon(itemRatingData.rating, i)

                val icon = ImageView(binding.ratingStars.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        DimensionUtils.dpToPx(24),
                        DimensionUtils.dpToPx(24)
                    )
                    setImageResource(drawableRes)
                }

                binding.ratingStars.addView(icon)
            }
        }
    }

    // Span that turns off the underline of the text it covers.
    class FooterNoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }
    }


    // Same underline-off behaviour as FooterNoUnderlineSpan.
    class ConvertTextUrlSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }
    }


    // Clickable span that opens the terms of use through the adapter's listener, returning Unit
    // when there is no listener.
    class FooterLinkSpan(private val adapter: DetailsAdapter) : ClickableSpan() {
        override fun onClick(textView: View) = adapter.listener?.onTermsOfUseClick() ?: Unit
    }


    // value.toLong() truncates toward zero before formatting, so 12.9 becomes 12 and -3.7 becomes
    // -3.
    class PlainAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String =
            "%s".format(DimensionUtils.formatNumber(value.toLong()))
    }


    // Same conversion as PlainAxisFormatter, used for value labels.
    class PlainValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "%s".format(DimensionUtils.formatNumber(value.toLong()))
    }


    // Seek-bar listener that forwards only user-driven progress. Changes made in code, such as
    // playback moving the bar, are not echoed back to the listener.
    class ProgressChangeListener(private val adapter: DetailsAdapter) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                adapter.listener?.onAudioPositionChanged(progress.toLong())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

    }


    // Function object that forwards a header button to onButtonSelected.
    class ItemSelectionHandler(private val adapter: DetailsAdapter) : (HeaderButton) -> Unit {
        override fun invoke(it: HeaderButton) {
            adapter.listener?.onButtonSelected(it)
        }
    }


    // Clickable span that opens uri in a WebViewFragment with the given title.
    class OpenUrlSpan(
        private val adapter: DetailsAdapter,
        private val title: String,
        private val uri: Uri?
    ) : ClickableSpan() {
        /**
         * With no fragment, or no navigator for it, the click does nothing. uri must be non-null
         * by the time the span is clicked, or the !! throws.
         */
        override fun onClick(textView: View) =
            adapter.fragment?.let {
                navigatorFor(it)
                    ?.showFragment(
                        WebViewFragment.newInstance(
                            title,
                            uri!!
                        )
                    )
            } ?: Unit
    }


    // Traffic chart x-axis labels, taken from the report's own data.
    class DateLabelFormatter(private val state: DetailItems.ListingTrafficReport) : ValueFormatter() {
        /**
         * The x value is truncated to an index into graphData, so 2.7 reads entry 2. An index out
         * of range, or an entry without dateTracked, gives an empty label.
         */
        override fun getFormattedValue(value: Float): String =
            state.trafficReport.graphData.getOrNull(value.toInt())?.dateTracked ?: ""
    }
}
