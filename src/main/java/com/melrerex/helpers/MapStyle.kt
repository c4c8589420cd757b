/*
 * Lets any Context style a GoogleMap by passing itself and the map to MapHelper.
 */
package com.melrerex.helpers

import android.content.Context
import com.google.android.gms.maps.GoogleMap

fun Context.applyMapStyle(map: GoogleMap) = MapHelper.applyMapStyle(this, map)
