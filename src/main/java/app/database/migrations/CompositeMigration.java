/*
 * Runs a fixed sequence of migrations as one migration, in the order the constructor received
 * them.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public class CompositeMigration implements DatabaseMigration {

    private final DatabaseMigration[] migrations;

    public CompositeMigration(DatabaseMigration... migrations) {
        this.migrations = migrations;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // An empty list runs the no-op migration.
        if (migrations.length == 0) {
            new NoOpMigration().migrate(db);
        } else {
            // A migration that throws ends the loop, so the migrations after it in the array do
            // not run.
            for (DatabaseMigration migration : migrations) {
                migration.migrate(db);
            }
        }
    }

}
