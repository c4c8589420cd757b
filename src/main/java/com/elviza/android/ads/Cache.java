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

    private Cache() {}

    private static String key(String partnerName, String size, String placement) {
        return partnerName + "|" + size + "|" + placement;
    }

    static synchronized View removeView(String partnerName, String size, String placement) {
        return views.remove(key(partnerName, size, placement));
    }

    public static synchronized Object getAdObject(String partnerName, String size, String placement) {
        return adObjects.get(key(partnerName, size, placement));
    }

    public static synchronized void putAdObject(String partnerName, String size, String placement, Object adObject) {
        adObjects.put(key(partnerName, size, placement), adObject);
    }

    public static synchronized Object removeAdObject(String partnerName, String size, String placement) {
        return adObjects.remove(key(partnerName, size, placement));
    }

    static synchronized void clear() {
        views.clear();
        adObjects.clear();
    }

    static synchronized int getCount() {
        return views.size() + adObjects.size();
    }
}
