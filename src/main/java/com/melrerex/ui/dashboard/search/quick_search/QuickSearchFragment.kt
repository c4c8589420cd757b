/*
 * A search screen. Each edit to the query field sends the trimmed text to the view model for
 * suggestions, and the keyboard's search action submits it. The view model publishes suggestions,
 * progress and error string resources, and one-shot actions. The fragment draws each of these and
 * clears the error and action values once it has used them, so they are not shown again. A
 * finished search goes back to the caller as a fragment result under REQUEST_KEY and
 * RESULT_PARAM_KEY, and the back stack is then popped. Other actions push a detail screen or a
 * multi-select screen onto the tab container.
 */
package com.melrerex.ui.dashboard.search.quick_search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.QuickSearchFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.search.quick_search.adapter.QuickSearchAdapter
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.multiselect.MultiSelectFragment
import dev.chrisbanes.insetter.applyInsetter

class QuickSearchFragment: QuickSearchFragmentBase(R.layout.quick_search_fragment), ActionModeListener, QuickSearchAdapter.QuickSearchListener {

    companion object {
        const val REQUEST_KEY = "QUICK_SEARCH_REQUEST_KEY"
        const val RESULT_PARAM_KEY = "QUICK_SEARCH_PARAM_RESULT"

        /**
         * Stores the flag in the arguments under FOR_FILTERS, so it survives when the fragment is
         * recreated.
         */
        fun newInstance(forFilters: Boolean) : QuickSearchFragment {
            val fragment = QuickSearchFragment()
            fragment.arguments = bundleOf("FOR_FILTERS" to forFilters)
            return fragment
        }
    }

    private val binding by fragmentViewBinding(QuickSearchFragmentBinding::bind)
    /**
     * Nullable because it is dropped in onDestroyView; the adapter keeps this fragment as its
     * listener and must not outlive the view.
     */
    private var adapter: QuickSearchAdapter? = null

    private val viewModel by viewModels<QuickSearchViewModel>()

    override fun isActionModeDismissible(): Boolean = false

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * Multi-select rows report their checked state here, while a plain tap goes to onItemSelected.
     */
    override fun onItemToggled(quickSearchItem: QuickSearchItem, isSelected: Boolean) {
        viewModel.selectSuggestionFlagged(quickSearchItem, isSelected)
    }

    override fun onItemSelected(quickSearchItem: QuickSearchItem) {
        viewModel.selectSuggestion(quickSearchItem)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(binding.queryEditText)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar is padded for the status bar. The list is padded for the keyboard and
        // navigation bar, so its last rows stay visible above them.
        binding.appBarLayout.applyInsetter {
            type(statusBars = true) { padding() }
        }

        binding.recyclerView.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Returning true consumes only the search action. Any other action returns false and falls
        // through to default handling.
        binding.queryEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.submitQuery(
                    binding.queryEditText.text.trim().toString()
                )
                ViewUtils.hideKeyboard(binding.queryEditText)
                true
            } else {
                false
            }
        }
        // Runs on every keystroke. A null sequence becomes "", so clearing the field also calls
        // search with an empty query.
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.search(
                    (charSequence ?: "").trim().toString()
                )
            }
        })
        // Checks the untrimmed text, so a query made only of spaces still shows the clear button
        // even though search receives "".
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                ViewUtils.setVisible(binding.clearButton, (editable ?: "").isNotEmpty())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // setText(null) fires both watchers: search("") runs and the clear button hides. The
        // keyboard is then requested again so typing can continue.
        binding.clearButton.setOnClickListener {
            binding.queryEditText.setText(null)
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(binding.queryEditText, 0)
        }

        // The title is shown whenever the adapter's list is empty.
        binding.recyclerView.setEmptyView(binding.title)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        adapter = QuickSearchAdapter(listener = this)
        binding.recyclerView.adapter = adapter

        viewModel.suggestions.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
        viewModel.result.observe(viewLifecycleOwner) { onUiEvent(it) }
        viewModel.progress.observe(viewLifecycleOwner) {
            // 0 means no work is in progress. Any other value is a string resource id that is
            // shown as the loader text.
            if (it != 0) {
                val text = getString(it!!)
                showLoader(text)
            } else {
                dismissLoader()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != 0) {
                // Resetting the error to 0 before showing the toast stops the same message from
                // appearing again when the observer re-attaches after the view is recreated.
                viewModel.clearErrorMessage()
                Toast.makeText(requireContext(), it!!, Toast.LENGTH_SHORT).show()
            }
        }

        // Location is watched only when both location permissions are granted, which is why the
        // MissingPermission lint warning is suppressed above.
        if (ViewUtils.hasPermissions(requireContext(), arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION))) {
            viewModel.observeCurrentLocation()
        }
    }

    /**
     * Every handled action ends with clearResult, so it is not replayed. Reset returns early
     * because there is nothing to clear.
     */
    private fun onUiEvent(event: QuickSearchAction) {
        when (event) {
            QuickSearchAction.Reset -> {
                // nothing to handle and no result to clear
                return
            }
            QuickSearchAction.Clear -> requireTabContainer().pushFragment(MultiSelectFragment.newInstance())
            QuickSearchAction.Dismiss -> {
                requireActivity()
                // The result is set before popping, so the caller's listener under REQUEST_KEY
                // receives it as this screen closes.
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_PARAM_KEY to QuickSearchResult.CurrentLocation))
                parentFragmentManager.popBackStack()
            }
            is QuickSearchAction.FinishWithResult -> {
                requireActivity()
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_PARAM_KEY to event.result))
                parentFragmentManager.popBackStack()
            }
            is QuickSearchAction.OpenListing -> {
                requireTabContainer().pushFragment(ListingDetailsFragment.create(mlsNumber = event.mlsNumber, isLikeSold = event.isLikeSold))
            }
            is QuickSearchAction.OpenHomeValue -> {
                requireTabContainer().pushFragment(ListingDetailsFragment.create(harId = event.id))
            }
            is QuickSearchAction.ShowPlacesDialog -> {
                showPlacePicker(event.places)
            }
        }
        viewModel.clearResult()
    }

    private fun showPlacePicker(places: List<AutocompletePlace>) {
        // A checked index of -1 means no place starts selected. The index `which` maps straight
        // into places, because PlaceAdapter is built from the same list.
        val placeAdapter = PlaceAdapter(places)
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.quick_search_select_place)
            .setSingleChoiceItems(placeAdapter, -1) { dialog, which ->
                viewModel.selectPlace(places[which])
                dialog.dismiss()
            }
            .setNegativeButton(R.string.quick_search_cancel, null)
            .show()
    }
}
