/*
 * Turns locally cached JSON descriptions of the server's search filters into the app's map of
 * search filters, with each built filter passed through withValues along with the user's saved
 * values. buildFilterMap reads the cached filter list once and hands it to a set of private
 * builders. These look entries up by name, reshape their labels and values into choice, range,
 * text or composite filters, and key the collected list by criterion id at the end. The cached
 * files in filesDir must exist before buildFilterMap runs: copyAssetsIfMissing seeds them from the
 * app assets and then schedules a background sync through FiltersSyncScheduler. Saved values are
 * read and written through the injected FiltersStore.
 */
package com.melrerex.data.filters

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.ApiFilter
import com.melrerex.API.models.SchoolDistrict
import com.melrerex.data.FiltersStore
import com.melrerex.helpers.FiltersSyncScheduler
import java.io.File
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Year

/**
 * Builds filter models from cached files and forwards saved-filter reads and writes to the
 * injected FiltersStore; apart from the Gson instance it keeps no state between calls.
 */
class FiltersRepository @Inject constructor(
    private val context: Context,
    private val apiFiltersRepository: FiltersStore,
) {

    /**
     * One Gson instance is reused by all three file loaders; it holds no per-call state.
     */
    private val gson = Gson()

    /**
     * Returns the first filter whose name equals apiName; first throws NoSuchElementException when
     * nothing matches, so any builder that looks up a name absent from the cached list makes the
     * whole buildFilterMap call fail.
     */
    private fun List<ApiFilter>.find(apiName: String) = first { it.name == apiName }

    /**
     * Wraps the entire cached filter list in an Amenities filter rather than one looked-up entry,
     * so no name lookup can fail here.
     */
    private fun buildSimpleFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ) = SearchFilter.Amenities(
        apiFilters = apiFilters
    ).withValues(filters.values)

    /**
     * Builds a Checkbox bound to the single cached entry named apiName, with the given criterion
     * id and display label.
     */
    private fun buildTextFilter(
        type: SearchCriterion,
        title: String,
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
        apiName: String,
    ) = SearchFilter.Checkbox(
        id = type,
        displayLabel = title,
        apiFilter = apiFilters.find(apiName)
    ).withValues(filters.values)

    /**
     * Combines four sub-filters under one DriveTime filter: free-text ones for address and center,
     * and single-choice ones for arrival and travel time. The choice ones go through
     * buildSearchableFilter, so their first label becomes "Any" and their cached entries need a
     * non-empty label list; all four names must exist in apiFilters.
     */
    private fun buildDriveTimeFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ) = SearchFilter.DriveTime(
        addressAppFilter = SearchFilter.Text(
            id = SearchCriterion.DriveTimeAddress,
            displayLabel = "Drive Time Address",
            apiFilter = apiFilters.find("drivetime_address"),
        ),
        centerAppFilter = SearchFilter.Text(
            id = SearchCriterion.DriveTimeCenter,
            displayLabel = "Drive Time Center",
            apiFilter = apiFilters.find("drivetime_center"),
        ),
        arrivalTimeAppFilter = buildSearchableFilter(
            type = SearchCriterion.DriveTimeArrivalTime,
            title = "Drive Time Arrival Time",
            apiFilters = apiFilters,
            filters = filters,
            apiName = "drivetime_arrival_time",
        ),
        travelTimeAppFilter = buildSearchableFilter(
            type = SearchCriterion.DriveTimeTravelTime,
            title = "Drive Time Travel Time",
            apiFilters = apiFilters,
            filters = filters,
            apiName = "drivetime_travel_time"
        ),
    ).withValues(filters.values)

    /**
     * Same shape as buildSearchableFilter but produces a MultiChoice, so several options can be
     * picked at once.
     */
    private fun buildLabeledFilter(
        type: SearchCriterion,
        title: String,
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
        apiName: String,
    ) = apiFilters.find(apiName).let {
        // Missing data gives an empty label list, and then the assignment of "Any" to index 0
        // throws IndexOutOfBoundsException, so the cached entry must carry at least one label.
        // Only the label at index 0 is replaced; its value stays as the server sent it, which
        // keeps the two lists index-aligned.
        SearchFilter.MultiChoice(
            id = type,
            displayLabel = title,
            apiFilter = it,
            labels = (it.data?.labels ?: emptyList()).toMutableList().apply { this[0] = "Any" }
                .toList(),
            values = it.data?.values ?: emptyList()
        ).withValues(filters.values)
    }

    /**
     * Hands the whole cached list to PropertyOptions instead of looking up a single name.
     */
    private fun buildStandardFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ) = SearchFilter.PropertyOptions(apiFilters).withValues(filters.values)

    /**
     * Needs both the property_class_id and prop_type entries; a missing one throws from find
     * before the PropertyType is built.
     */
    private fun buildPropertyClassFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ) = SearchFilter.PropertyType(
        apiFilters.find("property_class_id"),
        apiFilters.find("prop_type")
    ).withValues(filters.values)

    /**
     * Date ranges take no cached ApiFilter; only the two parameter names are passed, so this
     * builder works even when the cached list lacks them. Titles default to the base title plus "
     * minimum" and " maximum", and flags default to SearchFlag.All, which the pending and sold
     * date ranges override.
     */
    private fun buildDateRangeFilter(
        filters: SavedFilters,
        type: SearchCriterion,
        apiMinName: String,
        apiMaxName: String,
        fromTitle: String,
        minTitle: String = "$fromTitle minimum",
        maxTitle: String = "$fromTitle maximum",
        flags: Int = SearchFlag.All.flag,
    ) = SearchFilter.RangeDate(
        id = type,
        displayLabel = fromTitle,
        apiFilter1Name = apiMinName,
        apiFilter2Name = apiMaxName,
        title1 = minTitle,
        title2 = maxTitle,
        bitmask = flags
    ).withValues(filters.values)

    /**
     * Builds a numeric range whose bitmask is taken from the minimum-side cached entry only; the
     * maximum name is passed on as a plain string and never looked up, so only apiMinName has to
     * exist in apiFilters.
     */
    private fun buildBitmaskFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
        type: SearchCriterion,
        apiMinName: String,
        apiMaxName: String,
        fromTitle: String,
        minTitle: String = "$fromTitle minimum",
        maxTitle: String = "$fromTitle maximum",
    ) = apiFilters.find(apiMinName).let {
        SearchFilter.RangeNumber(
            id = type,
            displayLabel = fromTitle,
            apiFilter1Name = apiMinName,
            apiFilter2Name = apiMaxName,
            title1 = minTitle,
            title2 = maxTitle,
            bitmask = it.bitmask
        ).withValues(filters.values)
    }

    /**
     * Returns a SchoolDistrict filter combining two single-choice lists, both with no preselected
     * option (index -1) and the first option treated as off.
     */
    private fun buildSchoolDistrictFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ): SearchFilter.SchoolDistrict {
        // Drops index 0 from both labels and values, removing the same position from each so label
        // i still pairs with value i; with no data both stay empty.
        val schoolDistrictSearch1 = apiFilters.find("school_dist_id").let {
            SearchFilter.SingleChoice(
                id = SearchCriterion.SchoolDistrict1,
                displayLabel = "School District",
                apiFilter = it,
                labels = (it.data?.labels ?: emptyList())
                    .drop(1),
                values = (it.data?.values ?: emptyList())
                    .drop(1),
                firstOptionIsOff = true,
                defaultSelectedIndex = -1
            )
        }

        // District names and ids come from the separately cached school districts file rather than
        // from the ApiFilter's data; a missing file throws, and a file whose JSON parses to null
        // yields no options.
        val districts = loadSchoolDistricts()
        val schoolDistrictSearch2 = apiFilters.find("school_district").let {
            SearchFilter.SingleChoice(
                id = SearchCriterion.SchoolDistrict0,
                displayLabel = "School District",
                apiFilter = it,
                labels = districts.map { item -> item.name },
                values = districts.map { item -> item.id },
                firstOptionIsOff = true,
                defaultSelectedIndex = -1
            )
        }

        return SearchFilter.SchoolDistrict(
            schoolDistrictSearch1,
            schoolDistrictSearch2
        ).withValues(filters.values)
    }

    /**
     * Builds a single-choice list from the cached entry's labels and values with the first option
     * treated as off; that first label is shown as "Any" while its value is kept. The entry needs
     * at least one label, or the index-0 assignment throws.
     */
    private fun buildSearchableFilter(
        type: SearchCriterion,
        title: String,
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
        apiName: String,
    ) = apiFilters.find(apiName).let {
        SearchFilter.SingleChoice(
            id = type,
            displayLabel = title,
            apiFilter = it,
            labels = (it.data?.labels ?: emptyList())
                .toMutableList()
                .apply { this[0] = "Any" }
                .toList(),
            values = it.data?.values ?: emptyList(),
            firstOptionIsOff = true
        ).withValues(filters.values)
    }

    /**
     * Pairs two cached entries, one per end of the range, into a SingleRangeChoice; both names
     * must exist and both label lists must be non-empty, since index 0 of each is rewritten to
     * "Any". isOrderRange is passed straight through as areIndependent, and withValues runs once
     * on the finished range produced by the nested let blocks.
     */
    private fun buildRangeFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
        type: SearchCriterion,
        apiMinName: String,
        apiMaxName: String,
        fromTitle: String,
        minTitle: String = "$fromTitle minimum",
        maxTitle: String = "$fromTitle maximum",
        isOrderRange: Boolean = false,
    ) = apiFilters.find(apiMinName).let { minFilter ->
        apiFilters.find(apiMaxName).let { maxFilter ->
            SearchFilter.SingleRangeChoice(
                id = type,
                displayLabel = fromTitle,
                apiFilter1 = minFilter,
                apiFilter2 = maxFilter,
                title1 = minTitle,
                title2 = maxTitle,
                labels1 = (minFilter.data?.labels ?: emptyList())
                    .toMutableList()
                    .apply { this[0] = "Any" }
                    .toList(),
                labels2 = (maxFilter.data?.labels ?: emptyList())
                    .toMutableList()
                    .apply { this[0] = "Any" }
                    .toList(),
                values1 = (minFilter.data?.values ?: emptyList()),
                values2 = (maxFilter.data?.values ?: emptyList()),
                areIndependent = isOrderRange
            )
        }
    }.withValues(filters.values)

    /**
     * Builds the sold price range entirely in code, so it does not depend on what the cached
     * server list contains.
     */
    private fun buildSoldPriceFilter(
        filters: SavedFilters,
    ): SearchFilter.SingleRangeChoice {
        // Produces 111 ascending steps. These are 0, then 79 steps of 5,000 up to 395,000, then 12
        // steps of 50,000 from 400,000 to 950,000. After those come 10 steps of 100,000 from
        // 1,000,000 to 1,900,000, and 9 steps of 1,000,000 from 2,000,000 to 10,000,000, with only
        // that last range inclusive of its end.
        val ranges = (
                listOf(0) +
                        (5000..<400000 step 5000) +
                        (400000..<1000000 step 50000) +
                        (1000000..<2000000 step 100000) +
                        (2000000..10000000 step 1000000)
                )

        // Locale.US fixes the grouping separator, so 1500000 is shown as "$1,500,000" on every
        // device; index 0 would read "$0" and is replaced with "Any".
        val displayValues = ranges.map { String.format(Locale.US, "$%,d", it) }.toMutableList()
            .apply { this[0] = "Any" }
            .toList()

        // Raw numbers as strings, same length and order as the labels, so "Any" pairs with "0".
        val values = ranges.map { it.toString() }

        // Both ends share one label list and one value list. The ApiFilters are constructed here
        // with no data instead of being looked up, and the bitmask is the sum of the AgentOnly and
        // Sold flags.
        return SearchFilter.SingleRangeChoice(
            id = SearchCriterion.SoldPrice,
            displayLabel = "Sold Price",
            apiFilter1 = ApiFilter("sold_price_min", "Sold Price", null, 0),
            apiFilter2 = ApiFilter("sold_price_max", "Sold Price", null, 0),
            title1 = "Sold Price minimum",
            title2 = "Sold Price maximum",
            labels1 = displayValues,
            labels2 = displayValues,
            values1 = values,
            values2 = values,
            areIndependent = false,
            bitmask = SearchFlag.AgentOnly.flag + SearchFlag.Sold.flag
        ).withValues(filters.values)
    }

    /**
     * Same shape as buildSoldPriceFilter, but with a fixed hand-written list of
     * price-per-square-foot steps.
     */
    private fun buildSoldPriceSqFtFilter(
        filters: SavedFilters,
    ): SearchFilter.SingleRangeChoice {
        // 20 labels; entry i must match values[i] below, so a new step has to be added to both
        // lists at the same position.
        val displayValues = listOf(
            "Any",
            "$30",
            "$40",
            "$50",
            "$55",
            "$60",
            "$65",
            "$70",
            "$75",
            "$80",
            "$85",
            "$90",
            "$100",
            "$110",
            "$120",
            "$140",
            "$160",
            "$180",
            "$200",
            "$300",
        )

        // "0" pairs with "Any"; the rest are the label amounts without the dollar sign.
        val values = listOf(
            "0",
            "30",
            "40",
            "50",
            "55",
            "60",
            "65",
            "70",
            "75",
            "80",
            "85",
            "90",
            "100",
            "110",
            "120",
            "140",
            "160",
            "180",
            "200",
            "300",
        )

        val title = "Sold Price / SqFt"

        return SearchFilter.SingleRangeChoice(
            id = SearchCriterion.SoldPriceSqFt,
            displayLabel = title,
            apiFilter1 = ApiFilter("sold_price_sqft_min", title, null, 0),
            apiFilter2 = ApiFilter("sold_price_sqft_max", title, null, 0),
            title1 = "$title minimum",
            title2 = "$title maximum",
            labels1 = displayValues,
            labels2 = displayValues,
            values1 = values,
            values2 = values,
            areIndependent = false,
            bitmask = SearchFlag.AgentOnly.flag + SearchFlag.Sold.flag
        ).withValues(filters.values)
    }

    /**
     * Sort options are fixed in code; the cached "sort" entry only supplies the ApiFilter and its
     * own labels are not used. Label i selects value i, so "Listing Price: Highest First" sends
     * "listprice desc"; both lists hold ten entries.
     */
    private fun buildSortFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ) = SearchFilter.SingleChoice(
        id = SearchCriterion.Sort,
        displayLabel = "Sort By",
        apiFilter = apiFilters.find("sort"),
        labels = listOf(
            "Address: Alphabetical",
            "Building Sqft: Highest First",
            "Keymap: Alphabetical",
            "Listing Date: Newest First",
            "Listing Price: Lowest First",
            "Listing Price: Highest First",
            "Lot Size: Highest First",
            "MLS Area: Alphabetical",
            "Subdivision: Alphabetical",
            "Year Built: Highest First"
        ),
        values = listOf(
            "fullstreetaddress asc",
            "bldgsqft desc",
            "keymap asc",
            "listdate desc",
            "listprice asc",
            "listprice desc",
            "lotsize desc",
            "mlsarea asc",
            "subdivision asc",
            "yearbuilt desc",
        ),
        firstOptionIsOff = false,
        false,
    ).withValues(filters.values)

    /**
     * Adds a leading "Any" with an empty value to both ends, instead of rewriting a
     * server-supplied first label.
     */
    private fun buildYearBuiltFilter(
        apiFilters: List<ApiFilter>,
        filters: SavedFilters,
    ): SearchFilter.SingleRangeChoice {
        // Decades 1900 to 1950 (6 entries), five-year steps 1960 to 1975 (4 entries), then every
        // year from 1980 through the current year read from the system clock by Year.now(), so the
        // list grows by one entry each calendar year.
        val ranges = (1900..<1960 step 10).toList() +
                (1960..<1980 step 5).toList() +
                (1980..Year.now().value).toList()

        val strings = ranges.map { it.toString() }

        val minDisplayValues = listOf("Any") + strings
        val maxDisplayValues = listOf("Any") + strings
        // The empty string at index 0 is the value for the "Any" label, so labels and values stay
        // the same length.
        val minValues = listOf("") + strings
        val maxValues = listOf("") + strings

        // Both names must exist in the cached list or find throws.
        val minApiFilter = apiFilters.find("year_built_min")
        val maxApiFilter = apiFilters.find("year_built_max")

        return SearchFilter.SingleRangeChoice(
            id = SearchCriterion.YearBuilt,
            displayLabel = "Year built",
            apiFilter1 = minApiFilter,
            apiFilter2 = maxApiFilter,
            title1 = "Year built minimum",
            title2 = "Year built maximum",
            labels1 = minDisplayValues,
            labels2 = maxDisplayValues,
            values1 = minValues,
            values2 = maxValues,
            areIndependent = false,
        ).withValues(filters.values)
    }

    /**
     * Reads the full cached filter list from filesDir; bufferedReader throws FileNotFoundException
     * if the file is absent, so copyAssetsIfMissing has to run before any buildFilterMap call.
     */
    private fun loadApiFilters(): List<ApiFilter> {
        val file = File(context.filesDir, FiltersSyncScheduler.fileNameForType("all"))
        // The anonymous TypeToken subclass keeps the generic List<ApiFilter> type at runtime, so
        // Gson builds ApiFilter objects rather than plain maps.
        val type = object : TypeToken<List<ApiFilter>>() {}.type
        // use closes the reader whether parsing succeeds or throws.
        return file.bufferedReader().use { gson.fromJson<List<ApiFilter>>(it, type) }
    }

    private fun loadBuildings(): List<String> {
        val file = File(context.filesDir, FiltersSyncScheduler.fileNameForType("buildings"))
        val type = object : TypeToken<List<String>>() {}.type
        // Gson returns null for empty input; the elvis turns that into an empty building list.
        return file.bufferedReader().use { gson.fromJson<List<String>>(it, type) } ?: emptyList()
    }

    /**
     * Same loading pattern as loadBuildings, for the file read by buildSchoolDistrictFilter; a
     * null parse result becomes an empty list.
     */
    private fun loadSchoolDistricts(): List<SchoolDistrict> {
        val file = File(context.filesDir, FiltersSyncScheduler.fileNameForType("school_districts_0"))
        val type = object : TypeToken<List<SchoolDistrict>>() {}.type
        return file.bufferedReader().use { gson.fromJson<List<SchoolDistrict>>(it, type) } ?: emptyList()
    }

    /**
     * Loads the cached filter list once and shares it with every builder, so one call opens the
     * main filter file once, plus the buildings file and the school districts file once each. A
     * missing name, missing file or entry with an empty label list makes the whole call throw;
     * there is no partial result.
     */
    fun buildFilterMap(savedFilters: SavedFilters): Map<SearchCriterion, SearchFilter> {

        val apiFilters = loadApiFilters()

        // Filters are collected in a list and keyed by id only at the end. In the Region list
        // below, labels and values pair by position and the values are not sequential: "Dallas /
        // Fort Worth - North Texas" at index 2 sends "3", and "Abilene / San Angelo - West Central
        // Texas" at index 7 sends "9".
        val result = mutableListOf<SearchFilter>()

        // Basic search fields
        result += SearchFilter.SingleChoice(
            SearchCriterion.Region,
            "Region",
            apiFilter = apiFilters.find("region_id"),
            labels = listOf(
                "All Areas in Texas",
                "Houston - Gulf Coast",
                "Dallas / Fort Worth - North Texas",
                "San Antonio -  South Texas",
                "Austin - Central Texas",
                "El Paso - West Texas",
                "Corpus Christi - South Gulf Coast",
                "Abilene / San Angelo - West Central Texas",
                "Amarillo / Lubbock - Panhandle",
                "Brownsville / McAllen / Harlingen - The Valley",
                "Midland / Odessa - Permian Basin",
                "Tyler / Longview - East Texas"
            ),
            values = listOf("0", "1", "3", "2", "4", "5", "6", "9", "7", "8", "10", "11"),
            firstOptionIsOff = false,
            false,
        ).withValues(savedFilters.values)

        // "For Sale" sends "1" and "For Rent" sends "0".
        result += SearchFilter.SingleChoice(
            SearchCriterion.SearchType,
            "Search Type",
            apiFilter = apiFilters.find("for_sale"),
            labels = listOf("For Sale", "For Rent"),
            values = listOf("1", "0"),
            firstOptionIsOff = false,
            false,
        ).withValues(savedFilters.values)

        // Each of the four free-text criteria binds to one cached entry by name.
        result += SearchFilter.Text(
            id = SearchCriterion.StreetAddress,
            displayLabel = "Address",
            apiFilter = apiFilters.find("streetaddress"),
        ).withValues(savedFilters.values)
        result += SearchFilter.Text(
            id = SearchCriterion.ZipCodes,
            displayLabel = "Zip Codes",
            apiFilter = apiFilters.find("zip_code"),
        ).withValues(savedFilters.values)
        result += SearchFilter.Text(
            id = SearchCriterion.Cities,
            displayLabel = "Cities",
            apiFilter = apiFilters.find("city"),
        ).withValues(savedFilters.values)
        result += SearchFilter.Text(
            id = SearchCriterion.Subdivisions,
            displayLabel = "Subdivisions",
            apiFilter = apiFilters.find("subdivisions"),
        ).withValues(savedFilters.values)

        // County uses the server-supplied labels, with the first shown as "Any".
        result += buildSearchableFilter(
            type = SearchCriterion.County,
            title = "County",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "fips_code",
        ).withValues(savedFilters.values)

        result += buildDriveTimeFilter(apiFilters, savedFilters)
        // Map bounds and polygon need no cached entry; they are built empty and receive only saved
        // values.
        result += SearchFilter.MapBounds().withValues(savedFilters.values)
        result += SearchFilter.MapPolygon().withValues(savedFilters.values)
        result += buildSortFilter(apiFilters, savedFilters)
        result += buildSchoolDistrictFilter(apiFilters, savedFilters)
        // School filters carry only a parameter name, so the cached list does not have to contain
        // them.
        result += SearchFilter.School(
            id = SearchCriterion.SchoolElementary,
            displayLabel = "Elementary School",
            apiFilterName = "schoolelementary",
        ).withValues(savedFilters.values)
        result += SearchFilter.School(
            id = SearchCriterion.SchoolMiddle,
            displayLabel = "Middle School",
            apiFilterName = "schoolmiddle",
        ).withValues(savedFilters.values)
        result += SearchFilter.School(
            id = SearchCriterion.SchoolHigh,
            displayLabel = "High School",
            apiFilterName = "schoolhigh",
        ).withValues(savedFilters.values)
        // Building names from the cached buildings file serve as both label and value, with "Any"
        // and an empty value put in front, so an empty or null-parsed file still yields a lone
        // "Any" option.
        result += loadBuildings().let {
            SearchFilter.SingleChoice(
                id = SearchCriterion.Building,
                displayLabel = "High-Rise Building Name",
                apiFilter = apiFilters.find("buildingname"),
                labels = listOf("Any") + it,
                values = listOf("") + it,
                firstOptionIsOff = true
            ).withValues(savedFilters.values)
        }

        // MarketArea and MlsArea differ in filter kind: single choice for the former, multiple
        // choice for the latter.
        result += buildSearchableFilter(
            SearchCriterion.MarketArea,
            "MLS Market Area",
            apiFilters,
            savedFilters,
            "marketarea"
        )
        result += buildLabeledFilter(
            SearchCriterion.MlsArea,
            "MLS Area",
            apiFilters,
            savedFilters,
            "mls_area"
        )

        result += buildPropertyClassFilter(apiFilters, savedFilters)
        result += buildStandardFilter(apiFilters, savedFilters)

        result += buildSearchableFilter(
            type = SearchCriterion.NewConstruction,
            title = "New / Recent Construction",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "new_constr"
        )

        // Fixed Either/Yes/No options, where "Either" sends an empty value.
        result += SearchFilter.SingleChoice(
            id = SearchCriterion.NewConstruction2,
            displayLabel = "New / Recent Construction",
            apiFilter = apiFilters.find("new_constr2"),
            labels = listOf("Either", "Yes", "No"),
            values = listOf("", "yes", "no"),
            firstOptionIsOff = true
        ).withValues(savedFilters.values)

        // Price, rent, bed and bath ranges keep areIndependent false.
        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.ListingPrice,
            apiMinName = "listing_price_min",
            apiMaxName = "listing_price_max",
            fromTitle = "Price",
            minTitle = "Price minimum",
            maxTitle = "Price maximum",
            isOrderRange = false
        )
        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.LeasingPrice,
            apiMinName = "lease_price_min",
            apiMaxName = "lease_price_max",
            fromTitle = "Rent Price",
            minTitle = "Rent Price minimum",
            maxTitle = "Rent Price maximum",
            isOrderRange = false
        )
        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.Bedroom,
            apiMinName = "bedroom_min",
            apiMaxName = "bedroom_max",
            fromTitle = "Beds",
            minTitle = "Beds minimum",
            maxTitle = "Beds maximum",
            isOrderRange = false
        )
        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.Bathroom,
            apiMinName = "full_bath_min",
            apiMaxName = "full_bath_max",
            fromTitle = "Baths",
            minTitle = "Baths minimum",
            maxTitle = "Baths maximum",
            isOrderRange = false
        )

        // Half bath and house send "1" and "0" rather than the "yes" and "no" strings used by
        // new_constr2.
        result += SearchFilter.SingleChoice(
            id = SearchCriterion.HalfBathroom,
            displayLabel = "Half Bath",
            apiFilter = apiFilters.find("half_bath_num"),
            labels = listOf("Either", "Yes", "No"),
            values = listOf("", "1", "0"),
            firstOptionIsOff = true
        ).withValues(savedFilters.values)

        result += SearchFilter.SingleChoice(
            id = SearchCriterion.House,
            displayLabel = "House",
            apiFilter = apiFilters.find("ac_house"),
            labels = listOf("Either", "Yes", "No"),
            values = listOf("", "1", "0"),
            firstOptionIsOff = true
        ).withValues(savedFilters.values)

        // Garage pairs a count entry with a description entry rather than a minimum and maximum,
        // and it is the only range here built with isOrderRange true, which sets areIndependent to
        // true.
        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.Garages,
            apiMinName = "garage_num",
            apiMaxName = "garage_desc",
            fromTitle = "Garage",
            minTitle = "Garage",
            maxTitle = "Garage Option",
            isOrderRange = true
        )

        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.SquareFeet,
            apiMinName = "square_feet_min",
            apiMaxName = "square_feet_max",
            fromTitle = "Square Feet",
            minTitle = "Square Feet minimum",
            maxTitle = "Square Feet maximum",
            isOrderRange = false
        )

        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.PriceSquareFeet,
            apiMinName = "price_sqft_min",
            apiMaxName = "price_sqft_max",
            fromTitle = "Price/SqFt",
            minTitle = "Price/SqFt minimum",
            maxTitle = "Price/SqFt maximum",
            isOrderRange = false
        )

        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.LotSize,
            apiMinName = "lotsize_min",
            apiMaxName = "lotsize_max",
            fromTitle = "Lot Size",
            minTitle = "Lot Size minimum",
            maxTitle = "Lot Size maximum",
            isOrderRange = false
        )

        result += buildRangeFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.LotAcres,
            apiMinName = "acres_min",
            apiMaxName = "acres_max",
            fromTitle = "Lot (Acres)",
            minTitle = "Lot (Acres) minimum",
            maxTitle = "Lot (Acres) maximum",
            isOrderRange = false
        )

        result += buildYearBuiltFilter(apiFilters, savedFilters)

        result += buildLabeledFilter(
            SearchCriterion.Stories,
            "Stories",
            apiFilters,
            savedFilters,
            "stories"
        )

        // Listing status takes no cached entry.
        result += SearchFilter.ListingStatus().withValues(savedFilters.values)

        // Amenities is built from the whole cached list.
        result += buildSimpleFilter(apiFilters, savedFilters)

        result += buildSearchableFilter(
            type = SearchCriterion.Architecture,
            title = "Style",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "style",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.BedroomDescription,
            title = "Bedroom Description",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "roombeddesc",
        )
        result += buildSearchableFilter(
            type = SearchCriterion.Parking,
            title = "Parking Space",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "parking",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.Finance,
            title = "Finance Considered",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "finance",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.RoadFrontage,
            title = "Road Frontage",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "ac_road_frontage",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.HoaFeeMax,
            title = "Maintenance Max Fee",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "hoa_fee_max",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.LeaseTerms,
            title = "Lease Term",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "leaseterms",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.Pets,
            title = "Pets Allowed",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "pets",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.Subtype,
            title = "Subtype",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "propsubtype",
        )

        result += buildSearchableFilter(
            type = SearchCriterion.UnitLevel,
            title = "Unit Level",
            apiFilters = apiFilters,
            filters = savedFilters,
            apiName = "hrcd_unit_level",
        )

        // Pending and sold date ranges carry the AgentOnly plus Sold flags instead of the default
        // All.
        result += buildDateRangeFilter(
            filters = savedFilters,
            type = SearchCriterion.PendingDate,
            apiMinName = "pendingdatefrom",
            apiMaxName = "pendingdateto",
            fromTitle = "Pending Date",
            minTitle = "Pending Date From",
            maxTitle = "Pending Date To",
            flags = SearchFlag.AgentOnly.flag + SearchFlag.Sold.flag
        )

        // Built from a local ApiFilter with no data and three fixed month counts; its flags are
        // CustomerOnly plus Sold, while the sold date range below uses AgentOnly plus Sold.
        result += SearchFilter.SingleChoice(
            id = SearchCriterion.SoldPeriod,
            displayLabel = "Sold Period",
            apiFilter = ApiFilter("soldperiod", "Sold Period", null, 0),
            labels = listOf("6 Months", "12 Months", "24 Months"),
            values = listOf("6", "12", "24"),
            firstOptionIsOff = false,
            bitmask = SearchFlag.CustomerOnly.flag + SearchFlag.Sold.flag,
        ).withValues(savedFilters.values)

        result += buildDateRangeFilter(
            filters = savedFilters,
            type = SearchCriterion.SoldDate,
            apiMinName = "soldfrom",
            apiMaxName = "soldto",
            fromTitle = "Sold Date",
            minTitle = "Sold Date From",
            maxTitle = "Sold Date To",
            flags = SearchFlag.AgentOnly.flag + SearchFlag.Sold.flag
        )

        // Sold price filters are built in code and need no cached entries.
        result += buildSoldPriceFilter(savedFilters)
        result += buildSoldPriceSqFtFilter(savedFilters)

        // DOM and CDOM take their bitmask from the dom_min and cdom_min entries only.
        result += buildBitmaskFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.Dom,
            apiMinName = "dom_min",
            apiMaxName = "dom_max",
            fromTitle = "DOM",
            minTitle = "DOM minimum",
            maxTitle = "DOM maximum"
        )

        result += buildBitmaskFilter(
            apiFilters = apiFilters,
            filters = savedFilters,
            type = SearchCriterion.Cdom,
            apiMinName = "cdom_min",
            apiMaxName = "cdom_max",
            fromTitle = "CDOM",
            minTitle = "CDOM minimum",
            maxTitle = "CDOM maximum"
        )

        // associateBy keeps the last filter for any repeated id, so a later filter with an
        // existing criterion replaces the earlier one in the map.
        return result.associateBy { it.id }
    }

    /**
     * Delegates to the store's getSavedFilters2.
     */
    fun getSavedFilters(): SavedFilters = apiFiltersRepository.getSavedFilters2()

    fun saveFilters(savedFilters: SavedFilters) {
        apiFiltersRepository.saveFilters(savedFilters)
    }

    companion object {
        /**
         * Ensures the three cached filter files exist before buildFilterMap reads them, then
         * schedules a sync on both paths.
         */
        fun copyAssetsIfMissing(context: Context) {
            // Asset names and local file names are the same, both produced by fileNameForType.
            val fileNames = listOf("all", "buildings", "school_districts_0")
                .map { FiltersSyncScheduler.fileNameForType(it) }
            val existingFiles = fileNames
                .map { File(context.filesDir, it) }

            // When all three files are present nothing is copied, so previously synced files stay
            // as they are.
            if (existingFiles.all { it.exists() }) {
                FiltersSyncScheduler.scheduleSync(context)
                return
            }

            // If even one file is missing, all three are recopied from assets, overwriting any
            // synced copies of the others.
            fileNames.forEach { copyAssetToFile(context, it) }

            FiltersSyncScheduler.scheduleSync(context)
        }

        /**
         * Replaces the local file with a byte-for-byte copy of the asset. The old file is deleted
         * before the asset is opened, so an asset that fails to open leaves no file behind.
         */
        private fun copyAssetToFile(context: Context, assetName: String) {
            val outFile = File(context.filesDir, assetName)
            if (outFile.exists()) outFile.delete()

            // use closes both streams even when copyTo throws; a failed copy can leave a partly
            // written file.
            context.assets.open(assetName).use { input ->
                outFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }
}
