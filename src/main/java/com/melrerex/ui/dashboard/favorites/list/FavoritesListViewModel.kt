/*
 * Backs the favorites list screen: it loads favorited listings, keeps the sort order and selected
 * folder in saved state, and runs the remove, delete-folder and share actions. Signed-in users
 * load the selected folder from the favorites service. Other users load listings for locally
 * stored MLS numbers, and no request is made when there are none. Load results go into `listings`
 * and reach viewStates as Content or Error, while actions report through listEvents and
 * progressCounter. An isUpdating flag blocks reloads while a removal runs, and onUpdateFinished
 * clears it before reloading. Every stream works on the io scheduler and delivers on the main
 * thread, with one disposable for loads and one for actions.
 */
package com.melrerex.ui.dashboard.favorites.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.ShareService
import com.melrerex.data.UserDataService
import com.melrerex.safeDispose
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class FavoritesListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
    private val favoritesRepository: UserDataService,
    private val shortUrlRepository: ShareService,
) : ViewModel() {

    /**
     * Idle doubles as the loading state, because loadListings resets to it when showLoading is
     * true.
     */
    private val viewState = MutableLiveData<ListState>(ListState.Idle)

    /**
     * Backed by SavedStateHandle so the chosen sort survives process recreation; the default keeps
     * the `!!` reads in loadListings from failing unless null is set explicitly.
     */
    private val _sortOption: MutableLiveData<String> =
        savedStateHandle.getLiveData(SORT_OPTION_KEY, "listprice desc")

    private val _listEvents = MutableLiveData<ListEvent>(ListEvent.Idle)

    /**
     * Holds a string resource id for the progress message while an action runs, 0 once it ends,
     * and null before any action has started.
     */
    private val _progressCounter = MutableLiveData<Int?>(null)

    private var listings = emptyList<Listing>()
    /**
     * Set only from a load result; the apply methods change listing flags but not the count, so it
     * stays at the loaded size.
     */
    private var listingCount = 0

    private var loadDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null

    /**
     * True from the start of removeListings until it succeeds or fails; while it is set,
     * loadListings does nothing.
     */
    private var isUpdating = false

    init {
        // Loading starts at construction, using whatever folder and sort order are already in
        // saved state.
        loadListings()
    }

    // =================================================================================================================
    // Common

    val clientId: Int
        get() = clientIdValue

    /**
     * -1 marks that no client id was stored; hasNoClientId and shareFolder both test for it.
     */
    private val clientIdValue: Int
        get() = savedStateHandle.get<Int>(CLIENT_ID_KEY) ?: -1

    val hasNoClientId: Boolean
        get() = clientIdValue == -1

    val isSignedIn: Boolean
        get() = UserSession.isLoggedIn()

    fun doNothing() {
        // no op
    }

    fun reloadListings() {
        // Same as refresh: reloads without resetting the view to Idle.
        loadListings(showLoading = false)
    }

    // =================================================================================================================
    // Expose properties

    val sortOption: String?
        get() = _sortOption.value

    /**
     * Empty whenever the state is Idle or Error, not only when the folder has no listings.
     */
    val currentListings: List<Listing>
        get() = (viewState.value as? ListState.Content)?.listings ?: emptyList()

    val selectedFolder: FavoriteFolder
        get() = selectedFolderValue

    /**
     * Falls back to FavoriteFolder.DEFAULT when nothing was saved, which also makes removeListings
     * skip the per-folder removals.
     */
    private val selectedFolderValue: FavoriteFolder
        get() = savedStateHandle.get<FavoriteFolder>(SELECTED_FOLDER_KEY) ?: FavoriteFolder.DEFAULT

    // Folder name is shown only for signed-in users
    val selectedFolderName: String?
        get() = if (UserSession.isLoggedIn()) selectedFolder.name else null

    // =================================================================================================================
    // Events

    val listEvents: LiveData<ListEvent> get() = _listEvents

    val viewStates: LiveData<ListState> get() = viewState

    val progressCounter: LiveData<Int?> get() = _progressCounter

    fun clearEvents() {
        // Resetting to Idle after the screen handles an event keeps LiveData from redelivering
        // that event to a new observer.
        _listEvents.value = ListEvent.Idle
    }

    // =================================================================================================================
    // Load/save properties

    fun refresh() {
        // Reloads without switching to Idle, so the current content stays visible until the new
        // result arrives.
        loadListings(showLoading = false)
    }

    fun changeSortOption(newSortOption: String) {
        _sortOption.value = newSortOption
        // The new value is written first because loadListings reads the sort from _sortOption.
        loadListings()
    }

    private fun saveClientId(id: Int) {
        savedStateHandle[CLIENT_ID_KEY] = id
    }

    private fun saveSelectedFolder(folder: FavoriteFolder) {
        savedStateHandle[SELECTED_FOLDER_KEY] = folder
    }

    // =================================================================================================================
    // Progress

    private fun resetCounterAfterToggle() {
        _progressCounter.postValue(0)
    }

    private fun resetCounterAfterDelete() {
        _progressCounter.postValue(0)
    }

    private fun resetCounterAfterShare() {
        _progressCounter.postValue(0)
    }

    // =================================================================================================================
    // Process actions

    fun applyNotInterestedListings(mlsNumbers: List<String>, notInterested: Boolean) {
        // Publishes only when at least one loaded listing matches, so unrelated MLS numbers emit
        // nothing; for example, ["A"] against listings B and C changes nothing.
        if (listings.any { mlsNumbers.contains(it.mlsNumber) }) {
            listings = listings.updateNotInterestedListings(mlsNumbers, notInterested)
            publishListings()
        }
    }

    fun applyToggledListings(mlsNumbers: List<String>, isToggled: Boolean) {
        if (listings.any { mlsNumbers.contains(it.mlsNumber) }) {
            listings = listings.updateToggledListings(mlsNumbers, isToggled)
            publishListings()
        }
    }

    fun selectFolder(folder: FavoriteFolder) {
        // Saved before loading because loadListings reads the folder from saved state.
        saveSelectedFolder(folder)
        loadListings()
    }

    private fun loadListings(showLoading: Boolean = true) {
        loadDisposable.safeDispose()
        // The previous load is disposed before this check, so a load requested during a removal
        // cancels the running one and starts none; onUpdateFinished reloads afterwards.
        if (isUpdating) return // wait for the end of update operation

        if (showLoading) {
            viewState.value = ListState.Idle
        }

        val source = if (UserSession.isLoggedIn()) {
            val folderId = selectedFolderValue.id
            // The signed-in path asks only for the selected folder's id, scoped to the stored
            // client id, which may be -1.
            favoritesRepository.searchFavorites(listOf(folderId), clientIdValue, _sortOption.value!!)
                .map { it.allListings }
        } else {
            val locallyFavoritedMlsIds = AppHelpers.getFavorites()
            // With no local favorites, no request is made and an empty list is published as
            // Content.
            if (locallyFavoritedMlsIds.isEmpty()) {
                Single.just(emptyList())
            } else {
                searchRepository.searchByMlsNumbers(locallyFavoritedMlsIds, _sortOption.value!!)
                    .map { it.allListings }
            }
        }

        loadDisposable = source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listings ->
                    this.listings = listings
                    // The count comes from the returned list, so it always equals the number of
                    // listings published.
                    this.listingCount = listings.size
                    publishListings()
                },
                { error ->
                    AppHelpers.logError(error)
                    // Error replaces the view state, while listings and listingCount keep the last
                    // successful values.
                    viewState.value = ListState.Error(error)
                },
            )
    }

    private fun publishListings() {
        viewState.value = ListState.Content(listingCount, listings)
    }

    override fun onCleared() {
        loadDisposable.safeDispose()
        // Disposing both streams stops their callbacks from writing to LiveData after the
        // ViewModel is cleared.
        actionDisposable.safeDispose()
    }

    fun removeListings(listings: List<MultiSelectListing>) {
        actionDisposable.safeDispose()
        // Set before subscribing so that reloads triggered while the network calls run are
        // suppressed.
        isUpdating = true

        val mlsNumbers = listings.map { it.mlsNumber }
        val ids = listings.map { it.id }
        // The default folder needs no per-folder step; for any other folder, each id is also
        // removed from that folder after the favorites removal succeeds.
        val folderUpdate = if (selectedFolderValue == FavoriteFolder.DEFAULT) {
            Completable.complete()
        } else {
            // Deferred so that the merged calls, and the folder id they read, are built only when
            // andThen reaches them after removeFavorites completes.
            Completable.defer { createUpdateCompletable(ids) }
        }

        // doOnSubscribe and doFinally run on the io thread because subscribeOn sits below them,
        // hence postValue.
        actionDisposable = favoritesRepository.removeFavorites(mlsNumbers, ids)
            .andThen(folderUpdate)
            .doOnSubscribe { _progressCounter.postValue(R.string.progress_generic) }
            .doFinally(this::resetCounterAfterToggle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onUpdateFinished() },
                { error ->
                    AppHelpers.logError(error)
                    _listEvents.value =
                        ListEvent.ShowErrorToast(error, R.string.remove_listings_fail_msg)
                    // Cleared here without a reload, so after a failure the list keeps the content
                    // it had before the removal.
                    isUpdating = false
                },
            )
    }

    fun deleteFolder() {
        actionDisposable.safeDispose()
        // Read once before the call, so the folder deleted is the one selected when deleteFolder
        // was called.
        val folderId = selectedFolderValue.id
        actionDisposable = favoritesRepository.deleteFolder(folderId)
            .doOnSubscribe { _progressCounter.postValue(R.string.progress_delete) }
            .doFinally(this::resetCounterAfterDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDeleteSucceeded() },
                { error ->
                    AppHelpers.logError(error)
                    _listEvents.value =
                        ListEvent.ShowErrorToast(error, R.string.delete_folder_error)
                },
            )
    }

    fun shareFolder() {
        actionDisposable.safeDispose()

        // Uses the stored client id when there is one, otherwise the signed-in user's id.
        val userId = if (clientIdValue != -1) clientIdValue else UserSession.getUserId()
        // Hashing the folder id together with the user id gives the same share id each time for
        // the same pair.
        val listingsHash = AppHelpers.md5(String.format("%s_%s_ShareFold$", selectedFolderValue.id, userId))
        val shareUrl = String.format("https://www.listings.example/share/?shareid=%s", listingsHash)

        // The screen receives only the shortened URL, through OnSharingSucceeded.
        actionDisposable = shortUrlRepository.createShortUrl(shareUrl)
            .doOnSubscribe { _progressCounter.postValue(R.string.progress_share) }
            .doFinally(this::resetCounterAfterShare)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlString -> _listEvents.value = ListEvent.OnSharingSucceeded(urlString) },
                { error ->
                    AppHelpers.logError(error)
                    _listEvents.value = ListEvent.ShowErrorToast(error, R.string.share_error)
                },
            )
    }

    private fun onDeleteSucceeded() {
        // Switches to the default folder because the deleted one can no longer be loaded, then
        // reloads.
        saveSelectedFolder(FavoriteFolder.DEFAULT)
        loadListings()
    }

    private fun onUpdateFinished() {
        // Set here on the main thread as well; doFinally also posts 0, so the counter ends at 0
        // whichever runs last.
        _progressCounter.value = 0
        // Must be cleared before loadListings, which returns early while isUpdating is true.
        isUpdating = false
        loadListings()
    }

    /**
     * merge subscribes to every removal at once, completes when all of them complete, and fails on
     * the first error; an empty id list completes immediately.
     */
    private fun createUpdateCompletable(ids: List<Int>): Completable =
        Completable.merge(ids.map { favoritesRepository.removeListingFromFolder(it, selectedFolderValue.id) })

    // =================================================================================================================
    // Companion

    companion object {
        // This key is public, while the other two are read and written only inside this class.
        const val CLIENT_ID_KEY = "CLIENT_ID"

        private const val SORT_OPTION_KEY = "SORT_OPTION"
        private const val SELECTED_FOLDER_KEY = "SELECTED_FOLDER"
    }
}
