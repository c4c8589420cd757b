/*
 * Shows the saved search history in a RecyclerView under a toolbar that offers a clear-history
 * action. onViewCreated pads the views for system bars, inflates the menu and wires the adapter.
 * It then observes the view model's item list, which drives both the adapter contents and the
 * clear item's visibility. Tapping an entry closes this screen and posts a LoadSearchHistory deep
 * link. Whether that link switches tabs comes from the argument set by newInstance.
 */
package com.melrerex.ui.dashboard.search.history

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchHistoryBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DeepLinkRelay

class SearchHistoryFragment : SearchHistoryFragmentBase(R.layout.dashboard_fragment_search_history),
    ActionModeListener {
    private val binding by fragmentViewBinding(DashboardFragmentSearchHistoryBinding::bind)
    private val viewModel by viewModels<SearchHistoryViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the toolbar below the top system bar and the list content above the bottom one
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            with(binding) {
                toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                    updateMargins(top = insets.top)
                }
                recyclerView.updatePadding(bottom = insets.bottom)
            }
            // The insets are returned unconsumed, so child views still receive them after this
            // listener runs.
            windowInsets
        }

        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            toolbar.inflateMenu(R.menu.search_history)
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.clear_history -> {
                        showClearHistoryDialog()
                        true
                    }
                    else -> false
                }
            }
            // Looked up only after inflateMenu, because before that the menu has no clear_history
            // item to find.
            val clearHistoryItem = toolbar.menu.findItem(R.id.clear_history)

            recyclerView.setEmptyView(content)
            // The back press runs before the deep link is posted, so this screen is already
            // leaving when the link is handled. The flag falls back to false when the fragment has
            // no arguments.
            val adapter = SearchHistoryAdapter { searchHistory ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
                DeepLinkRelay.post(
                    HarDeepLink.LoadSearchHistory(
                        searchHistory = searchHistory,
                        switchToSearchTab = arguments?.getBoolean(switchToSearchTabKey) ?: false
                    )
                )
            }
            recyclerView.adapter = adapter
            viewModel.getItems.observe(viewLifecycleOwner) {
                // The clear action is hidden whenever the observed list is empty, so it is offered
                // only while rows exist.
                clearHistoryItem.isVisible = it.isNotEmpty()
                adapter.submitList(it)
            }
        }
    }

    /**
     * Reports to ActionModeListener callers that action mode here may not be dismissed.
     */
    override fun isActionModeDismissible(): Boolean = false

    /**
     * Only the positive button calls the view model, through refresh(). The negative button has no
     * listener, so it just closes the dialog.
     */
    private fun showClearHistoryDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.search_history_clear_message)
            .setPositiveButton(R.string.search_history_clear_confirm) { _, _ -> viewModel.refresh() }
            .setNegativeButton(R.string.search_history_clear_dismiss, null)
            .show()
    }

    companion object {
        /**
         * The same key is written in newInstance and read in the click handler, so both places
         * must keep using this constant.
         */
        private const val switchToSearchTabKey = "SWITCH_TO_SEARCH_TAB_ON_SELECT"
        /**
         * A fragment built with the bare constructor has no arguments, so selecting an entry then
         * behaves as if switchToSearchTab were false.
         */
        fun newInstance(switchToSearchTab: Boolean): SearchHistoryFragment {
            return SearchHistoryFragment().apply {
                arguments = bundleOf(
                    switchToSearchTabKey to switchToSearchTab
                )
            }
        }
    }
}
