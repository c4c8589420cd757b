/*
 * Places the crash settings store behind a lazily created singleton and builds endpoint rate
 * limiting on the store's limitation start time, end time, count and enabled flag. init replaces
 * the instance and initializes the store from a context. release resets AdditionalConfig, releases
 * the store and clears the instance. Every instance method checks that the store exists first; if
 * it does not, the method does nothing or returns a fallback, which is false, or -1 for the start
 * time.
 */
package com.instabug.crash.settings;

import android.content.Context;

import com.instabug.library.networkv2.limitation.Limitable;

public class CrashSettingsManager implements Limitable {
    private static CrashSettingsManager instance;

    // Singleton: it has to be private to avoid instantiation.
    private CrashSettingsManager() {

    }

    public static synchronized CrashSettingsManager getInstance() {
        if (instance == null) {
            instance = new CrashSettingsManager();
        }
        return instance;
    }

    public static synchronized void init(Context context) {
        // init always replaces any existing instance, while getInstance creates one only when none
        // exists.
        instance = new CrashSettingsManager();
        CrashSettingsStore.init(context);
    }

    public static synchronized void release() {
        AdditionalConfig.reset();
        CrashSettingsStore.release();
        instance = null;
    }

    /* =============================================================================================
                        Endpoint Rate Limiting APIs
     =============================================================================================*/

    @Override
    public synchronized void setLimitationStartTime(long value) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitationStartTime(value);
    }

    @Override
    public synchronized boolean isLimited() {
        if (CrashSettingsStore.getInstance() == null) {
            return false;
        }
        long limitationStartTime = CrashSettingsStore.getInstance().getLimitationStartTime();
        long limitationEndTime = CrashSettingsStore.getInstance().getLimitationEndTime();
        long currentTime = System.currentTimeMillis();

        // Limiting applies only when both bounds are non-zero and the current time lies strictly
        // between them. For example, with start 1000 and end 5000, a time of 3000 is limited, but
        // a time of exactly 1000 or 5000 is not.
        if (limitationStartTime != 0 && limitationEndTime != 0) {
            return currentTime > limitationStartTime && currentTime < limitationEndTime;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void setLimitationCount(int count) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitationCount(count);
    }

    public synchronized void setLimitationEndTime(long value) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitationEndTime(value);
    }

    public synchronized void setLimitationEnabled(boolean value) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitationEnabled(value);
    }

    public synchronized long getLimitationStartTime() {
        // Returns -1 when the store is not initialized; otherwise returns the store's limitation
        // start time.
        if (CrashSettingsStore.getInstance() == null) return -1;
        return CrashSettingsStore.getInstance().getLimitationStartTime();
    }

    public synchronized boolean isLimitationEnabled() {
        if (CrashSettingsStore.getInstance() == null) return false;
        return CrashSettingsStore.getInstance().isLimitationEnabled();
    }
}
