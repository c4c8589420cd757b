/*
 * Shows one section of listings: a colored divider, a title and a "see more" button, with a nested
 * adapter that lists the listings. All sections share one RecycledViewPool, so their child views
 * can be reused across sections. Clicks report the section's adapter position, read at click time,
 * and a listing click also passes the clicked Listing.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Listing
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.ListSectionBinding
import com.melrerex.androidapp.R

class ListingsViewHolder(
    private val binding: ListSectionBinding,
    listingsRecycledViewPool: RecyclerView.RecycledViewPool,
    onSeeMoreClick: (Int) -> Unit,
    onListingClick: (Int, Listing) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    private val recyclerView = binding.recyclerView
    /**
     * Assigned once in init and attached to recyclerView there.
     */
    private var listingsAdapter: ListingsAdapter

    init {
        binding.seeMoreButton.setOnClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onSeeMoreClick)
        }

        // The inner list takes no part in nested scrolling, so scroll gestures are left to the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setRecycledViewPool(listingsRecycledViewPool) //share the pool of child views

        listingsAdapter =
            ListingsAdapter { listing: Listing ->
                val position = bindingAdapterPositionOrNull()
                position?.let { onListingClick(it, listing) }
            }
        recyclerView.adapter = listingsAdapter
    }

    fun bind(listings: DetailItems.Listings) {
        binding.footerDivider.setBackgroundTintList(
            ColorStateList.valueOf(
                when (listings.type) {
                    ListingType2.Sale,
                    ListingType2.SimilarSale -> ContextCompat.getColor(context, R.color.listingSale)
                    ListingType2.Lease,
                    ListingType2.SimilarLease -> ContextCompat.getColor(context, R.color.listingLease)
                    ListingType2.Sold,
                    ListingType2.SimilarSold -> ContextCompat.getColor(context, R.color.listingSold)
                    ListingType2.Leased -> ContextCompat.getColor(context, R.color.listingLeased)
                    ListingType2.Showings -> ContextCompat.getColor(context, R.color.listingShowings)
                }
            )
        )

        binding.titleText.run {
            val pluralsLabel = listings.type.pluralsLabel
            val label = listings.type.label
            // A plurals resource takes priority over a plain label. count is passed twice, once to
            // pick the quantity form and once as the format argument, so count 1 picks the "one"
            // form. With neither resource, the title is cleared.
            when {
                pluralsLabel != null ->
                    text =
                        context.resources.getQuantityString(
                            pluralsLabel,
                            listings.count,
                            listings.count,
                        )
                label != null -> setText(label)
                else -> text = null
            }
        }
        // The button shows only for 5 or more listings, so 4 hides it.
        binding.seeMoreButton.setVisible(listings.count >= 5)
        listingsAdapter.run { submitList(listings.listings) }
    }
}
