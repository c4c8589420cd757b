/*
 * A full-height bottom sheet lets the user search a list of school district options and pick one.
 * The companion builds the fragment arguments from a SearchFilter.SchoolDistrict. Typing in the
 * query field drives the view model's filter, and tapping an adapter row hands the item to the
 * view model's selection. Two LiveData streams flow back: filtered items go to the adapter, and
 * the selected item is drawn as a chip. Every dismissal publishes the view model's selected index
 * as a fragment result under REQUEST_KEY.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.data.filters.SearchFilter
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.dashboard.search.filters.AutocompleteAdapter
import com.melrerex.ui.dashboard.search.filters.FiltersAutocompleteItem
import app.ui.binding.ChipBinding
import app.ui.binding.SearchPanelBinding
import com.melrerex.androidapp.R
import java.util.Locale

class SchoolDistrictFilterSheet : HiltFilterFragmentBaseD() {

    companion object {
        const val REQUEST_KEY = "SCHOOL_DISTRICT_FILTER_REQUEST_KEY"
        const val SELECTED_INDEX_KEY = "SCHOOL_DISTRICT_FILTER_PARAM_SELECTED_INDEX"
        private const val LABEL_KEY = "LABEL"
        private const val TITLE_KEY = "TITLE"

        @JvmStatic
        fun newInstance(schoolDistrict: SearchFilter.SchoolDistrict): SchoolDistrictFilterSheet {
            return SchoolDistrictFilterSheet().apply {
                // Builds one item per label and reads values at the same index, so values must be
                // at least as long as labels.
                val items = List(schoolDistrict.activeFilter.labels.size) {
                    FiltersAutocompleteItem(
                        id = schoolDistrict.activeFilter.values[it],
                        name = schoolDistrict.activeFilter.labels[it])
                }
                // Label and title both take displayLabel, while ITEMS and SELECTED_INDEX use plain
                // string keys not declared in the companion.
                arguments = bundleOf(
                    "ITEMS" to ArrayList(items),
                    "SELECTED_INDEX" to schoolDistrict.activeFilter.selectedIndex,
                    LABEL_KEY to schoolDistrict.displayLabel,
                    TITLE_KEY to schoolDistrict.displayLabel)
            }
        }
    }

    private val viewModel by viewModels<SchoolDistrictFilterViewModel>()

    private var binding: SearchPanelBinding? = null
    private var adapter: AutocompleteAdapter? = null

    private lateinit var label: String
    private lateinit var title: String

    private fun expandBottomSheet(di: DialogInterface) {
        // The cast throws for any other dialog type, but onCreateDialog only ever returns a
        // BottomSheetDialog.
        di as BottomSheetDialog
        val container: FrameLayout =
            di.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // MATCH_PARENT makes the sheet fill the screen instead of wrapping its content.
        container.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.MATCH_PARENT }
        val behavior = BottomSheetBehavior.from<FrameLayout>(container)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging down hides the sheet rather than stopping at the peek
        // height.
        behavior.skipCollapsed = true
    }


    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the search action, which only hides the keyboard because the
        // text watcher already filters as the user types.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(binding!!.queryEditText)
            true
        } else {
            false
        }
    }

    private fun clearQuery(view: View) {
        // Setting null text fires both text watchers, which resets the filter to an empty query
        // and hides the clear button.
        binding!!.queryEditText.setText(null)
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let {
            // Reopens the keyboard for a new query, and is skipped when the fragment has no
            // context.
            it.showSoftInput(binding!!.queryEditText, 0)
        }
    }

    /**
     * Diffs the current chips against list by comparing each chip's tag with the items using
     * equals, so unchanged chips stay and only missing ones are inflated. With list [A] and chips
     * for A and B, B's chip is removed and nothing is added.
     */
    private fun submitChips(list: List<FiltersAutocompleteItem>) {
        val chipGroup = binding!!.chipGroup

        // Remove chips that has been unselected
        chipGroup
            .children
            .filter { !list.contains(it.tag) }
            .toList()
            .forEach {
                binding!!.chipGroup.removeView(it)
            }

        // Drop items that already have a chip
        val selectedListCopy = list.toMutableList()
        chipGroup
            .children
            .filter { list.contains(it.tag) }
            .toList()
            .forEach {
                selectedListCopy.remove(it.tag)
            }

        // Add chips for selected items that have no chip yet
        selectedListCopy.forEach {
            val chip = ChipBinding.inflate(layoutInflater, binding!!.chipGroup, false)
            chip.root.tag = it
            chip.root.text = it.name
            chip.root.setOnCloseIconClickListener(::onChipCloseClick)
            binding!!.chipGroup.addView(chip.root)
        }

        binding!!.chipScrollView.setVisible(binding!!.chipGroup.childCount != 0)
    }

    /**
     * Only clears the view-model selection and does not remove the chip, since chips change only
     * through submitChips in the selected-item observer.
     */
    private fun onChipCloseClick(view: View) {
        viewModel.clearSelection()
        hideKeyboard(binding!!.queryEditText)
        binding!!.queryEditText.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null value for either key throws here.
        label = requireArguments().getString(LABEL_KEY)!!
        title = requireArguments().getString(TITLE_KEY)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show listener, when the sheet container can be found in the
        // dialog.
        dialog.setOnShowListener(::expandBottomSheet)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchPanelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so view references are dropped here. The observers are
        // bound to viewLifecycleOwner, so they stop before binding becomes null.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on each dismissal, whether from the close icon, a swipe or back, so the caller
        // receives the current selected index every time.
        setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_INDEX_KEY to viewModel.getSelectedIndex()))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.emptyText.text = title
        binding!!.rightIcon.setOnClickListener(::dismissOnClick)

        // For a title of "School District", the searchHint format receives "school district".
        binding!!.queryEditText.hint = getString(R.string.searchHint, title.lowercase(Locale.US))
        binding!!.queryEditText.setOnEditorActionListener(::onEditorAction)

        binding!!.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is trimmed first, so "  oak " filters by "oak" and whitespace-only
                // input filters by an empty query.
                viewModel.filterByQuery((s ?: "").toString().trim())
            }
        })
        binding!!.queryEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // This checks the untrimmed text, so whitespace-only input still shows the clear
                // button.
                binding!!.clearButton.setVisible((s ?: "").isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding!!.clearButton.setOnClickListener(::clearQuery)

        adapter = AutocompleteAdapter(viewModel::selectItem)

        binding!!.recyclerView.adapter = adapter

        viewModel.getSelectedItemLiveData().observe(viewLifecycleOwner) {
            // The selected item becomes a list of zero or one, so at most one chip is shown.
            submitChips(listOfNotNull(it))
        }
        viewModel.getFilteredItemsLiveData().observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }
}
