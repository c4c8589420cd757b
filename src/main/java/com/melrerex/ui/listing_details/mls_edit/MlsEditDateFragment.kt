/*
 * Lets the user choose a new date for one listing field, checks it, asks for confirmation and
 * submits it through the view model. newInstance packs the MLS number, listing data and field into
 * arguments, which onCreate reads back along with any saved date. A tap on the date opens a picker
 * that updates selectedDate and the label, and Save runs validateDate, a confirm dialog and then
 * viewModel.submitEdit. The view model's saving flag shows or hides a loader, and its state either
 * ends the edit flow on success or shows an error, after which the state is reset. Back presses
 * ask to discard changes before leaving.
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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentDateBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import org.threeten.bp.LocalDate
import timber.log.Timber

@Suppress("OVERRIDE_DEPRECATION")
class MlsEditDateFragment : HiltMlsEditDateFragment(R.layout.mls_edit_fragment_date), ActionModeListener {

    private val binding by fragmentViewBinding(MlsEditFragmentDateBinding::bind)

    private val viewModel: EditViewModel by viewModels()

    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    /**
     * Null until a date is picked unless the field is ExpirationDate; kept across recreation under
     * STATE_DATE_KEY.
     */
    private var selectedDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three arguments must be present, as newInstance sets them; a missing one throws
        // here.
        mlsNumber = requireArguments().getString(MLS_NUM_KEY)!!
        listingMlsData = requireArguments().getParcelable(LISTING_MLS_DATA_KEY)!!
        attribute = requireArguments().getSerializable(LISTING_ATTRIBUTE_KEY) as EditableField
        Timber.d("#%s -> %s", mlsNumber, attribute)

        // Only ExpirationDate is prefilled from the listing, so any other field fails validateDate
        // with date_required_error until a date is picked.
        selectedDate =
            if (attribute == EditableField.ExpirationDate) listingMlsData.expirationDate else null
        // A restored date overrides the listing value, and the containsKey check is needed because
        // onSaveInstanceState writes the key only when a date exists, so a null selection keeps
        // the value set above.
        if (savedInstanceState?.containsKey(STATE_DATE_KEY) == true) {
            selectedDate = savedInstanceState.getSerializable(STATE_DATE_KEY) as LocalDate?
        }

        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        selectedDate?.let { outState.putSerializable(STATE_DATE_KEY, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.subtitleText.setText(attribute.subtitle)

        binding.dateText.setOnClickListener(::onDateClicked)
        // Shows the prefilled or restored date before any pick.
        updateDateText()

        binding.saveButton.setOnClickListener(::onSaveClicked)

        viewModel.getSaving().observe(viewLifecycleOwner) { saving ->
            if (saving) showLoader(getString(R.string.saving_message)) else dismissLoader()
        }

        viewModel.getState().observe(viewLifecycleOwner) { state ->
            if (state == UpdateState.Idle) return@observe

            when (state) {
                is UpdateState.Success ->  {
                    Toast.makeText(
                        requireContext(),
                        R.string.mls_edit_saved_message,
                        Toast.LENGTH_LONG
                    ).show()
                    // The empty result goes to the parent's fragment manager so a listener for
                    // MLS_EDIT_REQUEST_KEY there learns of the save, then everything up to and
                    // including MLS_EDIT_BACK_STACK_NAME is popped.
                    requireParentFragment().parentFragmentManager.setFragmentResult(
                        "MLS_EDIT_REQUEST_KEY",
                        bundleOf()
                    )
                    requireParentFragment().parentFragmentManager.popBackStack(
                        "MLS_EDIT_BACK_STACK_NAME",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                is UpdateState.ShowError -> MlsEditDialogs.showError(
                    state.error,
                    requireActivity()
                )
                else -> { /* nothing */ }
            }

            // Runs after each Success or ShowError so that state is handled once rather than again
            // when a new view starts observing.
            viewModel.resetState()
        }
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val keyboardInsets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.ime())
        val systemInsets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        (binding.saveButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The margin is the larger of the keyboard and system bar insets, for example 700 px
            // for 700 and 48.
            bottomMargin = maxOf(keyboardInsets.bottom, systemInsets.bottom)
        }.also {
            // Reassigning layoutParams makes the button lay out again with the new margin.
            binding.saveButton.layoutParams = it
        }

        // The insets are returned unconsumed.
        return windowInsets
    }

    private fun onDateClicked(v: View) {
        // The picker callback only stores the date and refreshes the label; nothing is submitted
        // until Save.
        MlsEditDialogs.showDatePicker(this, selectedDate, MlsEditDialogs.today(), null)
            { selectedDate = it; updateDateText() }
    }

    private fun onSaveClicked(v: View) {
        submitUpdate()
    }

    private fun submitUpdate() {
        // Validation runs first, so selectedDate is non-null inside the confirm callback below.
        if (!validateDate()) return

        MlsEditDialogs.showConfirmDialog(requireActivity()) {
            // Only this field's key is sent, with the date formatted by formatIsoDate.
            viewModel.submitEdit(
                mlsNum = mlsNumber,
                action = "updExtExpired",
                fields = mapOf(
                    attribute.key to MlsEditDialogs.formatIsoDate(selectedDate!!)
                )
            )
        }
    }

    private fun updateDateText() {
        binding.dateText.text = MlsEditDialogs.formatLongDate(selectedDate)
    }

    private fun validateDate(): Boolean {
        val date = selectedDate
        val listingDate: LocalDate? = listingMlsData.listingDate
        // Rules are checked in order and the first failure wins, so a date before the listing date
        // reports date_before_listing_error even when it is also before today.
        val errorResId: Int? = when {
            date == null -> R.string.date_required_error
            // A listing without a listing date skips this rule.
            listingDate != null && date < listingDate -> R.string.date_before_listing_error
            date < MlsEditDialogs.today() -> R.string.date_in_past_error
            else -> null
        }
        return if (errorResId == null) {
            true
        } else {
            // The error dialog is shown and false is returned, which stops submitUpdate before the
            // confirm step.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_error_title)
                .setMessage(errorResId)
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
            false
        }
    }

    /**
     * Enabled from the start, so every back press while this fragment is active asks first.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            MlsEditDialogs.showDiscardChangesDialog(requireActivity()) {
                // Disabling before dispatching again lets the back press reach the next handler
                // instead of returning here.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {

        /**
         * Keys shared by the arguments bundle and the saved state, private to this class.
         */
        private const val MLS_NUM_KEY = "MLS_NUM"
        private const val LISTING_MLS_DATA_KEY = "LISTING_MLS_DATA"
        private const val LISTING_ATTRIBUTE_KEY = "LISTING_ATTRIBUTE"
        private const val STATE_DATE_KEY = "STATE_DATE"

        /**
         * Creates the date edit fragment for the given [EditableField] whose value is a date.
         */
        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField
        ) =
            MlsEditDateFragment().apply {
                // Keeping the values in arguments lets them come back after recreation;
                // EditableField must be Serializable and ListingMlsData Parcelable for the reads
                // in onCreate.
                arguments = bundleOf(
                    MLS_NUM_KEY to mlsNumber,
                    LISTING_MLS_DATA_KEY to listingMlsData,
                    LISTING_ATTRIBUTE_KEY to attribute
                )
            }
    }
}
