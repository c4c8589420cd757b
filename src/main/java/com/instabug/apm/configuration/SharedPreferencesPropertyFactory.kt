package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.SharedPrefsProperty

/**
 * Every property made here shares the one SharedPreferences instance, so keys must be unique
 * across callers.
 */
internal class SharedPreferencesPropertyFactory(
    private val sharedPreferences: SharedPreferences
) : PreferencePropertyFactory {
    override fun <T> create(key: String, defaultValue: T): SharedPrefsProperty<T> {
        return SharedPreferencesProperty(sharedPreferences, key, defaultValue)
    }
}
