/*
 * Shows and edits a map of CMA filters keyed by name, which arrives in the fragment arguments
 * together with a source listing and a comparable status. onViewCreated connects each filter row
 * or button group to that map, and then refreshFilterLabels reads the map back into captions,
 * checked buttons and the radius spinner. Tapping a row opens a child dialog. Its result comes
 * back through the child fragment manager under FILTER_REQUEST_KEY, replaces the map entry with
 * the same name and refreshes the labels. Apply writes the radius, subdivision and zip code
 * entries, posts the whole map under RESULT_REQUEST_KEY and navigates back.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import com.melrerex.ViewUtils
import com.melrerex.API.models.CmaFilter
import com.melrerex.API.models.CmaSource
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentFiltersBinding
import com.melrerex.androidapp.databinding.StatsRowBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every setup method and click handler reads filters by fixed keys with !!. The incoming map must
 * therefore contain each key used here, such as "location_search_type", "radius", "map_shape" and
 * "bedrooms", or the fragment throws.
 */
class CmaFiltersFragment : HiltCmaDataFragment(R.layout.cma_fragment_filters), ActionModeListener {

    private val binding by fragmentViewBinding(CmaFragmentFiltersBinding::bind)

    /**
     * Source listing that the filters are compared against. Its zip code, subdivision, price,
     * square feet, year, stories, bed count, ptId and latLng fill the "source" side of the rows.
     */
    private lateinit var cmaSource: CmaSource
    private lateinit var comparableType: ListingStatus2
    /**
     * Filters edited in place, keyed by filter name. Both dialog results and button clicks write
     * into this map, and applyFilters sends this same map back to the caller.
     */
    private lateinit var cmaFilters: MutableMap<String, CmaFilter>
    /**
     * Formats the source stories with at most one decimal digit and a dot separator whatever the
     * device locale. For example, 2.0 gives "2" and 1.5 gives "1.5".
     */
    private val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))

    /**
     * Holds the click subscriptions of the current view. It is cleared in onDestroyView and
     * replaced in onViewCreated, so subscriptions never outlive the binding they touch.
     */
    private var disposables = CompositeDisposable()

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing argument fail at once. newInstance always supplies this key.
        cmaSource = requireArguments().getParcelable(ARG_CMA_SOURCE)!!
        comparableType = requireArguments().getSerializable(ARG_COMPARABLE_TYPE) as ListingStatus2
        @Suppress("UNCHECKED_CAST")
        cmaFilters = requireArguments().getSerializable(ARG_CMA_FILTERS) as MutableMap<String, CmaFilter>
        // The listener is registered in onCreate, before any view exists, so a result that arrives
        // while the view is being recreated is still delivered once this fragment is at least
        // started.
        childFragmentManager.setFragmentResultListener(FILTER_REQUEST_KEY, this, ::onFilterResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new composite for each view, so that the subscriptions added by the setup calls below
        // belong to this binding only.
        disposables = CompositeDisposable()

        binding.root.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.toolbar.title = when (comparableType) {
            ListingStatus2.SOLD -> getString(R.string.cma_filters_title_sold)
            ListingStatus2.PENDING -> getString(R.string.cma_filters_title_pending)
            ListingStatus2.ACTIVE -> getString(R.string.cma_filters_title_active)
        }
        // The setup calls subscribe the button click listeners before refreshFilterLabels runs.
        // This order matters: refreshFilterLabels restores private pool and property type through
        // performClick, which only updates the map and the views once those listeners exist.
        setupSearchTypes()
        setupSoldDate()
        setupListingPrice()
        setupLeasingPrice()
        setupSquareFeet()
        setupYearBuilt()
        setupStories()
        setupBedrooms()
        setupPrivatePool()
        setupPropertyType()
        refreshFilterLabels()
        binding.applyButton.setOnClickListener(::onApplyClicked)
    }

    private fun onFilterResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val filter = result.getParcelable<CmaFilter>(FILTER_CMA_FILTER_KEY) ?: return
        cmaFilters[filter.name] = filter
        refreshFilterLabels()
    }

    override fun onPause() {
        super.onPause()
        // The status bar style is switched back to light whenever this screen stops being in the
        // foreground, and set to non-light again in onResume.
        setLightStatusBar(true)
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(false)
    }

    /**
     * Moves the app bar below the top system bar and lifts the apply button above the bottom one.
     * The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBarInsets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.appBarLayout.updatePadding(top = systemBarInsets.top)
        binding.applyButton.updateLayoutParams<RelativeLayout.LayoutParams> {
            updateMargins(bottom = systemBarInsets.bottom)
        }
        return windowInsets
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onApplyClicked(view: View) {
        applyFilters()
    }

    /**
     * The map-shape search type ("5") needs a drawn shape. Without one, a toast is shown and the
     * screen stays open with nothing written or posted.
     */
    private fun applyFilters() {
        val searchType = cmaFilters["location_search_type"]!!.value
        if (searchType.equals("5") && cmaFilters["map_shape"]!!.value.isNullOrBlank()) {
            Toast
                .makeText(
                    requireContext(),
                    getString(R.string.cma_filters_map_shape_message),
                    Toast.LENGTH_LONG,
                ).show()
        } else {
            // The radius value is taken from the spinner position against the radius rangeValues,
            // falling back to an empty string. The subdivision comes from the typed text and the
            // zip code from the source. All three are written whatever search type is selected.
            val position = binding.radiusSpinner.selectedItemPosition
            cmaFilters["radius"]!!.apply {
                value = rangeValues?.get(position) ?: ""
            }
            cmaFilters["subdivision"]!!.apply {
                value = binding.searchInput.text.toString()
            }
            cmaFilters["zip_code"]!!.apply {
                value = cmaSource.zipCode
            }
            // setFragmentResult on a fragment posts to its parent fragment manager, where the
            // caller listens for RESULT_REQUEST_KEY. Only after that does the screen pop itself.
            setFragmentResult(RESULT_REQUEST_KEY, bundleOf(RESULT_FILTERS_KEY to cmaFilters))
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupSearchTypes() {
        val listener: (CmaCheckableButton) -> Unit = { button ->
            selectSearchButton(button)
        }
        // Each of the four search buttons hides the keyboard first and then routes through
        // selectSearchButton, which stores the type and toggles the matching input.
        disposables.addAll(
            binding.searchTypeRadiusButton.clicks().doOnNext { ViewUtils.hideKeyboard(binding.root) }.subscribe { listener(binding.searchTypeRadiusButton) },
            binding.searchTypeSubdivisionButton.clicks().doOnNext { ViewUtils.hideKeyboard(binding.root) }.subscribe { listener(binding.searchTypeSubdivisionButton) },
            binding.searchTypeZipcodeButton.clicks().doOnNext { ViewUtils.hideKeyboard(binding.root) }.subscribe { listener(binding.searchTypeZipcodeButton) },
            binding.searchTypeShapeButton.clicks().doOnNext { ViewUtils.hideKeyboard(binding.root) }.subscribe { listener(binding.searchTypeShapeButton) },
        )
        // The stored search type must be an integer string, because it is parsed with !! and
        // toInt.
        val searchType =
            cmaFilters["location_search_type"]!!
                .value!!
                .toInt()
        // performClick goes through the click subscriptions above, so it also rewrites the stored
        // type. A stored "4" with a non-null ptId becomes "2", and a stored "2" with a null ptId
        // becomes "4". Any value outside 1 to 5 clicks nothing, leaving every button unchecked.
        when (searchType) {
            1 -> binding.searchTypeRadiusButton.performClick()
            2 -> binding.searchTypeSubdivisionButton.performClick()
            3 -> binding.searchTypeZipcodeButton.performClick()
            4 -> binding.searchTypeSubdivisionButton.performClick()
            5 -> binding.searchTypeShapeButton.performClick()
        }
        // Spinner entries are the radius rangeLabels. Their positions line up with rangeValues,
        // which both applyFilters and refreshFilterLabels index into.
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter.addAll(cmaFilters["radius"]!!.rangeLabels)
        binding.radiusSpinner.adapter = adapter
        binding.subdivisionText.text = getString(R.string.cma_filters_subdivision_format, cmaSource.subdivision)
        // The typed subdivision is prefilled from the stored filter. The fixed subdivision and zip
        // code texts, by contrast, come from the source listing.
        binding.searchInput.setText(cmaFilters["subdivision"]!!.value)
        binding.zipcodeText.text = getString(R.string.cma_filters_zipcode_format, cmaSource.zipCode)
        updateMapShapeText()
        binding.emptyText.setOnClickListener(::onMapShapeClicked)
    }

    private fun selectSearchButton(button: CmaCheckableButton) {
        val selected = when {
            button === binding.searchTypeRadiusButton -> 1
            // Without a ptId the subdivision is typed in (4) instead of taken from the source (2)
            button === binding.searchTypeSubdivisionButton ->
                when (cmaSource.ptId) {
                    null -> 4
                    else -> 2
                }
            button === binding.searchTypeZipcodeButton -> 3
            button === binding.searchTypeShapeButton -> 5
            else -> -1
        }
        // The search type is stored as a string, and only the control for that type is left
        // visible: spinner for 1, source subdivision for 2, zip code for 3, subdivision input for
        // 4, map shape for 5.
        cmaFilters["location_search_type"]!!.value = selected.toString()
        updateSearchTypeButtons(button)
        ViewUtils.setVisible(binding.radiusSpinner, selected == 1)
        ViewUtils.setVisible(binding.subdivisionText, selected == 2)
        ViewUtils.setVisible(binding.subdivisionEditLayout, selected == 4)
        ViewUtils.setVisible(binding.zipcodeText, selected == 3)
        ViewUtils.setVisible(binding.mapShapeLayout, selected == 5)
    }

    /**
     * Checks exactly the clicked button by identity and unchecks the other three.
     */
    private fun updateSearchTypeButtons(button: CmaCheckableButton) {
        binding.searchTypeRadiusButton.isChecked = binding.searchTypeRadiusButton === button
        binding.searchTypeSubdivisionButton.isChecked = binding.searchTypeSubdivisionButton === button
        binding.searchTypeZipcodeButton.isChecked = binding.searchTypeZipcodeButton === button
        binding.searchTypeShapeButton.isChecked = binding.searchTypeShapeButton === button
    }

    /**
     * Opens the map screen on the tab container with the current map_shape filter and the source
     * location. The drawn shape returns through onFilterResult, which refreshes the shape text.
     */
    private fun onMapShapeClicked(view: View) {
        requireTabContainer().pushFragment(
            CmaFilterMapFragment.newInstance(
                filter = cmaFilters["map_shape"]!!,
                latLng = cmaSource.latLng,
            ),
        )
    }

    /**
     * Only whether a shape value is present is shown here, not the shape itself. A null, empty or
     * blank value counts as not selected.
     */
    private fun updateMapShapeText() {
        val shapeSet = !cmaFilters["map_shape"]?.value.isNullOrBlank()
        binding.countText.text = when (shapeSet) {
            true -> getString(R.string.cma_filters_map_shape_selected)
            else -> getString(R.string.cma_filters_map_shape_not_selected)
        }
    }

    private fun setupPrivatePool() {
        // Pool choice codes: -1 for any, 1 for yes, 0 for no. Each is stored as a string, and the
        // three buttons are set so that exactly one is checked.
        val listener: (Int) -> Unit = { value: Int ->
            cmaFilters["private_pool"]!!.value = value.toString()
            updatePrivatePoolButtons(value)
        }
        disposables.addAll(
            binding.privatePoolAnyButton.clicks().subscribe { listener(-1) },
            binding.privatePoolYesButton.clicks().subscribe { listener(1) },
            binding.privatePoolNoButton.clicks().subscribe { listener(0) },
        )
    }

    private fun updatePrivatePoolButtons(value: Int) {
        binding.privatePoolAnyButton.isChecked = (value == -1)
        binding.privatePoolYesButton.isChecked = (value == 1)
        binding.privatePoolNoButton.isChecked = (value == 0)
    }

    private fun setupPropertyType() {
        disposables.addAll(
            binding.propertyTypeSaleButton.clicks().subscribe {
                cmaFilters["search_type"]!!.value = "1"
                binding.propertyTypeLeaseButton.isChecked = false
                binding.propertyTypeSaleButton.isChecked = true
                ViewUtils.setVisible(binding.listingPriceLayout.root, true)
                ViewUtils.setVisible(binding.listingPriceDivider, true)
                ViewUtils.setVisible(binding.leasingPriceLayout.root, false)
                ViewUtils.setVisible(binding.leasingPriceDivider, false)
            },
            binding.propertyTypeLeaseButton.clicks().subscribe {
                cmaFilters["search_type"]!!.value = "0"
                binding.propertyTypeSaleButton.isChecked = false
                binding.propertyTypeLeaseButton.isChecked = true
                ViewUtils.setVisible(binding.listingPriceLayout.root, false)
                ViewUtils.setVisible(binding.listingPriceDivider, false)
                ViewUtils.setVisible(binding.leasingPriceLayout.root, true)
                ViewUtils.setVisible(binding.leasingPriceDivider, true)
            },
        )
    }

    private fun setupSoldDate() {
        // The sold date row only applies to sold comparables. For other statuses the row and its
        // divider are hidden and get no click listener.
        if (comparableType != ListingStatus2.SOLD) {
            ViewUtils.setVisible(binding.dateInclude.root, false)
            ViewUtils.setVisible(binding.soldDateDivider, false)
        } else {
            // This row has no source value, so its source label and value are hidden. Its caption
            // is set later by refreshFilterLabels from the sold_date range.
            ViewUtils.setVisible(binding.dateInclude.sourceLabel, false)
            ViewUtils.setVisible(binding.dateInclude.sourceValue, false)
            binding.dateInclude.subtitleView.setText(R.string.cma_filters_sold_date_label)
            binding.dateInclude.valueView.setText(R.string.cma_filters_sold_date_value_label)
            binding.dateInclude.root.setOnClickListener(::onSoldDateClicked)
        }
    }

    private fun onSoldDateClicked(view: View) {
        CmaSoldDateFilterDialogFragment
            .newInstance(cmaFilters["sold_date"]!!)
            .show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupListingPrice() {
        val filter = cmaFilters["listing_price"]!!
        bindFilterRow(binding.listingPriceLayout, filter)
        // This overwrites the subtitle that bindFilterRow just set from the filter label, so the
        // two calls must stay in this order.
        binding.listingPriceLayout.subtitleView.text = CmaDateFormatter.getDisplayLabel(filter, comparableType == ListingStatus2.SOLD)
        binding.listingPriceLayout.sourceValue.text = CmaDateFormatter.formatPrice(cmaSource.price.toString())
        binding.listingPriceLayout.root.setOnClickListener(::onListingPriceClicked)
    }

    private fun onListingPriceClicked(view: View) {
        CmaPriceFilterDialogFragment
            .newInstance(
                cmaFilters["listing_price"]!!,
                cmaSource.price.toInt(),
                comparableType == ListingStatus2.SOLD,
            ).show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupLeasingPrice() {
        val filter = cmaFilters["leasing_price"]!!
        bindFilterRow(binding.leasingPriceLayout, filter)
        binding.leasingPriceLayout.sourceValue.text = CmaDateFormatter.formatPrice(cmaSource.price.toString())
        // As with the listing price, this subtitle replaces the label written by bindFilterRow.
        binding.leasingPriceLayout.subtitleView.text = CmaDateFormatter.getDisplayLabel(filter, comparableType == ListingStatus2.SOLD)
        binding.leasingPriceLayout.root.setOnClickListener(::onLeasingPriceClicked)
    }

    private fun onLeasingPriceClicked(view: View) {
        CmaPriceFilterDialogFragment
            .newInstance(
                cmaFilters["leasing_price"]!!,
                cmaSource.price.toInt(),
                comparableType == ListingStatus2.SOLD,
            ).show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupSquareFeet() {
        val footerString =
            when {
                // A source without square feet (zero or less) shows an empty text. Its row also
                // gets no click listener below, so the square feet dialog cannot be opened for it.
                cmaSource.sqFt > 0 -> getString(R.string.cma_filters_source_sqft, cmaSource.sqFt)
                else -> getString(R.string.cma_filters_source_sqft_empty)
            }
        bindFilterRow(binding.sqftLayout, cmaFilters["square_feet"]!!)
        binding.sqftLayout.sourceValue.text = footerString
        if (cmaSource.sqFt > 0) {
            binding.sqftLayout.root.setOnClickListener(::onSquareFeetClicked)
        }
    }

    private fun onSquareFeetClicked(view: View) {
        CmaSquareFeetFilterDialogFragment
            .newInstance(cmaFilters["square_feet"]!!, cmaSource.sqFt.toString())
            .show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupYearBuilt() {
        val sourceValue =
            cmaSource.year
                .toString()
                .let { value ->
                    when {
                        // A year of 0 is treated as missing. The same text shown in the row,
                        // whether the year or the empty message, is passed to the dialog as the
                        // source value.
                        value.equals("0", ignoreCase = true) -> getString(R.string.cma_filters_source_year_empty)
                        else -> value
                    }
                }
        bindFilterRow(binding.yearLayout, cmaFilters["year_built"]!!)
        binding.yearLayout.sourceValue.text = sourceValue
        binding.yearLayout.root.setOnClickListener { onYearBuiltClicked(sourceValue, it) }
    }

    private fun onYearBuiltClicked(
        finalSourceValue: String,
        view: View,
    ) {
        CmaFilterDialog
            .newInstance(cmaFilters["year_built"]!!, finalSourceValue)
            .show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupStories() {
        val sourceValue =
            when (cmaSource.stories == 0f) {
                true -> getString(R.string.cma_filters_source_stories_empty)
                else -> decimalFormat.format(cmaSource.stories)
            }
        bindFilterRow(binding.storiesLayout, cmaFilters["stories"]!!)
        binding.storiesLayout.sourceValue.text = sourceValue
        binding.storiesLayout.root.setOnClickListener {
            onStoriesClicked(
                finalSourceValue = sourceValue,
                view = it,
            )
        }
    }

    private fun onStoriesClicked(
        finalSourceValue: String?,
        view: View,
    ) {
        CmaFilterDialogFragment
            .newInstance(cmaFilters["stories"]!!, finalSourceValue)
            .show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    private fun setupBedrooms() {
        val sourceValue =
            cmaSource.bedCount
                .toString()
                .let { value ->
                    when {
                        // A bed count of 0 is treated as missing, as the year is. The displayed
                        // text is also what the dialog receives.
                        value.equals("0", ignoreCase = true) -> getString(R.string.cma_filters_source_bedrooms_empty)
                        else -> value
                    }
                }
        bindFilterRow(binding.bedroomsLayout, cmaFilters["bedrooms"]!!)
        binding.bedroomsLayout.sourceValue.text = sourceValue
        binding.bedroomsLayout.root.setOnClickListener { onBedroomsClicked(sourceValue, it) }
    }

    private fun onBedroomsClicked(
        finalSourceValue: String?,
        view: View,
    ) {
        CmaFilterDialog
            .newInstance(cmaFilters["bedrooms"]!!, finalSourceValue)
            .show(childFragmentManager, TAG_FILTER_FRAGMENT)
    }

    /**
     * Redraws every visible caption and selection from the map. It runs once after setup and again
     * after each dialog result. Filters whose names are not listed below change nothing.
     */
    private fun refreshFilterLabels() {
        cmaFilters.values.forEach { filter ->
            when (filter.name) {
                "stories" -> {
                    // Stories is a single value. Its caption is the label at the same index as the
                    // value in rangeValues, and no match clears the caption.
                    val position = filter.rangeValues.indexOf(filter.value)
                    val text =
                        when {
                            position != -1 -> filter.rangeLabels[position]
                            else -> null
                        }
                    binding.storiesLayout.captionView.text = text
                }
                "bedrooms" -> {
                    // A missing or unknown min falls back to the first label and a max to the
                    // last. For example, with rangeValues ["1","2","3"], rangeLabels
                    // ["1","2","3+"], min "2" and no max, the caption is "2 - 3+". When both ends
                    // land on the same label, it is shown alone.
                    var startPos = filter.rangeValues.indexOf(filter.minValue)
                    var endPos = filter.rangeValues.indexOf(filter.maxValue)
                    startPos = if (startPos != -1) startPos else 0
                    endPos = if (endPos != -1) endPos else filter.rangeLabels.size - 1
                    val startValue = filter.rangeLabels[startPos]
                    val endValue = filter.rangeLabels[endPos]
                    binding.bedroomsLayout.captionView.text =
                        when {
                            startValue != endValue -> "%s - %s".format(startValue, endValue)
                            else -> startValue
                        }
                }
                "leasing_price" -> binding.leasingPriceLayout.captionView.text = formatRange(filter)
                "square_feet" -> {
                    val minValue = filter.minValue
                    val maxValue = filter.maxValue
                    var hasValue: Boolean
                    val text =
                        when {
                            // A range is shown only when both ends are present. Both are parsed
                            // with toInt, so they must be whole-number strings, such as "1200" and
                            // "1800". The change button is visible only when a range is shown.
                            !minValue.isNullOrEmpty() && !maxValue.isNullOrEmpty() -> {
                                hasValue = true
                                getString(R.string.cma_filters_sqft_range, minValue.toInt(), maxValue.toInt())
                            }
                            else -> {
                                hasValue = false
                                getString(R.string.cma_filters_sqft_none)
                            }
                        }
                    ViewUtils.setVisible(binding.sqftLayout.changeButton, hasValue)
                    binding.sqftLayout.captionView.text = text
                }
                "year_built" -> {
                    // Follows the same fallback as bedrooms: an unmatched min uses the first label
                    // and an unmatched max the last. Both ends are joined only when they differ.
                    val startPos = filter.rangeValues.indexOf(filter.minValue)
                    val endPos = filter.rangeValues.indexOf(filter.maxValue)
                    var startValue = filter.rangeLabels[if (startPos != -1) startPos else 0]
                    val endValue = filter.rangeLabels[if (endPos != -1) endPos else filter.rangeLabels.size - 1]
                    if (startValue != endValue) startValue = "%s - %s".format(startValue, endValue)
                    binding.yearLayout.captionView.text = startValue
                }
                "sold_date" -> {
                    val startDate = filter.minValue
                    val endDate = filter.maxValue
                    val text = when {
                        // Dates are shown as stored, joined with a dash. If either end is missing,
                        // the caption is cleared.
                        !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() -> "%s - %s".format(startDate, endDate)
                        else -> null
                    }
                    binding.dateInclude.captionView.text = text
                }
                "private_pool" -> {
                    // The pool state is restored by clicking the matching button, which also
                    // writes the value back to the map. A missing or non-numeric value becomes
                    // "any" (-1).
                    val value = filter.value?.toIntOrNull() ?: -1
                    when (value) {
                        0 -> binding.privatePoolNoButton.performClick()
                        1 -> binding.privatePoolYesButton.performClick()
                        else -> binding.privatePoolAnyButton.performClick()
                    }
                }
                "listing_price" -> {
                    binding.listingPriceLayout.captionView.text = formatRange(filter)
                }
                "radius" -> {
                    val index = filter.rangeValues.indexOf(filter.value)
                    // Selects the spinner entry whose rangeValues index matches the stored radius.
                    binding.radiusSpinner.setSelection(index)
                }
                "search_type" -> {
                    // Only the value 1 selects sale. Any other value, including null or
                    // non-numeric, clicks lease and stores "0".
                    val value = filter.value?.toIntOrNull()
                    if (value == 1) {
                        binding.propertyTypeSaleButton.performClick()
                    } else {
                        binding.propertyTypeLeaseButton.performClick()
                    }
                }
                "map_shape" -> {
                    updateMapShapeText()
                }
            }
        }
    }

    /**
     * Builds a price caption from either the range labels or the raw min and max. Without
     * percentages, or when percentageValue is -1, the labels are looked up by index with the same
     * first-and-last fallback used for bedrooms. Otherwise the raw min and max are used, and if
     * either is null the result is null. Equal ends are formatted once and different ends as
     * "start - end".
     */
    private fun formatRange(filter: CmaFilter): String? {
        val startValue: String?
        val endValue: String?
        if (!filter.isPercentageEnabled || filter.percentageValue == -1) {
            val startPos = filter.rangeValues.indexOf(filter.minValue)
            val endPos = filter.rangeValues.indexOf(filter.maxValue)
            startValue = filter.rangeLabels[if (startPos != -1) startPos else 0]
            endValue = filter.rangeLabels[if (endPos != -1) endPos else filter.rangeLabels.size - 1]
        } else {
            startValue = filter.minValue
            endValue = filter.maxValue
        }
        return when {
            startValue != null && endValue != null -> {
                when {
                    startValue != endValue -> {
                        "%s - %s".format(
                            CmaDateFormatter.formatPrice(startValue),
                            CmaDateFormatter.formatPrice(endValue),
                        )
                    }
                    else -> CmaDateFormatter.formatPrice(startValue)
                }
            }
            else -> null
        }
    }

    /**
     * Fills the three static texts of a stats row from the filter. The caption is not set here;
     * refreshFilterLabels writes it.
     */
    private fun bindFilterRow(row: StatsRowBinding, filter: CmaFilter) {
        row.subtitleView.text = filter.label
        row.sourceLabel.text = filter.sourceLabel
        row.valueView.text = filter.valueLabel
    }

    companion object {

        /**
         * The ARG_* keys name the argument bundle entries that newInstance writes and onCreate
         * reads back.
         */
        private const val ARG_CMA_SOURCE = "EXTRA_CMA_SOURCE"
        private const val ARG_COMPARABLE_TYPE = "EXTRA_COMPARABLE_TYPE"
        private const val ARG_CMA_FILTERS = "EXTRA_CMA_FILTERS"
        private const val TAG_FILTER_FRAGMENT = "TAG_FILTER_FRAGMENT"
        /**
         * RESULT_* keys are public so the parent can listen for the filters result. FILTER_* keys
         * are the request and bundle key that child filter screens use to send a single updated
         * CmaFilter back.
         */
        const val RESULT_REQUEST_KEY = "CMA_FILTERS_REQUEST_KEY"
        const val RESULT_FILTERS_KEY = "CMA_FILTERS_PARAM_FILTERS"
        const val FILTER_REQUEST_KEY = "CMA_FILTERS_FILTER_REQUEST_KEY"
        const val FILTER_CMA_FILTER_KEY = "CMA_FILTERS_FILTER_PARAM_CMA_FILTER"

        fun newInstance(
            cmaSource: CmaSource,
            comparableType: ListingStatus2,
            cmaFilters: Map<String, CmaFilter>,
        ): CmaFiltersFragment =
            CmaFiltersFragment().apply {
                // The map is stored as Serializable, so the Map implementation passed in must
                // actually be Serializable and, for onCreate, mutable. Otherwise a cast fails.
                arguments = bundleOf(
                    ARG_CMA_SOURCE to cmaSource,
                    ARG_COMPARABLE_TYPE to comparableType,
                    ARG_CMA_FILTERS to (cmaFilters as Serializable),
                )
            }
    }
}
