/*
 * Shows a full-screen dialog where the user narrows a CmaFilter to a range of its steps, then
 * returns the edited filter to the caller as a fragment result. newInstance packs the filter and
 * an optional source text into the arguments, and onCreate reads them back. onViewCreated turns
 * the filter's current min and max into slider positions, and each slider change rewrites the
 * range label. On save, the chosen positions become rangeValues entries again, or null at either
 * end, and the filter is posted under a fixed request key before the dialog closes.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.google.android.material.slider.RangeSlider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.androidapp.R
import app.ui.binding.RangeFilterBinding
import com.melrerex.API.models.CmaFilter
import com.melrerex.ui.base.BaseDialogFragment
import timber.log.Timber

class CmaFilterDialog : BaseDialogFragment() {
    /**
     * Changed in place by submitFilter and sent back as the result. rangeLabels and rangeValues
     * are both read with the same slider position.
     */
    private lateinit var cmaFilter: CmaFilter
    private lateinit var sourceValue: String

    private var binding: RangeFilterBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The filter argument is required; a missing one crashes here.
        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER_KEY)!!
        // A null source value shows as empty text.
        sourceValue = requireArguments().getString(ARG_SOURCE_VALUE_KEY) ?: ""

        // Removes the dialog frame; onStart then stretches the window to fill the screen.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return RangeFilterBinding.inflate(inflater, null, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart because the window size is set only after the dialog exists.
        dialog?.let { it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.toolbar.run {
            title = cmaFilter.label
            setNavigationOnClickListener {
                onCloseClick(it)
            }
        }

        requireBinding.sourceValueText.text = sourceValue
        requireBinding.rangeSlider.run {
            setCustomThumbDrawable(R.drawable.range_slider_thumb)
            valueFrom = 0f
            // Each slider position is an index into rangeLabels; for example, 5 labels give
            // positions 0 to 4.
            valueTo = (cmaFilter.rangeLabels.size - 1).toFloat()
            addOnChangeListener(::onRangeChanged)
            // If the min value is not found in rangeValues, the thumb falls back to position 0; a
            // max value not found falls back to the last position. So a filter with no match shows
            // the full range.
            setValues(
                listOf(
                    (cmaFilter.rangeValues.indexOf(cmaFilter.minValue).takeIf { it != -1 } ?: 0).toFloat(),
                    (
                        cmaFilter.rangeValues.indexOf(cmaFilter.maxValue)
                            .takeIf { it != -1 }
                            ?: (cmaFilter.rangeLabels.size - 1)
                    ).toFloat(),
                ),
            )
        }
        // Called directly so the label is filled before the user moves any thumb.
        updateRangeLabel()

        requireBinding.saveButton.setOnClickListener(::onSaveClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRangeChanged(
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean,
    ) {
        updateRangeLabel()
    }

    private fun onSaveClick(view: View) {
        submitFilter()
    }

    private fun updateRangeLabel() {
        // The first and last slider values are the two thumbs, and toInt truncates each float to a
        // list index.
        val minLabel = cmaFilter.rangeLabels[requireBinding.rangeSlider.values.first().toInt()]
        val maxLabel = cmaFilter.rangeLabels[requireBinding.rangeSlider.values.last().toInt()]

        // Equal labels are shown once, so "A" appears instead of "A - A".
        if (minLabel == maxLabel) {
            requireBinding.rangeLabelText.text = minLabel
        } else {
            requireBinding.rangeLabelText.text =
                "%s - %s".format(
                    minLabel,
                    maxLabel,
                )
        }
    }

    private fun submitFilter() {
        // Once the fragment manager has saved its state, a save posts no result and the dialog
        // stays open.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")
            return
        }

        // A lower thumb at position 0 means no minimum, so minValue becomes null. At position 2,
        // minValue becomes rangeValues[2].
        requireBinding.rangeSlider.values.first().toInt()
            .takeIf { it > 0 }
            ?.let {
                cmaFilter.rangeValues[requireBinding.rangeSlider.values.first().toInt()]
            }
            .let { cmaFilter.minValue = it }

        // An upper thumb on the last position means no maximum. With 5 values, position 4 gives
        // null and position 3 gives rangeValues[3].
        requireBinding.rangeSlider.values.last().toInt()
            .takeIf { it < cmaFilter.rangeValues.size - 1 }
            ?.let {
                cmaFilter.rangeValues[requireBinding.rangeSlider.values.last().toInt()]
            }
            .let { cmaFilter.maxValue = it }

        // The listener must use this request key and read the filter under this bundle key.
        setFragmentResult(
            "CMA_FILTERS_FILTER_REQUEST_KEY",
            bundleOf(
                "CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter,
            ),
        )
        dismiss()
    }

    companion object {
        /**
         * sourceValue may be null; it then shows as empty text.
         */
        fun newInstance(
            cmaFilter: CmaFilter,
            sourceValue: String?,
        ): CmaFilterDialog {
            return CmaFilterDialog()
                .apply {
                    arguments =
                        bundleOf(
                            ARG_CMA_FILTER_KEY to cmaFilter,
                            ARG_SOURCE_VALUE_KEY to sourceValue,
                        )
                }
        }

        private const val ARG_CMA_FILTER_KEY = "CMA_FILTER"
        private const val ARG_SOURCE_VALUE_KEY = "SOURCE_VALUE"
    }
}
