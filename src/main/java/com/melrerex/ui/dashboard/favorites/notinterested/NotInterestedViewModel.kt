/*
 * Shows the user's not-interested listings and lets them remove some, exposing list content,
 * one-shot side effects and a progress message resource. Every search goes through loadListings,
 * which drops any running search and queries with the sort option held in SavedStateHandle. Like
 * and not-interested changes rewrite the current Content without a new search. Removals trim the
 * list only after the repository call succeeds.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.disposeSafely
import com.melrerex.data.NotInterestedRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import com.melrerex.androidapp.R

class NotInterestedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val notInterestedRepository: NotInterestedRepository
) : ViewModel() {

    companion object {
        private const val SORT_OPTION_KEY = "SORT_OPTION"
    }

    private val _uiState = MutableLiveData<SideEffect>(SideEffect.None)
    private val _progressMessage = MutableLiveData<Int?>(null)
    private val _contentState = MutableLiveData<NotInterestedStateModel>(NotInterestedStateModel.Loading)

    val uiState: LiveData<SideEffect>
        get() = _uiState
    val progressMessage: LiveData<Int?>
        get() = _progressMessage
    val contentState: LiveData<NotInterestedStateModel>
        get() = _contentState

    /**
     * The default means the first load already has a value for the !! in loadListings.
     */
    private val sortOption: MutableLiveData<String> =
        savedStateHandle.getLiveData(
            SORT_OPTION_KEY, "listprice desc"
        )

    private var listingsDisposable: Disposable? = null
    private var selectionDisposable: Disposable? = null

    init {
        loadListings()
    }

    fun clearUiEvent() {
        _uiState.value = SideEffect.None
    }

    /**
     * Does nothing unless content is loaded and at least one given MLS number appears in it. For
     * example, listings A and B with input [C] emit nothing, so observers get no redundant update.
     */
    fun updateToggled(mlsNumbers: List<String>, isLiked: Boolean) {
        val state = _contentState.value
        val content = if (state is NotInterestedStateModel.Content) state else return
        val isToggled = content.listings.filter { mlsNumbers.contains(it.mlsNumber) }.isNotEmpty()
        if (!isToggled) return

        _contentState.value = content.copy(listings = content.listings.updateToggledListings(mlsNumbers, isLiked))
    }

    /**
     * Uses the same guard as updateToggled, then changes the not-interested flag on the matching
     * listings.
     */
    fun updateNotInterested(mlsNumbers: List<String>, isNotInterested: Boolean) {
        val state = _contentState.value
        val content = if (state is NotInterestedStateModel.Content) state else return
        val isChanged = content.listings.filter { mlsNumbers.contains(it.mlsNumber) }.isNotEmpty()
        if (!isChanged) return

        _contentState.value = content.copy(listings = content.listings.updateNotInterestedListings(mlsNumbers, isNotInterested))
    }

    /**
     * Refresh and retry keep the current content on screen until the result replaces it, while
     * setSortOption shows Loading first.
     */
    fun refresh() {
        loadListings(withLoadingState = false)
    }

    fun setSortOption(newSortOption: String) {
        sortOption.value = newSortOption
        loadListings()
    }

    fun onEmptyAction() {
    }

    fun retry() {
        loadListings(withLoadingState = false)
    }

    fun getSortOption(): String? = sortOption.value

    fun removeFromNotInterested(selectedListings: List<Listing>) {
        selectionDisposable.disposeSafely()
        val mlsNumbers = selectedListings.map { it.mlsNumber }
        selectionDisposable = notInterestedRepository.removeNotInterested(mlsNumbers)
            .doOnSubscribe {
                _progressMessage.postValue(R.string.removing_listings)
            }
            .doFinally {
                // Runs after success, error or disposal and posts 0 in place of the removing
                // message.
                _progressMessage.postValue(0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val state = _contentState.value
                    val content = if (state is NotInterestedStateModel.Content) state else null
                    if (content != null) {
                        // Removal uses Listing equality. With 5 listings and 2 selected, total
                        // becomes 3, counted from the list itself.
                        val updated = content.listings - selectedListings.toSet()
                        _contentState.value = content.copy(
                            listings = updated,
                            total = updated.size
                        )
                    }
                    // The list shows the removal itself; no side effect is pending.
                    _uiState.value = SideEffect.None
                },
                { error ->
                    AppHelpers.logError(error)
                    _uiState.value = SideEffect.ShowErrorToast(error, R.string.remove_listings_error)
                }
            )
    }

    private fun loadListings(withLoadingState: Boolean = true) {
        // The earlier search is dropped before the login check. A logged-out user therefore gets
        // no late result, and the state stays as it was, which is Loading on first open.
        listingsDisposable.disposeSafely()
        if (!UserSession.isLoggedIn()) return
        if (withLoadingState) _contentState.value = NotInterestedStateModel.Loading
        // A result replaces the whole content, with total set to the list size. An error is logged
        // and becomes the Error state.
        listingsDisposable = notInterestedRepository.searchListings(sortOption.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newListings ->
                    _contentState.value = NotInterestedStateModel.Content(total = newListings.size, listings = newListings)
                },
                { error ->
                    AppHelpers.logError(error)
                    _contentState.value = NotInterestedStateModel.Error(error)
                }
            )
    }

    override fun onCleared() {
        // Both pending requests are disposed, so no callback writes to LiveData after the view
        // model is cleared.
        listingsDisposable.disposeSafely()
        selectionDisposable.disposeSafely()
    }
}
