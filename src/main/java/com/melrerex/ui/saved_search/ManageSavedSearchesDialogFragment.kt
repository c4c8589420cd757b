/*
 * Shows the user's saved searches in a full-height bottom sheet, with a text filter, a sort
 * chooser and per-row actions. The fragment only renders state from ManageSavedSearchesViewModel:
 * Loading, Content and Error pick the recycler's empty view and list, progressState drives a
 * loader, and events turn delete failures into toasts. Opening or editing a row hands the
 * SavedSearch back to the caller as a fragment result and then dismisses the sheet. A result from
 * a child SaveSearchDialog triggers a reload. The binding and adapter exist only between
 * onCreateView and onDestroyView.
 */
package com.melrerex.ui.saved_search

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.SavedSearch
import com.melrerex.Utils.getErrorMessage
import com.melrerex.clearWindowInsets
import com.melrerex.setVisible
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.androidapp.databinding.ToolbarListBinding
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R
import timber.log.Timber

/**
 * The adapter reports every row tap to one of the listener overrides below, and several of them
 * dismiss the sheet after handing off.
 */
class ManageSavedSearchesDialogFragment : HiltSavedSearchPrimaryFragment(),
    ManageSavedSearchesAdapter.SavedSearchActionListener {

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * setFragmentResult delivers to the fragment manager that hosts this dialog, so callers
         * listen there under REQUEST_KEY and read the SavedSearch under PARAM_SAVED_SEARCH.
         */
        const val REQUEST_KEY = "MANAGE_SAVED_SEARCHES_REQUEST_KEY"
        const val PARAM_SAVED_SEARCH = "MANAGE_SAVED_SEARCHES_PARAM_SAVED_SEARCH"

        @JvmStatic
        fun create(
            savedSearchId: Long? = null
        ): ManageSavedSearchesDialogFragment {
            // The view model reads the argument under the same key. A null
            // id is stored as null.
            return ManageSavedSearchesDialogFragment().apply {
                arguments = bundleOf(
                    ManageSavedSearchesViewModel.SELECTED_ID_KEY to savedSearchId
                )
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so its query, sort and list survive view
     * recreation.
     */
    private val viewModel by viewModels<ManageSavedSearchesViewModel>()

    /**
     * These are nullable because the view is destroyed before the fragment, and both are cleared
     * in onDestroyView.
     */
    private var binding: ToolbarListBinding? = null
    private var adapter: ManageSavedSearchesAdapter? = null

    /**
     * Throws IllegalStateException when a callback runs outside the view's lifetime instead of
     * touching a stale view.
     */
    private val requireBinding: ToolbarListBinding
        get() = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered in onCreate with the fragment as owner, so it outlives view
        // recreation. Any result reloads the list, whatever the bundle holds.
        childFragmentManager.setFragmentResultListener(
            SaveSearchDialog.REQUEST_KEY,
            this
        ) { _, _ ->
            viewModel.reload()
        }
    }

    /**
     * The dialog is a [BottomSheetDialog]; when shown it is expanded to full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The Material sheet container exists only once the dialog is shown, which is why the
            // lookup sits in the show listener.
            val sheet = (it as BottomSheetDialog).findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!

            // Without MATCH_PARENT the sheet wraps its content, and expanding it would not fill
            // the screen.
            sheet.layoutParams = sheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val behavior = BottomSheetBehavior.from(sheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a downward drag hides the sheet instead of stopping at the peek
            // height.
            behavior.skipCollapsed = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ToolbarListBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Both references are dropped before super so the old view can be collected. Any later
     * requireBinding call fails fast.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        requireBinding.queryText.clearWindowInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }

        // Two watchers share the field. This one pushes the trimmed text on every keystroke, so "
        // pool " becomes "pool" and null text becomes "".
        requireBinding.queryText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.searchQuery = (text ?: "").trim().toString()
            }
        })

        requireBinding.queryText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The clear button follows the raw text, so it shows even for spaces only, while
                // the query sent to the view model is trimmed.
                requireBinding.queryClearButton.setVisible(editable != null && editable.isNotEmpty())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })

        // Only the Done action is consumed. Returning false leaves other actions to their default
        // handling.
        requireBinding.queryText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireBinding.queryText.clearWindowInsets()
                requireBinding.queryText.clearFocus()
                true
            } else {
                false
            }
        }

        requireBinding.queryClearButton.setOnClickListener {
            // setText(null) fires the first watcher, which sets the query to "", and the next line
            // replaces that with null.
            requireBinding.queryText.setText(null)
            viewModel.searchQuery = null
        }

        requireBinding.actionButton.setOnClickListener {
            showSortDialog()
        }

        adapter = ManageSavedSearchesAdapter(requireContext(), this)
        requireBinding.recyclerView.adapter = adapter

        // This flag is local to onViewCreated, so a recreated view again scrolls once to the
        // selected item.
        var firstStart = true

        viewModel.savedSearchesLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                SavedSearchesState.Loading -> {
                    // The list is emptied so that the progress bar, set as the empty view, becomes
                    // visible.
                    requireBinding.recyclerView.setEmptyView(requireBinding.progressBar)
                    adapter?.submitList(mutableListOf())
                }
                is SavedSearchesState.Content -> {
                    if (state.items.isEmpty()) {
                        requireBinding.recyclerView.setEmptyView(requireBinding.titleView)
                    }

                    // indexOfFirst gives -1 when nothing is selected. The scroll runs in
                    // submitList's commit callback, after the diff is applied, so the index
                    // matches the shown list.
                    val selectedIndex = state.items.indexOfFirst { it.isSelected }
                    adapter?.submitList(state.items) {
                        // For example, if the first Content has its selected item at index 4, the
                        // list smooth-scrolls to 4. A later Content, or a first one with no
                        // selection, jumps to 0, and the flag stays true until a selection
                        // appears.
                        if (selectedIndex != -1 && firstStart) {
                            firstStart = false

                            /**
                             * When the dialog first appears, we should scroll to the selected
                             *      search if there is one.
                             * Subsequent calls to submit updated lists should simply scroll to
                             *      the top.
                             */
                            val recyclerView = requireBinding.recyclerView
                            // post defers the scroll until after layout, so the layout manager
                            // knows the new items.
                            recyclerView.post {
                                // Scroll only while the view's lifecycle is at least CREATED
                                if (recyclerView.findViewTreeLifecycleOwner()
                                        ?.lifecycle?.currentState?.isAtLeast(
                                        Lifecycle.State.CREATED
                                    ) != true) {
                                    return@post
                                }

                                // SNAP_TO_START puts the selected row at the top rather than
                                // scrolling just far enough to reveal it.
                                val scroller = object : LinearSmoothScroller(requireContext()) {
                                    override fun getVerticalSnapPreference() = SNAP_TO_START
                                }
                                scroller.targetPosition = selectedIndex
                                requireBinding.recyclerView.layoutManager
                                    ?.startSmoothScroll(scroller)
                            }
                        } else {
                            requireBinding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
                is SavedSearchesState.Error -> {
                    requireBinding.errorView.setError(state.error)
                    requireBinding.recyclerView.setEmptyView(requireBinding.errorView)
                    adapter?.submitList(mutableListOf())
                }
                else -> { /* no-op */ }
            }
        }

        // The value is a string resource id, and 0 means nothing is in progress.
        viewModel.progressState.observe(viewLifecycleOwner) { message ->
            if (message != 0) {
                showLoader(getString(message!!))
            } else {
                dismissLoader()
            }
        }

        // Events are one-shot. For anything but DeleteSucceeded, clearEvent runs after handling,
        // so re-observing after view recreation does not show the toast again.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                SavedSearchDeleteEvent.DeleteSucceeded -> return@observe
                is SavedSearchDeleteEvent.OnDeleteFailed -> {
                    // getErrorMessage is given the generic request-failure text to use as its
                    // fallback.
                    val message = getErrorMessage(event.error, getString(R.string.error_request_failure))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
                else -> { }
            }

            viewModel.clearEvent()
        }
    }

    private fun showSortDialog() {
        val options = viewModel.sortOptions
        // The labels keep the order of sortOptions, so a dialog index maps straight back to an
        // option.
        val choices = options.map { getString(it.labelId) }.toTypedArray()
        // If the current option is not in the list, indexOf gives -1 and no choice starts checked.
        val currentIndex = options.indexOf(viewModel.sortOption)
        MaterialAlertDialogBuilder(requireActivity()).setSingleChoiceItems(
            choices,
            currentIndex
        ) { dialog, index ->
            if (currentIndex != index) {
                viewModel.sortOption = options[index]
                requireBinding.recyclerView.smoothScrollToPosition(0)
            }

            dialog.dismiss()
        }
        .setTitle(R.string.sort_sought_by_title)
        .setNegativeButton(R.string.close_btn, null)
        .show()
    }

    override fun onToggleNotifications(savedSearch: SavedSearch) {
        // A fragment transaction committed after state is saved would throw, so the tap is ignored
        // and logged.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onNotificationsClick(): FragmentManager has already saved its state")
            return
        }
        // The details screen is pushed onto the tab container's stack, and the sheet is dismissed
        // so the details show.
        requireTabContainer().addFragmentToStack(
            SavedSearchDetailsFragment.newInstance(
                savedSearchId = savedSearch.id
            )
        )

        dismiss()
    }

    override fun onShare(savedSearch: SavedSearch) {
        val url = "https://www.realty.example/search/dosearch"
        // Each criterion becomes a query parameter in criteria order. The builder encodes names
        // and values, and a repeated name is appended rather than replaced.
        val msg = url.toHttpUrl().newBuilder().apply {
            for (criterion in savedSearch.criteria) {
                addQueryParameter(criterion.name, criterion.value)
            }
        }
        val subject = getString(R.string.see_this_search_subject_txt)

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The string template calls the builder's toString, which renders the URL text.
        intent.putExtra(Intent.EXTRA_TEXT, "$msg")
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The chooser reuses the subject string as its title.
        startActivity(Intent.createChooser(intent, subject))
    }

    override fun onTogglePinned(savedSearch: SavedSearch) {
        // The view model flips the pin, and the change reaches the list through the
        // savedSearchesLiveData observer.
        viewModel.toggleSelection(savedSearch)
    }

    override fun onOpen(savedSearch: SavedSearch) {
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onNameClick(): FragmentManager has already saved its state")
            return
        }

        // The bundle holds the SavedSearch object itself, not its id.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(PARAM_SAVED_SEARCH to savedSearch)
        )

        dismiss()
    }

    override fun onEdit(savedSearch: SavedSearch) {
        // The saved search's filters are edited where every search is: the search is opened in the
        // Search tab, whose filters screen saves the change as a revision of the loaded search.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onEditClick(): FragmentManager has already saved its state")
            return
        }

        setFragmentResult(
            REQUEST_KEY,
            bundleOf(PARAM_SAVED_SEARCH to savedSearch)
        )

        dismiss()
    }

    override fun onDelete(savedSearch: SavedSearch) {
        // Deletion starts only on Yes, while No just closes. A failure comes back through events
        // as a toast.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.delete_saved_search_title)
            .setPositiveButton(R.string.yes_title) { dialog, _ ->
                viewModel.deleteSavedSearch(savedSearch)
                dialog.dismiss()
            }.setNegativeButton(R.string.no_title, null)
            .show()
    }

    /**
     * associate keeps the last value when two criteria share a name, so the copy holds one value
     * per name.
     */
    override fun onDuplicate(savedSearch: SavedSearch) {
        // A copy of the search is saved under a name of the user's choosing.
        SaveSearchDialog.newInstance(
            savedSearch.criteria.associate { it.name to it.value },
            savedSearch.name,
            savedSearch.emailNotifications,
            savedSearch.pushNotifications,
        ).show(parentFragmentManager, null)
        // The sheet is dismissed right after the save dialog is shown on the parent fragment
        // manager.
        dismiss()
    }
}
