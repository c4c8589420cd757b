/*
 * Shows a full-height bottom sheet that lists one set of string labels with one marked as chosen,
 * and reports the user's pick through the fragment result API when the sheet closes. One of the
 * four factory methods fills the arguments bundle. onCreate copies that bundle into fields,
 * onViewCreated builds the list adapter from them and scrolls to the chosen row, and onDismiss
 * reads the adapter's selection and posts it under SINGLE_CHOICE_FILTER_REQUEST_KEY. A range
 * filter opens this dialog once per end, and isFirst in the result says which end was edited.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerOverlayBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.dashboard.search.filters.FiltersAdapterItem
import com.melrerex.ui.dashboard.search.filters.SingleChoiceLabelAdapter

class SingleChoiceFilterDialog : BaseBottomSheetFragment() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException if it is read outside that span.
     */
    private var binding: RecyclerOverlayBinding? = null
    private val requireBinding get() = binding!!

    /**
     * These lateinit fields are filled in onCreate from the arguments bundle and must not be read
     * before it runs.
     */
    private lateinit var filterId: SearchCriterion
    private lateinit var label: String
    private lateinit var title: String
    private var selectedIndex = 0
    private var isRange = false
    /**
     * Only the range factories store this flag; for plain filters getBoolean returns its default,
     * false.
     */
    private var isFirst = false
    private lateinit var labels: List<String>

    private var adapter: SingleChoiceLabelAdapter? = null

    /**
     * Runs from the show listener, once the sheet container exists, and makes the container fill
     * its parent and open fully. checkNotNull throws IllegalStateException if the Material layout
     * has no design_bottom_sheet view.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheet = di as BottomSheetDialog
        val frameLayout = checkNotNull(bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet))
        val params = frameLayout.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        frameLayout.layoutParams = params
        BottomSheetBehavior.from(frameLayout).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With the collapsed state skipped, dragging the sheet down hides it instead of
            // stopping at the peek height.
            skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRange = requireArguments().getBoolean(ARG_IS_RANGE)
        // Read back with getSerializable and cast, so the factories must store a Serializable
        // criterion; a missing key makes this cast throw.
        filterId = requireArguments().getSerializable(ARG_FILTER_ID) as SearchCriterion
        // Label and title must be present, and the !! throws if either is absent.
        label = requireArguments().getString(ARG_LABEL)!!
        title = requireArguments().getString(ARG_TITLE)!!
        isFirst = requireArguments().getBoolean(ARG_IS_FIRST)
        // Read untyped, cast to Iterable and copied into a List, so any stored collection of
        // strings works here.
        labels = (requireArguments().get(ARG_LABELS) as Iterable<String>).toList()
        // An absent key gives 0, so the first row is selected.
        selectedIndex = requireArguments().getInt(ARG_SELECTED_INDEX)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog must be a BottomSheetDialog for this cast to hold; expansion waits for
        // the show listener because the sheet views are attached only then.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerOverlayBinding.inflateWithParent(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Because adapter is cleared here, a dismissal that reaches onDismiss after this point
        // posts no result.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        adapter?.let {
            // NO_POSITION means no row is chosen, and then nothing is posted. Otherwise a result
            // goes out on any dismissal while the adapter exists, including the cancel button, so
            // the listener gets whichever row is chosen at that moment.
            val tempSelectedIndex = it.selectedPosition
            if (tempSelectedIndex != RecyclerView.NO_POSITION)
                if (!isRange) {
                    setFragmentResult(
                        SINGLE_CHOICE_FILTER_REQUEST_KEY, bundleOf(
                            SINGLE_CHOICE_FILTER_PARAM_FILTER_ID to filterId,
                            SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX to tempSelectedIndex
                        )
                    )
                } else {
                    // Range results add isFirst. For example, editing the second end and picking
                    // row 3 posts the filter id, false and 3.
                    setFragmentResult(
                        SINGLE_CHOICE_FILTER_REQUEST_KEY, bundleOf(
                            SINGLE_CHOICE_FILTER_PARAM_FILTER_ID to filterId,
                            SINGLE_CHOICE_FILTER_PARAM_IS_FIRST to isFirst,
                            SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX to tempSelectedIndex
                        )
                    )
                }
        }
        super.onDismiss(dialog)
    }

    private fun onCancelClicked(view: View) {
        // Allowing state loss lets this work even after the host has saved its state; onDismiss
        // still runs and posts the current selection.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.apply {
            message.text = title
            image.setOnClickListener(::onCancelClicked)

            // The local adapter shadows the field, and also writes itself into the field so
            // onDismiss can read the selection later.
            val adapter = SingleChoiceLabelAdapter(labels, selectedIndex).also { this@SingleChoiceFilterDialog.adapter = it }
            recyclerView.adapter = adapter

            // Before the RecyclerView has a layout, the scroll is deferred to the first layout
            // pass through a one-shot listener. Once it is laid out with no pending layout
            // request, it scrolls at once.
            if (!recyclerView.isLaidOut || recyclerView.isLayoutRequested) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener is removed first so that later layout changes, such as the
                        // sheet expanding, do not jump the list back to the selected row.
                        view.removeOnLayoutChangeListener(this)
                        requireBinding.recyclerView.scrollToPosition(selectedIndex)
                    }
                })
            } else {
                requireBinding.recyclerView.scrollToPosition(selectedIndex)
            }
        }
    }

    companion object {
        /**
         * Result key and bundle keys for the listener: FILTER_ID holds the criterion,
         * SELECTED_INDEX the row, and IS_FIRST is present only for range filters.
         */
        const val SINGLE_CHOICE_FILTER_REQUEST_KEY = "SINGLE_CHOICE_FILTER_REQUEST_KEY"
        const val SINGLE_CHOICE_FILTER_PARAM_FILTER_ID = "SINGLE_CHOICE_FILTER_PARAM_FILTER_ID"
        const val SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX = "SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX"
        const val SINGLE_CHOICE_FILTER_PARAM_IS_FIRST = "SINGLE_CHOICE_FILTER_PARAM_IS_FIRST"

        /**
         * Keys of the arguments bundle, written by the factories and read in onCreate.
         */
        private const val ARG_IS_RANGE: String = "IS_RANGE"
        private const val ARG_FILTER_ID: String = "FILTER_ID"
        private const val ARG_LABEL: String = "LABEL"
        private const val ARG_TITLE: String = "TITLE"
        private const val ARG_IS_FIRST: String = "IS_FIRST"
        private const val ARG_LABELS: String = "LABELS"
        private const val ARG_SELECTED_INDEX: String = "SELECTED_INDEX"

        /**
         * Builds a plain dialog from a SearchFilter.SingleChoice and uses its displayLabel as both
         * label and title.
         */
        @JvmStatic
        fun newInstance(singleChoice: SearchFilter.SingleChoice): SingleChoiceFilterDialog {
            return SingleChoiceFilterDialog().apply {
                arguments = bundleOf(
                    ARG_IS_RANGE to false,
                    ARG_FILTER_ID to singleChoice.id,
                    ARG_LABEL to singleChoice.displayLabel,
                    ARG_TITLE to singleChoice.displayLabel,
                    ARG_LABELS to singleChoice.labels,
                    ARG_SELECTED_INDEX to singleChoice.selectedIndex
                )
            }
        }

        /**
         * isFirst picks one end of the range: true takes title1, labels1 and selectedIndex1, and
         * false takes the second set. It is also stored, so the result names the same end.
         */
        @JvmStatic
        fun newRangeInstance(singleRangeChoice: SearchFilter.SingleRangeChoice, isFirst: Boolean): SingleChoiceFilterDialog {
            return SingleChoiceFilterDialog().apply {
                arguments = bundleOf(
                    ARG_IS_RANGE to true,
                    ARG_FILTER_ID to singleRangeChoice.id,
                    ARG_LABEL to singleRangeChoice.displayLabel,
                    ARG_TITLE to (if (isFirst) singleRangeChoice.title1 else singleRangeChoice.title2),
                    ARG_IS_FIRST to isFirst,
                    ARG_LABELS to (if (isFirst) singleRangeChoice.labels1 else singleRangeChoice.labels2),
                    ARG_SELECTED_INDEX to (if (isFirst) singleRangeChoice.selectedIndex1 else singleRangeChoice.selectedIndex2)
                )
            }
        }

        /**
         * Same as the SearchFilter variant, but label and title come separately from a
         * FiltersAdapterItem.SingleChoice.
         */
        @JvmStatic
        fun newInstance(singleChoice: FiltersAdapterItem.SingleChoice): SingleChoiceFilterDialog {
            return SingleChoiceFilterDialog().apply {
                arguments = bundleOf(
                    ARG_IS_RANGE to false,
                    ARG_FILTER_ID to singleChoice.filterId,
                    ARG_LABEL to singleChoice.label,
                    ARG_TITLE to singleChoice.title,
                    ARG_LABELS to singleChoice.labels,
                    ARG_SELECTED_INDEX to singleChoice.selectedIndex
                )
            }
        }

        /**
         * Mirrors the SearchFilter range factory for FiltersAdapterItem.SingleRangeChoice, with
         * the same choice of end by isFirst.
         */
        @JvmStatic
        fun newRangeInstance(singleRangeChoice: FiltersAdapterItem.SingleRangeChoice, isFirst: Boolean): SingleChoiceFilterDialog {
            return SingleChoiceFilterDialog().apply {
                arguments = bundleOf(
                    ARG_IS_RANGE to true,
                    ARG_FILTER_ID to singleRangeChoice.filterId,
                    ARG_LABEL to singleRangeChoice.label,
                    ARG_TITLE to if (isFirst) singleRangeChoice.title1 else singleRangeChoice.title2,
                    ARG_IS_FIRST to isFirst,
                    ARG_LABELS to if (isFirst) singleRangeChoice.labels1 else singleRangeChoice.labels2,
                    ARG_SELECTED_INDEX to if (isFirst) singleRangeChoice.selectedIndex1 else singleRangeChoice.selectedIndex2
                )
            }
        }
    }
}
