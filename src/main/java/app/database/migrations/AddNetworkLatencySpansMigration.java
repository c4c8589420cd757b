/*
 * Adds a text network_latency_spans column to dangling_apm_network_log and then to
 * apm_network_log, skipping a null database.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AddNetworkLatencySpansMigration implements DatabaseMigration {

    private void addLatencySpansToNetworkLog(SQLiteDatabase db) {
        // No DEFAULT is given, so in both tables rows from before the migration read NULL for this
        // column.
        db.execSQL(
                "ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT"
        );
    }

    private void addLatencySpansToDanglingNetworkLog(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT"
        );
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        addLatencySpansToDanglingNetworkLog(db);
        addLatencySpansToNetworkLog(db);
    }
}
