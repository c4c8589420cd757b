/*
 * Adds an isDismissible column to surveys_table, and existing rows read 1; db must be non-null.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class AddIsDismissibleToSurveysMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
    }

}
