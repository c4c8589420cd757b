/*
 * Edits a listing into one of three pending-style statuses: it fills a form from the listing data
 * in its arguments, lets the user pick dates and options, checks the input, and sends a field map
 * through EditViewModel. Form values live in fragment fields that outlast the view. onCreate fills
 * them from the arguments and then from saved state, onViewCreated copies them into the widgets,
 * and a view-lifecycle observer copies the typed text back when the view is destroyed. Save runs
 * validate, then a confirm dialog, then submitStatus. The view model's saving and state LiveData
 * drive a loader, error dialogs and, on success, closing the edit screens. Type decides which
 * widgets show, which checks apply and which action string is sent.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentStatusPendingBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.LocalDate
import timber.log.Timber

@AndroidEntryPoint
class EditStatusPendingFragment :
    HiltEditStatusPendingFragment(R.layout.mls_edit_fragment_status_pending),
    ActionModeListener,
    TitledItem {

    private val binding by fragmentViewBinding(MlsEditFragmentStatusPendingBinding::bind)
    private val viewModel by viewModels<EditViewModel>()
    /**
     * The cast throws if this fragment is not hosted as a child of MlsEditFragment.
     */
    private val parentMlsEditFragment
        get() = requireParentFragment() as MlsEditFragment

    /**
     * Spinner positions follow enum entry order. validate treats position 0 of each spinner as
     * unanswered, and position 1 of the non-MLS spinner as the answer that needs a TREC number, so
     * the entries must keep that order.
     */
    private val sellingAgentRepresentBuyerOptions = ResponseOption.entries
    private val contingentOptions = YesNoBlankChoice.entries
    private val buyerRepresentedNonMlsOptions = YesNoChoice.entries

    /**
     * Every lateinit field here is set in onCreate before any view or listener reads it.
     */
    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField
    private lateinit var type: Type
    /**
     * A null date means none has been picked yet, and validate rejects a missing pending or
     * estimated close date.
     */
    private var pendingDate: LocalDate? = null
    private var estCloseDate: LocalDate? = null
    private var optionEndDate: LocalDate? = null

    /**
     * These are working copies of the form values. The text-backed ones are refreshed from the
     * widgets when the view is destroyed, so a recreated view shows what the user had typed.
     */
    private lateinit var sellingAgentRepresentBuyerValue: ResponseOption
    private lateinit var contingentValue: YesNoBlankChoice
    private lateinit var sellingAgentValue: String
    private lateinit var buyerRepresentedNonMlsValue: YesNoChoice
    private lateinit var trecValue: String
    private lateinit var buyerEmailValue: String
    private lateinit var sellerEmailValue: String

    /**
     * The check reads the widget, not sellingAgentValue, so it only works while the view exists.
     * The match ignores case.
     */
    private val isNonMlsSelected
        get() = binding.sellingAgentText.text.toString().equals(NON_MLS_VALUE, true)

    /**
     * On confirmation the callback disables itself before re-dispatching the back press. Without
     * that, onBackPressed would reach this handler again and show the dialog again instead of
     * leaving.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            MlsEditDialogs.showConfirmDialog(requireActivity()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Reads type, so it is valid only after onCreate has run.
     */
    override val title: Int get() = when (type) {
        Type.PENDING -> R.string.title_status_edit_pending
        Type.OPTION_PENDING -> R.string.title_status_edit_option_pending
        Type.PENDING_SHOW -> R.string.title_status_edit_pending_show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! and casts throw if the arguments were not built by newInstance, which sets all
        // four keys.
        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        @Suppress("DEPRECATION")
        listingMlsData =
            requireArguments().getParcelable(ARG_LISTING_MLS_DATA)!!
        @Suppress("DEPRECATION")
        attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField
        @Suppress("DEPRECATION")
        type = requireArguments().getSerializable(ARG_TYPE) as Type

        Timber.d("#%s, %s -> %s", mlsNumber, type, attribute)

        // The listing values are loaded first, and any key present in saved state then overrides
        // them.
        pendingDate = listingMlsData.pendingDate
        estCloseDate = listingMlsData.estClosedDate
        optionEndDate = listingMlsData.optionEndDate
        sellingAgentRepresentBuyerValue = listingMlsData.sellingAgentRepresentBuyerOption
        contingentValue = listingMlsData.buyerContingent
        sellingAgentValue = listingMlsData.sellingAgent
        buyerRepresentedNonMlsValue = listingMlsData.buyerRepresentedNonMlsOption
        trecValue = listingMlsData.trecLicenseNumber
        buyerEmailValue = listingMlsData.buyerEmail
        sellerEmailValue = listingMlsData.sellerEmail

        // Dates are saved only when non-null, so a missing key leaves the listing's own date in
        // place.
        if (savedInstanceState?.containsKey(STATE_PENDING_DATE_KEY) == true) {
            @Suppress("DEPRECATION")
            pendingDate =
                savedInstanceState.getSerializable(STATE_PENDING_DATE_KEY) as LocalDate?
        }
        if (savedInstanceState?.containsKey(STATE_EST_CLOSE_DATE_KEY) == true) {
            @Suppress("DEPRECATION")
            estCloseDate =
                savedInstanceState.getSerializable(STATE_EST_CLOSE_DATE_KEY) as LocalDate?
        }
        if (savedInstanceState?.containsKey(STATE_OPTION_END_DATE_KEY) == true) {
            @Suppress("DEPRECATION")
            optionEndDate =
                savedInstanceState.getSerializable(STATE_OPTION_END_DATE_KEY) as LocalDate?
        }
        if (savedInstanceState?.containsKey(STATE_SELLING_AGENT_REPRESENT_BUYER_KEY) == true) {
            @Suppress("DEPRECATION")
            sellingAgentRepresentBuyerValue =
                savedInstanceState.getSerializable(STATE_SELLING_AGENT_REPRESENT_BUYER_KEY) as ResponseOption
        }
        if (savedInstanceState?.containsKey(STATE_CONTINGENT_KEY) == true) {
            @Suppress("DEPRECATION")
            contingentValue =
                savedInstanceState.getSerializable(STATE_CONTINGENT_KEY) as YesNoBlankChoice
        }
        // The string fields are always written in onSaveInstanceState, so the !! holds whenever
        // the key is present.
        if (savedInstanceState?.containsKey(STATE_SELLING_AGENT_KEY) == true) {
            sellingAgentValue = savedInstanceState.getString(STATE_SELLING_AGENT_KEY)!!
        }
        if (savedInstanceState?.containsKey(STATE_BUYER_REPRESENTED_NON_MLS_KEY) == true) {
            @Suppress("DEPRECATION")
            buyerRepresentedNonMlsValue =
                savedInstanceState.getSerializable(STATE_BUYER_REPRESENTED_NON_MLS_KEY) as YesNoChoice
        }
        if (savedInstanceState?.containsKey(STATE_TREC_KEY) == true) {
            trecValue = savedInstanceState.getString(STATE_TREC_KEY)!!
        }
        if (savedInstanceState?.containsKey(STATE_BUYER_EMAIL_KEY) == true) {
            buyerEmailValue = savedInstanceState.getString(STATE_BUYER_EMAIL_KEY)!!
        }
        if (savedInstanceState?.containsKey(STATE_SELLER_EMAIL_KEY) == true) {
            sellerEmailValue = savedInstanceState.getString(STATE_SELLER_EMAIL_KEY)!!
        }

        // Passing this as the owner ties the callback to the fragment's lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)

        // The listener receives the agent picked in AgentSearchFragment. Only a result for the
        // selling agent, not the co-selling agent, replaces the value, but any result with an
        // agent string refreshes the non-MLS group and scrolls back to the agent field.
        setFragmentResultListener("MLS_EDIT_AGENT_SEARCH_REQUEST_KEY") { _, bundle ->
            bundle.getString("MLS_EDIT_AGENT_SEARCH_PARAM_AGENT_KEY")
                ?.let {
                    if (!bundle.getBoolean(
                            "MLS_EDIT_AGENT_SEARCH_PARAM_IS_CO_SELLING_AGENT",
                        )
                    ) {
                        sellingAgentValue = it
                        binding.sellingAgentText.text = sellingAgentValue
                    }

                    ViewUtils.setVisible(binding.nonMlsGroup, isNonMlsSelected)

                    binding.scrollView.scrollTo(0, binding.sellingAgentLabel.top)
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        pendingDate?.also { outState.putSerializable(STATE_PENDING_DATE_KEY, it) }
        estCloseDate?.also { outState.putSerializable(STATE_EST_CLOSE_DATE_KEY, it) }
        optionEndDate?.also { outState.putSerializable(STATE_OPTION_END_DATE_KEY, it) }
        outState.putSerializable(STATE_SELLING_AGENT_REPRESENT_BUYER_KEY, sellingAgentRepresentBuyerValue)
        outState.putSerializable(STATE_CONTINGENT_KEY, contingentValue)
        outState.putString(STATE_SELLING_AGENT_KEY, sellingAgentValue)
        outState.putSerializable(STATE_BUYER_REPRESENTED_NON_MLS_KEY, buyerRepresentedNonMlsValue)
        outState.putString(STATE_TREC_KEY, trecValue)
        outState.putString(STATE_BUYER_EMAIL_KEY, buyerEmailValue)
        outState.putString(STATE_SELLER_EMAIL_KEY, sellerEmailValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, insets ->
            handleWindowInsets(v, insets)
        }

        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // onViewCreated rewrites these widgets from the fields, so without this copy,
                    // text typed before the view was torn down would be lost when it is rebuilt.
                    sellingAgentValue = binding.sellingAgentText.text.toString()
                    trecValue = binding.trecInput.text.toString()
                    buyerEmailValue = binding.buyerEmailInput.text.toString()
                    sellerEmailValue = binding.sellerEmailInput.text.toString()
                }
            },
        )

        // Each date field opens a picker whose callback stores the date and redraws the labels.
        binding.pendingDateText.setOnClickListener(::onPendingDateClick)
        binding.estCloseDateText.setOnClickListener(::onEstCloseDateClick)
        binding.optionEndDateText.setOnClickListener(::onOptionEndDateClick)

        updateDateLabels()

        // The option end date only applies to OPTION_PENDING, and the contingent choice applies to
        // every type except PENDING. validate and submitStatus follow the same split.
        if (type != Type.OPTION_PENDING) {
            ViewUtils.setVisible(binding.optionEndDateLabel, false)
            ViewUtils.setVisible(binding.optionEndDateText, false)
        }
        if (type == Type.PENDING) {
            ViewUtils.setVisible(binding.contingentLabel, false)
            ViewUtils.setVisible(binding.contingentSpinner, false)
        }

        binding.sellingAgentRepresentBuyerSpinner.apply {
            // SpinnerOption.toString returns the label, so the adapter displays labels while
            // submitStatus reads each option's value.
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                sellingAgentRepresentBuyerOptions.map {
                    SpinnerOption(getString(it.labelResId), it.value)
                },
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // The initial selection comes from the enum index of the current value, because the
            // adapter list is built in enum order.
            setSelection(sellingAgentRepresentBuyerOptions.indexOf(sellingAgentRepresentBuyerValue))
        }

        binding.contingentSpinner.apply {
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                contingentOptions.map {
                    SpinnerOption(getString(it.labelResId), it.value)
                },
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            setSelection(contingentOptions.indexOf(contingentValue))
        }

        binding.sellingAgentText.setOnClickListener(::onSellingAgentClick)
        binding.sellingAgentText.text = sellingAgentValue
        // The non-MLS group is shown only when the agent text matches NON_MLS_VALUE.
        ViewUtils.setVisible(binding.nonMlsGroup, isNonMlsSelected)

        binding.buyerRepresentedNonMlsSpinner.apply {
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                buyerRepresentedNonMlsOptions.map {
                    SpinnerOption(getString(it.labelResId), it.value)
                },
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            setSelection(buyerRepresentedNonMlsOptions.indexOf(buyerRepresentedNonMlsValue))
        }
        binding.trecInput.setText(trecValue)
        binding.buyerEmailInput.setText(buyerEmailValue)
        binding.sellerEmailInput.setText(sellerEmailValue)

        binding.saveButton.setOnClickListener(::onSaveClick)

        with(viewModel) {
            // The loader follows the saving flag, shown while true and dismissed otherwise.
            getSaving().observe(viewLifecycleOwner) { isSaving ->
                if (isSaving) {
                    showLoader(message = getString(R.string.dialog_loader_edit_listing_message))
                } else {
                    dismissLoader()
                }
            }
            // Idle is skipped. Every other state is handled once and then reset, so LiveData does
            // not replay it to the observer of a rebuilt view.
            getState().observe(viewLifecycleOwner) { state ->
                if (state == UpdateState.Idle) {
                    return@observe
                }

                if (state is UpdateState.ShowError) {
                    MlsEditDialogs.showError(state.error, requireActivity())
                } else if (state is UpdateState.Success) {
                    Toast.makeText(
                        requireContext(),
                        R.string.toast_listing_edit_submitted,
                        Toast.LENGTH_LONG,
                    ).show()

                    // The result and the pop go to the manager that holds the parent
                    // MlsEditFragment. The inclusive pop removes the named entry along with
                    // everything above it.
                    with(requireParentFragment().parentFragmentManager) {
                        setFragmentResult("MLS_EDIT_REQUEST_KEY", bundleOf())
                        popBackStack(
                            "MLS_EDIT_BACK_STACK_NAME",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE,
                        )
                    }
                }

                viewModel.resetState()
            }
        }
    }

    private fun onSellingAgentClick(view: View) {
        // Asks the parent to show the agent search as a selling-agent search. Its pick comes back
        // through the result listener registered in onCreate.
        parentMlsEditFragment.replaceChildFragment(
            AgentSearchFragment.createInstance(
                isCoSellingAgent = false,
            ),
        )
    }

    private fun onSaveClick(view: View) {
        confirmAndSubmit()
    }

    /**
     * Lifts the save button above the keyboard and navigation bar. For example, a 800 px keyboard
     * and a 48 px bar give an 800 px bottom margin. The insets are returned unconsumed.
     */
    private fun handleWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.ime())
        val navInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.navigationBars())
        with(binding.saveButton) {
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = maxOf(imeInsets.bottom, navInsets.bottom)
            setLayoutParams(layoutParams)
        }
        return insets
    }

    private fun onPendingDateClick(view: View) {
        // The earliest allowed date is 30 days before today, raised to the listing date if that is
        // later. For a listing dated 10 days ago the minimum is 10 days ago, and for one dated 90
        // days ago it is 30 days ago. With no listing date, the minimum is today, so only today
        // can be picked.
        MlsEditDialogs.showDatePicker(
            fragment = this,
            date = pendingDate,
            minDate = MlsEditDialogs.today().minusDays(30)
                .coerceAtLeast(listingMlsData.listingDate ?: MlsEditDialogs.today()) as LocalDate,
            maxDate = MlsEditDialogs.today(),
        ) { date ->
            pendingDate = date
            updateDateLabels()
        }
    }

    private fun onEstCloseDateClick(view: View) {
        // The estimated close date may be any day from today onward.
        MlsEditDialogs.showDatePicker(
            fragment = this,
            date = estCloseDate,
            minDate = MlsEditDialogs.today(),
            maxDate = null,
        ) { date ->
            estCloseDate = date
            updateDateLabels()
        }
    }

    private fun onOptionEndDateClick(view: View) {
        // The option end date cannot be earlier than the pending date, or the listing date if no
        // pending date is set yet. If both are null, a null minimum is passed.
        MlsEditDialogs.showDatePicker(
            fragment = this,
            date = optionEndDate,
            minDate = pendingDate ?: listingMlsData.listingDate,
            maxDate = null,
        ) { date ->
            optionEndDate = date
            updateDateLabels()
        }
    }

    /**
     * Input is checked before the confirm dialog, and submitStatus runs only after the user
     * confirms.
     */
    private fun confirmAndSubmit() {
        if (!validate()) {
            return
        }

        MlsEditDialogs.showAlertDialog(requireActivity()) {
            submitStatus()
        }
    }

    /**
     * All three labels are refreshed, including the option end date when it is hidden.
     */
    private fun updateDateLabels() {
        with(binding) {
            pendingDateText.text = MlsEditDialogs.formatLongDate(pendingDate)
            estCloseDateText.text = MlsEditDialogs.formatLongDate(estCloseDate)
            optionEndDateText.text = MlsEditDialogs.formatLongDate(optionEndDate)
        }
    }

    private fun validate(): Boolean {
        // The 30-day age limit below is skipped when the listing's current status is already one
        // of these three.
        val isPendingContinueToShow = listOf(
            ListingStatus2.Pending,
            ListingStatus2.OptionPending,
            ListingStatus2.PendingContinueToShow,
        ).contains(listingMlsData.status)

        // The when returns the message for the first failed rule, or null if all pass. A non-null
        // message shows the dialog and makes validate return false. The order matters: each !! is
        // only reached after an earlier branch has already ruled out null for that date.
        Unit.let {
            when {
                pendingDate == null -> R.string.alert_dialog_message_invalid_status_date
                listingMlsData.listingDate != null && pendingDate!! < listingMlsData.listingDate -> R.string.alert_dialog_message_invalid_pending_date
                // For example, a pending date 40 days old fails here for a listing in another
                // status, but passes for one already pending.
                !isPendingContinueToShow && pendingDate!! < MlsEditDialogs.today().minusDays(30) -> R.string.alert_dialog_message_invalid_pending_date_old
                pendingDate!! > MlsEditDialogs.today() -> R.string.alert_dialog_message_invalid_pending_date_future
                estCloseDate == null -> R.string.alert_dialog_message_invalid_est_close_date
                estCloseDate!! < pendingDate!! -> R.string.alert_dialog_message_invalid_est_close_date_pending
                estCloseDate!! < MlsEditDialogs.today() -> R.string.alert_dialog_message_invalid_est_close_date_past
                // The option end date checks apply only to OPTION_PENDING. The end date must fall
                // between the pending date and the estimated close date.
                type == Type.OPTION_PENDING && optionEndDate == null -> R.string.alert_dialog_message_invalid_option_end_date
                type == Type.OPTION_PENDING && optionEndDate!! < pendingDate!! -> R.string.alert_dialog_message_invalid_option_end_date_status
                type == Type.OPTION_PENDING && optionEndDate!! > estCloseDate!! -> R.string.alert_dialog_message_invalid_option_end_date_est_close
                // Position 0 counts as no answer. The contingent spinner is checked only for types
                // where it is visible.
                binding.sellingAgentRepresentBuyerSpinner.selectedItemPosition == 0 -> R.string.alert_dialog_message_invalid_selling_agent_represents_buyer
                type != Type.PENDING && binding.contingentSpinner.selectedItemPosition == 0 -> R.string.alert_dialog_message_invalid_buyer_contingent
                binding.sellingAgentText.text.toString().isBlank() -> R.string.alert_dialog_message_invalid_listing_agent
                // These checks apply only when the non-MLS agent is chosen. Picking position 1 of
                // that spinner makes the TREC number required.
                isNonMlsSelected && binding.buyerRepresentedNonMlsSpinner.selectedItemPosition == 0 -> R.string.alert_dialog_message_invalid_buyer_represented_outside_mls
                isNonMlsSelected && binding.buyerRepresentedNonMlsSpinner.selectedItemPosition == 1 && binding.trecInput.text.toString().isBlank() -> R.string.alert_dialog_message_invalid_buyer_trec_number
                else -> null
            }
        }?.let {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_title_invalid_input)
                .setMessage(it)
                .setNegativeButton(R.string.dialog_btn_ok, null)
                .show()
            return false
        }

        return true
    }

    private fun submitStatus() {
        // The !! here relies on validate having ensured both dates are set. The values are read
        // from the widgets rather than from the working fields.
        val payload = mutableMapOf<String, String?>(
            "PendingDate" to MlsEditDialogs.formatIsoDate(pendingDate!!),
            "EstClosedDate" to MlsEditDialogs.formatIsoDate(estCloseDate!!),
            "DidSellAgentRepBuyer" to
                (binding.sellingAgentRepresentBuyerSpinner.selectedItem as SpinnerOption).value,
            "BuyerContingent" to
                (binding.contingentSpinner.selectedItem as SpinnerOption).value,
            "SellingAgentMLSID" to binding.sellingAgentText.text.toString().trim(),
            "BuyersEmail" to binding.buyerEmailInput.text.toString(),
            "SellersEmail" to binding.sellerEmailInput.text.toString(),
        )
        // Fields that do not apply are sent as empty strings, not left out. mapNotNull below only
        // drops null values, so these keys are always present.
        payload.putAll(
            mapOf(
                "BuyerRep_YN" to if (isNonMlsSelected) {
                    (binding.buyerRepresentedNonMlsSpinner.selectedItem as SpinnerOption).value
                } else {
                    ""
                },
                "TRECLicenseNumber" to if (isNonMlsSelected && binding.buyerRepresentedNonMlsSpinner.selectedItemPosition == 1) {
                    binding.trecInput.text.toString()
                } else {
                    ""
                },
            ),
        )

        // The type picks the action string and adjusts the payload: PENDING drops BuyerContingent,
        // and OPTION_PENDING adds RemovalOptDate, which validate has already checked.
        val updateContext = when (type) {
            Type.PENDING -> {
                payload.remove("BuyerContingent")
                "updPEND"
            }
            Type.OPTION_PENDING -> {
                payload.putAll(mapOf("RemovalOptDate" to MlsEditDialogs.formatIsoDate(optionEndDate!!)))
                "updOptionPending"
            }
            Type.PENDING_SHOW -> "updPSHO"
        }

        viewModel.submitEdit(
            mlsNum = mlsNumber,
            action = updateContext,
            fields = payload.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
        )
    }

    /**
     * The argument and saved-state keys only need to be unique within this fragment's bundles.
     */
    companion object Factory {
        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"
        private const val ARG_TYPE = "TYPE"

        private const val STATE_PENDING_DATE_KEY =
            "STATE_PENDING_DATE"
        private const val STATE_EST_CLOSE_DATE_KEY =
            "STATE_EST_CLOSE_DATE"
        private const val STATE_OPTION_END_DATE_KEY =
            "STATE_OPTION_END_DATE"
        private const val STATE_SELLING_AGENT_REPRESENT_BUYER_KEY =
            "STATE_SELLING_AGENT_REPRESENT_BUYER"
        private const val STATE_CONTINGENT_KEY =
            "STATE_CONTINGENT"
        private const val STATE_SELLING_AGENT_KEY =
            "STATE_SELLING_AGENT"
        private const val STATE_BUYER_REPRESENTED_NON_MLS_KEY =
            "STATE_BUYER_REPRESENTED_NON_MLS"
        private const val STATE_TREC_KEY =
            "STATE_TREC"
        private const val STATE_BUYER_EMAIL_KEY =
            "STATE_BUYER_EMAIL"
        private const val STATE_SELLER_EMAIL_KEY =
            "STATE_SELLER_EMAIL"

        /**
         * Matched ignoring case, so "NonMLS" also counts.
         */
        private const val NON_MLS_VALUE = "nonmls"

        /**
         * bundleOf stores the listing data and the enums under their keys, and onCreate reads them
         * back with getParcelable and getSerializable. The value types must therefore stay
         * Parcelable and Serializable.
         */
        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField,
            type: Type,
        ) = EditStatusPendingFragment().apply {
            arguments = bundleOf(
                ARG_MLS_NUM to mlsNumber,
                ARG_LISTING_MLS_DATA to listingMlsData,
                ARG_LISTING_ATTRIBUTE to attribute,
                ARG_TYPE to type,
            )
        }
    }

    /**
     * Chooses the title, the visible fields, the validation rules and the action string sent on
     * save.
     */
    enum class Type {
        PENDING,
        OPTION_PENDING,
        PENDING_SHOW
    }

    /**
     * The label is what the spinner displays, through toString. A null value is left out of the
     * submitted fields.
     */
    private data class SpinnerOption(
        val label: String,
        val value: String?,
    ) {
        override fun toString(): String = label
    }
}
