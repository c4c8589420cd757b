package com.melrerex.data

import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoritesRepositoryImpl @Inject constructor(private val harService: HarApi) :
    UserDataService {

    private fun addMlsNumbers(mlsNumbers: List<String>) {
        val favorites = AppHelpers.getFavorites()
        favorites.addAll(mlsNumbers)
        AppHelpers.saveFavorites(favorites)
    }

    private fun removeMlsNumbers(mlsNumbers: List<String>) {
        val favorites = AppHelpers.getFavorites()
        // The set makes each membership check constant-time.
        favorites.removeAll(mlsNumbers.toSet())
        AppHelpers.saveFavorites(favorites)
    }

    // A 400 response completes just like a successful one.
    private fun Response<HARResponse>.toCompletable() = when {
        isSuccessful || code() == 400 -> Completable.complete()
        else -> Completable.error(HttpException(this))
    }

    // Toggles the favorite state and emits the new state.
    override fun setFavorite(mlsNumber: String, newListingId: Int, isFavorite: Boolean) =
        when {
            // True takes the removal path through renameFolder and false the add path through
            // saveSearch; after completion the Single emits the negated input.
            isFavorite -> renameFolder(mlsNumber, newListingId)
            else -> saveSearch(mlsNumber, newListingId)
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toSingleDefault(!isFavorite)
            .doOnError { AppHelpers.logError(it) }

    override fun addListingsToFolder(
        mlsNumbers: List<String>,
        listingIds: List<Int>
    ) = when {
        // Login is checked when this method is called, not when the Completable is subscribed.
        UserSession.isLoggedIn() -> {
            // One addBookmark call per listing id, run concurrently; the first failure fails the
            // whole Completable, and an empty list completes at once. mlsNumbers is ignored here.
            Observable.fromIterable(listingIds).flatMapCompletable { harService.addBookmark(it).flatMapCompletable { it.toCompletable() } }
                .doOnError { AppHelpers.logError(it) }
        }
        else -> {
            // When logged out, only mlsNumbers is stored locally and listingIds is ignored.
            Completable.fromAction { addMlsNumbers(mlsNumbers) }
        }
    }

    override fun updateFavorites(
        mlsNumbers: List<String>,
        listingIds: List<Int>
    ) = when {
        UserSession.isLoggedIn() -> {
            // Mirrors addListingsToFolder, with deleteBookmark per id and local removal when
            // logged out.
            Observable.fromIterable(listingIds).flatMapCompletable { harService.deleteBookmark(it).flatMapCompletable { it.toCompletable() } }
                .doOnError { AppHelpers.logError(it) }
        }
        else -> {
            Completable.fromAction { removeMlsNumbers(mlsNumbers) }
        }
    }

    override fun removeListings(mlsNumbers: List<String>) = harService.syncBookmarks(mlsNumbers.joinToString(","))

    /**
     * Ids below 0 are sent as null.
     */
    override fun getFavoriteFolders(favoriteListId: Int) = harService.getBookmarkFolders(favoriteListId.takeIf { it > -1 }).map { it.toFavoriteFolders() }

    override fun addBookmarksFolder(name: String) = harService.addBookmarkFolder(name)

    override fun getListingDetails(folderId: Int, name: String) = harService.renameBookmarkFolder(folderId, name)

    override fun moveListingToFolder(
        listingId: Int,
        folderId: Int
    ) = harService.removeListingFromFolder(listingId, folderId).flatMapCompletable { it.toCompletable() }

    override fun deleteFolder(folderId: Int) = harService.deleteBookmarkFolder(folderId)

    override fun hideListingFromSearch(listingId: Int, folderId: Int) = harService.addListingToFolder(listingId, folderId).flatMapCompletable { it.toCompletable() }

    override fun searchFavorites(
        foldersIds: List<Int>,
        listIdQueryParam: Int,
        sort: String
    ) = harService.getBookmarks(foldersIds.joinToString(","), userId = listIdQueryParam.takeIf { it > -1 }, sortOption = sort).map { it.toSearchResponse() }

    /**
     * Wraps a single listing in one-element lists.
     */
    override fun renameFolder(mlsNumber: String, favoriteListId: Int) = updateFavorites(listOf(mlsNumber), listOf(favoriteListId))

    override fun saveSearch(mlsNumber: String, favoriteListId: Int) = addListingsToFolder(listOf(mlsNumber), listOf(favoriteListId))

    override fun renameBookmark(bookmarkId: Int, note: String) = harService.updateBookmarkNote(bookmarkId, note)

    override fun shareFolder(mlsNumber: String, folderId: Int) = harService.saveBookmarkAlert(mlsNumber, folderId)

}
