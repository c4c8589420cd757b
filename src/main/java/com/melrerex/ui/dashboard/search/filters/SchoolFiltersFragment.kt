/*
 * Builds the school section of the search filters: a district chip plus elementary, middle and
 * high school fields that autocomplete from lookups. It shares a FiltersViewModel with the parent
 * fragment. Typing sends a one-letter type code and the query to searchSchools.
 * schoolLookupLiveData returns results tagged with the same code, which the matching SchoolAdapter
 * then shows. Picking a suggestion or tapping a clear button writes to or clears that criterion.
 * The summary observer writes the stored values back into the fields, and the district is chosen
 * in a bottom sheet whose result comes back through the child fragment manager.
 */
package com.melrerex.ui.dashboard.search.filters

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchFiltersSchoolsBinding
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.hideKeyboard
import com.melrerex.showDialog
import com.melrerex.showIf
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterSheet
import dev.chrisbanes.insetter.applyInsetter

/**
 * Action mode is turned off for this screen, and the loader helpers come from OptionsFragmentBase.
 */
class SchoolFiltersFragment : OptionsFragmentBase(R.layout.dashboard_fragment_search_filters_schools), ActionModeListener {

    private val binding by fragmentViewBinding(DashboardFragmentSearchFiltersSchoolsBinding::bind)

    /**
     * The ViewModel is scoped to the parent fragment, so state lives as long as that parent and
     * this fragment must be hosted inside one, or requireParentFragment throws.
     */
    private val viewModel: FiltersViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Adapters are kept in fields so the lookup observer can route results by type code. They stay
     * null until onViewCreated assigns them.
     */
    private var elementaryAdapter: SchoolAdapter? = null
    private var middleAdapter: SchoolAdapter? = null
    private var highAdapter: SchoolAdapter? = null

    /**
     * Only the lookup watchers are stored, so the summary observer can detach exactly these while
     * the clear-button watchers stay attached.
     */
    private var highWatcher: TextWatcher? = null
    private var middleWatcher: TextWatcher? = null
    private var elementaryWatcher: TextWatcher? = null

    override fun isActionModeEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered in onCreate, on the same childFragmentManager that shows the
        // sheet, so a result delivered before the view exists is not lost. getInt falls back to 0
        // if the sheet leaves out the key.
        childFragmentManager.setFragmentResultListener(SchoolDistrictFilterSheet.REQUEST_KEY, this) { _, bundle ->
            viewModel.setSchoolIndex(bundle.getInt(SchoolDistrictFilterSheet.SELECTED_INDEX_KEY))
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen resets the ViewModel to idle and dismisses any open soft keyboard.
        viewModel.emitIdleState()
        binding.root.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // Reloads ViewModel state each time the screen returns to the foreground, which feeds the
        // observers registered in onViewCreated.
        viewModel.refreshAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the app bar below the status bar. The scroll view is padded for the keyboard and
        // navigation bar so the lower fields stay reachable while typing.
        binding.appBarLayout.applyInsetter {
            type(statusBars = true) { padding() }
        }
        binding.scrollView.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Opens the district sheet seeded with the current district filter; the chosen index
        // returns through the listener set in onCreate.
        binding.titleText.setOnClickListener {
            SchoolDistrictFilterSheet.newInstance(viewModel.getSchoolDistrictFilter())
                .showDialog(childFragmentManager, BOTTOM_SHEET_FRAGMENT_TAG)
        }
        // Clearing the chip only asks the ViewModel to drop the district; the chip's text and
        // visibility are set from the summary observer.
        binding.headerSection.root.setOnCloseIconClickListener { viewModel.clearSchoolDistrict() }

        binding.summaryOne.labelText.setText(R.string.school_filter_elementary)
        binding.summaryOne.gradeText.let { editText ->
            val schoolLookupTypePlaceholder = "e"

            // Sends every text change as a lookup under code "e". A null text is sent as an empty
            // string. Changes made while the field is inserting a chosen suggestion are skipped,
            // so a selection does not start another search.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!editText.isPerformingCompletion) {
                        viewModel.searchSchools(schoolLookupTypePlaceholder, (s ?: "").toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
            editText.addTextChangedListener(watcher)
            elementaryWatcher = watcher

            // This separate watcher keeps the clear button visible only while the field has text.
            // Because it is never swapped out, it also reacts to values restored by the summary
            // observer.
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        if (!editText.isPerformingCompletion) {
                            binding.summaryOne.clearButton.showIf((s ?: "").isNotEmpty())
                        }
                    }
                }
            )
            // setText(null) fires the lookup watcher with an empty query before the criterion is
            // cleared. The keyboard is then requested again so the user can keep typing.
            binding.summaryOne.clearButton.setOnClickListener {
                editText.setText(null)
                viewModel.clearFilter(SearchCriterion.SchoolElementary)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(editText, 0)
            }
            // requireContext is safe here because onViewCreated runs while the fragment is
            // attached.
            elementaryAdapter = SchoolAdapter(requireContext())
            editText.setAdapter(elementaryAdapter)
            // A suggestion is stored only if the adapter returns a school for that position.
            // Either way, focus and the keyboard are dropped to close the dropdown.
            editText.setOnItemClickListener { _, _, position, _ ->
                val school = elementaryAdapter?.getItem(position)
                if (school != null) {
                    viewModel.setSchoolFilter(SearchCriterion.SchoolElementary, school)
                }
                editText.clearFocus()
                editText.hideKeyboard()
            }
        }

        binding.summaryThree.labelText.setText(R.string.school_filter_middle)
        // Same wiring as the elementary field, with code "m" and the SchoolMiddle criterion; the
        // middle field is bound to summaryThree.
        binding.summaryThree.gradeText.let { editText ->
            val schoolLookupTypePlaceholder = "m"

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!editText.isPerformingCompletion) {
                        viewModel.searchSchools(schoolLookupTypePlaceholder, (s ?: "").toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
            editText.addTextChangedListener(watcher)
            middleWatcher = watcher

            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        if (!editText.isPerformingCompletion) {
                            binding.summaryThree.clearButton.showIf((s ?: "").isNotEmpty())
                        }
                    }
                }
            )
            binding.summaryThree.clearButton.setOnClickListener {
                editText.setText(null)
                viewModel.clearFilter(SearchCriterion.SchoolMiddle)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(editText, 0)
            }
            middleAdapter = SchoolAdapter(requireContext())
            editText.setAdapter(middleAdapter)
            editText.setOnItemClickListener { _, _, position, _ ->
                val school = middleAdapter?.getItem(position)
                if (school != null) {
                    viewModel.setSchoolFilter(SearchCriterion.SchoolMiddle, school)
                }
                editText.clearFocus()
                editText.hideKeyboard()
            }
        }

        // Same wiring for high schools, using code "s", the SchoolHigh criterion and the
        // summaryTwo views.
        binding.summaryTwo.gradeText.let { editText ->
            binding.summaryTwo.labelText.setText(R.string.school_filter_high)
            val schoolLookupTypePlaceholder = "s"

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!editText.isPerformingCompletion) {
                        viewModel.searchSchools(schoolLookupTypePlaceholder, (s ?: "").toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
            editText.addTextChangedListener(watcher)
            highWatcher = watcher

            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        if (!editText.isPerformingCompletion) {
                            binding.summaryTwo.clearButton.showIf((s ?: "").isNotEmpty())
                        }
                    }
                }
            )
            binding.summaryTwo.clearButton.setOnClickListener {
                editText.setText(null)
                viewModel.clearFilter(SearchCriterion.SchoolHigh)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(editText, 0)
            }
            highAdapter = SchoolAdapter(requireContext())
            editText.setAdapter(highAdapter)
            editText.setOnItemClickListener { _, _, position, _ ->
                val school = highAdapter?.getItem(position)
                if (school != null) {
                    viewModel.setSchoolFilter(SearchCriterion.SchoolHigh, school)
                }
                editText.clearFocus()
                editText.hideKeyboard()
            }
        }

        viewModel.summary.observe(viewLifecycleOwner) { summary ->
            binding.headerSection.root.run {
                // The chip shows the district name and is hidden when no district is selected.
                setText(summary.districtItem?.name)
                showIf(summary.districtItem != null)
            }
            // Swap the search watchers out so restoring the text does not trigger a lookup
            binding.summaryOne.gradeText.run {
                removeTextChangedListener(elementaryWatcher)
                // isPerformingCompletion is false during this setText, so only the clear-button
                // watcher fires and sets the button for the restored text.
                setText(summary.elementarySchool)
                addTextChangedListener(elementaryWatcher)
            }
            binding.summaryThree.gradeText.run {
                removeTextChangedListener(middleWatcher)
                setText(summary.middleSchool)
                addTextChangedListener(middleWatcher)
            }
            binding.summaryTwo.gradeText.run {
                removeTextChangedListener(highWatcher)
                setText(summary.highSchool)
                addTextChangedListener(highWatcher)
            }
        }

        // Results are routed by the code sent with the query, and codes other than "e", "m" and
        // "s" are ignored. For example, typing "Lin" in the high school field calls
        // searchSchools("s", "Lin"), and the matching ("s", data) pair fills only highAdapter.
        viewModel.schoolLookupLiveData.observe(viewLifecycleOwner) { (schoolLookupTypePlaceholder, data) ->
            when (schoolLookupTypePlaceholder) {
                "e" -> {
                    elementaryAdapter?.setSchools(data)
                }

                "m" -> {
                    middleAdapter?.setSchools(data)
                }

                "s" -> {
                    highAdapter?.setSchools(data)
                }
            }
        }

        // A value of 0 dismisses the loader. Any other value is used as a string resource id for
        // the loader message.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) { message ->
            if (message == 0) {
                dismissLoader()
            } else {
                showLoader(getString(message!!))
            }
        }

        // Saved-search events are ignored here. An error event shows a long toast, using the
        // resolved error text or the event's default string, and then resets the ViewModel to
        // idle. Any other event is ignored.
        viewModel.pages.observe(viewLifecycleOwner) { event ->
            when (event) {
                SearchFilterEvent.ShowSearchSavedEvent -> return@observe

                is SearchFilterEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    viewModel.emitIdleState()
                }

                else -> {}
            }
        }
    }

    companion object {

        /**
         * Fragment tag used when showing the district sheet on the child fragment manager.
         */
        private const val BOTTOM_SHEET_FRAGMENT_TAG = "BOTTOM_SHEET_FRAGMENT"
    }
}
