/*
 * Shows the map settings tab: a toggle group that picks the map type and four switch rows, each
 * tied to a preference key. Current values are read from, and changes sent to, a v71 view model
 * that the factory builds from the default shared preferences and the map-type preference key.
 * Each control gets its stored value before its listener is attached, so only user changes are
 * written back. For saved searches the auto-refresh and ignore-location rows are hidden but still
 * bound.
 */
package com.melrerex.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import butterknife.BindView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ViewUtils
import com.instabug.apm.v71

class MapOptionsSettingsFragment : BaseFragment() {

    companion object {

        private const val IS_SAVED_SEARCH_KEY = "IS_SAVED_SEARCH"

        // Toggle button id to map type value
        private val MAP_TYPE_IDS = mapOf(
            R.id.map_type_standard_button to 1,
            R.id.map_type_hybrid_button to 4,
            R.id.map_type_satellite_button to 2
        )

        @JvmStatic
        fun newInstance(isSavedSearch: Boolean): MapOptionsSettingsFragment {
            val fragment = MapOptionsSettingsFragment()
            fragment.arguments = bundleOf(IS_SAVED_SEARCH_KEY to isSavedSearch)
            return fragment
        }
    }

    @BindView(R.id.auto_refresh_layout)
    @JvmField
    var autoRefreshLayout: ConstraintLayout? = null

    @BindView(R.id.ignore_location_filters_layout)
    @JvmField
    var ignoreLocationFiltersLayout: ConstraintLayout? = null

    @BindView(R.id.clustering_layout)
    @JvmField
    var clusteringLayout: ConstraintLayout? = null

    @BindView(R.id.home_values_layout)
    @JvmField
    var homeValuesLayout: ConstraintLayout? = null

    @BindView(R.id.map_type_button_group)
    @JvmField
    var mapTypeButtonToggleGroup: MaterialButtonToggleGroup? = null

    /**
     * The factory runs on first access to viewModel, which happens in setupView, so requireContext
     * is valid by then; the cast to T is unchecked and assumes v71 is the class requested.
     */
    private val viewModel by viewModels<v71> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                val mapTypeKey = requireContext().getString(R.string.pref_key_map_type)
                return v71(defaultPreferences, mapTypeKey) as T
            }
        }
    }

    /**
     * An id missing from MAP_TYPE_IDS falls back to 1, the value of the standard button.
     */
    private fun getMapTypeForButton(button: Int): Int {
        return MAP_TYPE_IDS[button] ?: 1
    }

    /**
     * Reverse lookup by value; a map type not among 1, 4 and 2, such as 3, leaves no keys, and
     * first() throws NoSuchElementException.
     */
    private fun getButtonIdForMapType(mapType: Int): Int {
        return MAP_TYPE_IDS.filterValues { it == mapType }.keys.first()
    }

    /**
     * Each row layout must contain views with the ids title_label, switch_view and summary_label,
     * since the same ids are looked up inside every row.
     */
    private fun bindSwitchRow(
        layout: ConstraintLayout,
        preferenceKey: String,
        preferenceDefaultValue: Boolean,
        title: String,
        summary: String
    ) {
        val titleLabel = layout.findViewById<TextView>(R.id.title_label)
        val switchView = layout.findViewById<SwitchCompat>(R.id.switch_view)
        val summaryLabel = layout.findViewById<TextView>(R.id.summary_label)
        titleLabel.text = title
        // Set before the change listener below is attached, so this initial value is not passed to
        // viewModel.h.
        switchView.isChecked = viewModel.f(preferenceKey, preferenceDefaultValue)
        summaryLabel.text = summary
        // Tapping anywhere on the row flips the switch, which in turn fires the change listener
        // and writes the new value.
        layout.setOnClickListener {
            switchView.toggle()
        }
        switchView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.h(preferenceKey, isChecked)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_map_options_settings, container, false)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // The hidden rows are still bound further down, so their layouts must be present even for
        // saved searches.
        if (requireArguments().getBoolean(IS_SAVED_SEARCH_KEY)) {
            autoRefreshLayout?.let { ViewUtils.setVisible(it, false) }
            ignoreLocationFiltersLayout?.let { ViewUtils.setVisible(it, false) }
        }

        mapTypeButtonToggleGroup?.apply {
            // Checking here, before the listener is added, keeps the restored selection from being
            // sent to viewModel.i.
            check(getButtonIdForMapType(viewModel.g()))
        }
        // The group reports both the newly checked and the newly unchecked button; only the
        // checked one is used, e.g. tapping the hybrid button passes 4 to viewModel.i.
        mapTypeButtonToggleGroup?.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                viewModel.i(getMapTypeForButton(checkedId))
            }
        }

        // The non-null assertions make a missing row binding fail here with a
        // NullPointerException.
        bindSwitchRow(
            layout = autoRefreshLayout!!,
            preferenceKey = getString(R.string.pref_key_auto_refresh),
            preferenceDefaultValue = true,
            title = "Auto refresh results",
            summary = "Search results will refresh when moving/zooming to match the visible area of the map."
        )

        bindSwitchRow(
            layout = ignoreLocationFiltersLayout!!,
            preferenceKey = getString(R.string.pref_key_ignore_location_filters),
            preferenceDefaultValue = true,
            title = "Ignore location filters when moving map",
            summary = "Filters such as Zip Code, Subdivision, MLS Location, MLS Area and School District will be ignored when moving/zooming the map."
        )

        bindSwitchRow(
            layout = clusteringLayout!!,
            preferenceKey = getString(R.string.pref_key_map_clustering),
            preferenceDefaultValue = false,
            title = "Enable Map Clustering",
            summary = "Show fewer listing markers on the map to give your map more meaning."
        )

        bindSwitchRow(
            layout = homeValuesLayout!!,
            preferenceKey = getString(R.string.pref_key_map_home_values),
            preferenceDefaultValue = true,
            title = "Display Home Values",
            summary = "Home values will be displayed in the map depending on the zoom level."
        )
    }
}
