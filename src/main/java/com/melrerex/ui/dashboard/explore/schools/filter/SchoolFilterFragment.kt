/*
 * Presents a school filter form whose widgets mirror SchoolFilterViewModel.filterState, and sends
 * every user edit back through a view-model setter. The observer then rewrites the whole form from
 * the new state, so the view model, not the widgets, holds the filter. Typing a school name runs a
 * live search, and its results feed the suggestion adapter. City and zip suggestions are filtered
 * locally from lists held in the state. Show results, the three dropdown selectors and city or zip
 * typing all read filterState.value with `!!`, so they need a state to have been emitted first.
 */
package com.melrerex.ui.dashboard.explore.schools.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SchoolFilterFragmentBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.schools.SchoolFilterSelectionView
import com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment
import com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchAdapter
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

/**
 * Only the view model holds filter values, so the fragment can be rebuilt from filterState at any
 * time.
 */
class SchoolFilterFragment : SchoolFilterFragmentBase(R.layout.school_filter_fragment), ActionModeListener {

    /**
     * Created in onViewCreated and fed by the searchResults observer; null until the view exists.
     */
    private var searchAdapter: SchoolSearchAdapter? = null
    /**
     * Replaced with a fresh ArrayAdapter on every non-blank keystroke in the city field.
     */
    private var primaryFilterAdapter: ArrayAdapter<String>? = null
    /**
     * Same as primaryFilterAdapter, but for the zip field and the zipCodes list.
     */
    private var secondaryFilterAdapter: ArrayAdapter<String>? = null

    /**
     * The three watchers are kept in fields, unlike the clear-button watchers, so the filterState
     * observer can detach and reattach them around its own setText calls.
     */
    private var searchTextWatcher: TextWatcher? = null
    private var primaryTextWatcher: TextWatcher? = null
    private var secondaryTextWatcher: TextWatcher? = null

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding by fragmentViewBinding(SchoolFilterFragmentBinding::bind)

    /**
     * Scoped to this fragment, so the filter state lasts as long as the fragment instance and not
     * just its view.
     */
    private val viewModel by viewModels<SchoolFilterViewModel>()

    override fun isActionModeDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin takes the system-bar top inset. The main layout keeps a fixed
        // top padding and adds the same padding on top of the bottom inset. For example, a bottom
        // inset of 42 px and a padding value of 21 px give 63 px of bottom padding.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBarInsets = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            val appBarLayoutParams = binding.toolbar.layoutParams as com.google.android.material.appbar.AppBarLayout.LayoutParams
            appBarLayoutParams.setMargins(
                appBarLayoutParams.leftMargin,
                systemBarInsets.top,
                appBarLayoutParams.rightMargin,
                appBarLayoutParams.bottomMargin
            )
            binding.toolbar.layoutParams = appBarLayoutParams

            // The value AppHelpers.dpToPx returns for 8 is used twice: once as the top padding and
            // once added to the bottom inset.
            val padding = AppHelpers.dpToPx(8)
            binding.mainLayout.setPadding(
                binding.mainLayout.paddingLeft,
                padding,
                binding.mainLayout.paddingRight,
                systemBarInsets.bottom + padding
            )
            // The insets are returned unchanged rather than consumed, so child views still receive
            // them.
            insets
        }
        
        binding.toolbar.setTitle(R.string.title_activity_filter)
        // Up navigation pops the parent fragment manager's back stack instead of going through an
        // activity.
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        binding.toolbar.inflateMenu(R.menu.menu_filters)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_filters_reset) {
                // Reset only calls refreshFilters. Any state it emits then reaches the filterState
                // observer, which rewrites every field, check box and selector.
                viewModel.refreshFilters()
                true
            } else false
        }

        // The search field gets its suggestion adapter once. Results arrive later through the
        // searchResults observer.
        searchAdapter = SchoolSearchAdapter(requireContext())
            .also {
                binding.qmFourthBinding.autoCompleteTextview.setAdapter(it)
            }

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The second argument depends on the current school type. 0 sends "public", while
                // 1, any other value, or a null state before the first emission sends "private".
                viewModel.searchSchools((s ?: "").toString(),
                    when(viewModel.filterState.value?.publicPrivateSchool) {
                        0 -> "public"
                        1 -> "private"
                        else -> "private"
                    })
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also {
            binding.qmFourthBinding.autoCompleteTextview.addTextChangedListener(it)
        }

        // This watcher is never detached, so the clear button's visibility also follows text that
        // the observer sets.
        binding.qmFourthBinding.autoCompleteTextview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the field holds at least one character.
                binding.qmFourthBinding.clearButton.setVisible(s != null && s.isNotEmpty())
            }
        })
        // Clearing only updates the view model. The observer then writes the empty name back with
        // the search watcher detached, so no search runs for it.
        binding.qmFourthBinding.clearButton.setOnClickListener(::onClearSearchClicked)
        binding.qmFourthBinding.autoCompleteTextview.setOnItemClickListener(::onSearchSuggestionSelected)

        secondaryTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Zip suggestions are rebuilt locally from filterState.zipCodes on each change. The
            // match is a plain substring match, so "94" matches both "94107" and "19440". Blank or
            // whitespace-only text removes the adapter, so no dropdown shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s ?: ""
                if (searchText.trim().isNotEmpty()) {
                    // The `!!` throws if the user types here before filterState has a value.
                    secondaryFilterAdapter = ArrayAdapter(requireContext(), R.layout.adapter_autocomplete, viewModel.filterState.value!!.zipCodes.filter { it.contains(searchText) })
                    binding.qmFifthBinding.autoCompleteTextview.setAdapter(secondaryFilterAdapter)
                } else {
                    binding.qmFifthBinding.autoCompleteTextview.setAdapter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also {
            binding.qmFifthBinding.autoCompleteTextview.addTextChangedListener(it)
        }
        binding.qmFifthBinding.autoCompleteTextview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.qmFifthBinding.clearButton.setVisible(s != null && s.isNotEmpty())
            }
        })
        binding.qmFifthBinding.autoCompleteTextview.setOnItemClickListener(::onSecondarySuggestionSelected)
        binding.qmFifthBinding.clearButton.setOnClickListener(::onSecondaryClearClicked)

        primaryTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // City suggestions work like zip suggestions but match by prefix, ignoring case, so
            // "sa" matches "San Jose" but not "Pasadena".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s ?: ""
                if (searchText.trim().isNotEmpty()) {
                    primaryFilterAdapter = ArrayAdapter(requireContext(), R.layout.adapter_autocomplete, viewModel.filterState.value!!.cities.filter { it.startsWith(searchText, true) } )
                    binding.cardBinding.autoCompleteTextview.setAdapter(primaryFilterAdapter)
                } else {
                    binding.cardBinding.autoCompleteTextview.setAdapter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also {
            binding.cardBinding.autoCompleteTextview.addTextChangedListener(it)
        }
        binding.cardBinding.autoCompleteTextview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.cardBinding.clearButton.setVisible(s != null && s.isNotEmpty())
            }
        })
        binding.cardBinding.autoCompleteTextview.setOnItemClickListener(::onPrimarySuggestionSelected)
        binding.cardBinding.clearButton.setOnClickListener(::onPrimaryClearClicked)

        // Each selector opens a dropdown built from its label list in the current state. The
        // tapped index goes to the matching setter.
        binding.vmThirdBinding.selection.setOnClickListener(::onFirstSelectorClicked)
        binding.vmSecondBinding.selection.setOnClickListener(::onSecondSelectorClicked)
        binding.vmBinding.selection.setOnClickListener(::onThirdSelectorClicked)

        // umSecondBinding carries the public caption and maps to 0, and umFirstBinding carries the
        // private caption and maps to 1. The same mapping appears in the observer and in
        // updateSchoolType.
        binding.umSecondBinding.radioButton.setOnClickListener(::selectFirstTypeOption)
        binding.umFirstBinding.radioButton.setOnClickListener(::selectSecondTypeOption)

        // This is a checked-change listener, not a click listener. So when the observer flips
        // isChecked to match the state, it calls back into setChartedSchool with the value that
        // came from the state.
        binding.sliderBinding.switchButton.setOnCheckedChangeListener(::onToggleChanged)

        // The check boxes use click listeners, so the observer setting isChecked from the state
        // does not call these handlers back.
        binding.listBinding.checkBox.setOnClickListener(::onFirstCategoryChecked)
        binding.errorBinding.checkBox.setOnClickListener(::onSecondCategoryChecked)
        binding.bodyBinding.checkBox.setOnClickListener(::onThirdCategoryChecked)
        binding.navBinding.checkBox.setOnClickListener(::onFourthCategoryChecked)
        binding.emptyBinding.checkBox.setOnClickListener(::onFifthCategoryChecked)

        binding.rowThreeBinding.checkBox.setOnClickListener(::onFirstFeatureChecked)
        binding.rowOneBinding.checkBox.setOnClickListener(::onSecondFeatureChecked)
        binding.rowFourBinding.checkBox.setOnClickListener(::onThirdFeatureChecked)
        binding.rowFiveBinding.checkBox.setOnClickListener(::onFourthFeatureChecked)

        binding.footerBinding.checkBox.setOnClickListener(::onFifthFeatureChecked)
        binding.sideBinding.checkBox.setOnClickListener(::onSixthFeatureChecked)
        binding.rowTwoBinding.checkBox.setOnClickListener(::onSeventhFeatureChecked)

        binding.actionButton.setOnClickListener(::onShowResultsClicked)

        // Search results replace the adapter's data on every emission.
        viewModel.searchResults.observe(getViewLifecycleOwner()) {
            searchAdapter?.setResults(it)
        }

        // Every emission first resets captions and section visibility for the school type, then
        // copies each state field into its widget.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            updateSchoolType(state.publicPrivateSchool)

            // The watcher is removed before setText so that writing the stored name does not start
            // a new search. It is added back afterwards, so only user typing triggers searches.
            binding.qmFourthBinding.autoCompleteTextview.removeTextChangedListener(searchTextWatcher)
            binding.qmFourthBinding.autoCompleteTextview.setText(state.schoolName)
            // This puts the cursor after the restored text, so further typing appends to it.
            binding.qmFourthBinding.autoCompleteTextview.setSelection(binding.qmFourthBinding.autoCompleteTextview.text.length)
            binding.qmFourthBinding.autoCompleteTextview.addTextChangedListener(searchTextWatcher)

            // Detaching the watcher here keeps the observer's write from rebuilding the zip
            // suggestion adapter, which would open a dropdown unprompted.
            binding.qmFifthBinding.autoCompleteTextview.removeTextChangedListener(secondaryTextWatcher)
            binding.qmFifthBinding.autoCompleteTextview.setText(state.zipCode)
            binding.qmFifthBinding.autoCompleteTextview.addTextChangedListener(secondaryTextWatcher)

            binding.cardBinding.autoCompleteTextview.removeTextChangedListener(primaryTextWatcher)
            binding.cardBinding.autoCompleteTextview.setText(state.city)
            binding.cardBinding.autoCompleteTextview.addTextChangedListener(primaryTextWatcher)

            // The first label is the selector's hint. When the selected label equals the hint, the
            // text is set to null so the hint shows instead. With labels ["Any", "A", "B"], index
            // 0 shows the hint "Any" and index 2 shows "B". The selected index has to be within
            // the label list, or the indexing throws.
            binding.vmThirdBinding.selection.hint = state.schoolDistrictLabel.firstOrNull()
            binding.vmThirdBinding.selection.setText(state.schoolDistrictLabel[state.schoolDistrictSelectedIndex].takeUnless { it == binding.vmThirdBinding.selection.hint })

            binding.vmSecondBinding.selection.hint = state.satAverageScoreLabel.firstOrNull()
            binding.vmSecondBinding.selection.setText(state.satAverageScoreLabel[state.satAverageScoreSelectedIndex].takeUnless { it == binding.vmSecondBinding.selection.hint })

            binding.vmBinding.selection.hint = state.gradeTypeLabel.firstOrNull()
            binding.vmBinding.selection.setText(state.gradeTypeLabel[state.gradeTypeSelectedIndex].takeUnless { it == binding.vmBinding.selection.hint })

            binding.umFirstBinding.radioButton.setChecked(state.publicPrivateSchool == 1)
            binding.umSecondBinding.radioButton.setChecked(state.publicPrivateSchool == 0)

            // A chartedSchool of 1 turns the switch on, and any other value turns it off.
            binding.sliderBinding.switchButton.isChecked = state.chartedSchool == 1

            // rating holds localized display strings. Each box is checked when its own caption is
            // in the list, which is the same string its click handler sends to setRatingSelected.
            binding.listBinding.checkBox.isChecked = getString(R.string.grade_type_filter_primary_elementary) in state.rating
            binding.errorBinding.checkBox.isChecked = getString(R.string.grade_type_filter_middle_school) in state.rating
            binding.bodyBinding.checkBox.isChecked = getString(R.string.grade_type_filter_high_school) in state.rating
            binding.navBinding.checkBox.isChecked = getString(R.string.grade_type_filter_post_secondary) in state.rating
            binding.emptyBinding.checkBox.isChecked = getString(R.string.grade_type_filter_elementary) in state.rating

            // districtDesignation works the same way as rating, matching against the
            // filter_selection captions.
            binding.rowThreeBinding.checkBox.isChecked = getString(R.string.filter_selection_kindergarten) in state.districtDesignation
            binding.rowOneBinding.checkBox.isChecked = getString(R.string.filter_selection_elementary) in state.districtDesignation
            binding.rowFourBinding.checkBox.isChecked = getString(R.string.filter_selection_middle) in state.districtDesignation
            binding.rowFiveBinding.checkBox.isChecked = getString(R.string.filter_selection_high) in state.districtDesignation

            binding.footerBinding.checkBox.isChecked = getString(R.string.filter_selection_roaming) in state.districtDesignation
            binding.sideBinding.checkBox.isChecked = getString(R.string.filter_selection_managed) in state.districtDesignation
            binding.rowTwoBinding.checkBox.isChecked = getString(R.string.filter_selection_self_contained) in state.districtDesignation
        }
    }

    /**
     * Runs on every state emission. It resets all captions, then shows the district, SAT, charter,
     * grade check box and feature sections only when schoolType is 0. The search, zip, city and
     * grade-type selector stay visible for any type, and the header check box is always hidden.
     */
    private fun updateSchoolType(schoolType: Int) {
        binding.qmFourthBinding.label.text = getString(R.string.caption_search_for_school_or_district)
        binding.qmFifthBinding.label.text = getString(R.string.caption_zip_code_optional)
        binding.cardBinding.label.text = getString(R.string.caption_city_optional)
        // The city field's keyboard action is Done.
        binding.cardBinding.autoCompleteTextview.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding.vmBinding.label.text = getString(R.string.caption_grade_selection)
        binding.tmSecondBinding.title.text = getString(R.string.caption_selector_typical_range)
        binding.umSecondBinding.radioButton.text = getString(R.string.caption_selector_public)
        binding.umFirstBinding.radioButton.text = getString(R.string.caption_selector_private)

        binding.vmThirdBinding.label.text = getString(R.string.caption_selector_school_district)
        binding.vmSecondBinding.label.text = getString(R.string.caption_selector_sat_average_score)
        binding.tmFourthBinding.title.text = getString(R.string.caption_selector_charted_schools)
        binding.sliderBinding.switchButton.text = getString(R.string.caption_selector_toggle)

        binding.tmThirdBinding.title.text = getString(R.string.caption_selector_grade_selection)
        binding.headerBinding.checkBox.text = getString(R.string.grade_type_filter_header)
        binding.listBinding.checkBox.text = getString(R.string.grade_type_filter_primary_elementary)
        binding.errorBinding.checkBox.text = getString(R.string.grade_type_filter_middle_school)
        binding.bodyBinding.checkBox.text = getString(R.string.grade_type_filter_high_school)
        binding.navBinding.checkBox.text = getString(R.string.grade_type_filter_post_secondary)
        binding.emptyBinding.checkBox.text = getString(R.string.grade_type_filter_elementary)

        binding.tmSectionBinding.title.text = getString(R.string.caption_selector_school_feature)
        binding.rowThreeBinding.checkBox.text = getString(R.string.filter_selection_kindergarten)
        binding.rowOneBinding.checkBox.text = getString(R.string.filter_selection_elementary)
        binding.rowFourBinding.checkBox.text = getString(R.string.filter_selection_middle)
        binding.rowFiveBinding.checkBox.text = getString(R.string.filter_selection_high)
        binding.footerBinding.checkBox.text = getString(R.string.filter_selection_roaming)
        binding.sideBinding.checkBox.text = getString(R.string.filter_selection_managed)
        binding.rowTwoBinding.checkBox.text = getString(R.string.filter_selection_self_contained)

        binding.vmThirdBinding.root.setVisible(schoolType == 0)
        binding.vmSecondBinding.root.setVisible(schoolType == 0)
        binding.tmFourthBinding.root.setVisible(schoolType == 0)
        binding.sliderBinding.root.setVisible(schoolType == 0)

        binding.tmThirdBinding.root.setVisible(schoolType == 0)
        binding.headerBinding.root.setVisible(false)
        binding.listBinding.root.setVisible(schoolType == 0)
        binding.errorBinding.root.setVisible(schoolType == 0)
        binding.bodyBinding.root.setVisible(schoolType == 0)
        binding.navBinding.root.setVisible(schoolType == 0)
        binding.emptyBinding.root.setVisible(schoolType == 0)

        binding.tmSectionBinding.root.setVisible(schoolType == 0)
        binding.rowThreeBinding.root.setVisible(schoolType == 0)
        binding.rowOneBinding.root.setVisible(schoolType == 0)
        binding.rowFourBinding.root.setVisible(schoolType == 0)
        binding.rowFiveBinding.root.setVisible(schoolType == 0)
        binding.footerBinding.root.setVisible(schoolType == 0)
        binding.sideBinding.root.setVisible(schoolType == 0)
        binding.rowTwoBinding.root.setVisible(schoolType == 0)

        binding.umSecondBinding.radioButton.setChecked(schoolType == 0)
        binding.umFirstBinding.radioButton.setChecked(schoolType == 1)
    }

    /**
     * Public is 0, matching the radio button whose caption is caption_selector_public.
     */
    private fun selectFirstTypeOption(view: View) {
        viewModel.setPublicPrivateSchool(0)
    }

    /**
     * Private is 1, matching the caption_selector_private radio button.
     */
    private fun selectSecondTypeOption(view: View) {
        viewModel.setPublicPrivateSchool(1)
    }

    private fun onToggleChanged(button: CompoundButton, isChecked: Boolean) {
        // The switch state becomes 1 for on and 0 for off, the same encoding the observer reads
        // back.
        viewModel.setChartedSchool(if (isChecked) 1 else 0)
    }

    private fun onFirstCategoryChecked(view: View) {
        // The check box has already toggled when the click arrives, so isChecked is the new value.
        // It is sent with the caption that the observer matches on.
        viewModel.setRatingSelected(binding.listBinding.checkBox.isChecked, getString(R.string.grade_type_filter_primary_elementary))
    }

    private fun onSecondCategoryChecked(view: View) {
        viewModel.setRatingSelected(binding.errorBinding.checkBox.isChecked, getString(R.string.grade_type_filter_middle_school))
    }

    private fun onThirdCategoryChecked(view: View) {
        viewModel.setRatingSelected(binding.bodyBinding.checkBox.isChecked, getString(R.string.grade_type_filter_high_school))
    }

    private fun onFourthCategoryChecked(view: View) {
        viewModel.setRatingSelected(binding.navBinding.checkBox.isChecked, getString(R.string.grade_type_filter_post_secondary))
    }

    private fun onFifthCategoryChecked(view: View) {
        viewModel.setRatingSelected(binding.emptyBinding.checkBox.isChecked, getString(R.string.grade_type_filter_elementary))
    }

    private fun onFirstFeatureChecked(view: View) {
        // The feature boxes follow the same pattern as the category boxes, but update
        // districtDesignation instead of rating.
        viewModel.setDistrictDesignationSelected(binding.rowThreeBinding.checkBox.isChecked, getString(R.string.filter_selection_kindergarten))
    }

    private fun onSecondFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.rowOneBinding.checkBox.isChecked, getString(R.string.filter_selection_elementary))
    }

    private fun onThirdFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.rowFourBinding.checkBox.isChecked, getString(R.string.filter_selection_middle))
    }

    private fun onFourthFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.rowFiveBinding.checkBox.isChecked, getString(R.string.filter_selection_high))
    }

    private fun onFifthFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.footerBinding.checkBox.isChecked, getString(R.string.filter_selection_roaming))
    }

    private fun onSixthFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.sideBinding.checkBox.isChecked, getString(R.string.filter_selection_managed))
    }

    private fun onSeventhFeatureChecked(view: View) {
        viewModel.setDistrictDesignationSelected(binding.rowTwoBinding.checkBox.isChecked, getString(R.string.filter_selection_self_contained))
    }

    /**
     * District sends the value list entry at the selected index, while SAT and grade send display
     * labels. schoolType and charter are sent as index strings such as "0" or "1". The `!!` throws
     * if no state has been emitted.
     */
    private fun onShowResultsClicked(view: View) {
        val state = viewModel.filterState.value!!

        // schoolDistrictSelectedIndex indexes both schoolDistrictLabel, which is shown, and
        // schoolDistrictValue, which is sent. The two lists must therefore line up index by index.
        requireTabContainer().navigate(
            fragment = SchoolResultFragment.newInstance(
                schoolFiltersParams = SchoolFiltersParams(
                    name = state.schoolName,
                    zip = state.zipCode,
                    city = state.city,
                    schoolDistrict = state.schoolDistrictValue[state.schoolDistrictSelectedIndex],
                    sat = state.satAverageScoreLabel[state.satAverageScoreSelectedIndex],
                    grade = state.gradeTypeLabel[state.gradeTypeSelectedIndex],
                    schoolType = state.publicPrivateSchool.toString(),
                    charter = state.chartedSchool.toString(),
                    ratingList = state.rating,
                    districtDesignation = state.districtDesignation
                )
            )
        )
    }

    private fun onClearSearchClicked(view: View) {
        viewModel.setSchoolName("")
    }

    /**
     * The suggestion's value becomes the school name, and focus leaves the field.
     */
    private fun onSearchSuggestionSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        searchAdapter?.getItem(position)?.let {
            viewModel.setSchoolName(it.value)
        }
        binding.qmFourthBinding.autoCompleteTextview.clearFocus()

        // The URL comes from the view model's searchResults at the same position as the tapped
        // suggestion. A detail page opens only when that URL is non-empty.
        val url = viewModel.searchResults.value?.get(position)?.url.orEmpty()
        if (url.isNotEmpty()) {
            requireTabContainer().navigate(
                WebViewFragment.newInstanceWithUrl(
                    title = getString(R.string.title_activity_school_detail),
                    url = viewModel.searchResults.value?.get(position)?.url.toString(),
                )
            )
        }
    }

    /**
     * AutoCompleteTextView replaces the text with the chosen item before calling this listener, so
     * reading the field yields the selected zip.
     */
    private fun onSecondarySuggestionSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        viewModel.setZipCode(binding.qmFifthBinding.autoCompleteTextview.text.toString())
        binding.qmFifthBinding.autoCompleteTextview.clearFocus()
        // The keyboard is hidden after the choice so the rest of the form is visible.
        binding.qmFifthBinding.autoCompleteTextview.hideKeyboard()
    }

    private fun onSecondaryClearClicked(view: View) {
        // Setting null text runs the zip watcher with empty input, which drops the suggestion
        // adapter. The view model is then cleared to match.
        binding.qmFifthBinding.autoCompleteTextview.setText(null)
        viewModel.setZipCode("")
    }

    private fun onPrimarySuggestionSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // As with zip, the field already holds the chosen city when this runs.
        viewModel.setCity(binding.cardBinding.autoCompleteTextview.text.toString())
        binding.cardBinding.autoCompleteTextview.clearFocus()
        binding.cardBinding.autoCompleteTextview.hideKeyboard()
    }

    private fun onPrimaryClearClicked(view: View) {
        // The same order as zip clearing: empty the field, which removes suggestions, then clear
        // the stored city.
        binding.cardBinding.autoCompleteTextview.setText(null)
        viewModel.setCity("")
    }

    private fun onFirstSelectorClicked(view: View) {
        val state = viewModel.filterState.value!!
        // The current district label list and index open the dropdown, and the chosen index is
        // stored back.
        showDropdown(binding.vmThirdBinding.selection, state.schoolDistrictLabel, state.schoolDistrictSelectedIndex) {
            viewModel.setSchoolDistrictSelectedIndex(it)
        }
    }

    private fun onSecondSelectorClicked(view: View) {
        val state = viewModel.filterState.value!!
        showDropdown(binding.vmSecondBinding.selection, state.satAverageScoreLabel, state.satAverageScoreSelectedIndex) {
            viewModel.setSatAverageScoreSelectedIndex(it)
        }
    }

    private fun onThirdSelectorClicked(view: View) {
        val state = viewModel.filterState.value!!
        showDropdown(binding.vmBinding.selection, state.gradeTypeLabel, state.gradeTypeSelectedIndex) {
            viewModel.setGradeTypeSelectedIndex(it)
        }
    }

    private fun onNavigateUpClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Opens a modal list anchored to the selector at the same width, without needing the keyboard.
     * Choosing an item reports its position and closes the popup.
     */
    private fun showDropdown(
        anchor: SchoolFilterSelectionView,
        items: List<String>,
        selected: Int,
        selectItem: (Int) -> Unit,
    ) {
        val dropdown = ListPopupWindow(requireContext())

        dropdown.anchorView = anchor
        dropdown.isModal = true
        dropdown.setDropDownGravity(Gravity.NO_GRAVITY)
        dropdown.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED)
        dropdown.width = anchor.width

        dropdown.setAdapter(ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            items
        ))
        dropdown.setOnItemClickListener { _, _, position, _ ->
            selectItem(position)
            dropdown.dismiss()
        }
        // The popup's list view only exists after show(), so the list settings below have to come
        // after it.
        dropdown.show()
        dropdown.listView!!.run {
            // Single-choice mode must be set before setSelection, because ListPopupWindow only
            // marks the item as checked when the list has a choice mode.
            choiceMode = ListView.CHOICE_MODE_SINGLE
            textDirection = anchor.textDirection
            textAlignment = anchor.textAlignment
        }
        // This highlights and checks the currently stored entry, for example index 2 for the third
        // label.
        dropdown.setSelection(selected)
    }

    companion object {
        /**
         * Packs the school type into the arguments bundle under the key "SCHOOL_TYPE".
         */
        fun newInstance(
            schoolType: Int,
        ) = SchoolFilterFragment().apply {
            arguments = bundleOf(
                "SCHOOL_TYPE" to schoolType,
            )
        }
    }
}
