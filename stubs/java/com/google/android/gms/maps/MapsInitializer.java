/*
 * Stand-in for play-services-maps' MapsInitializer: part of a plain stand-in for the Play services
 * maps renderer, which cannot run here. The stand-in needs no initialization, so it always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

/** Initializes the maps API. */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
