/*
 * Builds a side-by-side comparison table for listings picked in a multi-select flow, and creates
 * short links that share that comparison. At construction the view model reads the picked listings
 * from saved state, fetches details for each on background threads, and posts a Content state in
 * which each listing's column of cells lines up with one fixed list of row labels. Removing a
 * listing edits both the saved selection and the current table in place, without fetching again.
 * Share and copy requests run through one short-URL pipeline and report back as one-shot events,
 * which the screen resets with clearEvent.
 */
package com.melrerex.ui.multiselect.compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsItemSection
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.School
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ListingApi
import com.melrerex.data.ShareService
import com.melrerex.dispose
import com.melrerex.parseUri
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R

/**
 * The list of MultiSelectListing must already be in SavedStateHandle under SELECTED_LISTINGS_KEY
 * when this is built, because init starts loading at once and loadListingDetails reads that value
 * with !!.
 */
internal class MultiSelectCompareViewModel @Inject constructor(
    state: SavedStateHandle,
    private val listingDetailsRepository: ListingApi,
    private val shortUrlRepository: ShareService,
) : ViewModel() {
    /**
     * Row labels for the table, 52 in all: five rows flagged true, each followed by 16, 9, 12, 6
     * and 4 plain rows. buildRow emits cells in exactly this order, with a blank separator cell at
     * each true position, so adding, removing or moving a label here needs the same change there
     * or every later row shifts.
     */
    private val labels = listOf(
        MultiSelectCompareLabel(true, R.string.multi_select_compare_label_property_details),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_list_price),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_zip_code),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_property_type),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_days_on_har),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_status),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_bedrooms),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_baths),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_garage),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_stories),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_style),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_year_built),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_building_sq_ft),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_lot_size_sq_ft),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_market_area),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_maintenance_fee),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_mls_number),
        MultiSelectCompareLabel(true, R.string.multi_select_compare_label_room_details),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_living_room),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_den),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_game_room),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_dining_room),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_kitchen),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_breakfast_room),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_study_library),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_extra_room),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_utility_room),
        MultiSelectCompareLabel(true, R.string.multi_select_compare_label_interior_details),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_fireplace),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_dishwasher),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_disposal),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_microwave),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_range),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_oven),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_connection),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_heating),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_cooling),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_floors),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_countertop),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_pets),
        MultiSelectCompareLabel(true, R.string.multi_select_compare_label_exterior_details),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_area_pool),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_private_pool),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_lot_description),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_roof),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_foundation),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_access),
        MultiSelectCompareLabel(true, R.string.multi_select_compare_label_school_details),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_school_district),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_elementary_school),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_middle_school),
        MultiSelectCompareLabel(false, R.string.multi_select_compare_label_high_school),
    )

    /**
     * Backed by saved state, so the selection survives process recreation; removeListing writes
     * the shortened list back here, and fetchCompareUri reads the ids for the short link from
     * here.
     */
    private val mutableSelectedListings = state.getLiveData<List<MultiSelectListing>>(SELECTED_LISTINGS_KEY)

    /**
     * The cast widens the inferred type to the sealed base, so Content and Error can later be
     * stored under STATE_KEY; Loading is used only when nothing was saved, and a restored Content
     * makes loadListingDetails skip the network.
     */
    private val mutableState = state.getLiveData(
        STATE_KEY,
        MultiSelectCompareState.Loading as MultiSelectCompareState,
    )
    /**
     * NoEvent is the initial value and also the value clearEvent resets to.
     */
    private val mutableEvents = MutableLiveData<MultiSelectCompareEvent>(MultiSelectCompareEvent.NoEvent)
    /**
     * Holds a string resource id for the progress message, with 0 meaning no message;
     * fetchCompareUri sets it while a short-URL request runs.
     */
    private val mutableLoaderMessage = MutableLiveData(0)

    /**
     * Holds the running detail load so a new load or onCleared can cancel it; uriDisposable plays
     * the same role for short-URL requests.
     */
    private var detailsDisposable: Disposable? = null
    private var uriDisposable: Disposable? = null

    /**
     * Read-only views, so only this class changes the selection, state, events and loader message.
     */
    val selectedListings: LiveData<List<MultiSelectListing>> get() = mutableSelectedListings
    val state: LiveData<MultiSelectCompareState> get() = mutableState
    val events: LiveData<MultiSelectCompareEvent> get() = mutableEvents
    val loaderMessage: LiveData<Int> get() = mutableLoaderMessage

    init {
        loadListingDetails()
    }

    /**
     * Builds the compare URL with a listids query value of the selected ids joined by commas (ids
     * 12 and 34 give 12,34), asks the short-URL service for a short form, and parses it with !!,
     * so a null parse fails the Single. doOnSubscribe and doFinally show and clear the loader on
     * success, error or disposal alike; results come back on the main thread, which is why callers
     * can set LiveData values directly.
     */
    private fun fetchCompareUri() =
        shortUrlRepository.createShortUrl(
            "https://www.listings.example/search/docompare/"
                .toHttpUrl()
                .newBuilder()
                .addQueryParameter(
                    "listids",
                    mutableSelectedListings.value.orEmpty().joinToString(",") { it.id.toString() },
                )
                .build()
                .toString(),
        ).map { it.parseUri()!! }
            .doOnSubscribe { mutableLoaderMessage.postValue(R.string.multi_select_compare_progress) }
            .doFinally { mutableLoaderMessage.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Fetches details for every selected listing and posts a single Content state holding all
     * columns, or an Error state if any listing still fails after its fallback.
     */
    private fun loadListingDetails() {
        // Content here can only come from restored saved state, and keeping it avoids refetching
        // the whole table.
        if (mutableState.value is MultiSelectCompareState.Content) {
            return
        }

        // Cancels any earlier load so two loads never both post a state.
        dispose(detailsDisposable)
        val selection = mutableSelectedListings.value!!

        // flatMap emits results in completion order, not selection order, so each result is paired
        // with its own listing; listings and values below are both taken from the same pairs,
        // which keeps every column under its listing. Each lookup first uses the listing's
        // isLikeSold flag and may be retried by FallbackDetailsMapper before it counts as a
        // failure.
        detailsDisposable = Observable.fromIterable(selection)
            .flatMap { listing ->
                listingDetailsRepository
                    .getListingDetailsByKey(listing.isLikeSold, listing.mlsNumber)
                    .onErrorResumeNext(FallbackDetailsMapper(listing, this))
                    .map(ListingDetailsPairer(listing))
                    .toObservable()
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(
                { pairs ->
                    mutableState.postValue(
                        MultiSelectCompareState.Content(
                            listings = pairs.map(Pair<MultiSelectListing, ListingDetails>::first),
                            labels = labels,
                            values = pairs.map { buildRow(it.second) },
                        ),
                    )
                },
                {
                    // Results arrive on a computation thread, so both outcomes use postValue
                    // rather than setting value.
                    AppHelpers.logError(it)
                    mutableState.postValue(MultiSelectCompareState.Error(it))
                },
            )
    }

    /**
     * Turns one listing's details into its column: a blank header cell before each of the five
     * groups, then one cell per label, with missing or blank values shown as "--", for 52 cells
     * that line up one-to-one with labels.
     */
    private fun buildRow(details: ListingDetails): List<MultiSelectCompareValue> {
        // One instance is reused for all five separator positions; it carries isHeader true and an
        // empty label.
        val separatorCell = MultiSelectCompareValue(isHeader = true, label = "")

        val generalValues = compareCells(
            details.formattedPrice,
            details.zipCode,
            details.getGeneralValue("Property Type"),
            details.doh.toString(),
            details.getGeneralValue("Status"),
            details.getGeneralValue("Bedrooms"),
            details.getGeneralValue("Baths"),
            details.getGeneralValue("Garage"),
            details.getGeneralValue("Stories"),
            details.getGeneralValue("Style"),
            details.getGeneralValue("Year Built"),
            details.getGeneralValue("Building SQFT"),
            details.getGeneralValue("Lotsize"),
            details.getGeneralValue("Market Area"),
            details.getGeneralValue("Maintenance Fee"),
            details.getGeneralValue("MLS#"),
        )

        val livingValues = compareCells(
            details.getRoomValue("Living"),
            details.getRoomValue("Den"),
            details.getRoomValue("Game Room"),
            details.getRoomValue("Dining"),
            details.getRoomValue("Kitchen"),
            details.getRoomValue("Breakfast"),
            details.getRoomValue("Study/Library"),
            details.getRoomValue("Extra Room"),
            details.getRoomValue("Utility Room"),
        )

        val fireValues = compareCells(
            details.getInteriorValue("Fireplace"),
            details.getInteriorValue("Dishwasher"),
            details.getInteriorValue("Disposal"),
            details.getInteriorValue("Microwave"),
            details.getInteriorValue("Range"),
            details.getInteriorValue("Oven"),
            details.getInteriorValue("Connection"),
            details.getInteriorValue("Heating"),
            details.getInteriorValue("Cooling"),
            details.getInteriorValue("Floors"),
            details.getInteriorValue("Countertop"),
            details.getInteriorValue("Pets"),
        )

        val exteriorValues = compareCells(
            details.getExteriorValue("Area Pool"),
            details.getExteriorValue("Private Pool"),
            details.getExteriorValue("Lot Desc"),
            details.getExteriorValue("Roof"),
            details.getExteriorValue("Foundation"),
            details.getExteriorValue("Access"),
        )

        // The district comes from the general section, while the three school lookups match grade
        // codes and fill the elementary, middle and high rows in that order.
        val schoolValues = compareCells(
            details.getGeneralValue("School District"),
            details.getSchoolName("E"),
            details.getSchoolName("M"),
            details.getSchoolName("S"),
        )

        // The concatenation order is the contract with labels; a change here must be mirrored
        // there.
        return listOf(separatorCell) +
            generalValues +
            listOf(separatorCell) +
            livingValues +
            listOf(separatorCell) +
            fireValues +
            listOf(separatorCell) +
            exteriorValues +
            listOf(separatorCell) +
            schoolValues
    }

    /**
     * Drops a listing from both the saved selection and the displayed table, unless that would
     * leave fewer than two.
     */
    fun removeListing(listing: MultiSelectListing) {
        val selection = mutableSelectedListings.value.orEmpty().size

        // With 3 selected, one removal leaves 2; with 2 or fewer, nothing changes and the screen
        // gets an error toast event instead.
        if (selection <= 2) {
            mutableEvents.value = MultiSelectCompareEvent.ShowErrorToast(
                MessageException(),
                R.string.multi_select_base_toast_cant_deselect,
            )
            return
        }

        val newSelection = mutableSelectedListings.value.orEmpty().toMutableList()
        // remove drops the first equal element only, and the new list is written back as a fresh
        // instance so observers see the change.
        newSelection.remove(listing)
        mutableSelectedListings.value = newSelection

        // Outside the Content state only the selection is updated; there is no table to edit yet.
        val currentState = mutableState.value as? MultiSelectCompareState.Content

        currentState
            ?.let {
                // listings and values share indexes, so removing the same index from both keeps
                // each remaining column with its listing.
                val removalIndex = it.listings.indexOf(listing)
                val newListings = it.listings.toMutableList()
                val newRows = it.values.toMutableList()

                newListings.removeAt(removalIndex)
                newRows.removeAt(removalIndex)

                // copy keeps labels as they are, since removing a column never changes the rows.
                mutableState.value = it.copy(
                    listings = newListings.toList(),
                    values = newRows.toList(),
                )
            }
    }

    /**
     * The screen calls this after handling an event, so that a re-observing screen, which LiveData
     * hands the latest value, does not act on it twice.
     */
    fun clearEvent() {
        mutableEvents.value = MultiSelectCompareEvent.NoEvent
    }

    /**
     * On success emits ShareLink with the parsed Uri; on failure logs the error and emits an error
     * toast event.
     */
    fun shareCompare() {
        // shareCompare and copyCompareLink share one disposable, so starting either one cancels a
        // short URL request still running from the other.
        dispose(uriDisposable)
        uriDisposable = fetchCompareUri().subscribe(
            { mutableEvents.value = MultiSelectCompareEvent.ShareLink(it) },
            {
                AppHelpers.logError(it)
                mutableEvents.value = MultiSelectCompareEvent.ShowErrorToast(it, R.string.base_create_short_url_error)
            },
        )
    }

    /**
     * Same short-URL request as shareCompare, but a successful result becomes a CopyShareLink
     * event.
     */
    fun copyCompareLink() {
        dispose(uriDisposable)
        uriDisposable = fetchCompareUri().subscribe(
            { mutableEvents.value = MultiSelectCompareEvent.CopyShareLink(it) },
            {
                AppHelpers.logError(it)
                mutableEvents.value = MultiSelectCompareEvent.ShowErrorToast(it, R.string.base_create_short_url_error)
            },
        )
    }

    /**
     * Disposing the short-URL request also runs its doFinally, which resets the loader message to
     * 0.
     */
    override fun onCleared() {
        dispose(detailsDisposable)
        dispose(uriDisposable)
    }

    /**
     * Wraps each value in a non-header cell, replacing null or blank with "--"; for example null,
     * " " and "3" become "--", "--" and "3".
     */
    private fun compareCells(
        vararg values: String?,
    ) = values.map { MultiSelectCompareValue(isHeader = false, label = it.valueOrDash()) }

    private fun String?.valueOrDash() = if (isNullOrBlank()) "--" else this

    /**
     * The general section is read through a non-null receiver, while the exterior, interior and
     * room lookups below accept a null section and then yield null, which compareCells shows as
     * "--".
     */
    private fun ListingDetails.getGeneralValue(key: String) =
        generalDetailsItemSection.findGeneralItemValue(key)

    private fun ListingDetails.getExteriorValue(key: String) =
        exteriorDetailsItemSection.findExteriorItemValue(key)

    private fun ListingDetails.getInteriorValue(key: String) =
        interiorDetailsItemSection.findInteriorItemValue(key)

    private fun ListingDetails.getRoomValue(key: String) =
        roomsDetailsItemSection.findRoomItemValue(key)

    private fun ListingDetails.getSchoolName(schoolGrade: String) =
        schools.findSchoolName(schoolGrade)

    /**
     * Returns the value of the first item whose key matches exactly, or null when no item matches.
     */
    private fun ListingDetailsItemSection.findGeneralItemValue(generalItem: String) =
        items.find { it.key == generalItem }?.value

    private fun ListingDetailsItemSection?.findExteriorItemValue(
        exteriorItem: String,
    ) = this?.items?.find { it.key == exteriorItem }?.value

    private fun ListingDetailsItemSection?.findInteriorItemValue(
        interiorItem: String,
    ) = this?.items?.find { it.key == interiorItem }?.value

    private fun ListingDetailsItemSection?.findRoomItemValue(roomItem: String) =
        this?.items?.find { it.key == roomItem }?.value

    /**
     * Returns the name of the first school with the given grade code, or null if none has it.
     */
    private fun List<School>.findSchoolName(schoolGrade: String) =
        find { it.grade == schoolGrade }?.name

    /**
     * Keeps each listing attached to its details through flatMap, so the unordered results can
     * still be matched to their columns.
     */
    private class ListingDetailsPairer(
        private val listing: MultiSelectListing,
    ) : Function<ListingDetails, Pair<MultiSelectListing, ListingDetails>> {
        override fun apply(listingDetails: ListingDetails) = listing to listingDetails
    }

    /**
     * When the first lookup used isLikeSold false, retries the same MLS number with true; when it
     * was already true, the original error is passed on, failing that listing and with it the
     * whole load. It holds the view model only to reach the private repository.
     */
    private class FallbackDetailsMapper(
        private val selectedListing: MultiSelectListing,
        private val model: MultiSelectCompareViewModel,
    ) : Function<Throwable, SingleSource<ListingDetails>> {
        override fun apply(t: Throwable): SingleSource<ListingDetails> = when {
            !selectedListing.isLikeSold -> model.listingDetailsRepository.getListingDetailsByKey(
                true,
                selectedListing.mlsNumber,
            )
            else -> Single.error(t)
        }
    }

    /**
     * SELECTED_LISTINGS_KEY is visible outside the class because the selection must be stored
     * under it before construction; STATE_KEY is used only inside this class.
     */
    internal companion object {
        const val SELECTED_LISTINGS_KEY = "SELECTED_LISTINGS"
        private const val STATE_KEY = "STATE"
    }
}
