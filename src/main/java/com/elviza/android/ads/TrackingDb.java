/*
 * Stores auction records and their per-partner items in a local SQLite database reached through
 * one shared instance. Items are linked to their auction by the integer key aucPkId.
 * insertAuctionItem looks up the auction by its auctionId, creates it first when absent, then
 * writes the item with that key. getAllAuctions reads every auction and loads its items with one
 * extra query per auction. Database methods are synchronized on the instance. close releases the
 * helper and clears the instance, so the next getInstance opens a new one. deleteAll removes every
 * row and rebuilds the tables once keys have grown past a threshold.
 */
package com.elviza.android.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

final class TrackingDb {
    private static final String LOG_TAG = "TrackingDb";
    private static final int DB_VERSION = 1;

    private static final String AUCTION_TABLE = "chocolate_auction";
    private static final String AUCTION_ITEM_TABLE = "chocolate_auction_item";
    private DbOpenHelper dbHelper;
    /**
     * Shared instance, created on the first getInstance call and set back to null by close.
     */
    private static TrackingDb instance;
    /**
     * Selects every column, so the row-to-object readers find all fields by name.
     */
    private static final String[] ALL_COLUMNS = { "*" };

    static String getDatabaseName() {
       return "chocolate_mediation_history.db";
    }
    /**
     * The name and factory passed here are null; DbOpenHelper ignores both and opens the file
     * named by getDatabaseName.
     */
    private TrackingDb(Context context) {
        dbHelper = new DbOpenHelper(context, null, null, DB_VERSION);
    }
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("drop table if exists "+AUCTION_TABLE);
        db.execSQL("drop table if exists "+AUCTION_ITEM_TABLE);
    }
    /**
     * Only the first caller's context is used; later contexts are ignored until close clears the
     * instance.
     */
    static synchronized TrackingDb getInstance(Context context) {
        if (instance == null) {
            instance = new TrackingDb(context);
        }
        return instance;
    }

    private void createTables(SQLiteDatabase db) {
        try {
            // Both statements share one try, so if the first fails the second is not run. The
            // error is logged and not rethrown, so onCreate still goes on to build indexes.
            db.execSQL("CREATE TABLE " + AUCTION_TABLE + " ( "
                    + "aucPkId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "auctionId TEXT, sdkVersion TEXT )");

            // aucPkId defaults to 0 for rows written without it; contentValuesFromAuctionItem
            // always sets it from the parent auction.
            db.execSQL("CREATE TABLE " + AUCTION_ITEM_TABLE + " ( "
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "aucPkId INTEGER DEFAULT 0, partnerId TEXT, measure TEXT, "
                    + "responseTime TEXT, yield TEXT, pri TEXT, auctionId TEXT, "
                    + "auctionSecret TEXT, timestamp TEXT, extra1 TEXT, extra2 TEXT, "
                    + "extra3 TEXT ); ");

        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error creating database.  Very bad: ", t);
        }
    }
    /**
     * Returns the largest aucPkId in the auction table, despite the variable name count; it stays
     * 0 when the query throws.
     */
    private int getCurrentPrimaryKey(SQLiteDatabase db) {
        int count = 0;
        Cursor cursor;
        try {
            cursor = db.query(AUCTION_TABLE, new String[] {"max(aucPkId)"},
                    null, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
                ChocolateLogger.d(LOG_TAG, "getCurrentPrimaryKey. count: " + count);
            }
            cursor.close();
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "getCurrentPrimaryKey(): ", t);
        }
        return count;
    }
    /**
     * Returns the auctions read so far even when an error stops the loop, since exceptions are
     * logged and the list is still returned.
     */
    synchronized List<Auction> getAllAuctions() {
        List<Auction> auctions = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // The transaction groups the auction read with the nested item reads, which start
            // their own transactions inside this one.
            db.beginTransaction();
            Cursor cursor = db.query(AUCTION_TABLE, ALL_COLUMNS, null, null,
                    null, null, null, null);
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                Auction auction = auctionFromValues(values);
                auctions.add(auction);

                // One more query per auction fills its items; that helper is not synchronized
                // itself but runs under this method's lock.
                auction.items.addAll(getAuctionItemsByPrimaryKey(auction.auctionPrimaryKey));
                ChocolateLogger.d(LOG_TAG, "getAllAuctions. auction: " + auction.auctionPrimaryKey);
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in getting all auctions: ",t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return auctions;
    }
    /**
     * Locks the class and then the instance, so close waits for any synchronized instance method
     * in progress before closing the helper.
     */
    static synchronized void close() {
        if (instance != null && instance.dbHelper != null) {
            synchronized (instance) {
                instance.dbHelper.close();
            }
            // Clearing the instance makes the next getInstance build a new helper rather than
            // reuse a closed one.
            instance = null;
            ChocolateLogger.d(LOG_TAG, "database closed");
        }
    }
    private AuctionItem auctionItemFromValues(ContentValues values) {
        AuctionItem item = new AuctionItem();
        item.auctionPrimaryKey = values.getAsInteger("aucPkId");
        item.auctionId = values.getAsString("auctionId");
        item.auctionSecret = values.getAsString("auctionSecret");
        item.itemId = values.getAsInteger("id");
        item.measure = values.getAsString("measure");
        item.partnerId = values.getAsString("partnerId");
        item.pri = values.getAsString("pri");
        item.responseTime = values.getAsString("responseTime");
        item.timestamp = values.getAsString("timestamp");
        item.yieldValue = values.getAsString("yield");

        item.extra1 = values.getAsString("extra1");
        item.extra2 = values.getAsString("extra2");
        item.extra3 = values.getAsString("extra3");

        return item;
    }

    private void createIndexes(SQLiteDatabase db) {
        // Each index is created in its own try, so a failure on the first still lets the second be
        // attempted.
        try {
            db.execSQL(String.format(
                    "CREATE INDEX %s ON %s(%s);",
                    "chocolate_auction_auctionIdIndex",
                    AUCTION_TABLE, "auctionId"));
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error creating database index: ", t);
        }
        try {
            db.execSQL(String.format(
                    "CREATE INDEX %s ON %s(%s);",
                    "chocolate_auction_item_aucPkIdIndex",
                    AUCTION_ITEM_TABLE, "aucPkId"));
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error creating database index: ", t);
        }
    }
    /**
     * The row id is left out, so replace lets SQLite assign a new id; aucPkId must already hold
     * the parent auction's key.
     */
    private ContentValues contentValuesFromAuctionItem(AuctionItem item){
        ContentValues values = new ContentValues();

        values.put("aucPkId", item.auctionPrimaryKey);
        values.put("auctionId", item.auctionId);
        values.put("auctionSecret", item.auctionSecret);

        values.put("extra1", item.extra1);
        values.put("extra2", item.extra2);
        values.put("extra3", item.extra3);

        values.put("measure", item.measure);
        values.put("partnerId", item.partnerId);
        values.put("pri", item.pri);

        values.put("responseTime", item.responseTime);
        values.put("timestamp", item.timestamp);

        values.put("auctionSecret", item.auctionSecret);
        values.put("yield", item.yieldValue);
        return values;
    }

    /**
     * Writes a new auction row and stores the generated row id back into
     * auction.auctionPrimaryKey, which insertAuctionItem then copies onto its item.
     */
    synchronized void insertAuction(Auction auction) {
        if (auction.auctionPrimaryKey != 0) {
            return; // doesn't do update
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            long rowId = db.replace(AUCTION_TABLE, null,
                    contentValuesFromAuction(auction));

            db.setTransactionSuccessful();

            // replace returns -1 on failure, and that value would be stored as the key; the long
            // row id is narrowed to int.
            auction.auctionPrimaryKey = (int) rowId;
            ChocolateLogger.i(LOG_TAG, "inserted auction: rowId: " + rowId);
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in storing: ", t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
    }
    private Auction auctionFromValues(ContentValues values) {
        Auction auction = new Auction();
        auction.auctionId = values.getAsString("auctionId");
        auction.auctionPrimaryKey = values.getAsInteger("aucPkId");
        auction.sdkVersion = values.getAsString("sdkVersion");
        return auction;
    }
    /**
     * Holds no aucPkId, so each write creates a fresh row with an AUTOINCREMENT key.
     */
    private ContentValues contentValuesFromAuction(Auction auction) {
        ContentValues values = new ContentValues();
        values.put("auctionId", auction.auctionId);
        values.put("sdkVersion", auction.sdkVersion);
        return values;
    }

    /**
     * Example: an item for auctionId "A" with no stored auction first creates that auction, say
     * with key 5, then writes the item with aucPkId 5 and sets item.itemId to the new row id. The
     * nested synchronized calls re-enter the lock this thread already holds.
     */
    synchronized void insertAuctionItem(AuctionItem item) {
        if (item.itemId != 0) {
            return; // doesn't do update
        }
        Auction auction = getAuctionByAuctionId(item.auctionId);
        if (auction == null) {
            auction = new Auction();
            // Auctions made here get a fixed sdkVersion string rather than one supplied by the
            // caller.
            auction.sdkVersion = "5.2.0";
            auction.auctionId = item.auctionId;
            insertAuction(auction);
        }
        item.auctionPrimaryKey = auction.auctionPrimaryKey;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            long rowId = db.replace(AUCTION_ITEM_TABLE, null, contentValuesFromAuctionItem(item));
            db.setTransactionSuccessful();

            item.itemId = (int) rowId;
            ChocolateLogger.i(LOG_TAG, "inserted auction item: rowId: " + rowId);
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in storing: ", t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Returns the first auction whose auctionId matches, with its items list left empty, or null
     * when none matches or the query fails. String.valueOf turns a null id into the text "null",
     * so a null id looks up that literal string.
     */
    synchronized Auction getAuctionByAuctionId(String auctionId) {
        Auction auction = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            Cursor cursor = db.query(AUCTION_TABLE, ALL_COLUMNS, "auctionId=?",
                    new String[]{String.valueOf(auctionId)}, null, null, null, null);
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                auction = auctionFromValues(values);
                ChocolateLogger.d(LOG_TAG, "getAuctionByAuctionId. auctionId: " + auction.auctionId);
                break; // for this method, just gets one auction
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in getting auction: ",t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return auction;
    }
    private List<AuctionItem> getAuctionItemsByPrimaryKey(int auctionPrimaryKey) {
        List<AuctionItem> auctionItems = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            Cursor cursor = db.query(AUCTION_ITEM_TABLE, ALL_COLUMNS,
                    "aucPkId=?", new String[] { String.valueOf(auctionPrimaryKey) },
                    null, null, null, null);
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                AuctionItem auctionItem = auctionItemFromValues(values);

                auctionItems.add(auctionItem);
                ChocolateLogger.d(LOG_TAG, "getAuctionItemsByPrimaryKey. auctionId: " + auctionItem.auctionId);
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in getting auction items: ",t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return auctionItems;
    }
    /**
     * Returns the number of item rows deleted, not auctions, and 0 when anything throws; the
     * delete and any rebuild run in one transaction.
     */
    synchronized int deleteAll() {
        SQLiteDatabase db = null;
        int count = 0;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            // The largest key is read before the delete, because afterwards the table is empty.
            int max = this.getCurrentPrimaryKey(db);
            int auctionCount = db.delete(AUCTION_TABLE, "1", null);
            count = db.delete(AUCTION_ITEM_TABLE, "1", null);
            ChocolateLogger.d(LOG_TAG, "pk max: " + max + " deleted " + auctionCount + " auctions. " + count + " auction items.");

            // recreate the tables so the autoincrement keys start over
            if (max > 64) {
                // Example: with a largest key of 70 the tables are dropped and rebuilt, so the
                // next auction gets key 1. With 64 or less they are kept and keys carry on past
                // the last one used, such as 65 after 64.
                dropTables(db);
                this.createTables(db);
                this.createIndexes(db);
            }

            db.setTransactionSuccessful();
        } catch (Throwable t) {
            ChocolateLogger.e(LOG_TAG, "Error in deleting all rss: ",t);
            count = 0;
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return count;
    }
    /**
     * Helper that opens the file from getDatabaseName with no cursor factory, whatever name and
     * factory it is given.
     */
    private class DbOpenHelper extends SQLiteOpenHelper {
        public DbOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, TrackingDb.getDatabaseName(), null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created before indexes because each index is built on a table.
            TrackingDb.this.createTables(db);
            TrackingDb.this.createIndexes(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Both tables are dropped, so an upgrade starts with no stored rows.
            TrackingDb.this.dropTables(db);
            // DB_VERSION is 1, so this runs only when that constant is raised above the version
            // stored on the device.
            this.onCreate(db);
        }
    } // end of class DbOpenHelper

    /**
     * One partner entry in an auction. An itemId of 0 marks an item not yet stored, and
     * insertAuctionItem writes only such items.
     */
    static class AuctionItem {
        int itemId;
        int auctionPrimaryKey;
        String partnerId;
        String measure;
        String responseTime;
        String yieldValue;
        String pri;
        String auctionId;
        String auctionSecret;
        String timestamp;

        String extra1;
        String extra2;
        String extra3;
    }
    /**
     * One auction. An auctionPrimaryKey of 0 marks an auction not yet stored, and items is filled
     * only by getAllAuctions.
     */
    static class Auction {
        int auctionPrimaryKey;
        String auctionId;
        String sdkVersion;

        List<AuctionItem> items = new ArrayList<>(32);
    }
} // End of TrackingDb
