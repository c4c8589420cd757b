/*
 * Records one auction row per call through trackMeasure, which copies the measure and the partner
 * fields into a TrackingDb.AuctionItem and inserts it on a worker thread. trackEvent uses the
 * mediator's current status as the measure, trackMediatorStatuses does this for a whole list, and
 * trackAuctionResult takes the partner and response time from the caller. trackNonAuctionEvent
 * writes no row and only fires a GET.
 */
package com.elviza.android.ads;

import android.content.Context;

import java.util.List;

/**
 * Records what happened to each mediator of an auction (bid, no bid, timeout, win, impression,
 * click) as rows of the auction history, TrackingDb, written on a worker thread.
 */
class TrackingHelper {

    private TrackingHelper() {}

    /**
     * A null context records nothing. The timestamp is taken when this is called, not when the
     * insert runs, and the bidder is stored in extra3.
     */
    static void trackMeasure(Context context, String trackingId, String measure, String partnerId,
                             String yieldValue, String bidder, String priority, String responseTime,
                             String trackingData, String trackingExtras) {
        if (context == null) {
            return;
        }
        final TrackingDb.AuctionItem item = new TrackingDb.AuctionItem();
        item.auctionId = trackingId;
        item.measure = measure;
        item.partnerId = partnerId;
        item.yieldValue = yieldValue;
        item.pri = priority;
        item.responseTime = responseTime;
        item.timestamp = String.valueOf(System.currentTimeMillis());
        item.extra1 = trackingData;
        item.extra2 = trackingExtras;
        item.extra3 = bidder;
        // The application context is handed to the worker, so a queued insert does not keep an
        // Activity reachable.
        final Context appContext = context.getApplicationContext();
        LVDOAdUtil.startWorkerThread(() -> TrackingDb.getInstance(appContext).insertAuctionItem(item));
    }

    /**
     * A mediator without a Partner (one made from the V4 config) is still recorded: id and bidder
     * are null, yield is formatted from 0f, and priority is "0".
     */
    static void trackEventWithMeasure(Context context, Mediator mediator, String measure) {
        Partner partner = mediator.mPartner;
        trackMeasure(context, mediator.getTrackingId(), measure,
                partner != null ? partner.getPartnerId() : null,
                LVDOAdUtil.formatFloat(MediatorUtils.getYield(mediator)),
                partner != null ? partner.getBidder() : null,
                "" + MediatorUtils.getPriority(mediator),
                "" + mediator.getResponseTime(),
                mediator.getTrackingData(), mediator.getTrackingExtras());
    }

    /**
     * The measure is the mediator's current status; a mediator with none is not recorded.
     */
    static void trackEvent(Context context, Mediator mediator) {
        if (mediator.getAdStatus() != null) {
            trackEventWithMeasure(context, mediator, mediator.getAdStatus().getValue());
        }
    }

    /**
     * Each mediator whose status is null is skipped by trackEvent; the others get one row each.
     */
    static void trackMediatorStatuses(Context context, List<Mediator> mediators) {
        for (Mediator mediator : mediators) {
            trackEvent(context, mediator);
        }
    }

    /**
     * Unlike trackEventWithMeasure, the partner and the response time come from the caller, not
     * the mediator; a null partner gives yield 0f and priority "0".
     */
    static void trackAuctionResult(Context context, Mediator mediator, Partner partner, int responseTime, String measure) {
        trackMeasure(context, mediator.getTrackingId(), measure,
                partner != null ? partner.getPartnerId() : null,
                LVDOAdUtil.formatFloat(partner != null ? partner.getYield() : 0f),
                partner != null ? partner.getBidder() : null,
                "" + (partner != null ? partner.getPriority() : 0),
                "" + responseTime,
                mediator.getTrackingData(), mediator.getTrackingExtras());
    }

    /**
     * An event outside an auction (a network's own tracking URL) is fired as a GET.
     */
    static void trackNonAuctionEvent(Context context, String url, String instrument, String partnerName) {
        // Context and partnerName are only used for this log line; nothing is written to the
        // auction history.
        ChocolateLogger.d("trklogs", "trackNonAuctionEvent. " + instrument + " partner: " + partnerName + " url: " + url);
        LVDOAdUtil.executeHttpGet(url, null, instrument);
    }
}
