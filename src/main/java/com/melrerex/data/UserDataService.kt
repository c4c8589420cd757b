/*
 * Declares favorites, folder, alert and note operations as an RxJava contract. Ten calls return
 * Completable, while setFavorite yields a Boolean, addBookmarksFolder and renameFolder yield
 * server responses, and the two read calls yield folders or a SearchResponse. Several favorite
 * calls take string MLS numbers alongside int listing ids.
 */
package com.melrerex.data

import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.response.AddBookmarksFolderResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface UserDataService {

    fun getFavoriteFolders(userId: Int): Single<List<FavoriteFolder>>

    fun addListingToFolder(listingId: Int, folderId: Int): Completable

    fun saveAlert(mlsNumber: String, alert: Int): Completable

    fun deleteFolder(folderId: Int): Completable

    fun searchFavorites(folderIds: List<Int>, userId: Int, sort: String): Single<SearchResponse>

    /**
     * MLS numbers are strings and listing ids are ints; callers must convert accordingly.
     */
    fun removeFavorites(mlsNumbers: List<String>, listingIds: List<Int>): Completable

    fun addBookmarksFolder(name: String): Single<AddBookmarksFolderResponse>

    /**
     * Unlike addFavorite and removeFavorite, this returns a Boolean through a Single instead of a
     * Completable.
     */
    fun setFavorite(mlsNumber: String, listingId: Int, isFavorite: Boolean): Single<Boolean>

    fun renameFolder(folderId: Int, name: String): Single<HARResponse>

    fun syncFavorites(mlsNumbers: List<String>): Completable

    fun removeListingFromFolder(listingId: Int, folderId: Int): Completable

    /**
     * Takes the same pair of lists as removeFavorites, MLS numbers as strings and listing ids as
     * ints.
     */
    fun addFavorites(mlsNumbers: List<String>, listingIds: List<Int>): Completable

    fun addFavorite(mlsNumber: String, listingId: Int): Completable

    fun updateNote(listingId: Int, note: String): Completable

    fun removeFavorite(mlsNumber: String, listingId: Int): Completable
}
