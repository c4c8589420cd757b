/*
 * A screen that lists listings and opens their full reports in a web view. onViewCreated sets up
 * the insets, the toolbar and the adapter, then watches three view-model streams. The state stream
 * fills the list or shows the progress or error empty view. Each effect triggers navigation or a
 * toast and is then cleared. The loader message shows or hides a loader. List items call back
 * through MultiSelectListingListener: toggling a listing asks the view model to load it, and
 * requesting a report opens that listing's report.
 */
package com.melrerex.ui.multiselect.agentfullreport

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MultiSelectFragmentFullReportBinding
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.agentfullreport.FullReportEffect.NoEffect
import com.melrerex.ui.multiselect.agentfullreport.FullReportEffect.NoReportAvailable
import com.melrerex.ui.multiselect.agentfullreport.FullReportEffect.OpenReport
import com.melrerex.ui.multiselect.agentfullreport.FullReportEffect.ShowErrorToast
import com.melrerex.ui.web_view.WebViewFragment
import okhttp3.HttpUrl.Companion.toHttpUrl

class MultiSelectFullReportFragment:
    AgentFullReportBaseFragment(R.layout.multi_select_fragment_full_report),
    ActionModeListener,
    MultiSelectListingListener
{
    private val binding by fragmentViewBinding(MultiSelectFragmentFullReportBinding::bind)
    // Nullable so it can be released in onDestroyView; the observers reach it with safe calls, so
    // updates that arrive afterwards do nothing.
    private var adapter: MultiSelectFullReportAdapter? = null
    private val viewModel by viewModels<MultiSelectFullReportViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(listings: List<MultiSelectListing>): MultiSelectFullReportFragment {
            return MultiSelectFullReportFragment().apply {
                // Only listings whose mlsOrgId passes UserSession.isInAssociation are stored under
                // "LISTINGS"; if none pass, an empty list is stored.
                arguments = bundleOf("LISTINGS" to listings.filter { UserSession.isInAssociation(it.mlsOrgId) })
            }
        }
    }

    // Puts the top system-bar inset on the app bar and the bottom inset on the list, keeping each
    // view's other padding. The insets are returned unchanged.
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = systemInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        val appBar = binding.appBarLayout
        appBar.setPadding(appBar.paddingLeft, insets.top, appBar.paddingRight, appBar.paddingBottom)

        val list = binding.recyclerView
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, insets.bottom)

        return windowInsets
    }

    // The toolbar's navigation button acts like the system back button.
    private fun onNavigationClick(it: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(it: MenuItem): Boolean {
        if (it.itemId == R.id.open_online) {
            // Opens one combined report for every listing the view model holds. A null value is
            // treated as an empty list, which yields an mlsnum of just ",".
            val listings = viewModel.listings.value ?: emptyList()
            openFullReport(listings)
            return true
        }
        return false
    }

    // Builds the report URL with a single mlsnum parameter. For listings A1 and B2 the value is
    // "A1,B2,". The URL is then opened in a WebViewFragment, pushed through the tab container and
    // titled with the print-report string.
    private fun openFullReport(listings: List<MultiSelectListing>) {
        val urlBuilder = "https://www.realty.example/memberonlyarea/getpdf?appview=1"
            .toHttpUrl()
            .newBuilder()
        // Trailing comma is part of the expected mlsnum format
        urlBuilder.addQueryParameter("mlsnum", "${listings.joinToString(",") { it.mlsNumber }},")

        val navigation = requireTabContainer()
        navigation.navigateTo(WebViewFragment.newInstanceWithUrl(getString(R.string.kHomeStringPrintReportTitle), urlBuilder.toString(), false))
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    // The action mode overrides above only call super. This one reports that the action mode is
    // not dismissible.
    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onListingToggled(listing: MultiSelectListing) {
        // A toggle does not change the list here; it is handed to the view model, which may change
        // the state and effect streams below.
        viewModel.loadListing(listing)
    }

    override fun onReportRequested(listing: MultiSelectListing) {
        openFullReport(listOf(listing))
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter, which holds this fragment as its listener, is not
        // kept after the view is gone.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(this::onApplyWindowInsets)

        val navigationContext = requireContext()

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.toolbar.inflateMenu(R.menu.multi_select_full_report)
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick)

        // The fragment is passed as the MultiSelectListingListener, so item actions come back to
        // onListingToggled and onReportRequested.
        val adapter = MultiSelectFullReportAdapter(navigationContext, this)
        this.adapter = adapter

        binding.recyclerView.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner) {
            // Loading and Error empty the list and point the empty view at the progress or error
            // view. Content only submits the list and keeps whichever empty view was set last.
            if (it is MultiSelectFullReportState.Loading) {
                binding.recyclerView.setEmptyView(binding.progress)
                this.adapter?.submitList(mutableListOf())
                return@observe
            }

            if (it is MultiSelectFullReportState.Content) {
                val listings = it.listings
                this.adapter?.submitList(listings)
                return@observe
            }

            if (it is MultiSelectFullReportState.Error) {
                binding.error.setError(it.error)
                binding.recyclerView.setEmptyView(binding.error)
                this.adapter?.submitList(mutableListOf())
            }
        }

        viewModel.effects.observe(viewLifecycleOwner) {
            when {
                // NoEffect returns before clearEffect, so only effects that were acted on get
                // cleared.
                it == NoEffect -> return@observe
                it is OpenReport -> {
                    val navigation = requireTabContainer()
                    val link = it.fullReportButton
                    navigation.navigateTo(WebViewFragment.newInstance(link.label, link.url!!, false, link.canPrint, link.userAgent))
                }
                it is ShowErrorToast -> {
                    // The default message resource is resolved to a string and passed with the
                    // error to AppHelpers.getErrorMessage.
                    val message = AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId))
                    makeText(requireContext(), message, LENGTH_SHORT).show()
                }
                it == NoReportAvailable -> {
                    makeText(requireContext(), R.string.no_report_available, LENGTH_LONG).show()
                }
            }
            // Runs after every handled effect, so the same effect is not acted on twice.
            viewModel.clearEffect()
        }

        viewModel.loaderMessage.observe(viewLifecycleOwner) {
            // 0 means no loader; any other value is a string resource shown as the loader text.
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }
    }
}
