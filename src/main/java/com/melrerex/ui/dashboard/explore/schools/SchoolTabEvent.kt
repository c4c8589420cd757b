/*
 * Sealed set of one-shot UI events the school tab view model posts: loading, idle, open a
 * nearby-school location, or an error toast.
 */
package com.melrerex.ui.dashboard.explore.schools

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng

sealed class SchoolTabEvent {

  object Loading : SchoolTabEvent()

  object Idle : SchoolTabEvent()

  data class OpenNearbySchool(val latLng: LatLng) : SchoolTabEvent()

  data class ShowErrorToast(
    val error: Throwable,
    @StringRes val defaultMessageResId: Int
  ) : SchoolTabEvent()
}
