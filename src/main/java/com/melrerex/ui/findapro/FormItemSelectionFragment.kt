/*
 * Shows a searchable list of form items for one section type and lets the user pick among them.
 * Typed query text goes to the view model, whose filtered-items LiveData feeds the adapter, and
 * each item click toggles that item through the view model. In new-search mode the done item and
 * clear button are hidden and the adapter is read-only. A click there ends the screen at once: it
 * opens results if something is selected, or shows a toast if nothing is. Otherwise the user
 * confirms with done, which hands the selection back as a fragment result under REQUEST_KEY and
 * pops the back stack. The view model is attached in onResume and detached in onPause.
 */
package com.melrerex.ui.findapro

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentItemSelectionBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.results.FindAProResultsFragment

class FormItemSelectionFragment : FormItemSelectionFragmentBase(R.layout.find_a_pro_fragment_item_selection),
    ActionModeListener, FindAProAdapter.ItemClickListener {

    private val binding by fragmentViewBinding(FindAProFragmentItemSelectionBinding::bind)

    private val viewModel: FindAProFormItemSelectionViewModel by viewModels()

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance outlives its
     * view.
     */
    private var adapter: FindAProAdapter? = null

    private fun finishSelection() {
        if (viewModel.isNewSearch()) {
            // An empty selection in a new search keeps the user on this screen with only a toast.
            if (viewModel.getSelectedIndices().isEmpty()) {
                Toast.makeText(requireContext(), R.string.las7_filter_findapro, Toast.LENGTH_LONG)
                    .show()
            } else {
                requireTabContainer().navigateTo(
                    FindAProResultsFragment.newInstance(viewModel.buildFilters())
                )
            }
        } else {
            // The receiver must register a result listener for REQUEST_KEY on this same fragment
            // manager, then read the type and index list under the companion keys.
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    PARAM_TYPE_KEY to viewModel.getFormItemType(),
                    PARAM_SELECTED_ITEMS_KEY to viewModel.getSelectedIndices()
                )
            )

            // Popping after setting the result lets the caller receive it once it is started
            // again.
            parentFragmentManager.popBackStack()
        }
    }

    // Keeps the toolbar below the status bar and the clear button above the navigation bar.
    private fun onApplyInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        // systemBars combines the status and navigation bars. For example, top 24 and bottom 48
        // become the toolbar's top margin 24 and the clear button's bottom margin 48, and every
        // other margin is kept.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            .getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

        val lp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        lp.setMargins(lp.leftMargin, insets.top, lp.rightMargin, lp.bottomMargin)
        // Reassigning layoutParams requests a new layout, so the margin change takes effect.
        binding.toolbar.layoutParams = lp

        val fab = binding.clearButton.layoutParams as ConstraintLayout.LayoutParams
        fab.setMargins(fab.leftMargin, fab.topMargin, fab.rightMargin, insets.bottom)
        binding.clearButton.layoutParams = fab

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun onNavigateUp(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onDoneMenuItemClick(item: MenuItem): Boolean {
        // Only done is handled here; false lets any other item fall through to default handling.
        return if (item.itemId == R.id.done) {
            finishSelection()
            true
        } else {
            false
        }
    }

    private fun clearSearchFocus(view: View) {
        view.clearFocus()
    }

    private fun hideKeyboardOnClose(view: View): Boolean {
        view.hideKeyboard()
        // False keeps SearchView's default close behaviour of clearing the query and collapsing.
        return false
    }

    private fun onClearClicked(view: View) {
        viewModel.clearSelection()
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onItemClick(findAProFormItem: FindAProFormItem) {
        // The toggle happens first so that finishSelection sees the updated selection.
        viewModel.toggleItem(findAProFormItem)

        if (viewModel.isNewSearch()) {
            finishSelection()
        }
    }

    override fun onDestroyView() {
        // This releases the adapter, which holds this fragment as listener and its context, once
        // the view is gone.
        adapter = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // This pairs with onAttach in onResume, so attach and detach calls alternate.
        viewModel.onDetach()

        binding.searchView.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onAttach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            onApplyInsets(v, windowInsets)
        }

        binding.toolbar.setTitle(
            when (viewModel.getFormItemType()) {
                FindAProSectionType.Designations -> R.string.las7_filter_designations
                FindAProSectionType.Cultures -> R.string.las7_filter_cultures
                FindAProSectionType.Languages -> R.string.las7_filter_languages
            }
        )

        binding.toolbar.setNavigationOnClickListener {
            onNavigateUp(it)
        }

        binding.toolbar.inflateMenu(R.menu.multi_select)
        binding.toolbar.setOnMenuItemClickListener { onDoneMenuItemClick(it) }
        // Done is shown only when editing an existing search.
        binding.toolbar.menu.findItem(R.id.done).isVisible = !viewModel.isNewSearch()

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // False leaves submit to SearchView, since filtering already runs on every text
            // change.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.setSearchQuery(newText)

                return true
            }
        })

        binding.searchView.setOnSearchClickListener {
            clearSearchFocus(it)
        }

        binding.searchView.setOnCloseListener {
            hideKeyboardOnClose(view)
        }

        binding.clearButton.setOnClickListener {
            onClearClicked(it)
        }
        // Clearing is offered only when editing, matching the done item.
        binding.clearButton.setVisible(!viewModel.isNewSearch())


        // The logo is shown for multi-select, and subtitles only for designations.
        adapter = FindAProAdapter(
            context = requireContext(),
            listener = this,
            showLogo = viewModel.hasMultiSelect(),
            showSubtitle = viewModel.getFormItemType() == FindAProSectionType.Designations,
            readOnly = viewModel.isNewSearch()
        )

        binding.resultsList.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.getFilteredItems().observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

    companion object {
        /**
         * Callers use these keys to listen for and unpack the selection result.
         */
        const val REQUEST_KEY = "FIND_A_PRO_FORM_ITEM_SELECTION_REQUEST_KEY"
        const val PARAM_TYPE_KEY = "FIND_A_PRO_FORM_ITEM_SELECTION_PARAM_TYPE"
        const val PARAM_SELECTED_ITEMS_KEY = "FIND_A_PRO_FORM_ITEM_SELECTION_PARAM_SELECTED_ITEMS"

        /**
         * invoke lets callers create the fragment as FormItemSelectionFragment(type,
         * selectedItems, isNewSearch).
         */
        @JvmStatic
        operator fun invoke(
            type: FindAProSectionType,
            selectedItems: List<Int>,
            isNewSearch: Boolean
        ) = FormItemSelectionFragment().apply {
            // These literal keys must match wherever the fragment's arguments are read back.
            arguments = bundleOf(
                "FIND_A_PRO_FORM_ITEM_TYPE" to type,
                "SELECTED_ITEMS" to selectedItems,
                "IS_NEW_SEARCH" to isNewSearch
            )
        }
    }


}
