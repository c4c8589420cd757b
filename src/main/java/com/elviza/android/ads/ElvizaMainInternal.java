package com.elviza.android.ads;

import android.content.Context;

/**
 * Holds the application context that the SDK's static helpers read.
 */
class ElvizaMainInternal {

    private static Context context;

    private ElvizaMainInternal() {}

    static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    static Context getContext() {
        return context;
    }

    /**
     * An ad created before ElviZaAds.init still gets a context to work with.
     */
    static void init(Context c) {
        if (context == null) {
            setContext(c);
        }
    }

    static boolean isTestModeEnabled() {
        return ElvizaInternal.testModeEnabled;
    }
}
