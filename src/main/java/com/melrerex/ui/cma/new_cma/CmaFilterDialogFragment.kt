/*
 * Shows a full-screen dialog where the user picks one entry of a CmaFilter's range with a slider,
 * then hands the chosen value back through the Fragment Result API. The filter and a display
 * string arrive as arguments and are read in onCreate. The view setup maps slider positions 0..n-1
 * onto matching indexes of rangeLabels and rangeValues. Tapping the title writes the selected
 * rangeValues entry into the filter and publishes it under a fixed request key. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.API.models.CmaFilter
import com.melrerex.ui.base.BaseDialogFragment
import app.ui.binding.SliderDialogBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class CmaFilterDialogFragment : BaseDialogFragment() {

    private var _binding: SliderDialogBinding? = null
    private val binding get() = _binding!!

    private lateinit var cmaFilter: CmaFilter
    private lateinit var sourceValue: String

    private fun applyAndDismiss() {
        // Calling dismiss() after the manager has saved its state throws IllegalStateException, so
        // the tap is logged and dropped instead.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onSaveButtonClick(): FragmentManager has already saved its state")
            return
        }

        // The slider value is a float index, and truncating it picks the value that sits beside
        // the shown label; for example, 2.0 selects rangeValues[2].
        cmaFilter.value = cmaFilter.rangeValues[binding.slider.value.toInt()]
        setFragmentResult("CMA_FILTERS_FILTER_REQUEST_KEY", bundleOf("CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter))
        dismiss()
    }

    private fun updateLabel(index: Int) {
        binding.hintText.text = cmaFilter.rangeLabels[index]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the data:
        cmaFilter = requireArguments().getParcelable<CmaFilter>(ARG_CMA_FILTER)!!
        sourceValue = requireArguments().getString(ARG_SOURCE_VALUE).orEmpty()

        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without a parent because onStart sizes the dialog window itself.
        _binding = SliderDialogBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen, which goes with the frameless style set
        // in onCreate.
        dialog?.let { it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = cmaFilter.label
        // The navigation button closes the dialog without publishing any result.
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding.maxLabel.text = sourceValue

        binding.slider.setCustomThumbDrawable(R.drawable.slider_thumb)
        binding.slider.valueFrom = 0.0f
        // The largest index is the label count minus one, so five labels give a slider range of
        // 0..4.
        binding.slider.valueTo = cmaFilter.rangeLabels.size - 1.0f

        binding.slider.addOnChangeListener { _, _, _ ->
            updateLabel(binding.slider.value.toInt())
        }

        // indexOf returns -1 when the current value is not in the range, and coercing that to 0
        // starts the slider on the first entry.
        val rangeIndex = cmaFilter.rangeValues.indexOf(cmaFilter.value).coerceAtLeast(0)

        binding.slider.value = rangeIndex.toFloat()
        updateLabel(rangeIndex)

        binding.titleText.setOnClickListener {
            applyAndDismiss()
        }
    }

    companion object {
        private const val ARG_CMA_FILTER = "CMA_FILTER"
        private const val ARG_SOURCE_VALUE = "SOURCE_VALUE"

        fun newInstance(
            cmaFilter: CmaFilter,
            sourceValue: String?,
        ) = CmaFilterDialogFragment().apply {
            arguments = bundleOf(
                ARG_CMA_FILTER to cmaFilter,
                ARG_SOURCE_VALUE to sourceValue,
            )
        }
    }
}
