/*
 * Shows one apartment's details in a RecyclerView and sends the adapter's callbacks on to other
 * screens through the tab container. The view model's state LiveData drives the screen: each
 * Loading, Content or Error value switches which of the loading layout, list and error view are
 * visible, and Content also hands its items to the adapter. Most callbacks that need the apartment
 * cast the current state to Content, so they expect to run only while Content is showing. The
 * adapter is created in onViewCreated and released in onDestroyView, so it lives only as long as
 * the view.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.FloorPlan
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.API.models.ListingStatus
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentFragmentDetailsBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.explore.apartments.details.amenities.AmenitiesFragment
import com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment
import com.melrerex.ui.dashboard.explore.apartments.details.floor_plan_list.FloorPlansListFragment
import com.melrerex.ui.dashboard.explore.apartments.details.listing_map.ListingMapFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.nearby_search.schools.SchoolsFragment
import com.melrerex.ui.streetview.StreetViewFragment
import com.melrerex.ui.web_view.WebViewFragment
import java.net.URLEncoder
import java.util.Locale

class ApartmentDetailsFragment : ApartmentDetailsBaseFragment(R.layout.apartment_fragment_details), ActionModeListener,
    ApartmentDetailsAdapter.ApartmentDetailsListener {

    companion object {
        /**
         * The id goes into the arguments under the key "APARTMENT_ID", so any code that reads it
         * must use that exact key.
         */
        fun newInstance(apartmentId: String) = ApartmentDetailsFragment().apply {
            arguments = bundleOf("APARTMENT_ID" to apartmentId)
        }
    }

    private val binding by fragmentViewBinding(ApartmentFragmentDetailsBinding::bind)
    private val vm: ApartmentDetailsViewModel by viewModels()

    /**
     * Nullable because the fragment can outlive its view; it is set to null in onDestroyView, and
     * the observer reaches it with a safe call.
     */
    private var adapter: ApartmentDetailsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)
        // Map holders are told when the RecyclerView recycles them
        binding.recyclerView.addRecyclerListener(::onRecyclerViewRecycled)

        adapter = ApartmentDetailsAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not used after that. Content does not change errorView; only Loading hides it.
        vm.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApartmentDetailsState.Loading -> {
                    binding.loadingLayout.setVisible(true)
                    binding.recyclerView.setVisible(false)
                    binding.errorView.setVisible(false)
                }

                is ApartmentDetailsState.Content -> {
                    binding.loadingLayout.setVisible(false)
                    binding.recyclerView.setVisible(true)
                    dismissLoader()
                    adapter?.submitList(state.adapterItems)
                }

                is ApartmentDetailsState.Error -> {
                    binding.loadingLayout.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.errorView.setVisible(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Set to null before super so the destroyed view's adapter is no longer held.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Applies the system bar insets: a top margin on [binding.toolbar] and a bottom padding
     * on [binding.recyclerView].
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Converts the platform insets to the compat type so the system bar insets can be read on
        // any supported API level.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            // Only the top margin changes; the left, right and bottom margins keep their current
            // values.
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }

        binding.recyclerView.updatePadding(bottom = insets.bottom)

        // Returns the insets unconsumed.
        return windowInsets
    }

    override fun onEditRequested() {
        // The cast throws if the state is not Content or is still null, so this works only after
        // content has loaded. The same holds in openStreetView, openMapDetails and openInMapsApp.
        val details = (vm.state.value as ApartmentDetailsState.Content).apartmentDetails
        requireTabContainer().navigate(ListingMapFragment.create(details))
    }

    /**
     * Returning false tells the action mode host that this screen's action mode cannot be
     * dismissed.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onApartmentSelected(apartments: ApartmentListingDetails) {
        openNearbySearch(apartments)
    }

    private fun onNavigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onRecyclerViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only map holders are cleared; all other holder types need no cleanup here.
        if (holder is ApartmentDetailsAdapter.MapViewHolder) {
            holder.clearMap()
        }
    }

    override fun openAmenities(title: String, amenities: List<String>) {
        requireTabContainer().navigate(AmenitiesFragment.newInstance(title, amenities))
    }

    override fun copyDetail(detailsItem: ListingDetailsItem) {
        // Copies the item as "key: value" text.
        AppHelpers.copyToClipboard("${detailsItem.key}: ${detailsItem.value}")
    }

    override fun openDriveTime(details: ApartmentListingDetails?) {
        val address = details?.fullAddress
        val gps = details?.gps

        // Locale.US keeps '.' as the decimal separator on every device locale. Each coordinate
        // gets seven decimal places, so a latitude of 29.76 becomes "29.7600000". With no gps, the
        // formatter writes "null" for both coordinates. A missing address becomes an empty string.
        // URLEncoder encodes spaces as '+', so "12 Main St" is sent as "12+Main+St".
        val url = String.format(
            Locale.US,
            "https://www.listings.example/drivetime?lat=%.7f&lng=%.7f&address=%s",
            gps?.latitude,
            gps?.longitude,
            URLEncoder.encode(address.orEmpty()),
        )

        requireTabContainer().navigate(
            WebViewFragment.newInstanceWithUrl(getString(R.string.drive_time_title), url)
        )
    }

    private fun openNearbySearch(details: ApartmentListingDetails) {
        val gps = details.gps
        // The gps and the whole details object are passed, with null for the middle argument.
        requireTabContainer().navigate(SchoolsFragment.newInstance(gps, null, details))
    }

    override fun openStreetView() {
        val details = (vm.state.value as ApartmentDetailsState.Content).apartmentDetails
        val gps = details.gps

        requireTabContainer().navigate(StreetViewFragment.newInstance(details.address, gps))
    }

    override fun openMapDetails() {
        val details = (vm.state.value as ApartmentDetailsState.Content).apartmentDetails
        requireTabContainer().navigate(ListingMapFragment.create(details))
    }

    override fun openInMapsApp() {
        // This value is the full details object; its address and gps are both passed to the
        // directions helper.
        val gps = (vm.state.value as ApartmentDetailsState.Content).apartmentDetails
        AppHelpers.openDirections(requireContext(), gps.address, gps.gps)
    }

    override fun dialPhone(detailsItem: ListingDetailsItem) {
        // Dials only when the digit-only form of the value has exactly 10 characters and the
        // device reports telephony; otherwise nothing happens. The tel URI gets the original
        // value, not the digit-only form. ACTION_DIAL opens the dialer with the number filled in
        // and does not place the call.
        if (AppHelpers.digitsOnly(detailsItem.value).length == 10 && AppHelpers.hasTelephony(requireActivity())) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", detailsItem.value, null)))
        }
    }

    override fun openLinkInWebView(url: Uri) {
        // Unlike openWebPage, this passes two extra flags along with a fixed title from resources.
        requireTabContainer().navigate(
            WebViewFragment.newInstanceWithUrl(
                getString(R.string.link_title),
                url.toString(),
                true,
                false,
            )
        )
    }

    override fun openWebPage(title: String, url: String) {
        requireTabContainer().navigate(WebViewFragment.newInstanceWithUrl(title, url))
    }

    override fun openFloorPlan(apartment: ApartmentListingDetails, floorPlan: FloorPlan) {
        requireTabContainer().navigate(FloorPlanFragment.newInstance(apartment, floorPlan))
    }

    override fun openFloorPlanList(
        title: String,
        floorPlans: List<FloorPlan>,
        apartment: ApartmentListingDetails
    ) {
        requireTabContainer().navigate(FloorPlansListFragment.newInstance(title, floorPlans, apartment))
    }

    override fun onApartmentIdClicked(apartmentId: String) {
        // A clicked apartment id opens another instance of this same screen.
        requireTabContainer().navigate(newInstance(apartmentId))
    }

    override fun openListingDetails(listing: Listing, cid: String?) {
        // HOME_VALUE listings are opened by harId; every other status opens by mlsNumber, with
        // isLikeSold taken from the status. The cid is passed through in both cases.
        val fragment = when (listing.status) {
            ListingStatus.HOME_VALUE -> {
                ListingDetailsFragment.create(
                    harId = listing.harId,
                    cid = cid,
                )
            }

            else -> {
                ListingDetailsFragment.create(
                    mlsNumber = listing.mlsNumber,
                    isLikeSold = listing.status.isLikeSold(),
                    cid = cid,
                )
            }
        }

        requireTabContainer().navigate(fragment)
    }
}
