/*
 * Adds an integer type column to user_attributes_table, and existing rows read 0; db must be
 * non-null.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class AddTypeToUserAttributesMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
    }
}
