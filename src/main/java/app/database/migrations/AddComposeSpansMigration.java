/*
 * Creates the apm_compose_spans table, then adds two counter columns to apm_session_meta_data;
 * migrate returns without changes for a null database.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AddComposeSpansMigration implements DatabaseMigration {

    /**
     * SQLite fills each existing row with the DEFAULT 0, so a session row from before the
     * migration reads both counters as 0, not NULL; each ALTER throws SQLiteException if its
     * column already exists.
     */
    private void addComposeSpanCounters(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count " +
                        " INTEGER  DEFAULT  0"
        );

        db.execSQL(
                "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count " +
                        " INTEGER  DEFAULT  0"
        );
    }

    private void createComposeSpansTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this succeed when the table is already there; ON DELETE CASCADE drops
        // a session's rows here when its apm_session_table row is deleted, which SQLite enforces
        // only while foreign keys are enabled.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " +
                        "apm_compose_spans" +
                        " ( " +
                        "span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "composable_name TEXT" +
                        "," +
                        "spans" +
                        " TEXT" +
                        "," +
                        "session_id" +
                        " INTEGER, " +
                        "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE " +
                        ")"
        );
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db == null) return;

        // The table is created before the columns are added, so if an ALTER throws, the new table
        // remains.
        createComposeSpansTable(db);
        addComposeSpanCounters(db);
    }
}
