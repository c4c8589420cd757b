/*
 * Events for the find-a-pro screen: show an error toast, open nearby agents at a LatLng, or do
 * nothing.
 */
package com.melrerex.ui.findapro

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng

sealed class FindAProEvent {
    data class ShowErrorToast(val throwable: Throwable, @param:StringRes val messageResId: Int) :
        FindAProEvent()

    data class OpenNearbyAgents(val position: LatLng) : FindAProEvent()
    object NoOp : FindAProEvent()
}
