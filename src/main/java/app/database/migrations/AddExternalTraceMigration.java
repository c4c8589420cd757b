/*
 * Adds nullable integer columns for an external trace id and a start time in milliseconds to both
 * apm_network_log and dangling_apm_network_log; a null database is skipped.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AddExternalTraceMigration implements DatabaseMigration {

    /**
     * Like the other three new columns, this defaults to NULL, so rows written before the
     * migration read NULL here.
     */
    private void addExternalTraceIdToNetworkLog(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL "
        );
    }

    private void addExternalTraceStartToNetworkLog(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL "
        );
    }

    private void addExternalTraceIdToDanglingNetworkLog(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL "
        );
    }

    private void addExternalTraceStartToDanglingNetworkLog(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL "
        );
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        // execSQL throws on failure, so a failing statement stops the ones after it; the main
        // table gets its columns before the dangling table.
        addExternalTraceIdToNetworkLog(db);
        addExternalTraceStartToNetworkLog(db);
        addExternalTraceIdToDanglingNetworkLog(db);
        addExternalTraceStartToDanglingNetworkLog(db);
    }
}
