/*
 * Groups lot identifiers with the lot outline as map LatLng points.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng

data class ParcelStreamLotInfo(
    val candy: String?,
    val userId: String?,
    val locId: String?,
    val polygonPoints: List<LatLng>
)
