/*
 * Shows a bottom sheet where the user picks favorite folders for a set of listings, renders the
 * view model's state, and reports the save outcome back to the caller. The companion factories
 * turn the listings into a sold flag plus the MLS numbers and IDs of the non-sold ones, stored as
 * arguments under the view model's keys. The fragment forwards adapter callbacks to the view model
 * and observes three LiveData streams: list state, a progress string resource, and one-shot save
 * events. Success and failure events publish a fragment result under REQUEST_KEY before the dialog
 * dismisses itself.
 */
package com.melrerex.ui.favorites

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.multiselect.MultiSelectListing
import app.ui.binding.ListErrorBinding

/**
 * Dialog to manage favorite folders for the provided listings.
 */
class AddListingsToFavoritesFoldersDialog : OpenFavoriteFoldersManagementFragmentBase(),
    ManageFavoriteFoldersAdapter.ManageFavoriteFoldersListener {

    /**
     * viewModels scopes the view model to this fragment, so its state outlives configuration
     * changes for as long as the dialog exists.
     */
    private val viewModel by viewModels<AddListingsToFavoritesFoldersViewModel>()

    /**
     * Set in onCreateView and nulled in onDestroyView, so requireBinding throws if read outside
     * that window.
     */
    private var binding: ListErrorBinding? = null
    private val requireBinding: ListErrorBinding
        get() = binding!!

    /**
     * Kept so the state observer can submit lists, and released together with the binding when the
     * view is destroyed.
     */
    private var adapter: ManageFavoriteFoldersAdapter? = null

    override fun onFolderClicked(folder: FavoriteFolder) {
        viewModel.toggleFolder(folder)
    }

    override fun onSaveFolders() {
        viewModel.startAddFolder()
    }

    override fun onNewFolder() {
        viewModel.cancelAddFolder()
    }

    override fun onFolderNameEntered(name: String) {
        // Empty or whitespace-only names get a toast and return early, so createFolder only ever
        // receives a name with visible characters.
        if (name.isBlank()) {
            Toast.makeText(
                requireContext(),
                com.melrerex.androidapp.R.string.folder_name_empty,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        viewModel.createFolder(name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the sheet view exists. It finds the Material
        // design_bottom_sheet container and sets its behavior so the dialog opens fully expanded,
        // cannot be collapsed and cannot be dragged away.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { di ->
                val bottomSheetDialog = di as BottomSheetDialog

                val sheetView =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(
                    sheetView
                )
                // Programmatically expand sheet
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skip the collapsed state
                behavior.skipCollapsed = true
                // Do not hide sheet on scrolling down
                behavior.isHideable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog adds the returned root view itself.
        binding = ListErrorBinding.inflateInto(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Both references are dropped before super so neither keeps the destroyed view alive.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon closes without saving; dismissAllowingStateLoss does not throw if
        // the host state was already saved.
        requireBinding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        // Tapping the title commits the current folder selection through the view model.
        requireBinding.titleText.setOnClickListener { viewModel.saveSelection() }

        adapter = ManageFavoriteFoldersAdapter(requireContext(), this)
        requireBinding.recyclerList.adapter = adapter

        // Each state chooses which view the list shows while it is empty: the loading bar while
        // loading, the subtitle when content has no items, and the error view on error. Loading
        // and Error also submit an empty list so earlier folders are not left on screen.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                AddListingsToFavoritesFoldersState.Loading -> {
                    requireBinding.recyclerList.setEmptyView(requireBinding.loadingBar)
                    adapter?.submitList(arrayListOf())
                }

                is AddListingsToFavoritesFoldersState.Content -> {
                    requireBinding.recyclerList.setEmptyView(requireBinding.subtitleText)
                    adapter?.submitList(state.items)
                }

                is AddListingsToFavoritesFoldersState.Error -> {
                    requireBinding.errorView.setError(state.error)
                    requireBinding.recyclerList.setEmptyView(requireBinding.errorView)
                    adapter?.submitList(arrayListOf())
                }
            }
        }

        // A value of 0 means nothing is in progress and hides the loader; any other value is a
        // string resource shown in it.
        viewModel.getProgress().observe(viewLifecycleOwner) { resId ->
            if (resId != 0) {
                showLoader(getString(resId!!))
            } else {
                dismissLoader()
            }
        }

        // Every branch except Idle falls through to clearEvent at the end, so an event is handled
        // once and not replayed when the view is recreated.
        viewModel.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is FavoriteSaveResult.FinishOnSuccess -> {
                    Toast.makeText(
                        requireContext(),
                        com.melrerex.androidapp.R.string.save_succeeded,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The caller gets the success flag together with the MLS numbers carried by
                    // the event, then the dialog closes.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            PARAM_SUCCEEDED to true,
                            PARAM_MLS_NUMBERS to event.mlsNumbers
                        )
                    )
                    dismissAllowingStateLoss()
                }

                FavoriteSaveResult.Cancelled ->
                    Toast.makeText(
                        requireContext(),
                        com.melrerex.androidapp.R.string.save_cancelled,
                        Toast.LENGTH_SHORT
                    ).show()

                FavoriteSaveResult.Dismissed ->
                    Toast.makeText(
                        requireContext(),
                        com.melrerex.androidapp.R.string.save_dismissed,
                        Toast.LENGTH_SHORT
                    ).show()

                // Nothing to handle and the event is not cleared
                FavoriteSaveResult.Idle -> return@observe

                is FavoriteSaveResult.Loading ->
                    Toast.makeText(
                        requireContext(),
                        com.melrerex.androidapp.R.string.save_loading,
                        Toast.LENGTH_SHORT
                    ).show()

                // The alert's dismiss listener also closes this dialog, whether it is dismissed
                // with its button or in any other way.
                FavoriteSaveResult.Saving ->
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(com.melrerex.androidapp.R.string.save_dialog_message)
                        .setNegativeButton(
                            com.melrerex.androidapp.R.string.save_dialog_button,
                            null
                        )
                        .setOnDismissListener { dismissAllowingStateLoss() }
                        .show()

                is FavoriteSaveResult.OnFailure -> {
                    // The toast text comes from getErrorMessage, given the event's error and the
                    // save_failed string as its default.
                    val errorMessage = AppHelpers.getErrorMessage(
                        event.error,
                        getString(com.melrerex.androidapp.R.string.save_failed)
                    )
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    // A failure result carries only the flag, so listeners should not expect
                    // PARAM_MLS_NUMBERS in it.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(PARAM_SUCCEEDED to false)
                    )
                    dismissAllowingStateLoss()
                }

                is FavoriteSaveResult.ShowErrorToast -> {
                    val errorMessage = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            // Runs after every handled event so the same event is not delivered to the observer
            // again.
            viewModel.clearEvent()
        }
    }

    /**
     * Keys for the fragment result; a caller must register a result listener on REQUEST_KEY to
     * receive PARAM_SUCCEEDED and PARAM_MLS_NUMBERS.
     */
    companion object {
        const val REQUEST_KEY = "ADD_LISTINGS_TO_FAVORITES_FOLDERS_REQUEST_KEY"
        const val PARAM_SUCCEEDED = "ADD_LISTINGS_TO_FAVORITES_FOLDERS_PARAM_SUCCEEDED"
        const val PARAM_MLS_NUMBERS = "ADD_LISTINGS_TO_FAVORITES_FOLDERS_PARAM_MLS_NUMBERS"

        /**
         * Creates a new instance of the dialog.
         *
         * @param listings listings that will be managed.
         */
        fun newInstance(
            listings: List<Listing>
        ): AddListingsToFavoritesFoldersDialog {
            // For three listings with one sold, HAD_SOLD_KEY is true and both lists hold the other
            // two in input order. If every listing is sold, both lists are empty and only the flag
            // records that sold listings were passed.
            return AddListingsToFavoritesFoldersDialog().apply {
                arguments = bundleOf(
                    AddListingsToFavoritesFoldersViewModel.HAD_SOLD_KEY to
                            listings.any { it.status.isLikeSold() },
                    AddListingsToFavoritesFoldersViewModel.MLS_NUMBERS_KEY to
                            listings.filter { !it.status.isLikeSold() }.map { it.mlsNumber },
                    AddListingsToFavoritesFoldersViewModel.LISTING_IDS_KEY to
                            listings.filter { !it.status.isLikeSold() }.map { it.id }
                )
            }
        }

        /**
         * Creates a new instance of the dialog.
         *
         * @param listings listings that will be assigned.
         */
        fun newInstanceFromMultiSelect(
            listings: List<MultiSelectListing>
        ): AddListingsToFavoritesFoldersDialog {

            // This is the same split as newInstance, but it reads the isLikeSold flag already
            // stored on each MultiSelectListing rather than asking a status.
            return AddListingsToFavoritesFoldersDialog().apply {
                arguments = bundleOf(
                    AddListingsToFavoritesFoldersViewModel.HAD_SOLD_KEY to
                            listings.any { it.isLikeSold },
                    AddListingsToFavoritesFoldersViewModel.MLS_NUMBERS_KEY to
                            listings.filter { !it.isLikeSold }.map { it.mlsNumber },
                    AddListingsToFavoritesFoldersViewModel.LISTING_IDS_KEY to
                            listings.filter { !it.isLikeSold }.map { it.id }
                )
            }
        }
    }
}
