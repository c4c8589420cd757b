package com.elviza.android.ads.tam;

import android.content.Context;

import com.elviza.android.ads.ChocolateLogger;

import java.util.concurrent.CountDownLatch;

/**
 * Opens the TAM price point table off the UI thread (open), tells whether it holds price points
 * once it is open (hasPricePoints), and turns a bid's price point label into its price point (find).
 */
final class TAMPricePointService {
    private static final String TAG = "TAMPricePointService";

    private static TAMPricePointDb db;
    private static CountDownLatch opened;

    private TAMPricePointService() {
    }

    /** Opens the table on a worker thread; later calls find it open. */
    static synchronized void open(Context context) {
        if (opened != null) return;
        opened = new CountDownLatch(1);
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                TAMPricePointDb open = new TAMPricePointDb(appContext);
                ChocolateLogger.i(TAG, "price points: " + open.count());
                db = open;
            } catch (Exception e) {
                ChocolateLogger.e(TAG, "opening the price point table failed: " + e);
            } finally {
                opened.countDown();
            }
        }, TAG).start();
    }

    /** Waits for the table (call off the UI thread); true when it holds price points. */
    static boolean hasPricePoints(Context context) {
        open(context);
        try {
            opened.await();
            return db != null && db.count() > 0;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "price points not ready: " + e);
            return false;
        }
    }

    /** The price point with this label, or null when the table has none. */
    static TAMPricePointDb.PricePoint find(Context context, String label) {
        if (!hasPricePoints(context) || label == null) return null;
        return db.find(label);
    }
}
