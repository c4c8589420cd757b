/*
 * Full-screen list of a listing's open houses, built from the houses, address and share URL given
 * to newInstance. onCreate copies the arguments into lateinit fields, so nothing may read them
 * earlier. onViewCreated fits the toolbar and scroll content to the system bar insets, then feeds
 * the houses to an OpenHousesSectionView with this fragment as its listener. Of the section's
 * callbacks, only the calendar, details and other clicks act, each handing the tapped house to
 * OpenHouseShare; the rest do nothing.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.listing_details.LastOpenHouse
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.listing_details.OpenHouseShare
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.R

class OpenHousesFragment : BaseFragment2(R.layout.details_fragment_open_houses_list),
    ActionModeListener,
    OpenHousesSectionView.Listener {

    private val binding by fragmentViewBinding(OpenHousesBinder)

    private lateinit var openHouses: List<OpenHouse>
    private lateinit var address: String
    private lateinit var shareUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openHouses = requireArguments().getParcelableArrayList(ARG_OPEN_HOUSES) ?: emptyList()
        // A missing address or share URL becomes an empty string, which is passed unchanged to
        // addToCalendar.
        address = requireArguments().getString(ARG_ADDRESS) ?: ""
        shareUrl = requireArguments().getString(ARG_SHARE_URL) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs on every inset change, so values are set rather than added. With a 24
        // px status bar and a 48 px nav bar, the toolbar's top margin becomes 24 and the scroll
        // content's bottom padding 48, however many times it runs.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBars.top)
            }

            // Apply bottom padding to clear the system nav bar
            binding.scrollViewLayout.setPadding(
                binding.scrollViewLayout.paddingLeft,
                binding.scrollViewLayout.paddingTop,
                binding.scrollViewLayout.paddingRight,
                systemBars.bottom
            )

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // Up navigation goes through the back dispatcher, so registered back callbacks run just as
        // for the system back.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.openHousesSection.heroEnabled = false
        binding.openHousesSection.listener = this
        binding.openHousesSection.bindOpenHouses(openHouses, currentLoc = null, lastLiveHouse = null)
    }

    /**
     * Callbacks that return Unit or have empty bodies ignore that tap on this screen.
     */
    override fun onLastLiveHouseClick(lastOpenHouse: LastOpenHouse) = Unit

    override fun onViewAllClick(openHouses: List<OpenHouse>) = Unit

    override fun onHeaderClick() {}

    override fun onOpenHouseClick(openHouse: OpenHouse) {}

    override fun onDirectionsClick(openHouse: OpenHouse) = Unit

    override fun onCalendarClick(openHouse: OpenHouse) {
        OpenHouseShare.addToCalendar(requireContext(), address, shareUrl, openHouse)
    }

    /**
     * The details tap shares the house; onOtherClick is the one that opens its details.
     */
    override fun onDetailsClick(openHouse: OpenHouse) {
        OpenHouseShare.shareOpenHouse(requireContext(), openHouse)
    }

    override fun onPhotoClick(openHouse: OpenHouse) = Unit

    override fun onShareClick(
        openHouse: OpenHouse,
        shareType: String?
    ) = Unit

    override fun onOtherClick(openHouse: OpenHouse) {
        // requireTabContainer supplies the container that showOpenHouseDetails receives along with
        // the address and the house.
        val navigation = requireTabContainer()
        OpenHouseShare.showOpenHouseDetails(
            tabContainerFragment = navigation,
            address = address,
            house = openHouse
        )
    }

    override fun isActionModeDismissible() = false

    companion object {
        private const val ARG_OPEN_HOUSES = "OPEN_HOUSES"
        private const val ARG_ADDRESS = "ADDRESS"
        private const val ARG_SHARE_URL = "SHARE_URL"

        fun newInstance(
            openHouses: List<OpenHouse>,
            address: String,
            shareUrl: String
        ) = OpenHousesFragment().apply {
            // The keys match those read in onCreate, where the address and share URL come back
            // through getString.
            arguments = bundleOf(
                ARG_OPEN_HOUSES to openHouses,
                ARG_ADDRESS to address,
                ARG_SHARE_URL to shareUrl
            )
        }
    }
}
