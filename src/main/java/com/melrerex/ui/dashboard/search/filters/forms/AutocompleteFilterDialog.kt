/*
 * A full-height bottom-sheet dialog lets the user build a multi-value search filter by picking
 * autocomplete suggestions or submitting custom text, and shows the chosen values as removable
 * chips. Every text change is sent to the view model's search. Its filteredResults LiveData fills
 * the suggestion list, and its selectedValues LiveData drives chip rendering. The binding and
 * adapter exist only between onCreateView and onDestroyView. On any dismiss, the filter type and
 * the comma-joined ids of the selected values are published as a fragment result under
 * REQUEST_KEY.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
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
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ViewUtils
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.ui.dashboard.search.filters.AutocompleteAdapter
import com.melrerex.ui.dashboard.search.filters.FiltersAutocompleteItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChipBinding
import app.ui.binding.SearchPanelBinding
import java.util.Locale

@AndroidEntryPoint
class AutocompleteFilterDialog : HiltFilterFragmentBaseA() {

    /**
     * The view model is created lazily on first access and scoped to this fragment, so the
     * selection survives configuration changes.
     */
    private val viewModel: AutocompleteFilterViewModel by viewModels()

    /**
     * The getter throws a NullPointerException before onCreateView or after onDestroyView, so only
     * view callbacks may use it.
     */
    private val binding get() = bindingOrNull!!
    private var bindingOrNull: SearchPanelBinding? = null

    /**
     * Nullable so that onDestroyView can drop it; the results observer therefore calls it with ?.
     */
    private var adapter: AutocompleteAdapter? = null

    /**
     * Both are read from the arguments in onCreate, before onViewCreated uses title for the empty
     * text and the hint.
     */
    private lateinit var title: String
    private lateinit var label: String

    /**
     * Runs from the show listener, when the Material sheet container already exists; the !! fails
     * if the dialog layout lacks that id.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).apply {
            findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.also { bsv ->
                // force expand the BottomSheet to full height
                bsv.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning the same params object makes the view request a new layout, so the
                // MATCH_PARENT height takes effect.
                bsv.layoutParams = bsv.layoutParams
                BottomSheetBehavior.from(bsv).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, hiding the sheet skips the collapsed state and goes
                    // straight to hidden.
                    skipCollapsed = true
                }
            }
        }
    }

    /**
     * Allowing state loss avoids an exception if the state is already saved; onDismiss still
     * publishes the result.
     */
    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Only the IME search action is consumed. For "  Katy " the view model gets "Katy". Returning
     * false leaves other actions to the default handling.
     */
    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                viewModel.addCustomValue(binding.queryEditText.text.toString().trim())
                // clear the input
                binding.queryEditText.setText(null)
                // hide the keyboard
                ViewUtils.hideKeyboard(binding.queryEditText)
                // Clearing focus after hiding the keyboard stops the field from reopening it.
                binding.queryEditText.clearFocus()
                return true
            }
        }
        return false
    }

    /**
     * setText(null) fires the text listeners with empty text, so the view model's search is reset
     * and the clear button hides.
     */
    private fun onClearClicked(v: View) {
        // clear the input
        binding.queryEditText.setText(null)
        // show the keyboard
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.queryEditText, 0)
    }

    // render the selected items
    private fun renderChips(selectedValues: List<FiltersAutocompleteItem>) {
        // The current chips are matched to the selection through their tags. With chips [A, B] and
        // selection [B, C], A is removed, B stays and C is appended at the end.
        with(binding.chipGroup) {
            // remove deleted tags
            children.toList()
                .filter { it.tag !in selectedValues }
                .forEach { removeView(it) }

            // add new tags
            selectedValues
                .toMutableList()
                // don't add if already added
                .apply {
                    // Values that already have a chip are removed from the working copy, which
                    // removes only the first equal entry.
                    children
                        .toList()
                        .filter { it.tag in selectedValues }
                        .forEach { view ->
                            remove(view.tag)
                        }
                }
                .forEach { value ->
                    val chip = ChipBinding
                        .inflate(layoutInflater, this, false)
                        .also {
                            // The item is kept as the tag so later renders can match the chip
                            // against the selection.
                            it.root.tag = value
                            it.root.text = value.name
                            // The chip is not removed here; it goes only when selectedValues emits
                            // again without this item.
                            it.root.setOnCloseIconClickListener { v -> onChipCloseClicked(value, v) }
                        }
                    addView(chip.root)
                }
        }

        // show chip group if needed
        ViewUtils.setVisible(binding.chipScrollView, binding.chipGroup.childCount != 0)
    }

    /**
     * Only the view model is changed; renderChips removes the chip when the new selection arrives.
     */
    private fun onChipCloseClicked(value: FiltersAutocompleteItem, v: View) {
        // remove selected item
        viewModel.removeSelectedItem(value)
        // hide keyboard
        ViewUtils.hideKeyboard(binding.queryEditText)
        // clean focus on input
        binding.queryEditText.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the argument is missing; create always sets both keys.
        label = requireArguments().getString(LABEL_KEY)!!
        title = requireArguments().getString(TITLE_KEY)!!
    }

    /**
     * The show listener is needed because the sheet container view exists only once the dialog is
     * shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // expand the sheet fully once it is shown
            (this as BottomSheetDialog).setOnShowListener { di -> expandBottomSheet(di) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SearchPanelBinding.inflate(inflater, container, false)
        .also { bindingOrNull = it }
        .root

    /**
     * Both references are dropped so that no destroyed view is held after the view is torn down.
     */
    override fun onDestroyView() {
        adapter = null
        bindingOrNull = null
        super.onDestroyView()
    }

    /**
     * Fires on every dismiss, including the close icon. Values are joined by id with commas,
     * so items "A" and "B" give "A,B", and no selection gives "".
     */
    override fun onDismiss(dialog: DialogInterface) {
        // dispatch the selected values to the caller
        setFragmentResult(REQUEST_KEY, bundleOf(
            FILTER_ID_PARAM to viewModel.filterType,
            VALUE_PARAM to viewModel.selectedValues.value!!.joinToString(",") { it.id }
        ))
        // The result is set before super.onDismiss. selectedValues must already hold a value, or
        // the !! throws.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.text = title

        // close the dialog
        binding.rightIcon.setOnClickListener(this::onCloseClicked)
        // Zip codes get a numeric keyboard; every other type gets text input that capitalizes each
        // word.
        binding.queryEditText.inputType = when (viewModel.filterType) {
            SearchCriterion.ZipCodes -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT or  InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        // set search field hint
        binding.queryEditText.hint = getString(com.melrerex.androidapp.R.string.query_hint, title.lowercase(Locale.US))
        // The listener receives IME actions from the query field; see onSearchAction.
        binding.queryEditText.setOnEditorActionListener(this::onSearchAction)
        // notify VM if text changed - on clear also
        binding.queryEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.searchAutocomplete((text ?: "").trim().toString())
        }
        // The clear button is visible only while the field has text.
        binding.queryEditText.doAfterTextChanged {
            ViewUtils.setVisible(binding.clearButton, (it ?: "").isNotEmpty())
        }
        // Focus and keyboard are forced only on first creation; after recreation the saved view
        // state is kept instead.
        if (null == savedInstanceState) {
            // focus search input
            binding.queryEditText.requestFocus()
            // open keyboard on start
            ViewUtils.showKeyboard(binding.queryEditText)
        }

        // clear search text on clear icon clicked
        binding.clearButton.setOnClickListener(this::onClearClicked)

        // show the autocomplete results
        adapter = AutocompleteAdapter { item ->
            // add selected value to the selection
            viewModel.selectItem(item)
            // clear any ongoing search
            binding.queryEditText.setText(null)
        }
        // The observers are tied to viewLifecycleOwner, so they stop before onDestroyView nulls
        // the binding and adapter.
        binding.recyclerView.adapter = adapter
        viewModel.selectedValues.observe(viewLifecycleOwner, this::renderChips)
        viewModel.filteredResults.observe(viewLifecycleOwner) { adapter?.submitList(it) }
    }

    /**
     * The keys are public so the caller can read the fragment result.
     */
    companion object Factory {
        const val REQUEST_KEY = "AUTOCOMPLETE_FILTER_REQUEST_KEY"
        const val FILTER_ID_PARAM = "AUTOCOMPLETE_FILTER_PARAM_FILTER_ID"
        const val VALUE_PARAM = "AUTOCOMPLETE_FILTER_PARAM_VALUE"

        private const val LABEL_KEY = "LABEL"
        private const val TITLE_KEY = "TITLE"

        @JvmStatic
        fun create(text: SearchFilter.Text): AutocompleteFilterDialog {
            // Label and title both receive displayLabel.
            return AutocompleteFilterDialog().apply {
                // value " Katy, ,Spring" splits and trims to ["Katy", "Spring"], each item
                // using the value for both fields. An empty value yields an empty list.
                arguments = bundleOf(
                    "FILTER_ID" to text.id,
                    // populate the list with already selected values
                    "SELECTED_VALUES" to text.value.split(',')
                        .map(String::trim)
                        .filter(String::isNotBlank)
                        .map { FiltersAutocompleteItem(it, it) },
                    LABEL_KEY to text.displayLabel,
                    TITLE_KEY to text.displayLabel,
                )
            }
        }
    }
}
