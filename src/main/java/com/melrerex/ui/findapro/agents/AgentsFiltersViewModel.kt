/*
 * Holds the state of the agent search filter form and turns it into a FindAProFilters.Agents
 * query. A single SearchAgentsFormState, kept in the SavedStateHandle, is replaced by a copy on
 * every change. The repository fills the option lists at construction, setters and location
 * lookups update the selections and the location filter, and toFindAProFilters reads the state
 * back. Form-data loading, place autocomplete and location lookups each keep their own Disposable,
 * which is disposed before a new request of that kind starts and again in onCleared, so at most
 * one request of each kind is live. Progress, error effects and autocomplete results reach the UI
 * through separate LiveData streams.
 */
package com.melrerex.ui.findapro.agents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.MessageException
import com.melrerex.ViewUtils
import com.melrerex.nullIfBlank
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.data.LocationRepository
import com.melrerex.ui.findapro.FindAProFilters
import com.melrerex.ui.findapro.location.LocationFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AgentsFiltersViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val findAProRepository: FindAProRepository,
        private val locationRepository: LocationRepository,
    ) : ViewModel() {
        private var formDataDisposable: Disposable? = null
        private var autocompleteDisposable: Disposable? = null
        private var locationDisposable: Disposable? = null

        // Backed by the SavedStateHandle under STATE_KEY, so the form survives process recreation.
        // The default instance means the LiveData always starts with a value, which the !! reads
        // throughout this class rely on.
        private val formState = savedStateHandle.getLiveData(STATE_KEY, SearchAgentsFormState())
        private val autocompletePlaces = MutableLiveData(emptyList<AutocompletePlace>())
        // Holds one-shot effects such as error toasts. LiveData hands its latest value to each new
        // observer, so an effect stays until resetSearchStatus replaces it with NoEffect.
        private val searchStatus = MutableLiveData<SearchAgentsEffect>(SearchAgentsEffect.NoEffect)

        // String resource of the message shown while locating, or 0 when idle.
        private val loaderMessage = MutableLiveData(0)

        init {
            loadFormData()
        }

        private fun loadFormData() {
            ViewUtils.disposeSafely(formDataDisposable)
            // Only the three option lists are replaced, so selections and a location filter set
            // before the load finishes are kept. On failure the error is only logged and the lists
            // keep their previous values.
            formDataDisposable =
                findAProRepository.getFormData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { data ->
                            formState.value =
                                formState.value!!.copy(
                                    designationsItems = data.designations,
                                    culturesItems = data.cultures,
                                    languagesItems = data.languages,
                                )
                        },
                        { AppHelpers.logError(it) },
                    )
        }

        fun loadLastLocation() {
            ViewUtils.disposeSafely(locationDisposable)
            // doOnSubscribe and doFinally sit above subscribeOn, so they run off the main thread
            // and must use postValue. doFinally clears the loader however the request ends,
            // including on disposal.
            locationDisposable =
                locationRepository.currentLatLng
                    .doOnSubscribe { loaderMessage.postValue(R.string.findingLocationMessage) }
                    .doFinally { onLocationUpdateDone() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { latLng ->
                            loaderMessage.value = 0

                            formState.value =
                                formState.value!!.copy(
                                    locationFilter =
                                        LocationFilter.Address(
                                            address = "Current Location",
                                            latLng = latLng,
                                        ),
                                )
                        },
                        { throwable ->
                            AppHelpers.logError(throwable)
                            // The third handler below runs when the source completes, and shows
                            // the same toast with a bare MessageException because no throwable is
                            // available there.
                            searchStatus.value =
                                SearchAgentsEffect.ShowErrorToast(throwable, R.string.locationErrorMessage)
                        },
                        ::postLocationError,
                    )
        }

        private fun onLocationUpdateDone() {
            loaderMessage.postValue(0)
        }

        private fun onLocationTimeoutDone() {
            loaderMessage.postValue(0)
        }

        private fun postLocationError() {
            searchStatus.value =
                SearchAgentsEffect.ShowErrorToast(MessageException(), R.string.locationErrorMessage)
        }

        // Reads locationFilter, the same property toFindAProFilters uses.
        val locationFilter: LocationFilter
            get() = formState.value!!.locationFilter

        fun selectPlace(place: AutocompletePlace?) {
            // A null place, or one without coordinates, leaves the form unchanged.
            val latLng = place?.latLng ?: return

            formState.value =
                formState.value!!.copy(
                    locationFilter = LocationFilter.Address(place.address, latLng),
                )
        }

        fun searchPlaces(query: String) {
            ViewUtils.disposeSafely(autocompleteDisposable)
            // Queries shorter than three characters after trimming emit an empty list, which
            // clears the suggestions. For example, "ab " trims to length 2 and yields an empty
            // list. Longer queries go to the repository untrimmed.
            val source: Single<List<AutocompletePlace>> =
                if (query.trim().length >= 3) {
                    locationRepository.searchPlaces(query)
                } else {
                    Single.just(emptyList())
                }
            // Results are observed on an io thread, so they reach the LiveData through postValue
            // and are applied on the main thread later.
            autocompleteDisposable =
                source
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ places -> autocompletePlaces.postValue(places) }, { AppHelpers.logError(it) })
        }

        // Direct assignment applies the new state at once on the main thread, so formState.value
        // read right after this call holds the new state. The same holds for the setters below.
        fun setDesignationSelection(selectedItems: List<Int>) {
            formState.value = formState.value!!.copy(designationsSelection = selectedItems)
        }

        fun setCultureSelection(selectedItems: List<Int>) {
            formState.value = formState.value!!.copy(culturesSelection = selectedItems)
        }

        fun setLanguageSelection(selectedItems: List<Int>) {
            formState.value = formState.value!!.copy(languagesSelection = selectedItems)
        }

        fun setRatedOnly(value: Boolean) {
            formState.value = formState.value!!.copy(ratedOnly = value)
        }

        fun setPlatinumOnly(value: Boolean) {
            formState.value = formState.value!!.copy(platinumOnly = value)
        }

        fun setLocationFilter(locationFilter: LocationFilter) {
            formState.value = formState.value!!.copy(locationFilter = locationFilter)
        }

        // At most one of city, zipCode and latLng is non-null, depending on the subtype of
        // locationFilter. LocationFilter.Null leaves all three null. Selected names are
        // joined without spaces, so ["A", "B"] becomes "A,B", and an empty selection passes "" to
        // nullIfEmpty.
        fun toFindAProFilters(): FindAProFilters {
            val form = formState.value!!

            val city = (form.locationFilter as? LocationFilter.City)?.city
            val zipCode = (form.locationFilter as? LocationFilter.ZipCode)?.zipCode
            val latLng = (form.locationFilter as? LocationFilter.Address)?.latLng

            // name is always null, and the two boolean flags pass through unchanged.
            return FindAProFilters.Agents(
                name = null,
                city = city,
                zipCode = zipCode,
                latLng = latLng,
                ratings = form.ratedOnly,
                platinum = form.platinumOnly,
                designations = nullIfBlank(form.getDesignationNames().joinToString(separator = ",")),
                cultures = nullIfBlank(form.getCultureNames().joinToString(separator = ",")),
                languages = nullIfBlank(form.getLanguageNames().joinToString(separator = ",")),
            )
        }

        fun clearFilters() {
            // Unlike the setters, this uses postValue, so the cleared state is applied on the main
            // thread later, and formState.value read right after the call still holds the old
            // state. The option lists are kept, so they do not need to be reloaded.
            formState.postValue(
                formState.value!!.copy(
                    locationFilter = LocationFilter.Null,
                    platinumOnly = false,
                    ratedOnly = false,
                    designationsSelection = emptyList(),
                    culturesSelection = emptyList(),
                    languagesSelection = emptyList(),
                ),
            )
        }

        // Disposes all three requests so that none of them writes to the LiveData after the
        // ViewModel is cleared.
        override fun onCleared() {
            ViewUtils.disposeSafely(formDataDisposable)
            ViewUtils.disposeSafely(autocompleteDisposable)
            ViewUtils.disposeSafely(locationDisposable)
        }

        // Read-only views of the private mutable LiveData, so callers cannot set or post values
        // through them.
        val formStateLiveDataAccessor: LiveData<SearchAgentsFormState>
            get() = formState

        val loaderMessageLiveData: LiveData<Int>
            get() = loaderMessage

        val searchStatusLiveData: LiveData<SearchAgentsEffect>
            get() = searchStatus

        val places: LiveData<List<AutocompletePlace>>
            get() = autocompletePlaces

        fun requestCurrentLocation() {
            ViewUtils.disposeSafely(locationDisposable)
            // Asks for a fresh fix at the priority of defaultLocationRequest, whereas
            // loadLastLocation reads locationRepository.currentLatLng. toSingle turns an empty
            // result into an error, and the one-minute timeout turns a slow lookup into an error
            // too, so both cases show the location error toast. doFinally clears the loader
            // however the request ends.
            locationDisposable =
                locationRepository
                    .getLocationByPriority(priority = defaultLocationRequest.priority)
                    .doOnSubscribe { loaderMessage.postValue(R.string.findingLocationMessage) }
                    .map { LatLng(it.latitude, it.longitude) }
                    .toSingle()
                    .timeout(1, TimeUnit.MINUTES)
                    .doFinally { onLocationTimeoutDone() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { latLng ->
                            loaderMessage.value = 0

                            formState.value =
                                formState.value!!.copy(
                                    locationFilter =
                                        LocationFilter.Address(
                                            address = "Current Location",
                                            latLng = latLng,
                                        ),
                                )
                        },
                        { throwable ->
                            AppHelpers.logError(throwable)
                            searchStatus.value =
                                SearchAgentsEffect.ShowErrorToast(throwable, R.string.locationErrorMessage)
                        },
                    ).also { locationDisposable = it }
        }

        // Read the current selections straight from formState.value, without observing it.
        val selectedDesignations: List<Int> get() = formState.value!!.designationsSelection

        val selectedCultures: List<Int> get() = formState.value!!.culturesSelection

        val selectedLanguages: List<Int> get() = formState.value!!.languagesSelection

        // Call after the UI has handled an effect, so an observer that attaches again does not
        // receive the same effect a second time.
        fun resetSearchStatus() {
            searchStatus.value = SearchAgentsEffect.NoEffect
        }

        companion object {
            private const val STATE_KEY = "FORM_STATE"

            /**
             * Asks for high accuracy with an interval of 0 and at most one update. Only its
             * priority is read in this class.
             */
            @JvmStatic
            val defaultLocationRequest: LocationRequest =
                LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 0)
                    .setMaxUpdates(1)
                    .build()
        }
    }
