package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Wraps a ClusterProperty so the maps clustering library can place it at that property's center.
 */
data class PropertyClusterItem(val clusterProperty: ClusterProperty) : ClusterItem {

    override fun getPosition(): LatLng {
        return clusterProperty.center
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    // No z-index of its own: the clustering library stacks the markers in its default order.
    override fun getZIndex(): Float? {
        return null
    }
}
