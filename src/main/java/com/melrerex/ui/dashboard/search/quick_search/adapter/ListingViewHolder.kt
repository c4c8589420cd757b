/*
 * Renders one listing row with its address and location text, a type badge and a status badge,
 * each badge's background, label and color chosen by fixed mappings over the listing's type and
 * status. The constructor wires a row click that passes the adapter position to onClick. bind sets
 * every view property it touches on each call, so a recycled holder never keeps badge text,
 * background or color from the item it showed before.
 */
package com.melrerex.ui.dashboard.search.quick_search.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import com.melrerex.androidapp.R
import app.ui.binding.ConstraintBarrierBinding

/**
 * View holder that shows quick search listings.
 *
 * @property binding Layout item binding.
 * @param onClick Called when layout item is clicked.
 */
class ListingViewHolder(private val binding: ConstraintBarrierBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // A null position (no current adapter position) skips the callback instead of passing an
        // invalid index.
        binding.root.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let(onClick) }
    }

    /**
     * Binds layout item to an object.
     *
     * @param listing Where to find data for layout item from.
     */
    fun bind(listing: QuickSearchItem.AListing) {
        binding.firstText.text = listing.address
        binding.secondText.text = listing.location

        val forSale = listing.type == ListingType.FOR_SALE
        val forLease = listing.type == ListingType.FOR_LEASE

        // A zero in any slot means no resource, so a null or unknown type gets no background, an
        // empty label and the theme's primary text color below.
        val (bgDrawable, textType, textColor) =
            when {
                forSale -> Triple(R.drawable.forSaleTypeBackground, R.string.forSaleTypeLabel, R.color.forSaleTypeText)
                forLease -> Triple(R.drawable.forLeaseTypeBackground, R.string.forLeaseTypeLabel, R.color.forLeaseTypeText)
                else -> Triple(0, 0, 0)
            }
        // Passing 0 here removes the background, which clears a badge left over from a previously
        // bound listing.
        binding.fourthText.setBackgroundResource(bgDrawable)
        // Calling setText with id 0 would fail to resolve a string resource, so the label is
        // blanked with an empty string instead.
        if (textType == 0) {
            binding.fourthText.text = ""
        } else {
            binding.fourthText.setText(textType)
        }
        // Falls back to the theme's textColorPrimary attribute so a recycled row does not keep a
        // for-sale or for-lease badge color.
        if (textColor == 0) {
            val context = binding.root.context
            binding.fourthText.setTextColor(
                ViewUtils.getColorFromAttr(context, android.R.attr.textColorPrimary)
            )
        } else {
            binding.fourthText.setTextColor(
                ContextCompat.getColor(binding.root.context, textColor)
            )
        }

        // Users with a member number see the specific pending wording, while everyone else sees
        // the same generic pending label for all three pending statuses.
        val isAgent = UserSession.hasMemberNumber()
        val (statusBackground, statusText) = when (listing.status) {
            // Active and sold badges depend on the type as well, so a missing or other type yields
            // Pair(0, 0), meaning no badge, just as a null or unlisted status does through the
            // outer else.
            ListingStatus.ACTIVE -> {
                when (listing.type) {
                    ListingType.FOR_SALE -> Pair(R.drawable.activeForSaleStatusBackground, R.string.activeStatusLabel)
                    ListingType.FOR_LEASE -> Pair(R.drawable.activeForLeaseStatusBackground, R.string.activeStatusLabel)
                    else -> Pair(0, 0)
                }
            }

            ListingStatus.COMING_SOON -> Pair(R.drawable.comingSoonStatusBackground, R.string.comingSoonStatusLabel)
            ListingStatus.PENDING -> Pair(
                R.drawable.pendingStatusBackground,
                if (isAgent) {
                    R.string.pendingAgentStatusLabel
                } else {
                    R.string.pendingStatusLabel
                },
            )

            ListingStatus.OPTION_PENDING -> Pair(
                R.drawable.pendingStatusBackground,
                if (isAgent) {
                    R.string.optionPendingAgentStatusLabel
                } else {
                    R.string.pendingStatusLabel
                },
            )

            ListingStatus.PENDING_CONTINUE_TO_SHOW -> Pair(
                R.drawable.pendingStatusBackground,
                if (isAgent) {
                    R.string.pendingContinueToShowAgentStatusLabel
                } else {
                    R.string.pendingStatusLabel
                },
            )

            ListingStatus.SOLD -> when (listing.type) {
                ListingType.FOR_SALE -> Pair(R.drawable.soldStatusBackground, R.string.soldStatusLabel)
                // Sold leases share the sold background but take their own label.
                ListingType.FOR_LEASE -> Pair(R.drawable.soldStatusBackground, R.string.soldForLeaseStatusLabel)
                else -> Pair(0, 0)
            }

            ListingStatus.WITHDRAWN -> Pair(R.drawable.withdrawnStatusBackground, R.string.withdrawnStatusLabel)
            ListingStatus.EXPIRED -> Pair(R.drawable.expiredStatusBackground, R.string.expiredStatusLabel)
            ListingStatus.TERMINATED -> Pair(R.drawable.terminatedStatusBackground, R.string.terminatedStatusLabel)
            else -> Pair(0, 0)
        }
        // The same zero rule as the type badge applies: 0 clears the background and a 0 label
        // leaves the text empty.
        binding.thirdText.setBackgroundResource(statusBackground)
        if (statusText == 0) {
            binding.thirdText.text = ""
        } else {
            binding.thirdText.setText(statusText)
        }
    }
}
