/*
 * Drives the consumer dashboard by loading consumer stats and suggested listings together, then
 * turning them into header items plus listing items inside one content state. The stats and
 * listings fields are the shared source that rebuildItems reads. Favorite toggles change the
 * listings at once, send the request, and then apply the returned flag. A separate favorite
 * LiveData tells the screen when to open folder management, and resetFavoriteState clears it back
 * to a no-op.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ConsumerStats
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateToggledListing
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.data.ListingRepository
import com.melrerex.data.UserDataService
import com.melrerex.dispose
import com.melrerex.ui.listings.ListingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class ConsumerDashboardViewModel @Inject constructor(
        private val recommendationsEngineRepository: ListingRepository,
        private val userRepository: AccountService,
        private val favoritesRepository: UserDataService
) : ViewModel() {

    private var statsDisposable: Disposable? = null
    private var listingDisposable: Disposable? = null
    private val stateLiveData = MutableLiveData<AccountState>(AccountState.Loading)
    private val favoriteLiveData = MutableLiveData<ListingEvent>(ListingEvent.NoOpEvent)

    private var stats: ConsumerStats? = null
    private var listings: List<Listing> = listOf()

    init {
        loadDashboard()
    }

    private fun loadDashboard() {
        dispose(statsDisposable)
        // zip emits only when both requests succeed. Either failure publishes the Error state
        // instead.
        statsDisposable = Single.zip(
            userRepository.getConsumerStats(),
            recommendationsEngineRepository.getSuggestedRecommendations()
        ) { stats, favorites -> stats to favorites }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (consumerStats, listings) ->
                this.stats = consumerStats
                this.listings = listings
                rebuildItems()
            }, {
                AppHelpers.logError(it)
                stateLiveData.value = AccountState.Error(it)
            })
    }

    private fun rebuildItems() {
        // Nothing is published until stats have loaded, so an earlier toggle only updates the
        // listings field.
        val stats = stats ?: return

        val result = mutableListOf<AccountItem>()
        result.add(AccountItem.Header(R.string.consumer_dashboard_title))
        result.add(AccountItem.Stats(UserSession.isUserConnected(), stats))
        // The header count is the listing count as text: 12 listings show "12".
        result.add(AccountItem.FormattedHeader(R.string.recommended_listings_title, listings.size.toString()))

        val availableListingItems = listings.map {
            ListingItem.Item(
                listing = it
            )
        }

        // Header items and listing items are passed separately, so the screen can lay them out as
        // different sections.
        stateLiveData.value = AccountState.Content(result.toList(), availableListingItems)
    }

    override fun onCleared() {
        dispose(statsDisposable)
        dispose(listingDisposable)
    }

    fun getFavoriteStateLiveData(): LiveData<ListingEvent> {
        return favoriteLiveData
    }

    fun resetFavoriteState() {
        favoriteLiveData.value = ListingEvent.NoOpEvent
    }

    fun getStateLiveData(): LiveData<AccountState> {
        return stateLiveData
    }

    fun toggleFavorite(listing: Listing, isFavorite: Boolean) {
        // Disposes any earlier request, so only the latest toggle's result or revert is applied.
        dispose(listingDisposable)
        // For a logged-in user, an already favored listing opens folder management instead of
        // being toggled here.
        if (UserSession.isLoggedIn() && listing.isFavored) {
            favoriteLiveData.value = ListingEvent.OpenFavoriteFoldersManagement(listing)
            return
        }

        // Sets the listing's flag to the negation of isFavorite and shows it at once, before the
        // request returns.
        val listingOptimistic = listing.copy(isFavored = !isFavorite)
        listings = listings.updateToggledListing(listingOptimistic.mlsNumber,
            listingOptimistic.isFavored
        )
        rebuildItems()

        listingDisposable = favoritesRepository.setFavorite(listing.mlsNumber, listing.id, isFavorite)
            .map {
                // The boolean returned by the request replaces the listing's flag.
                listing.copy(isFavored = it)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listing ->
                this.listings = listings.updateToggledListing(listing.mlsNumber,
                    listing.isFavored
                )
                rebuildItems()
                // After a successful request, logged-in users are taken to folder management for
                // the updated listing.
                if (UserSession.isLoggedIn()) {
                    favoriteLiveData.value = ListingEvent.OpenFavoriteFoldersManagement(listing)
                }
            }, {
                // Revert the optimistic update
                listings = listings.updateToggledListing(listing.mlsNumber,
                    listing.isFavored
                )
                rebuildItems()
            })
    }

    fun updateFavoriteInList(mlsNumber: String, isFavorite: Boolean) {
        // Favorites changed elsewhere for listings not in this list are ignored, which avoids a
        // needless rebuild.
        val containsListing = listings.any { it.mlsNumber == mlsNumber }
        if (!containsListing) return

        listings = listings.updateToggledListing(mlsNumber, isFavorite)
        rebuildItems()
    }
}
