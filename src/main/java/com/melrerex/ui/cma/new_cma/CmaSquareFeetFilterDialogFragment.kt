/*
 * Lets the user pick one entry from a CmaFilter's percentage list with a slider, shows the
 * resulting range around a source value, and hands the updated filter back as a fragment result.
 * newInstance packs the filter and source value into arguments, and onCreate reads them back.
 * onViewCreated sizes the slider to the label list and sends each position to selectPercentage,
 * which sets the shared percentage, min and max fields. saveFilter writes those fields into the
 * filter, posts it and dismisses.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.slider.Slider
import com.melrerex.API.models.CmaFilter
import com.melrerex.ui.base.BaseDialogFragment
import app.ui.binding.SliderPanelBinding
import com.melrerex.androidapp.R
import timber.log.Timber

/**
 * Dialog that asks for CMA filter via input slider.
 */
class CmaSquareFeetFilterDialogFragment : BaseDialogFragment() {

    private lateinit var cmaFilter: CmaFilter

    /**
     * The value the range is centred on, filled from the string argument in onCreate.
     */
    private var sourceValue: Int = 0

    /**
     * The amount taken from the filter's percentageValues, used as an absolute offset from
     * sourceValue and not as a ratio.
     */
    private var selectedPercentage: Int = 0
    private var minValue: Int = 0
    private var maxValue: Int = 0

    private var binding: SliderPanelBinding? = null
    private val requireBinding: SliderPanelBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER)!!
        // The source value arrives as a string and must parse as a whole number here.
        sourceValue = requireArguments().getString(ARG_SOURCE_VALUE)!!.toInt()

        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SliderPanelBinding.inflateAndAttach(inflater, null, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Make the dialog full screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.toolbar.title = cmaFilter.label
        requireBinding.toolbar.setNavigationOnClickListener(::onCancelClick)

        val sourceStr = getString(R.string.cmaFilters_filter_percentage_powered_by_sourceValue, sourceValue)

        with(requireBinding.hintText) {
            text = sourceStr
        }

        // Listen for changes by the user to the percentage.
        with(requireBinding.slider) {
            setCustomThumbDrawable(R.drawable.slider_thumb)
            valueFrom = 0f
            // Slider positions are indices 0 to size-1 into the label list, so each step picks one
            // entry.
            valueTo = (cmaFilter.percentageLabels.size - 1).toFloat()
            addOnChangeListener(::onPercentageChanged)
            value = cmaFilter.percentageValue.toFloat()
        }

        // Called directly because the Material Slider raises no change event when the value set
        // equals its current value, for example when percentageValue is 0.
        selectPercentage(cmaFilter.percentageValue)

        requireBinding.labelTwo.setOnClickListener(::onSaveClick)
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onPercentageChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Steps are whole numbers, so toInt turns the float position back into a list index.
        val index = requireBinding.slider.value.toInt()
        selectPercentage(index)
    }

    private fun selectPercentage(index: Int) {
        // An index past the end of percentageValues keeps the previous selection and range.
        if (index >= cmaFilter.percentageValues.size)
            return

        selectedPercentage = cmaFilter.percentageValues[index]
        requireBinding.labelOne.text = cmaFilter.percentageLabels[index]
        // The bounds never go below zero: with sourceValue 100 and a selected amount of 150, min
        // is 0 and max is 250.
        minValue = 0.coerceAtLeast(sourceValue - selectedPercentage)
        maxValue = 0.coerceAtLeast(sourceValue + selectedPercentage)
        updateRangeLabel()
    }

    private fun updateRangeLabel() {
        requireBinding.labelFour.text = getString(
            R.string.cmaFilters_filter_option_range_label_minValue_separator_maxValue,
            minValue,
            maxValue,
        )
    }

    private fun onSaveClick(view: View) {
        saveFilter()
    }

    private fun saveFilter() {
        // Ignore the save click once the fragment manager has already saved its state.
        if (parentFragmentManager.isStateSaved) {
            // Returning here skips dismiss(), whose fragment transaction is not allowed once state
            // is saved.
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")
            return
        }

        // Update and return the filter only when a percentage above zero is selected.
        if (selectedPercentage > 0) {
            // The index is recovered with indexOf, so if the value appears twice the first
            // position is stored.
            cmaFilter.percentageValue = cmaFilter.percentageValues.indexOf(selectedPercentage)
            cmaFilter.minValue = minValue.toString()
            cmaFilter.maxValue = maxValue.toString()

            setFragmentResult(
                "CMA_FILTERS_FILTER_REQUEST_KEY",
                bundleOf("CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter),
            )
        }

        // With zero selected, no result is posted and the filter is left as it was.
        dismiss()
    }

    companion object {

        private const val ARG_CMA_FILTER = "CMA_FILTER"
        private const val ARG_SOURCE_VALUE = "SOURCE_VALUE"

        /**
         * sourceValue is stored unparsed, and onCreate converts it later.
         */
        fun newInstance(cmaFilter: CmaFilter, sourceValue: String?): CmaSquareFeetFilterDialogFragment {
            return CmaSquareFeetFilterDialogFragment().apply {
                arguments = bundleOf(
                    ARG_CMA_FILTER to cmaFilter,
                    ARG_SOURCE_VALUE to sourceValue,
                )
            }
        }
    }
}
