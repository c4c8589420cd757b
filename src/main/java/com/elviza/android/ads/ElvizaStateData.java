package com.elviza.android.ads;

/**
 * SDK-wide settings that every ad reads: the paid-event listener used when an ad has none of its
 * own, and whether interstitials are cached per screen orientation. The app sets neither.
 */
class ElvizaStateData {

    static boolean cacheByOrientation;

    private static OnPaidEventListener onPaidEventListener;

    private ElvizaStateData() {}

    static OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }
}
