/*
 * Shows a searchable, filterable list of forms and keeps the screen in step with FormsViewModel.
 * Typed search text goes to viewModel.search, while the sort dialog and onFilterClick go to
 * selectFilter. The UI state LiveData then picks which of the progress bar, content layout and
 * error view is visible and feeds the adapter. Tapping a form opens FormDetailsFragment as a
 * bottom sheet in the child fragment manager, and its result comes back through the listener
 * registered in onCreate to setFormSaved. A second LiveData shows or dismisses a loader by string
 * resource id, and window insets are applied by hand to the toolbar, list, progress bar and error
 * view.
 */
package com.melrerex.ui.mls.forms

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Form
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FormsFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsBarView

class FormsFragment :
    HiltFormsFragment(R.layout.forms_fragment),
    ActionModeListener,
    FormsAdapter.FormsListener {
    private val binding by fragmentViewBinding(FormsFragmentBinding::bind)
    /**
     * Created in onViewCreated and nulled in onDestroyView, which is why the state observer
     * reaches it through adapter?.
     */
    private var adapter: FormsAdapter? = null

    private val viewModel: FormsViewModel by viewModels()

    // Cleared while the query text is set from the state, so that change is not sent back to the view model.
    private var forwardQueryChanges = true

    /**
     * Tells ActionModeListener callers that this screen's action mode may not be dismissed.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onFormClicked(form: Form, isSaved: Boolean) {
        // The sheet reports back under FORM_DETAILS_REQUEST_KEY on childFragmentManager, the same
        // manager it is shown in, so onFormDetailsResult receives its result.
        FormDetailsFragment.newInstance(form, isSaved).show(childFragmentManager, "FORM_DETAILS_BOTTOM_SHEET_FRAGMENT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, with the fragment as lifecycle owner,
        // so it is in place before any sheet is shown.
        childFragmentManager.setFragmentResultListener("FORM_DETAILS_REQUEST_KEY", this, ::onFormDetailsResult)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses, so it does not stay open over the
        // next screen.
        ViewUtils.hideKeyboard(binding.queryText)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // All inset handling goes through onApplyInsets, which hands the same insets back
        // unconsumed.
        view.setOnApplyWindowInsetsListener { view, windowInsetsCompat -> onApplyInsets(view, windowInsetsCompat) }

        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // Only the sort button is shown, so the list, map and save-search callbacks below are left
        // empty.
        binding.listingsBarView.updateButtonVisibility(
            sortByButtonVisible = true,
            mapViewButtonVisible = false,
            listViewButtonVisible = false,
        )
        binding.listingsBarView.listener =
            object : ListingsBarView.Listener {
                override fun onListViewClick() {}

                override fun onMapViewClick() {}

                override fun onSaveSearchClick() {}

                override fun onSortByClick() {
                    onSortButtonClicked()
                }
            }

        // Forwards the trimmed text on every change. For example, "  lease " is sent as "lease",
        // and a null sequence is sent as "".
        binding.queryText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (forwardQueryChanges) {
                        val value = s ?: ""
                        viewModel.search(value.trim().toString())
                    }
                }
            },
        )

        // Shows the clear button only while the field holds at least one character, including text
        // written from the state.
        binding.queryText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    ViewUtils.setVisible(binding.queryClearButton, s != null && s.length > 0)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        // Done hides the keyboard and clears focus, and returning true consumes the action. Any
        // other action returns false and keeps default handling.
        binding.queryText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(binding.queryText)
                binding.queryText.clearFocus()
                true
            } else {
                false
            }
        }

        binding.queryClearButton.setOnClickListener {
            // Setting null text triggers the first watcher, so the view model gets search("")
            // before the explicit search(null) below.
            binding.queryText.text = null
            viewModel.search(null)
        }
        adapter = FormsAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.getUiState().observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    // While idle only the progress bar shows, and the list is emptied so stale
                    // items do not linger.
                    UiState.Idle -> {
                        ViewUtils.setVisible(binding.progressBar, true)
                        ViewUtils.setVisible(binding.contentLayout, false)
                        ViewUtils.setVisible(binding.errorView, false)
                        adapter?.submitList(emptyList())
                    }

                    is UiState.Content -> {
                        ViewUtils.setVisible(binding.progressBar, false)
                        ViewUtils.setVisible(binding.contentLayout, true)
                        ViewUtils.setVisible(binding.errorView, false)
                        binding.listingsBarView.updateResultsText(state.items.size)

                        // Update search query view
                        forwardQueryChanges = false
                        // The text is rewritten only when it differs, so a query that already
                        // matches what the user typed is left untouched.
                        if (binding.queryText.text.toString() != state.query) {
                            binding.queryText.setText(state.query)
                        }
                        forwardQueryChanges = true

                        // The bar is hidden only when there is no query and the "all" filter is
                        // selected. For example, an empty query with any other filter still shows
                        // it.
                        if (state.query.isEmpty() && state.selectedFilter.labelId == R.string.forms_all) {
                            binding.listingsBarView.hide()
                        } else {
                            binding.listingsBarView.show()
                        }

                        // The selected filter's label is formatted into forms_sort_by to make the
                        // sort button text.
                        val filterText = getString(state.selectedFilter.labelId)
                        val sortByText = getString(R.string.forms_sort_by, filterText)
                        binding.listingsBarView.setSortByButtonText(sortByText)

                        adapter?.submitList(state.items)
                    }

                    is UiState.Error -> {
                        // On error only the error view shows, it receives the error from the
                        // state, and the list is cleared.
                        ViewUtils.setVisible(binding.progressBar, false)
                        ViewUtils.setVisible(binding.contentLayout, false)
                        ViewUtils.setVisible(binding.errorView, true)
                        binding.errorView.setError(state.error)
                        adapter?.submitList(emptyList())
                    }
                }
            },
        )

        viewModel.getProgress().observe(
            viewLifecycleOwner,
            Observer { msgResId ->
                if (msgResId != 0) {
                    showLoader(getString(msgResId!!))
                } else {
                    dismissLoader()
                }
            },
        )
    }

    private fun onFormDetailsResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // A result without a form is ignored. If the saved flag is missing, getBoolean falls back
        // to false.
        val form = bundle.getParcelable<Form>("FORM_DETAILS_PARAM_FORM") ?: return
        val saved = bundle.getBoolean("FORM_DETAILS_PARAM_IS_SAVED")
        viewModel.setFormSaved(form, saved)
    }

    private fun showSortDialog() {
        val labels = viewModel.getFilterOptions().map { getString(it.labelId) }

        // This is the index of the current filter in the options list, or -1 if it is absent, in
        // which case no item is checked.
        val checkedItem = viewModel.getFilterOptions().indexOf(viewModel.getSelectedFilter())

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.forms_sort_title)
            .setSingleChoiceItems(labels.toTypedArray(), checkedItem) { dialog, which ->
                onSortOptionSelected(selected = checkedItem, dialog = dialog, which = which)
            }.setNegativeButton(R.string.forms_sort_cancel, null)
            .show()
    }

    private fun onSortOptionSelected(
        selected: Int,
        dialog: DialogInterface,
        which: Int,
    ) {
        // Tapping the option that is already checked only closes the dialog without reselecting.
        // Every tap dismisses the dialog.
        if (selected != which) {
            val option = viewModel.getFilterOptions()[which]
            viewModel.selectFilter(option)
        }
        dialog.dismiss()
    }

    private fun onApplyInsets(
        view: View,
        windowInsetsCompat: WindowInsets,
    ): WindowInsets {
        // Both inset sets are read from the same WindowInsets, converted to the compat type for
        // this view.
        val systemInsets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsetsCompat, view).getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsetsCompat, view).getInsets(WindowInsetsCompat.Type.ime())

        // Pushes the toolbar below the status bar by using the top system-bar inset as its top
        // margin.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            updateMargins(
                top = systemInsets.top,
            )
        }

        // The larger of the system bar and IME insets.
        val listPaddingBottom = maxOf(systemInsets.bottom, imeInsets.bottom)
        // The list stays scrollable above the keyboard. For example, a system-bar bottom of 48 and
        // an IME bottom of 800 give a padding of 800.
        binding.recyclerView.updatePadding(bottom = listPaddingBottom)

        // The progress bar and error view use only the system-bar bottom inset, so they do not
        // move when the keyboard opens.
        binding.progressBar.updateLayoutParams<LinearLayout.LayoutParams> {
            updateMargins(bottom = systemInsets.bottom)
        }

        binding.errorView.updatePadding(bottom = systemInsets.bottom)

        // The insets are returned unchanged, so child views still receive them.
        return windowInsetsCompat
    }

    private fun onSortButtonClicked() {
        showSortDialog()
    }

    override fun onFilterClick(nameResId: Int) {
        // nameResId must equal the labelId of one of the filter options, since first throws
        // NoSuchElementException when nothing matches.
        viewModel.selectFilter(viewModel.getFilterOptions().first { it.labelId == nameResId })
    }
}
