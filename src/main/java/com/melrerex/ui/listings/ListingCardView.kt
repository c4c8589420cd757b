/*
 * Renders one real-estate listing as a card and forwards the user's taps to a CardListener. The
 * caller first sets fields on options, then calls bindListing, which stores the listing and sets
 * every section's visibility, text, images and styling from the listing, the options and
 * UserSession. Click handlers are attached once at construction and read the stored listing when
 * they fire. Because bindListing and bindActionIcons set or clear every view they touch, one
 * instance can be rebound to a different listing. The shared formatters in the companion object
 * turn counts and dates into display text.
 */
package com.melrerex.ui.listings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import coil.load
import com.google.android.material.R
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.listingStatusBadgeBackgroundResId
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.dpToPixels
import com.melrerex.isVisible
import com.melrerex.setBorderlessSelectableBackground
import com.melrerex.setSelectableBackground
import com.melrerex.setVisible
import com.melrerex.themeColor
import com.melrerex.ui.view.CustomTypefaceSpan
import app.ui.binding.ListingItemBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * List item view for displaying listings.
 */
class ListingCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Callbacks raised by the card; each one that takes a listing receives the listing from the
     * most recent bindListing, and a tap made before any bind is ignored.
     */
    interface CardListener {
        fun onCardClick(listing: Listing)
        fun onPhotoClick(listing: Listing)
        fun onPhotoLongClick(listing: Listing): Boolean
        fun onFavoriteClick(listing: Listing)
        fun onNotInterestedClick(listing: Listing)
        fun onCloseClick()
        fun onTourClick(listing: Listing, tourNumber: Int, showtime: String)
    }

    /**
     * Display switches read on each bindListing or bindActionIcons call, so changing a field has
     * no effect until the card is bound again.
     */
    data class Options(
        var topSectionEnabled: Boolean = true,
        var hasCid: Boolean = false,
        var isForRecommendations: Boolean = false,
        var isForNotInterested: Boolean = false,
        var isInSelectionMode: Boolean = false,
        var closeIconEnabled: Boolean = false,
        var badgesEnabled: Boolean = true,
        // Set by ListingMapCardView (the map's card); the card's layout has no collapsed form yet,
        // so nothing here reads them.
        var collapsible: Boolean = false,
        var expanded: Boolean = false,
        var collapsed: Boolean = false,
    )

    /**
     * Formatters shared by every card instance; most of them are pinned to Locale.US so digits,
     * separators and month names do not follow the device language.
     */
    companion object {
        /**
         * Groups digits with commas using US symbols, so 1234567 becomes "1,234,567" and 3 stays
         * "3".
         */
        private val wholeNumberFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US))
        /**
         * Shows at most two fraction digits with the default locale's symbols, so 1.5f prints as
         * "1.5" and 2.0f as "2".
         */
        private val decimalFormat = DecimalFormat("#.##")
        private val dateLongFormat = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        private val dateShortFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
        private val monthDayFormat = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        /**
         * Two-digit 12-hour clock with an AM/PM marker, so a quarter past two in the afternoon
         * prints as "02:15 PM".
         */
        private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        /**
         * A fresh instance on every read, so no two cards with a blank broker name hold the same
         * object.
         */
        private val emptySpannable: SpannableString get() = SpannableString("")
    }

    /**
     * The object can't be replaced from outside, but its fields are vars, so callers change it in
     * place before binding.
     */
    var options: Options = Options()
        private set

    /**
     * Assigned in init before any bind, which is why lateinit is safe here; formatBrokerName reads
     * it for the name span.
     */
    private lateinit var interSemiboldTypeface: Typeface

    /**
     * Null until the first bindListing; every click handler checks it and does nothing while it is
     * null.
     */
    private var listing: Listing? = null

    /**
     * Inflated with this FrameLayout as the parent; it must be declared above the init block
     * because init sets listeners on its views.
     */
    private val binding = ListingItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns the given text itself, cast to Spannable, instead of building a new Spannable, so
     * brokerNameLabelLone shows the exact Spannable made by formatBrokerName; text that isn't a
     * Spannable would fail the cast.
     */
    private val spannableFactory = object : Spannable.Factory() {
        override fun newSpannable(sequence: CharSequence?): Spannable {
            return sequence as Spannable
        }
    }

    /**
     * Nullable; each handler uses a safe call, so taps are dropped while no listener is set.
     */
    var listener: CardListener? = null

    /**
     * Runs after the properties declared above it and before those declared below, so
     * init(context) must not use cardClickListener or favoriteClickListener.
     */
    init {
        init(context)
    }

    /**
     * Resolves the typeface and attaches the click handlers that stay fixed for the life of the
     * view; handlers that depend on options are attached in bindActionIcons.
     */
    private fun init(context: Context) {
        // The layout editor preview can't load app font resources, so it gets the system bold
        // face; at runtime a missing font fails at the !! here.
        interSemiboldTypeface = if (isInEditMode) {
            Typeface.DEFAULT_BOLD
        } else {
            ResourcesCompat.getFont(context, com.melrerex.androidapp.R.font.interSemibold)!!
        }

        // A tap on the card body reports onPhotoClick; onCardClick comes only from the agent
        // section, through cardClickListener.
        binding.card.setOnClickListener {
            listing?.let { listing ->
                listener?.onPhotoClick(listing)
            }
        }
        // Returns the listener's answer, or false when no listing or listener is present, so the
        // long press is left unconsumed in that case.
        binding.card.setOnLongClickListener {
            listing?.let { listing ->
                listener?.onPhotoLongClick(listing) ?: false
            } ?: false
        }

        // Relies on bindListing showing this button only when the first showtime is non-null; the
        // showtime is reformatted at tap time and sent as tour 1.
        binding.primaryButton.setOnClickListener {
            listing?.let { listing ->
                val time =
                    formatShowtime(listing.recommendationStatus?.scheduledData?.showtime!!)
                listener?.onTourClick(listing, tourNumber = 1, showtime = time)
            }
        }

        // Same as the first tour button, but reads the second showtime and reports tour number 2.
        binding.secondaryButton.setOnClickListener {
            listing?.let { listing ->
                val time =
                    formatShowtime(listing.recommendationStatus?.scheduledData?.showtime2!!)
                listener?.onTourClick(listing, tourNumber = 2, showtime = time)
            }
        }

        // The not-interested icon is only visible when bindActionIcons allows it, so this handler
        // fires only in those layouts.
        binding.notInterestedIcon.setOnClickListener {
            listing?.let { listener?.onNotInterestedClick(it) }
        }
        // Carries no listing, so it works even before the first bind.
        binding.closeIcon.setOnClickListener {
            listener?.onCloseClick()
        }

        // Must be set before the first setText with BufferType.SPANNABLE, since that call is what
        // asks the factory for the stored text.
        binding.brokerNameLabelLone.setSpannableFactory(spannableFactory)
    }

    /**
     * Builds two lines: the localized label, then the name in the semibold face. A blank or null
     * name returns a new empty SpannableString, so no label is shown either.
     */
    private fun formatBrokerName(name: String?): Spannable {
        if (name.isNullOrBlank()) {
            return emptySpannable
        }

        val builder = StringBuilder()

        // Add label line
        builder.append(resources.getString(com.melrerex.androidapp.R.string.listedByLabel))
        // The newline puts the name on its own line beneath the label.
        builder.append('\n')

        // Record text range of the name
        val start = builder.length
        // Example: a 9-character label plus the newline gives start 10; a 6-character name then
        // gives end 16, and the span covers characters 10 to 15.
        builder.append(name)
        val end = builder.length

        // Apply broker name typeface
        val spannable = SpannableString(builder)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the name takes the typeface,
        // while text appended after its end does not.
        spannable.setSpan(
            CustomTypefaceSpan(interSemiboldTypeface),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // valueOf returns its argument when that is already a SpannableString, so this yields the
        // spannable built above.
        return SpannableString.valueOf(spannable)
    }

    /**
     * Fills the showtimeFormat string with a month-day date and a 12-hour time; a null showtime
     * fills both slots with "N/A".
     */
    private fun formatShowtime(showtime: LocalDateTime?): String {
        val r = binding.root.resources

        // Both parts are produced together so either both come from the showtime or both fall back
        // to "N/A".
        val (date, time) =
            showtime?.let { monthDayFormat.format(it) to timeFormat.format(it) } ?: ("N/A" to "N/A")

        // Resources are taken from the binding root, which has the same context as the view
        // itself.
        return r.getString(com.melrerex.androidapp.R.string.showtimeFormat, date, time)
    }

    /**
     * Appends the caller's view to the action area and reveals it along with its divider. Each
     * call adds one more child, and Android rejects a view that already has a parent.
     */
    fun addActionButtons(layout: View) {
        // Make sure the divider is visible
        setVisible(binding.actionButtonsDivider, true)

        // Make sure the action buttons container is visible
        binding.actionButtonsLayout.addView(layout)
        // Shown only after the child is added, so the container never appears empty.
        setVisible(binding.actionButtonsLayout, true)
    }

    /**
     * Stores the listing, then works through each section of the card in order: recommendation
     * header and tours, agent and broker, action icons, photo and counts, status, address,
     * days-on-hand badge, details line, sold details, then feature badges. Every branch both shows
     * and hides its views because cards may be reused.
     */
    fun bindListing(listing: Listing) {
        // Bind listing
        this.listing = listing

        val recommendationStatus = listing.recommendationStatus
        // The header appears only on recommendation screens and only when the listing carries a
        // recommendation status; otherwise the header, both tour cards and the footer divider are
        // hidden.
        if (options.isForRecommendations && recommendationStatus != null) {
            // Bind recommendation header and show it
            binding.recommendationStatusView.bindStatus(
                when {
                    // Matches the exact lowercase status strings; any other value, including
                    // differently cased ones, shows the Recommended state.
                    recommendationStatus.status == "interested" -> ListingInterestState.Interested
                    recommendationStatus.status == "scheduled" -> ListingInterestState.Scheduled
                    recommendationStatus.status == "notinterest" -> ListingInterestState.NotInterested
                    else -> ListingInterestState.Recommended
                }
            )
            setVisible(binding.recommendationStatusView, true)

            // Set tour information if user has a member number
            when {
                // Checked before isUserConnected, so a user with a member number always gets the
                // tour rows even when also connected.
                UserSession.hasMemberNumber() -> {
                    // Check if the first tour has been scheduled
                    val showtime = recommendationStatus.scheduledData?.showtime
                    // A missing scheduledData or a null flag both count as not confirmed.
                    val confirmed = recommendationStatus.scheduledData?.isShowtimeConfirmed == true

                    // Bind first tour time
                    setVisible(binding.recommendationTour1Card, showtime != null)
                    setVisible(binding.secondaryText, showtime != null)
                    setVisible(binding.primaryButton, showtime != null)
                    if (showtime != null) {
                        binding.secondaryText.text = formatShowtime(showtime)
                    }

                    // Disable primary button once the tour is confirmed
                    binding.primaryButton.isEnabled = !confirmed
                    // A confirmed tour shows a disabled button tinted with the accent color, with
                    // confirmedText and the confirmed label; an unconfirmed one gets the Material
                    // text-button background, accent text and the schedule label.
                    if (confirmed) {
                        binding.primaryButton.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            com.melrerex.androidapp.R.color.accent
                        )
                        binding.primaryButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.melrerex.androidapp.R.color.confirmedText
                            )
                        )
                        binding.primaryButton.setText(com.melrerex.androidapp.R.string.confirmedLabel)
                    } else {
                        // Restores the default look so a reused card doesn't keep the confirmed
                        // styling from a previous listing.
                        binding.primaryButton.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.mtrl_btn_text_btn_bg_color_selector)
                        binding.primaryButton.setTextColor(ContextCompat.getColor(context, com.melrerex.androidapp.R.color.accent))
                        binding.primaryButton.setText(com.melrerex.androidapp.R.string.scheduleLabel)
                    }

                    // Check if the second tour has been scheduled
                    val showtime2 = recommendationStatus.scheduledData?.showtime2
                    // The second tour follows the same rules as the first, using showtime2 and its
                    // own confirmation flag.
                    val confirmed2 =
                        recommendationStatus.scheduledData?.isShowtime2Confirmed == true

                    // Bind second tour time
                    setVisible(binding.recommendationTour2Card, showtime2 != null)
                    // Text and button visibility follow the second showtime, so its tap handler
                    // only sees a non-null showtime2.
                    setVisible(binding.tertiaryText, showtime2 != null)
                    setVisible(binding.secondaryButton, showtime2 != null)
                    if (showtime2 != null) {
                        binding.tertiaryText.text = formatShowtime(showtime2)
                    }

                    // Disable secondary button once the tour is confirmed
                    binding.secondaryButton.isEnabled = !confirmed2
                    if (confirmed2) {
                        binding.secondaryButton.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            com.melrerex.androidapp.R.color.accent
                        )
                        binding.secondaryButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.melrerex.androidapp.R.color.confirmedText
                            )
                        )
                        binding.secondaryButton.setText(com.melrerex.androidapp.R.string.confirmedLabel)
                    } else {
                        binding.secondaryButton.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.mtrl_btn_text_btn_bg_color_selector)
                        binding.secondaryButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.melrerex.androidapp.R.color.accent
                            )
                        )
                        binding.secondaryButton.setText(com.melrerex.androidapp.R.string.scheduleLabel)
                    }
                }

                // Hide tour cards if user is connected but has no member number
                UserSession.isUserConnected() -> {
                    // Connected users without a member number see the status header but no tour
                    // times.
                    setVisible(binding.recommendationTour1Card, false)
                    setVisible(binding.recommendationTour2Card, false)
                }
            }

            // Make sure footer divider is visible
            setVisible(binding.recommendationDivider, true)
        } else {
            // Hide recommendation header and tour cards
            setVisible(binding.recommendationStatusView, false)
            // Clearing both tour cards here keeps a card that previously showed a recommendation
            // from carrying over tour rows.
            setVisible(binding.recommendationTour1Card, false)
            setVisible(binding.recommendationTour2Card, false)
            setVisible(binding.recommendationDivider, false)
        }

        //
        // Agent / broker name
        //

        if (!options.topSectionEnabled || options.isForRecommendations) {
            // The agent section is hidden when the top section is off or on recommendation
            // screens; the photo drawable is cleared as well so no old image stays in the view.
            setVisible(binding.agentPhoto, false)
            binding.agentPhoto.setImageDrawable(null)
            setVisible(binding.agentNameLabel, false)
            setVisible(binding.agentPlatinumFlag, false)
            setVisible(binding.brokerNameLabel, false)
            setVisible(binding.agentSectionLayout, false)
        } else {
            when {
                // Connected users, or cards built with hasCid, see only the broker block from
                // formatBrokerName, and the agent photo, name and flag are hidden.
                UserSession.isUserConnected() || options.hasCid -> {
                    setVisible(binding.agentPhoto, false)
                    binding.agentPhoto.setImageDrawable(null)

                    setVisible(binding.agentNameLabel, false)
                    setVisible(binding.agentPlatinumFlag, false)
                    setVisible(binding.brokerNameLabel, false)

                    // BufferType.SPANNABLE sends the text through spannableFactory, so the
                    // typeface span is kept.
                    binding.brokerNameLabelLone.setText(formatBrokerName(listing.brokerName),
                        TextView.BufferType.SPANNABLE)
                    setVisible(binding.brokerNameLabelLone, true)
                }

                else -> {
                    // Coil shows the agent placeholder while loading, on a failed load and when
                    // the photo value is null.
                    binding.agentPhoto.load(listing.agentPhoto) {
                        placeholder(com.melrerex.androidapp.R.drawable.placeholderAgent)
                        error(com.melrerex.androidapp.R.drawable.placeholderAgent)
                        fallback(com.melrerex.androidapp.R.drawable.placeholderAgent)
                    }

                    if (listing.agentName.isNullOrBlank()) {
                        binding.agentNameLabel.text = null
                        setVisible(binding.agentNameLabel, false)
                    } else {
                        binding.agentNameLabel.text = listing.agentName
                        setVisible(binding.agentNameLabel, true)
                    }

                    // The platinum flag follows the listing alone, with no option check.
                    setVisible(binding.agentPlatinumFlag, listing.agentIsPlatinum)

                    if (listing.brokerName.isNullOrBlank()) {
                        binding.brokerNameLabel.text = null
                        setVisible(binding.brokerNameLabel, false)
                    } else {
                        binding.brokerNameLabel.text = listing.brokerName
                        setVisible(binding.brokerNameLabel, true)
                    }

                    // Clears the spannable broker text so only the plain brokerNameLabel shows in
                    // this layout.
                    binding.brokerNameLabelLone.setText(null, TextView.BufferType.NORMAL)
                    setVisible(binding.brokerNameLabelLone, false)
                }
            }

            // Shown for both branches above; which children are visible inside it was decided by
            // the branch.
            setVisible(binding.agentSectionLayout, true)
        }

        //
        // Actions icons
        //

        bindActionIcons(listing)

        //
        // Photo
        //

        // Top margin only when the top section is shown
        val photoLayoutParams = binding.photo.layoutParams as ConstraintLayout.LayoutParams
        // The photo gets an 8dp top gap only when the agent section above it is shown, matching
        // the visibility rule used for that section.
        val photoTopMargin = if (options.topSectionEnabled && !options.isForRecommendations) {
            dpToPixels(context, 8)
        } else {
            0
        }
        photoLayoutParams.setMargins(
            photoLayoutParams.leftMargin,
            photoTopMargin,
            photoLayoutParams.rightMargin,
            photoLayoutParams.bottomMargin
        )
        binding.photo.layoutParams = photoLayoutParams

        binding.photo.load(listing.photo) {
            placeholder(com.melrerex.androidapp.R.drawable.placeholderPhoto)
            error(com.melrerex.androidapp.R.drawable.placeholderPhoto)
            fallback(com.melrerex.androidapp.R.drawable.placeholderPhoto)
        }

        // Pluralized by photosCount; the text is set even for zero, and the badge is hidden in
        // that case just below.
        val area = resources.getQuantityString(
            com.melrerex.androidapp.R.plurals.photosFormat,
            listing.photosCount,
            listing.photosCount
        )
        binding.photosCountBadge.text = area

        // Each media badge is shown only when its count is above zero or its flag is set.
        setVisible(binding.photosCountBadge, listing.photosCount > 0)
        setVisible(binding.videosBadge, listing.videosCount > 0)
        setVisible(binding.virtualTour3dBadge, listing.isVirtual360Tour)

        // lotText receives the listing's price label.
        binding.lotText.text = listing.priceLabel

        //
        // Status badge
        //

        val statusBadgeResId = listingStatusBadgeBackgroundResId(
            listing.status,
            listing.type
        )
        // A status and type pair with no matching badge resource clears the image instead of
        // leaving the previous card's badge.
        if (statusBadgeResId == null) {
            binding.avatar.setImageDrawable(null)
        } else {
            binding.avatar.setImageResource(statusBadgeResId)
        }

        // The status label text is set whether or not a badge image exists.
        binding.statusLabel.text = listing.statusText

        //
        // Address
        //

        binding.priceText.text = listing.address

        // City, state and ZIP are placed by the cityStateZipFormat resource, so their order and
        // punctuation live there.
        binding.addressText.text = context.getString(
            com.melrerex.androidapp.R.string.cityStateZipFormat,
            listing.city,
            listing.state,
            listing.zipCode
        )

        //
        // DOH badge
        //

        binding.dohBadgeLabel.text = resources.getQuantityString(
            com.melrerex.androidapp.R.plurals.dohFormat,
            listing.doh,
            listing.doh
        )

        // Hidden for zero days and for coming-soon listings, even though the text is always set.
        setVisible(
            binding.dohBadgeLabel,
            listing.doh > 0 && listing.status != ListingStatus.COMING_SOON
        )

        //
        // Property details
        //
        // Listing type
        // Bed count
        // Bath count
        // Property type
        // Stories
        // Square feet
        // Year built
        // Lot size
        // Last update date

        val parts = mutableListOf<String>()
        // Sold listings drop the for-sale or for-lease label, as the sold details below describe
        // the sale instead.
        if (listing.status != ListingStatus.SOLD) {
            parts.add(
                resources.getString(
                    when (listing.type) {
                        ListingType.FOR_SALE -> com.melrerex.androidapp.R.string.forSaleLabel
                        ListingType.FOR_LEASE -> com.melrerex.androidapp.R.string.forLeaseLabel
                    }
                )
            )
        }
        // Example: bedCount 3 picks the plural form for 3 and passes "3"; a count of 0 adds
        // nothing.
        if (listing.bedCount > 0) parts.add(
            resources.getQuantityString(
                com.melrerex.androidapp.R.plurals.bedsFormat,
                listing.bedCount,
                wholeNumberFormat.format(listing.bedCount)
            )
        )

        // Full and half baths combine into one entry; with 2 full and 1 half it is the full-bath
        // text, the bathSeparator, then the half-bath text, and with only half baths there is no
        // separator.
        if (listing.fullBathCount > 0 || listing.halfBathCount > 0) {
            val bathsString = buildString {
                if (listing.fullBathCount > 0) {
                    append(resources.getQuantityString(
                        com.melrerex.androidapp.R.plurals.bathsFormat,
                        listing.fullBathCount,
                        wholeNumberFormat.format(listing.fullBathCount)
                    ))
                }
                if (listing.halfBathCount > 0) {
                    // isNotEmpty refers to the builder, so the separator is added only after a
                    // full-bath part.
                    if (isNotEmpty()) {
                        append(resources.getString(com.melrerex.androidapp.R.string.bathSeparator))
                    }

                    val string = resources.getString(
                        com.melrerex.androidapp.R.string.halfBathsFormat,
                        wholeNumberFormat.format(listing.halfBathCount)
                    )
                    append(string)
                }
            }
            parts.add(bathsString)
        }

        val propertyType = listing.propertyType
        // The property type is added as given by the listing, with no localization.
        if (!propertyType.isNullOrBlank()) {
            parts.add(propertyType)
        }

        // Bind floors
        val floors = listing.stories
            ?.toFloatOrNull()
            ?: 0f
        // Stories is text; a value that doesn't parse, or a missing one, becomes 0 and is skipped.
        // For "1.5" the text shows "1.5" while the plural uses round(1.5) = 2; round breaks ties
        // toward even, so "2.5" also picks the form for 2.
        if (floors > 0) {
            parts.add(
                resources.getQuantityString(
                    com.melrerex.androidapp.R.plurals.floorsFormat,
                    round(floors).toInt(),
                    decimalFormat.format(floors)
                )
            )
        }

        // With a positive price per square foot, the square-foot entry includes it truncated to a
        // whole number, so 245.9 shows as 245; otherwise only the area is shown.
        if (listing.sqFt > 0) {
            if (listing.pricePerSqFt > 0) {
                val string = resources.getString(
                    com.melrerex.androidapp.R.string.sqFtPriceFormat,
                    wholeNumberFormat.format(listing.sqFt),
                    listing.pricePerSqFt.toInt()
                )
                parts.add(string)
            } else {
                val string = resources.getString(
                    com.melrerex.androidapp.R.string.sqFtFormat,
                    wholeNumberFormat.format(listing.sqFt)
                )
                parts.add(string)
            }
        }

        val yearBuilt = listing.yearBuilt
        // A null or non-positive year is left out.
        if (yearBuilt != null && yearBuilt > 0) {
            val string = resources.getString(com.melrerex.androidapp.R.string.yearBuiltFormat, yearBuilt)
            parts.add(string)
        }

        // The comparison is exact and case-sensitive, so only the type "Hi-Rise" hides the lot
        // size.
        if (propertyType != "Hi-Rise") { // Lot size is not shown for high rise property types
            val lotSize = listing.lotSize
            if (!lotSize.isNullOrBlank()) {
                val string = resources.getString(
                    com.melrerex.androidapp.R.string.lotSizeFormat,
                    listing.lotSize
                )
                parts.add(string)
            }
        }

        // When present, the last-updated text is appended straight after the joined parts with no
        // separator, so any spacing must come from the lastUpdatedFormat resource.
        val updatedString = listing.lastUpdatedDate?.let { date ->
            resources.getString(com.melrerex.androidapp.R.string.lastUpdatedFormat, dateLongFormat.format(date))
        } ?: ""
        val listSeparator = resources.getString(com.melrerex.androidapp.R.string.listSeparator)
        // trim removes leading or trailing whitespace left when the list or the update text is
        // empty.
        binding.bedsText.text = (parts.joinToString(separator = listSeparator) + updatedString).trim()

        // Sold listings get a second line with the sale or lease date and which side was
        // represented; other listings hide that line.
        if (listing.status == ListingStatus.SOLD) {
            val statusParts = mutableListOf<String>()
            val soldDate = listing.soldDate
            if (soldDate != null) {
                val sellDate = resources.getString(
                    if (listing.type == ListingType.FOR_SALE) com.melrerex.androidapp.R.string.soldForSaleFormat else com.melrerex.androidapp.R.string.leasedFormat,
                    soldDate.format(dateShortFormat)
                )
                statusParts.add(sellDate)
            }

            // Add representation
            val representation = listing.representation
            if (!representation.isNullOrBlank()) {
                // Representation is matched case-insensitively under US rules, so "Seller" and
                // "SELLER" both map to the seller label; any other value adds nothing.
                when (representation.lowercase(Locale.US)) {
                    "seller" -> {
                        val string = resources.getString(com.melrerex.androidapp.R.string.sellerLabel)
                        statusParts.add(string)
                    }

                    "buyer" -> {
                        val string = resources.getString(com.melrerex.androidapp.R.string.buyerLabel)
                        statusParts.add(string)
                    }
                }
            }

            val separator = resources.getString(com.melrerex.androidapp.R.string.listSeparator)
            val updateString = statusParts.joinToString(separator)
            binding.soldDetailsLabel.text = updateString

            // The line is hidden when there is neither a sold date nor a recognized
            // representation.
            val visible = !updateString.isBlank()
            setVisible(binding.soldDetailsLabel, visible)
        } else {
            setVisible(binding.soldDetailsLabel, false)
        }

        //
        // Badges
        //

        setVisible(binding.justListedBadge, options.badgesEnabled && listing.isJustListed)
        // Every feature badge requires badgesEnabled as well as its own listing flag.
        setVisible(binding.priceReducedBadge, options.badgesEnabled && listing.isPriceReduced)
        setVisible(binding.foreclosureBadge, options.badgesEnabled && listing.isForeclosure)
        setVisible(binding.openHouseBadge, options.badgesEnabled && listing.isOpenHouse)
        setVisible(binding.virtualOpenHouseBadge, options.badgesEnabled && false)
        setVisible(binding.newConstructionBadge, options.badgesEnabled && listing.isNewConstruction)

        // Reads back the visibility just set above, so the divider appears when at least one badge
        // is shown.
        val visible = isVisible(binding.justListedBadge) || isVisible(binding.priceReducedBadge) ||
                isVisible(binding.foreclosureBadge) || isVisible(binding.openHouseBadge) ||
                isVisible(binding.virtualOpenHouseBadge) || isVisible(binding.newConstructionBadge)
        setVisible(binding.badgesDivider, visible)

        val layoutParams = binding.badgesFlow.layoutParams as ConstraintLayout.LayoutParams

        // The badge flow gets 8dp on every side only when a badge is shown, so an empty flow takes
        // no space.
        val margin = if (visible) AppHelpers.dpToPx(8) else 0
        layoutParams.setMargins(margin, margin, margin, margin)

        binding.badgesFlow.layoutParams = layoutParams
    }

    /**
     * Replaces any earlier touch listener on the card. Whatever the detector returns decides
     * whether the card consumes the event; when it returns true, the card's own click and
     * long-click handling does not see that event.
     */
    fun setGestureDetector(gestureDetector: GestureDetectorCompat) {
        binding.card.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Attached to the agent section only by bindActionIcons, and only when the user is not
     * connected, the card has no CID and selection mode is off.
     */
    private val cardClickListener = View.OnClickListener {
        listing?.let { listing ->
            listener?.onCardClick(listing)
        }
    }

    /**
     * Attached to the favorite icon by bindActionIcons outside selection mode and removed in it.
     */
    private val favoriteClickListener = View.OnClickListener {
        listing?.let { listing ->
            listener?.onFavoriteClick(listing)
        }
    }

    /**
     * Sets the icons and the agent section's tap target from the options and listing. bindListing
     * calls it, and it can also be called on its own to refresh the icons, for example after the
     * favorite state changes.
     */
    fun bindActionIcons(listing: Listing) {
        // Uses the same condition as the agent section in bindListing, so the icons disappear
        // together with that section.
        if (!options.topSectionEnabled || options.isForRecommendations) {
            setVisible(binding.selectionIconPlaceholder, false)

            setVisible(binding.notInterestedIcon, false)
            setVisible(binding.favoriteIcon, false)
            setVisible(binding.closeIcon, false)
        } else {
            // The agent section is tappable only for users who are not connected, on cards without
            // a CID and outside selection mode; otherwise its listener, clickability and ripple
            // background are all removed.
            if (UserSession.isUserConnected() || options.hasCid || options.isInSelectionMode) {
                binding.agentSectionLayout.setOnClickListener(null)
                binding.agentSectionLayout.isClickable = false
                binding.agentSectionLayout.setBackgroundResource(0)
            } else {
                binding.agentSectionLayout.setOnClickListener(cardClickListener)
                binding.agentSectionLayout.setSelectableBackground()
            }

            // The placeholder reserves the selection control's spot only in selection mode.
            setVisible(binding.selectionIconPlaceholder, options.isInSelectionMode)

            // Hidden in selection mode, on the not-interested screen itself and for sold-like
            // statuses.
            setVisible(
                binding.notInterestedIcon,
                !options.isInSelectionMode && !options.isForNotInterested && !listing.status.isLikeSold()
            )
            val notInterested = listing.notInterested
            // Listings already marked not interested get the dedicated tint; others use the
            // theme's default icon color, so the tint is reset on every bind.
            val iconColor = if (notInterested) { // Not interested
                ContextCompat.getColor(context, com.melrerex.androidapp.R.color.notInterestedTint)
            } else {
                context.themeColor(com.melrerex.androidapp.R.attr.defaultIconColor)
            }
            binding.notInterestedIcon.imageTintList = ColorStateList.valueOf(iconColor)

            // Unlike the not-interested icon, the favorite icon stays visible in selection mode.
            setVisible(
                binding.favoriteIcon,
                !options.isForNotInterested && !listing.status.isLikeSold()
            )
            binding.favoriteIcon.setImageResource(
                if (listing.isFavored) {
                    com.melrerex.androidapp.R.drawable.favoriteFilled
                } else {
                    com.melrerex.androidapp.R.drawable.favoriteOutline
                }
            )
            // In selection mode the icon is drawn at half opacity (128 of 255) and loses its click
            // listener and ripple, so it shows state without accepting taps.
            binding.favoriteIcon.imageAlpha = if (options.isInSelectionMode) 128 else 255

            if (options.isInSelectionMode) {
                binding.favoriteIcon.setOnClickListener(null)
                binding.favoriteIcon.isClickable = false
                binding.favoriteIcon.setBackgroundResource(0)
            } else {
                binding.favoriteIcon.setOnClickListener(favoriteClickListener)
                binding.favoriteIcon.setBorderlessSelectableBackground()
            }

            // The close icon needs closeIconEnabled and is always hidden in selection mode.
            setVisible(
                binding.closeIcon,
                !options.isInSelectionMode && options.closeIconEnabled
            )
        }
    }
}
