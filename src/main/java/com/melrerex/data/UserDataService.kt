package com.melrerex.data

import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.response.AddBookmarksFolderResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Favorites folders, saved searches and per-listing folder actions.
 */
interface UserDataService {

    fun getFavoriteFolders(page: Int): Single<List<FavoriteFolder>>

    fun hideListingFromSearch(listingId: Int, searchId: Int): Completable

    fun shareFolder(email: String, folderId: Int): Completable

    fun deleteFolder(folderId: Int): Completable

    /**
     * Takes a list of folder ids, so one search can span several folders.
     */
    fun searchFavorites(folderId: List<Int>, page: Int, searchTerm: String): Single<SearchResponse>

    /**
     * Old ids are strings and new ids are ints; callers must convert accordingly.
     */
    fun updateFavorites(oldIds: List<String>, newIds: List<Int>): Completable

    fun addBookmarksFolder(name: String): Single<AddBookmarksFolderResponse>

    /**
     * The Boolean result is emitted in place of the server response.
     */
    fun setFavorite(mls: String, folderID: Int, isFavorite: Boolean): Single<Boolean>

    fun getListingDetails(harId: Int, mlsNumber: String): Single<HARResponse>

    fun removeListings(listingIds: List<String>): Completable

    fun moveListingToFolder(listingId: Int, newFolderId: Int): Completable

    fun addListingsToFolder(listingIds: List<String>, folderIds: List<Int>): Completable

    fun saveSearch(name: String, folderId: Int): Completable

    fun renameBookmark(folderId: Int, name: String): Completable

    fun renameFolder(newName: String, folderId: Int): Completable
}
