/*
 * View model for the schools tab that loads the school list at creation and handles location
 * lookups and text searches. Schools and searches share schoolsDisposable, and both location calls
 * share locationDisposable, so a new request cancels the one running in that slot. Work runs on
 * the io scheduler, and results are set on the main thread into LiveData: schoolsState for content
 * or error, searchResults for matches, events for one-shot actions and progress for a message id.
 * onCleared disposes both slots.
 */
package com.melrerex.ui.dashboard.explore.schools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.SchoolSearchResult
import com.melrerex.Utils.logError
import com.melrerex.data.LocationRepository
import com.melrerex.data.SchoolRepository
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.melrerex.androidapp.R

class SchoolTabViewModel @Inject constructor(
  private val schoolsRepository: SchoolRepository,
  private val locationRepository: LocationRepository
) : ViewModel() {

  private val mutableSchoolsState = MutableLiveData<SchoolsUiState?>()
  val schoolsState: LiveData<SchoolsUiState?> = mutableSchoolsState

  private val mutableEvents = MutableLiveData<SchoolTabEvent>(SchoolTabEvent.Idle)
  val events: LiveData<SchoolTabEvent> = mutableEvents

  /**
   * Holds a string resource id for the progress message; zero means no message.
   */
  private val mutableProgress = MutableLiveData(0)
  val progress: LiveData<Int> = mutableProgress

  private var schoolsDisposable: Disposable? = null
  private var locationDisposable: Disposable? = null

  private val mutableSearchResults = MutableLiveData<List<SchoolSearchResult.Data>>(emptyList())
  val searchResults: LiveData<List<SchoolSearchResult.Data>> = mutableSearchResults

  /**
   * Loading starts as soon as the view model is created, with no call needed from the screen.
   */
  init {
    loadSchools()
  }

  private fun loadSchools() {
    // Cancels any earlier load or search still in this slot.
    schoolsDisposable.disposeSafely()
    schoolsDisposable = schoolsRepository.getSchools()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ schools ->
        mutableSchoolsState.value = SchoolsUiState.Content(
          schools = schools,
          result = null,
          tabPosition = 0
        )
      }, { error ->
        error.logError()
        mutableSchoolsState.value = SchoolsUiState.Error(error)
      })
  }

  /**
   * Builds a toast event around a new MessageException with the default message; used when the
   * last-location source completes.
   */
  private fun showError() {
    mutableEvents.value = SchoolTabEvent.ShowErrorToast(
      MessageException(), R.string.defaultErrorMessage
    )
  }

  override fun onCleared() {
    schoolsDisposable.disposeSafely()
    locationDisposable.disposeSafely()
  }

  fun requestLocation() {
    locationDisposable.disposeSafely()
    locationDisposable = locationRepository.getLocationByPriority(LOCATION_REQUEST.priority)
      .doOnSubscribe {
        mutableProgress.postValue(R.string.locatingMessage)
      }
      .map(LocationToLatLngMapper)
      .toSingle()
      .timeout(1, TimeUnit.MINUTES)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ latLng ->
        mutableProgress.value = 0
        mutableEvents.value = SchoolTabEvent.OpenNearbySchool(latLng)
      }, { error ->
        error.logError()
        mutableProgress.value = 0
        mutableEvents.value = SchoolTabEvent.ShowErrorToast(
          error, R.string.defaultErrorMessage
        )
      })
  }

  fun loadLastLocation() {
    locationDisposable.disposeSafely()
    // The third block runs when the source completes, and then showError posts a generic error
    // toast.
    locationDisposable = locationRepository.currentLatLng
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ latLng ->
        mutableEvents.value = SchoolTabEvent.OpenNearbySchool(latLng)
      }, { error ->
        error.logError()
        mutableEvents.value = SchoolTabEvent.ShowErrorToast(
          error, R.string.defaultErrorMessage
        )
      }) {
        showError()
      }
  }


  /**
   * Setting Idle means a new observer of events, which LiveData gives the latest value, does not
   * act on an event that was already handled.
   */
  fun reset() {
    mutableEvents.value = SchoolTabEvent.Idle
  }

  fun showLoading() {
    mutableEvents.value = SchoolTabEvent.Loading
  }

  fun updateQuery(query: String?) {
    // Only Content is copied; for Error or no state the safe cast yields null, so schoolsState
    // becomes null.
    mutableSchoolsState.value = (mutableSchoolsState.value as? SchoolsUiState.Content)?.copy(
      result = query
    )
  }

  fun search(query: String, schoolType: String) {
    // Shares the slot with loadSchools, so a search also cancels an unfinished initial load.
    schoolsDisposable.disposeSafely()
    val result = query.trim()
    // After trimming, queries shorter than three characters skip the request; "  ab " becomes
    // "ab", length 2, and gives an empty list.
    val searchResults = if (result.length < 3) {
      Single.just(emptyList<SchoolSearchResult.Data>())
    } else {
      schoolsRepository.getSchoolSearchResults(
        query = result,
        schoolType = schoolType,
        zip = null
      )
    }

    // On error the failure is only logged, and searchResults keeps its previous list.
    schoolsDisposable = searchResults
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ results ->
        mutableSearchResults.value = results
      }, ErrorLogger)
  }

  /**
   * Like updateQuery, this changes only Content state and sets it to null otherwise.
   */
  fun updateSelectedIndex(index: Int) {
    mutableSchoolsState.value = (mutableSchoolsState.value as? SchoolsUiState.Content)?.copy(
      tabPosition = index
    )
  }

  companion object {
    /**
     * Single high-accuracy update with a zero interval; requestLocation passes only its priority
     * to the repository.
     */
    val LOCATION_REQUEST: LocationRequest = LocationRequest.Builder(
      Priority.PRIORITY_HIGH_ACCURACY, 0L
    )
      .setMaxUpdates(1)
      .build()

    @JvmStatic
    fun getLocationRequest(): LocationRequest {
      return LOCATION_REQUEST
    }
  }
}
