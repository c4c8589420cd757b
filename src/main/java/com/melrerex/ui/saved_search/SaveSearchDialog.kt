/*
 * Bottom-sheet form that takes a name and two notification switches for a set of search filters,
 * asks SaveSearchViewModel to save them, and hands the saved search back to the caller.
 * newInstance packs the filters and initial values into arguments, and onViewCreated fills the
 * views from them on first creation and wires the click handlers. onSaveClick checks the name and
 * calls the view model. The view model's loading flag drives the host activity's loader, and its
 * state events go to onSaveEvent, which shows toasts, posts the fragment result and resets the
 * state. The binding exists only from onCreateView until onDestroyView.
 */
package com.melrerex.ui.saved_search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.base.BaseActivity
import app.ui.binding.SettingsFormBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class SaveSearchDialog : HiltSavedSearchSecondaryFragment() {

    companion object {
        private const val ARG_NAME = "NAME"
        private const val ARG_EMAIL_NOTIFICATIONS = "EMAIL_NOTIFICATIONS"
        private const val ARG_PUSH_NOTIFICATIONS = "PUSH_NOTIFICATIONS"

        /**
         * Bundle key under which the SavedSearch from a successful save is placed in the fragment
         * result.
         */
        const val RESULT_PARAM_SAVED_SEARCH = "SAVE_SEARCH_PARAM_SAVED_SEARCH"

        /**
         * Request key of the result set on success; callers listen for it on this dialog's parent
         * FragmentManager.
         */
        const val REQUEST_KEY = "SAVE_SEARCH_REQUEST_KEY"

        @JvmStatic
        fun newInstance(
            filters: Map<String, String>,
            name: String? = null,
            emailNotifications: Boolean = true,
            pushNotifications: Boolean = true,
        ) = SaveSearchDialog().apply {
            // Filters go under the view model's key and are not read by this class; the other
            // three entries are read back in onViewCreated, and a null name leaves the field
            // empty.
            arguments = bundleOf(
                SaveSearchViewModel.FILTERS_KEY to filters,
                ARG_NAME to name,
                ARG_EMAIL_NOTIFICATIONS to emailNotifications,
                ARG_PUSH_NOTIFICATIONS to pushNotifications
            )
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep destroyed
     * views.
     */
    private var binding: SettingsFormBinding? = null
    private val viewModel: SaveSearchViewModel by viewModels()

    /**
     * Throws NullPointerException outside that window, such as from a callback arriving after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Разворачивает bottom sheet и пропускает свёрнутое состояние.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        // The sheet container holding this view; the cast and BottomSheetBehavior.from fail unless
        // the root sits in a FrameLayout that carries a bottom-sheet behavior.
        val parent = requireBinding.root.parent as FrameLayout
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging down hides the sheet rather than stopping at the peek
        // height.
        behavior.skipCollapsed = true
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expansion runs each time the dialog is shown; the cast assumes the base class creates a
        // BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(::expandBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The email row and its label both toggle notifySwitch, so a tap anywhere on the row flips it;
     * the two push handlers below do the same for autoSwitch.
     */
    private fun onEmailRowClick(view: View) {
        requireBinding.notifySwitch.toggle()
    }

    private fun onEmailSwitchClick(view: View) {
        requireBinding.notifySwitch.toggle()
    }

    private fun onPushRowClick(view: View) {
        requireBinding.autoSwitch.toggle()
    }

    private fun onPushSwitchClick(view: View) {
        requireBinding.autoSwitch.toggle()
    }

    private fun onSaveClick(view: View) {
        // Whitespace at the ends is dropped before the check and the save, so "  Flat " is saved
        // as "Flat".
        val name = requireBinding.dropdown.text.toString().trim()
        when {
            // A name such as "   " trims to empty, so only the toast appears and the view model is
            // never called.
            name.isBlank() -> Toast.makeText(
                requireContext(),
                R.string.obligatory_filling_of_title_field,
                Toast.LENGTH_SHORT
            ).show()

            else -> viewModel.saveSearch(
                name,
                requireBinding.notifySwitch.isChecked,
                requireBinding.autoSwitch.isChecked
            )
        }
    }

    private fun onSaveEvent(event: SaveSearchEvent) {
        when (event) {
            // Idle returns early, so it skips the resetState call at the end.
            SaveSearchEvent.Idle -> return
            is SaveSearchEvent.OnSuccess -> {
                Toast.makeText(
                    requireContext(),
                    R.string.search_successfully_saved,
                    Toast.LENGTH_LONG,
                ).show()

                // Skip delivering the result once the FragmentManager has saved its state
                if (parentFragmentManager.isStateSaved) {
                    Timber.w("Ignoring SaveSearchEvent.OnSuccess: FragmentManager has already saved its state")
                    // Returning here also skips dismiss and resetState, so the success event stays
                    // the current state.
                    return
                }

                // The result is posted before dismiss, while the dialog is still attached to its
                // FragmentManager.
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_PARAM_SAVED_SEARCH to event.savedSearch))
                dismiss()
            }

            is SaveSearchEvent.ShowSavingFailedToast -> {
                Toast.makeText(
                    requireContext(),
                    AppHelpers.getErrorMessage(event.throwable, getString(R.string.failed_to_save_search)),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }

        // The view model's state is reset once after each success that posted its result and after
        // each failure toast.
        viewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.icon.setOnClickListener(this::onCancelClick)
        // Arguments fill the fields only on first creation; after recreation the views keep the
        // values they restored, including the user's edits.
        if (savedInstanceState == null) {
            requireBinding.dropdown.setText(requireArguments().getString(ARG_NAME))
            requireBinding.notifySwitch.isChecked = requireArguments()
                .getBoolean(ARG_EMAIL_NOTIFICATIONS)
            requireBinding.autoSwitch.isChecked = requireArguments()
                .getBoolean(ARG_PUSH_NOTIFICATIONS)
        }
        requireBinding.statusLabel.setOnClickListener(this::onEmailRowClick)
        requireBinding.detailLabel.setOnClickListener(this::onEmailSwitchClick)
        requireBinding.valueLabel.setOnClickListener(this::onPushRowClick)
        requireBinding.valueText.setOnClickListener(this::onPushSwitchClick)
        requireBinding.saveButton.setOnClickListener(this::onSaveClick)

        // Only true or false change the loader, and null is ignored; the host must be a
        // BaseActivity or the cast throws.
        viewModel.loading.observe(viewLifecycleOwner) {
            when {
                it == true -> (activity as BaseActivity).showLoader()
                it == false -> (activity as BaseActivity).dismissLoader()
            }
        }

        // Events arrive only while the view lifecycle is active, so requireBinding and
        // requireContext are usable in onSaveEvent.
        viewModel.state.observe(viewLifecycleOwner, this::onSaveEvent)
    }
}
