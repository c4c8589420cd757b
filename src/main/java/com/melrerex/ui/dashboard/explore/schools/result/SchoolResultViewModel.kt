/*
 * Loads school results, picking one source at creation from saved-state arguments: best schools
 * for a level, filtered schools, or schools around a center point. Each load runs on the IO
 * scheduler, replaces the single held subscription, and publishes Content or Error into a LiveData
 * that starts as Loading. Location results merge two requests into sections with headers.
 */
package com.melrerex.ui.dashboard.explore.schools.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.School
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class SchoolResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val schoolsRepository: SchoolRepository,
) : ViewModel() {
    /**
     * Holds the one active request. Every loader disposes it before starting, and onCleared
     * disposes it so that no result arrives after the ViewModel ends.
     */
    private var disposable: Disposable? = null

    /**
     * Falls back to -1 when the argument is absent. It is passed only to the location requests.
     */
    private val schoolType = savedStateHandle[SCHOOL_TYPE_KEY] ?: -1
    /**
     * Nullable here, but loadByLocation unwraps it with !!, so a screen opened with neither level
     * nor filters must supply it or init throws.
     */
    private val centerLatLng = savedStateHandle.get<LatLng>(CENTER_LAT_LNG_KEY)
    private val schoolLevel = savedStateHandle[SCHOOL_LVL_KEY] ?: ""
    private val filtersParams = savedStateHandle.get<SchoolFiltersParams>(
        SCHOOL_FILTERS_PARAMS_KEY
    )
    private val state = MutableLiveData<SchoolResultState>(SchoolResultState.Loading)

    init {
        // A non-empty level wins over filters, and filters win over location, so only one load
        // runs.
        if(schoolLevel.isNotEmpty()) {
            loadByLevel()
        } else if (filtersParams != null) {
            loadByFilters()
        } else {
            loadByLocation()
        }
    }

    private fun loadByLocation() {
        ViewUtils.dispose(disposable)

        // Zip emits only after both requests succeed, and if either fails the error branch runs
        // once. The two calls differ only in the last argument: 1 feeds the nearby list and 0
        // feeds the in-city list.
        disposable = Single.zip(
            schoolsRepository.getSchoolsNearPaged(centerLatLng!!, schoolType, 1),
            schoolsRepository.getSchoolsNearPaged(centerLatLng, schoolType, 0),
            BiFunction<List<School>, List<School>, SchoolResultState> { nearbySchools, schoolsInCity ->
                SchoolResultState.Content(buildItems(nearbySchools, schoolsInCity))
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Set directly because observeOn already delivers on the main thread.
                    state.value = it
                },
                {
                    AppHelpers.logError(it)
                    state.value = SchoolResultState.Error(it)
                }
            )
    }

    private fun loadByLevel() {
        ViewUtils.dispose(disposable)

        disposable = schoolsRepository.getBestSchools(schoolLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    state.postValue(SchoolResultState.Content(toAdapterItems(it)))
                },
                {
                    AppHelpers.logError(it)
                    state.postValue(SchoolResultState.Error(it))
                }
            )
    }

    /**
     * Wraps each school as a row with no headers, keeping the repository order.
     */
    private fun toAdapterItems(schools: List<School>) = ArrayList<SchoolsAdapterItem>().apply {
        addAll(schools.map(SchoolsAdapterItem::ListingSchool))
    }

    private fun loadByFilters() {
        ViewUtils.dispose(disposable)

        disposable = schoolsRepository.filterSchools(filtersParams!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    state.postValue(SchoolResultState.Content(toAdapterItems(it)))
                },
                {
                    AppHelpers.logError(it)
                    state.postValue(SchoolResultState.Error(it))
                }
            )
    }

    /**
     * Adds a header only before a non-empty section. Two nearby schools and none in the city give
     * [near header, A, B], and two empty lists give an empty Content.
     */
    private fun buildItems(
        nearbySchools: List<School>,
        schoolsInCity: List<School>
    ): List<SchoolsAdapterItem> {
        val items = mutableListOf<SchoolsAdapterItem>()

        if (nearbySchools.isNotEmpty()) {
            items += SchoolsAdapterItem.Header(R.string.str_schools_near)
            items += nearbySchools.map(SchoolsAdapterItem::ListingSchool)
        }

        if (schoolsInCity.isNotEmpty()) {
            items += SchoolsAdapterItem.Header(R.string.str_schools_in_city)
            items += schoolsInCity.map(SchoolsAdapterItem::ListingSchool)
        }

        return items
    }

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    companion object {
        const val SCHOOL_TYPE_KEY = "SCHOOL_TYPE"
        const val CENTER_LAT_LNG_KEY = "CENTER_LAT_LNG"
        const val SCHOOL_LVL_KEY = "SCHOOL_LVL"
        const val SCHOOL_FILTERS_PARAMS_KEY = "SCHOOL_FILTERS_PARAMS"
    }

    fun getState(): LiveData<SchoolResultState> = state
}
