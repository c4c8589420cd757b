/*
 * Shows a full-height bottom sheet of checkable option labels for one multi-choice search filter
 * and hands the resulting selection back as a fragment result. A companion factory packs the
 * criterion, labels and initial selection into arguments, and onCreate unpacks them. onViewCreated
 * builds a FilterOptionAdapter over a copy of that selection and scrolls to the first selected
 * row. onDismiss then publishes the adapter's current selection under REQUEST_KEY, so the caller
 * learns the outcome however the sheet closes.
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
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import app.ui.binding.RecyclerOverlayBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.dashboard.search.filters.FilterOptionAdapter
import com.melrerex.ui.dashboard.search.filters.FiltersAdapterItem

class MultiChoiceFilterBottomSheetFragment : BaseBottomSheetFragment() {

    // region Arguments
    private lateinit var filterId: SearchCriterion
    private lateinit var label: String
    private lateinit var title: String
    private lateinit var labels: List<String>
    /**
     * Positions into labels. This list is never modified, because the adapter receives its own
     * mutable copy, so it can serve as both the fallback result and the scroll target.
     */
    private lateinit var selectedIndexes: List<Int>
    // endregion

    private var binding: RecyclerOverlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws
     * IllegalArgumentException outside that window.
     */
    private val requireBinding: RecyclerOverlayBinding
        get() = requireNotNull(binding)

    /**
     * Holds the live selection while a view exists; it is rebuilt in each onViewCreated and nulled
     * in onDestroyView.
     */
    private var adapter: FilterOptionAdapter? = null

    /**
     * Expands bottom sheet to show full height of the fragment.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        // design_bottom_sheet is the Material container inside BottomSheetDialog; the !! throws if
        // the dialog layout lacks it.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val params = bottomSheet.layoutParams
        // Without MATCH_PARENT the container wraps its content, and the expanded state would stop
        // short of full height.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = params
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping at
        // the peek height.
        behavior.skipCollapsed = true
    }

    private fun onCloseClicked(view: View) {
        // Avoids the IllegalStateException a dismiss after onSaveInstanceState would raise;
        // onDismiss still runs and reports the result.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // region Arguments
        filterId = requireArguments().getSerializable(FILTER_ID_ARG) as SearchCriterion
        // The !! makes a missing argument fail at creation, so instances must come from the
        // companion factories.
        label = requireArguments().getString(LABEL_ARG)!!
        title = requireArguments().getString(TITLE_ARG)!!
        // Reading through Iterable keeps this independent of the concrete list type the bundle
        // stored; toList makes a local copy.
        labels = (requireArguments()[LABELS_ARG] as Iterable<String>).toList()
        selectedIndexes = (requireArguments()[SELECTED_INDEXES_ARG] as Iterable<Int>).toList()
        // endregion
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expansion is deferred to the show listener because the sheet container view can only
            // be found once the dialog's content is in place.
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerOverlayBinding.inflateWithParent(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Releasing both references keeps the fragment from holding the destroyed view tree.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Every dismissal reports a result, whether it comes from the close button, a swipe or a back
     * press. If the adapter has already been cleared, the initial selection is reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The result is set before super.onDismiss, so the listener for REQUEST_KEY receives it as
        // the sheet closes. For example, if the sheet was opened with [1] and the view has already
        // been destroyed, the bundle carries filterId and [1].
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                PARAM_FILTER_ID to filterId,
                PARAM_SELECTED_INDEXES to(adapter?.selectedIndexes ?: selectedIndexes)
            )
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding) {
            message.text = title
            image.setOnClickListener(::onCloseClicked)

            recyclerView.also { recycler ->
                adapter = FilterOptionAdapter(labels, selectedIndexes.toMutableList())
                recycler.adapter = adapter

                // Scrolling before the recycler has been laid out has no measured size to act on,
                // so the scroll happens now only if a valid layout exists; otherwise it waits for
                // the next layout pass. With a selection of [3, 5] it scrolls to row 3; with no
                // selection it scrolls to row 0.
                if (ViewCompat.isLaidOut(recycler) && !recycler.isLayoutRequested) {
                    requireBinding.recyclerView.scrollToPosition(selectedIndexes.firstOrNull() ?: 0)
                } else {
                    recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes the scroll happen once rather than
                            // on every later relayout.
                            v.removeOnLayoutChangeListener(this)
                            requireBinding.recyclerView.scrollToPosition(selectedIndexes.firstOrNull() ?: 0)
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Result bundle: PARAM_FILTER_ID holds the SearchCriterion and PARAM_SELECTED_INDEXES holds the
         * selected index list.
         */
        const val REQUEST_KEY = "MULTI_CHOICE_FILTER_REQUEST_KEY"
        const val PARAM_FILTER_ID = "MULTI_CHOICE_FILTER_PARAM_FILTER_ID"
        const val PARAM_SELECTED_INDEXES = "MULTI_CHOICE_FILTER_PARAM_SELECTED_INDEXES"

        /**
         * These keys are private, so arguments can only be built through the factories below.
         */
        private const val FILTER_ID_ARG = "FILTER_ID"
        private const val LABEL_ARG = "LABEL"
        private const val TITLE_ARG = "TITLE"
        private const val LABELS_ARG = "LABELS"
        private const val SELECTED_INDEXES_ARG = "SELECTED_INDEXES"

        // region Use case specific factories
        @JvmStatic
        fun createFromFilter(multiChoice: SearchFilter.MultiChoice) =
            MultiChoiceFilterBottomSheetFragment()
                .apply {
                    // displayLabel fills both the label and the title arguments.
                    arguments = bundleOf(
                        FILTER_ID_ARG to multiChoice.id,
                        LABEL_ARG to multiChoice.displayLabel,
                        TITLE_ARG to multiChoice.displayLabel,
                        LABELS_ARG to multiChoice.labels,
                        SELECTED_INDEXES_ARG to multiChoice.selectedIndexes
                    )
                }

        /**
         * Unlike createFromFilter, this factory takes the label and the title from separate fields
         * of the adapter item.
         */
        @JvmStatic
        fun createFromOptions(multiChoice: FiltersAdapterItem.MultiChoice) =
            MultiChoiceFilterBottomSheetFragment()
                .apply {
                    arguments = bundleOf(
                        FILTER_ID_ARG to multiChoice.filterId,
                        LABEL_ARG to multiChoice.label,
                        TITLE_ARG to multiChoice.title,
                        LABELS_ARG to multiChoice.labels,
                        SELECTED_INDEXES_ARG to multiChoice.selectedIndexes
                    )
                }
        // endregion
    }
}
