/*
 * Lets the user search for listings and pick several of them. Search text goes to the view model,
 * which publishes the result rows (bottom list) and the chosen listings (horizontal strip in the
 * app bar); taps in either list toggle a listing through viewModel.toggleSelection. The Done menu
 * item is enabled from minimumReached, and confirming either hands the selection back as a
 * fragment result or opens MultiSelectOptionsFragment. onViewCreated's setup order matters: the
 * menu must be inflated before minimumReached is observed, and adapters exist only between
 * setupList and onDestroyView.
 */
package com.melrerex.ui.multiselect

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.dpToPx
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MultiSelectFragmentBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.multiselect.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.dashboardNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultiSelectFragment : BaseFragment(R.layout.multi_select_fragment), ActionModeListener, MultiSelectListener,
    ListingAdapter.OnListingClickListener {

    private val binding by fragmentViewBinding(MultiSelectFragmentBinding::bind)
    private val viewModel by viewModels<MultiSelectViewModel>()

    /**
     * Both adapters are non-null only while a view exists; they are rebuilt by setupList and
     * cleared in onDestroyView, so every use goes through ?.
     */
    private var selectedAdapter: ListingAdapter? = null
    private var resultsAdapter: MultiSelectItemAdapter? = null

    var onSelectionChanged: ((List<MultiSelectListing>) -> Unit)? = null

    /**
     * Every range callback funnels into onChanged, so any insert, removal, move or change in the
     * selected strip recomputes its height.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateAppBarHeight()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * A null selection is sent as an empty list. In favorites mode the list is posted under
     * REQUEST_KEY/PARAM_LISTINGS_KEY and the screen is popped; otherwise the options screen is
     * pushed with the same list.
     */
    private fun confirmSelection() {
        val results = viewModel.selectedListings.value ?: emptyList()
        if (viewModel.isForFavorites) {
            setFragmentResult(REQUEST_KEY, bundleOf(PARAM_LISTINGS_KEY to results))
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            dashboardNavigation().showFragment(
                MultiSelectOptionsFragment.newInstance(results, false)
            )
        }
    }

    /**
     * Pads the app bar by the top system-bar inset and the results list by the bottom one, then
     * returns the insets unchanged.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        with(binding.appBarLayout) {
            updatePadding(top = insets.top)
        }
        with(binding.recyclerView) {
            updatePadding(bottom = insets.bottom)
        }
        return windowInsets
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            confirmSelection()
            return true
        }
        return false
    }

    /**
     * Only the IME search action is consumed (true); other actions return false so default
     * handling still runs. A null text searches with an empty string.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.search((binding.queryEditText.text?.toString() ?: ""))
            hideKeyboard(binding.queryEditText)
            binding.queryEditText.clearFocus()
            return true
        }
        return false
    }

    /**
     * Setting null text fires the text watchers, so this cancels the current search and then
     * searches with an empty query.
     */
    private fun clearQuery(view: View) {
        binding.queryEditText.setText(null)
    }

    // The strip of selected listings is only shown while it has items.
    private fun updateAppBarHeight() {
        val adapterSelectedList = selectedAdapter
        if (adapterSelectedList != null && adapterSelectedList.itemCount > 0) {
            (binding.secondaryList.layoutParams as AppBarLayout.LayoutParams).height = 104.dpToPx()
        } else {
            (binding.secondaryList.layoutParams as AppBarLayout.LayoutParams).height = 0
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super<ActionModeListener>.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super<ActionModeListener>.onActionModeFinished(mode)
    }

    /**
     * Returning false keeps the action mode from being dismissed.
     */
    override fun isActionModeDismissible() = false

    override fun onSelectionCleared() {
        super<ActionModeListener>.onSelectionCleared()
    }

    override fun onOptionSelected(option: MultiSelectOption) {
        super<MultiSelectListener>.onOptionSelected(option)
    }

    override fun onListingClick(listing: MultiSelectListing) {
        viewModel.toggleSelection(listing)
    }

    /**
     * Result-list taps also close the keyboard; strip taps in onListingClick only toggle.
     */
    override fun onListingSelected(listing: MultiSelectItem.Listing) {
        hideKeyboard(binding.queryEditText)
        viewModel.toggleSelection(listing.listing)
    }

    override fun onDestroyView() {
        selectedAdapter = null
        resultsAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.queryEditText)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Window insets go to applyWindowInsets before anything else is set up.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        setupToolbar()
        setupSearch()
        setupSelectedListLayout()
        setupLifecycleObserver()
        setupList()
        observeViewModel()
    }

    private fun setupSearch() {
        with(binding.queryEditText) {
            requestFocus()
            setOnEditorActionListener(::onEditorAction)
            // Each edit first triggers cancelSearch (before-change) and then search with the
            // trimmed text; typing " ab " searches for "ab".
            doOnTextChanged { text, _, _, _ -> viewModel.search((text ?: "").trim().toString()) }
            doBeforeTextChanged { _, _, _, _ -> viewModel.cancelSearch() }
        }
        // The clear button is shown only while the view model reports a query.
        viewModel.hasQuery.observe(viewLifecycleOwner) { hasQuery ->
            setVisible(binding.clearButton, hasQuery)
        }
        binding.clearButton.setOnClickListener(::clearQuery)
    }

    private fun setupSelectedListLayout() {
        (binding.secondaryList.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
    }

    private fun setupList() {
        // Each adapter starts with the view model's current value so the lists are filled before
        // the observers deliver, and the strip height is computed right away.
        selectedAdapter = ListingAdapter(requireContext(), this).also {
            it.submitList(viewModel.selectedListings.value)
            binding.secondaryList.adapter = it
            updateAppBarHeight()
        }
        resultsAdapter = MultiSelectItemAdapter(requireContext(), this).also {
            it.submitList(viewModel.listItems.value)
            binding.recyclerView.adapter = it
        }
    }

    private fun observeViewModel() {
        viewModel.selectedListings.observe(viewLifecycleOwner) {
            selectedAdapter?.submitList(it)
        }
        viewModel.listItems.observe(viewLifecycleOwner) {
            resultsAdapter?.submitList(it)
        }
        // Finds the Done item in the menu inflated by setupToolbar, which is why setupToolbar runs
        // before observeViewModel.
        viewModel.minimumReached.observe(viewLifecycleOwner) { minimumReached ->
            (binding.toolbar.menu?.findItem(R.id.action_done))?.isEnabled = minimumReached
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(
            if (viewModel.isForFavorites) R.string.multi_select_favorites_title else R.string.multi_select_title
        )
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.inflateMenu(R.menu.multi_select)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
    }

    private fun setupLifecycleObserver() {
        // The data observer is attached and detached with the view lifecycle; if no adapter is on
        // secondaryList when onCreate runs, ?. skips the registration.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                binding.secondaryList.adapter?.registerAdapterDataObserver(adapterDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                binding.secondaryList.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            }
        })
    }

    companion object {
        /**
         * The flag goes into the arguments under "IS_FOR_FAVORITES"; false means confirming opens
         * the options screen.
         */
        @JvmStatic
        fun newInstance(isForFavorites: Boolean = false) =
            MultiSelectFragment().apply {
                arguments = bundleOf("IS_FOR_FAVORITES" to isForFavorites)
            }

        /**
         * Key under which confirmSelection posts its result in favorites mode; the receiver reads
         * the list under PARAM_LISTINGS_KEY.
         */
        const val REQUEST_KEY = "MULTI_SELECT_REQUEST_KEY"
        const val PARAM_LISTINGS_KEY = "MULTI_SELECT_PARAM_LISTINGS"
    }
}
