package com.elviza.android.ads;

import android.content.Context;

import java.util.List;

/**
 * Flushes the auction history when the screen comes on: the stored auctions are logged and
 * cleared, so the history holds only the auctions of the current screen session.
 */
class TrackingManager {

    private static final String TAG = "TrackingManager";

    private TrackingManager() {}

    static void onScreenStateChanged(Context context) {
        final Context appContext = context.getApplicationContext();
        LVDOAdUtil.startWorkerThread(() -> {
            TrackingDb db = TrackingDb.getInstance(appContext);
            List<TrackingDb.Auction> auctions = db.getAllAuctions();
            ChocolateLogger.d(TAG, "flushing " + auctions.size() + " auctions");
            db.deleteAll();
        });
    }
}
