/*
 * Adds a user_modified boolean column defaulting to 0 to network_logs, and returns without
 * altering the table when c.a.a returns true for that table and column.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.c

internal class NetworkLogsUserModifiedMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        if (c.a.a(db, "network_logs", "user_modified")) {
            return
        }
        // add new column to network logs table
        db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
    }
}
