/*
 * Drives the school filter screen and its school-name search. On creation it fetches filter
 * options from the repository and posts a SchoolFilterStateModel whose school type comes from the
 * saved state. The setters then replace that snapshot through copy() or edit its checkbox lists in
 * place. Searches run separately and feed searchResults, and each new search cancels the one
 * before it. Two disposables track the filter load and the latest search, and onCleared releases
 * both.
 */
package com.melrerex.ui.dashboard.explore.schools.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.API.models.SchoolSearchResult
import com.melrerex.data.SchoolRepository
import com.melrerex.ViewUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class SchoolFilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val schoolsRepository: SchoolRepository,
) : ViewModel() {

    companion object {
        /**
         * Key read from SavedStateHandle in loadFilters; if it is absent, the !! throws inside the
         * success callback and no state is posted.
         */
        const val SCHOOL_TYPE_KEY = "SCHOOL_TYPE"
    }

    /**
     * Stays null until the first filter load posts a value.
     */
    val filterState = MutableLiveData<SchoolFilterStateModel>()
    private var disposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    val searchResults = MutableLiveData<List<SchoolSearchResult.Data>>(emptyList())

    init {
        loadFilters()
    }

    private fun loadFilters() {
        // Both schedulers are io, so the callback runs off the main thread, which is why it uses
        // postValue rather than setting value.
        filterDisposable = schoolsRepository
            .getSchoolFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // Builds a fresh model, so a reload through refreshFilters drops any typed text,
                // selected indexes and checkbox choices.
                filterState.postValue(
                    SchoolFilterStateModel(
                        cities = it.cities,
                        zipCodes = it.zipCodes,
                        schoolDistrictLabel = it.districts,
                        schoolDistrictValue = it.districtsValue,
                        satAverageScoreLabel = it.satAverageScores,
                        gradeTypeLabel = it.gradeTypes,
                        publicPrivateSchool = savedStateHandle.get<Int>(SCHOOL_TYPE_KEY)!!,
                    )
                )
            }, FilterErrorLogger)
    }

    override fun onCleared() {
        // Releasing both subscriptions stops either callback from firing after the view model is
        // gone.
        ViewUtils.disposeSafely(disposable)
        ViewUtils.disposeSafely(filterDisposable)
    }

    fun setChartedSchool(index: Int) {
        // Before the filters load the state is null and stays null.
        filterState.value = filterState.value?.copy(chartedSchool = index)
    }

    // The list is changed in place; setting the same value again notifies observers.
    fun setDistrictDesignationSelected(checked: Boolean, value: String) {
        val state = filterState.value
        val list = state?.districtDesignation
        // A value is added only if it is missing, so checking "A" twice leaves one "A"; unchecking
        // removes it.
        if (checked && state != null && list != null && !list.contains(value)) {
            list.add(value)
        } else if (!checked) {
            if (list?.contains(value) == true) {
                list.remove(value)
            }
        }
        filterState.value = filterState.value
    }

    fun setGradeTypeSelectedIndex(index: Int) {
        // The !! makes this throw if called before the filters have loaded.
        filterState.value = filterState.value!!.copy(gradeTypeSelectedIndex = index)
    }

    // The list is changed in place; setting the same value again notifies observers.
    fun setRatingSelected(checked: Boolean, value: String) {
        val state = filterState.value
        val list = state?.rating

        // Same add-once and remove rules as the district designation list.
        if (checked && state != null && list != null && !list.contains(value)) {
            list.add(value)
        } else if (!checked) {
            if (list?.contains(value) == true) {
                list.remove(value)
            }
        }

        filterState.value = filterState.value
    }

    fun setSatAverageScoreSelectedIndex(index: Int) {
        // Same precondition as setGradeTypeSelectedIndex: it throws on a null state.
        filterState.value = filterState.value!!.copy(satAverageScoreSelectedIndex = index)
    }

    fun setSchoolDistrictSelectedIndex(index: Int) {
        // Throws on a null state, like the other index setters.
        filterState.value = filterState.value!!.copy(schoolDistrictSelectedIndex = index)
    }

    fun setPublicPrivateSchool(index: Int) {
        // Overwrites the school type first taken from the saved state.
        filterState.value = filterState.value?.copy(publicPrivateSchool = index)
    }

    /**
     * Returns the same object as the public searchResults field, typed as read-only LiveData.
     */
    fun getSearchResults(): LiveData<List<SchoolSearchResult.Data>> {
        return searchResults
    }

    fun searchSchools(query: String, schoolType: String) {
        // An empty query leaves schoolName unchanged, so clearing the box keeps the last name.
        if (query.isNotEmpty()) {
            filterState.value = filterState.value?.copy(schoolName = query)
        }
        // The filter load keeps its own disposable. Cancelling this one drops only a pending
        // search.
        ViewUtils.disposeSafely(disposable)
        // Shorter queries clear the results instead of hitting the backend.
        val single = if (query.trim().length >= 3) {
            // A query of " ab " trims to "ab" (2 characters) and takes the else branch; "abc"
            // reaches the repository with the literal "campus".
            schoolsRepository.getSchoolSearchResults(query, schoolType, "campus")
        } else {
            // The empty list goes through the same pipeline, so it clears searchResults on the
            // main thread.
            Single.just(emptyList())
        }
        // Results arrive on the main thread, so value is set directly; on an error the logger runs
        // and the previous results stay.
        disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchResults.value = it }, SearchErrorLogger)
    }

    fun setSchoolName(name: String) {
        // Unlike searchSchools, this stores any name, including an empty one, and starts no
        // search.
        filterState.value = filterState.value?.copy(schoolName = name)
    }

    fun setCity(city: String) {
        filterState.value = filterState.value?.copy(city = city)
    }

    fun setZipCode(zipCode: String) {
        filterState.value = filterState.value?.copy(zipCode = zipCode)
    }

    fun getFilterState(): LiveData<SchoolFilterStateModel> {
        return filterState
    }

    fun refreshFilters() {
        loadFilters()
    }
}
