/*
 * Leaves the database unchanged; CompositeMigration runs it when it was given no migrations.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class NoOpMigration implements DatabaseMigration {

    @Override
    public void migrate(SQLiteDatabase db) {

    }
}
