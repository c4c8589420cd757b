/*
 * A static, process-wide store for preloaded ads. Views and ad objects sit in separate maps under
 * the same key form. Only ad objects can carry an expiry, which getAdObject checks on each read
 * and which drops the entry once passed. Every method synchronizes on the class.
 */
package com.elviza.android.ads;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads that networks have loaded ahead of use, kept by partner name, size (or native template) and
 * placement: banner views and the networks' ad objects.
 */
public class Cache {

    private static final Map<String, View> views = new HashMap<>();
    private static final Map<String, Object> adObjects = new HashMap<>();
    private static final Map<String, Long> expiries = new HashMap<>();

    private Cache() {}

    private static String key(String partnerName, String size, String placement) {
        // For example, partner "GOOGLE", size "BANNER_320_50" and placement "home" give
        // "GOOGLE|BANNER_320_50|home"; a null part becomes "null".
        return partnerName + "|" + size + "|" + placement;
    }

    public static synchronized View getView(String partnerName, String size, String placement) {
        return views.get(key(partnerName, size, placement));
    }

    public static synchronized void putView(String partnerName, String size, String placement, View view) {
        views.put(key(partnerName, size, placement), view);
    }

    public static synchronized View removeView(String partnerName, String size, String placement) {
        return views.remove(key(partnerName, size, placement));
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getAdObject(String partnerName, String size, String placement) {
        Long expiry = expiries.get(key(partnerName, size, placement));
        // An expiry equal to now counts as passed. An object put without a lifetime has no expiry
        // and is returned until it is removed or replaced.
        if (expiry != null && System.currentTimeMillis() >= expiry) {
            removeAdObject(partnerName, size, placement);
            return null;
        }
        return (T) adObjects.get(key(partnerName, size, placement));
    }

    public static synchronized void putAdObject(String partnerName, String size, String placement, Object adObject) {
        // Dropping any earlier expiry means a plain put keeps the object with no time limit.
        expiries.remove(key(partnerName, size, placement));
        adObjects.put(key(partnerName, size, placement), adObject);
    }

    /** Keeps the ad object for lifetimeMs; after that it is no longer found. */
    public static synchronized void putAdObject(String partnerName, String size, String placement, Object adObject, long lifetimeMs) {
        putAdObject(partnerName, size, placement, adObject);
        // Set after the plain put, which would otherwise erase it; lifetimeMs 60000 put at time t
        // makes reads at t+60000 or later return null.
        expiries.put(key(partnerName, size, placement), System.currentTimeMillis() + lifetimeMs);
    }

    public static synchronized Object removeAdObject(String partnerName, String size, String placement) {
        expiries.remove(key(partnerName, size, placement));
        return adObjects.remove(key(partnerName, size, placement));
    }

    static synchronized void clear() {
        views.clear();
        adObjects.clear();
        expiries.clear();
    }

    static synchronized int getCount() {
        // Includes expired ad objects that no read has removed yet.
        return views.size() + adObjects.size();
    }
}
