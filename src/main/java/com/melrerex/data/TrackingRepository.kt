/*
 * Sends one TrackingAction; track returns nothing, so callers get no result.
 */
package com.melrerex.data

import com.melrerex.API.models.TrackingAction

interface TrackingRepository {
    fun track(trackingAction: TrackingAction)
}
