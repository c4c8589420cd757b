/*
 * Shows one saved search with an editable name, a two-page pager for its filters and notification
 * settings, and toolbar actions to share, edit or delete it. The view model holds the data:
 * uiState switches the screen between loading, content and error layouts, events carry one-off
 * outcomes that become toasts and are then reset through emitIdleEvent, and tabIndex drives a
 * loader. A toggle button group and the ViewPager2 follow each other. The group moves the pager by
 * index, and a page callback, registered only while the view is started, moves the group back.
 * Arguments from newInstance carry the ids the view model reads and a flag that opens the
 * notifications page on first creation.
 */
package com.melrerex.ui.saved_search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.toFiltersMap
import com.melrerex.Utils.orDefault
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.showSafely
import com.melrerex.ui.base.applyPagerDefaults
import com.melrerex.ui.base.getRecyclerView
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.DeepLinkDispatcher
import dev.chrisbanes.insetter.applyInsetter
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SavedSearchFragmentDetailsBinding

class SavedSearchDetailsFragment : HiltSavedSearchQuaternaryFragment(R.layout.saved_search_fragment_details),
    ActionModeHost {

    private val binding: SavedSearchFragmentDetailsBinding by viewBinding(SavedSearchFragmentDetailsBinding::bind)

    private val viewModel: SavedSearchDetailsViewModel by viewModels()

    /**
     * Kept so it can be dropped in onDestroyView. The adapter captures viewLifecycleOwner's
     * lifecycle, so each new view gets a new adapter.
     */
    private var pagerAdapter: TabsPagerAdapter? = null

    /**
     * Read once from the arguments in onCreate. onViewCreated applies it only when there is no
     * saved state, so a restored screen keeps the page it had.
     */
    private var switchToNotifications: Boolean = false

    /**
     * Both hooks return false, so this host turns action mode off entirely.
     */
    override fun isActionModeEnabled(): Boolean = false

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        switchToNotifications = requireArguments().getBoolean(SWITCH_TO_NOTIFICATIONS)
    }

    override fun onDestroyView() {
        // Released so the fragment keeps no reference to an adapter bound to the lifecycle of a
        // destroyed view.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the view model is told each time the screen
        // comes back to the front.
        viewModel.onResumed()
    }

    /**
     * Does nothing until the view model has a current search. Otherwise it opens SaveSearchDialog
     * prefilled from that search, with the criteria turned into a filters map and the dialog shown
     * through the child fragment manager.
     */
    private fun showSearchDetailsSheet() {
        val foundSavedSearch = viewModel.currentSavedSearch() ?: return
        val sheet = SaveSearchDialog.newInstance(
            filters = foundSavedSearch.criteria.toFiltersMap(),
            name = foundSavedSearch.name,
            emailNotifications = foundSavedSearch.emailNotifications,
            pushNotifications = foundSavedSearch.pushNotifications
        )
        sheet.showSafely(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    /**
     * Passes the current search to DeepLinkDispatcher as a LoadSavedSearch link instead of
     * navigating from here. A missing search makes this a silent no-op.
     */
    private fun openSearch() {
        val foundSavedSearch = viewModel.currentSavedSearch() ?: return
        DeepLinkDispatcher.dispatch(HarDeepLink.LoadSavedSearch(foundSavedSearch))
    }

    private fun shareSearch() {
        val foundSavedSearch = viewModel.currentSavedSearch() ?: return
        // Appends each criterion as an encoded query parameter, and repeated names become repeated
        // parameters. For example, criteria (city, Austin) and (beds, 3) give the base URL
        // followed by ?city=Austin&beds=3.
        val searchUrl = "https://www.listings.example/search/dosearch".toHttpUrl()
            .newBuilder().apply {
                foundSavedSearch.criteria.forEach { criteria ->
                    addQueryParameter(criteria.name, criteria.value)
                }
            }
        val shareSubject = getString(R.string.savedSearchFragmentDetails_savedSearches)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, shareSubject)
            putExtra(Intent.EXTRA_TEXT, searchUrl.toString())
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The subject string is used both as the share subject and as the chooser title.
        startActivity(Intent.createChooser(shareIntent, shareSubject))
    }

    /**
     * The search is deleted only on Yes, through requestSearchReport. The outcome arrives later as
     * a ReportSent or ShowReportFailedToast event. No has a null listener, so it just closes the
     * dialog.
     */
    private fun confirmDelete() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.savedSearchFragmentDetails_deleteSearch)
            .setPositiveButton(R.string.savedSearchBasePopupDialog_yes) { dialog, _ ->
                viewModel.requestSearchReport()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.savedSearchBasePopupDialog_no, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is padded below the status bar. The search button area and the error view
        // are padded above the navigation bar.
        binding.appBarLayout.applyInsetter {
            type(statusBars = true) { padding() }
        }
        binding.searchButtonLayout.applyInsetter {
            type(navigationBars = true) { padding() }
        }
        binding.errorView.applyInsetter {
            type(navigationBars = true) { padding() }
        }
        binding.toolbar.setTitle(R.string.savedSearchFragmentDetails_details)
        // The back arrow pops this fragment off the parent back stack directly.
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbar.inflateMenu(R.menu.menu_saved_search_details)
        // Each known item runs its action, then .let { true } consumes the click. Any other id
        // returns false.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.share -> shareSearch().let { true }
                R.id.edit -> showSearchDetailsSheet().let { true }
                R.id.delete -> confirmDelete().let { true }
                else -> false
            }
        }
        // Filters is the default page. If the notifications flag applies, the check further down
        // overrides it once the adapter is set.
        binding.tabsButtonsGroup.check(binding.filtersTab.id)
        // Callbacks for buttons being unchecked are ignored, so only the newly selected button
        // moves the pager.
        binding.tabsButtonsGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    // The hard-coded indices assume SaveSearchTab.entries lists Filters first and
                    // Notifications second, as the adapter's pages follow that order.
                    binding.filtersTab.id -> binding.savedSearchViewPager.setCurrentItem(0)
                    binding.notificationsTab.id -> binding.savedSearchViewPager.setCurrentItem(1)
                }
            }
        }

        binding.savedSearchViewPager.getRecyclerView().applyPagerDefaults()

        // Keeps the tab toggle group in sync with swipes in the pager
        val pagerListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any position other than 0 maps to the notifications button, which matches the
                // two-page adapter.
                if (position == 0) {
                    binding.tabsButtonsGroup.check(binding.filtersTab.id)
                } else {
                    binding.tabsButtonsGroup.check(binding.notificationsTab.id)
                }
            }
        }

        // Tying the callback to start and stop keeps it from being registered twice across stop
        // and start cycles. It also stops page changes from reaching the group while the view is
        // stopped.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                binding.savedSearchViewPager.registerOnPageChangeCallback(pagerListener)
            }
            override fun onStop(owner: LifecycleOwner) {
                binding.savedSearchViewPager.unregisterOnPageChangeCallback(pagerListener)
            }
        })

        // Pages follow the order of SaveSearchTab.entries, and createFragment maps each entry to
        // its page fragment.
        pagerAdapter = TabsPagerAdapter(SaveSearchTab.entries.toList())
        binding.savedSearchViewPager.adapter = pagerAdapter

        // Checking the button fires the checked listener above, which moves the pager to page 1.
        // The savedInstanceState guard lets a restored pager keep its own page.
        if (savedInstanceState == null && switchToNotifications) {
            binding.tabsButtonsGroup.check(binding.notificationsTab.id)
        }
        binding.nameText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The name is trimmed before the view model checks it, and a rejected name comes
                // back as InvalidName. The keyboard is hidden whether or not the name is accepted.
                viewModel.renameSavedSearch(binding.nameText.text.toString().trim())
                hideKeyboard(binding.nameText)
                true
            } else false
        }
        binding.searchButton.setOnClickListener {
            openSearch()
        }
        // Share, edit and delete are visible only in Content, so none of them can run before a
        // search has loaded.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val isLoaded = state is SavedSearchDetailsState.Content
            binding.toolbar.menu.findItem(R.id.delete).isVisible = isLoaded
            binding.toolbar.menu.findItem(R.id.share).isVisible = isLoaded
            binding.toolbar.menu.findItem(R.id.edit).isVisible = isLoaded
            when (state) {
                is SavedSearchDetailsState.Loading -> {
                    binding.nameLabel.setVisible(false)
                    binding.nameText.setVisible(false)
                    binding.tabsButtonsGroup.setVisible(false)
                    binding.savedSearchViewPager.setVisible(false)
                    binding.searchButtonLayout.setVisible(false)
                    binding.progressBar.setVisible(true)
                    binding.errorView.setVisible(false)
                }
                is SavedSearchDetailsState.Content -> {
                    binding.nameLabel.setVisible(true)
                    binding.nameText.setVisible(true)
                    // The field is reset on every Content emission, which replaces any edit the
                    // user has not submitted.
                    binding.nameText.setText(state.savedSearch.name)
                    binding.tabsButtonsGroup.setVisible(true)
                    binding.savedSearchViewPager.setVisible(true)
                    binding.searchButtonLayout.setVisible(true)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(false)
                }
                is SavedSearchDetailsState.Error -> {
                    binding.nameLabel.setVisible(false)
                    binding.nameText.setVisible(false)
                    binding.tabsButtonsGroup.setVisible(false)
                    binding.savedSearchViewPager.setVisible(false)
                    binding.searchButtonLayout.setVisible(false)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(state.error)
                }
            }
        }
        // Each event other than Idle is handled once and then reset with emitIdleEvent, so a new
        // observer sees Idle rather than the same toast again. The early return for Idle keeps the
        // reset itself from starting another reset.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == SavedSearchDetailsEvent.Idle) return@observe
            when (event) {
                is SavedSearchDetailsEvent.InvalidName -> {
                    Toast.makeText(requireContext(), R.string.renameError, Toast.LENGTH_LONG).show()
                }
                is SavedSearchDetailsEvent.ReportSent -> {
                    // The search is deleted: say so and leave through the back dispatcher, so any
                    // registered back callbacks run instead of popping the stack directly.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.savedSearchFragment_searchDeleted),
                        Toast.LENGTH_LONG
                    ).show()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is SavedSearchDetailsEvent.ShowUpdateFailedToast -> {
                    // Falls back to general_error when the error has no message.
                    Toast.makeText(
                        requireContext(),
                        event.error.message.orDefault(getString(R.string.general_error)),
                        Toast.LENGTH_LONG
                    ).show()
                }
                is SavedSearchDetailsEvent.ShowReportFailedToast -> {
                    Toast.makeText(
                        requireContext(),
                        event.error.message.orDefault(getString(R.string.general_error)),
                        Toast.LENGTH_LONG
                    ).show()
                }
                is SavedSearchDetailsEvent.ShowErrorToast -> {
                    // Unlike the other failures, this uses the fallback resource carried by the
                    // event and a short duration.
                    Toast.makeText(
                        requireContext(),
                        event.error.message.orDefault(getString(event.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is SavedSearchDetailsEvent.Renamed -> {
                    Toast.makeText(requireContext(), R.string.savedSearchFragmentDetails_updated, Toast.LENGTH_SHORT).show()
                    // Tells the listener registered under SAVED_SEARCH_DETAILS_REQUEST_KEY that
                    // the name changed. The bundle only ever carries true.
                    setFragmentResult(
                        SAVED_SEARCH_DETAILS_REQUEST_KEY,
                        bundleOf(SAVED_SEARCH_DETAILS_PARAM_NAME_CHANGED to true)
                    )
                }
                else -> Unit
            }
            viewModel.emitIdleEvent()
        }
        // A non-zero value is a string resource shown as the loader text, and 0 dismisses the
        // loader.
        viewModel.tabIndex.observe(viewLifecycleOwner) { messageResId ->
            if (messageResId != 0) {
                showLoader(getString(messageResId))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * An inner class so it can use childFragmentManager and viewLifecycleOwner. It must be built
     * in onViewCreated or later, when the view lifecycle exists.
     */
    private inner class TabsPagerAdapter(var tabs: List<SaveSearchTab>) :
        FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
        ) {

        /**
         * The when covers every SaveSearchTab with no else branch, so adding an entry forces a
         * matching page here.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            SaveSearchTab.Filters -> SavedSearchDetailsFiltersFragment()
            SaveSearchTab.Notifications -> SavedSearchDetailsNotificationsFragment()
        }

        override fun getItemCount(): Int = tabs.size
    }

    companion object {
        private const val SWITCH_TO_NOTIFICATIONS = "SWITCH_TO_NOTIFICATIONS"
        /**
         * Public so a parent can register a result listener with this key and read the flag.
         */
        const val SAVED_SEARCH_DETAILS_REQUEST_KEY = "SAVED_SEARCH_DETAILS_REQUEST_KEY"
        const val SAVED_SEARCH_DETAILS_PARAM_NAME_CHANGED = "SAVED_SEARCH_DETAILS_PARAM_NAME_CHANGED"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * Only savedSearchId is required. The client id defaults to -1 and the notifications page
         * is not opened unless asked for.
         */
        fun newInstance(savedSearchId: Long, clientId: Int = -1, switchToNotifications: Boolean = false) =
            SavedSearchDetailsFragment().apply {
                // SWITCH_TO_NOTIFICATIONS is read back in onCreate, and the id keys are the ones
                // the view model reads.
                arguments = bundleOf(
                    SavedSearchDetailsViewModel.SAVED_SEARCH_ID_KEY to savedSearchId,
                    SavedSearchDetailsViewModel.CLIENT_ID_KEY to clientId,
                    SWITCH_TO_NOTIFICATIONS to switchToNotifications
                )
            }
    }
}
