/*
 * Gives the base PreferencesProperty its storage by exposing the SharedPreferences passed in at
 * construction as pref.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal open class SharedPreferencesProperty<T>(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T
) : PreferencesProperty<T>(key, defaultValue) {
    override val pref: SharedPreferences = sharedPreferences
}
