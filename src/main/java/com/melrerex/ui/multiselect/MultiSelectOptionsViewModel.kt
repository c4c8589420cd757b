/*
 * Backs the multi-select screen by keeping the selected listings in saved state, building the
 * option rows the session may use, and exposing a one-shot effect and a loader message. Toggling
 * edits the saved list and rebuilds the rows. Share and copy ask ShareService for a short link on
 * the io scheduler, map it to a Uri, and deliver the result or error as an effect on the main
 * thread. One disposable field holds the running request, so starting another cancels the first.
 */
package com.melrerex.ui.multiselect

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.MessageException
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.SelectedListingsStore
import com.melrerex.data.ShareService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class MultiSelectOptionsViewModel @Inject constructor(
    state: SavedStateHandle,
    selectModeListingsRepository: SelectedListingsStore,
    shortUrlRepository: ShareService,
) : ViewModel() {
    private val listingsRepository = selectModeListingsRepository

    private val shortUrlRepository = shortUrlRepository

    /**
     * Holds the single in-flight link request, which is disposed when a new share or copy starts
     * and in onCleared.
     */
    private var disposable: Disposable? = null

    /**
     * Backed by SavedStateHandle, so the selection survives process death. Its value is null until
     * set, hence orEmpty at every read.
     */
    private val _selectedListings = state.getLiveData<List<MultiSelectListing>>(SELECTED_LISTINGS_KEY)

    private val _sections = MutableLiveData<List<MultiSelectItem>>()

    /**
     * NoEffect is the idle state, and resetUiState sets it back.
     */
    private val _uiState = MutableLiveData<MultiSelectEffect>(MultiSelectEffect.NoEffect)

    // Progress message resource while a link is created, 0 when idle
    private val _loaderMessage = MutableLiveData<Int>(0)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * _selectedListings and _sections, which rebuildSections reads.
     */
    init {
        rebuildSections()
    }

    val selectedListings: LiveData<List<MultiSelectListing>>
        get() = _selectedListings

    val sections: LiveData<List<MultiSelectItem>>
        get() = _sections

    val uiState: LiveData<MultiSelectEffect>
        get() = _uiState

    val loaderMessage: LiveData<Int>
        get() = _loaderMessage

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    /**
     * Only the store is cleared and _selectedListings keeps its value. The Dismiss effect is then
     * posted for the view.
     */
    fun clearListings() {
        listingsRepository.clearSelection()
        _uiState.value = MultiSelectEffect.Dismiss
    }

    fun copyLinkForSelected() {
        // Cancels any earlier request, so only the latest result reaches uiState.
        ViewUtils.dispose(disposable)
        disposable = createShareUri()
            .subscribe(
                { _uiState.value = MultiSelectEffect.CopyShareLink(uri = it) },
                { error ->
                    AppHelpers.logError(error)
                    // The error is logged, then shown as a toast with shareLinkError as its
                    // fallback text.
                    _uiState.value = MultiSelectEffect.ShowErrorToast(
                        error = error,
                        defaultMessageResId = R.string.shareLinkError
                    )
                },
            )
    }

    fun resetUiState() {
        _uiState.value = MultiSelectEffect.NoEffect
    }

    fun shareSelectedListings() {
        ViewUtils.dispose(disposable)
        disposable = createShareUri()
            .subscribe(
                { _uiState.value = MultiSelectEffect.ShareLink(uri = it) },
                { error ->
                    AppHelpers.logError(error)
                    _uiState.value = MultiSelectEffect.ShowErrorToast(
                        error = error,
                        defaultMessageResId = R.string.shareLinkError
                    )
                },
            )
    }

    fun toggleListing(listing: MultiSelectListing) {
        if ((_selectedListings.value.orEmpty()).size <= 2) {
            _uiState.value = MultiSelectEffect.ShowErrorToast(
                error = MessageException(),
                defaultMessageResId = R.string.minimumListingsError
            )
            return
        }
        // The toggle works on a copy, so LiveData receives a new list. It adds the listing if it
        // is absent and removes it if present, then rebuilds the rows because the schedule option
        // depends on the selection.
        _selectedListings.value.orEmpty().toMutableList().apply {
            if (contains(listing)) remove(listing) else add(listing)
            _selectedListings.value = this
            rebuildSections()
        }
    }

    /**
     * Evaluated only when rows are rebuilt, so later session changes do not show until the next
     * toggle.
     */
    private fun MultiSelectOption.isRequirementMet() = requirement.accessCheck()

    /**
     * The selection is read when this is called, not when subscribed. doOnSubscribe and doFinally
     * sit above subscribeOn, so they may run off the main thread and therefore use postValue.
     * doFinally clears the loader on success, error or dispose.
     */
    private fun createShareUri(): Single<Uri> = shortUrlRepository
        .shareMultiSelect(_selectedListings.value.orEmpty())
        .map(StringToUriMapper)
        .doOnSubscribe { _loaderMessage.postValue(R.string.shareLinkProgress) }
        .doFinally { _loaderMessage.postValue(0) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Builds a header and four numbered rows, each filtered by requirement; rows left empty are
     * still emitted. For example, if two listings are both isLikeSold, row 1 drops
     * SCHEDULE_APPOINTMENT.
     */
    private fun rebuildSections() {
        _sections.value = listOf(
            MultiSelectItem.OptionsHeader,
            MultiSelectItem.OptionsRow(
                index = 1,
                options = listOf(
                    MultiSelectOption.COMPARE_LISTINGS,
                    MultiSelectOption.AGENT_FULL_REPORT,
                    MultiSelectOption.LISTING_DOCUMENTS,
                    MultiSelectOption.SCHEDULE_APPOINTMENT,
                )
                    .filter { it.isRequirementMet() }
                    .filterNot {
                        // all() is true for an empty list, so this option is hidden when nothing
                        // is selected as well as when every listing isLikeSold.
                        it == MultiSelectOption.SCHEDULE_APPOINTMENT &&
                            _selectedListings.value.orEmpty().all { it.isLikeSold }
                    }
            ),
            MultiSelectItem.OptionsRow(
                index = 2,
                options = listOf(
                    MultiSelectOption.SHARE,
                    MultiSelectOption.ABA_RECOMMEND,
                    MultiSelectOption.GET_LINK,
                ).filter { it.isRequirementMet() }
            ),
            MultiSelectItem.OptionsRow(
                index = 3,
                options = listOf(MultiSelectOption.DIRECTIONS, MultiSelectOption.VIEW_ON_MAP)
                    .filter { it.isRequirementMet() }
            ),
            MultiSelectItem.OptionsRow(
                index = 4,
                options = listOf(MultiSelectOption.FAVORITE, MultiSelectOption.NOT_INTERESTED)
                    .filter { it.isRequirementMet() }
            ),
        )
    }

    companion object {
        /**
         * Must match the key under which the selection is put into the saved state.
         */
        const val SELECTED_LISTINGS_KEY = "SELECTED_LISTINGS"
    }
}
