/*
 * Lets the user set up a drive-time search: an address chosen from autocomplete suggestions, a
 * travel time and an arrival time. onContentViewCreated fills the views from the filter map in the
 * arguments and from the app's filter definitions, and tags each view with its Filter. Typing is
 * debounced and queries place suggestions, and picking one stores its coordinates in
 * selectedLatLng. addDriveTimeFilters then reads the tags, the address text, selectedLatLng and
 * the spinner positions to write drive-time entries into a caller's map, so it depends on the
 * views having been set up first.
 */
package com.melrerex.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import butterknife.BindView
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.Filter
import com.melrerex.HARApplication
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseFragment
import androidx.core.os.bundleOf
import com.instabug.apm.ba
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.melrerex.Utils.RxSchedulers
import com.jakewharton.rxbinding4.widget.AdapterViewItemClickEvent
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.itemClickEvents
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class MapOptionsDriveTimeFragment : BaseFragment() {

    companion object {
        private const val FILTERS_ARG_KEY = "FILTERS"

        @JvmStatic
        fun newInstance(filters: Map<String, String>) = MapOptionsDriveTimeFragment().apply {
            arguments = bundleOf(FILTERS_ARG_KEY to filters)
        }
    }

    @BindView(R.id.driveTimeAddress)
    @JvmField
    var driveTimeAddress: AutoCompleteTextView? = null

    @BindView(R.id.travelTimeSpinner)
    @JvmField
    var travelTimeSpinner: Spinner? = null

    @BindView(R.id.arrivalTimeSpinner)
    @JvmField
    var arrivalTimeSpinner: Spinner? = null

    @BindView(R.id.driveTimeAddressCancelIcon)
    @JvmField
    var driveTimeAddressCancelIcon: ImageView? = null

    /**
     * Coordinates of the picked suggestion as "lat,lng". A null or blank value means no place is
     * picked, and addDriveTimeFilters then leaves the map untouched. It is cleared when the text
     * becomes empty or shorter than three characters.
     */
    private var selectedLatLng: String? = null
    private var filters: HashMap<String, String> = HashMap()
    private var placesAdapter: ba? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes the argument arrived as a HashMap; a map of another type throws
        // ClassCastException here.
        filters = requireArguments().getSerializable(FILTERS_ARG_KEY) as HashMap<String, String>
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_map_options_drive_time, container, false)
    }

    override fun onContentViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        driveTimeAddressCancelIcon?.setOnClickListener(this::clearAddress)

        // The 200 ms debounce sends a suggestion query only after typing pauses, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        driveTimeAddress!!.textChanges()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(this::onAddressTextChanged)

        // Not debounced, so the clear icon's visibility follows every edit right away.
        driveTimeAddress!!.afterTextChangeEvents()
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(this::updateCancelIconVisibility)

        val context = requireContext()
        placesAdapter = ba(context)
        driveTimeAddress!!.setAdapter(placesAdapter)
        driveTimeAddress!!.itemClickEvents()
            .compose(bindToLifecycle()).subscribe {
                onAddressItemClicked(it)
            }

        // Each filter definition is matched by name; definitions with any other name are ignored.
        for (filter in HARApplication.getInstance().getFilterProvider().getFilters().values) {
            if (filter.name == "drivetime_address") {
                driveTimeAddress?.setTag(R.id.filter_tag, filter)
                if (filters.containsKey(filter.name)) {
                    driveTimeAddress?.setText(filters[filter.name])
                    // Selects the whole restored address so that typing replaces it.
                    driveTimeAddress?.setSelection(0, driveTimeAddress?.text.toString().length)
                } else {
                    driveTimeAddress?.setText("")
                }
            } else if (filter.name == "drivetime_center") {
                driveTimeAddress?.setTag(R.id.filter_extra_tag, filter)
                // Restoring the saved center means addDriveTimeFilters can write coordinates
                // without a new pick.
                selectedLatLng = if (filters.containsKey(filter.name)) {
                    filters[filter.name]
                } else {
                    ""
                }
            } else if (filter.name == "drivetime_arrival_time") {
                val context = requireContext()
                val dataAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                dataAdapter.addAll(filter.itemlabel)
                arrivalTimeSpinner?.setTag(R.id.filter_tag, filter);
                arrivalTimeSpinner?.adapter = dataAdapter
                if (filters.containsKey(filter.name)) {
                    // indexOf gives -1 for a saved value that is not in itemvalue, so the spinner
                    // falls back to position 6, the same default used when nothing is saved.
                    arrivalTimeSpinner?.setSelection(filter.itemvalue.indexOf(filters[filter.name]).takeIf { it >= 0 } ?: 6)
                } else {
                    arrivalTimeSpinner?.setSelection(6)
                }
            } else if (filter.name == "drivetime_travel_time") {
                val context = requireContext()
                val dataAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                dataAdapter.addAll(filter.itemlabel)
                travelTimeSpinner?.setTag(R.id.filter_tag, filter);
                travelTimeSpinner?.adapter = dataAdapter
                if (filters.containsKey(filter.name)) {
                    // As with arrival time, an unknown saved value (index -1) falls back to the
                    // default position 5.
                    travelTimeSpinner?.setSelection(filter.itemvalue.indexOf(filters[filter.name]).takeIf { it >= 0 } ?: 5)
                } else {
                    travelTimeSpinner?.setSelection(5)
                }
            }
        }
    }


    private fun clearAddress(@Suppress("UNUSED_PARAMETER") view: View) =
        driveTimeAddress!!.setText(null)

    private fun onAddressTextChanged(queryTextChangeEvent: CharSequence) {
        queryPlaceSuggestions(queryTextChangeEvent.toString().trim())
    }

    /**
     * Empty text also drops the picked coordinates, because they no longer belong to any address.
     */
    private fun updateCancelIconVisibility(ignored: TextViewAfterTextChangeEvent) = when {
        StringUtils.isEmpty(driveTimeAddress!!.text) -> {
            selectedLatLng = null
            driveTimeAddressCancelIcon!!.visibility = View.GONE
        }
        else -> driveTimeAddressCancelIcon!!.visibility = View.VISIBLE
    }

    private fun onAddressItemClicked(itemClickEvent: AdapterViewItemClickEvent) {
        (requireActivity() as BaseActivity).hideKeyboard(driveTimeAddress)
        driveTimeAddress?.clearFocus()

        val itemAtPosition = itemClickEvent.view.getItemAtPosition(itemClickEvent.position) as AutocompletePlace
        // The format keeps full Double text, so latitude 29.76 and longitude -95.37 give
        // "29.76,-95.37".
        selectedLatLng = String.format("%s,%s", itemAtPosition.latLng.latitude, itemAtPosition.latLng.longitude)
        notifyFiltersChanged()
    }

    private fun queryPlaceSuggestions(query: String) {
        // Below three characters no request is made, and the suggestions and any picked
        // coordinates are cleared. For example, "ab" clears them while "abc" sends a query.
        if (query.length >= 3) {
            DataRepository
                .getInstance().getAutocompletePlaces(query)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::showPlaceSuggestions, this::onSuggestionsError)
        } else {
            selectedLatLng = null
            placesAdapter?.b(emptyList())
        }
    }

    private fun showPlaceSuggestions(suggestions: List<AutocompletePlace>) {
        placesAdapter?.b(suggestions)
    }

    /**
     * A failed query is logged and reported with a short toast, and the current suggestions stay
     * as they are.
     */
    private fun onSuggestionsError(error: Throwable) {
        Timber.e(error)
        Toast.makeText(requireContext(), "Querying address suggestions failed.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Changes searchFilters in place and returns the same map. With no picked place the map comes
     * back unchanged. Otherwise every key in Filter.STANDARD_FILTERS is removed first, then the
     * address, coordinates, arrival time and travel time entries are set.
     */
    fun addDriveTimeFilters(searchFilters: HashMap<String, String>): HashMap<String, String> {
        if (selectedLatLng != null && !selectedLatLng!!.isBlank()) {
            Filter.STANDARD_FILTERS.forEach {
                searchFilters.remove(it)
            }

            // Relies on the tags set in onContentViewCreated; if a tag is missing, the cast to
            // Filter throws.
            val addressFilter = driveTimeAddress?.getTag(R.id.filter_tag) as Filter
            val addressField = addressFilter.name

            val addressValue = driveTimeAddress!!.text.toString()
            searchFilters[addressField] = addressValue

            val addressLatLangFilter = driveTimeAddress?.getTag(R.id.filter_extra_tag) as Filter
            // Blank address text removes the center key so that no coordinates are sent without an
            // address.
            if ((selectedLatLng != null) && (!driveTimeAddress?.text.isNullOrBlank())) {
                val addressLatLngField =  addressLatLangFilter.name
                val addressLatLngValue = selectedLatLng
                searchFilters[addressLatLngField] = addressLatLngValue!!
            } else {
                searchFilters.remove(addressLatLangFilter.name)
            }

            val arrivalFilter = arrivalTimeSpinner?.getTag(R.id.filter_tag) as Filter
            val arrivalField = arrivalFilter.name
            val arrivalPosition = arrivalTimeSpinner!!.selectedItemPosition
            // The spinner adapter was filled from itemlabel, so the selected position indexes the
            // matching entry in itemvalue.
            val arrivalValue = arrivalFilter.itemvalue[arrivalPosition]
            searchFilters[arrivalField] = arrivalValue

            val travelFilter = travelTimeSpinner?.getTag(R.id.filter_tag) as Filter
            val travelTimeField = travelFilter.name
            val travelTimePosition = travelTimeSpinner!!.selectedItemPosition
            // Same label-to-value mapping as arrival time, using the travel time spinner's
            // position.
            val travelTimeValue = travelFilter.itemvalue[travelTimePosition]
            searchFilters[travelTimeField] = travelTimeValue
        }

        return searchFilters
    }

    private fun notifyFiltersChanged() {
        // Currently a no-op.
    }
}
