/*
 * Keeps a user's favorite listings in one of two places, chosen by whether a session is logged in.
 * When logged in, each listing id is sent to the remote bookmark service, and each response
 * becomes a completion or an HttpException. When logged out, MLS numbers are added to or removed
 * from a locally saved collection through AppHelpers. Single-item and toggle calls go through the
 * list methods, while folder, note, alert and sync calls forward to HarApi.
 */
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

/**
 * The class holds no fields besides the injected HarApi, so all favorite state lives remotely or
 * in AppHelpers storage.
 */
@Singleton
class FavoritesRepositoryImpl @Inject constructor(private val harService: HarApi) :
    UserDataService {

    /**
     * This is a read-modify-write: the whole stored collection is loaded, changed and saved back.
     */
    private fun addMlsNumbers(mlsNumbers: List<String>) {
        val favorites = AppHelpers.getFavorites()
        favorites.addAll(mlsNumbers)
        AppHelpers.saveFavorites(favorites)
    }

    private fun removeMlsNumbers(mlsNumbers: List<String>) {
        val favorites = AppHelpers.getFavorites()
        // removeAll drops every stored element equal to any given number, and the set makes each
        // lookup cheap.
        favorites.removeAll(mlsNumbers.toSet())
        AppHelpers.saveFavorites(favorites)
    }

    // A 400 response completes just like a successful one.
    private fun Response<HARResponse>.toCompletable() = when {
        // Any other status becomes an error that carries the response, for example 404 fails while
        // 200 or 400 completes.
        isSuccessful || code() == 400 -> Completable.complete()
        else -> Completable.error(HttpException(this))
    }

    // Toggles the favorite state and emits the new state.
    override fun setFavorite(mlsNumber: String, listingId: Int, isFavorite: Boolean) =
        when {
            // True takes the removal path through removeFavorite and false the add path through
            // addFavorite; after completion the Single emits the negated input.
            isFavorite -> removeFavorite(mlsNumber, listingId)
            else -> addFavorite(mlsNumber, listingId)
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toSingleDefault(!isFavorite)
            .doOnError { AppHelpers.logError(it) }

    override fun addFavorites(
        mlsNumbers: List<String>,
        listingIds: List<Int>
    ) = when {
        // The branch is chosen when the method is called, not when the result is subscribed.
        UserSession.isLoggedIn() -> {
            // The per-id requests are merged, so the result completes after all of them finish,
            // and the first error ends the rest; an empty id list completes at once.
            Observable.fromIterable(listingIds).flatMapCompletable { harService.addBookmark(it).flatMapCompletable { it.toCompletable() } }
                .doOnError { AppHelpers.logError(it) }
        }
        else -> {
            // fromAction defers the local write until subscription, and listingIds is unused here.
            Completable.fromAction { addMlsNumbers(mlsNumbers) }
        }
    }

    override fun removeFavorites(
        mlsNumbers: List<String>,
        listingIds: List<Int>
    ) = when {
        UserSession.isLoggedIn() -> {
            // Mirrors addFavorites, with deleteBookmark per id and local removal when
            // logged out.
            Observable.fromIterable(listingIds).flatMapCompletable { harService.deleteBookmark(it).flatMapCompletable { it.toCompletable() } }
                .doOnError { AppHelpers.logError(it) }
        }
        else -> {
            Completable.fromAction { removeMlsNumbers(mlsNumbers) }
        }
    }

    /**
     * Numbers are joined with commas, for example ["A","B"] becomes "A,B".
     */
    override fun syncFavorites(mlsNumbers: List<String>) = harService.syncBookmarks(mlsNumbers.joinToString(","))

    /**
     * Negative ids become null and others pass through, for example -1 gives null and 5 stays 5.
     */
    override fun getFavoriteFolders(userId: Int) = harService.getBookmarkFolders(userId.takeIf { it > -1 }).map { it.toFavoriteFolders() }

    override fun addBookmarksFolder(name: String) = harService.addBookmarkFolder(name)

    override fun renameFolder(folderId: Int, name: String) = harService.renameBookmarkFolder(folderId, name)

    /**
     * toCompletable applies the same status rule as add and remove, so a 400 here also completes.
     */
    override fun removeListingFromFolder(
        listingId: Int,
        folderId: Int
    ) = harService.removeListingFromFolder(listingId, folderId).flatMapCompletable { it.toCompletable() }

    /**
     * The raw HarApi result is returned without any status mapping.
     */
    override fun deleteFolder(folderId: Int) = harService.deleteBookmarkFolder(folderId)

    override fun addListingToFolder(listingId: Int, folderId: Int) = harService.addListingToFolder(listingId, folderId).flatMapCompletable { it.toCompletable() }

    /**
     * Folder ids are joined the same way, for example [3,7] becomes "3,7", and userId follows the
     * rule in getFavoriteFolders.
     */
    override fun searchFavorites(
        folderIds: List<Int>,
        userId: Int,
        sort: String
    ) = harService.getBookmarks(folderIds.joinToString(","), userId = userId.takeIf { it > -1 }, sortOption = sort).map { it.toSearchResponse() }

    /**
     * Each value is wrapped in a one-element list, so the logged-in check applies here too.
     */
    override fun removeFavorite(mlsNumber: String, listingId: Int) = removeFavorites(listOf(mlsNumber), listOf(listingId))

    override fun addFavorite(mlsNumber: String, listingId: Int) = addFavorites(listOf(mlsNumber), listOf(listingId))

    override fun updateNote(listingId: Int, note: String) = harService.updateBookmarkNote(listingId, note)

    override fun saveAlert(mlsNumber: String, alert: Int) = harService.saveBookmarkAlert(mlsNumber, alert)

}
