/*
 * Binds one listing-details header row in a RecyclerView: photos, badges, address, prices, status
 * and type tags, a related-listing chip and a bullet-joined line of property facts. The
 * constructor wires the click listeners once. Each tap looks up the row's adapter position at that
 * moment and passes it to the matching callback, or does nothing when there is no position. bind()
 * then sets text, colors, listeners and explicit visibility from a DetailItems.ListingHeader, so a
 * recycled holder hides sections that do not apply to the new item. Formatters, the font and the
 * photo adapter are created once per holder and reused on every bind.
 */
package com.melrerex.ui.details.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.UserAcl
import com.melrerex.API.models.listingStatusBadgeBackgroundResId
import com.melrerex.API.models.listingStatusDescriptionResId
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.hasAcl
import com.melrerex.Utils.isInAssociation
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.isVisible
import com.melrerex.getColorFromAttr
import com.melrerex.setVisible
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.melrerex.androidapp.databinding.ItemListingHeaderBinding
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round

/**
 * Holds a header row whose callbacks mostly receive the adapter position, resolved at tap time.
 * The directions callback takes no arguments.
 */
class ListingHeaderViewHolder2(
    private val binding: ItemListingHeaderBinding,
    fragment: Fragment,
    onVirtualTourBadgeClick: (position: Int) -> Unit,
    onFloorPlanBadgeClick: (position: Int) -> Unit,
    onAddressLongClick: (position: Int) -> Unit,
    onMapDirectionsButtonClick: () -> Unit,
    onMortgageCalculatorButtonClick: (position: Int) -> Unit,
    onRelatedListingClick: (position: Int) -> Unit,
    onTrackYourHomeValueButtonClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The "$" is a literal prefix, and the pattern has no fraction part, so amounts round to whole
     * units. Grouping symbols follow the default locale; in a US locale 1234567.4 formats as
     * $1,234,567.
     */
    private val currencyFormat = DecimalFormat("$#,###,###")
    /**
     * Uses fixed US symbols, so 1500 always formats as 1,500 whatever the device locale is.
     */
    private val numberFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US))
    /**
     * Shows up to two decimals and drops trailing zeros: 1.5f formats as 1.5 and 2f as 2.
     */
    private val storiesFormat = DecimalFormat("#.##")
    private val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    /**
     * Loaded once per holder for the status popup text; the non-null assertion makes construction
     * throw if the font resource cannot be loaded.
     */
    private val typeface =
        ResourcesCompat.getFont(binding.root.context, R.font.inter_semibold)!!
    /**
     * Created once and attached in init; bind only replaces its photo list.
     */
    private val photoAdapter = PhotoPagerAdapter(fragment)

    init {
        binding.photoPager.adapter = photoAdapter

        // The plain and 3D tour badges share one callback, so the receiver cannot tell which badge
        // was tapped.
        binding.virtualTourBadge.setOnClickListener {
            bindingAdapterPositionOrNull?.also { onVirtualTourBadgeClick(it) }
        }
        binding.virtualTour3dBadge.setOnClickListener {
            bindingAdapterPositionOrNull?.also { onVirtualTourBadgeClick(it) }
        }
        binding.floorPlanBadge.setOnClickListener {
            bindingAdapterPositionOrNull?.also { onFloorPlanBadgeClick(it) }
        }

        // Returning true consumes the long press even when no position is available, so no
        // ordinary click follows it.
        binding.titleText.setOnLongClickListener {
            bindingAdapterPositionOrNull?.also { onAddressLongClick(it) }
            true
        }
        binding.directionsButton.setOnClickListener {
            onMapDirectionsButtonClick()
        }

        // tint the start icon with primary color
        binding.mortgageCalculatorButton.compoundDrawablesRelative.getOrNull(0)?.apply {
            // Index 0 of the relative drawables is the start drawable, and getOrNull skips a
            // missing one. SRC_IN keeps the icon's shape (alpha) and fills it with the theme color
            // resolved when the holder is created.
            colorFilter =
                PorterDuffColorFilter(
                    binding.root.context.getColorFromAttr(android.R.attr.colorPrimary), PorterDuff.Mode.SRC_IN
                )
        }

        // tint the end icon with secondary text color
        binding.mortgageCalculatorButton.compoundDrawablesRelative.getOrNull(2)?.apply {
            // Index 2 is the end drawable in the start, top, end, bottom order; an absent end icon
            // is skipped.
            colorFilter =
                PorterDuffColorFilter(
                    binding.root.context.getColorFromAttr(android.R.attr.textColorSecondary), PorterDuff.Mode.SRC_IN
                )
        }

        binding.mortgageCalculatorButton.setOnClickListener {
            bindingAdapterPositionOrNull?.also { onMortgageCalculatorButtonClick(it) }
        }
        binding.relatedListingButtonBadge.setOnClickListener {
            bindingAdapterPositionOrNull?.also { onRelatedListingClick(it) }
        }
        binding.trackYourHomeValueButton.setOnClickListener {
            bindingAdapterPositionOrNull?.also {
                onTrackYourHomeValueButtonClick(it)
            }
        }
    }

    /**
     * Called for each item shown in this holder. Later steps read visibility that earlier steps
     * set, so the order of steps matters.
     */
    fun bind(item: DetailItems.ListingHeader) {
        val listing = item.listingDetails
        val resources = binding.root.resources
        photoAdapter.photos = listing.photos
        // The whole photo list is replaced, so the pager adapter is told that its entire data set
        // changed.
        photoAdapter.notifyDataSetChanged()
        binding.photosCountBadge.apply {
            text =
                resources.getQuantityString(R.plurals.x_photos, listing.photos.size, listing.photos.size)
            // The count badge needs both a non-empty list and the hasPhotos flag; either one alone
            // keeps it hidden.
            setVisible(listing.photos.isNotEmpty() && listing.hasPhotos)
        }
        binding.virtualTourBadge.setVisible(listing.virtualTours.isNotEmpty())
        // Shown only when at least one tour is 3D, so both tour badges can be visible at the same
        // time.
        binding.virtualTour3dBadge.setVisible(listing.virtualTours.any { it.is3D })
        binding.floorPlanBadge.setVisible(listing.floorPlans.isNotEmpty())
        binding.titleText.text = listing.address
        binding.subtitleText.text =
            resources.getString(
                R.string.city_state_zip,
                listing.city,
                listing.state,
                listing.zipCode
            )
        // Directions are offered only when the listing has coordinates.
        binding.directionsButton.setVisible(listing.latLng != null)
        binding.dohBadgeLabel.text =
            resources.getQuantityString(R.plurals.x_dom, listing.doh, listing.doh)
        // The text is always set, but it is shown only for a positive count on a listing that is
        // not COMING_SOON; for example, doh 0 hides it.
        binding.dohBadgeLabel.setVisible(listing.doh > 0 && listing.status != ListingStatus.COMING_SOON)
        binding.captionText.text =
            listing.formattedPrice
        // HOME_VALUE is checked first, so it shows the disclaimer even for a for-sale listing with
        // a mortgage.
        binding.priceSubtitleLabel.text = when {
            listing.status == ListingStatus.HOME_VALUE -> {
                resources.getString(
                    R.string.estimated_value_disclaimer
                )
            }

            listing.type == ListingType.FOR_SALE && listing.mortgage != null -> {
                resources.getString(
                    R.string.mortgage_start_price_per_month,
                    listing.mortgage.monthlyPayment
                )
            }

            else -> {
                null
            }
        }
        // Visibility follows the text, so the null branch above hides the label.
        binding.priceSubtitleLabel.setVisible(!binding.priceSubtitleLabel.text.isNullOrBlank())
        // Uses only type and mortgage, not status, so a HOME_VALUE for-sale listing with a
        // mortgage shows this button under the disclaimer.
        binding.mortgageCalculatorButton.setVisible(listing.type == ListingType.FOR_SALE && listing.mortgage != null)
        binding.statusBadgeSubtitleLabel.apply {
            // Needs both a sold status and a date. FOR_LEASE listings read as rented, and every
            // other type reads as sold.
            if (listing.status.isSold() && listing.soldDate != null) {
                text = resources
                    .getString(
                        when (listing.type) {
                            ListingType.FOR_LEASE -> R.string.rented_on_1s
                            else -> R.string.sold_on_1s
                        },
                        listing.soldDate.format(dateFormat),
                    )
                setVisible(true)
            } else {
                setVisible(false)
            }
        }
        // Only the exact SOLD status hides the type tag and its label; every other status shows
        // them.
        if (listing.status != ListingStatus.SOLD) {
            // set type tag text and background
            val tag = binding.typeBadge
            val tagTextView = binding.typeBadgeLabel
            when (listing.type) {
                ListingType.FOR_SALE -> {
                    tag.setBackgroundResource(R.drawable.bg_listing_tag_for_sale)
                    tagTextView.setText(R.string.for_sale)
                    tagTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.for_sale_text_1c
                        )
                    )
                }

                ListingType.FOR_LEASE -> {
                    tag.setBackgroundResource(R.drawable.bg_listing_tag_for_lease)
                    tagTextView.setText(R.string.for_lease)
                    tagTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.for_lease_text_1c
                        )
                    )
                }

                else -> {}
            }
            tag.setVisible(true)
            tagTextView.setVisible(true)
        } else {
            binding.typeBadge.setVisible(false)
            binding.typeBadgeLabel.setVisible(false)
        }
        // set status tag background and label
        val bgResId = listingStatusBadgeBackgroundResId(listing.status, listing.type)
        val descriptionResId = listingStatusDescriptionResId(listing.status)
        if (bgResId == null) {
            binding.thumbnailImage.setImageDrawable(null)
        } else {
            binding.thumbnailImage.setImageResource(bgResId)
        }
        // The label text comes from the listing itself, independently of whether a description
        // exists.
        binding.statusBadgeLabel.text = listing.statusLabel
        // set status tag click listener
        if (descriptionResId == null) {
            // Clearing the listener matters on recycled holders; otherwise a tap would show the
            // previous item's description.
            binding.statusBadgeLabel.setOnClickListener(null)
        } else {
            // A new popup is built on every tap, using the description resource captured in this
            // bind.
            binding.statusBadgeLabel.setOnClickListener {
                // show a popup with status description
                Balloon
                    .Builder(binding.root.context)
                    .apply {
                        // The popup width is 70% of the available width; the arrow sits under the
                        // anchor and takes the popup's color.
                        setWidthRatio(0.7f)
                        setBackgroundColor(Color.parseColor("#4A4A4A"))
                        setCornerRadius(4f)
                        setArrowColorMatchBalloon(true)
                        setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                        setMarginHorizontal(16)
                        setMarginTop(2)
                        setMarginBottom(16)
                        setPadding(16)
                        setText(resources.getString(descriptionResId))
                        setTextColor(Color.WHITE)
                        setTextSize(12f)
                        setTextTypeface(typeface)
                        setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
                        val binding =
                            binding
                                .root
                        // The view tree's lifecycle owner is attached, which Balloon uses to
                        // dismiss the popup when that lifecycle is destroyed.
                        setLifecycleOwner(
                            binding.findViewTreeLifecycleOwner(),
                        )
                    }
                    .build()
                    .showAlignBottom(binding.statusBadgeLabel)
            }
        }
        // set the related listing widget
        val (secondaryTagBgResId, relatedListingTextResId, relatedListingTextColor) =
            when (listing.relatedListing?.forSale) {
                // The Boolean? has three cases: true gives the for-sale style, false the for-lease
                // style, and no related listing gives all nulls.
                true -> Triple(
                    R.drawable.bg_listing_tag_for_sale,
                    R.string.for_sale_in_building_n,
                    R.color.for_sale_text_1c
                )

                false -> Triple(
                    R.drawable.bg_listing_tag_for_lease,
                    R.string.for_lease_in_building_n,
                    R.color.for_lease_text_1c
                )

                // All three values are null together, and each one falls back separately below.
                null -> Triple(null, null, null)
            }
        if (secondaryTagBgResId == null) {
            // Resource 0 removes any background left from a previous bind.
            binding.relatedListingButtonBadge.setBackgroundResource(0)
        } else {
            binding.relatedListingButtonBadge.setBackgroundResource(secondaryTagBgResId)
        }
        if (relatedListingTextResId == null) {
            binding.relatedListingButtonBadgeLabel.text = null
        } else {
            // The text only gets here when relatedListing is non-null, so the 0 fallback for price
            // is not reached in that case.
            binding.relatedListingButtonBadgeLabel.text =
                resources.getString(relatedListingTextResId, listing.relatedListing?.price ?: 0)
        }
        if (relatedListingTextColor == null) {
            // Without a related listing, the theme's primary text color replaces any for-sale or
            // for-lease color from an earlier bind.
            binding.relatedListingButtonBadgeLabel.setTextColor(
                binding.root.context.getColorFromAttr(android.R.attr.textColorPrimary)
            )
        } else {
            binding.relatedListingButtonBadgeLabel.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    relatedListingTextColor
                )
            )
        }
        // The chip and its label are hidden together when there is no related listing.
        binding.relatedListingButtonBadge.setVisible(listing.relatedListing != null)
        binding.relatedListingButtonBadgeLabel.setVisible(listing.relatedListing != null)

        binding.statusText.text = listing.formattedListPrice
        // Needs all three: SOLD status, the SoldPrice ACL, and association membership. A missing
        // mlsOrgId is passed as -1.
        binding.listPriceGroup.setVisible(
            listing.status == ListingStatus.SOLD
                && hasAcl(UserAcl.SoldPrice)
                && isInAssociation(listing.mlsOrgId ?: -1)
        )
        // set listing counts
        val labels = mutableListOf<String>()
        if (listing.bedCount > 0) {
            labels.add(
                resources.getQuantityString(
                    R.plurals.x_beds,
                    listing.bedCount,
                    numberFormat.format(listing.bedCount)
                )
            )
        }

        // Joins the counts into one segment. With 2 full and 1 half bath this gives the full-bath
        // plural, the s1_s2 separator, then the half-bath string. The separator appears only when
        // a full-bath part already exists.
        if (listing.fullBathCount > 0 || listing.halfBathCount > 0) {
            val formattedBaths = StringBuilder()
            if (listing.fullBathCount > 0) {
                val fullBaths =
                    resources.getQuantityString(
                        R.plurals.x_fba,
                        listing.fullBathCount,
                        numberFormat.format(listing.fullBathCount)
                    )
                formattedBaths.append(fullBaths)
            }

            if (listing.halfBathCount > 0) {
                if (formattedBaths.isNotEmpty()) {
                    formattedBaths.append(resources.getString(R.string.s1_s2))
                }
                // Half baths use a plain string rather than a plural, so their wording does not
                // change with the count.
                val halfBaths = resources.getString(
                    R.string.y_hba,
                    numberFormat.format(listing.halfBathCount)
                )
                formattedBaths.append(halfBaths)
            }
            labels.add(formattedBaths.toString())
        }

        if (!listing.propertyType.isNullOrBlank()) {
            labels.add(listing.propertyType)
        }

        // Stories arrive as text. A null or unparsable value becomes 0, and the stories label is
        // then skipped.
        val stories = listing.stories?.toFloatOrNull() ?: 0f
        // The plural is chosen from the rounded value while the label shows the decimal. For
        // "1.5", round gives 2 (half to even), so the plural form for 2 displays 1.5.
        if (stories > 0) {
            labels.add(
                resources.getQuantityString(
                    R.plurals.x_stories,
                    round(stories).toInt(),
                    storiesFormat.format(stories)
                )
            )
        }

        // The imperial and metric area branches exclude each other through useMetricUnits. The
        // price per square foot is truncated, so 412.9 shows as 412.
        if (!item.useMetricUnits && listing.sqFt > 0) {
            if (listing.pricePerSqFt > 0) {
                labels.add(
                    resources.getString(
                        R.string.x_sqft_per_y,
                        numberFormat.format(listing.sqFt),
                        listing.pricePerSqFt.toInt()
                    )
                )
            } else {
                labels.add(
                    resources.getString(R.string.x_sqft, numberFormat.format(listing.sqFt))
                )
            }
        }

        // Metric area is used only when metric units are on and it is positive.
        if (item.useMetricUnits && listing.sqFtMetric > 0) {
            labels.add(
                resources.getString(
                    R.string.x_sq_m,
                    numberFormat.format(listing.sqFtMetric)
                )
            )
        }

        // Year 0 or a missing year adds no label.
        if (listing.yearBuilt != null && listing.yearBuilt > 0) {
            labels.add(resources.getString(R.string.built_in_year, listing.yearBuilt))
        }

        // The lot size is left out only for the exact string "Hi-Rise"; a null property type still
        // shows it.
        if (listing.propertyType != "Hi-Rise") {
            if (!item.useMetricUnits && !listing.lotSize.isNullOrBlank()) {
                labels.add(resources.getString(R.string.lot_size_lot, listing.lotSize))
            }
            if (item.useMetricUnits && !listing.lotSizeMetric.isNullOrBlank()) {
                labels.add(resources.getString(R.string.lot_size_lot, listing.lotSizeMetric))
            }
        }

        // An empty list gives an empty string, so the facts line is blank but still present.
        binding.priceText.text = labels.joinToString(
            separator = resources.getString(R.string.s1_bullet_s2))

        // These flags must be applied before the spacing step below, which reads the visibility
        // they set.
        binding.justListedBadge.setVisible(listing.isJustListed)
        binding.foreclosureBadge.setVisible(listing.isForeclosure)
        binding.openHouseBadge.setVisible(listing.hasOpenHouse)
        binding.virtualOpenHouseBadge.setVisible(listing.hasVirtualOpenHouse)
        binding.newConstructionBadge.setVisible(listing.isNewConstruction)

        // adjust container spacing
        val hasBadges =
            binding.justListedBadge.isVisible ||
                binding.foreclosureBadge.isVisible ||
                binding.openHouseBadge.isVisible ||
                binding.virtualOpenHouseBadge.isVisible ||
                binding.newConstructionBadge.isVisible
        // Assigning the params back makes the view lay out again. Any visible badge gives a 16dp
        // margin on every side, and no badges collapses the margins to 0.
        binding.badgesFlow.layoutParams =
            (binding.badgesFlow.layoutParams as ConstraintLayout.LayoutParams).apply {
                val margin = if (hasBadges) 16.dpToPx() else 0
                setMargins(margin, margin, margin, margin)
            }

        // The reduction texts are only set when the layout is shown; when it is hidden they keep
        // their earlier values.
        binding.priceReductionLayout.setVisible(listing.isPriceReduced)
        if (listing.isPriceReduced) {
            // A missing reduction date becomes an empty string argument, not an absent one.
            binding.labelText.text =
                resources.getString(
                    R.string.price_reduced_fire_on_y,
                    listing.priceLastReductionDateString ?: ""
                )
            // The saving amount uses the currency format, while the percentage is passed to the
            // string resource as it is.
            binding.sideText.text =
                resources.getString(
                    R.string.s1_saving_s2,
                    currencyFormat.format(listing.priceReduction),
                    listing.priceReductionPercentage
                )
            binding.priceLabel.text = currencyFormat.format(listing.originalPrice)
        }

        binding.trackYourHomeValueButton.setVisible(listing.status == ListingStatus.HOME_VALUE)
        binding.trackYourHomeValueButton.setVisible(false)
    }

    /**
     * Needs no data; it acts only on the facts line set by bind.
     */
    fun refresh() {
        // toggle the enabled state so the details text is redrawn
        binding.priceText.isEnabled = false
        // Setting true alone would do nothing on an already enabled view, because setEnabled
        // returns early when the state is unchanged. The false step makes every call change the
        // state.
        binding.priceText.isEnabled = true
    }
}
