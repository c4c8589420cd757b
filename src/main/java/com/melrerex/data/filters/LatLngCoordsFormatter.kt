package com.melrerex.data.filters

import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/**
 * Formats a location as "longitude latitude".
 */
private val LatLngCoordsFormatter: (LatLng) -> CharSequence = { location ->
    String.format(Locale.US, "%f %f", location.longitude, location.latitude)
}
