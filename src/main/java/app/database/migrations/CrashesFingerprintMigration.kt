/*
 * Adds a fingerprint column to crashes_table only when a zero-row probe shows it missing, so
 * repeat runs change nothing.
 */
package app.database.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class CrashesFingerprintMigration : DatabaseMigration {

    private fun hasFingerprintColumn(
        database: SQLiteDatabase
    ): Boolean = runCatching {
        val cursor: Cursor? = database.rawQuery(
            "SELECT * FROM crashes_table LIMIT 0",
            arrayOf()
        )
        // A null cursor or a thrown error counts as no column.
        cursor?.use { it.getColumnIndex("fingerprint") != -1 } == true
    }.getOrDefault(false)

    override fun migrate(db: SQLiteDatabase) {
        if (hasFingerprintColumn(db)) return
        // add new columns to crash table
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;")

    }
}
