/*
 * Drives the screen for one CMA read from the saved state. It can delete that CMA, fetch its
 * details along with the listings they reference, and produce a share link. Each operation is an
 * Rx chain that runs on the io scheduler, delivers on the main thread, and keeps its own
 * Disposable, so calling it again cancels the previous run. Results reach the UI as CmaEvent
 * values on state, while progress holds a string resource id during a request and 0 otherwise.
 */
package com.melrerex.ui.cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Cma
import com.melrerex.API.models.CmaCriteria
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.HomeValueApi
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.ShareService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import com.melrerex.androidapp.R
import timber.log.Timber
import javax.inject.Inject

class CmaDetailsViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	private val searchRepository: ListingSearchRepository,
	private val cmaRepository: HomeValueApi,
	private val shortUrlRepository: ShareService,
) : ViewModel() {

	/**
	 * There is one Disposable per kind of request; each is disposed before its request restarts
	 * and again in onCleared.
	 */
	private var shortUrlDisposable: Disposable? = null
	private var detailsDisposable: Disposable? = null
	private var searchDisposable: Disposable? = null

	/**
	 * The non-null assertion makes construction throw if the SavedStateHandle has no Cma under
	 * CMA_KEY.
	 */
	val cma = savedStateHandle.get<Cma>(CMA_KEY)!!

	private val mutableState = MutableLiveData<CmaEvent>(CmaEvent.Dismissed)
	val state: LiveData<CmaEvent> get() = mutableState

	// String resource id of the current progress message, 0 when idle
	private val mutableProgress = MutableLiveData(0)
	val progress: LiveData<Int> get() = mutableProgress

	private fun clearProgressOnShortUrl() {
		mutableProgress.postValue(0)
	}

	private fun clearProgressOnDetails() {
		mutableProgress.postValue(0)
	}

	private fun clearProgressOnSearch() {
		mutableProgress.postValue(0)
	}

	/**
	 * Reads as false when the flag was never written.
	 */
	private fun readIsNewCma(): Boolean = savedStateHandle[IS_NEW_CMA_KEY] ?: false

	private fun writeIsNewCma(isNew: Boolean) {
		savedStateHandle[IS_NEW_CMA_KEY] = isNew
	}

	override fun onCleared() {
		ViewUtils.disposeSafely(shortUrlDisposable)
		ViewUtils.disposeSafely(detailsDisposable)
		ViewUtils.disposeSafely(searchDisposable)
	}

	fun isNewCma(): Boolean = readIsNewCma()

	/**
	 * Deletes the CMA on the server, emitting OnCmaDeleted on success or a delete_cma_error toast
	 * on failure. Because doFinally also runs on dispose, a second call that cancels the first
	 * still resets progress to 0.
	 */
	fun loadCmaDetails() {
		ViewUtils.disposeSafely(detailsDisposable)

		detailsDisposable = cmaRepository
			.deleteCma(cma.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { mutableProgress.postValue(R.string.deleting_cma) }
			.doFinally { clearProgressOnDetails() }
			.subscribe(
				{
					mutableProgress.value = 0
					mutableState.value = CmaEvent.OnCmaDeleted(cma)
				},
				{
					AppHelpers.logError(it)
					mutableState.value = CmaEvent.ShowErrorToast(it, R.string.delete_cma_error)
				},
			)
	}

	fun loadCmaCriteria() {
		ViewUtils.disposeSafely(searchDisposable)

		// Fetches the CMA details, and ListingsFetcher then fills in the full listings before
		// OpenCmaDetails is emitted. A failure in either request ends in the same open_cma_error
		// toast.
		searchDisposable = cmaRepository
			.getCmaDetails(cma.id)
			.flatMap(ListingsFetcher())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { mutableProgress.postValue(R.string.loading_cma) }
			.doFinally { clearProgressOnSearch() }
			.subscribe(
				{
					Timber.d(it.toString())
					mutableProgress.value = 0
					mutableState.value = CmaEvent.OpenCmaDetails(it)
				},
				{
					AppHelpers.logError(it)
					mutableState.value = CmaEvent.ShowErrorToast(it, R.string.open_cma_error)
				},
			)
	}

	fun resetState() {
		mutableState.value = CmaEvent.Dismissed
	}

	fun clearNewCmaFlag() {
		writeIsNewCma(false)
	}

	fun loadShortUrl(copyToClipboard: Boolean) {
		// A short URL already on the Cma is shared at once with no request; otherwise one is
		// created from fileUrl.
		if (cma.shortUrl != null) {
			mutableState.value = CmaEvent.ShareUrl(cma.shortUrl.toString(), copyToClipboard)
		} else {
			ViewUtils.disposeSafely(shortUrlDisposable)

			shortUrlDisposable = shortUrlRepository
				.createShortUrl(cma.fileUrl.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { mutableProgress.postValue(R.string.creating_short_url) }
				.doFinally { clearProgressOnShortUrl() }
				.subscribe(
					{ mutableState.value = CmaEvent.ShareUrl(it, copyToClipboard) },
					{
						AppHelpers.logError(it)
						mutableState.value = CmaEvent.ShowErrorToast(it, R.string.short_url_error)
					},
				)
		}
	}

	/**
	 * Turns a CmaDetails into one search for every listing id in its criteria, then returns the
	 * details rebuilt with the found listings. A null criteria throws here, and the chain reports
	 * that through its error callback.
	 */
	private inner class ListingsFetcher : Function<CmaDetails, SingleSource<CmaDetails>> {
		override fun apply(t: CmaDetails): SingleSource<CmaDetails> {
			val criteria = t.criteria!!

			// Joins the three comma-separated id strings and collapses the doubled comma left by
			// an empty group. For example, "1,2", "" and "5" give "1,2,,5", which becomes "1,2,5".
			val ids = StringUtils.joinWith(
				",",
				criteria.activeListingsIds,
				criteria.pendingListingsIds,
				criteria.soldListingsIds,
			).replace(",,", ",")

			return searchRepository
				.searchWithFilters(
					mutableMapOf(
						"listids" to ids,
						"property_status" to "a,cs,op,ps,p,s"
					),
					false,
				)
				.map { it.allListings }
				.map(ListingPartitioner(criteria, t))
		}

		private inner class ListingPartitioner(
			private val criteria: CmaCriteria,
			private val details: CmaDetails,
		) : Function<List<Listing>, CmaDetails> {
			override fun apply(t: List<Listing>): CmaDetails {
				val activeIds = criteria.activeListingsIds.split(',')
				val pendingIds = criteria.pendingListingsIds.split(',')
				val soldIds = criteria.soldListingsIds.split(',')

				val active = mutableListOf<Listing>()
				val pending = mutableListOf<Listing>()
				val sold = mutableListOf<Listing>()

				// Each listing lands in at most one group, tested in the order active, pending,
				// sold. It needs both its id in that group's list and a matching status. For
				// example, id 7 listed as both active and pending with status ACTIVE goes only to
				// active. Listings that match no group are dropped.
				t.forEach {
					if (activeIds.contains(it.id.toString()) && it.status == ListingStatus.ACTIVE) {
						active += it
					} else if (pendingIds.contains(it.id.toString()) && it.status.isActiveOrPending()) {
						pending += it
					} else if (soldIds.contains(it.id.toString()) && it.status.isSold()) {
						sold += it
					}
				}

				val updatedCriteria = criteria.withListings(active, pending, sold)
				return details.withCriteria(updatedCriteria)
			}
		}
	}

	companion object {
		const val CMA_KEY = "CMA"
		const val IS_NEW_CMA_KEY = "IS_NEW_CMA"
	}
}
