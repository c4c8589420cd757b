/*
 * Stand-in for play-services-location's LocationServices: part of a plain stand-in for the Play
 * services fused location provider, which cannot run here (the real clients talk to the Play
 * services app). The clients below work over the platform's LocationManager; the jar's other
 * classes (LocationRequest, LocationCallback, LocationResult, ...) are used as they are.
 */
package com.google.android.gms.location;

import android.content.Context;

/** The entry point for the location clients. */
public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
