/*
 * Holds the school search screen's chosen place and its autocomplete suggestions as LiveData.
 * searchPlaces runs a lookup on the io scheduler and posts the results on the main thread.
 */
package com.melrerex.ui.dashboard.explore.schools.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.data.LocationRepository
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SchoolSearchViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
) : ViewModel() {
    /**
     * Refers to the latest search subscription. It is passed to disposeSafely before being
     * replaced and when the ViewModel is cleared.
     */
    private var searchJob: Disposable? = null
    private val stateData = MutableLiveData(SchoolSearchState("", null))
    private val suggestions = MutableLiveData<List<AutocompletePlace>>(emptyList())

    val state: LiveData<SchoolSearchState> get() = stateData
    val suggestionsLiveData: LiveData<List<AutocompletePlace>> get() = suggestions

    override fun onCleared() {
        searchJob.disposeSafely()
    }

    /**
     * A null place resets the address to "" and the centre to null.
     */
    fun selectPlace(place: AutocompletePlace?) {
        stateData.value = stateData.value?.copy(
            address = place?.address.orEmpty(),
            centerLatLng = place?.latLng,
        )
    }

    fun searchPlaces(query: String) {
        searchJob.disposeSafely()
        searchJob = when {
            // Queries with fewer than three non-blank characters yield an empty list, which clears
            // the suggestions. For example "ab " trims to length 2. Longer queries are passed to
            // the repository untrimmed.
            query.trim().length < 3 -> Single.just(emptyList<AutocompletePlace>())
            else -> locationRepository.searchPlaces(query)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { suggestions.value = it },
                ErrorConsumer
            )
    }
}
