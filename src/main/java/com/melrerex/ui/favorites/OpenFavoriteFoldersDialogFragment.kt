/*
 * Shows a bottom sheet with a progress layout and reacts to events from
 * OpenFavoriteFoldersManagementViewModel, which newInstance supplies with an MLS number through
 * the fragment arguments. Errors become a long toast, and Dismiss closes the sheet.
 * FinishAfterSuccess opens ManageFavoriteFoldersSheet in the tab container's child FragmentManager
 * and then dismisses this dialog. After most handled events the view model's retry is called.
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
import androidx.fragment.app.viewModels
import app.ui.binding.ProgressStatusBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.requireTabContainer
import timber.log.Timber

class OpenFavoriteFoldersDialogFragment : AddListingsToFavoritesFragmentBase() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: ProgressStatusBinding? = null

    private val viewModel: OpenFavoriteFoldersManagementViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded and keep it from being dragged away
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            // The sheet container is looked up only once the dialog is shown; the !! throws if the
            // material layout has no view with this id.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The observer is tied to viewLifecycleOwner, so events arrive only while a view exists, and a
     * recreated view registers a fresh observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind UI interactions
        binding.icon.setOnClickListener { closeClick() }

        // Setup observers
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::onEvent)
    }

    private fun closeClick() {
        // Allowing state loss lets a close tap dismiss without throwing even after the state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun onEvent(event: FavoriteFoldersEvent) {
        when (event) {
            is FavoriteFoldersEvent.None -> return // noop
            is FavoriteFoldersEvent.ShowErrorToast -> {
                // The event carries a string resource id, resolved here, alongside the throwable.
                val message = AppHelpers.getErrorMessage(
                    event.error,
                    getString(event.message)
                )
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
            is FavoriteFoldersEvent.FinishAfterSuccess -> {
                val tabContainer = requireTabContainer()

                // Check both possible FragmentManagers
                val isStateSaved = tabContainer.childFragmentManager.isStateSaved ||
                        parentFragmentManager.isStateSaved
                // Showing the sheet after either manager saved its state would commit a
                // transaction that throws IllegalStateException, so the event is dropped;
                // returning here also skips retry.
                if (isStateSaved) {
                    Timber.i("Ignoring FinishAfterSuccess: FragmentManager has already saved its state")
                    return
                }

                // The new sheet goes to the tab container's child manager, not this fragment's, so
                // it stays after this dialog is dismissed.
                val fm = tabContainer.childFragmentManager

                ManageFavoriteFoldersSheet.newInstance(
                    mlsNumber = event.mlsNumber,
                    listingId = event.listingId,
                    note = event.note,
                    folders = event.folders,
                    alert = event.alert
                ).show(fm, TAG)
                // A plain dismiss is used because the saved-state check above has passed.
                dismiss()
            }
            is FavoriteFoldersEvent.Dismiss -> dismissAllowingStateLoss()
        }
        // Reached after every event except None and a dropped FinishAfterSuccess, both of which
        // return early.
        viewModel.retry()
    }

    companion object Factory {
        private const val TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(mlsNumber: String): OpenFavoriteFoldersDialogFragment =
            OpenFavoriteFoldersDialogFragment().apply {
                // A fragment created without this factory has no MLS number under this key.
                arguments = bundleOf(OpenFavoriteFoldersManagementViewModel.MLS_NUMBER_ARG to mlsNumber)
            }

    }
}
