/*
 * Drives the listing details screen. It picks which listing to load from the SavedStateHandle
 * arguments and fetches it with RxJava on the io scheduler. On success it starts side loads for
 * the agent view, chat status, lot images, audio tour, traffic report, down payment, transaction
 * history and, lazily, similar listings, and stores each result in a private field. Each of those
 * results, and each local edit to the cached ListingDetails, ends in updateDisplayedDetails, which
 * rebuilds the whole item list from scratch and publishes it. One-shot effects go out through
 * eventLiveData, and progress and errors are sent as string resource ids.
 */
package com.melrerex.ui.details.listing

import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.DownPaymentReport
import com.melrerex.API.models.FavoriteAlert
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.HarIdTranslationResponse
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsItemSection
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.MeasurementUnit
import com.melrerex.API.models.TrafficReport
import com.melrerex.API.models.TransactionHistory
import com.melrerex.API.models.UserAcl
import com.melrerex.API.response.SimilarListings
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.HarRepository
import com.melrerex.data.ChatRepository
import com.melrerex.data.ListingApi
import com.melrerex.data.NotInterestedRepository
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.LiveEventRepository
import com.melrerex.data.LocationRepository
import com.melrerex.data.MapDataSource
import com.melrerex.data.MeasurementUnitStore
import com.melrerex.data.ShareService
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely
import com.melrerex.helpers.SignalRelay
import com.melrerex.toUri
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingType2
import com.melrerex.ui.details.listing.gallery.GalleryTabsItem
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.listing_details.OpenHouseShare
import com.melrerex.ui.listing_details.mls_edit.EditableField
import com.melrerex.ui.liveevents.LiveEventStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle with the screen arguments. The values read from it below are
 * fixed for the ViewModel's lifetime, except isLikeSold and the persisted properties that write
 * back to the handle.
 */
@HiltViewModel
class ListingDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
    private val listingDetailsRepository: ListingApi,
    private val locationRepository: LocationRepository,
    private val chatRepository: ChatRepository,
    private val favoritesRepository: UserDataService,
    private val notInterestedRepository: NotInterestedRepository,
    private val parcelsRepository: MapDataSource,
    private val liveEventsRepository: LiveEventRepository,
    private val abaRepository: HarRepository,
    private val shortUrlRepository: ShareService,
    private val measurementUnitRepository: MeasurementUnitStore,
    private val firebaseAppIndex: FirebaseAppIndex,
    private val firebaseUserActions: FirebaseUserActions,
) : ViewModel() {
    /**
     * These are read once at construction. loadDetails picks its source in this order: harId, then
     * mlsNum, then oldMlsNum, then taxId. A set harId therefore wins even when mlsNum is also
     * present. isLikeSold is a var because setStatusRefresh can change it to true.
     */
    private val mlsNum: String? = savedStateHandle.get<String?>(KEY_MLS_NUM)
    private var isLikeSold: Boolean? = savedStateHandle[KEY_IS_LIKE_SOLD]
    private val taxId: String? = savedStateHandle[KEY_TAX_ID]
    private val harId: Int? = savedStateHandle[KEY_HAR_ID]
    private val oldMlsNum: String? = savedStateHandle[KEY_OLD_MLS_NUM]
    private val overrideKey: String? = savedStateHandle[KEY_OVERRIDE_KEY]
    private val overrideValue: String? = savedStateHandle[KEY_OVERRIDE_VALUE]
    private val cid: String? = savedStateHandle[KEY_CID]
    private val recommendationId: Int? = savedStateHandle[KEY_RECOMMENDATION_ID]
    /**
     * Missing flags default to false, so a screen opened without these arguments never opens the
     * gallery or the MLS screen on its own.
     */
    private val isForFbJustListed: Boolean = savedStateHandle[KEY_IS_FOR_FB_JUST_LISTED] ?: false
    private val openGalleryOnLoad: Boolean = savedStateHandle[KEY_OPEN_GALLERY_ON_LOAD] ?: false
    private val openMlsScreenOnLoad: Boolean = savedStateHandle[KEY_OPEN_MLS_SCREEN_ON_LOAD] ?: false

    /**
     * Selected audio tour language index, -1 when none is selected.
     */
    private var audioLanguageIndex: Int
        get() = savedStateHandle[KEY_AUDIO_TOUR_LANGUAGE_INDEX] ?: -1
        set(value) {
            // The value is written back to SavedStateHandle, so the chosen language survives
            // recreation. loadAudioTour picks a default only while this is still -1.
            savedStateHandle[KEY_AUDIO_TOUR_LANGUAGE_INDEX] = value
        }

    /**
     * Whether the gallery was already opened on load.
     */
    private var wasGalleryOpenedOnLoad: Boolean
        get() = savedStateHandle[KEY_WAS_GALLERY_OPENED_ON_LOAD] ?: false
        set(value) {
            // This flag is persisted, so shouldOpenGalleryOnLoad turns false after
            // markGalleryOpened even when the ViewModel is restored. The gallery therefore opens
            // on load only once.
            savedStateHandle[KEY_WAS_GALLERY_OPENED_ON_LOAD] = value
        }

    /**
     * Whether the MLS screen was already opened on load.
     */
    private var wasMlsScreenOpenedOnLoad: Boolean
        get() = savedStateHandle[KEY_WAS_MLS_SCREEN_OPENED] ?: false
        set(value) {
            // This is the same one-time guard as the gallery flag, read by shouldShowMlsScreen.
            savedStateHandle[KEY_WAS_MLS_SCREEN_OPENED] = value
        }

    /**
     * Starts as Loading. updateDisplayedDetails replaces it with Content, and a failed load in
     * loadDetails replaces it with Error.
     */
    private val _viewStateLiveData =
        MutableLiveData<ListingDetailsState>(ListingDetailsState.Loading)
    val viewStateLiveData: LiveData<ListingDetailsState> = _viewStateLiveData

    /**
     * This is the agent-only section state. It stays as it is until an agent view exists, because
     * updateDisplayedDetails returns before publishing it while _agentLiveData is null.
     */
    private val _agentViewStateLiveData = MutableLiveData<DetailsState>(DetailsState.Loading)
    val agentViewStateLiveData: LiveData<DetailsState> = _agentViewStateLiveData

    /**
     * This holds the current listing. User actions replace it with copy() and then call
     * updateDisplayedDetails, which reads it back through detailsPublic.
     */
    private val _detailsLiveData = MutableLiveData<ListingDetails?>()
    val detailsLiveData: LiveData<ListingDetails?> = _detailsLiveData

    /**
     * Null until loadAgentView succeeds, and reset to null at the start of every successful
     * details load.
     */
    private val _agentLiveData = MutableLiveData<ListingAgentView?>()

    /**
     * Tab list for the gallery, rebuilt on each updateDisplayedDetails call.
     */
    private val _galleryLiveData = MutableLiveData<List<GalleryTabsItem>>()
    val galleryLiveData: LiveData<List<GalleryTabsItem>> = _galleryLiveData

    /**
     * Filled only for home value listings by loadTransactionHistory. An empty list produces no
     * transaction section.
     */
    private var transactionHistory: List<TransactionHistory> = emptyList()
    private var lastSearchQuery = ""

    /**
     * Places for the commute section. searchAutocomplete writes them and buildCommuteItems reads
     * them on each rebuild.
     */
    private val _autocompleteLiveData = MutableLiveData<List<AutocompletePlace>>(emptyList())

    /**
     * Holds the latest one-shot effect. LiveData delivers it again to each new observer until
     * clearEvent replaces it with Dismiss.
     */
    private val _eventLiveData = MutableLiveData<ShareListingEffect?>(null)
    val eventLiveData: LiveData<ShareListingEffect?> = _eventLiveData

    /** String resource of the running operation, 0 when idle. */
    private val _progressLiveData = MutableLiveData(0)
    /**
     * The value is set with postValue inside doOnSubscribe and doFinally. Those operators sit
     * above subscribeOn and observeOn in each chain, so they run on an io thread, where LiveData
     * setValue is not allowed.
     */
    val progressLiveData: LiveData<Int> = _progressLiveData

    /** String resource of the last error message, 0 when none. */
    private val _errorMessageLiveData = MutableLiveData(0)
    /**
     * toggleFavoriteAction and shareUrl set this on failure. resetErrorMessage returns it to 0
     * once the message has been shown.
     */
    val errorMessageLiveData: LiveData<Int> = _errorMessageLiveData

    /**
     * These hold side-load results, each null or zero until its request succeeds. A result becomes
     * visible by being stored here and then triggering a rebuild, because updateDisplayedDetails
     * reads these fields every time.
     */
    private var chatStatus: ChatStatusExtended? = null
    private var lotDimensionsPair: Pair<Uri, Uri>? = null
    private var similarListings: SimilarListings? = null
    private var audioTour: ListingAudioTour? = null
    private var trafficReport: TrafficReport? = null
    private var downPaymentReport: DownPaymentReport? = null
    /**
     * Guards the DetailsLoaded effect, so it is emitted after the first successful load only and
     * not on refreshes or reloads.
     */
    private var isLoaded = false
    /**
     * Audio playback state from updateAudioState: audioStartPosition holds the duration,
     * audioEndPosition the current position, audioFlagOne buffering and audioFlagTwo playing.
     * buildAudioTourItems passes them to the audio row.
     */
    private var audioStartPosition = 0L
    private var audioEndPosition = 0L
    private var audioFlagOne = false
    private var audioFlagTwo = false
    /**
     * Expanded state of the bookmark row, flipped by toggleFlag and passed to ListingFavorites.
     */
    private var isToggled = false

    /**
     * There is one Disposable per kind of request. Each load function disposes its own before
     * starting, so a late response cannot overwrite a newer one. actionDisposable is shared by
     * requestMlsAction, requestUnmlsAction, submitOpenHouse and shareUrl, so starting any of them
     * cancels another that is still running.
     */
    private var detailsDisposable: Disposable? = null
    private var agentDisposable: Disposable? = null
    private var transactionDisposable: Disposable? = null
    private var chatDisposable: Disposable? = null
    private var lotDisposable: Disposable? = null
    private var similarDisposable: Disposable? = null
    private var audioDisposable: Disposable? = null
    private var trafficDisposable: Disposable? = null
    private var downPaymentDisposable: Disposable? = null
    private var autocompleteDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null
    private var listingUpdatesDisposable: Disposable? = null
    private var favoriteDisposable: Disposable? = null

    /**
     * MLS number passed to the screen.
     */
    val mlsNumPublic: String?
        get() = mlsNum

    /**
     * Active listing details.
     */
    val detailsPublic: ListingDetails?
        get() = _detailsLiveData.value

    /**
     * Active listing agent view config.
     */
    val agentViewValue: ListingAgentView?
        get() = _agentLiveData.value

    /**
     * Active measurement unit.
     */
    private val measurementUnit: MeasurementUnit
        get() = measurementUnitRepository.getMeasurementUnit()

    /**
     * Loading starts as soon as the ViewModel is created, using the skeleton. The first observer
     * therefore sees Loading, followed by Content or Error.
     */
    init {
        Timber.i(
            "mlsNum: $mlsNum | isLikeSold: $isLikeSold | taxId: $taxId | harId: $harId | oldMlsNum: $oldMlsNum" +
                    " | overrideKey: $overrideKey | overrideValue: $overrideValue | cid: $cid" +
                    " | recommendationId: $recommendationId | isForFBJustListed: $isForFbJustListed" +
                    " | openGalleryOnLoad: $openGalleryOnLoad | openMlsScreenOnLoad: $openMlsScreenOnLoad" +
                    " | wasMlsScreenOpenedOnLoad: $wasMlsScreenOpenedOnLoad"
        )
        loadDetails()
    }

    fun refreshDetails() {
        // Reloads without the skeleton. The current content, similar listings and agent state stay
        // visible until the new details arrive.
        loadDetails(false)
    }

    fun toggleFavorite() {
        // Toggles directly, skipping the options path of onFavoriteClicked. It requires loaded
        // details with an MLS number.
        toggleFavoriteAction()
    }

    /**
     * Searches autocomplete places for the commute section.
     */
    fun searchAutocomplete(query: String) {
        // Disposing the previous search first means only the latest query's result is applied, so
        // fast typing cannot show an older result.
        autocompleteDisposable.disposeSafely()
        // Queries shorter than three characters after trimming skip the network. For "ab " the
        // trimmed length is 2, so the places list is replaced with an empty result.
        val source: Single<List<AutocompletePlace>> = if (query.trim().length >= 3) {
            locationRepository.searchPlaces(query.trim())
        } else {
            Single.just(emptyList())
        }
        autocompleteDisposable = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    lastSearchQuery = query.trim()
                    _autocompleteLiveData.value = it
                    // Rebuild so buildCommuteItems picks up the new places.
                    updateDisplayedDetails()
                },
                { AppHelpers.logError(it) }
            )
    }

    /**
     * Reloads the listing, optionally marking it as sold-like first.
     */
    fun setStatusRefresh(liked: Boolean) {
        // This only ever moves isLikeSold to true. Passing false keeps the previous value, which
        // may still be null and then triggers the status search in loadDetails.
        if (liked) {
            isLikeSold = true
        }
        loadDetails()
    }

    /**
     * Sends a new recommendation status for the listing.
     */
    fun updateRecommendationStatus(newStatus: String, notify: Boolean = false) {
        // Maps the status name to the numeric code sent to the server; for example, "scheduled"
        // becomes 3. Unknown names are logged and nothing is sent.
        val statuses = mapOf("open" to 1, "interested" to 2, "scheduled" to 3, "notinterest" to 4)
        if (!statuses.keys.contains(newStatus)) {
            Timber.e(RuntimeException(String.format("Recommendation status '%s' is not recognized.", newStatus)))
            return
        }

        val details = detailsPublic ?: return
        val id = details.id
        // The !! on statuses[newStatus] holds because the key was checked above. A progress
        // message is shown while the request runs.
        abaRepository.setRecommendationInterest(id.toString(), statuses[newStatus]!!)
            .doOnSubscribe { _progressLiveData.postValue(R.string.updating_recommendation) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only the status text is updated locally, with no reload. When the listing
                    // has no recommendationStatus, the copy keeps it null.
                    val current = _detailsLiveData.value
                    _detailsLiveData.value = if (current != null) {
                        val recommendationStatus = _detailsLiveData.value!!.recommendationStatus
                        current.copy(recommendationStatus = recommendationStatus?.copy(status = newStatus))
                    } else {
                        null
                    }
                    updateDisplayedDetails()
                    // The RecommendationUpdated effect is emitted only when the caller passes
                    // notify as true.
                    if (notify) {
                        _eventLiveData.value = ShareListingEffect.RecommendationUpdated
                    }
                },
                { error ->
                    _eventLiveData.value = ShareListingEffect.ShowErrorToast(error, R.string.recommendation_error)
                }
            )
    }

    /**
     * Notifies viewmodel that gallery screen was opened.
     */
    fun markGalleryOpened() {
        wasGalleryOpenedOnLoad = true
    }

    /**
     * Notifies viewmodel that mls screen was opened.
     */
    fun markMlsScreenOpened() {
        wasMlsScreenOpenedOnLoad = true
    }

    /**
     * Clears the error message.
     */
    fun resetErrorMessage() {
        // Uses postValue, so this may be called from any thread.
        _errorMessageLiveData.postValue(0)
    }

    /**
     * Marks the last effect as handled, so it is not delivered again to a new observer.
     */
    fun clearEvent() {
        _eventLiveData.value = ShareListingEffect.Dismiss
    }

    /**
     * Dismisses the scheduled showing of the recommendation and reloads the listing.
     */
    fun dismissScheduled() {
        // Returns quietly unless the details, their recommendationStatus and its scheduledData are
        // all present. On success the whole listing is reloaded with the skeleton rather than
        // patched locally.
        val details = detailsPublic ?: return
        val recommendationStatus = details.recommendationStatus ?: return
        val scheduledData = recommendationStatus.scheduledData ?: return
        abaRepository.deleteShowingRecommendation(scheduledData.id, recommendationStatus.id, scheduledData.key)
            .doOnSubscribe { _progressLiveData.postValue(R.string.dismissing_schedule) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadDetails() },
                { error ->
                    _eventLiveData.value = ShareListingEffect.ShowErrorToast(error, R.string.dismiss_schedule_error)
                }
            )
    }

    /**
     * Shows favorite options for logged in users, otherwise toggles the favorite directly.
     */
    fun onFavoriteClicked() {
        // Logged-in users get the options sheet first, while guests toggle at once.
        if (UserSession.isLoggedIn()) {
            _eventLiveData.value = ShareListingEffect.ShowFavoriteOptions
        } else {
            toggleFavoriteAction()
        }
    }

    /**
     * Handles a favorite toggle request for logged in users.
     */
    fun onFavoriteToggleRequested() {
        // Does nothing for guests. For logged-in users, an already favored listing opens the
        // options sheet, so removal goes through it, while an unfavored one is added directly.
        if (UserSession.isLoggedIn()) {
            val details = detailsPublic ?: return
            if (details.isFavored) {
                _eventLiveData.value = ShareListingEffect.ShowFavoriteOptions
            } else {
                toggleFavoriteAction()
            }
        }
    }

    /**
     * Marks the listing as not interested.
     */
    fun requestMlsAction() {
        // Cancels any running share, open house or not-interested request that uses the same
        // Disposable before starting.
        actionDisposable.disposeSafely()
        val mlsNumber = detailsPublic?.mlsNumber ?: return
        actionDisposable = notInterestedRepository.markNotInterested(listOf(mlsNumber))
            .doOnSubscribe { _progressLiveData.postValue(R.string.marking_not_interested) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The cached details are patched instead of reloaded, so the change shows
                    // immediately.
                    _detailsLiveData.value = _detailsLiveData.value?.copy(isNotInterested = true)
                    updateDisplayedDetails()
                },
                { error ->
                    _eventLiveData.value = ShareListingEffect.ShowErrorToast(error, R.string.not_interested_error)
                }
            )
    }

    /**
     * Removes the not interested mark from the listing.
     */
    fun requestUnmlsAction() {
        actionDisposable.disposeSafely()
        val mlsNumber = detailsPublic?.mlsNumber ?: return
        actionDisposable = notInterestedRepository.removeNotInterested(listOf(mlsNumber))
            .doOnSubscribe { _progressLiveData.postValue(R.string.progress_updating) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _detailsLiveData.value = _detailsLiveData.value?.copy(isNotInterested = false)
                    updateDisplayedDetails()
                },
                { error ->
                    _eventLiveData.value = ShareListingEffect.ShowErrorToast(error, R.string.undo_not_interested_error)
                }
            )
    }

    /**
     * Ends the app indexing view action and stops observing listing updates.
     */
    fun stopTracking() {
        // Ending the view action needs loaded details; before they arrive this does nothing.
        endViewAction()
        listingUpdatesDisposable.disposeSafely()
    }

    /**
     * Starts the app indexing view action and reloads the listing on updates.
     */
    fun startTracking() {
        startViewAction()
        // Each signal from SignalRelay reloads the listing with the skeleton. startViewAction also
        // runs after each successful load, so tracking started before the details arrive still
        // gets its view action.
        listingUpdatesDisposable = SignalRelay.serialized()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadDetails() },
                { AppHelpers.logError(it) }
            )
    }

    /**
     * Submits open house.
     */
    fun submitOpenHouse(openHouse: OpenHouse, value: String) {
        actionDisposable.disposeSafely()
        // Requires loaded details, because the listing id is read with !!.
        actionDisposable = OpenHouseShare.submitRsvp(liveEventsRepository, _detailsLiveData.value!!.id, openHouse, value)
            .doOnSubscribe { _progressLiveData.postValue(R.string.progress_updating) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _eventLiveData.value = ShareListingEffect.OpenHouseSubmitted },
                { error ->
                    _eventLiveData.value = ShareListingEffect.ShowErrorToast(error, R.string.open_house_error)
                }
            )
    }

    /**
     * Live event status changes are ignored on this screen.
     */
    fun onLiveEvent(status: LiveEventStatus) {
    }

    /**
     * Updates audio tour progress.
     */
    fun updateAudioState(
        duration: Long,
        currentPosition: Long,
        isBuffering: Boolean,
        isPlaying: Boolean,
    ) {
        // Stores the duration in audioStartPosition and the position in audioEndPosition, then
        // rebuilds so the audio row reflects the player.
        audioStartPosition = duration
        audioEndPosition = currentPosition
        audioFlagOne = isBuffering
        audioFlagTwo = isPlaying
        updateDisplayedDetails()
    }

    /**
     * Updates audio position.
     */
    fun updateAudioPosition(position: Long) {
        // Reuses the stored duration and flags and changes only the position. For example, with a
        // duration of 120000 stored, updateAudioPosition(5000) calls updateAudioState(120000,
        // 5000, ...).
        updateAudioState(audioStartPosition, position, audioFlagOne, audioFlagTwo)
    }

    /**
     * Selects an audio tour language and resets the playback state.
     */
    fun resetAudioTour(languageIndex: Int) {
        // The property setter stores the index in SavedStateHandle. Playback state is zeroed so
        // the row shows the new language from its start.
        audioLanguageIndex = languageIndex
        audioStartPosition = 0L
        audioEndPosition = 0L
        audioFlagOne = false
        audioFlagTwo = false
        updateDisplayedDetails()
    }

    /**
     * Updates measurement unit.
     */
    fun setMeasurementUnit(measurementUnit: MeasurementUnit) {
        // The measurementUnit getter reads the store on every access, so the rebuild picks the
        // metric or imperial sections right away.
        measurementUnitRepository.setMeasurementUnit(measurementUnit)
        updateDisplayedDetails()
    }

    /**
     * Toggles the expanded state of the bookmark section.
     */
    fun toggleFlag() {
        isToggled = !isToggled
        updateDisplayedDetails()
    }

    /**
     * Marks the listing as favored with the given note.
     */
    fun onListingFavored(bookmarkNote: String?) {
        // Keeps the existing folders and alert; only the flag and the note change.
        _detailsLiveData.value = _detailsLiveData.value?.copy(bookmarked = true, bookmarkNote = bookmarkNote)
        updateDisplayedDetails()
    }

    /**
     * Marks the listing as not favored and clears its bookmark data.
     */
    fun onListingUnfavored() {
        _detailsLiveData.value = _detailsLiveData.value?.copy(
            bookmarked = false,
            bookmarkNote = null,
            bookmarkFolders = emptyList(),
            bookmarkAlert = null
        )
        updateDisplayedDetails()
    }

    /**
     * Apply updated bookmark data.
     */
    fun updateBookmark(note: String?, folders: List<FavoriteFolder>?, alert: FavoriteAlert?) {
        val details = _detailsLiveData.value
        _detailsLiveData.value = if (details != null) {
            // A null folders argument keeps the current folders, while a null note or alert
            // overwrites the stored one.
            val updatedFolders = folders ?: _detailsLiveData.value!!.bookmarkFolders
            details.copy(
                bookmarked = true,
                bookmarkNote = note,
                bookmarkFolders = updatedFolders,
                bookmarkAlert = alert
            )
        } else {
            null
        }
        updateDisplayedDetails()
    }

    /**
     * Triggered when a similar listings row is requested.
     */
    fun onSimilarKeyRequested(key: String) {
        // Similar listings load lazily. buildSimilarListingsItems puts a placeholder with this key
        // in the list, and the UI reports it here. similarDisposable stays set after a load, so
        // later requests are ignored until loadDetails with the skeleton sets it back to null.
        if (key == LOADING_PLACEHOLDER_KEY_SIMILAR_LISTINGS && similarDisposable == null) {
            detailsPublic?.let { loadSimilarListings(it) }
        }
    }

    /**
     * Chat status of the listing agent.
     */
    fun getChatStatusValue(): ChatStatusExtended? = chatStatus

    /**
     * Reloads the agent view and the transaction history.
     */
    fun reloadAgentView() {
        // Reloads with clearState false, so the current agent content stays visible until the new
        // view arrives.
        val details = detailsPublic ?: return
        loadAgentView(details, false)
        loadTransactionHistory(details)
    }

    /**
     * Reports that the listing's audio tour starts playing.
     */
    fun prepareAudioTour() {
        val details = detailsPublic ?: return
        // Reports the audio tour with the sold-like flag and the MLS number. The listing must have
        // an MLS number.
        listingDetailsRepository.trackAudioTour(details.status.isLikeSold(), details.mlsNumber!!)
    }

    /**
     * Emits the complete event.
     */
    fun onCompleteRequest() {
        _eventLiveData.value = ShareListingEffect.Complete
    }

    /**
     * Whether the gallery should be opened on load.
     */
    fun shouldOpenGalleryOnLoad(): Boolean = openGalleryOnLoad && !wasGalleryOpenedOnLoad

    /**
     * Whether the MLS screen should be opened on load.
     */
    fun shouldShowMlsScreen(): Boolean = openMlsScreenOnLoad && !wasMlsScreenOpenedOnLoad

    /**
     * The floor plan of the listing when it has exactly one.
     */
    fun getSingleFloorPlan(): ListingDetails.FloorPlan? = detailsPublic?.floorPlans?.singleOrNull()

    /**
     * Loads the listing and then fans out to every side load. With withSkeleton true it clears
     * state and shows Loading; with false it keeps the shown content during the request. The four
     * disposals below cancel requests whose results belong to the previous details.
     */
    fun loadDetails(withSkeleton: Boolean = true) {
        detailsDisposable.disposeSafely()
        agentDisposable.disposeSafely()
        transactionDisposable.disposeSafely()
        chatDisposable.disposeSafely()
        // Only the skeleton path drops similar listings and resets similarDisposable to null,
        // which lets onSimilarKeyRequested load them again.
        if (withSkeleton) {
            _viewStateLiveData.value = ListingDetailsState.Loading
            _agentViewStateLiveData.value = DetailsState.Loading
            _detailsLiveData.value = null
            _agentLiveData.value = null
            transactionHistory = emptyList()
            chatStatus = null
            similarListings = null
            similarDisposable.disposeSafely()
            similarDisposable = null
        }

        // A harId is translated first and then resolved by resolveHarId. An MLS number loads
        // directly. An old MLS number is translated and resolved like a harId. Otherwise the tax
        // id is used.
        val source: Single<ListingDetails> = if (harId != null) {
            listingDetailsRepository.translateHarIdWithOptions(harId, overrideKey, overrideValue, cid)
                .flatMap { resolveHarId(it) }
        } else if (mlsNum != null) {
            // When the sold-like state is unknown, a filtered search on the MLS number decides it.
            // The first result's status counts, and an empty result means not sold-like. Users
            // with the AllListingStatus ACL search a wider status list.
            val currentIsLikeSold = isLikeSold
            val isSoldSource: Single<Boolean> = if (currentIsLikeSold == null) {
                val params = mutableMapOf(
                    "mlsnum" to mlsNum,
                    "property_status" to if (UserSession.hasAcl(UserAcl.AllListingStatus)) {
                        "a,cs,op,ps,p,s,with,exp,term"
                    } else {
                        "a,cs,op,ps,p,s"
                    }
                )
                searchRepository.searchWithFilters(params, false)
                    .flatMap { response -> Single.just(response.allListings.firstOrNull()?.status?.isLikeSold() == true) }
            } else {
                Single.just(currentIsLikeSold)
            }
            // The details request waits for the sold-like decision, whether it was searched for or
            // already known.
            isSoldSource.flatMap { isSold -> loadDetailsByMls(mlsNum, isSold) }
        } else if (oldMlsNum != null) {
            listingDetailsRepository.translateHarId(oldMlsNum, cid)
                .flatMap { resolveHarId(it) }
        } else {
            loadDetailsByTaxId(taxId ?: "")
        }

        detailsDisposable = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newListingDetails ->
                    _detailsLiveData.value = newListingDetails
                    // Side-load results from the previous listing are cleared before the first
                    // rebuild, so none of them appear with the new details. similarListings is not
                    // cleared here, so a refresh without the skeleton keeps them.
                    _agentLiveData.value = null
                    transactionHistory = emptyList()
                    chatStatus = null
                    audioTour = null
                    trafficReport = null
                    downPaymentReport = null
                    updateDisplayedDetails()
                    // Chat status is requested only when the listing agent has a key.
                    newListingDetails.agent?.agentKey?.let { loadChatStatus(it) }
                    loadLotDimensions(newListingDetails)
                    // The agent state is cleared only when loading with the skeleton.
                    loadAgentView(newListingDetails, withSkeleton)
                    loadTransactionHistory(newListingDetails)
                    loadAudioTour(newListingDetails)
                    loadTrafficReport(newListingDetails)
                    loadDownPayment(newListingDetails)
                    // Starts the app indexing view action for the newly loaded details.
                    startViewAction()
                    if (!isLoaded) {
                        isLoaded = true
                        _eventLiveData.value = ShareListingEffect.DetailsLoaded
                    }
                },
                { e ->
                    _viewStateLiveData.value = ListingDetailsState.Error(e)
                    // Both the main section and the agent section show the error. ListingNotFound
                    // from resolveHarId also ends up here.
                    _agentViewStateLiveData.value = DetailsState.Error(e)
                }
            )
    }

    /**
     * Load listing agent view.
     */
    private fun loadAgentView(details: ListingDetails, clearState: Boolean = true) {
        // canViewAgentInfo reads detailsPublic rather than the details argument. loadDetails
        // stores the new details before calling this, so both refer to the same listing.
        agentDisposable.disposeSafely()
        if (clearState) {
            _agentViewStateLiveData.value = DetailsState.Loading
            _agentLiveData.value = null
        }
        // Users without agent access get no agent request at all.
        if (!canViewAgentInfo) return

        // Home value listings are fetched by id. All others are fetched by sold-like flag, MLS
        // number (which must be non-null) and whether the listing is for lease.
        val source: Single<ListingAgentView> = if (details.status == ListingStatus.HOME_VALUE) {
            listingDetailsRepository.getHomeValueAgentView(details.id)
        } else {
            listingDetailsRepository.getAgentViewWithFlag(
                details.status.isLikeSold(),
                details.mlsNumber!!,
                details.type == ListingType.FOR_LEASE
            )
        }
        agentDisposable = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newListingAgentView ->
                    _agentLiveData.value = newListingAgentView
                    // The rebuild publishes the agent section, which updateDisplayedDetails skips
                    // while no agent view is present.
                    updateDisplayedDetails()
                },
                { e -> _agentViewStateLiveData.value = DetailsState.Error(e) }
            )
    }

    /**
     * Load listing audio tour.
     */
    private fun loadAudioTour(details: ListingDetails) {
        audioDisposable.disposeSafely()
        // An audio tour is requested only for listings that have an MLS number, are not sold-like
        // and have no active audio media. Media takes priority in buildAudioTourItems.
        val hasAudio = details.mlsNumber != null && findMedia(details) == null && !details.status.isLikeSold()
        if (hasAudio) {
            audioDisposable = listingDetailsRepository.getAudioTour(
                details.status.isLikeSold(),
                details.mlsNumber!!
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        audioTour = it
                        if (audioLanguageIndex == -1) {
                            // Defaults to English when no language has been chosen. For example,
                            // keys es and en give index 1. indexOf gives -1 when "en" is absent,
                            // so no language stays selected.
                            audioLanguageIndex = it.languages.keys.indexOf("en")
                        }
                        updateDisplayedDetails()
                    },
                    { AppHelpers.logError(it) }
                )
        }
    }

    /**
     * Load chat status.
     */
    private fun loadChatStatus(agentKey: String) {
        chatDisposable.disposeSafely()
        chatDisposable = chatRepository.getChatStatus(agentKey)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    chatStatus = it
                    updateDisplayedDetails()
                },
                { AppHelpers.logError(it) }
            )
    }

    /**
     * Load lot dimensions.
     */
    private fun loadLotDimensions(details: ListingDetails) {
        lotDisposable.disposeSafely()
        val latLng = details.latLng
        // Lot images are skipped for high-rise listings and for listings without coordinates.
        if (latLng != null && !details.isHighRise) {
            lotDisposable = parcelsRepository.getImageUris(latLng).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newLotDimensionsPair ->
                        lotDimensionsPair = Pair(newLotDimensionsPair.first!!, newLotDimensionsPair.second!!)
                        updateDisplayedDetails()
                    },
                    { AppHelpers.logError(it) }
                )
        }
    }

    /**
     * Load similar listings.
     */
    private fun loadSimilarListings(details: ListingDetails) {
        similarDisposable.disposeSafely()
        // Nothing is loaded when the counts report no similar listings.
        if (details.similarListingsCounts?.hasAny() != true) return

        val isValue = details.status == ListingStatus.HOME_VALUE
        // Home value listings are looked up by id with type "value". Others are looked up by MLS
        // number with "sold" or "sale", depending on isLikeSold.
        val id = if (isValue) details.id.toString() else details.mlsNumber.toString()
        val type = if (isValue) "value" else if (details.status.isLikeSold()) "sold" else "sale"

        similarDisposable =
            searchRepository.getSimilarListings(id, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        similarListings = it
                        updateDisplayedDetails()
                    },
                    {
                        AppHelpers.logError(it)
                        // On failure an empty result is stored, so the placeholder is replaced.
                        // With all three lists empty, buildSimilarListingsItems emits no rows and
                        // the section disappears.
                        similarListings = SimilarListings(emptyList(), emptyList(), emptyList())
                        updateDisplayedDetails()
                    }
                )
    }

    /**
     * Load traffic report.
     */
    private fun loadTrafficReport(details: ListingDetails) {
        trafficDisposable.disposeSafely()
        // Traffic reports are requested only for active or pending listings.
        if (details.status.isActiveOrPending()) {
            trafficDisposable = listingDetailsRepository.getTrafficReport(details.id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        trafficReport = it
                        updateDisplayedDetails()
                    },
                    { AppHelpers.logError(it) }
                )
        }
    }

    /**
     * Load transaction history.
     */
    private fun loadTransactionHistory(details: ListingDetails) {
        transactionDisposable.disposeSafely()
        // Transaction history is loaded only for home value listings. The lookup uses the address
        // joined with the zip code, plus the apn.
        if (details.status == ListingStatus.HOME_VALUE) {
            val address = String.format("%s %s", details.address, details.zipCode)
            transactionDisposable = listingDetailsRepository.getTransactionHistory(
                address,
                details.apn
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        transactionHistory = it
                        updateDisplayedDetails()
                    },
                    { Timber.e(it) }
                )
        }
    }

    /**
     * Load down payment.
     */
    private fun loadDownPayment(details: ListingDetails) {
        downPaymentDisposable.disposeSafely()
        // Continues only for home value listings or listings for sale.
        if (details.status != ListingStatus.HOME_VALUE && details.type != ListingType.FOR_SALE) return

        var price = 0
        // Active or pending listings use the list price. Others use the AVM entry that
        // avmPriceValue ranks highest.
        if (details.status.isActiveOrPending()) {
            price = details.price ?: 0
        } else {
            // AVM prices come as text like "350K", so the suffix decides the multiplier
            val avmPrice = details.avm.maxByOrNull { avmPriceValue(it.price) }?.price ?: ""
            val digits = AppHelpers.digitsOnly(avmPrice)
            val value = digits.toIntOrNull() ?: 0
            // For example, "350K" gives digits 350 and a price of 350000. Text without K, M or B
            // leaves the price at 0.
            if (avmPrice.contains('K')) {
                price = value * 1000
            } else if (avmPrice.contains('M')) {
                price = 1000000 * value
            } else if (avmPrice.contains('B')) {
                price = 1000000000 * value
            }
        }
        // Property type is looked up by its display key in the general section and may be null.
        val propertyType = details.generalDetailsItemSection.items
            .firstOrNull { it.key == "Property Type" }?.value

        downPaymentDisposable = listingDetailsRepository.getDownPaymentReport(
            details.address,
            details.city,
            details.state,
            details.zipCode ?: "",
            details.harId,
            price,
            propertyType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downPaymentReport = it
                    updateDisplayedDetails()
                },
                { AppHelpers.logError(it) }
            )
    }

    private fun avmPriceValue(text: String): Long {
        // Gives the numeric value of an AVM price text and is used only for ranking. For example,
        // "2M" ranks as 2000000, above "900K" at 900000. Text without a suffix ranks as 0.
        val value = AppHelpers.digitsOnly(text).toLongOrNull() ?: 0L
        return when {
            text.contains('K') -> value * 1000L
            text.contains('M') -> value * 1000000L
            text.contains('B') -> value * 1000000000L
            else -> 0L
        }
    }

    /**
     * Needs loaded details with an MLS number. The current isFavored value is passed to
     * setFavorite and also picks the progress and error messages.
     */
    private fun toggleFavoriteAction() {
        favoriteDisposable.disposeSafely()
        val isFavored = _detailsLiveData.value!!.isFavored
        val progressMessageResId = if (isFavored) R.string.removing_from_favorites else R.string.adding_to_favorites
        val errorMessageResId = if (isFavored) R.string.remove_from_favorites_error else R.string.add_to_favorites_error
        val mlsNumber = _detailsLiveData.value!!.mlsNumber!!
        favoriteDisposable = favoritesRepository.setFavorite(mlsNumber, _detailsLiveData.value!!.id, isFavored)
            .doOnSubscribe { _progressLiveData.postValue(progressMessageResId) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { favored ->
                    _detailsLiveData.value = _detailsLiveData.value?.copy(
                        bookmarked = favored,
                        bookmarkNote = null,
                        bookmarkFolders = emptyList(),
                        bookmarkAlert = null
                    )
                    // The favored result from the call replaces bookmarked, and the bookmark note,
                    // folders and alert are cleared before the rebuild. Logged-in users then get
                    // the options sheet.
                    updateDisplayedDetails()
                    if (UserSession.isLoggedIn()) {
                        _eventLiveData.value = ShareListingEffect.ShowFavoriteOptions
                    }
                },
                { e ->
                    AppHelpers.logError(e)
                    _errorMessageLiveData.value = errorMessageResId
                }
            )
    }

    /**
     * Active or sold translations load by MLS number with the sold flag, and home value
     * translations load by tax id. Anything else fails with ListingNotFound, which loadDetails
     * shows as Error.
     */
    private fun resolveHarId(translation: HarIdTranslationResponse): Single<ListingDetails> {
        return when {
            translation.isActive || translation.isSold -> loadDetailsByMls(
                translation.id,
                translation.isSold
            )

            translation.isHomeValue -> loadDetailsByTaxId(translation.id)
            else -> Single.error(ListingNotFound())
        }
    }

    /**
     * The id is parsed to an Int before the home value request is created.
     */
    private fun loadDetailsByTaxId(id: String): Single<ListingDetails> {
        Timber.i("tax: %s", id)
        return listingDetailsRepository.getHomeValueDetails(Integer.parseInt(id))
    }

    /**
     * Logs the path form used for the listing, then passes cid and recommendationId with the
     * request.
     */
    private fun loadDetailsByMls(mlsNum: String, isSold: Boolean): Single<ListingDetails> {
        when {
            !isSold -> Timber.i("listing/%s", mlsNum)
            else -> Timber.i("sold/%s", mlsNum)
        }
        return listingDetailsRepository.getListingDetailsWithOptions(isSold, mlsNum, cid, recommendationId)
    }

    /**
     * Indexes the listing in Firebase App Indexing under its full address and share URL. The first
     * photo is added as the image when there is one.
     */
    private fun updateAppIndex(details: ListingDetails) {
        val builder = Indexable.Builder()
        builder.setName(details.fullAddress)
        builder.setUrl(details.shareUrl.toString())
        if (details.photos.isNotEmpty()) {
            builder.setImage(details.photos.first().url.toString())
        }
        firebaseAppIndex.update(builder.build())
    }

    /**
     * Built fresh for start and end from the same fields, so both calls describe the same view
     * action.
     */
    private fun buildViewAction(details: ListingDetails): Action {
        return Actions.newView(details.fullAddress, details.shareUrl.toString())
    }

    /**
     * Does nothing until details are loaded. It is called from startTracking and after every
     * successful load.
     */
    private fun startViewAction() {
        val details = detailsPublic ?: return
        updateAppIndex(details)
        firebaseUserActions.start(buildViewAction(details))
    }

    private fun endViewAction() {
        val details = detailsPublic ?: return
        firebaseUserActions.end(buildViewAction(details))
    }

    /**
     * Creates a short share URL for the listing.
     */
    fun shareUrl() {
        // Shares actionDisposable, so it cancels a running not-interested or open house request.
        // The short URL is delivered as the OpenShareListing effect.
        actionDisposable.disposeSafely()
        val shareUrl = detailsPublic?.shareUrl ?: return
        actionDisposable = shortUrlRepository.createShortUrl(shareUrl.toString())
            .doOnSubscribe { _progressLiveData.postValue(R.string.creating_short_url) }
            .doFinally { _progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlString -> _eventLiveData.value = ShareListingEffect.OpenShareListing(urlString) },
                { e ->
                    AppHelpers.logError(e)
                    _errorMessageLiveData.value = R.string.short_url_error
                }
            )
    }

    /**
     * Builds bottom menu items.
     */
    fun buildBottomMenuItems(): List<BottomMenuAdapterItem> {
        // Returns nothing until both the details and the agent view are loaded.
        val details = detailsPublic ?: return emptyList()
        val view = agentViewValue ?: return emptyList()
        val items = mutableListOf<BottomMenuAdapterItem>()

        // Send To Client needs a member number, the BrandedApp ACL and an active or pending
        // listing.
        if (UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.BrandedApp) && details.status.isActiveOrPending()) {
            items.add(BottomMenuAdapterItem.Button(null, null, "Send To Client"))
        }

        // Links with ids EDIT, REPORT, ARCHIVE, DOC and TAX are never listed here;
        // buildAgentActionsItems turns REPORT, ARCHIVE and TAX into header buttons. Other links
        // are added when active. TH and CMA are added even when inactive, and MEDIAAPP is added
        // when quick edit is allowed.
        view.links.forEach { link ->
            val isEdit = link.id.equals("EDIT", ignoreCase = true)
            val isReport = link.id.equals("REPORT", ignoreCase = true)
            val isArchive = link.id.equals("ARCHIVE", ignoreCase = true)
            val isDocument = link.id.equals("DOC", ignoreCase = true)
            val isTax = link.id.equals("TAX", ignoreCase = true)

            // For example, an inactive CMA link is added, an inactive MEDIAAPP link is added only
            // with quick edit, and an active TAX link is never added.
            val shouldAdd = link.active
                    || (link.id.equals("MEDIAAPP", ignoreCase = true) && isQuickEditAllowed)
                    || link.id.equals("TH", ignoreCase = true)
                    || link.id.equals("CMA", ignoreCase = true)

            if (!isEdit && !isReport && !isArchive && !isDocument && !isTax && shouldAdd) {
                items.add(BottomMenuAdapterItem.Button(null, null, link.label, link = link))
            }
        }

        val latLng = detailsPublic?.latLng
        // With coordinates, a flood map button is added whose query is built from the coordinates
        // formatted to four decimals.
        if (latLng != null) {
            val uri = String.format(
                "https://msc.fema.gov/portal/search?AddressQuery=%.4f,%%20%.4f",
                latLng.longitude,
                latLng.latitude
            ).toUri()
            items.add(BottomMenuAdapterItem.Button(null, null, "FEMA Flood Map", url = uri))
        }

        // Recent Showings is offered only to a member who is not an agent viewer and whose agent
        // key matches the listing agent's key, ignoring case.
        if (!isAgentViewer && UserSession.hasMemberNumber()) {
            val agentKey = detailsPublic?.agent?.agentKey
            if (agentKey.equals(UserSession.getUser()?.agentKey, ignoreCase = true)) {
                val uri = String.format(
                    "https://www.listings.example/moa_mls/showings?mlnum=%s&appview=1",
                    detailsPublic?.mlsNumber
                ).toUri()
                items.add(BottomMenuAdapterItem.Button(null, null, "Recent Showings", url = uri))
            }
        }

        return items.toList()
    }

    /**
     * Builds edit menu items.
     */
    fun buildEditMenuItems(): List<BottomMenuAdapterItem> {
        val view = agentViewValue ?: return emptyList()
        val items = mutableListOf<BottomMenuAdapterItem>()

        // Only active edit links become menu buttons; inactive ones are dropped.
        view.editListingLinks.forEach { link ->
            if (link.active) {
                items.add(BottomMenuAdapterItem.Button(null, null, link.label, link = link))
            }
        }

        return items.toList()
    }

    /**
     * Rebuilds the whole list from scratch each time rather than patching it, so every state
     * change only needs to update its field and call this. Nothing happens before details are
     * loaded. The order of the add calls is the on-screen order of the sections.
     */
    private fun updateDisplayedDetails() {
        val details = detailsPublic ?: return
        val items = mutableListOf<DetailItems>()
        items.addAll(buildAlertItems(details))
        items.addAll(buildRecommendationItems(details))
        items.addAll(buildBookmarkItems(details))
        items.addAll(buildContactAgentItems(details))
        items.addAll(buildSummaryItems(details))
        items.addAll(buildMlsInfoItems(details))
        items.addAll(buildOpenHouseItems(details))
        items.addAll(buildAudioTourItems(details, audioTour))
        // AVM is built twice, with isTop true here and false near the end. buildAvmItems keeps
        // only one of the two, depending on the listing status.
        items.addAll(buildAvmItems(true, details, _agentLiveData.value))
        items.addAll(buildDescriptionItems(details))
        items.addAll(buildMapItems(details))
        items.addAll(buildHomeValueItems(details))
        items.add(DetailItems.Divider(0))
        // Rooms come from the section that matches the stored measurement unit.
        val roomsSection = when (measurementUnit) {
            MeasurementUnit.Imperial -> details.roomsDetailsItemSection
            MeasurementUnit.Metric -> details.roomsDetailsItemMetricSection
        }
        items.addAll(buildSectionItems(roomsSection))
        items.addAll(buildSectionItems(details.exteriorDetailsItemSection))
        items.addAll(buildSectionItems(details.interiorDetailsItemSection))
        items.addAll(buildLotDimensionsItems(lotDimensionsPair))
        items.addAll(buildExtraSectionsItems(details.extraDetailsItemSections))
        items.addAll(buildReportProblemItems(details))
        items.addAll(buildSellYourHomeItems(details))
        items.addAll(buildAgentItems(details))
        items.addAll(buildSourceItems(details))
        items.addAll(buildLastUpdatedItems(details))
        items.addAll(buildSimilarListingsItems(details, similarListings))
        items.addAll(buildEnergyItems(details))
        items.addAll(buildTaxItems(details))
        items.addAll(buildDownPaymentItems(details, downPaymentReport))
        items.addAll(buildMortgageItems(details))
        items.addAll(buildSchoolsItems(details))
        items.addAll(buildNeighborhoodItems(details))
        items.addAll(buildCommuteItems(details, _autocompleteLiveData.value ?: emptyList()))
        items.add(DetailItems.Divider(1))
        items.addAll(buildVideoItems(details))
        items.addAll(buildAvmItems(false, details, _agentLiveData.value))
        items.addAll(buildSoundScoreItems(details))
        items.addAll(buildNearbyItems(details))
        items.addAll(buildTrafficItems(trafficReport, details.doh))
        items.addAll(buildFooterItems())

        // Drop the second divider when nothing lies between the two dividers
        val firstDividerIndex = items.indexOfFirst { it is DetailItems.Divider }
        val lastDividerIndex = items.indexOfLast { it is DetailItems.Divider }
        if (lastDividerIndex == firstDividerIndex + 1) {
            items.removeAt(lastDividerIndex)
        }

        // isListingAgent compares the listing agent's member number with the user's. Agent viewers
        // and users without a member number are never treated as the listing agent.
        val isListingAgent = if (!isAgentViewer && UserSession.hasMemberNumber()) {
            details.agent?.let { agent -> agent.memberNumber == UserSession.getMemberNumber() } == true
        } else {
            false
        }
        val isQuickEdit = isQuickEditAllowed
        // Only a link id of exactly "EDIT" counts here.
        val hasEditLink = _agentLiveData.value?.links.orEmpty().firstOrNull { it.id == "EDIT" } != null
        _viewStateLiveData.value = ListingDetailsState.Content(
            details,
            canViewAgentInfo,
            isListingAgent,
            chatStatus,
            isAgentViewer,
            isQuickEdit,
            hasEditLink,
            items.toList()
        )

        // Photos, videos and tours are always listed. Floor plans and aerial appear only when the
        // listing has floor plans or coordinates.
        _galleryLiveData.value = listOfNotNull(
            GalleryTabsItem.Photos,
            GalleryTabsItem.Videos,
            GalleryTabsItem.Tours,
            if (details.floorPlans.isEmpty()) null else GalleryTabsItem.FloorPlans,
            if (details.latLng != null) GalleryTabsItem.Aerial else null
        )

        // The agent section is built and published only once an agent view exists; until then its
        // state is left unchanged.
        val agentView = _agentLiveData.value ?: return
        val agentItems = mutableListOf<DetailItems>()
        agentItems.addAll(buildAgentActionsItems(details, agentView))
        agentItems.addAll(buildOwnerItems(details, agentView))
        agentItems.addAll(buildShowingItems(details, agentView))
        agentItems.addAll(buildMlsDataItems(details, agentView))
        agentItems.addAll(buildAgentRemarksItems(details, agentView))
        agentItems.addAll(buildDirectionsItems(details, agentView))
        agentItems.addAll(buildExtraSectionsItems(agentView.extraDetailsItemSections))
        agentItems.addAll(buildAvmList(details, agentView.avm))
        agentItems.addAll(buildTransactionHistoryItems(transactionHistory))
        _agentViewStateLiveData.value = DetailsState.Content(details, agentItems.toList())
    }

    /**
     * A cid that matches the listing agent, or a connected user, sees only the broker, marked when
     * the user is not connected. Everyone else sees the agent and the broker. Sold listings add
     * the buyer side the same way, decided by the connection state alone.
     */
    private fun buildAgentItems(details: ListingDetails): List<DetailItems> {
        val items = ArrayList<DetailItems>()
        val cid = cid
        val isCidListing = cid != null && cid.equals(details.agent?.agentKey, ignoreCase = true)
        if (isCidListing || UserSession.isUserConnected()) {
            val broker = details.broker
            if (broker != null) {
                items.add(DetailItems.Header(R.string.listing_broker_title))
                items.add(DetailItems.ListingBroker(broker, !UserSession.isUserConnected()))
            }
        } else if (details.agent != null || details.broker != null) {
            items.add(DetailItems.Header(R.string.listing_agent_title))
            details.agent?.let { items.add(DetailItems.Agent(it)) }
            details.broker?.let { items.add(DetailItems.ListingBroker(it, true)) }
        }
        if (details.status.isSold()) {
            if (UserSession.isUserConnected()) {
                val buyBroker = details.buyBroker
                if (buyBroker != null) {
                    items.add(DetailItems.Header(R.string.buyer_agent_title))
                    items.add(DetailItems.ListingBroker(buyBroker, false))
                }
            } else if (details.buyAgent != null || details.buyBroker != null) {
                items.add(DetailItems.Header(R.string.buyer_agent_title))
                details.buyAgent?.let { items.add(DetailItems.Agent(it)) }
                details.buyBroker?.let { items.add(DetailItems.ListingBroker(it, true)) }
            }
        }
        return items
    }

    private fun buildAlertItems(details: ListingDetails): List<DetailItems> {
        val alertMessage = details.alertMessage
        // The alert is shown only to users without a member number.
        if (alertMessage != null && !UserSession.hasMemberNumber()) {
            return listOf(DetailItems.ListingAlertMessage(alertMessage, details.alertUrl))
        }
        return emptyList()
    }

    /**
     * Finds the first active audio media entry. When one exists, no audio tour is requested, and
     * it replaces the tour in the audio row.
     */
    private fun findMedia(details: ListingDetails): ListingDetails.Media? =
        details.media.firstOrNull { it.isActive && it.isAudio() }

    private fun buildAudioTourItems(details: ListingDetails, tour: ListingAudioTour?): List<DetailItems> {
        val media = findMedia(details)
        // Media rows pass -1 as the language index because tour languages do not apply.
        if (media != null) {
            return listOf(
                DetailItems.ListingAudio(
                    media.url, null, -1, audioEndPosition, audioStartPosition, audioFlagOne, audioFlagTwo
                )
            )
        }
        if (tour != null) {
            return listOf(
                DetailItems.ListingAudio(
                    null, tour, audioLanguageIndex, audioEndPosition, audioStartPosition, audioFlagOne, audioFlagTwo
                )
            )
        }
        return emptyList()
    }

    /**
     * Empty AVM data yields no section. Otherwise the order is header, notice, one row per entry,
     * a nearby button when coordinates exist, then the disclaimer.
     */
    private fun buildAvmList(details: ListingDetails, avm: List<AvmData>): List<DetailItems> {
        if (avm.isEmpty()) return emptyList()
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.Header(R.string.avm_title))
        items.add(DetailItems.AvmNotice)
        for (data in avm) {
            items.add(DetailItems.ListingAvmData(data))
        }
        val latLng = details.latLng
        if (latLng != null) {
            items.add(DetailItems.Button(DetailsButton.ListingAvmNearbyButton(latLng, details)))
        }
        items.add(DetailItems.AvmDisclaimer)
        return items
    }

    private fun buildMlsInfoItems(details: ListingDetails): List<DetailItems> {
        if (details.status != ListingStatus.HOME_VALUE && UserSession.isUserConnected() &&
            UserSession.hasAcl(UserAcl.MlsInfo)
        ) {
            // A missing org id is passed as -1 to the association check.
            if (UserSession.isInAssociation(details.mlsOrgId ?: -1)) {
                return listOf(DetailItems.MlsInfo)
            }
        }
        return emptyList()
    }

    private fun buildCommuteItems(details: ListingDetails, places: List<AutocompletePlace>): List<DetailItems> {
        return listOf(
            DetailItems.Header(R.string.commute_title),
            DetailItems.ListingCommuteTime(details.fullAddress, places)
        )
    }

    private fun buildDescriptionItems(details: ListingDetails): List<DetailItems> {
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.ListingDescription(details.description ?: ""))
        if (details.documents.isNotEmpty()) {
            items.add(DetailItems.ImageHeader(R.string.documents_title, R.drawable.ic_documents))
            items.addAll(details.documents.map { DetailItems.ListingDocument(it) })
        }
        if (details.floorPlans.isNotEmpty()) {
            items.add(DetailItems.ImageHeader(R.string.floor_plans_title, R.drawable.ic_floor_plans))
            items.addAll(details.floorPlans.map { DetailItems.ListingFloorPlan(it) })
        }
        // The unit switcher sits directly above the general section, which is chosen by the same
        // unit.
        items.add(DetailItems.ListingMeasurementUnit(measurementUnit, MeasurementUnit.entries))
        val generalSection = when (measurementUnit) {
            MeasurementUnit.Imperial -> details.generalDetailsItemSection
            MeasurementUnit.Metric -> details.generalDetailsItemMetricSection
        }
        items.addAll(buildSectionItems(generalSection))
        if (items.isNotEmpty()) {
            // The description header is inserted at the front after the rest of the section is
            // built.
            items.add(0, DetailItems.Header(R.string.description_title))
        }
        return items
    }

    /**
     * Turns a section into rows, under a Header2 with its name when it has one. isContacts selects
     * the contact row type. The disclaimer is read from the current details, not from the section.
     */
    private fun buildSectionItems(section: ListingDetailsItemSection?, isContacts: Boolean = false): List<DetailItems> {
        if (section == null) return emptyList()
        val items: MutableList<DetailItems> = section.items.map {
            if (isContacts) DetailItems.ListingMlsContactItem(it) else DetailItems.ListingDetailsItem(it)
        }.toMutableList()
        section.name?.let { items.add(0, DetailItems.Header2(R.string.section_title, it)) }
        val additionalInformationDisclaimer = _detailsLiveData.value?.additionalInformationDisclaimer
        // Only a section named exactly "Additional Information" gets the disclaimer appended.
        if (section.name == "Additional Information" && additionalInformationDisclaimer != null) {
            items.add(DetailItems.ListingAdditionalInformationDisclaimer(additionalInformationDisclaimer))
        }
        return items.toList()
    }

    private fun buildDownPaymentItems(details: ListingDetails, report: DownPaymentReport?): List<DetailItems> {
        if (report != null && report.hasValue()) {
            // The down payment link is the share URL with a "downpayment" path and appview=1
            // added. Without a share URL the link is null.
            val uri = details.shareUrl?.buildUpon()
                ?.appendEncodedPath("downpayment")
                ?.appendQueryParameter("appview", "1")
                ?.build()
            return listOf(DetailItems.ListingDownPaymentReport(report, uri))
        }
        return emptyList()
    }

    private fun buildEnergyItems(details: ListingDetails): List<DetailItems> {
        val energyOgre = details.energyOgre ?: return emptyList()
        return listOf(
            DetailItems.Header(R.string.energy_title),
            DetailItems.ListingEnergyOgre(energyOgre, details.address ?: "")
        )
    }

    private fun buildExtraSectionsItems(sections: List<ListingDetailsItemSection>): List<DetailItems> {
        // Sections named "Contacts" render as contact rows, and the results are joined in order.
        return sections.map { buildSectionItems(it, it.name == "Contacts") }.flatten()
    }

    private fun buildBookmarkItems(details: ListingDetails): List<DetailItems> {
        // The bookmark row is shown only to logged-in users, on favored listings that are not
        // sold-like.
        if (details.isFavored && !details.status.isLikeSold() && UserSession.isLoggedIn()) {
            return listOf(DetailItems.ListingFavorites(details.bookmarkNote, details.bookmarkFolders, isToggled))
        }
        return emptyList()
    }

    private fun buildFooterItems(): List<DetailItems> {
        return listOf(DetailItems.ListingFooter(UserSession.hasAcl(UserAcl.BrandedApp)))
    }

    /**
     * AVM section is shown at the top for sold-like and home value listings and at the bottom otherwise.
     */
    private fun buildAvmItems(isTop: Boolean, details: ListingDetails, agentView: ListingAgentView?): List<DetailItems> {
        val isLikeSoldOrValue = details.status.isLikeSold() || details.status == ListingStatus.HOME_VALUE
        // && binds tighter than ||. So this returns nothing for the top call on ordinary listings
        // and for the bottom call on sold-like or home value listings, and each listing shows its
        // AVM once.
        if (isTop && !isLikeSoldOrValue || !isTop && isLikeSoldOrValue) return emptyList()
        // AVM from the details wins, and the agent view's AVM is the fallback. With neither, there
        // is no section.
        val avm = if (details.avm.isNotEmpty()) {
            details.avm
        } else {
            if ((agentView?.avm ?: emptyList()).isEmpty()) return emptyList()
            agentView?.avm ?: emptyList()
        }
        return buildAvmList(details, avm)
    }

    private fun buildVideoItems(details: ListingDetails): List<DetailItems> {
        val gmaVideo = details.gmaVideo ?: return emptyList()
        return listOf(DetailItems.Header(R.string.video_title), DetailItems.ListingGmaVideo(gmaVideo))
    }

    private fun buildSummaryItems(details: ListingDetails): List<DetailItems> {
        return listOf(DetailItems.ListingHeader(details, measurementUnit == MeasurementUnit.Metric))
    }

    private fun buildContactAgentItems(details: ListingDetails): List<DetailItems> {
        val agent = details.agent ?: return emptyList()
        // Connected users see their own broker info, which requires getUser() to be non-null.
        // Others see the cid broker, falling back to the listing broker.
        val broker = if (UserSession.isUserConnected()) {
            UserSession.getUser()!!.brokerInfo?.let { ListingDetails.Broker.fromBrokerInfo(it) }
        } else {
            details.cidBroker ?: details.broker
        }
        return listOf(DetailItems.ListingAgent(agent, broker, isAgentViewer))
    }

    private fun buildLotDimensionsItems(pair: Pair<Uri, Uri>?): List<DetailItems> {
        if (pair == null) return emptyList()
        return listOf(
            DetailItems.Header(R.string.lot_dimensions_title),
            DetailItems.ListingLotDimensions(pair.first, pair.second)
        )
    }

    private fun buildMapItems(details: ListingDetails): List<DetailItems> {
        val latLng = details.latLng ?: return emptyList()
        return listOf(DetailItems.Header(R.string.map_title), DetailItems.ListingMap(latLng))
    }

    private fun buildAgentRemarksItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        // Follows the condition in buildMlsDataItems: remarks show when the editable MLS block
        // does not, but home value listings never get remarks. The flags tell the row whether
        // ARCHIVE and TH links exist.
        if ((!details.status.isActiveOrPending() && details.status != ListingStatus.COMING_SOON ||
                    !isQuickEditAllowed || agentView.mlsData == null) &&
            details.status != ListingStatus.HOME_VALUE
        ) {
            val archiveLink = agentView.links.firstOrNull { it.id == "ARCHIVE" }
            val transactionHistoryLink = agentView.links.firstOrNull { it.id == "TH" }
            return listOf(
                DetailItems.Header(R.string.agent_remarks_title),
                DetailItems.ListingMlsAgentRemarks(
                    agentView.agentRemarks ?: "",
                    archiveLink != null,
                    transactionHistoryLink != null
                )
            )
        }
        return emptyList()
    }

    private fun buildDirectionsItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        if (details.status == ListingStatus.HOME_VALUE) return emptyList()
        return listOf(
            DetailItems.Header(R.string.directions_title),
            DetailItems.ListingMlsDrivingDirections(agentView.directions ?: "", details.latLng)
        )
    }

    private fun buildMlsDataItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        // The editable MLS data needs an active, pending or coming soon listing, quick edit rights
        // and mlsData. Because && binds before ||, failing any of the three hides the block.
        if (!details.status.isActiveOrPending() && details.status != ListingStatus.COMING_SOON ||
            !isQuickEditAllowed || agentView.mlsData == null
        ) {
            return emptyList()
        }
        val mlsData = agentView.mlsData!!
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.Header(R.string.mls_info_title))
        val locale = Locale.US
        // For example, a list price of 350000 formats as $350,000 with US locale grouping.
        val price = String.format(locale, "\$%,d", mlsData.listPrice)
        val statusLabelResId = mlsData.status.labelResId
        val publicRemarks = StringUtils.defaultIfEmpty(mlsData.publicRemarks, "N/A")
        val privateRemarks = StringUtils.defaultIfEmpty(mlsData.privateRemarks, "N/A")
        // PhoneNumberUtils.formatNumber returns null when it cannot format the number, and
        // defaultIfEmpty maps null or empty to N/A.
        val appointmentNumber = StringUtils.defaultIfEmpty(
            PhoneNumberUtils.formatNumber(mlsData.appointmentNumber.toString(), "US"),
            "N/A"
        )
        // A missing expiration date shows N/A. Other dates are formatted as month name, day and
        // year in the US locale.
        val expirationDate = mlsData.expirationDate
            ?.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", locale)) ?: "N/A"
        items.add(DetailItems.ListingMlsEditableItem(EditableField.Price, R.string.mls_price, null, price))
        items.add(DetailItems.ListingMlsEditableItem(EditableField.Status, R.string.mls_status, statusLabelResId, null))
        items.add(DetailItems.ListingMlsEditableItem(EditableField.PublicRemarks, R.string.mls_public_remarks, null, publicRemarks))
        items.add(DetailItems.ListingMlsEditableItem(EditableField.PrivateRemarks, R.string.mls_private_remarks, null, privateRemarks))
        items.add(
            DetailItems.ListingMlsEditableItem(EditableField.AppointmentNumber, R.string.mls_appointment_number, null, appointmentNumber)
        )
        items.add(DetailItems.ListingMlsEditableItem(EditableField.ExpirationDate, R.string.mls_expiration_date, null, expirationDate))
        return items.toList()
    }

    private fun buildAgentActionsItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        // Header buttons are added in this order: Report, Documents, Share, Archive, Tax, Send To
        // Client, More. Share is added unconditionally.
        val actions = ArrayList<HeaderButton>()
        if (agentView.links.firstOrNull { it.id == "REPORT" } != null) {
            actions.add(HeaderButton.Report)
        }
        if (details.documents.isNotEmpty()) {
            actions.add(HeaderButton.Documents)
        }
        actions.add(HeaderButton.Share)
        if (agentView.links.firstOrNull { it.id == "ARCHIVE" } != null) {
            actions.add(HeaderButton.Archive)
        }
        if (agentView.links.firstOrNull { it.id == "TAX" } != null) {
            actions.add(HeaderButton.Tax)
        }
        // Send To Client is added only while fewer than four buttons are present. With Report,
        // Documents, Share and Archive already added, it is left out.
        if (actions.size < 4 && UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.BrandedApp) &&
            details.status.isActiveOrPending()
        ) {
            actions.add(HeaderButton.SendToClient)
        }
        // More appears when the bottom menu has entries. buildBottomMenuItems returns them here
        // because this runs only once the agent view is loaded.
        if (buildBottomMenuItems().isNotEmpty()) {
            actions.add(HeaderButton.More)
        }
        val hasEditLinks = agentView.editListingLinks.isNotEmpty()
        return if (actions.isEmpty()) emptyList() else listOf(DetailItems.ListingMlsHeaderButtons(actions, hasEditLinks))
    }

    private fun buildOwnerItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        if (details.status == ListingStatus.HOME_VALUE) {
            val ownerName = agentView.ownerName
            // The home owner row is shown only for home value listings with a non-blank owner
            // name.
            if (ownerName != null && !ownerName.isBlank()) {
                return listOf(DetailItems.ListingMlsHomeOwner(ownerName))
            }
        }
        return emptyList()
    }

    private fun buildShowingItems(details: ListingDetails, agentView: ListingAgentView): List<DetailItems> {
        if (!details.status.isLikeSold()) {
            // The showing section skips sold-like, coming soon and home value listings.
            if (!listOf(ListingStatus.COMING_SOON, ListingStatus.HOME_VALUE).contains(details.status)) {
                val canScheduleAppointment = details.status != ListingStatus.HOME_VALUE &&
                        !details.status.isLikeSold() &&
                        UserSession.hasAcl(UserAcl.Appointments) &&
                        UserSession.isInAssociation(details.mlsOrgId ?: -1)
                val appointmentNumber: String?
                val appointmentSource: String?
                if (!isQuickEditAllowed) {
                    // Without quick edit, the agent view's own number is shown as is. With quick
                    // edit, the number from mlsData is formatted, with N/A as the fallback.
                    appointmentNumber = agentView.appointmentNumber
                    appointmentSource = agentView.appointmentSource
                } else {
                    val mlsData = agentView.mlsData
                    appointmentNumber = StringUtils.defaultIfEmpty(
                        PhoneNumberUtils.formatNumber(mlsData?.appointmentNumber.toString(), "US"),
                        "N/A"
                    )
                    appointmentSource = agentView.appointmentSource
                }
                return listOf(
                    DetailItems.Header(R.string.showing_title),
                    DetailItems.ListingMlsScheduleAppointment(
                        canScheduleAppointment,
                        appointmentNumber,
                        appointmentSource,
                        agentView.showingInstructions
                    )
                )
            }
        }
        return emptyList()
    }

    private fun buildTransactionHistoryItems(history: List<TransactionHistory>): List<DetailItems> {
        if (history.isEmpty()) return emptyList()
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.Header(R.string.transaction_history_title))
        for (transaction in history) {
            items.add(DetailItems.ListingMlsTransactionHistoryItem(transaction))
        }
        return items
    }

    private fun buildMortgageItems(details: ListingDetails): List<DetailItems> {
        val mortgage = details.mortgage
        // The mortgage section is hidden for lease listings.
        if (mortgage != null && details.type != ListingType.FOR_LEASE) {
            return listOf(DetailItems.Header(R.string.mortgage_title), DetailItems.ListingMortgage(mortgage))
        }
        return emptyList()
    }

    private fun buildHomeValueItems(details: ListingDetails): List<DetailItems> {
        if (details.status == ListingStatus.HOME_VALUE && details.latLng != null) {
            return listOf(DetailItems.Header(R.string.home_value_title), DetailItems.HomeValueInfo)
        }
        return emptyList()
    }

    private fun buildOpenHouseItems(details: ListingDetails): List<DetailItems> {
        if (details.lastOpenHouse == null && details.openHouses.isEmpty()) return emptyList()
        // Uses the second photo when there are at least two, the only photo when there is one, and
        // null when there are none.
        val photoUrl = details.photos.take(2).map { it.url }.lastOrNull()
        return listOf(DetailItems.OpenHouses(photoUrl, details.lastOpenHouse, details.openHouses))
    }

    private fun buildNearbyItems(details: ListingDetails): List<DetailItems> {
        return listOf(
            DetailItems.Header(R.string.nearby_title),
            DetailItems.Button(DetailsButton.ListingPoiParksButton(details)),
            DetailItems.Button(DetailsButton.ListingPoiSchoolsButton(details)),
            DetailItems.Button(DetailsButton.ListingPoiPlacesButton(details)),
            DetailItems.Button(DetailsButton.ListingPoiLibrariesButton(details))
        )
    }

    private fun buildRecommendationItems(details: ListingDetails): List<DetailItems> {
        val recommendationStatus = details.recommendationStatus ?: return emptyList()
        return listOf(
            DetailItems.ListingRecommendation(
                recommendationStatus,
                UserSession.hasMemberNumber(),
                details.agent?.fullName,
                details.status == ListingStatus.COMING_SOON
            )
        )
    }

    private fun buildReportProblemItems(details: ListingDetails): List<DetailItems> {
        val mlsNumber = details.mlsNumber
        // The report problem button is shown only for active or pending listings with a non-blank
        // MLS number and an org id equal to 1.
        if (mlsNumber != null && !mlsNumber.isBlank()) {
            val mlsOrgId = details.mlsOrgId
            if (mlsOrgId != null && mlsOrgId == 1 && details.status.isActiveOrPending()) {
                return listOf(DetailItems.Button(DetailsButton.ListingReportProblem(mlsNumber)))
            }
        }
        return emptyList()
    }

    private fun buildSchoolsItems(details: ListingDetails): List<DetailItems> {
        val schools = details.schools
        if (schools.isEmpty()) return emptyList()
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.Header(R.string.schools_title))
        items.add(DetailItems.SchoolsDisclaimer)
        items.addAll(schools.map { DetailItems.ListingSchool(it) })
        // The nearby schools button depends on the showNearbySchoolsButton flag of the details.
        if (details.showNearbySchoolsButton) {
            items.add(DetailItems.Button(DetailsButton.ListingNearbySchoolsButton(details)))
        }
        return items
    }

    private fun buildSellYourHomeItems(details: ListingDetails): List<DetailItems> {
        val sellYourHome = details.sellYourHome ?: return emptyList()
        return listOf(DetailItems.ListingSellYourHome(sellYourHome, details.agent))
    }

    private fun buildSimilarListingsItems(details: ListingDetails, listings: SimilarListings?): List<DetailItems> {
        val counts = details.similarListingsCounts
        if (counts != null && counts.hasAny()) {
            // Null listings mean they are not loaded yet. The placeholder shown instead triggers
            // onSimilarKeyRequested from the UI.
            if (listings == null) {
                return listOf(
                    DetailItems.Header(R.string.similar_listings_title),
                    DetailItems.LoadingPlaceholder(LOADING_PLACEHOLDER_KEY_SIMILAR_LISTINGS)
                )
            }
            // Listing rows carry the cid when set, and otherwise the listing's agentListId.
            val agentCid = cid ?: details.agentListId
            val items = ArrayList<DetailItems>()
            // Each category appears only when it has entries, with its total taken from the
            // counts, in the order sale, lease, sold.
            if (listings.sale.isNotEmpty()) {
                items.add(
                    DetailItems.Listings(
                        DetailsListingsOwner.Listing(details),
                        ListingType2.SimilarSale,
                        listings.sale,
                        counts.saleListingsCount,
                        agentCid
                    )
                )
            }
            if (listings.lease.isNotEmpty()) {
                items.add(
                    DetailItems.Listings(
                        DetailsListingsOwner.Listing(details),
                        ListingType2.SimilarLease,
                        listings.lease,
                        counts.leaseListingsCount,
                        agentCid
                    )
                )
            }
            if (listings.sold.isNotEmpty()) {
                items.add(
                    DetailItems.Listings(
                        DetailsListingsOwner.Listing(details),
                        ListingType2.SimilarSold,
                        listings.sold,
                        counts.soldListingsCount,
                        agentCid
                    )
                )
            }
            return items
        }
        return emptyList()
    }

    private fun buildSoundScoreItems(details: ListingDetails): List<DetailItems> {
        val soundScore = details.soundScore ?: return emptyList()
        return listOf(DetailItems.Header(R.string.sound_score_title), DetailItems.ListingSoundScore(soundScore))
    }

    private fun buildSourceItems(details: ListingDetails): List<DetailItems> {
        val source = details.source ?: return emptyList()
        return listOf(DetailItems.Header(R.string.source_title), DetailItems.ListingSource(source))
    }

    private fun buildNeighborhoodItems(details: ListingDetails): List<DetailItems> {
        val neighborhoodInfo = details.neighborhoodInfo ?: return emptyList()
        val items = ArrayList<DetailItems>()
        items.add(DetailItems.Header(R.string.neighborhood_title))
        for (polygon in neighborhoodInfo.polygons) {
            // The map is used as soon as any polygon has points. Otherwise the photo is added as
            // the fallback.
            if (polygon.points.isNotEmpty()) {
                items.add(DetailItems.ListingSubdivisionMap(neighborhoodInfo))
                return items
            }
        }
        items.add(DetailItems.ListingSubdivisionPhoto(neighborhoodInfo))
        return items
    }

    private fun buildTaxItems(details: ListingDetails): List<DetailItems> {
        val taxValues = details.tax?.taxDistrict?.appraisal?.taxValues
        // For example, tax values [null, 0, 1200] count as non-zero and show the section, while
        // [0, null] hides it.
        val hasNonZeroTaxValue = (taxValues ?: emptyList()).filterNotNull().any { it != 0 }
        val tax = details.tax
        if (details.type != ListingType.FOR_LEASE && tax != null && hasNonZeroTaxValue) {
            return listOf(DetailItems.Header(R.string.tax_info_title), DetailItems.ListingTaxSection(tax))
        }
        return emptyList()
    }

    private fun buildTrafficItems(report: TrafficReport?, daysOnHold: Int): List<DetailItems> {
        // The report and the listing's doh value go into one row when the report is not empty.
        if (report != null && !report.isEmpty) {
            return listOf(DetailItems.Header(R.string.traffic_report_title), DetailItems.ListingTrafficReport(report, daysOnHold))
        }
        return emptyList()
    }

    private fun buildLastUpdatedItems(details: ListingDetails): List<DetailItems> {
        // Shown when either date is present.
        if (details.dataSourceLastUpdatedDate == null && details.lastUpdatedDate == null) return emptyList()
        return listOf(DetailItems.ListingUpdatedInfo(details.dataSourceLastUpdatedDate, details.lastUpdatedDate))
    }

    private val isQuickEditAllowed: Boolean
        get() {
            // Quick edit requires loaded details and agent view, the QuickEdit ACL, MLS data in
            // the agent view, and an agentListId equal to the user's agent key.
            val details = detailsPublic ?: return false
            val agentView = agentViewValue ?: return false
            return UserSession.hasAcl(UserAcl.QuickEdit) &&
                    agentView.mlsData != null &&
                    details.agentListId != null &&
                    details.agentListId == UserSession.getUser()?.agentKey
        }

    /**
     * Whether the agent view of the listing may be loaded for the current user.
     */
    private val canViewAgentInfo: Boolean
        get() {
            // A null org id counts as unsupported, so without association membership only home
            // value listings pass.
            val details = detailsPublic ?: return false
            val mlsOrgId = details.mlsOrgId
            val isSupportedOrg = mlsOrgId != null && UserSession.isInAssociation(mlsOrgId)
            return UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.MlsInfo) &&
                    (isSupportedOrg || details.status == ListingStatus.HOME_VALUE)
        }

    /**
     * True when the cid matches the listing agent's key, ignoring case. Otherwise true when the
     * user is connected.
     */
    val isAgentViewer: Boolean
        get() {
            val agentId = cid
            if (agentId != null && agentId.equals(detailsPublic?.agent?.agentKey, ignoreCase = true)) {
                return true
            }
            return UserSession.isUserConnected()
        }

    /**
     * Disposes every stored request, so no stored subscription writes to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        detailsDisposable.disposeSafely()
        agentDisposable.disposeSafely()
        transactionDisposable.disposeSafely()
        chatDisposable.disposeSafely()
        lotDisposable.disposeSafely()
        similarDisposable.disposeSafely()
        audioDisposable.disposeSafely()
        trafficDisposable.disposeSafely()
        downPaymentDisposable.disposeSafely()
        autocompleteDisposable.disposeSafely()
        actionDisposable.disposeSafely()
        listingUpdatesDisposable.disposeSafely()
        favoriteDisposable.disposeSafely()
    }

    companion object {
        /**
         * These are the argument keys for SavedStateHandle. The KEY_WAS_* keys and the audio
         * language key are also written back by this ViewModel so their values survive recreation.
         */
        const val KEY_MLS_NUM = "MLS_NUM"
        const val KEY_IS_LIKE_SOLD = "IS_LIKE_SOLD"
        const val KEY_TAX_ID = "TAX_ID"
        const val KEY_HAR_ID = "HAR_ID"
        const val KEY_OLD_MLS_NUM = "OLD_MLS_NUM"
        const val KEY_OVERRIDE_KEY = "OVERRIDE_KEY"
        const val KEY_OVERRIDE_VALUE = "OVERRIDE_VALUE"
        const val KEY_CID = "CID"
        const val KEY_RECOMMENDATION_ID = "RECOMMENDATION_ID"
        const val KEY_IS_FOR_FB_JUST_LISTED = "IS_FOR_FB_JUST_LISTED"
        const val KEY_OPEN_GALLERY_ON_LOAD = "OPEN_GALLERY_ON_LOAD"
        const val KEY_WAS_GALLERY_OPENED_ON_LOAD = "WAS_GALLERY_OPENED_ON_LOAD"
        const val KEY_OPEN_MLS_SCREEN_ON_LOAD = "OPEN_MLS_SCREEN_ON_LOAD"
        const val KEY_WAS_MLS_SCREEN_OPENED = "WAS_MLS_SCREEN_OPENED_ON_LOAD"
        const val KEY_AUDIO_TOUR_LANGUAGE_INDEX = "AUDIO_TOUR_SELECTED_LANGUAGE_INDEX"

        /**
         * Key of the similar listings placeholder, compared in onSimilarKeyRequested.
         */
        private const val LOADING_PLACEHOLDER_KEY_SIMILAR_LISTINGS =
            "LOADING_PLACEHOLDER_KEY_SIMILAR_LISTINGS"
    }

    @Keep
    class ListingNotFound : IOException()
}
