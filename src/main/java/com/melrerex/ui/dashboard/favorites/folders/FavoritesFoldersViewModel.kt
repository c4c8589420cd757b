/*
 * Loads a client's favorite folders into a list state and runs delete and share actions on them,
 * publishing results through three LiveData streams. Construction reads the client id from saved
 * state and starts loading at once, and the fetched folders are sorted by name behind the fixed
 * default folder. Delete and share use one action subscription, so starting either cancels any
 * pending one. Both post a message resource to the progress stream while running and 0 afterwards.
 * A successful delete edits the current Content state in place instead of reloading.
 */
package com.melrerex.ui.dashboard.favorites.folders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.ShareService
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import com.melrerex.androidapp.R

class FavoritesFoldersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
    private val shortUrlRepository: ShareService
) : ViewModel() {

    companion object {

        const val CLIENT_ID_KEY = "CLIENT_ID"
    }

    private var loadDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null

    /**
     * Stays -1 when no client id was passed. In that case every item allows deletion and sharing
     * uses the session user id.
     */
    private val clientId: Int = savedStateHandle.get<Int>(CLIENT_ID_KEY) ?: -1

    private val stateLiveData: MutableLiveData<FavoritesFoldersState> = MutableLiveData()
    private val actionLiveData: MutableLiveData<ShareEvent> = MutableLiveData(ShareEvent.ShowProgress)
    // String resource of the running action's progress message, 0 when idle
    private val progressLiveData: MutableLiveData<Int?> = MutableLiveData(0)

    init {
        loadFolders()
    }

    private fun loadFolders() {
        // Drops any earlier load so a stale result cannot overwrite the new one.
        loadDisposable.disposeSafely()
        stateLiveData.postValue(FavoritesFoldersState.Loading)

        // Results are observed on an io thread, which is why state is posted with postValue rather
        // than setValue.
        loadDisposable = favoritesRepository.getFavoriteFolders(clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { newFolders ->
                    val steadyFolders = listOf(FavoriteFolder.DEFAULT).plus(newFolders.sortedWith(FolderNameComparator()))
                    val itemList = steadyFolders.map { FavoritesFoldersAdapterItem.Folder(it, clientId == -1) }
                    stateLiveData.postValue(FavoritesFoldersState.Content(itemList))
                },
                {
                    AppHelpers.logError(it)
                    stateLiveData.postValue(FavoritesFoldersState.Error(it))
                }
            )
    }

    override fun onCleared() {
        loadDisposable.disposeSafely()
        actionDisposable.disposeSafely()
    }

    fun deleteFolder(folder: FavoriteFolder) {
        actionDisposable.disposeSafely()
        // doFinally resets the progress to 0 on success, on error or on cancellation alike.
        actionDisposable = favoritesRepository.deleteFolder(folder.id)
            .doOnSubscribe { progressLiveData.postValue(R.string.favorite_deleting_message) }
            .doFinally { progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    actionLiveData.setValue(ShareEvent.HideProgress)
                    // This runs on the main thread, so setValue updates synchronously. If the list
                    // is not loaded at this point, nothing is removed.
                    val content = stateLiveData.value as? FavoritesFoldersState.Content ?: return@subscribe
                    // singleOrNull yields null when no item or more than one item matches, and in
                    // both cases the list is left unchanged.
                    val folderToDelete = content.items.singleOrNull { it is FavoritesFoldersAdapterItem.Folder && it.folder == folder } ?: return@subscribe
                    stateLiveData.setValue(content.copy(items = content.items.minus(folderToDelete)))
                },
                {
                    AppHelpers.logError(it)
                    actionLiveData.setValue(ShareEvent.ShowErrorToast(it, R.string.favorite_deleting_error_message))
                }
            )
    }

    fun getActionEvents(): LiveData<ShareEvent> {
        return actionLiveData
    }

    fun getState(): LiveData<FavoritesFoldersState> {
        return stateLiveData
    }

    fun getProgress(): LiveData<Int?> {
        return progressLiveData
    }

    fun clearAction() {
        // Puts the event stream back to ShowProgress, the same value it starts with.
        actionLiveData.setValue(ShareEvent.ShowProgress)
    }

    fun shareFolder(folder: FavoriteFolder) {
        actionDisposable.disposeSafely()
        // Falls back to the logged-in user when no client id is set.
        val userIdStr = if (clientId == -1) UserSession.getUserId() else clientId
        // The link's share id is an MD5 hash built from the folder id and that user id.
        val hash = AppHelpers.md5(String.format("%s_%s_AppFold$", folder.id, userIdStr))
        val link = String.format("https://www.favorites.example/share/?shareid=%s", hash)
        actionDisposable = shortUrlRepository.createShortUrl(link)
            .doOnSubscribe { progressLiveData.postValue(R.string.favorite_share_progress_message) }
            .doFinally { progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { actionLiveData.setValue(ShareEvent.OnSharingSucceeded(it)) },
                {
                    AppHelpers.logError(it)
                    actionLiveData.setValue(ShareEvent.ShowErrorToast(it, R.string.favorite_share_error_message))
                }
            )
    }
}
