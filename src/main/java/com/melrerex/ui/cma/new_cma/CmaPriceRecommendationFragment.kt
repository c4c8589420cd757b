/*
 * Builds the price recommendation step of a new CMA: summary cards of comparable averages, up to
 * five editable price adjustment rows, and a suggested price range. When the view is created, the
 * rows are rebuilt from the view model's adjustments. After that, the inflated rows are the only
 * place edits live until save or submit reads them back. Editing an amount, flipping a sign or
 * removing a row schedules a delayed recalculation that adds the signed row amounts to the state's
 * balanced price and shows a band of plus or minus 2%. View model state rebinds the cards and
 * range, while result events open the new CMA's details, open a PDF preview or show an error
 * toast.
 */
package com.melrerex.ui.cma.new_cma

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.melrerex.API.models.CmaCriteriaAdjustment
import com.melrerex.API.models.CmaDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaAdjustmentItemBinding
import com.melrerex.androidapp.databinding.CmaFragmentPriceRecommendationBinding
import com.melrerex.androidapp.databinding.CmaSummaryCardBinding
import com.melrerex.helpers.AnalyticsHelper
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.cma.CmaDetailsFragment
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Hilt-injected form fragment that also acts as an action-mode listener which refuses dismissal.
 */
@AndroidEntryPoint
class CmaPriceRecommendationFragment : HiltCmaFormFragment(R.layout.cma_fragment_price_recommendation), ActionModeListener {
    private val binding by fragmentViewBinding(CmaFragmentPriceRecommendationBinding::bind)
    private val viewModel by viewModels<CmaPriceRecommendationViewModel>()
    /**
     * Pending range recalculation; it is disposed before a new one is scheduled and when the view
     * is destroyed.
     */
    private var refreshJob: Disposable? = null

    override fun isActionModeDismissible() = false

    private fun addAdjustmentRow(
        adjustment: CmaCriteriaAdjustment,
        requestFocus: Boolean
    ) {
        // Inflated without attaching so every listener is wired before the row is added to
        // bodyLayout below.
        val rowBinding = CmaAdjustmentItemBinding.inflate(layoutInflater, binding.bodyLayout, false)
        // Removing a row renumbers the rest so labels stay contiguous, then recalculates the range
        // without that row's amount.
        rowBinding.iconView.setOnClickListener {
            binding.bodyLayout.removeView(rowBinding.root)
            renumberRows()
            scheduleRangeUpdate()
        }

        rowBinding.editSecond.setText(adjustment.description)

        // Tapping listLayout selects radioOne and tapping rowLayout selects radioTwo; the radio
        // listeners below uncheck the other button, keeping exactly one sign selected.
        rowBinding.listLayout.setOnClickListener {
            rowBinding.radioOne.isChecked = true
        }

        // Checked state is set before the listener is attached, so binding an existing adjustment
        // does not schedule a recalculation.
        rowBinding.radioOne.isChecked = adjustment.value >= 0
        rowBinding.radioOne.setOnCheckedChangeListener { _, isChecked ->
            ViewUtils.hideKeyboard(binding.root)

            if (isChecked) {
                rowBinding.radioTwo.isChecked = false
                scheduleRangeUpdate()
            }
        }

        rowBinding.rowLayout.setOnClickListener {
            rowBinding.radioTwo.isChecked = true
        }

        rowBinding.radioTwo.isChecked = adjustment.value < 0
        rowBinding.radioTwo.setOnCheckedChangeListener { _, isChecked ->
            ViewUtils.hideKeyboard(binding.root)

            if (isChecked) {
                rowBinding.radioOne.isChecked = false
                scheduleRangeUpdate()
            }
        }

        // Pressing Done or leaving the amount field both trigger a recalculation, so typed amounts
        // reach the range text.
        rowBinding.editFirst.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(rowBinding.editFirst)
                scheduleRangeUpdate()
                true
            } else {
                false
            }
        }

        rowBinding.editFirst.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                scheduleRangeUpdate()
            }
        }

        // The field holds the magnitude and the radios hold the sign: -1500 shows "1500" with
        // radioTwo checked, and 0 shows blank, so save and range skip that row.
        rowBinding.editFirst.setText(if (adjustment.value == 0) "" else abs(adjustment.value).toString())

        binding.bodyLayout.addView(rowBinding.root)
        renumberRows()

        // Posted so the new row is laid out before scrolling to the bottom and focusing its
        // description field.
        if (requestFocus) {
            rowBinding.root.post {
                binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                rowBinding.editSecond.requestFocus()
            }
        }
    }

    private fun renumberRows() {
        // Labels follow the current child order, numbered from 1, so the second row reads as
        // adjustment 2.
        repeat(binding.bodyLayout.childCount) { index ->
            val rowBinding = CmaAdjustmentItemBinding.bind(binding.bodyLayout.getChildAt(index) as LinearLayout)
            rowBinding.labelView.text = getString(R.string.cma_adjustment_number, index + 1)
        }
    }

    private fun onAddRowClicked() {
        // Adjustments are capped at five rows; a sixth tap only shows a toast.
        if (binding.bodyLayout.childCount >= 5) {
            Toast.makeText(
                requireContext(),
                getString(R.string.cma_max_adjustments_reached),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        addAdjustmentRow(
            adjustment = CmaCriteriaAdjustment(description = "", value = 0),
            requestFocus = true
        )
    }

    private fun onSaveClicked() {
        saveAdjustments(isSubmit = false)
    }

    private fun onSubmitClicked() {
        saveAdjustments(isSubmit = true)
    }

    private fun saveAdjustments(isSubmit: Boolean) {
        val adjustments = mutableListOf<CmaCriteriaAdjustment>()

        // Rows with an empty amount are skipped even if they have a description; radioTwo makes
        // the parsed amount negative, so "2000" with radioTwo becomes -2000.
        repeat(binding.bodyLayout.childCount) { index ->
            val rowBinding = CmaAdjustmentItemBinding.bind(binding.bodyLayout.getChildAt(index) as LinearLayout)
            if (rowBinding.editFirst.text.isEmpty()) {
                return@repeat
            }

            var adjustmentValue = rowBinding.editFirst.text.toString().toInt()
            if (rowBinding.radioTwo.isChecked) {
                adjustmentValue = -adjustmentValue
            }

            adjustments += CmaCriteriaAdjustment(
                description = rowBinding.editSecond.text.toString(),
                value = adjustmentValue
            )
        }
        // The same analytics event is logged for both save and submit, before the view model call.
        AnalyticsHelper.logEvent2("select_content", bundleOf("content_type" to "cma-create"))
        // isSubmit is the only difference between the Save and Submit paths.
        viewModel.saveCma(adjustments, isSubmit)
    }

    private fun bindSummaryCard(
        cardBinding: CmaSummaryCardBinding,
        title: String,
        value: String
    ) {
        cardBinding.titleText.text = title
        cardBinding.subtitleText.text = value
    }

    @SuppressLint("SetTextI18n")
    private fun bindSummaryCards(
        averageCloseAmount: Int,
        averageCloseSqft: Int,
        averagePriceSqft: Double,
        propertySqft: Int,
        propertyPriceSqftBalanced: Int
    ) {
        bindSummaryCard(
            cardBinding = binding.averagePriceCard,
            title = getString(R.string.cma_average_price),
            value = "$%,d".format(Locale.US, averageCloseAmount)
        )
        bindSummaryCard(
            cardBinding = binding.averageSqftCard,
            title = getString(R.string.cma_average_sqft),
            value = "%,d".format(Locale.US, averageCloseSqft)
        )
        bindSummaryCard(
            cardBinding = binding.averagePriceSqftCard,
            title = getString(R.string.cma_average_price_sqft),
            value = "$%,.2f".format(Locale.US, averagePriceSqft)
        )
        bindSummaryCard(
            cardBinding = binding.propertySqftCard,
            title = getString(R.string.cma_property_sqft),
            value = "%,d".format(Locale.US, propertySqft)
        )
        // This card's title is formatted with the property square footage and average price per
        // square foot, and its value is the balanced price.
        bindSummaryCard(
            cardBinding = binding.propertyPriceSqftCard,
            title = getString(R.string.cma_property_price_sqft, propertySqft, averagePriceSqft),
            value = "$%,d".format(Locale.US, propertyPriceSqftBalanced)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateRangeText() {
        // Relies on stateLiveData already holding a value; it is called from the state observer
        // and from scheduled recalculations.
        val pendingState = viewModel.stateLiveData.value!!
        // Starts from the balanced price and adds each non-empty row's signed amount read from the
        // views, not from the view model.
        var adjustedPrice = pendingState.propertyPriceSqftBalanced

        repeat(binding.bodyLayout.childCount) { index ->
            val rowBinding = CmaAdjustmentItemBinding.bind(binding.bodyLayout.getChildAt(index) as LinearLayout)
            if (rowBinding.editFirst.text.isEmpty()) {
                return@repeat
            }

            var adjustmentAmount = rowBinding.editFirst.text.toString().toInt()
            if (rowBinding.radioTwo.isChecked) {
                adjustmentAmount = -adjustmentAmount
            }

            adjustedPrice += adjustmentAmount
        }

        // Example: balanced 250000 with rows +5000 and -2000 gives 253000, shown as $247,940 -
        // $258,060.
        val lowerBound = (adjustedPrice * 0.98f).roundToInt()
        val upperBound = (adjustedPrice * 1.02f).roundToInt()

        binding.bodyText.text = "$%,d - $%,d".format(Locale.US, lowerBound, upperBound)
    }

    private fun scheduleRangeUpdate() {
        // Disposing the previous job drops a recalculation that has not run yet, so rapid edits
        // lead to one update.
        ViewUtils.dispose(refreshJob)

        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setMessage(getString(R.string.cma_updating_price_range))
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)

        // Shows the progress dialog for a short moment, then recalculates the price range
        refreshJob = Completable
            .fromAction {
                // Runs when subscribed, on the caller's thread (the UI listeners), then the chain
                // waits 500 ms on the computation scheduler. doFinally also runs when a superseded
                // job is disposed, so its dialog is closed too.
                progressDialog.show()
            }
            .observeOn(Schedulers.computation())
            .delay(500, TimeUnit.MILLISECONDS)
            .doFinally(progressDialog::dismiss)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Switched back to the main thread because updateRangeText reads and writes views.
                updateRangeText()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a pending recalculation from touching the binding after the view is gone.
        ViewUtils.dispose(refreshJob)
    }

    override fun onPause() {
        super.onPause()

        // The status bar is made light when leaving this screen and not light while it is shown.
        setLightStatusBar(isLight = true)
    }

    override fun onResume() {
        super.onResume()

        setLightStatusBar(isLight = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar takes the status bar height as top padding. The button section takes the
        // larger of the navigation bar and keyboard heights as bottom padding, so the buttons stay
        // above the keyboard.
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val compatibleInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)

            val systemBars = compatibleInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboard = compatibleInsets.getInsets(WindowInsetsCompat.Type.ime())

            binding.appBarLayout.setPadding(binding.appBarLayout.paddingLeft, systemBars.top, binding.appBarLayout.paddingRight, binding.appBarLayout.paddingBottom)
            binding.buttonsSection.setPadding(binding.buttonsSection.paddingLeft, binding.buttonsSection.paddingTop, binding.buttonsSection.paddingRight, maxOf(systemBars.bottom, keyboard.bottom))

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Cleared first so bodyLayout holds only adjustment rows, which renumberRows,
        // saveAdjustments and updateRangeText all cast to LinearLayout.
        binding.bodyLayout.removeAllViews()
        viewModel.getAdjustments().forEach { cmaCriteriaAdjustment ->
            addAdjustmentRow(
                adjustment = cmaCriteriaAdjustment,
                requestFocus = false
            )
        }

        // contentContainer adds a row, subtitleText submits and titleText saves.
        binding.contentContainer.setOnClickListener {
            onAddRowClicked()
        }

        binding.subtitleText.setOnClickListener {
            onSubmitClicked()
        }

        binding.titleText.setOnClickListener {
            onSaveClicked()
        }

        // Each new state rebinds all five cards and recomputes the range from the current rows.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { newState ->
            bindSummaryCards(
                averageCloseAmount = newState.averagePrice,
                averageCloseSqft = newState.averageSqft,
                averagePriceSqft = newState.averagePriceSqft,
                propertySqft = newState.propertySqft,
                propertyPriceSqftBalanced = newState.propertyPriceSqftBalanced
            )
            updateRangeText()
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            if (event == CmaPriceRecommendationEvent.Idle) {
                return@observe
            }

            // Every non-Idle event, including unmatched ones, falls through to dismissResult; Idle
            // returns before it.
            when (event) {
                is CmaPriceRecommendationEvent.OnCmaCreated -> {
                    // popBackStack is not allowed after the FragmentManager has saved its state,
                    // so the event is only logged then.
                    if (parentFragmentManager.isStateSaved()) {
                        Timber.i("Ignoring CmaPriceRecommendationEvent.OnCmaCreated call: FragmentManager has already saved its state")
                    } else {
                        // Pops every entry up to and including the one named
                        // NEW_CMA_BACK_STACK_NAME, then pushes the created CMA's details marked as
                        // new.
                        parentFragmentManager.popBackStack(
                            "NEW_CMA_BACK_STACK_NAME",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )

                        requireTabContainer().pushFragment(
                            CmaDetailsFragment.newInstance(event.cma, isNewCma = true)
                        )
                    }
                }

                is CmaPriceRecommendationEvent.OnCmaPreviewCreated -> {
                    // The preview event is expected to carry a non-null fileUrl.
                    requireTabContainer().pushFragment(
                        PdfViewerFragment.create(
                            title = getString(R.string.cma_preview_title),
                            url = event.cma.fileUrl!!
                        )
                    )
                }

                is CmaPriceRecommendationEvent.ShowErrorToast -> {
                    // AppHelpers builds the message from the error, with the event's string
                    // resource as the fallback.
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }

            viewModel.dismissResult()
        }

        // A count of 0 dismisses the loader; any other value shows it.
        viewModel.pendingCountLiveData.observe(viewLifecycleOwner) { pendingCount ->
            if (pendingCount == null || pendingCount != 0) {
                showLoader(getString(pendingCount!!))
            } else {
                dismissLoader()
            }
        }
    }

    companion object {
        fun newInstance(
            cmaDetails: CmaDetails
        ): CmaPriceRecommendationFragment {
            return CmaPriceRecommendationFragment().apply {
                // The CMA details are passed as fragment arguments under the key "CMA_DETAILS".
                arguments = bundleOf("CMA_DETAILS" to cmaDetails)
            }
        }
    }
}
