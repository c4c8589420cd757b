package device2

import com.instabug.library.d0_2
import com.instabug.library.internal.servicelocator.c_2

/**
 * Each getter returns defaultValue when d0_2.M() or c_2.F(...) yields null, so a missing store
 * reads the same as a missing key.
 */
internal object SharedPreferencesHelper {

    fun getFloat(
        key: String,
        defaultValue: Float,
        spFilename: String,
    ): Float {
        val context = d0_2.M() ?: return defaultValue

        val sp = c_2.F(context, spFilename) ?: return defaultValue

        return sp.getFloat(key, defaultValue)
    }

    fun getLong(
        key: String,
        defaultValue: Long,
        spFilename: String,
    ): Long {
        val context = d0_2.M() ?: return defaultValue

        val sp = c_2.F(context, spFilename) ?: return defaultValue

        return sp.getLong(key, defaultValue)
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean,
        spFilename: String,
    ): Boolean {
        val context = d0_2.M() ?: return defaultValue

        val sp = c_2.F(context, spFilename) ?: return defaultValue

        return sp.getBoolean(key, defaultValue)
    }

    /**
     * Does nothing when the store is unavailable.
     */
    fun putBoolean(
        key: String,
        value: Boolean,
        spFilename: String,
    ) {
        val context = d0_2.M() ?: return

        val sp = c_2.F(context, spFilename) ?: return

        // The first apply is Kotlin's scope function. The trailing apply() is Editor.apply(),
        // which updates memory at once and writes to disk asynchronously.
        sp.edit().apply {
            putBoolean(key, value)
        }.apply()
    }
}
