/*
 * Edits the note on a favorite listing inside a bottom sheet. The note from FavoriteNoteViewModel
 * fills the input, and on save the trimmed text goes back to the view model. The view model drives
 * the screen through two LiveData streams: one holds a string resource id that shows or hides a
 * loader, the other holds FavoritesEvent values. On success the new note reaches the caller both
 * as a fragment result under REQUEST_KEY and through the optional callback, and then the sheet
 * closes.
 */
package com.melrerex.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import app.ui.binding.SearchBarBinding4
import timber.log.Timber

class FavoriteNoteBottomSheet : FavoriteNoteFragmentBase() {

    private var _binding: SearchBarBinding4? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private var noteCallback: ((String) -> Unit)? = null

    private val viewModel by viewModels<FavoriteNoteViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchBarBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view, and holding the binding would keep
        // the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens fully expanded and cannot be dragged into a collapsed or hidden state.
        requireDialog().let {
            it as BottomSheetDialog
            it.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = false
            }
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }

        binding.hintText.apply {
            setOnClickListener(::onSaveClick)
        }

        binding.searchInput.setText(viewModel.getNote())

        viewModel.saveStatusLive.observe(viewLifecycleOwner) {
            // A value of 0 means no save is running; any other value is treated as a string
            // resource id for the loader text.
            if (it == 0) dismissLoader() else showLoader(getString(it))
        }

        viewModel.stateLive.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun onNavigationClick(view: View) {
        // Allowing state loss lets the close button work even after the fragment manager has saved
        // its state.
        dismissAllowingStateLoss()
    }

    private fun onSaveClick(view: View) {
        // Surrounding whitespace is dropped, so "  Nice view  " is saved as "Nice view".
        viewModel.saveNote(binding.searchInput.text.trim().toString())
    }

    private fun handleEvent(event: FavoritesEvent) {
        // Returns before resetState, so a Dismissed event is left as it is.
        if (event == FavoritesEvent.Dismissed) {
            return
        }
        if (event is FavoritesEvent.ShowErrorToast) {
            val message = AppHelpers.getErrorMessage(event.error, getString(event.message))
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        } else if (event is FavoritesEvent.FinishAfterSuccess) {
            // Also returns before resetState, leaving the success event in place, because
            // dismiss() commits a transaction that fails once state has been saved.
            if (parentFragmentManager.isStateSaved) {
                Timber.i("Ignoring FinishAfterSuccess: FragmentManager has already saved its state")
                return
            }
            setFragmentResult(
                REQUEST_KEY, bundleOf(
                    PARAM_NOTE_KEY to event.newNote
                )
            )
            // This is a plain field set after creation, so it is null again when the system
            // recreates the sheet; the fragment result above still reaches the caller in that
            // case.
            noteCallback?.invoke(event.newNote)
            dismiss()
        }
        // Every event except Dismissed and a blocked FinishAfterSuccess ends here, after any toast
        // or result has been sent.
        viewModel.resetState()
    }

    var noteCallbackProperty : ((String) -> Unit)?
        get() = noteCallback
        set(value) {
            noteCallback = value
        }

    companion object {
        const val REQUEST_KEY = "FAVORITE_NOTE_REQUEST_KEY"
        const val PARAM_NOTE_KEY = "FAVORITE_NOTE_PARAM_NOTE"

        @JvmStatic
        fun newInstance(id: Int, note: String) = FavoriteNoteBottomSheet().apply {
            arguments = bundleOf(
                FavoriteNoteViewModel.LISTING_ID_KEY to id,
                FavoriteNoteViewModel.NOTE_KEY to note
            )
        }
    }
}
