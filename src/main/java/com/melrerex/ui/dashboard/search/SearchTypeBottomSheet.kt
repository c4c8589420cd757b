/*
 * Shows a bottom sheet of six text options and hands the chosen SearchType to its parent through
 * the fragment result API, under REQUEST_KEY with the value stored at RESULT_KEY. Once the dialog
 * shows, its sheet is forced fully expanded and set to skip the collapsed state. Each click goes
 * through finishWithResult, which posts the result and dismisses unless the parent fragment
 * manager has already saved its state. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.melrerex.ui.dashboard.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ui.base.BaseBottomSheetFragment
import app.ui.binding.SixTextBinding
import timber.log.Timber

class SearchTypeBottomSheet : BaseBottomSheetFragment() {

    /**
     * Non-null only while the view exists; requireBinding throws if it is read outside that
     * window.
     */
    private var binding: SixTextBinding? = null
    private val requireBinding get() = binding!!

    private fun setupBottomSheet(di: DialogInterface) {
        // The cast and the !! assume the dialog is a BottomSheetDialog whose layout holds the
        // Material design_bottom_sheet container, otherwise this throws.
        val sheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheet).apply {
            // With the sheet expanded and skipCollapsed set, dragging it down hides it instead of
            // stopping at a peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    private fun finishWithResult(searchType: SearchType) {
        // Skip delivering the result when the fragment manager's state is already saved
        if (parentFragmentManager.isStateSaved()) {
            Timber.i("Ignoring onDone() call: FragmentManager has already saved its state")
            return
        }
        // The enum goes into the bundle as a Serializable, so the listener must read it back under
        // RESULT_KEY as that type.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to searchType))
        dismiss()
    }

    private fun onForSaleClicked(view: View) {
        finishWithResult(SearchType.ForSale)
    }

    private fun onForLeaseClicked(view: View) {
        finishWithResult(SearchType.ForLease)
    }

    private fun onRecentlySoldClicked(view: View) {
        finishWithResult(SearchType.RecentlySold)
    }

    private fun onRecentlyLeasedClicked(view: View) {
        finishWithResult(SearchType.RecentlyLeased)
    }

    private fun onOpenHousesClicked(view: View) {
        finishWithResult(SearchType.OpenHouses)
    }

    private fun onHomeValuesClicked(view: View) {
        finishWithResult(SearchType.HomeValues)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet view is looked up only after the dialog has been shown.
            setOnShowListener { setupBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SixTextBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are not wired in numbered order: second is For Sale, first For Lease, sixth
        // Recently Sold, fifth Recently Leased, fourth Open Houses, third Home Values.
        requireBinding.secondText.setOnClickListener(::onForSaleClicked)
        requireBinding.firstText.setOnClickListener(::onForLeaseClicked)
        requireBinding.sixthText.setOnClickListener(::onRecentlySoldClicked)
        requireBinding.fifthText.setOnClickListener(::onRecentlyLeasedClicked)
        requireBinding.fourthText.setOnClickListener(::onOpenHousesClicked)
        requireBinding.thirdText.setOnClickListener(::onHomeValuesClicked)
    }

    companion object {
        /**
         * The parent must register its result listener with this same key to receive the choice.
         */
        const val REQUEST_KEY = "NEARBY_SEARCH_REQUEST_KEY"
        const val RESULT_KEY = "NEARBY_SEARCH_PARAM_RESULT"
    }
}
