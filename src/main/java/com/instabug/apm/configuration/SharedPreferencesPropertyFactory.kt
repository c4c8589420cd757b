/*
 * Creates a new SharedPreferencesProperty for each key and default it is given. All of them share
 * this factory's SharedPreferences instance.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class SharedPreferencesPropertyFactory(
    private val sharedPreferences: SharedPreferences
) : PreferencePropertyFactory {
    override fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> {
        return SharedPreferencesProperty(sharedPreferences, key, defaultValue)
    }
}
