/*
 * Renders one market activity row per listing status. It sets the status colour, the badge
 * styling, the listing count, the average price and the price per square foot. The status type
 * decides both the colour and whether the row's separator view reports clicks to the adapter by
 * position.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.SummaryBinding
import com.melrerex.adapterPositionOrNull
import com.melrerex.dpToPx

class ListingStatusViewHolder(
    private val binding: SummaryBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One listener instance is reused across binds. It passes the position current at click time
     * and ignores clicks when there is none.
     */
    private val clickListener = View.OnClickListener {
        adapterPositionOrNull?.let { onClick(it) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DetailItems.BrokerMarketActivitySection) {
        val context = binding.root.context
        // The when lists every ListingStatus2 case, so a new status must get a colour here before
        // this compiles.
        val color = when (item.type) {
            ListingStatus2.Sale -> ContextCompat.getColor(context, R.color.statusSale)
            ListingStatus2.Lease -> ContextCompat.getColor(context, R.color.statusLease)
            ListingStatus2.Sold -> ContextCompat.getColor(context, R.color.statusSold)
            ListingStatus2.Leased -> ContextCompat.getColor(context, R.color.statusLeased)
            ListingStatus2.Showings -> ContextCompat.getColor(context, R.color.statusShowings)
        }
        val colorsState = ColorStateList.valueOf(color)
        // Both branches set the listener, padding and end drawable, so a recycled holder drops
        // styling left over from another status.
        if (item.type.clickable) {
            binding.separator.setOnClickListener(clickListener)
            val padding = binding.root.dpToPx(2)
            binding.statusBadgeLabel.setPaddingRelative(
                binding.statusBadgeLabel.paddingStart,
                padding,
                0,
                padding
            )
            // Clickable statuses get an end indicator icon with reduced vertical padding and no
            // end padding.
            binding.statusBadgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.clickableBadgeIndicator,
                0
            )
        } else {
            binding.separator.setOnClickListener(null)
            val verticalPadding = binding.root.dpToPx(4)
            val horizontalPadding = binding.root.dpToPx(8)
            binding.statusBadgeLabel.setPaddingRelative(
                binding.statusBadgeLabel.paddingStart,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            binding.statusBadgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.footerSeparator.backgroundTintList = colorsState
        binding.statusBadgeLabel.setText(item.type.label)
        val listingCount = item.marketActivitySection.listingsCount
        // At 1000 or more the count is shown in thousands with one decimal, so 12345 gives
        // "12.3K". Below that it is shown as is.
        val remainingListingCount = if (listingCount >= 1000) {
            "%,.1fK".format(listingCount / 1000f)
        } else {
            listingCount.toString()
        }
        binding.detailText.text = remainingListingCount
        binding.detailText.setTextColor(colorsState)
        binding.footerText.setText(item.type.label)
        // The format uses the default locale's grouping, so 450000 gives "$450,000" and 1234.5
        // gives "$1,234.50".
        binding.statusText.text = "$%,d".format(item.marketActivitySection.averagePrice)
        binding.valueText.text = "$%,.2f".format(item.marketActivitySection.averagePriceSqFt)
    }
}
