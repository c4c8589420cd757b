/*
 * Lets the user pick and submit a withdrawn or terminated date for an MLS listing, with the
 * variant chosen by a Type argument. The companion's create packs the listing number, listing
 * data, attribute and type into arguments, and onCreate reads them back before any view work.
 * Picking a date updates stateDate and its label, and Save validates, asks for confirmation, then
 * sends a status name and one ISO date field through EditViewModel. The view model's saving and
 * state LiveData then drive the loader, the success toast and back-stack pop, or an error dialog.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentStatusWithdrawnTerminatedBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import org.threeten.bp.LocalDate
import timber.log.Timber

class EditStatusWithdrawnTerminatedFragment :
    HiltEditStatusWithdrawnTerminatedFragment(R.layout.mls_edit_fragment_status_withdrawn_terminated), ActionModeListener, TitledItem {
    private val binding by fragmentViewBinding(MlsEditFragmentStatusWithdrawnTerminatedBinding::bind)

    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    private lateinit var type: Type

    override val title: Int
        get() = when (type) {
            Type.WITHDRAWN -> R.string.mls_edit_withdrawn_title
            Type.TERMINATED -> R.string.mls_edit_terminated_title
        }

    private val viewModel: EditViewModel by viewModels()

    /**
     * Null means no date is chosen yet; validateDate rejects that case before any submit.
     */
    private var stateDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These arguments are expected to come from create; a missing string or parcelable makes
        // the !! throw, and a missing serializable makes the cast fail.
        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        listingMlsData = requireArguments().getParcelable(ARG_LISTING_MLS_DATA)!!
        attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField
        type = requireArguments().getSerializable(ARG_TYPE) as Type

        Timber.d("#%s, %s -> %s", mlsNumber, type, attribute)

        // The starting date comes from the listing itself: withdrawnDate for WITHDRAWN,
        // cancelledDate for TERMINATED.
        stateDate = when (type) {
            Type.WITHDRAWN -> listingMlsData.withdrawnDate
            Type.TERMINATED -> listingMlsData.cancelledDate
        }

        // A saved date overrides the listing's date only when the key exists; since
        // onSaveInstanceState writes it only when non-null, a null date at save time falls back to
        // the listing's date on restore.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_STATE_DATE)) {
            stateDate = savedInstanceState.getSerializable(ARG_STATE_DATE) as LocalDate?
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateDate?.let { outState.putSerializable(ARG_STATE_DATE, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                applyWindowInsets(v, insets)
            }
        }

        with(binding) {
            firstText.setText(
                when (type) {
                    Type.WITHDRAWN -> R.string.mls_edit_withdrawn_description
                    Type.TERMINATED -> R.string.mls_edit_terminated_description
                }
            )

            thirdText.setOnClickListener(::onPickDateClick)
            showDate()

            saveButton.setOnClickListener(::onSaveClick)
        }

        // Shows the loader while the view model reports saving and dismisses it otherwise.
        viewModel.getSaving().observe(viewLifecycleOwner) { saving ->
            if (saving) showLoader(getString(R.string.mls_edit_saving)) else dismissLoader()
        }

        // Idle is ignored; Success and ShowError are each acted on once here and followed by
        // resetState.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            if (state == UpdateState.Idle) {
                return@observe
            }

            if (state is UpdateState.Success) {
                Toast.makeText(requireContext(), R.string.mls_edit_saved, Toast.LENGTH_LONG).show()
                // The result and the pop both go through the parent fragment's manager, so the
                // whole edit flow up to and including the named back-stack entry closes, not just
                // this screen.
                requireParentFragment().parentFragmentManager.setFragmentResult(
                    "MLS_EDIT_REQUEST_KEY", bundleOf(
                        "MLS_EDIT_PARAM_IS_SOLD" to true
                    )
                )
                requireParentFragment().parentFragmentManager.popBackStack(
                    "MLS_EDIT_BACK_STACK_NAME",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else if (state is UpdateState.ShowError) {
                MlsEditDialogs.showError(state.error, requireActivity())
            }

            viewModel.resetState()
        }
    }

    /**
     * Pads the save button by the larger of the keyboard and navigation bar heights so it stays
     * visible above both. The insets are returned unconsumed, so other views still receive them.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val imeInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.ime())
        val navigationBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.navigationBars())

        with(binding) {
            with(saveButton) {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = maxOf(imeInset.bottom, navigationBarInsets.bottom)
                layoutParams = lp
            }
        }

        return windowInsets
    }

    private fun onPickDateClick(anchor: View) {
        val today = MlsEditDialogs.today()
        // The value passed to the picker is the earlier of five days ago and the close date, where
        // a missing close date counts as today. For example, with today the 10th and close date
        // the 3rd, the 5th is compared with the 3rd and the 3rd is used.
        val anchorToday = today.minusDays(5)
        val closeDate = listingMlsData.closeDate ?: MlsEditDialogs.today()
        val anchor = if (anchorToday <= closeDate) anchorToday else closeDate

        MlsEditDialogs.showDatePicker(this, stateDate, anchor, MlsEditDialogs.today()) { date ->
            stateDate = date
            showDate()
        }
    }

    private fun onSaveClick(anchor: View) {
        save()
    }

    private fun save() {
        if (!validateDate()) {
            return
        }

        // The confirmation dialog appears only after the date passes validation, and submitStatus
        // runs only from its callback.
        MlsEditDialogs.showAlertDialog(requireActivity()) {
            submitStatus()
        }
    }

    private fun showDate() {
        binding.thirdText.text = MlsEditDialogs.formatLongDate(stateDate)
    }

    // The date must be set, not before the close date, at most five days in the past and not in the future.
    private fun validateDate(): Boolean {
        @StringRes
        val errorMessage: Int? = if (stateDate == null) {
            when (type) {
                Type.WITHDRAWN -> R.string.mls_edit_withdrawn_date_required
                Type.TERMINATED -> R.string.mls_edit_terminated_date_required
            }
        } else {
            // stateDate is a mutable property, so Kotlin cannot smart-cast it after the null
            // check; the !! below restates that it is non-null here.
            val closeDate = listingMlsData.closeDate

            // The first failing check wins. With today the 10th, close date the 8th and a chosen
            // 4th, the date is both before the close date and more than five days back, and only
            // the before-close message is shown.
            if (closeDate != null && stateDate!! < closeDate) {
                when (type) {
                    Type.WITHDRAWN -> R.string.mls_edit_withdrawn_date_before_close
                    Type.TERMINATED -> R.string.mls_edit_terminated_date_before_close
                }
            } else if (stateDate!! < MlsEditDialogs.today().minusDays(5)) {
                when (type) {
                    Type.WITHDRAWN -> R.string.mls_edit_withdrawn_date_too_early
                    Type.TERMINATED -> R.string.mls_edit_terminated_date_too_early
                }
            } else if (stateDate!! > MlsEditDialogs.today()) {
                when (type) {
                    Type.WITHDRAWN -> R.string.mls_edit_withdrawn_date_in_future
                    Type.TERMINATED -> R.string.mls_edit_terminated_date_in_future
                }
            } else null
        }

        if (errorMessage != null) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.mls_edit_error_title)
                .setMessage(errorMessage)
                .setNegativeButton(R.string.mls_edit_error_close, null)
                .show()

            return false
        }

        return true
    }

    private fun submitStatus() {
        // Each type maps to its own status name and its own date field key, with the date sent in
        // ISO form; the !! relies on validateDate having rejected a null date.
        val (status, fields) = when (type) {
            Type.WITHDRAWN -> "updWithdrawn" to mapOf(
                "WithdrawnDate" to MlsEditDialogs.formatIsoDate(
                    stateDate!!
                )
            )

            Type.TERMINATED -> "updTerminated" to mapOf(
                "CancelledDate" to MlsEditDialogs.formatIsoDate(
                    stateDate!!
                )
            )
        }

        viewModel.submitEdit(mlsNumber, status, fields)
    }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MlsEditDialogs.showConfirmDialog(requireActivity()) {
                    // Disabling the callback before re-dispatching lets the back press reach the
                    // next handler; while enabled, the dispatch would come back here and show the
                    // dialog again.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    enum class Type {
        WITHDRAWN,
        TERMINATED,
    }

    companion object {
        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"
        private const val ARG_TYPE = "TYPE"
        private const val ARG_STATE_DATE = "STATE_DATE"

        /**
         * Builds the fragment with the four arguments that onCreate requires; the date is not
         * passed here and is read from listingMlsData instead.
         */
        fun create(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField,
            type: Type,
        ) = EditStatusWithdrawnTerminatedFragment().apply {
            arguments = bundleOf(
                ARG_MLS_NUM to mlsNumber,
                ARG_LISTING_MLS_DATA to listingMlsData,
                ARG_LISTING_ATTRIBUTE to attribute,
                ARG_TYPE to type,
            )
        }
    }
}
