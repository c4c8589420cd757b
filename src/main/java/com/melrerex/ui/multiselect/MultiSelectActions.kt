/*
 * Entry points for actions on a multi-selection of listings, each taking the host fragment and the
 * selected listings. Sheet-style actions show a bottom sheet in the host's child fragment manager
 * under a fixed tag. Screen-style actions push a new fragment onto the tab container. The
 * directions action builds a web URL that carries the selection and, when the session allows, an
 * agent key, then opens it in a web view. Marking listings as not interested goes through a
 * confirmation dialog first.
 */
package com.melrerex.ui.multiselect

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedDialog
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.favorites.AddListingsToFavoritesFoldersDialog
import com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportFragment
import com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsFragment
import com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsFragment
import com.melrerex.ui.web_view.WebViewFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R

object MultiSelectActions {
    /**
     * Private, so it is reached only from the positive button of showConfirmDialog.
     */
    private fun showNotInterestedSheet(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        ViewUtils.showBottomSheet(
            AddListingsToNotInterestedDialog.createWithMultiSelectListings(listings),
            fragment.childFragmentManager,
            "ADD_LISTINGS_TO_NOT_INTERESTED_BOTTOM_SHEET_FRAGMENT"
        )
    }

    fun showFavoritesSheet(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        ViewUtils.showBottomSheet(
            AddListingsToFavoritesFoldersDialog.newInstanceFromMultiSelect(listings),
            fragment.childFragmentManager,
            "ADD_LISTINGS_TO_FAVORITES_BOTTOM_SHEET_FRAGMENT"
        )
    }

    /**
     * Only the positive button leads on to the not-interested sheet; the negative button has no
     * listener and just closes the dialog.
     */
    fun showConfirmDialog(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        MaterialAlertDialogBuilder(fragment.requireActivity())
            .setTitle(R.string.confirmTitle)
            .setMessage(R.string.confirmMessage)
            .setPositiveButton(R.string.confirmPositive) { _, _ ->
                showNotInterestedSheet(fragment, listings)
            }
            .setNegativeButton(R.string.confirmNegative, null)
            .show()
    }

    fun openAgentFullReport(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        fragment.requireTabContainer().showFragment(
            fragment = MultiSelectFullReportFragment.newInstance(listings)
        )
    }

    fun openDirections(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        // A fixed base URL whose preset query flags are kept by newBuilder, with further
        // parameters appended after them.
        val builder = "https://www.listings.example/directions?autooptimization=1&appview=1&redirect=disable"
            .toHttpUrl().newBuilder()

        // The mlsNumbers are joined by a pipe; for example, listings A1 and B2 give the value
        // A1|B2, which OkHttp then encodes as a query component.
        builder.addQueryParameter(
            name = "address",
            value = listings.joinToString("|") { it.mlsNumber }
        )

        // Branch order matters: a member number wins over a connected user, and when neither
        // applies, no cid is sent.
        val cid = when {
            UserSession.hasMemberNumber() -> {
                UserSession.getUser().agentKey
            }

            UserSession.isUserConnected() -> {
                // The !! throws if a connected user has no agentInfo.
                val agent = UserSession.getUser().agentInfo!!
                agent.agentkey
            }

            else -> null
        }

        // The parameter is left out entirely rather than added with a null value.
        if (cid != null) {
            builder.addQueryParameter("cid", cid)
        }

        // The finished URL string goes to a web view screen titled with the directions string.
        fragment.requireTabContainer().showFragment(
            fragment = WebViewFragment.newInstanceWithUrl(
                title = fragment.getString(R.string.directionsTitle),
                url = builder.toString()
            )
        )
    }

    fun openCompareListings(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        fragment.requireTabContainer().showFragment(
            fragment = MultiSelectCompareFragment.newInstance(listings)
        )
    }

    fun openDocuments(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        fragment.requireTabContainer().showFragment(
            fragment = MultiSelectDocumentsFragment.newInstance(listings)
        )
    }

    /**
     * The sheet receives only each listing's mlsNumber, and on a successful load it opens the
     * mapped listings screen itself.
     */
    fun showLoadMappedListingsSheet(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        ViewUtils.showBottomSheet(
            LoadMappedListingsFragment.newInstance(listings),
            fragment.childFragmentManager,
            "LOAD_MAPPED_LISTINGS_BOTTOM_SHEET_FRAGMENT"
        )
    }

    fun openAppointments(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        fragment.requireTabContainer().showFragment(
            fragment = MultiSelectAppointmentsFragment.create(listings)
        )
    }

    /**
     * Each sheet uses its own tag, so they are told apart within the host's child fragment
     * manager.
     */
    fun showRecommendSheet(fragment: BaseFragment2, listings: List<MultiSelectListing>) {
        ViewUtils.showBottomSheet(
            RecommendListingsBottomSheetFragment.fromMultiSelectListings(listings),
            fragment.childFragmentManager,
            "RECOMMEND_LISTINGS_BOTTOM_SHEET_FRAGMENT"
        )
    }
}
