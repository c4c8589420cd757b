/*
 * Creates a new ReadOncePreferenceProperty for each key and default it is given. Every one of them
 * uses the single SharedPreferences held by this factory.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class ReadOncePreferencePropertyFactory(
    private val sharedPreferences: SharedPreferences
) : PreferencePropertyFactory {
    override fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> {
        return ReadOncePreferenceProperty(sharedPreferences, key, defaultValue)
    }

}
