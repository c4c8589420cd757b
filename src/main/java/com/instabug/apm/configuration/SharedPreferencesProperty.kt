package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.SharedPrefsProperty

/**
 * Binds the inherited property logic to the injected SharedPreferences, so the caller picks the
 * file.
 */
internal open class SharedPreferencesProperty<T>(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T
) : SharedPrefsProperty<T>(key, defaultValue) {
    override val sharedPreferences: SharedPreferences = sharedPreferences
}
