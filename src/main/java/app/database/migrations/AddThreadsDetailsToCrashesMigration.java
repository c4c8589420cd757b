/*
 * Adds a text threads_details column to crashes_table; existing rows read NULL, and db must be
 * non-null.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class AddThreadsDetailsToCrashesMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
    }
}
