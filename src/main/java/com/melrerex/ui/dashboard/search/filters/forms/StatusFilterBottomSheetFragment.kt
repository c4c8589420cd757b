/*
 * Shows a full-height bottom sheet of listing-status filter rows backed by the FiltersViewModel
 * held by this sheet's grandparent fragment. The rows come from viewModel.listings, which
 * onViewCreated observes and pushes wholesale into FiltersListingAdapter. Row callbacks return
 * through the Listener interface: a checked status is toggled in the view model, and the options
 * button dismisses the sheet and hands control back to the parent FiltersFragment. onResume
 * refreshes the view model and onPause emits its idle state.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.RecyclerOverlayBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.showDialog
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.ui.dashboard.search.filters.FilterRow
import com.melrerex.ui.dashboard.search.filters.FiltersListingAdapter
import com.melrerex.ui.dashboard.search.filters.FiltersViewModel
import com.melrerex.ui.dashboard.search.filters.FiltersFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatusFilterBottomSheetFragment : HiltFilterFragmentBaseC(), FiltersListingAdapter.Listener {

    private var binding: RecyclerOverlayBinding? = null
    private val requireBinding: RecyclerOverlayBinding
        get() = requireNotNull(binding)

    /**
     * The view model store lives two levels up, so this throws if the sheet is not nested inside a
     * fragment that itself has a parent. NONE is enough because fragment callbacks run on the main
     * thread.
     */
    private val parentOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragment().requireParentFragment()
    }

    /**
     * Taking the store, extras and factory from the same owner yields the FiltersViewModel
     * instance shared with the other fragments of that owner. If the owner offers no default
     * factory, this fragment's own factory is used.
     */
    private val viewModel: FiltersViewModel by createViewModelLazy(
        FiltersViewModel::class,
        { parentOwner.viewModelStore },
        { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val params = bottomSheet.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = params
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // Unlike the multi-choice sheet, isHideable is false, so a swipe cannot hide this sheet
        // and closing goes through dismiss calls such as the close button.
        behavior.isHideable = false
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onStatusChecked(status: ListingStatusFilter) {
        // The view model applies the change; the rows update through the listings observer set up
        // in onViewCreated.
        viewModel.toggleListingStatus(status)
    }

    override fun onOptionsClick(optionsButton: FilterRow.OptionsButton) {
        // The pending and sold options are edited on the more actions screen (its Sold tab),
        // which the filters screen pushes on its container.
        val filtersFragment = requireParentFragment() as FiltersFragment
        // The dismiss is issued before the parent's back handling runs. The cast above throws
        // ClassCastException if the parent is any other fragment type.
        dismissAllowingStateLoss()
        filtersFragment.onBackPressedFromFilters()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerOverlayBinding.inflateWithParent(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The adapter is dropped together with the view; the listings observer also ends, since it
        // is bound to viewLifecycleOwner.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with refreshAll in onResume, so the view model goes idle whenever the sheet
        // leaves the foreground.
        viewModel.emitIdleState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshAll()
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView, which is why the observer reaches it
     * through a safe call.
     */
    private var adapter: FiltersListingAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding) {
            // The header text is read once, so later changes to the status filter's label will not
            // update it.
            message.text = viewModel.getListingStatusFilter().displayLabel
            image.setOnClickListener(::onCloseClicked)
            // Seeded with the current listings value, or an empty list if none has been emitted
            // yet.
            adapter = FiltersListingAdapter(this@StatusFilterBottomSheetFragment, viewModel.listings.value.orEmpty())
            recyclerView.adapter = adapter
        }

        viewModel.listings.observe(viewLifecycleOwner) {
            adapter?.apply {
                // Each emission replaces the whole list, and notifyDataSetChanged redraws every
                // row.
                items = it
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val bottomSheetTag = "BOTTOM_SHEET_FRAGMENT"
    }
}
