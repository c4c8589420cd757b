/*
 * Shows a full-screen dialog where the user picks a lower and upper bound from a CmaFilter's
 * discrete range with a two-thumb slider, then hands the updated filter back to the caller.
 * onCreate reads the filter and hint text from the arguments. onViewCreated maps the slider onto
 * list indices and seeds the thumbs from the filter's current min and max. updateRangeLabel keeps
 * the title in step with the thumbs. Tapping the start label runs applyFilter, which writes the
 * chosen bounds into the same filter object, posts it as a fragment result and closes the dialog.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.API.models.CmaFilter
import com.melrerex.ui.base.BaseDialogFragment
import app.ui.binding.RangeFilterBinding2
import com.melrerex.androidapp.R
import timber.log.Timber

class CmaRangeFilterDialogFragment : BaseDialogFragment() {
    private var _binding: RangeFilterBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var cmaFilter: CmaFilter

    private lateinit var sourceValue: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion throws if the filter argument is absent, so the fragment should
        // be built through newInstance.
        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER)!!
        sourceValue = requireArguments().getString(ARG_SOURCE_VALUE) ?: ""

        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RangeFilterBinding2.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen; a window not yet set up at this point
        // would make the assertion throw.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = cmaFilter.label
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        binding.hintLabel.text = sourceValue

        binding.slider.setCustomThumbDrawable(R.drawable.rangeSliderThumb)

        binding.slider.valueFrom = 0f
        // The slider works in index units, so each position is an index into rangeLabels; for
        // example, 5 labels give positions 0 to 4.
        binding.slider.valueTo = (cmaFilter.rangeLabels.size - 1).toFloat()

        binding.slider.addOnChangeListener { slider, value, fromUser ->
            updateRangeLabel()
        }

        // A min value not found in rangeValues starts at index 0, and a max value not found starts
        // at the last index, so the thumbs then span the whole range.
        val minValueIndex = cmaFilter.rangeValues.indexOf(cmaFilter.minValue).let { if (it == -1) 0 else it }
        val maxValueIndex = cmaFilter.rangeValues.indexOf(cmaFilter.maxValue).let { if (it == -1) cmaFilter.rangeLabels.size - 1 else it }

        binding.slider.values = listOf(minValueIndex.toFloat(), maxValueIndex.toFloat())

        updateRangeLabel()

        binding.startLabel.setOnClickListener { applyFilter() }
    }

    private fun updateRangeLabel() {
        val startLabel = cmaFilter.rangeLabels[binding.slider.values.first().toInt()]
        val endLabel = cmaFilter.rangeLabels[binding.slider.values.last().toInt()]

        // Two thumbs whose labels match show a single label rather than a repeated "X - X".
        if (startLabel == endLabel) {
            binding.titleLabel.text = startLabel
        } else {
            binding.titleLabel.text = "%s - %s".format(startLabel, endLabel)
        }
    }

    private fun applyFilter() {
        // dismiss() would throw once the FragmentManager has saved its state, so the tap is
        // dropped instead.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")

            return
        }

        // Update cmaFilter instance
        val startIndex = binding.slider.values.first().toInt()
        val endIndex = binding.slider.values.last().toInt()

        // A thumb at either end means no bound on that side; with 5 values and thumbs at 0 and 2,
        // minValue becomes null and maxValue becomes rangeValues[2].
        if (startIndex > 0) {
            cmaFilter.minValue = cmaFilter.rangeValues[binding.slider.values.first().toInt()]
        } else {
            cmaFilter.minValue = null
        }

        if (endIndex < cmaFilter.rangeValues.size - 1) {
            cmaFilter.maxValue = cmaFilter.rangeValues[binding.slider.values.last().toInt()]
        } else {
            cmaFilter.maxValue = null
        }

        // Delivers the changed filter instance under this key to whichever result listener is
        // registered on the parent fragment manager.
        setFragmentResult(
            "CMA_FILTERS_FILTER_REQUEST_KEY",
            bundleOf(
                "CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter
            )
        )

        dismiss()
    }

    companion object {
        private const val ARG_CMA_FILTER = "CMA_FILTER"
        private const val ARG_SOURCE_VALUE = "SOURCE_VALUE"

        /**
         * sourceValue may be null; onCreate then reads it back as an empty string, which becomes
         * the hint label's text.
         */
        fun newInstance(cmaFilter: CmaFilter, sourceValue: String?): CmaRangeFilterDialogFragment {
            val fragment = CmaRangeFilterDialogFragment()

            fragment.arguments = bundleOf(
                ARG_CMA_FILTER to cmaFilter,
                ARG_SOURCE_VALUE to sourceValue
            )

            return fragment
        }
    }
}
