/*
 * Backs the neighborhoods explore screen: it fetches recommended neighborhoods in the background,
 * turns them plus fixed sections into a list of explore items, and runs text searches for
 * neighborhoods. The item list is built once at startup and rebuilt when recommendations arrive,
 * so the featured section appears later. A recommendation failure is logged and raised as a
 * ShowErrorToast event, which the UI resets through dismissEvent. Search failures are only logged.
 * Each request replaces the previous subscription handle, and onCleared disposes both.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.QueryNeighborhood
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingRepository
import com.melrerex.data.ListingSearchRepository
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.explore.adapter.ExploreButton
import com.melrerex.ui.dashboard.explore.adapter.ExploreItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class NeighborhoodsViewModel @Inject constructor(
    private val searchRepository: ListingSearchRepository,
    private val recommendationsEngineRepository: ListingRepository
) : ViewModel() {
    /**
     * Holds the current search subscription and is replaced on each searchNeighborhoods call, so
     * only the latest query's results are posted.
     */
    private var searchDisposable: Disposable? = null
    private var recommendationsDisposable: Disposable? = null
    private val mutableSearchResults = MutableLiveData<List<QueryNeighborhood>>(listOf())
    val searchResults: LiveData<List<QueryNeighborhood>>
        get() = mutableSearchResults
    /**
     * Empty until a request succeeds, which keeps the featured section out of the list.
     */
    private var recommendations: List<RecommendationNeighborhood> = listOf()
    private val mutableExploreItems = MutableLiveData<List<ExploreItem>>(listOf())
    val exploreItems: LiveData<List<ExploreItem>>
        get() = mutableExploreItems
    /**
     * Keeps ShowErrorToast until dismissEvent resets it, so an observer that subscribes again
     * still receives the error.
     */
    private val mutableEvents = MutableLiveData<NeighborhoodsUiState>(NeighborhoodsUiState.Idle)
    val events: LiveData<NeighborhoodsUiState>
        get() = mutableEvents

    init {
        loadRecommendations()
        // The request above delivers its result later on the main thread, so this first build runs
        // with empty recommendations and shows the static sections at once.
        buildExploreItems()
    }

    private fun loadRecommendations() {
        // Drops the handle to any earlier request before a new one replaces it.
        ViewUtils.dispose(recommendationsDisposable)
        recommendationsDisposable = recommendationsEngineRepository.getRecommendedNeighborhoods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: List<RecommendationNeighborhood> ->
                    recommendations = response
                    // This runs on the main thread, so setting the LiveData value directly inside
                    // buildExploreItems is allowed.
                    buildExploreItems()
                },
                { throwable ->
                    AppHelpers.logError(throwable)
                    // Recommendations stay as they were on failure, so the list keeps its earlier
                    // content.
                    mutableEvents.value = NeighborhoodsUiState.ShowErrorToast(
                        throwable, R.string.error_generic_request_failed
                    )
                }
            )
    }

    private fun buildExploreItems() {
        val items: MutableList<ExploreItem> = ArrayList()
        // With no recommendations the list has 7 items: the divider, the photo buttons, the header
        // and four buttons. With recommendations it has 9.
        if (recommendations.isNotEmpty()) {
            items.addAll(
                listOf(
                    ExploreItem.HeaderItem(R.string.explore_neighborhoods_header),
                    ExploreItem.FeaturedNeighborhoodsItem(recommendations)
                )
            )
        }
        items.addAll(
            listOf(
                ExploreItem.DividerItem("neighborhoods_poi"),
                ExploreItem.PhotoButtonsItem(
                    listOf(
                        PhotoButton(
                            R.string.explore_neighborhoods_islands,
                            R.drawable.explore_neighborhoods_lake_front,
                            null
                        ),
                        PhotoButton(
                            R.string.explore_neighborhoods_points_of_interest,
                            R.drawable.explore_neighborhoods_lake_side_view,
                            null
                        )
                    )
                )
            )
        )
        items.addAll(
            listOf(
                ExploreItem.HeaderItem(
                    R.string.explore_neighborhoods_see_also
                ),
                ExploreItem.ButtonItem(ExploreButton.NeighborhoodsMasterPlanned),
                ExploreItem.ButtonItem(ExploreButton.NeighborhoodsHistoricDistrict),
                ExploreItem.ButtonItem(ExploreButton.NeighborhoodsSeniorLiving),
                ExploreItem.ButtonItem(ExploreButton.NeighborhoodsVideos)
            )
        )
        // Publishes a copy, so later changes to the builder list can't reach observers.
        mutableExploreItems.value = items.toList()
    }

    /**
     * Stops both streams so their callbacks no longer write to this ViewModel's LiveData.
     */
    override fun onCleared() {
        ViewUtils.dispose(searchDisposable)
        ViewUtils.dispose(recommendationsDisposable)
    }

    /**
     * The UI calls this after it shows the toast.
     */
    fun dismissEvent() {
        mutableEvents.value = NeighborhoodsUiState.Idle
    }

    fun searchNeighborhoods(query: String) {
        ViewUtils.dispose(searchDisposable)
        val trimmed = query.trim()
        // Only hit the server once at least three non-blank characters are typed
        val single = if (trimmed.length >= 3) {
            searchRepository.getQueryNeighborhoods(trimmed)
        } else {
            // A short query posts an empty list, which clears stale results. For example, "  ab "
            // trims to "ab", which has length 2.
            Single.just(listOf())
        }
        // Results are observed on an io thread, so postValue must be used instead of setting
        // value.
        searchDisposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { neighborhoods ->
                    mutableSearchResults.postValue(neighborhoods)
                },
                ErrorLogger
            )
    }

    /**
     * Search errors are logged only; searchResults keeps its previous value.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) =
            AppHelpers.logError(throwable)
    }
}
