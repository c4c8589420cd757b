/*
 * Reads rows of stored web view captures from a database cursor back into WebViewCacheModel
 * objects.
 */
package webview.cache

import android.database.Cursor
import app.parser.ModelFactory

internal class WebViewCursorMapper : ModelFactory<Cursor?, List<WebViewCacheModel>?> {

    override fun create(data: Cursor?): List<WebViewCacheModel>? = readAll(data)

    private fun readCacheModel(cursor: Cursor): WebViewCacheModel {
        // getColumnIndexOrThrow throws if a column is missing, so a row without the expected
        // columns fails the whole read instead of being skipped.
        val url = cursor.getString(cursor.getColumnIndexOrThrow("url"))
        val startTimestampMicro = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro"))
        val durationMicro = cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro"))
        // The flag is stored as an integer. Only 1 reads as true, and any other value reads as
        // false.
        val fullScreen = cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1
        val vitalsJson = cursor.getString(cursor.getColumnIndexOrThrow("vitals_json"))
        return WebViewCacheModel(url, startTimestampMicro, durationMicro, fullScreen, vitalsJson)
    }

    private fun readAll(cursor: Cursor?): List<WebViewCacheModel>? {
        // A null cursor gives null, while a cursor with no rows gives an empty list.
        if (cursor == null) return null
        val result = mutableListOf<WebViewCacheModel>()
        // Reading starts from the cursor's current position. A fresh cursor before its first row
        // therefore yields every row.
        while (cursor.moveToNext()) result.add(readCacheModel(cursor))
        return result
    }
}
