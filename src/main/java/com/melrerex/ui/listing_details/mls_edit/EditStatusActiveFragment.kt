/*
 * Edits a listing back to active status. The fragment mainly lets the user pick an expiration
 * date; the listing date comes from the listing data and is only shown and checked. Both dates are
 * fields that are set from the arguments, overridden by any saved state, changed by the date
 * picker and read by validation and submit. Save runs validation, then a confirm dialog, then
 * sends an "updActive" edit through the view model. View-model state drives a loader, a success
 * exit that reports a fragment result and pops the edit back stack, or an error dialog.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.MlsEditFragmentStatusActiveBinding
import org.threeten.bp.LocalDate
import com.melrerex.androidapp.R
import timber.log.Timber

class EditStatusActiveFragment : HiltEditStatusActiveFragment(R.layout.mls_edit_fragment_status_active), TitledItem, ActionModeListener {
    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    private var listingDate: LocalDate? = null
    private var expirationDate: LocalDate? = null
    private val binding by fragmentViewBinding(MlsEditFragmentStatusActiveBinding::bind)
    private val viewModel by viewModels<EditViewModel>()

    override val title = R.string.status_active_title

    /**
     * Starts enabled, so every back press first asks for confirmation. Setting isEnabled to false
     * before re-dispatching lets the dispatcher pass the press on, instead of sending it back to
     * this callback in a loop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = MlsEditDialogs.showConfirmDialog(requireActivity()) {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three arguments written by newInstance are read with !! or a cast, so creating the
        // fragment without them throws here.
        mlsNumber = requireArguments().getString(MLS_NUM_KEY)!!
        listingMlsData = requireArguments().getParcelable(LISTING_MLS_DATA_KEY)!!
        attribute = requireArguments().getSerializable(LISTING_ATTRIBUTE_KEY) as EditableField
        Timber.d("#%s -> %s", mlsNumber, attribute)
        listingDate = listingMlsData.listingDate
        expirationDate = listingMlsData.expirationDate
        // A saved date overrides the value from the listing data only when its key is present.
        // Because onSaveInstanceState writes only non-null dates, a null date falls back to the
        // listing data's value after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LISTING_DATE_KEY)) {
            listingDate = savedInstanceState.getSerializable(STATE_LISTING_DATE_KEY) as LocalDate?
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_EXPIRATION_DATE_KEY)) {
            expirationDate = savedInstanceState.getSerializable(STATE_EXPIRATION_DATE_KEY) as LocalDate?
        }
        // Tied to this fragment's lifecycle, so the confirm-on-back behaviour ends when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        listingDate?.let { outState.putSerializable(STATE_LISTING_DATE_KEY, it) }
        expirationDate?.let { outState.putSerializable(STATE_EXPIRATION_DATE_KEY, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyInsets)

        // initially hide listing date
        if (listingMlsData.status == ListingStatus2.ComingSoon) {
            binding.listingDateLabel.setVisible(false)
            binding.listingDateText.setVisible(false)
        }

        // The second text view opens the picker for the expiration date.
        binding.secondText.setOnClickListener(::onListingDateClick)
        updateDateLabels()

        binding.saveButton.setOnClickListener(::onSaveClick)

        viewModel.getSaving().observe(viewLifecycleOwner) { isSaving ->
            if (isSaving) {
                showLoader(getString(R.string.saving_message))
            } else {
                dismissLoader()
            }
        }

        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                // Idle returns before resetState, so only Success and ShowError are consumed and
                // reset.
                UpdateState.Idle -> return@observe
                is UpdateState.Success -> {
                    Toast.makeText(requireContext(), R.string.update_success_message, Toast.LENGTH_LONG).show()
                    // The empty result under this key goes to the parent fragment's manager.
                    // Popping the named entry inclusively then closes the whole edit flow, not
                    // just this screen.
                    requireParentFragment().parentFragmentManager.setFragmentResult("MLS_EDIT_REQUEST_KEY", bundleOf())
                    requireParentFragment().parentFragmentManager.popBackStack("MLS_EDIT_BACK_STACK_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                is UpdateState.ShowError -> MlsEditDialogs.showError(state.error, requireActivity())
            }
            // Resets the state after handling it, so a re-attached observer does not replay the
            // last Success or error.
            viewModel.resetState()
        }
    }

    private fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
        val ime = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.ime())
        val navBar = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.navigationBars())
        // The margin clears both the keyboard and the navigation bar. For example, a keyboard
        // bottom of 700 and a bar of 48 give 700 px. Insets are returned unconsumed.
        binding.saveButton.updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = maxOf(ime.bottom, navBar.bottom) }
        return insets
    }

    /**
     * The picker starts on the current expiration date and allows today or later, with no upper
     * limit. The chosen date replaces expirationDate and the labels are redrawn.
     */
    private fun onListingDateClick(view: View) = MlsEditDialogs.showDatePicker(
        fragment = this,
        date = expirationDate,
        minDate = MlsEditDialogs.today(),
        maxDate = null
    ) {
        expirationDate = it
        updateDateLabels()
    }

    private fun onSaveClick(view: View) {
        onSaveRequested()
    }

    /**
     * An invalid date stops the flow before the confirm dialog, so submitActiveUpdate runs only
     * with dates that passed validation.
     */
    private fun onSaveRequested() {
        if (!validateDates()) return
        MlsEditDialogs.showAlertDialog(requireActivity()) {
            submitActiveUpdate()
        }
    }

    /**
     * validateDates has already rejected a null expiration date before the confirm dialog can lead
     * here, which the !! below relies on.
     */
    private fun submitActiveUpdate() {
        // Coming-soon listings, and listings without a listing date, send an empty contract date
        val listingContractDateValue = if (listingMlsData.status == ListingStatus2.ComingSoon) "" else listingDate?.let { MlsEditDialogs.formatIsoDate(it) } ?: ""
        viewModel.submitEdit(
            mlsNumber,
            "updActive",
            mapOf(
                "ListingContractDate" to listingContractDateValue,
                "ExpirationDate" to MlsEditDialogs.formatIsoDate(expirationDate!!)
            )
        )
    }

    private fun updateDateLabels() = with(binding) {
        listingDateText.text = MlsEditDialogs.formatLongDate(listingDate)
        secondText.text = MlsEditDialogs.formatLongDate(expirationDate)
    }

    /**
     * The checks run in order and the first failure wins. A missing expiration date is reported
     * first. An expiration date earlier than the listing date comes next; for example, a listing
     * date of the 10th and an expiration of the 5th gives the before-listing error. The past-date
     * check runs last, and the listing-date check is skipped when there is no listing date.
     */
    private fun validateDates(): Boolean {

        val error = if (expirationDate == null) {
            R.string.error_expiration_date_missing
        } else if (listingDate != null && (expirationDate!! < listingDate!!)) {
            R.string.error_expiration_before_listing_date
        } else if (expirationDate!! < MlsEditDialogs.today()) {
            R.string.error_expiration_date_past
        } else {
            null
        }

        // On any error the user sees a dismiss-only dialog and false is returned; the dates are
        // left unchanged.
        if (error != null) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.error_dialog_title)
                .setMessage(error)
                .setNegativeButton(R.string.dialog_dismiss, null)
                .show()
            return false
        }
        return true
    }

    companion object {
        private const val MLS_NUM_KEY = "MLS_NUM"
        private const val LISTING_MLS_DATA_KEY = "LISTING_MLS_DATA"
        private const val LISTING_ATTRIBUTE_KEY = "LISTING_ATTRIBUTE"
        private const val STATE_LISTING_DATE_KEY = "STATE_LISTING_DATE"
        private const val STATE_EXPIRATION_DATE_KEY = "STATE_EXPIRATION_DATE"

        /**
         * Builds the argument bundle under the same keys that onCreate reads back.
         */
        fun newInstance(mlsNumber: String, listingMlsData: ListingMlsData, attribute: EditableField) = EditStatusActiveFragment().apply {
            arguments = bundleOf(
                MLS_NUM_KEY to mlsNumber,
                LISTING_MLS_DATA_KEY to listingMlsData,
                LISTING_ATTRIBUTE_KEY to attribute,
            )
        }
    }
}
