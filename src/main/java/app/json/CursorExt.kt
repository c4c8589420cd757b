/*
 * Reads Cursor columns by name. Every getter except getBooleanColumn resolves the index with
 * getColumnIndexOrThrow, so an unknown column name throws IllegalArgumentException instead of
 * reading a wrong column.
 */
package app.json

import android.database.Cursor
import com.instabug.library.util.extenstions.getBoolean

/**
 * Delegates to the library's getBoolean extension, so the column lookup and value conversion
 * follow that function, not getColumnIndexOrThrow.
 */
internal fun Cursor.getBooleanColumn(key: String): Boolean =
    getBoolean(key)

internal fun Cursor.getIntColumn(key: String): Int = getInt(getColumnIndexOrThrow(key))

internal fun Cursor.getLongColumn(key: String): Long = getLong(getColumnIndexOrThrow(key))

internal fun Cursor.getStringColumn(key: String): String? = getString(getColumnIndexOrThrow(key))

internal fun Cursor.getNonNullStringColumn(key: String): String =
    getString(getColumnIndexOrThrow(key))
