/*
 * Backs the agents tab. On creation it loads teams and blog posts into LiveData. On request it
 * finds the user's position and emits an event that opens nearby agents. Each stream has its own
 * disposable, which is replaced on reload and disposed in onCleared. The two location requests
 * share one disposable, so starting either one cancels the other. While a lookup runs, progress
 * holds a string resource id. state carries one event, which observers clear with resetState after
 * handling it.
 */
package com.melrerex.ui.findapro

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.Team
import com.melrerex.Utils.logError
import com.melrerex.data.FindAProRepository
import com.melrerex.data.LocationRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AgentsTabViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
    private val locationRepository: LocationRepository,
) : ViewModel() {
    private var teamsDisposable: Disposable? = null
    private var blogPostsDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private val teams = MutableLiveData<List<Team>>(emptyList())
    private val blogPosts = MutableLiveData<List<BlogPost>>(emptyList())
    /**
     * Starts as NoOp and keeps the last event until resetState replaces it, so an observer that
     * re-attaches sees that event again.
     */
    private val state = MutableLiveData<FindAProEvent>(FindAProEvent.NoOp)

    // Resource id of the progress message, 0 when idle
    private val progress = MutableLiveData(0)

    init {
        loadTeams()
        loadBlogPosts()
    }

    private fun loadBlogPosts() {
        // Disposing first means a repeated load never leaves two subscriptions writing to
        // blogPosts. Results arrive on the main thread, so setValue works.
        blogPostsDisposable?.dispose()
        blogPostsDisposable = findAProRepository.getBlogPosts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(blogPosts::setValue, BlogPostsErrorHandler)
    }

    /**
     * Errors are only logged, and blogPosts keeps its current list.
     */
    private object BlogPostsErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) = error.logError()
    }

    private fun loadTeams() {
        teamsDisposable?.dispose()
        teamsDisposable = findAProRepository.getTeams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(teams::setValue, TeamsErrorHandler)
    }

    private object TeamsErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.logError()
        }
    }

    fun onStart() {}
    fun onStop() {}

    override fun onCleared() {
        teamsDisposable?.dispose()
        blogPostsDisposable?.dispose()
        locationDisposable?.dispose()
    }

    val teamList: LiveData<List<Team>> = teams
    val blogPostList: LiveData<List<BlogPost>> = blogPosts

    fun getState(): LiveData<FindAProEvent> = state
    fun getProgress(): LiveData<Int> = progress

    fun requestCurrentLocation() {
        locationDisposable?.dispose()
        // Flow for a fresh fix. progress shows kv on subscribe, and the Location is mapped to a
        // LatLng. If nothing arrives within one minute, the timeout sends the chain into the error
        // branch.
        locationDisposable = locationRepository.getLocationByPriority(locationRequest.priority)
            .doOnSubscribe { progress.postValue(R.string.kv) }
            .map(LocationToLatLngMapper)
            .toSingle()
            .timeout(1, TimeUnit.MINUTES)
            .doFinally(::resetProgressAfterTimeout)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { latLng ->
                    progress.value = 0
                    // Clearing progress synchronously here means the spinner is already off when
                    // observers react to the event.
                    state.value = FindAProEvent.OpenNearbyAgents(latLng)
                },
                { error ->
                    error.logError()
                    // Any failure, including the one-minute timeout, is logged and shown as the jv
                    // toast.
                    state.value = FindAProEvent.ShowErrorToast(
                        error,
                        R.string.jv,
                    )
                },
            )
    }

    /**
     * Called through doFinally after success, error or dispose. It uses postValue because it may
     * run off the main thread.
     */
    private fun resetProgressAfterTimeout() {
        progress.postValue(0)
    }

    fun requestLastLocation() {
        locationDisposable?.dispose()
        // Flow for the last known position. progress is cleared on dispose and on every terminal
        // signal. A value opens nearby agents, an error shows jv, and completing without a value
        // calls showLocationError.
        locationDisposable = locationRepository.currentLatLng
            .doOnSubscribe { progress.postValue(R.string.kv) }
            .doOnDispose { progress.postValue(0) }
            .doOnTerminate { progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { latLng ->
                    progress.value = 0
                    state.value = FindAProEvent.OpenNearbyAgents(latLng)
                },
                { error ->
                    error.logError()
                    state.value = FindAProEvent.ShowErrorToast(
                        error,
                        R.string.jv,
                    )
                },
                { showLocationError() },
            )
    }

    /**
     * Observers call this after handling an event so the event is not delivered again.
     */
    fun resetState() {
        state.value = FindAProEvent.NoOp
    }

    /**
     * Completion with no position is reported with the same jv toast as an error, carried by a
     * MessageException.
     */
    private fun showLocationError() {
        state.value = FindAProEvent.ShowErrorToast(
            MessageException(),
            R.string.jv,
        )
    }

    companion object {
        /**
         * Copies only latitude and longitude from a Location into a maps LatLng.
         */
        private object LocationToLatLngMapper : Function<Location, LatLng> {
            override fun apply(location: Location): LatLng {
                return LatLng(location.latitude, location.longitude)
            }
        }

        /**
         * Requests one high-accuracy update with a 0 ms interval. requestCurrentLocation reads its
         * priority.
         */
        @JvmStatic
        val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
            .setMaxUpdates(1)
            .build()
    }
}
