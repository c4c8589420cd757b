/*
 * Wraps one named preferences store behind typed get, put, remove and clear methods, looking it up
 * through CoreServiceLocator with the stored context and name on every call. Each operation
 * fetches the store afresh and does nothing when the lookup yields null, so reads then return the
 * caller's default, or false, 0, 0L or null for the one-argument forms. Writes go through an
 * editor finished with apply, which updates the in-memory values at once and persists to disk
 * asynchronously, so no write reports success or failure.
 */
package com.instabug.library.internal.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class SharedPreferencesHelper {

    private final String prefsName;
    private final Context context;

    /**
     * Only stores both values; the store itself is resolved lazily inside each method.
     */
    public SharedPreferencesHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * Remove value with this key from SharedPreferences
     *
     * @param key the key of the entry
     */
    public void remove(String key){
        SharedPreferences sharedPreferences = getSharedPreferences();
        // A null store turns the removal into a silent no-op.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            // apply returns at once and writes to disk in the background, so there is no result to
            // check.
            editor.apply();
        }
    }

    /**
     * Clear all entries in the SharedPreferences
     */
    public void clear(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        boolean returnValue = defValue;
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            // Android's getBoolean throws ClassCastException if the key holds another type, and
            // nothing here catches it.
            returnValue = sharedPreferences.getBoolean(key, defValue);
        }
        return returnValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        int returnValue = defValue;
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            returnValue = sharedPreferences.getInt(key, defValue);
        }
        return returnValue;
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        long returnValue = defValue;
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            returnValue = sharedPreferences.getLong(key, defValue);
        }
        return returnValue;
    }

    public String getString(String key) {
        // With a null default, callers get null both for a missing key and for an unavailable
        // store and must handle it.
        return getString(key, null);
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public String getString(String key, String defValue) {
        String returnValue = defValue;
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            returnValue = sharedPreferences.getString(key, defValue);
        }
        return returnValue;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public void putLong(String key, long value) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public void putString(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Android treats putString with a null value the same as removing the key.
            editor.putString(key, value);
            editor.apply();
        }
    }

    public SharedPreferences getSharedPreferences() {
        // Not cached, so every read or write sees whatever the locator returns at that moment;
        // outside callers may receive null.
        return CoreServiceLocator.getInstabugSharedPreferences(context, prefsName);
    }
}
