/*
 * Declares a single schema-change step applied to a given SQLiteDatabase.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {

    void migrate(SQLiteDatabase db);
}
