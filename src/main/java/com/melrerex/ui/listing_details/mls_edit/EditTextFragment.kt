/*
 * Edits one field of an MLS listing (price, public or private remarks, or appointment phone
 * number) and sends it to the view model. The argument bundle from newInstance is read in onCreate
 * to choose the field and seed stateValue. onViewCreated then sets up the input for that field and
 * fills it. The save button runs validateInput, then a confirm dialog, then onConfirmed, which
 * normalises the text and calls updateListing. saveResult drives the success toast and back-stack
 * pop, or an error dialog, and is then cleared.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.Utils.DimensionUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentTextBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import textutils.StringChecks
import timber.log.Timber

class EditTextFragment : BaseFragment(R.layout.mls_edit_fragment_text), ActionModeHost {
    private val binding by fragmentViewBinding(MlsEditFragmentTextBinding::bind)

    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    /**
     * Text shown in the field. It starts from the listing data, is replaced by a saved copy after
     * recreation, and is refreshed from the field when the view is destroyed, so typed text
     * outlives view recreation.
     */
    private var stateValue: String? = null

    /**
     * Trimmed, so leading or trailing spaces never reach validation or the saved value.
     */
    private val inputText get() = binding.valueText.text.toString().trim()

    private val viewModel: EditViewModel by viewModels()

    /**
     * Used only for the price and appointment fields; the remarks fields keep the multi-line
     * height from the layout.
     */
    private fun setupSingleLineInput() {
        binding.valueText.apply { setSingleLine() }

        // Let the value field wrap its content once it is single-line.
        with(ConstraintSet()) {
            // The constraints are cloned from the live layout and applied back, so only the height
            // of mls_edit_f_value changes.
            clone(binding.contentLayout)

            constrainHeight(R.id.mls_edit_f_value, ConstraintSet.WRAP_CONTENT)

            applyTo(binding.contentLayout)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        listingMlsData = requireArguments().getParcelable(ARG_LISTING_MLS_DATA)!!
        attribute =
            requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField
        // Price and appointment number go through toString; any other field starts with null,
        // which leaves the field empty.
        stateValue = when (attribute) {
            EditableField.Price -> listingMlsData.listPrice.toString()
            EditableField.PublicRemarks -> listingMlsData.publicRemarks
            EditableField.PrivateRemarks -> listingMlsData.privateRemarks
            EditableField.AppointmentNumber -> listingMlsData.appointmentNumber.toString()
            else -> null
        }

        // A saved value wins over the listing data, so an edit in progress is not reset to the
        // stored value.
        if (bundle?.containsKey(KEY_STATE_VALUE) == true) {
            stateValue = bundle.getString(KEY_STATE_VALUE)
        }

        // Tied to the fragment's lifecycle, so the discard prompt is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )

        Timber.i("#%s -> %s", mlsNumber, attribute)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateValue?.let { outState.putString(KEY_STATE_VALUE, it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val navInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.ime())
            binding.saveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The button sits above whichever is taller, the system-bar inset or the keyboard
                // inset, so the keyboard does not cover it.
                bottomMargin = maxOf(imeInsets.bottom, navInsets.bottom)
            }
            windowInsets
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only the view lifecycle ends here, so this copy is what onSaveInstanceState
                // writes and what setText restores.
                stateValue = ViewUtils.clean(binding.valueText.text.toString())
            }
        })

        when (attribute) {
            EditableField.Price -> {
                setupSingleLineInput()

                binding.valueText.apply {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // The watcher is attached before setText further down, so the first value
                    // shown is formatted too.
                    addTextChangedListener(CurrencyTextWatcher(binding.valueText))
                }
            }

            EditableField.PublicRemarks, EditableField.PrivateRemarks -> {
                binding.valueText.apply {
                    gravity = Gravity.NO_GRAVITY
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    minLines = 6
                }
            }

            EditableField.AppointmentNumber -> {
                setupSingleLineInput()

                binding.valueText.apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    // Appends to the existing filters rather than replacing them. Fourteen
                    // characters fit a formatted ten-digit US number such as (555) 123-4567.
                    filters = filters + InputFilter.LengthFilter(14)
                    addTextChangedListener(
                        PhoneNumberFormattingTextWatcher("US")
                    )
                }
            }

            else -> {}
        }

        binding.subtitleText.apply { setText(attribute.subtitle) }

        // The text is set after the watchers are in place, so restored or seeded text is formatted
        // like typed text.
        binding.valueText.apply { setText(stateValue) }

        binding.saveButton.setOnClickListener {
            confirmSave()
        }

        viewModel.isLoading
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    showLoading(getString(R.string.updating))
                } else {
                    hideLoading()
                }
            }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Idle returns before clearSaveResult, so only real results get cleared.
                SaveResult.Idle -> return@observe
                is SaveResult.Saved -> {
                    Toast.makeText(
                        requireContext(), R.string.mls_update_success,
                        Toast.LENGTH_LONG
                    ).show()

                    // The result is posted to the parent's manager with an empty bundle, so
                    // listeners only learn that a save happened. The pop removes the named entry
                    // too.
                    requireParentFragment().parentFragmentManager.setFragmentResult(
                        "MLS_EDIT_REQUEST_KEY", bundleOf()
                    )

                    requireParentFragment().parentFragmentManager.popBackStack(
                        "MLS_EDIT_BACK_STACK_NAME",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                is SaveResult.Failed -> Dialogs.showError(result.exception, requireActivity())
            }

            // Clearing stops a retained Saved or Failed from firing the toast, pop or dialog a
            // second time when the observer attaches again.
            viewModel.clearSaveResult()
        }
    }

    //region Actions
    private fun confirmSave() {
        if (!validateInput()) return

        // updateListing runs only after both validation and the user's confirmation.
        Dialogs.confirmSave(requireActivity(), onConfirmed = ::onConfirmed)
    }

    private fun onConfirmed() {
        // Price has its own update key; every other field, remarks included, is sent as
        // "updToursRmks".
        val updateKey = when (attribute) {
            EditableField.Price -> "updPrice"
            else -> "updToursRmks"
        }

        val value = when (attribute) {
            EditableField.Price -> {
                DimensionUtils.digitsOnly(inputText)
            }
            EditableField.AppointmentNumber -> {
                // validateInput has already required exactly ten digits, so the substrings are
                // safe: "5551234567" becomes "555-123-4567".
                DimensionUtils.digitsOnly(inputText)!!.let {
                    String.format(
                        "%s-%s-%s",
                        it.substring(0, 3),
                        it.substring(3, 6),
                        it.substring(6, 10)
                    )
                }
            }
            else -> inputText
        }

        // A single-entry map sends only the edited field, keyed by attribute.key.
        viewModel.updateListing(mlsNumber, updateKey, mapOf(attribute.key to value))
    }
    //endregion

    //region Input Validators
    private fun validateInput(): Boolean {
        @StringRes val message: Int? = when (attribute) {
            EditableField.Price -> {
                // toIntOrNull yields null past Int range, so "3000000000" is rejected like a
                // non-number. Zero is also rejected by the check that follows.
                val price = DimensionUtils.digitsOnly(inputText).let {
                    if (StringChecks.isNumeric(it)) it!!.toIntOrNull() else null
                }
                if (price != null && price >= 1) null else R.string.listing_price_message
            }
            EditableField.AppointmentNumber -> {
                if (DimensionUtils.digitsOnly(inputText).length != 10) {
                    R.string.listing_appointment_phone_message
                } else null
            }
            else -> null
        }

        // A non-null message means the input failed. It is shown in a dialog that only has a close
        // button, and the save stops.
        return if (message != null) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.required_field)
                .setMessage(message)
                .setNegativeButton(R.string.close, null)
                .show()
            false
        } else true
    }
    //endregion

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Dialogs.confirmDiscard(requireActivity()) {
                // Disabling the callback before dispatching again lets the back press reach the
                // next handler instead of reopening this dialog.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"
        private const val KEY_STATE_VALUE = "STATE_VALUE"

        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField
        ) = EditTextFragment().apply {
            // The field type goes in as Serializable and the listing data as Parcelable, matching
            // how onCreate reads them back.
            arguments = bundleOf(
                ARG_MLS_NUM to mlsNumber,
                ARG_LISTING_MLS_DATA to listingMlsData,
                ARG_LISTING_ATTRIBUTE to attribute,
            )
        }
    }
}
