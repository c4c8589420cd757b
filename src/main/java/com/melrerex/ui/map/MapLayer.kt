/*
 * Lifecycle contract each map overlay implements: view inflation, map attachment, visibility,
 * reset and teardown.
 */
package com.melrerex.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap

interface MapLayer {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup)

    fun reset()

    fun destroy()

    fun setVisible(visible: Boolean)

    fun onMapReady(googleMap: GoogleMap)
}
