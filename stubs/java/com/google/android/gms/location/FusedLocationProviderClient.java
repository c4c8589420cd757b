/*
 * Stand-in for play-services-location's FusedLocationProviderClient (see LocationServices): the
 * fixes come from the platform LocationManager's GPS provider.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Looper;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The client for the fused location provider. */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {

    private static final Map<LocationCallback, LocationListener> LISTENERS = new WeakHashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last fix the device has, or null. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /** A fresh fix (null when none comes); cancelled with the token. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        if (token != null && token.isCancellationRequested()) {
            throw new IllegalArgumentException("cancellationToken may not be already canceled");
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        CancellationSignal signal = new CancellationSignal();
        if (token != null) {
            token.onCanceledRequested(signal::cancel);
        }
        // The priority argument is ignored: the fix always comes from the GPS provider, whatever
        // provider the library would pick for it.
        locationManager.getCurrentLocation(LocationManager.GPS_PROVIDER, signal, Runnable::run, source::trySetResult);
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        // Only the request's minimum update interval and distance are passed on; its priority and
        // desired interval are ignored, unlike the library.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getMinUpdateIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
