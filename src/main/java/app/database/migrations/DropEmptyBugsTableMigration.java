/*
 * Drops bugs_table when it has no rows or cannot be queried; a table holding rows, say three, is
 * kept.
 */
package app.database.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DropEmptyBugsTableMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        try (Cursor cursor = db.query("bugs_table", null, null, null, null, null, null)) {
            if (cursor == null || cursor.getCount() <= 0) {
                db.execSQL("DROP TABLE IF EXISTS bugs_table");
            }

        } catch (Exception e) {
            // A failed query, such as on a missing table, ends up here; IF EXISTS keeps the drop
            // from failing in that case.
            db.execSQL("DROP TABLE IF EXISTS bugs_table");
        }
    }
}
