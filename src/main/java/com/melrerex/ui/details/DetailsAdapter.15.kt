package com.melrerex.ui.details

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.UserAcl
import com.melrerex.API.models.listingStatusBadgeBackgroundResId
import com.melrerex.API.models.listingStatusDescriptionResId
import com.melrerex.androidapp.R
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.hasPermission
import com.melrerex.Utils.isMember
import com.melrerex.androidapp.databinding.DetailsListingHeaderBinding
import com.melrerex.getThemeColor
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.listing_details.OpenHousesSectionView
import org.threeten.bp.format.DateTimeFormatter
import java.text.DecimalFormat
import kotlin.math.round

/**
 * This adapter builds the details list, with item changes computed by
 * DetailsAdapterItemDiffCallback.
 */
class DetailsAdapter(
    private val listener: Listener,
    private val openHousesListener: OpenHousesSectionView.Listener,
    private val fragment: Fragment,
    private val viewPool: RecyclerView.v_2,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DetailsAdapterItemDiffCallback()) {

    /**
     * This is an inner class so that bind can read its item from the adapter through getItem. The
     * formatters and the photo adapter are supplied by the caller.
     */
    inner class ListingHeaderViewHolder(
        private val binding: DetailsListingHeaderBinding,
        private val priceFormat: DecimalFormat,
        private val countFormat: DecimalFormat,
        private val decimalFormat: DecimalFormat,
        private val dateFormatter: DateTimeFormatter,
        private val typeface: Typeface,
        private val photoAdapter: PhotoAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The cast assumes the item at this position is a ListingHeader; any other item type
            // throws ClassCastException.
            val item = getItem(position) as DetailsAdapterItem.ListingHeader
            val listing = item.details
            val resources = binding.root.resources
            photoAdapter.photos = listing.photos
            // The whole photo list is replaced, so the full data set is refreshed.
            photoAdapter.notifyDataSetChanged()
            binding.photosCountBadge.text = resources.getQuantityString(
                R.plurals.listing_photos_count, listing.photos.size, listing.photos.size
            )
            // The count badge needs both a non-empty photo list and the hasPhotos flag.
            binding.photosCountBadge.setVisible(listing.photos.isNotEmpty() && listing.hasPhotos)
            binding.virtualTourBadge.setVisible(listing.virtualTours.isNotEmpty())
            binding.virtualTour3dBadge.setVisible(listing.virtualTours.any { it.is3D })
            binding.floorPlanBadge.setVisible(listing.floorPlans.isNotEmpty())
            binding.addressLabel.text = listing.address
            binding.cityStateZipLabel.text =
                resources.getString(R.string.listing_city_state_zip, listing.city, listing.state, listing.zipCode)
            binding.directionsButton.setVisible(listing.latLng != null)
            binding.dohBadgeLabel.text =
                resources.getQuantityString(R.plurals.listing_days_on_market, listing.doh, listing.doh)
            // The days-on-market text is set even when it is hidden; the badge shows only for a
            // positive count and never for COMING_SOON.
            binding.dohBadgeLabel.setVisible(listing.doh > 0 && listing.status != ListingStatus.COMING_SOON)

            binding.priceLabel.text = listing.formattedPrice
            binding.priceSubtitleLabel.text = if (listing.status == ListingStatus.HOME_VALUE) {
                resources.getString(R.string.listing_home_value_subtitle)
            } else if (listing.type == ListingType.FOR_SALE && listing.mortgage != null) {
                resources.getString(R.string.listing_monthly_payment, listing.mortgage.monthlyPayment)
            } else {
                null
            }
            // The subtitle is hidden when no branch above produced text, or when the text is
            // blank.
            binding.priceSubtitleLabel.setVisible(!binding.priceSubtitleLabel.text.isNullOrBlank())

            // The sold subtitle needs both a sold-like status and a date. Lease listings use the
            // leased wording.
            if (listing.status.isSold && listing.soldDate != null) {
                binding.statusBadgeSubtitleLabel.text = resources.getString(
                    if (listing.type == ListingType.FOR_LEASE) {
                        R.string.listing_leased_on_date
                    } else {
                        R.string.listing_sold_on_date
                    },
                    listing.soldDate.format(dateFormatter)
                )
                binding.statusBadgeSubtitleLabel.setVisible(true)
            } else {
                binding.statusBadgeSubtitleLabel.setVisible(false)
            }

            binding.mortgageCalculatorButton.setVisible(
                listing.type == ListingType.FOR_SALE && listing.mortgage != null
            )

            // Only SOLD hides the type badge. Other statuses where isSold is true still show it.
            if (listing.status != ListingStatus.SOLD) {
                when (listing.type) {
                    ListingType.FOR_SALE -> {
                        binding.typeBadge.setBackgroundResource(R.drawable.bg_listing_for_sale_badge)
                        binding.typeBadgeLabel.setText(R.string.listing_type_for_sale)
                        binding.typeBadgeLabel.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.listing_for_sale
                            )
                        )
                    }

                    ListingType.FOR_LEASE -> {
                        binding.typeBadge.setBackgroundResource(R.drawable.bg_listing_for_lease_badge)
                        binding.typeBadgeLabel.setText(R.string.listing_type_for_lease)
                        binding.typeBadgeLabel.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.listing_for_lease
                            )
                        )
                    }

                    else -> {}
                }
                binding.typeBadge.setVisible(true)
                binding.typeBadgeLabel.setVisible(true)
            } else {
                binding.typeBadge.setVisible(false)
                binding.typeBadgeLabel.setVisible(false)
            }
            val statusBadgeResId = listingStatusBadgeBackgroundResId(listing.status, listing.type)
            val statusDescriptionResId = listingStatusDescriptionResId(listing.status)
            // The drawable and click listener are cleared explicitly so that a recycled holder
            // does not keep the previous listing's badge or dialog.
            if (statusBadgeResId == null) {
                binding.statusBadge.setImageDrawable(null)
            } else {
                binding.statusBadge.setImageResource(statusBadgeResId)
            }
            binding.statusBadgeLabel.text = listing.statusLabel
            if (statusDescriptionResId == null) {
                binding.statusBadgeLabel.setOnClickListener(null)
            } else {
                binding.statusBadgeLabel.setOnClickListener {
                    MaterialAlertDialogBuilder(binding.root.context)
                        .setMessage(resources.getString(statusDescriptionResId))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }

            // When relatedListing.forSale is null, all three values are null. The badge still
            // shows, because visibility depends only on relatedListing, but it has no label and
            // uses the theme's primary text color.
            val (
                relatedBadgeBackground,
                relatedTextId,
                relatedTextColorId
            ) = listing.relatedListing?.let { relatedListing ->
                if (relatedListing.forSale == true) {
                    Triple(
                        R.drawable.bg_listing_for_sale_badge,
                        R.string.listing_related_for_sale,
                        R.color.listing_for_sale
                    )
                } else if (relatedListing.forSale == false) {
                    Triple(
                        R.drawable.bg_listing_for_lease_badge,
                        R.string.listing_related_for_lease,
                        R.color.listing_for_lease
                    )
                } else {
                    Triple(null, null, null)
                }
            } ?: Triple(null, null, null)
            // A null background becomes resource 0, which clears any background left on this
            // recycled view by an earlier listing.
            binding.relatedListingButtonBadge.setBackgroundResource(relatedBadgeBackground ?: 0)
            binding.relatedListingButtonBadgeLabel.text =
                relatedTextId?.let { resources.getString(it, listing.relatedListing?.price ?: 0) }
            if (relatedTextColorId == null) {
                binding.relatedListingButtonBadgeLabel.setTextColor(
                    binding.root.context.getThemeColor(android.R.attr.textColorPrimary)
                )
            } else {
                binding.relatedListingButtonBadgeLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, relatedTextColorId)
                )
            }
            binding.relatedListingButtonBadge.setVisible(listing.relatedListing != null)
            binding.relatedListingButtonBadgeLabel.setVisible(listing.relatedListing != null)

            binding.listPriceLabel.text = listing.formattedListPrice
            // The list price shows only for SOLD listings when the user has SoldPrice permission
            // and is a member of the listing's organization. A missing mlsOrgId is checked as -1.
            binding.listPriceGroup.setVisible(
                listing.status == ListingStatus.SOLD
                        && hasPermission(
                    UserAcl.SoldPrice
                ) && isMember(listing.mlsOrgId ?: -1)
            )

            val listingFeatures = mutableListOf<String>()
            if (listing.bedCount > 0) {
                listingFeatures.add(
                    resources.getQuantityString(
                        R.plurals.listing_beds,
                        listing.bedCount,
                        countFormat.format(listing.bedCount)
                    ),
                )
            }
            // Full and half baths share one entry, joined by the separator only when both are
            // present. For example, 2 full and 1 half give the full-baths text, the separator,
            // then the half-baths text. Half baths use a plain string, not a plural.
            if (listing.fullBathCount > 0 || listing.halfBathCount > 0) {
                val bathString = StringBuilder()
                if (listing.fullBathCount > 0) {
                    bathString
                        .append(
                            resources.getQuantityString(
                                R.plurals.listing_full_baths,
                                listing.fullBathCount,
                                countFormat.format(listing.fullBathCount)
                            )
                        )
                }
                if (listing.halfBathCount > 0) {
                    if (bathString.isNotEmpty()) {
                        bathString.append(
                            resources.getString(R.string.listing_baths_separator)
                        )
                    }
                    bathString.append(
                        resources.getString(
                            R.string.listing_half_baths,
                            countFormat.format(listing.halfBathCount)
                        )
                    )
                }
                listingFeatures.add(bathString.toString())
            }
            if (!listing.propertyType.isNullOrBlank()) {
                listingFeatures.add(listing.propertyType)
            }
            // Stories arrive as a string; a null or unparseable value becomes 0 and is left out.
            // The plural is chosen from the rounded count while the text keeps the decimal, so
            // "1.5" picks the quantity-2 form and is shown through decimalFormat.
            val stories =  listing.stories?.toFloatOrNull() ?: 0f
            if (stories > 0f) {
                listingFeatures.add(
                    resources.getQuantityString(
                        R.plurals.listing_stories,
                        round(stories).toInt(),
                        decimalFormat.format(stories)
                    )
                )
            }
            if (listing.sqFt > 0) {
                // The price per square foot is truncated by toInt, so 152.7 is shown as 152.
                if (listing.pricePerSqFt > 0f) {
                    listingFeatures.add(
                        resources.getString(
                            R.string.listing_sqft_with_price,
                            countFormat.format(listing.sqFt),
                            listing.pricePerSqFt.toInt()
                        )
                    )
                } else {
                    listingFeatures.add(
                        resources.getString(
                            R.string.listing_sqft,
                            countFormat.format(listing.sqFt)
                        )
                    )
                }
            }
            if (listing.yearBuilt != null && listing.yearBuilt > 0) {
                listingFeatures.add(
                    resources.getString(
                        R.string.listing_year_built,
                        listing.yearBuilt
                    )
                )
            }
            // Lot size is skipped only when the property type is exactly "Hi-Rise".
            if (listing.propertyType != "Hi-Rise" && !listing.lotSize.isNullOrBlank()) {
                listingFeatures.add(
                    resources.getString(
                        R.string.listing_lot_size,
                        listing.lotSize
                    )
                )
            }
            // An empty feature list gives an empty label.
            binding.featuresLabel.text = listingFeatures.joinToString(
                separator = resources.getString(R.string.listing_features_separator)
            )

            binding.justListedBadge.setVisible(listing.isJustListed)
            binding.foreclosureBadge.setVisible(listing.isForeclosure)
            binding.openHouseBadge.setVisible(listing.hasOpenHouse)
            binding.virtualOpenHouseBadge.setVisible(listing.hasVirtualOpenHouse)
            binding.newConstructionBadge.setVisible(listing.isNewConstruction)

            // This reads the views' visibility, so it must run after the five setVisible calls
            // above.
            val showBadges = binding.justListedBadge.isVisible()
                || binding.foreclosureBadge.isVisible()
                || binding.openHouseBadge.isVisible()
                || binding.virtualOpenHouseBadge.isVisible()
                || binding.newConstructionBadge.isVisible()
            val badgesFlow = binding.badgesFlow
            val params = badgesFlow.layoutParams as ConstraintLayout.LayoutParams
            // Margins of 16 dp on all sides apply only when some badge shows. Otherwise they are
            // 0, so the empty flow takes no space.
            val margin = if (showBadges) {
                dpToPx(16)
            } else {
                0
            }
            params.setMargins(
                margin,
                margin,
                margin,
                margin
            )
            // Assigning the params back applies the new margins; changing them in place is not
            // enough.
            badgesFlow.layoutParams = params

            binding.priceReductionLayout.setVisible(listing.isPriceReduced)

            // These labels are set only for reduced listings. Otherwise their layout is hidden, so
            // stale text from a recycled holder is not seen.
            if (listing.isPriceReduced) {
                binding.priceReductionDateLabel.text = resources.getString(
                    R.string.listing_price_reduced_date, listing.priceLastReductionDateString ?: ""
                )
                val difference = priceFormat.format(listing.priceReduction)
                binding.priceReductionLabel.text = resources.getString(
                    R.string.listing_price_reduction,
                    difference,
                    listing.priceReductionPercentage
                )

                binding.originalPriceLabel.text = priceFormat.format(listing.originalPrice)
            }

            binding.trackYourHomeValueButton.setVisible(listing.status == ListingStatus.HOME_VALUE)
            binding.trackYourHomeValueButton.setVisible(false)
        }

        // Toggles the enabled state of the features label off and on again.
        fun refreshFeatures() {
            binding.featuresLabel.isEnabled = false
            binding.featuresLabel.isEnabled = true
        }
    }
}
