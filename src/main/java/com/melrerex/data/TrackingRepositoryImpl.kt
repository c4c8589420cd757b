/*
 * Posts tracking actions to HarApi without waiting for them. track builds a property map,
 * subscribes on the io scheduler and only logs failures.
 */
package com.melrerex.data

import com.melrerex.API.models.TrackingAction
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingRepositoryImpl @Inject constructor(
    private val harService: HarApi,
) : TrackingRepository {
    override fun track(trackingAction: TrackingAction) {
        // Keys with null or blank values are dropped. For example, an action with only memberId
        // and zipCode sends just id and zip.
        val properties = mapOf(
            "id" to trackingAction.memberId,
            "itemtype" to trackingAction.itemType,
            "mlsnum" to trackingAction.mlsNum,
            "listingid" to trackingAction.listingId,
            "mlsorgid" to trackingAction.mlsOrgId,
            "zip" to trackingAction.zipCode,
        ).filterValues { !it.isNullOrBlank() }

        // The Disposable is not kept, so the request cannot be cancelled and runs until it
        // succeeds or fails.
        harService.trackEvent(trackingAction.actionType, properties)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ doNothing() }, { e ->
                Timber.d("Posting tracking action failed.")
                AppHelpers.logError(e)
            })
    }

    private fun doNothing() {
        // The tracking result is not needed.
    }
}
