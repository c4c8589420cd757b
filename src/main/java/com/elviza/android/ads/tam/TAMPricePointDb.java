package com.elviza.android.ads.tam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The TAM price point table: each price point label an APS bid carries, with its encoded form and
 * the yield it stands for. TAMMediator reads a bid's yield from it through TAMPricePointService.
 */
final class TAMPricePointDb extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    static final String TABLE = "tam_price_point";

    /** One price point: its label, its encoded label and its yield (value). */
    static final class PricePoint {
        final String name;
        final String encodedName;
        final float value;

        PricePoint(String name, String encodedName, float value) {
            this.name = name;
            this.encodedName = encodedName;
            this.value = value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    TAMPricePointDb(Context context) {
        super(context, "chocolate_tam_price_points.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ( name TEXT PRIMARY KEY, encodedName TEXT, value REAL )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** How many price points the table holds. */
    long count() {
        return android.database.DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /** The price point with this label, or null. */
    PricePoint find(String name) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name", "encodedName", "value"},
                "name = ?", new String[]{name}, null, null, null)) {
            return cursor.moveToFirst() ? new PricePoint(cursor.getString(0), cursor.getString(1), cursor.getFloat(2)) : null;
        }
    }
}
