package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Makes the preference-backed properties that the APM settings delegate to.
 */
interface PreferencePropertyFactory {
    fun <T> create(key: String, defaultValue: T): PreferencesProperty<T>
}
