/*
 * Overrides setValue and clear so that writes call persistValue and clearing calls
 * clearPersistedValue.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal open class ReadOncePreferenceProperty<T>(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T
) : SharedPreferencesProperty<T>(sharedPreferences, key, defaultValue) {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        persistValue(value)
    }

    override fun clear() {
        clearPersistedValue()
    }
}
