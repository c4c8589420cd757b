/*
 * A location search screen: each edit of addressText is trimmed and passed to viewModel.search,
 * with null sent for blank text. Each (query, items) pair from viewModel.locations is fed to
 * LocationAdapter, and an adapter data observer switches between the empty view and the list.
 * Tapping a row turns it into a LocationFilter, posts it as a fragment result under
 * SEARCH_REQUEST_KEY and pops the back stack. Callers create the screen with newInstance and read
 * the filter from the result bundle under SEARCH_PARAM_LOCATION_FILTER.
 */
package com.melrerex.ui.findapro.location

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentSearchLocationBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class LocationSearchFragment :
    LocationFragmentBase(R.layout.find_a_pro_fragment_search_location),
    ActionModeListener,
    LocationAdapter.LocationSelectionListener {

    private val binding by fragmentViewBinding(FindAProFragmentSearchLocationBinding::bind)

    private val viewModel by viewModels<LocationSearchViewModel>()

    /**
     * Created in onViewCreated and cleared in onDestroyView so it does not outlive the view; every
     * use goes through a safe call.
     */
    private var adapter: LocationAdapter? = null

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * CITY keeps the label as text, while ZIP_CODE parses it, so "12345" becomes ZipCode(12345); a
     * label that is not a plain integer makes toInt throw NumberFormatException.
     */
    override fun onLocationSelected(location: LocationItem) {
        val filter =
            when (location.type) {
                LocationItem.LocationItemType.CITY ->
                    LocationFilter.City(location.label)

                LocationItem.LocationItemType.ZIP_CODE ->
                    LocationFilter.ZipCode(location.label.toInt())
            }
        dismissWithResult(filter)
    }

    /**
     * The result is set before the pop so the listener on SEARCH_REQUEST_KEY receives the bundle
     * when the caller returns.
     */
    private fun dismissWithResult(filter: LocationFilter) {
        setFragmentResult(
            SEARCH_REQUEST_KEY,
            bundleOf(SEARCH_PARAM_LOCATION_FILTER to filter)
        )
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onStart()
        ViewUtils.hideKeyboard(binding.addressText)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStop()
        binding.addressText.requestFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.addressText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar gets the system bars' top inset as a margin, and the empty view and list get
        // the bottom inset as padding; the insets are returned unconsumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> { updateMargins(top = systemInset.top) }
            binding.emptyView.updatePadding(bottom = systemInset.bottom)
            binding.recyclerView.updatePadding(bottom = systemInset.bottom)
            windowInsets
        }
        // Blank text sends LocationFilter.Null as the result; otherwise the screen pops without
        // posting any result.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.addressText.text.isBlank()) {
                dismissWithResult(LocationFilter.Null)
            } else {
                parentFragmentManager.popBackStack()
            }
        }
        // For example, "  Paris " searches "Paris", and whitespace-only text searches null.
        binding.addressText.addTextChangedListener(
            onTextChanged = { s, _, _, _ ->
                val query = (s ?: "").trim()
                if (query.isNotEmpty()) {
                    viewModel.search(query)
                } else {
                    viewModel.search(null)
                }
            }
        )
        binding.addressText.addTextChangedListener(
            afterTextChanged = {
                ViewUtils.setVisible(binding.clearButton, !it.isNullOrEmpty())
            }
        )
        // Only City and ZipCode are prefilled; setText fires the text listener above, so a search
        // runs for the prefilled value.
        if (viewModel.filter is LocationFilter.City || viewModel.filter is LocationFilter.ZipCode) {
            binding.addressText.setText(viewModel.filter.getSearchValue())
        }
        binding.clearButton.setOnClickListener {
            binding.addressText.setText(null)
            viewModel.search(null)
        }
        adapter =
            LocationAdapter(
                requireContext(),
                this@LocationSearchFragment
            )
        adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {

                // The empty view and the list are never visible together.
                private fun updateEmptyState(hasItems: Boolean) {
                    ViewUtils.setVisible(binding.emptyView, !hasItems)
                    ViewUtils.setVisible(binding.recyclerView, hasItems)
                }

                // Visibility updates only on full onChanged notifications, not on item-range
                // notifications.
                override fun onChanged() {
                    updateEmptyState(adapter?.itemCount != 0)
                }

            }
        )
        binding.recyclerView.adapter = adapter
        viewModel.locations.observe(viewLifecycleOwner) {
            val (query, items) = it
            // The query is set before the items, so it is already in place when the new rows are
            // bound.
            adapter?.setQuery(query)
            adapter?.setLocations(items)
        }
    }

    companion object Factory {

        const val SEARCH_PARAM_LOCATION_FILTER = "LOCATION_SEARCH_PARAM_LOCATION_FILTER"

        @JvmStatic
        fun newInstance(locationFilter: LocationFilter): LocationSearchFragment {
            return LocationSearchFragment().apply {
                // The filter is stored in the arguments under "LOCATION_FILTER".
                arguments = bundleOf("LOCATION_FILTER" to locationFilter)
            }
        }

        const val SEARCH_REQUEST_KEY = "LOCATION_SEARCH_REQUEST_KEY"

    }

}
