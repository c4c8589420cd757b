/*
 * Reads and writes typed values in a named Instabug SharedPreferences file. Each call looks the
 * file up again through the application context and CoreServiceLocator. The object keeps no state
 * and no cached handle. Every method repeats the same two-step lookup before touching the store,
 * and spFilename selects which file is used, so the same key in different files holds independent
 * values.
 */
package device2

import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * Each getter returns defaultValue when Instabug.getApplicationContext() or
 * CoreServiceLocator.getInstabugSharedPreferences(...) yields null, so a missing store reads the
 * same as a missing key.
 */
internal object SharedPreferencesHelper {

    fun getFloat(
        key: String,
        defaultValue: Float,
        spFilename: String,
    ): Float {
        val context = Instabug.getApplicationContext() ?: return defaultValue

        val sp = CoreServiceLocator.getInstabugSharedPreferences(context, spFilename) ?: return defaultValue

        // A value stored under this key with a different type makes SharedPreferences throw
        // ClassCastException rather than return the default.
        return sp.getFloat(key, defaultValue)
    }

    fun getLong(
        key: String,
        defaultValue: Long,
        spFilename: String,
    ): Long {
        val context = Instabug.getApplicationContext() ?: return defaultValue

        val sp = CoreServiceLocator.getInstabugSharedPreferences(context, spFilename) ?: return defaultValue

        return sp.getLong(key, defaultValue)
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean,
        spFilename: String,
    ): Boolean {
        val context = Instabug.getApplicationContext() ?: return defaultValue

        val sp = CoreServiceLocator.getInstabugSharedPreferences(context, spFilename) ?: return defaultValue

        return sp.getBoolean(key, defaultValue)
    }

    fun putBoolean(
        key: String,
        value: Boolean,
        spFilename: String,
    ) {
        // With no context or store the write is dropped without any signal to the caller.
        val context = Instabug.getApplicationContext() ?: return

        val sp = CoreServiceLocator.getInstabugSharedPreferences(context, spFilename) ?: return

        sp.edit().apply {
            // Inside the apply scope this resolves to Editor.putBoolean, not this object's
            // putBoolean.
            putBoolean(key, value)
        }.apply()
    }
}
