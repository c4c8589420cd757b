/*
 * Adds an integer last_seen column to the user table, and existing rows read 0; db must be
 * non-null.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class AddLastSeenToUserMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0");
    }
}
