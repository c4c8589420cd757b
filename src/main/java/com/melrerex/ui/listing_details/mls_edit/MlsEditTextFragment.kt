/*
 * Edits one MLS listing field (price, public or private remarks, or appointment number) in a
 * single text box and submits it through EditViewModel. newInstance packs the MLS number, listing
 * data and field into arguments, and onCreate reads them back and seeds savedValue from the
 * listing or from saved state. onViewCreated shapes the input for the chosen field and shows
 * savedValue. A save click runs validation, then a confirm dialog, then saveValue, which
 * normalizes the text and calls submitEdit. The saving and state LiveData drive the loader and
 * error dialogs; on success they post a fragment result and pop the back stack.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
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
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentTextBinding
import com.melrerex.nullIfEmpty
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class MlsEditTextFragment : HiltMlsEditTextFragment(R.layout.mls_edit_fragment_text), ActionModeListener {
    private val viewModel: EditViewModel by viewModels()
    private val binding by fragmentViewBinding(MlsEditFragmentTextBinding::bind)
    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    /**
     * Text shown in the box. It is filled from the listing in onCreate, overridden by saved state,
     * and refreshed from the view when the view is destroyed, so a recreated view shows what was
     * typed.
     */
    private var savedValue: String? = null

    /**
     * Trimmed text; validation and saving both read this, so surrounding whitespace never reaches
     * the request.
     */
    private val inputText get() = binding.valueText.text.toString().trim()

    /**
     * Enabled from the start, so every back press asks first. On confirm it disables itself before
     * re-dispatching; otherwise the dispatcher would hand the press back to this callback and
     * reopen the dialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            MlsEditDialogs.showDiscardChangesDialog(requireActivity()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object Factory {
        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"
        private const val STATE_VALUE_KEY = "STATE_VALUE"

        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField
        ): MlsEditTextFragment =
            MlsEditTextFragment().apply {
                arguments = bundleOf(
                    ARG_MLS_NUM to mlsNumber,
                    ARG_LISTING_MLS_DATA to listingMlsData,
                    ARG_LISTING_ATTRIBUTE to attribute,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! and the cast make a fragment built without newInstance fail here.
        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        listingMlsData = requireArguments().getParcelable(ARG_LISTING_MLS_DATA)!!
        attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField
        // Any other field starts with no value.
        savedValue = when (attribute) {
            EditableField.Price -> listingMlsData.listPrice.toString()
            EditableField.PublicRemarks -> listingMlsData.publicRemarks
            EditableField.PrivateRemarks -> listingMlsData.privateRemarks
            EditableField.AppointmentNumber -> listingMlsData.appointmentNumber.toString()
            else -> null
        }
        // Saved state wins over listing data. The key exists only when savedValue was non-null at
        // save time, hence the containsKey check.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_VALUE_KEY)) {
                savedValue = savedInstanceState.getString(STATE_VALUE_KEY)
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        Timber.d("#%s -> %s", mlsNumber, attribute)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        savedValue?.let { outState.putString(STATE_VALUE_KEY, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            applyInsets(v, windowInsets)
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Copies the untrimmed text while the binding is still reachable, so setText below
                // restores it when the view is rebuilt.
                savedValue = binding.valueText.text.toString().nullIfEmpty()
            }
        })
        when (attribute) {
            EditableField.Price -> {
                configureSingleLine()
                // The text may carry watcher formatting; validation and saving pass it through
                // AppHelpers.digitsOnly rather than reading it raw.
                binding.valueText.inputType = InputType.TYPE_CLASS_NUMBER
                binding.valueText.addTextChangedListener(CurrencyTextWatcher(binding.valueText))
            }
            EditableField.PublicRemarks -> {
                // Both remarks fields get the same setup: text anchored at the top of a box at
                // least six lines tall.
                binding.valueText.gravity = Gravity.NO_GRAVITY
                binding.valueText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.valueText.minLines = 6
            }
            EditableField.PrivateRemarks -> {
                binding.valueText.gravity = Gravity.NO_GRAVITY
                binding.valueText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.valueText.minLines = 6
            }
            EditableField.AppointmentNumber -> {
                configureSingleLine()
                binding.valueText.inputType = InputType.TYPE_CLASS_PHONE
                // Appends to the existing filters rather than replacing them. Fourteen characters
                // fit ten digits plus formatting, e.g. "(555) 123-4567".
                binding.valueText.filters = binding.valueText.filters + InputFilter.LengthFilter(14)
                binding.valueText.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
            }
            else -> {}
        }
        binding.titleText.setText(attribute.subtitle)
        // Runs after the input type and watchers are attached, so the initial value is formatted
        // like typed text.
        binding.valueText.setText(savedValue)
        binding.saveButton.setOnClickListener(::onSaveClicked)
        viewModel.getSaving().observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoader(getString(R.string.mls_edit_saving))
            } else {
                dismissLoader()
            }
        }
        // Idle returns early and skips resetState. Success and ShowError are handled, then
        // resetState is called.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                UpdateState.Idle -> return@observe
                is UpdateState.Success -> {
                    Toast.makeText(requireContext(), R.string.mls_edit_saved, Toast.LENGTH_LONG)
                        .show()
                    // Both calls go through the parent fragment's manager, which must hold the
                    // named back-stack entry; the inclusive pop removes that entry as well. The
                    // result bundle is empty, so it works only as a signal.
                    requireParentFragment().parentFragmentManager.setFragmentResult(
                        "MLS_EDIT_REQUEST_KEY",
                        bundleOf()
                    )
                    requireParentFragment().parentFragmentManager.popBackStack(
                        "MLS_EDIT_BACK_STACK_NAME",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                is UpdateState.ShowError -> MlsEditDialogs.showError(state.error, requireActivity())
            }
            viewModel.resetState()
        }
    }

    /**
     * Cloning formLayout keeps every existing constraint and changes only the box's height to
     * WRAP_CONTENT, after setSingleLine.
     */
    private fun configureSingleLine() {
        binding.valueText.setSingleLine()
        ConstraintSet().run {
            clone(binding.formLayout)
            constrainHeight(R.id.valueText, ConstraintSet.WRAP_CONTENT)
            applyTo(binding.formLayout)
        }
    }

    private fun applyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insetsImeCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.ime())
        val insetsSysCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.saveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The larger of the IME and system bar insets is used so the save button stays above
            // both the keyboard and the navigation bar.
            bottomMargin = maxOf(insetsImeCompat.bottom, insetsSysCompat.bottom)
        }
        // Returned unconsumed, so child views still receive the insets.
        return windowInsets
    }

    /**
     * The View parameter is there only so the method reference fits setOnClickListener.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClicked(view: View) = confirmSave()

    /**
     * saveValue is reached only from the confirm callback, so unvalidated input is never
     * submitted.
     */
    private fun confirmSave() {
        if (!validateInput()) return
        MlsEditDialogs.showConfirmDialog(requireActivity()) { saveValue() }
    }

    private fun validateInput(): Boolean {
        val errorMessageRes = when (attribute) {
            // Examples: "$0" gives "0", which is below 1 and rejected. Empty digits fail
            // isNumeric. "3000000000" overflows Int, toIntOrNull returns null, which becomes 0 and
            // is rejected.
            EditableField.Price -> AppHelpers.digitsOnly(inputText).let { digits ->
                if (!StringUtils.isNumeric(digits) || (digits.toIntOrNull() ?: 0) < 1) {
                    R.string.mls_edit_invalid_price
                } else {
                    null
                }
            }

            // Exactly ten digits are required, e.g. "(555) 123-4567" passes. This keeps the
            // substring ranges in saveValue within bounds.
            EditableField.AppointmentNumber -> if (AppHelpers.digitsOnly(inputText).length != 10) {
                R.string.mls_edit_invalid_appointment_number
            } else {
                null
            }

            else -> null
        }

        // On failure the dialog is shown here and false stops confirmSave.
        return if (errorMessageRes != null) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.mls_edit_error_title)
                .setMessage(errorMessageRes)
                .setNegativeButton(R.string.mls_edit_dismiss, null)
                .show()
            false
        } else {
            true
        }
    }

    private fun saveValue() {
        // Only price has its own request name; both remarks fields and the appointment number go
        // as "updToursRmks".
        val requestName = when (attribute) {
            EditableField.Price -> "updPrice"
            else -> "updToursRmks"
        }

        var valueText = inputText
        valueText = when (attribute) {
            EditableField.Price -> AppHelpers.digitsOnly(valueText)
            // Example: "(555) 123-4567" becomes "5551234567" and then "555-123-4567". This depends
            // on validateInput having guaranteed ten digits.
            EditableField.AppointmentNumber -> AppHelpers.digitsOnly(valueText).let { digits ->
                "%s-%s-%s".format(
                    digits.substring(0, 3),
                    digits.substring(3, 6),
                    digits.substring(6, 10)
                )
            }

            else -> valueText
        }
        // The request carries a single entry, keyed by the field's key.
        viewModel.submitEdit(mlsNumber, requestName, mapOf(attribute.key to valueText))
    }
}
