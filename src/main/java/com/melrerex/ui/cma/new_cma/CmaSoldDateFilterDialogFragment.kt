package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.slider.Slider
import com.melrerex.API.models.CmaFilter
import com.melrerex.ui.base.BaseDialogFragment
import app.ui.binding.SliderToolbarBinding
import org.threeten.bp.LocalDate
import com.melrerex.androidapp.R
import timber.log.Timber

/**
 * Full-screen dialog with a slider that picks how far back the start date reaches from the
 * filter's fixed end date. The chosen value is returned through a fragment result.
 */
class CmaSoldDateFilterDialogFragment : BaseDialogFragment() {

    /** The filter currently being modified by this dialog. */
    private lateinit var cmaFilter: CmaFilter

    /**
     * The start date of the selected range and the end date of the filter,
     * parsed from [CmaFilter.minValue] and [CmaFilter.maxValue].
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    private var binding: SliderToolbarBinding? = null
    private val getBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

        // Fails if the argument is missing. newInstance always sets it.
        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER)!!
        startDate = CmaDateFormatter.parseUsDate(cmaFilter.minValue)
        endDate = CmaDateFormatter.parseUsDate(cmaFilter.maxValue)
        // parseUsDate returns null for empty or malformed text, so either date can be missing
        // here.
        if (startDate == null || endDate == null) {
            Timber.e(Exception("An error happen."))
            Toast.makeText(requireContext(), getString(R.string.failedToOpenFilterUiError), Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss() // filter dates could not be parsed, dismissing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params are not applied. onStart sizes
        // the window to MATCH_PARENT instead.
        binding = SliderToolbarBinding.inflate(inflater, null, false)
        return getBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Make the dialog fill the screen
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is already dismissing when either date could not be parsed in onCreate.
        if (startDate == null || endDate == null) return
        getBinding.toolbar.apply {
            title = cmaFilter.label
            setNavigationOnClickListener(::closeDialog)
        }

        getBinding.valueSlider.apply {
            setCustomThumbDrawable(R.drawable.sliderThumb)
            valueFrom = 0f
            // Each whole slider position is an index into rangeLabels, and the same index is used
            // in rangeValues. The two lists are read as parallel.
            valueTo = cmaFilter.rangeLabels.size.toFloat() - 1f
            addOnChangeListener(::onSliderChanged)
        }

        /** Months between the start and end dates, minus one */
        val previousRangeInMonths =
            (endDate!!.getYear() - startDate!!.getYear()) * 12 +
                    (endDate!!.getMonth().value - startDate!!.getMonth().value) - 1
        // Range values are stored as negated month counts. For example, previousRangeInMonths of 5
        // is looked up as "-6". indexOf gives -1 when no entry matches, and the first entry is
        // used then.
        val init = cmaFilter.rangeValues.indexOf("${-previousRangeInMonths - 1}").coerceAtLeast(0)
        getBinding.valueSlider.value = init.toFloat()
        updateRangeDisplay(init)

        getBinding.firstLabel.setOnClickListener(::onSaveClick)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun closeDialog(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        updateRangeDisplay(getBinding.valueSlider.value.toInt())
    }

    private fun onSaveClick(v: View) {
        saveFilter()
    }

    private fun updateRangeDisplay(index: Int) {
        getBinding.fourthLabel.text = cmaFilter.rangeLabels[index]
        // startDate is rebuilt from endDate and the selected range value on every change. After
        // the first slider move it no longer reflects the original minValue.
        startDate = endDate!!.plusMonths(cmaFilter.rangeValues[index].toLong())
        getBinding.thirdLabel.text = String.format(
            "%s - %s",
            CmaDateFormatter.formatUsDate(startDate!!),
            cmaFilter.maxValue
        )
    }

    private fun saveFilter() {
        // Returns without publishing a result or dismissing, so the dialog stays open.
        if (parentFragmentManager.isStateSaved()) {
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")
            return
        }

        val selectedValueIndex = getBinding.valueSlider.value.toInt()

        // Only value and minValue are rewritten. maxValue is returned as received, so the end date
        // stays fixed.
        cmaFilter.value = cmaFilter.rangeValues[selectedValueIndex]
        cmaFilter.minValue = CmaDateFormatter.formatUsDate(startDate!!)

        setFragmentResult(
            "CMA_FILTERS_FILTER_REQUEST_KEY",
            bundleOf("CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter)
        )
        dismiss()
    }

    companion object {
        private const val ARG_CMA_FILTER = "CMA_FILTER"

        /**
         * Creates a new instance of [CmaSoldDateFilterDialogFragment] using the given [CmaFilter].
         *
         * @param cmaFilter The filter to be applied to the new instance
         */
        fun newInstance(cmaFilter: CmaFilter) =
            CmaSoldDateFilterDialogFragment().apply {
                arguments = bundleOf(ARG_CMA_FILTER to cmaFilter)
            }
    }
}
