/*
 * Adds a nullable text session_id column to surveys_table and does nothing for a null database.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AddSessionIdToSurveysMigration implements DatabaseMigration {

    private void addSessionIdToSurveys(SQLiteDatabase db) {
        // The extra spaces in the joined pieces do not affect how SQLite parses the statement.
        db.execSQL("ALTER TABLE " +
                "surveys_table" +
                " ADD COLUMN " +
                "session_id" +
                "  TEXT  DEFAULT   NULL "
        );
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db == null) return;

        addSessionIdToSurveys(db);
    }
}
