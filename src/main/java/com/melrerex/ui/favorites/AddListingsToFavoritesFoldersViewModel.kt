package com.melrerex.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.response.AddBookmarksFolderResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import v8.g_2
import javax.inject.Inject

class AddListingsToFavoritesFoldersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
) : ViewModel() {
    private var disposable: Disposable? = null

    private val hadSold: Boolean = savedStateHandle.h(HAD_SOLD_KEY) ?: false

    private val mlsNumbers: List<String> = savedStateHandle.h(MLS_NUMBERS_KEY)!!

    private val listingIds: List<Int> = savedStateHandle.h(LISTING_IDS_KEY)!!

    private var addingFolder: Boolean = false

    private val state = MutableLiveData<AddListingsToFavoritesFoldersState>(AddListingsToFavoritesFoldersState.Loading)

    private val events = MutableLiveData<FavoriteSaveResult>(FavoriteSaveResult.Saving)

    private val progress = MutableLiveData<Int>()

    private val selectedFolderIds: MutableLiveData<List<Int>> =
        savedStateHandle.j(SELECTED_FOLDERS_KEY, listOf<Int>())

    private var folders: List<FavoriteFolder> = listOf()

    init {
        initialize()
    }

    fun getState(): LiveData<AddListingsToFavoritesFoldersState> = state

    fun getEvents(): LiveData<FavoriteSaveResult> = events

    fun getProgress(): LiveData<Int> = progress

    fun startAddFolder() {
        addingFolder = true
        publishContent()
    }

    fun cancelAddFolder() {
        addingFolder = false
        publishContent()
    }

    fun createFolder(name: String) {
        // Only one subscription is kept, so starting this cancels any pending fetch, create or
        // save.
        disposable.disposeSafely()
        disposable = favoritesRepository.addBookmarksFolder(name)
            .P1(Schedulers.e())
            .i1(AndroidSchedulers.g())
            .m0 { progress.o(R.string.creating_a_folder) }
            .h0 { progress.o(0) }
            .M1(
                FolderCreatedConsumer(name),
                { error ->
                    AppHelpers.logError(error)
                    // Creation failures go to events, not state, so the current folder list stays
                    // on screen.
                    events.r(
                        FavoriteSaveResult.ShowErrorToast(
                            error = error,
                            messageRes = R.string.folder_create_error
                        )
                    )
                }
            )
    }

    private inner class FolderCreatedConsumer(
        private val name: String,
    ) : g_2<AddBookmarksFolderResponse> {
        override fun accept(response: AddBookmarksFolderResponse) {
            val newFolder = FavoriteFolder(
                id = response.id,
                name = name,
                counter = 0
            )
            // The new folder is prepended, but once toggleFolder selects it, it sorts by selection
            // order, after any folders already selected.
            folders = listOf(newFolder) + folders
            addingFolder = false
            // A new folder's id cannot already be selected, so this toggle always selects it, then
            // emits Loading.
            toggleFolder(newFolder, true)
        }
    }

    private fun publishContent() {
        // Selected folders come first, in the order they were selected
        val adapterItemList = listOf<ManageFavoriteFoldersAdapterItem>(
            ManageFavoriteFoldersAdapterItem.AddFolder(addingFolder)
        ) + folders
            .sortedBy { folder ->
                val sortedIndex = selectedFolderIds.f()!!.indexOf(folder.id)
                // Unselected folders share Int.MAX_VALUE, and sortedBy is stable, so they keep
                // their fetched order after the selected ones. For example, with selection [7, 3]
                // the list shows folder 7, then folder 3, then the rest unchanged.
                if (sortedIndex == -1) Int.MAX_VALUE else sortedIndex
            }
            .map { folder ->
                ManageFavoriteFoldersAdapterItem.Folder(
                    folder = folder,
                    isSelected = folder.id in selectedFolderIds.f()!!
                )
            }
        // The whole list is rebuilt on every change, with the AddFolder item always first.
        state.r(AddListingsToFavoritesFoldersState.Content(adapterItemList))
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun clearEvent() {
        // Resetting to Saving, the same value events starts with, keeps the consumed event from
        // reaching an observer that subscribes later.
        events.r(FavoriteSaveResult.Saving)
    }

    fun toggleFolder(folder: FavoriteFolder, isNewFolder: Boolean = false) {
        val folderId = folder.id
        if (folderId in selectedFolderIds.f()!!) {
            selectedFolderIds.r(selectedFolderIds.f()?.minus(folderId)?.toList())
        } else {
            selectedFolderIds.r(selectedFolderIds.f()?.plus(folderId)?.toList())
        }
        publishContent()
        if (isNewFolder) events.r(FavoriteSaveResult.Loading)
    }

    fun saveSelection() {
        disposable.disposeSafely()
        // An empty selection dismisses without sending any request.
        if (selectedFolderIds.f()!!.isNullOrEmpty()) {
            events.r(FavoriteSaveResult.Dismissed)
            return
        }
        // One request pair is built per listing and selected folder. For example, 2 listings and 3
        // folders give 6 pairs, all combined into a single Completable.
        disposable = Completable.m0(
            this.listingIds.flatMap { listingId ->
                val toggles = selectedFolderIds.f()?.orEmpty()?.map { folderId ->
                    Completable.x(
                        listOf(
                            favoritesRepository.saveSearch("", listingId),
                            favoritesRepository.hideListingFromSearch(listingId, folderId)
                        )
                    )
                } ?: listOf()
                toggles
            }
        )
            .a1(Schedulers.e())
            .v0(AndroidSchedulers.g())
            .T { progress.o(R.string.adding_to_folder) }
            .M { progress.o(0) }
            .X0(
                {
                    // Progress is also cleared here before the success event is sent.
                    progress.r(0)
                    events.r(FavoriteSaveResult.FinishOnSuccess(mlsNumbers))
                },
                { error ->
                    AppHelpers.logError(error)
                    events.r(
                        FavoriteSaveResult.ShowErrorToast(
                            error = error,
                            messageRes = R.string.add_to_folder_error
                        )
                    )
                }
            )
    }

    private fun initialize() {
        // With no MLS numbers nothing is loaded, so state stays Loading and only Idle is emitted.
        if (!this.mlsNumbers.isEmpty()) {
            if (hadSold) events.r(FavoriteSaveResult.Cancelled)
            if (UserSession.isLoggedIn()) {
                fetchFavoriteFolders()
            } else {
                loadListingFolders()
            }
        } else {
            events.r(FavoriteSaveResult.Idle)
        }
    }

    private fun loadListingFolders() {
        disposable.disposeSafely()
        disposable = favoritesRepository.addListingsToFolder(mlsNumbers, listingIds)
            .a1(Schedulers.e())
            .v0(AndroidSchedulers.g())
            .X0(
                { events.r(FavoriteSaveResult.FinishOnSuccess(mlsNumbers)) },
                { throwable -> events.r(FavoriteSaveResult.OnFailure(throwable)) }
            )
    }

    private fun fetchFavoriteFolders() {
        disposable.disposeSafely()
        state.r(AddListingsToFavoritesFoldersState.Loading)
        disposable = favoritesRepository.getFavoriteFolders(-1)
            .P1(Schedulers.e())
            .i1(AndroidSchedulers.g())
            .M1(
                g_2 { folders ->
                    this.folders = folders
                    publishContent()
                },
                g_2 { error ->
                    AppHelpers.logError(error)
                    // Failure replaces the Loading state, and the cached folders are left as they
                    // were.
                    state.r(AddListingsToFavoritesFoldersState.Error(error))
                }
            )
    }

    companion object {
        const val HAD_SOLD_KEY = "HAD_SOLD"
        const val MLS_NUMBERS_KEY = "MLS_NUMBERS"
        const val LISTING_IDS_KEY = "LISTING_IDS"
        private const val SELECTED_FOLDERS_KEY = "SELECTED_FOLDERS"
    }
}
