/*
 * Shows the user's saved searches in a list driven by SavedSearchesViewModel, and turns row
 * actions into navigation, dialogs and view-model calls. The view model's savedSearchesState
 * decides what the adapter holds and which view (progress bar, empty layout or error view) the
 * RecyclerView shows when it has no rows. deleteState is observed separately and reset after it is
 * handled. The query field pushes text to the view model on each keystroke, and the sort dialog
 * and the save bottom sheet send changes back, with the sheet's fragment result causing a reload.
 * The adapter exists only between onViewCreated and onDestroyView.
 */
package com.melrerex.ui.saved_search

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.toFiltersMap
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.showDialog
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SavedSearchesFragmentListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import dev.chrisbanes.insetter.applyInsetter
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Acts as the adapter's row-action listener, so every tap on a saved search row comes back to one
 * of the overrides below.
 */
class SavedSearchesFragment : HiltSavedSearchSeptenaryFragment(R.layout.saved_searches_fragment_list), ActionModeListener,
    ManageSavedSearchesAdapter.SavedSearchActionListener {

    private val binding by fragmentViewBinding(SavedSearchesFragmentListBinding::bind)

    private val viewModel: SavedSearchesViewModel by viewModels()

    /**
     * Nullable because it is cleared in onDestroyView, so every use goes through a safe call.
     */
    private var adapter: ManageSavedSearchesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the child manager with the fragment as owner, so results from
        // sheets shown through childFragmentManager (edit and duplicate) are still received after
        // the view is recreated.
        childFragmentManager.setFragmentResultListener(SaveSearchDialog.REQUEST_KEY, this) { requestKey, result ->
            onSaveSearchResult(requestKey, result)
        }
        // Any result from the details screen reloads the list; the result bundle is ignored.
        childFragmentManager.setFragmentResultListener(SavedSearchDetailsFragment.SAVED_SEARCH_DETAILS_REQUEST_KEY, this) { _, _ ->
            viewModel.reload()
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    /**
     * Always false, whatever action mode is active.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground, so it is not left open
        // over the next screen.
        ViewUtils.hideKeyboard(binding.queryText)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the details screen or a dialog also asks for
        // fresh data.
        viewModel.onStart()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar takes status-bar padding, while the list, empty and error views take
        // keyboard and navigation-bar padding so their bottom content stays visible above both.
        binding.appBarLayout.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        binding.recyclerView.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding()
            }
        }
        binding.emptyLinearLayout.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding()
            }
        }
        binding.errorView.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding()
            }
        }

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.retryButton.setOnClickListener { onSaveClicked(it) }

        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }

        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null becomes empty and the text is trimmed before it reaches the view model; for
                // example "  pool " is sent as "pool".
                viewModel.setSearchQuery((s ?: "").trim().toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Uses the untrimmed text, so a query of only spaces still shows the clear button.
                ViewUtils.setVisible(binding.queryClearButton, s != null && s.isNotEmpty())
            }
        })
        binding.queryText.setOnEditorActionListener { v, actionId, event ->
            onQueryEditorAction(v, actionId, event)
        }
        binding.queryClearButton.setOnClickListener { onClearQueryClicked(it) }

        adapter = ManageSavedSearchesAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter

        // An object rather than a lambda so that isFirstStart keeps its value across emissions; a
        // new observer is made for each view, so the flag starts true again after the view is
        // recreated.
        viewModel.savedSearchesState.observe(viewLifecycleOwner, object : Observer<SavedSearchesUiState> {

            // Only the first loaded list scrolls to the selected item
            private var isFirstStart = true

            override fun onChanged(state: SavedSearchesUiState) {
                // Every state ends a pull-to-refresh spinner, including errors.
                binding.refreshLayout.isRefreshing = false

                when (state) {
                    SavedSearchesUiState.Loading -> {
                        binding.recyclerView.setEmptyView(binding.progressBar)
                        // Clearing the list makes the progress bar, now set as the empty view, the
                        // thing shown while loading.
                        adapter?.submitList(emptyList())
                    }

                    is SavedSearchesUiState.Content -> {
                        // Only an empty result swaps in the empty layout; a non-empty list leaves
                        // the last set empty view as it was.
                        if (state.items.isEmpty()) {
                            binding.recyclerView.setEmptyView(binding.emptyLinearLayout)
                        }

                        val selectedPosition = state.items
                            .indexOfFirst { it.isSelected }

                        // The commit callback runs after the diff is applied, so positions match
                        // the new list. For example, if the first loaded list has its selected
                        // item at index 4, the list smooth-scrolls to 4; any later list, or one
                        // with no selected item, jumps to 0.
                        adapter?.submitList(state.items) {
                            if (selectedPosition != -1 && isFirstStart) {
                                isFirstStart = false
                                // Posting defers the scroll until after the pending layout pass.
                                binding.recyclerView.post(
                                    ScrollToPositionTask(
                                        binding.recyclerView,
                                        this@SavedSearchesFragment,
                                        selectedPosition,
                                    )
                                )
                            } else {
                                binding.recyclerView.scrollToPosition(0)
                            }
                        }
                    }

                    is SavedSearchesUiState.Error -> {
                        binding.errorView.setError(state.error)
                        binding.recyclerView.setEmptyView(binding.errorView)
                        adapter?.submitList(emptyList())
                    }
                }
            }
        })

        // Each delete outcome is handled once and then reset by handleDeleteState.
        viewModel.deleteState.observe(viewLifecycleOwner) { state ->
            handleDeleteState(state)
        }
    }

    override fun onShare(savedSearch: SavedSearch) {
        val url = "https://www.homefinder.example/search/dosearch".toHttpUrl()
            .newBuilder()
            .apply {
                // Each criterion becomes one query parameter in list order, and the builder
                // percent-encodes names and values; a name that occurs twice gives two parameters.
                savedSearch.criteria.forEach {
                    addQueryParameter(it.name, it.value)
                }
            }

        val title = getString(R.string.saved_search_share_subject)

        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, url.toString())
                    type = "text/plain"
                    // The share chooser is opened with the new-task flag added to the send intent.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                title,
            )
        )
    }

    override fun onEdit(savedSearch: SavedSearch) {
        // The sheet is prefilled with the search's criteria converted to a filters map and its
        // current name and notification flags; its result reaches onSaveSearchResult through the
        // listener set in onCreate.
        val dialog = SaveSearchDialog.newInstance(
            filters = savedSearch.criteria.toFiltersMap(),
            name = savedSearch.name,
            emailNotifications = savedSearch.emailNotifications,
            pushNotifications = savedSearch.pushNotifications,
        )
        showDialog(dialog, childFragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun onDelete(savedSearch: SavedSearch) {
        // Deletion happens only on the positive button; the negative button has no listener and
        // just closes the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.saved_search_delete_title)
            .setPositiveButton(R.string.saved_search_delete_confirm) { dialog, _ ->
                onDeleteConfirmed(savedSearch, dialog)
            }
            .setNegativeButton(R.string.saved_search_delete_cancel, null)
            .show()
    }

    override fun onTogglePinned(savedSearch: SavedSearch) {
        // Pinning is expressed as toggling the selection in the view model.
        viewModel.toggleSelection(savedSearch)
    }

    override fun onOpen(savedSearch: SavedSearch) {
        // Details are pushed into the tab container with the row id and the view model's clientId;
        // when they return a result, the list reloads.
        requireTabContainer(this@SavedSearchesFragment).showFragment(
            SavedSearchDetailsFragment.newInstance(
                savedSearchId = savedSearch.id,
                clientId = viewModel.clientId,
            ),
        )
    }

    override fun onToggleNotifications(savedSearch: SavedSearch) {
        // Opens the same details screen as onOpen rather than changing flags here.
        requireTabContainer(this@SavedSearchesFragment).showFragment(
            SavedSearchDetailsFragment.newInstance(
                savedSearchId = savedSearch.id,
                clientId = viewModel.clientId,
            ),
        )
    }

    override fun onDuplicate(savedSearch: SavedSearch) {
        // A copy of the search is saved under a name of the user's choosing; its result reloads
        // the list.
        val dialog = SaveSearchDialog.newInstance(
            filters = savedSearch.criteria.toFiltersMap(),
            name = savedSearch.name,
            emailNotifications = savedSearch.emailNotifications,
            pushNotifications = savedSearch.pushNotifications,
        )
        showDialog(dialog, childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun onSaveSearchResult(requestKey: String, result: Bundle) {
        // Jumps to the top before reloading so the reloaded list is seen from its first row; the
        // result contents are unused.
        binding.recyclerView.layoutManager?.scrollToPosition(0)
        viewModel.reloadSavedSearches()
    }

    private fun onDeleteConfirmed(savedSearch: SavedSearch, dialog: DialogInterface) {
        // The outcome arrives later through deleteState; the dialog is dismissed right away.
        viewModel.deleteSavedSearch(savedSearch)
        dialog.dismiss()
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onSaveClicked(view: View) {
        showSortDialog()
    }

    private fun onRefreshRequested() {
        // Swipe-to-refresh resets the selection; the spinner is stopped by the next state the
        // observer receives.
        viewModel.resetSelection()
    }

    private fun onQueryEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed; returning false for others leaves them to the default
        // editor handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(binding.queryText)
            binding.queryText.clearFocus()
            true
        } else {
            false
        }
    }

    private fun onClearQueryClicked(view: View) {
        // Setting the text also fires the first watcher with an empty string; the view model is
        // then given null directly.
        binding.queryText.setText(null)
        viewModel.setSearchQuery(null)
    }

    private fun handleDeleteState(state: DeleteState) {
        when (state) {
            DeleteState.Deleted -> {
                // Returns early, so a Deleted state is not reset here; failures and any other
                // state fall through to the reset.
                return
            }

            is DeleteState.OnDeleteFailed -> {
                // Prefers a message derived from the error, with the generic delete error string
                // as fallback.
                val message = AppHelpers.getErrorMessage(
                    state.error,
                    getString(R.string.saved_search_delete_error),
                )
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }

            else -> {}
        }

        // Resetting keeps LiveData from replaying the same failure toast when the observer is
        // attached again, such as after the view is recreated.
        viewModel.resetDeleteState()
    }

    private fun showSortDialog() {
        val options = viewModel.sortOptions
        val titles = options.map { getString(it.labelId) }
        // Gives -1 when the current option is not in the list, which leaves no item checked.
        val currentSelection = options.indexOf(viewModel.sortOption)
        MaterialAlertDialogBuilder(requireActivity())
            .setSingleChoiceItems(titles.toTypedArray(), currentSelection) { dialog, which ->
                onSortOptionSelected(currentSelection, options, dialog, which)
            }
            .setTitle(R.string.saved_searches_sort_title)
            .setNegativeButton(R.string.saved_searches_sort_cancel, null)
            .show()
    }

    private fun onSortOptionSelected(
        currentSelection: Int,
        options: List<SortOption>,
        dialog: DialogInterface,
        which: Int,
    ) {
        // Choosing the option already active just closes the dialog without resorting or
        // scrolling.
        if (currentSelection != which) {
            viewModel.setSortOption(options[which])
            binding.recyclerView.smoothScrollToPosition(0)
        }
        dialog.dismiss()
    }

    private class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            // Aligns the target row's top with the top of the list instead of scrolling only until
            // it is visible.
            return SNAP_TO_START
        }
    }

    /**
     * Holds the fragment and view only until the posted task runs.
     */
    private class ScrollToPositionTask(
        private val view: View,
        private val fragment: SavedSearchesFragment,
        private val position: Int,
    ) : Runnable {

        override fun run() {
            val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
            // The view-tree owner is null once the view is detached, so a scroll that runs after
            // teardown is skipped instead of touching the fragment's binding.
            if (lifecycle != null && lifecycle.currentState >= Lifecycle.State.CREATED) {
                val smoothScroller = TopSmoothScroller(fragment.requireContext())
                smoothScroller.targetPosition = position
                fragment.binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    companion object {

        /**
         * The default of -1 is stored under the view model's client id key when no client is
         * given.
         */
        fun newInstance(clientId: Int = -1) = SavedSearchesFragment().apply {
            arguments = bundleOf(SavedSearchesViewModel.CLIENT_ID_KEY to clientId)
        }

        /**
         * Shared tag for the edit and duplicate sheets.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
    }
}
