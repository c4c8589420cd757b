/*
 * Holds the state of the nearby-schools screen. loadSchools fetches schools around a location
 * through the repository on an io thread and keeps the full result privately. Only the schools
 * that match the selected SchoolType are published to schoolsLiveData. Changing the type
 * re-filters the cached list without a new request. Loading and error states go out through
 * separate LiveData, and the last location and listing details are kept in SavedStateHandle so
 * they survive process recreation.
 */
package com.melrerex.ui.nearby_search.schools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.School
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.SchoolRepository
import com.melrerex.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NearbySchoolsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val schoolsRepository: SchoolRepository
) : ViewModel() {

    /**
     * Read once at construction from the saved state, and null when nothing is stored under the
     * key.
     */
    val listingDetails: ListingDetails? = savedStateHandle[LISTING_DETAILS_KEY]
    val apartmentListingDetails: ApartmentListingDetails? =
        savedStateHandle[APARTMENT_DETAILS_KEY]

    /**
     * The single in-flight request: each new load or cancel disposes it first, and onCleared
     * disposes it last.
     */
    private var disposable: Disposable? = null

    /**
     * Full unfiltered result of the last completed load; schoolsLiveData only ever receives a
     * filtered copy of it.
     */
    private var schools: List<School> = emptyList()
    private var schoolType: SchoolType = SchoolType.ELEMENTARY

    private val _schoolsLiveData = MutableLiveData<List<School>>(emptyList())
    val schoolsLiveData: LiveData<List<School>> = _schoolsLiveData

    private val _stateLiveData = MutableLiveData<ViewEvent>(ViewEvent.Idle)
    val stateLiveData: LiveData<ViewEvent> = _stateLiveData

    /**
     * Starts true so the view shows progress before the first request is subscribed.
     */
    private val _loadingLiveData = MutableLiveData(true)
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * Throws if nothing is stored under LAT_LNG_KEY, as before the first loadSchools call when
     * there is no restored state.
     */
    val latLng: LatLng
        get() = loadLatLng()

    private fun saveLatLng(latLng: LatLng) {
        savedStateHandle[LAT_LNG_KEY] = latLng
    }

    private fun loadLatLng(): LatLng {
        return savedStateHandle.get<LatLng>(LAT_LNG_KEY)!!
    }

    override fun onCleared() {
        disposable.safeDispose()
    }

    fun resetState() {
        _stateLiveData.value = ViewEvent.Idle
    }

    /**
     * Keeps schools whose grade, upper-cased with Locale.US, equals the selected type's value, so
     * "k-5" and "K-5" compare alike whatever the device locale is.
     */
    fun filterSchools() {
        _schoolsLiveData.value = schools.filter { school ->
            school.grade.uppercase(Locale.US) == schoolType.value
        }
    }

    fun loadSchools(latLng: LatLng, delay: Long = 0L) {
        // Drops any earlier request so its late result cannot overwrite this one, then empties the
        // list at once so stale schools vanish while loading.
        disposable.safeDispose()
        this.schools = emptyList()
        filterSchools()
        // Stored before subscribing so the latLng getter already returns the new location during
        // loading.
        saveLatLng(latLng)
        // The loading flags use postValue because doOnSubscribe runs on the io scheduler.
        // doFinally also fires when the request is disposed, so cancelling clears the loading flag
        // too.
        disposable = schoolsRepository.getSchoolsNear(latLng)
            .delay(delay, TimeUnit.MILLISECONDS)
            .doOnSubscribe { _loadingLiveData.postValue(true) }
            .doFinally { _loadingLiveData.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { schools ->
                    this.schools = schools
                    filterSchools()
                },
                { throwable ->
                    AppHelpers.logError(throwable)
                    // Stays set until the view calls resetState, so an observer that attaches
                    // later still sees the pending error.
                    _stateLiveData.value = ViewEvent.ShowErrorToast(
                        throwable = throwable,
                        messageResId = R.string.defaultErrorMessage
                    )
                }
            )
    }

    /**
     * Re-filters the cached results only; no new request is made.
     */
    fun setSchoolType(schoolType: SchoolType) {
        this.schoolType = schoolType
        filterSchools()
    }

    // try to cancel school loading process
    fun cancelLoading() {
        // dispose ongoing schools request
        disposable.safeDispose()
    }

    companion object {
        const val LAT_LNG_KEY = "LAT_LNG"

        const val LISTING_DETAILS_KEY = "LISTING_DETAILS"
        const val APARTMENT_DETAILS_KEY = "APARTMENT_DETAILS"
    }
}
