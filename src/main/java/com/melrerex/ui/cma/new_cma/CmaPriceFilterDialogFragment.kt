/*
 * Shows a full-screen dialog where the user picks a dollar range for a CMA filter, either with a
 * single percentage slider or with a two-thumb slider over fixed values. newInstance packs the
 * filter, source value and sold flag into arguments, onCreate unpacks them and seeds the selected
 * bounds, and onViewCreated wires both sliders and picks the starting mode. Every slider move or
 * mode switch runs updateValueLabels, which rewrites selectedMinValue and selectedMaxValue.
 * saveFilter copies those fields into the filter and posts it as a fragment result. A
 * percentageValue of -1 marks range mode; any other value is the percentage slider's position.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.API.models.CmaFilter
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseDialogFragment
import com.jakewharton.rxbinding4.view.clicks
import app.ui.binding.RelativeSettingsBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.melrerex.androidapp.R
import timber.log.Timber
import java.util.Locale

class CmaPriceFilterDialogFragment : BaseDialogFragment() {
    private lateinit var cmaFilter: CmaFilter
    private var sourceValue: Int = 0
    /**
     * Only used to build the toolbar title.
     */
    private var isSold: Boolean = false

    private var binding: RelativeSettingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears binding.
     */
    private val Binding get() = binding!!

    /**
     * In range mode these hold entries of rangeValues; in percentage mode they hold
     * adjustByPercent results as strings.
     */
    private var selectedMinValue: String? = null
    private var selectedMaxValue: String? = null
    private var selectedPercentage: Int = 0
    /**
     * Cleared in onDestroyView so the click subscriptions end with the view.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val ARG_CMA_FILTER = "CMA_FILTER"
        private const val ARG_SOURCE_VALUE = "SOURCE_VALUE"
        private const val ARG_IS_SOLD = "IS_SOLD"

        fun newInstance(
            cmaFilter: CmaFilter,
            sourceValue: Int, // Accept sourceValue
            isSold: Boolean
        ): CmaPriceFilterDialogFragment {
            return CmaPriceFilterDialogFragment().apply {
                arguments = bundleOf(
                    ARG_CMA_FILTER to cmaFilter,
                    ARG_SOURCE_VALUE to sourceValue, // Pass sourceValue
                    ARG_IS_SOLD to isSold
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER)!!
        sourceValue = requireArguments().getInt(ARG_SOURCE_VALUE)
        isSold = requireArguments().getBoolean(ARG_IS_SOLD)

        selectedMinValue = cmaFilter.minValue
        selectedMaxValue = cmaFilter.maxValue
        // Must run before the dialog is built to take effect.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RelativeSettingsBinding.inflate(inflater, null, false)
        return Binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Lets the destroyed views be released instead of staying referenced by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the dialog window to fill the screen; the window exists by onStart.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Binding.toolbar.title = CmaDateFormatter.getDisplayLabel(cmaFilter, isSold)

        Binding.toolbar.setNavigationOnClickListener {
            // Allowing state loss avoids a crash if the close button is tapped after state was
            // saved.
            dismissAllowingStateLoss()
        }

        Binding.sourceLabel.text = cmaFilter.sourceLabel
        // For example 450000 is shown as "$450,000".
        Binding.sourceValue.text = String.format(Locale.US, "$%,d", sourceValue)
        Binding.valueLabel.text = cmaFilter.valueLabel

        if (cmaFilter.isPercentageEnabled) {
            disposables.add(
                Binding.percentageButton
                    .clicks()
                    .subscribe(
                        { setSliderMode(true) },
                        PercentageErrorHandler(Timber.Forest)
                    )
            )

            Binding.slider.setCustomThumbDrawable(R.drawable.sliderThumb)

            Binding.slider.valueFrom = 0f
            // Positions are indices into percentageLabels and percentageValues, so 5 labels give
            // positions 0 to 4.
            Binding.slider.valueTo = cmaFilter.percentageLabels.size - 1f
            // Also fires on programmatic value changes, such as the assignments just below.
            Binding.slider.addOnChangeListener { _, _, _ ->
                updateValueLabels()
            }

            val percentageValue = cmaFilter.percentageValue
            if (percentageValue == -1) {
                Binding.slider.value = 0f
            } else {
                Binding.slider.value = percentageValue.toFloat()
            }
        }

        disposables.add(
            Binding.rangeButton
                .clicks()
                .subscribe(
                    { setSliderMode(false) },
                    RangeErrorHandler(Timber.Forest)
                )
        )

        Binding.rangeSlider.setCustomThumbDrawable(R.drawable.sliderThumb)

        Binding.rangeSlider.valueFrom = 0f
        Binding.rangeSlider.valueTo = cmaFilter.rangeLabels.size - 1f
        Binding.rangeSlider.values = listOf(0f, cmaFilter.rangeValues.size - 1f)
        Binding.rangeSlider.addOnChangeListener { _, _, _ ->
            updateValueLabels()
        }

        // Range mode puts each thumb on the index of its saved value, or at the matching end if
        // the value is absent; e.g. rangeValues ["100000","200000","300000"] with min "200000" and
        // max null give thumbs at 1 and 2. The max fallback uses rangeLabels, so both lists need
        // equal length.
        if (cmaFilter.percentageValue == -1) {
            val minValueIndex = cmaFilter.rangeValues
                .indexOf(selectedMinValue)
                .takeIf { it != -1 } ?: 0

            val maxValueIndex = cmaFilter.rangeValues
                .indexOf(selectedMaxValue)
                .takeIf { it != -1 } ?: (cmaFilter.rangeLabels.size - 1)

            Binding.rangeSlider.values = listOf(
                minValueIndex.toFloat(),
                maxValueIndex.toFloat()
            )
            // The range subscription receives this click and calls setSliderMode(false), which
            // sets labels and visibility.
            Binding.rangeButton.performClick()
        } else {
            Binding.slider.value = cmaFilter.percentageValue.toFloat()
            // Has an effect only when percentage mode is enabled; otherwise nothing subscribes to
            // this button.
            Binding.percentageButton.performClick()
        }

        // With percentage disabled, the mode buttons are hidden and range mode is forced,
        // overriding the branch above.
        if (!cmaFilter.isPercentageEnabled) {
            Binding.buttonsSection.setVisible(false)

            Binding.rangeButton.performClick()
        }

        Binding.saveButton.setOnClickListener { saveFilter() }
    }

    private fun updateValueLabels() {
        if (cmaFilter.isPercentageEnabled && Binding.percentageButton.isChecked) {
            selectedPercentage = cmaFilter.percentageValues[Binding.slider.value.toInt()]
            Binding.percentageValue.text = cmaFilter.percentageLabels[Binding.slider.value.toInt()]
            // The false call gives the lower bound and the true call the upper; both strings must
            // parse as Int for the text below.
            selectedMinValue = CmaDateFormatter.adjustByPercent(
                sourceValue,
                selectedPercentage,
                false
            ).toString()
            selectedMaxValue = CmaDateFormatter.adjustByPercent(
                sourceValue,
                selectedPercentage,
                true
            ).toString()

            Binding.valueRange.text = String.format(
                Locale.US,
                "$%,d - $%,d",
                selectedMinValue!!.toInt(),
                selectedMaxValue!!.toInt()
            )
        } else {
            // The first thumb is the lower bound and the last the upper, each an index into
            // rangeValues.
            selectedMinValue = cmaFilter.rangeValues[Binding.rangeSlider.values.first().toInt()]
            selectedMaxValue = cmaFilter.rangeValues[Binding.rangeSlider.values.last().toInt()]
            val rangeLabels = cmaFilter.rangeLabels
            // indexOf maps each value back to its label; with duplicate values it takes the first
            // match.
            Binding.valueRange.text = String.format(
                Locale.US,
                "%s - %s",
                rangeLabels[cmaFilter.rangeValues.indexOf(selectedMinValue)],
                rangeLabels[cmaFilter.rangeValues.indexOf(selectedMaxValue)]
            )
        }
    }

    private fun setSliderMode(isPercentage: Boolean) {
        Binding.percentageButton.isChecked = isPercentage
        Binding.rangeButton.isChecked = !isPercentage

        // Must follow the checked-state updates, since updateValueLabels branches on
        // percentageButton.isChecked.
        updateValueLabels()

        Binding.percentageValue.setVisible(isPercentage)
        Binding.rangeSlider.setVisible(!isPercentage)
        Binding.slider.setVisible(isPercentage)
    }

    private fun saveFilter() {
        // Posting a result and dismissing after state is saved would throw, so the tap is dropped.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")
            return
        }

        val isPercentage = Binding.percentageButton.isChecked

        if (isPercentage) {
            // Stores the slider position, not the percentage; onViewCreated reads it back as a
            // position.
            cmaFilter.percentageValue = Binding.slider.value.toInt()
        } else {
            cmaFilter.percentageValue = -1
        }
        cmaFilter.minValue = selectedMinValue
        cmaFilter.maxValue = selectedMaxValue

        // The parent's listener under this key receives the updated filter.
        setFragmentResult(
            requestKey = "CMA_FILTERS_FILTER_REQUEST_KEY",
            result = bundleOf("CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter)
        )

        dismiss()
    }
}
