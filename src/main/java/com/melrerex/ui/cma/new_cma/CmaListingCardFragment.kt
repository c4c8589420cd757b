/*
 * Shows one listing as a card with its photo, address, a key/value details list and a button that
 * adds the listing to, or removes it from, the CMA selection held in a view model. The listing
 * arrives as a parcelable argument built by newInstance and is read in onCreate, before
 * onViewCreated uses it. Button clicks go to the view model, whose state events redraw the button
 * and are then reset. Tapping the footer opens the listing's details in the tab container.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import coil.load
import com.melrerex.API.models.Listing
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaLayoutListingCardBinding
import com.melrerex.androidapp.databinding.DetailRowBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import java.util.Locale

class CmaListingCardFragment : HiltCmaSummaryFragment(R.layout.cma_layout_listing_card) {

    /**
     * Scoped to the parent fragment, so every card under that parent shares one selection and one
     * event stream.
     */
    private val viewModel by viewModels<ListingCardViewModel>({
        requireParentFragment()
    })

    private lateinit var listing: Listing
    private val binding by fragmentViewBinding(CmaLayoutListingCardBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the argument that newInstance supplies.
        listing = requireArguments().getParcelable(LISTING_KEY)!!
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adjust button position above the navigation bar
        binding.root.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // The cast requires the button to sit inside a RelativeLayout; only the bottom margin
            // is replaced by the system-bar inset, so the button clears the navigation bar.
            val buttonLayoutParams = binding.button.layoutParams as RelativeLayout.LayoutParams
            buttonLayoutParams.setMargins(
                buttonLayoutParams.leftMargin,
                buttonLayoutParams.topMargin,
                buttonLayoutParams.rightMargin,
                systemBars.bottom
            )
            binding.button.layoutParams = buttonLayoutParams
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        val listingPhoto = binding.listingPhoto
        // The placeholder shows while loading, the error image on failure, and the fallback when
        // the photo is null.
        listingPhoto.load(listing.photo) {
            placeholder(R.drawable.no_listing_photo)
            error(R.drawable.no_listing_photo)
            fallback(R.drawable.no_listing_photo)
        }
        binding.footerLayout.setOnClickListener {
            val tabView = requireTabContainer()

            // The sold-like flag is passed along with the MLS number so the details screen knows
            // the listing's status.
            tabView.showFragment(ListingDetailsFragment.create(listing.mlsNumber, listing.status.isLikeSold()))
        }

        binding.nameText.text = listing.address
        binding.phoneText.text = "${listing.city}, ${listing.state} ${listing.zipCode}"

        populateDetails()
        // Sets the initial look from the current selection, since the observer only redraws on a
        // toggle event.
        updateButtonState()

        binding.button.setOnClickListener {
            viewModel.toggleSelection(listing)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // Empty is the value the reset below restores, so the reset itself does no further
            // work here.
            if (it == ListingSelectionEvent.Empty) return@observe

            if (it is ListingSelectionEvent.OnListingSelectionToggled) {
                updateButtonState()
            }
            // Clearing the event after handling keeps the same toggle from being processed again.
            viewModel.resetCardState()
        }
    }

    private fun updateButtonState() {
        if (viewModel.isSelected(listing)) {
            binding.button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cma_remove_button))
            binding.button.text = getString(R.string.remove_from_cma)
        } else {
            binding.button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cma_add_button))
            binding.button.text = getString(R.string.add_to_cma)
        }
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate rows; rows follow the map's
     * insertion order.
     */
    private fun populateDetails() = binding.infoLayout.run {
        removeAllViews()
        buildDetails(listing).forEach { (k, v) ->
            DetailRowBinding.inflate(layoutInflater, this, false).apply {
                keyText.text = k
                valueText.text = v
                addView(root)
            }
        }
    }

    private fun buildDetails(listing: Listing) = LinkedHashMap<String, String>().apply {
        // Locale.US fixes the grouping separator, so 350000 renders as "$350,000".
        if (listing.price != null) put(getString(R.string.cma_card_list_price), "$%,d".format(Locale.US, listing.price))
        if (listing.status.isSold()) {
            // The exact sold price is shown only with the SoldPrice permission and membership in
            // the listing's association; otherwise the price range string is shown. A null sold
            // price prints "$0".
            if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isInAssociation(listing.mlsOrgId)) {
                put(getString(R.string.cma_card_sold_price), "$%,d".format(Locale.US, listing.soldPrice ?: 0))
                if (listing.soldPrice != null && listing.soldPrice > 0 && listing.sqFt > 0) {
                    // Integer division truncates: 301000 / 1500 gives "$200".
                    put(getString(R.string.cma_card_sold_price_per_sqft), "$%,d".format(Locale.US, listing.soldPrice / listing.sqFt))
                }
            } else {
                put(getString(R.string.cma_card_sold_price), "$%s".format(listing.soldPriceRange))
            }
        }
        if (listing.soldDate != null) {
            put(getString(R.string.cma_card_sold_date), CmaDateFormatter.formatUsDate(listing.soldDate))
        }
        if (!listing.subdivision.isNullOrEmpty()) put(getString(R.string.cma_card_subdivision), listing.subdivision)
        if (listing.sqFt > 0) put(getString(R.string.cma_card_sqft), getString(R.string.cma_card_sqft_value, listing.sqFt))
        if (!listing.lotSize.isNullOrEmpty()) put(getString(R.string.cma_card_lot_size), listing.lotSize)
        put(getString(R.string.cma_card_bedrooms), listing.bedCount.toString())
        // A half bath counts as 0.5, so 2 full and 1 half give "2.5"; with no half baths a float
        // prints as, for example, "2.0".
        put(getString(R.string.cma_card_bathrooms), (listing.halfBathCount / 2.0f + listing.fullBathCount).toString())
        if (!listing.garage.isNullOrEmpty()) put(getString(R.string.cma_card_garage), listing.garage)
        if (!listing.stories.isNullOrEmpty()) put(getString(R.string.cma_card_stories), listing.stories)
        // The pool row is always present, unlike the optional rows around it.
        put(getString(R.string.cma_card_pool), if (listing.hasPool) getString(R.string.cma_card_pool_yes) else getString(R.string.cma_card_pool_no))
        if (listing.yearBuilt != null) put(getString(R.string.cma_card_year_built), listing.yearBuilt.toString())
        if (!listing.maintenanceFee.isNullOrEmpty()) put(getString(R.string.cma_card_maintenance_fee), listing.maintenanceFee)
    }


    companion object {
        private const val LISTING_KEY = "LISTING"

        /**
         * Use this instead of the constructor, because onCreate requires the listing argument.
         */
        fun newInstance(listing: Listing): CmaListingCardFragment {
            return CmaListingCardFragment().apply {
                arguments = bundleOf(LISTING_KEY to listing)
            }
        }
    }
}
