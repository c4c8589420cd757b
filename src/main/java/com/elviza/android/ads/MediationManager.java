/*
 * Runs one ad auction per requestAds call across three threads. The caller's thread resets the
 * auction state and starts a worker, which POSTs the config request, keeps the partners whose type
 * contains adType, and sorts them. The UI thread then builds each adapter by reflection, starts a
 * timeout, and calls loadAdByType on every adapter. Adapters report back through onMediatorReady
 * or reportMediatorError, then onMediatorResult. The answered set is the lock for the mediators
 * swap and for auctionFinished, so finishAuction runs once, whether it is reached by the timer or
 * by the last answer.
 */
package com.elviza.android.ads;

import android.content.Context;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The auction behind every ad type. requestAds asks the ad server which partners bid for the
 * placement (the request body is PostGetConfig's json, the answer the keyed partner config that
 * ElvizaInternal.parseInitConfig reads), makes each partner's adapter, loads them all, and hands
 * the best ad that loaded before the timeout to the subclass (loadWinner); when none did, or the
 * request failed, the subclass gets handleAdError.
 */
abstract class MediationManager {

    private static final String TAG = "MediationManager";
    static final String SDK_VERSION = "5.2.0";
    /**
     * startAuction waits this long before finishAuction picks from whatever has loaded; the same
     * value goes to updateMediatorStatuses.
     */
    static final int AUCTION_TIMEOUT_MS = 6000;
    /**
     * Used for both the connect timeout and the read timeout of the config POST, so each phase can
     * stall up to 10,000 ms.
     */
    private static final int HTTP_TIMEOUT_MS = 10 * 1000;

    /**
     * Weak, so the manager never keeps the Context reachable; if it is cleared, finishAuction
     * passes null and TrackingHelper.trackMeasure records nothing.
     */
    protected WeakReference<Context> contextRef;
    protected String adType;
    protected AdSize adSize;
    protected AdRequest adRequest;
    protected String placement;
    /**
     * Replaced as a whole list, not mutated, and only under the answered lock in startAuction;
     * onMediatorResult and finishAuction read whichever list is current.
     */
    protected List<Mediator> mediators = new ArrayList<>();
    protected Mediator winningMediator;
    /**
     * A new UUID for each requestAds call; every adapter is stamped with it, and the timeout
     * compares its captured copy so that a timer left from an earlier request does nothing.
     */
    protected String impressionId;
    protected String impressionPartner;
    protected String impressionData;
    int cacheLimit;

    /**
     * Holds the mediators that reported in the current auction, and also serves as the lock for
     * the mediators swap and for the first-finisher check in finishAuction.
     */
    private final Set<Mediator> answered = new HashSet<>();
    /**
     * Volatile because requestAds, the UI thread and adapter callbacks all read and write these
     * flags.
     */
    private volatile boolean active;
    private volatile boolean auctionFinished;

    MediationManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    protected abstract void loadWinner(Mediator mediator);

    protected abstract void clear();

    protected abstract void setMediationListener(Partner partner, Mediator mediator);

    public abstract void pause();

    public abstract void resume();

    boolean isActive() {
        return active;
    }

    boolean isAuctionFinished() {
        return auctionFinished;
    }

    /**
     * Starts one auction for the placement. The config request runs on a worker thread; the
     * adapters are loaded on the UI thread.
     */
    void requestAds(Context context, AdRequest adRequest, String placement) {
        this.adRequest = adRequest;
        this.placement = placement;
        contextRef = new WeakReference<>(context);
        // A fresh id here makes the timer of any earlier auction compare unequal and skip
        // finishAuction.
        impressionId = UUID.randomUUID().toString();
        active = true;
        // Cleared so that onMediatorResult accepts answers again for the new auction.
        auctionFinished = false;
        LVDOAdUtil.startWorkerThread(() -> fetchPartners(context));
    }

    /**
     * The host can be overridden by a system property; for apiKey "k" the path ends in
     * "/adserver/ssp/v4/getconfig/k/5.2.0".
     */
    static String buildConfigUrl(String apiKey) {
        String host = System.getProperty("ads.config.host", "https://config.ads.example");
        return host + "/adserver/ssp/v4/getconfig/" + apiKey + "/" + SDK_VERSION;
    }

    /**
     * Runs on the worker thread. Every outcome is posted to the UI thread: parse errors become
     * MALFORMED_RESPONSE, any other failure becomes NETWORK_ERROR, and success leads to
     * startAuction.
     */
    private void fetchPartners(Context context) {
        List<Partner> partners = new ArrayList<>();
        try {
            String apiKey = LVDOAdUtil.currentApiKey();
            PostGetConfig config = new PostGetConfig(apiKey, adType, adSize, SDK_VERSION, placement)
                    .setIfa(LVDOConstants.advertisingId)
                    .setConnectionType(LVDOAdUtil.getInternetConnectionType(context));
            config.setDevicetype(LVDOAdUtil.getDeviceType(context));
            config.setActiveSessions(ElvizaInternal.getSessionCount(context));
            String response = post(buildConfigUrl(apiKey), config.toJsonString());
            for (Map.Entry<String, List<Partner>> entry : ElvizaInternal.parseInitConfig(context, response).entrySet()) {
                for (Partner partner : entry.getValue()) {
                    // This is a substring test: a type such as "banner|320x50" matches adType
                    // "banner". Partners with a null type are dropped.
                    if (partner.getType() != null && partner.getType().contains(adType)) {
                        partners.add(partner);
                    }
                }
            }
        } catch (JSONException e) {
            // JSONException has to be caught before the general Exception, or it would be reported
            // as NETWORK_ERROR.
            ChocolateLogger.e(TAG, "mediation config unreadable: " + e);
            LVDOAdUtil.runOnUiThread(() -> handleAdError(ErrorCodes.MALFORMED_RESPONSE, null));
            return;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "mediation config request failed: " + e);
            LVDOAdUtil.runOnUiThread(() -> handleAdError(ErrorCodes.NETWORK_ERROR, null));
            return;
        }
        // Sorting here fixes both the order in which adapters are created and loaded, and which
        // adapter finishAuction finds first.
        Collections.sort(partners, Mediator.partnerComparator);
        LVDOAdUtil.runOnUiThread(() -> startAuction(context, partners));
    }

    /**
     * Sends the body as UTF-8 JSON and reads the whole reply in 8 KB chunks; the finally block
     * disconnects on every path, including errors.
     */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(HTTP_TIMEOUT_MS);
            connection.setReadTimeout(HTTP_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // Any non-2xx status throws, which fetchPartners reports as NETWORK_ERROR; for example
            // 204 passes and 304 throws.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A partner whose adapter class is not in the app is left out of the auction.
     */
    private static Mediator createMediator(Partner partner, Context context) {
        // A partner without a class name yields null, and startAuction skips it.
        String className = partner.getMediatorClassName();
        if (className == null) {
            return null;
        }
        try {
            // The adapter needs a public (Partner, Context) constructor. Catching Throwable also
            // covers linkage errors raised while the class loads.
            Constructor<?> constructor = Class.forName(className).getConstructor(Partner.class, Context.class);
            return (Mediator) constructor.newInstance(partner, context);
        } catch (Throwable t) {
            ChocolateLogger.w(TAG, "adapter not available: " + className + " " + t);
            return null;
        }
    }

    /**
     * Runs on the UI thread. Only partners whose adapter could be built take part in the auction.
     */
    private void startAuction(Context context, List<Partner> partners) {
        List<Mediator> created = new ArrayList<>();
        for (Partner partner : partners) {
            Mediator mediator = createMediator(partner, context);
            if (mediator == null) {
                continue;
            }
            mediator.setAuctionId(impressionId);
            mediator.setAdUnitId(placement);
            mediator.setLvdoAdRequest(adRequest);
            setMediationListener(partner, mediator);
            created.add(mediator);
        }
        // The answered set is cleared and the new list installed in one locked step, so
        // onMediatorResult never checks answers against a mismatched list.
        synchronized (answered) {
            answered.clear();
            mediators = created;
        }
        // With no adapters the auction ends right away with NO_FILL, and no timer is started.
        if (created.isEmpty()) {
            handleAdError(ErrorCodes.NO_FILL, null);
            return;
        }
        // For example, if requestAds runs again within 6000 ms, impressionId changes, so this
        // timer's equals check fails and it returns without acting.
        final String auctionId = impressionId;
        LVDOAdUtil.postDelayed(() -> {
            if (auctionId.equals(impressionId)) {
                finishAuction();
            }
        }, AUCTION_TIMEOUT_MS);
        for (Mediator mediator : created) {
            // Set just before each load, so the response times recorded in onMediatorReady and
            // reportMediatorError count from that adapter's own start.
            mediator.startTime = System.currentTimeMillis();
            try {
                mediator.loadAdByType();
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "load failed: " + mediator, t);
                // An adapter that throws is marked INTERNAL_ERROR and counted as answered, so the
                // auction does not wait out the timeout on it.
                reportMediatorError(mediator, ErrorCodes.INTERNAL_ERROR, t.toString());
                onMediatorResult(mediator, null, null);
            }
        }
    }

    /**
     * A partner has an ad ready.
     */
    protected void onMediatorReady(Mediator mediator) {
        // finishAuction picks only mediators whose ad flag is set and whose status is
        // AD_AVAILABLE, so both are set here.
        mediator.setResponseTime(System.currentTimeMillis() - mediator.startTime);
        mediator.setHasAd(true);
        mediator.setAdStatus(LVDOConstants.LVDOAdStatus.AD_AVAILABLE);
    }

    protected void reportMediatorError(Mediator mediator, int errorCode, String message) {
        ChocolateLogger.d(TAG, "mediator failed: " + mediator + " " + ErrorCodes.getErrorDescription(errorCode) + " " + message);
        mediator.setResponseTime(System.currentTimeMillis() - mediator.startTime);
        mediator.setErrorCode(errorCode);
        // The status comes from the error code; it is not AD_AVAILABLE, so finishAuction will not
        // pick this mediator.
        mediator.setAdStatus(LVDOAdUtil.statusForErrorCode(errorCode));
    }

    /**
     * Counts a partner as finished, loaded or not; the auction ends once every partner answered.
     */
    protected void onMediatorResult(Mediator mediator, Object ad, String data) {
        boolean allAnswered;
        synchronized (answered) {
            // Answers after the auction ended, and null mediators, are dropped.
            if (auctionFinished || mediator == null) {
                return;
            }
            answered.add(mediator);
            // With three mediators, this stays false after two answers and becomes true with the
            // third.
            allAnswered = answered.containsAll(mediators);
        }
        if (allAnswered) {
            // Posted rather than called, so finishAuction always runs on the UI thread, as it does
            // on the timer path.
            LVDOAdUtil.runOnUiThread(this::finishAuction);
        }
    }

    /**
     * Picks the first partner in auction order (order, then yield) that has an ad; the others are
     * tracked as lost or timed out.
     */
    private void finishAuction() {
        synchronized (answered) {
            // Whichever of the timer and the last answer arrives second stops here.
            if (auctionFinished) {
                return;
            }
            auctionFinished = true;
        }
        active = false;
        Mediator winner = null;
        // The list is in sorted order, so the first one with an ad wins: for A (no ad), B (ad), C
        // (ad), B wins.
        for (Mediator mediator : mediators) {
            if (mediator.hasAdFlag() && mediator.getAdStatus() == LVDOConstants.LVDOAdStatus.AD_AVAILABLE) {
                winner = mediator;
                break;
            }
        }
        if (winner != null) {
            // Set before tracking, because TrackingHelper.trackEvent records the current status,
            // so the winner's row reads WON.
            winner.setAdStatus(LVDOConstants.LVDOAdStatus.WON);
        }
        LVDOAdUtil.updateMediatorStatuses(mediators, false, impressionId, AUCTION_TIMEOUT_MS);
        // Every non-winner is told, including when there is no winner at all.
        for (Mediator mediator : mediators) {
            if (mediator != winner) {
                mediator.onPartnerDidNotWin();
            }
        }
        if (winner == null) {
            handleAdError(ErrorCodes.NO_FILL, null);
            return;
        }
        TrackingHelper.trackEvent(contextRef.get(), winner);
        // Kept for the subclass, along with the partner name and tracking data, before loadWinner
        // hands it the ad.
        winningMediator = winner;
        impressionPartner = MediatorUtils.getName(winner);
        impressionData = winner.getTrackingData();
        loadWinner(winner);
    }

    protected void handleAdError(int error, Mediator mediator) {
        // Marks the auction as over, so late answers are ignored. The mediator argument is null
        // for auction-wide errors: config failure, no adapters, or no winner.
        auctionFinished = true;
        active = false;
        ChocolateLogger.d(TAG, adType + " mediation failed: " + ErrorCodes.getErrorDescription(error) + " " + mediator);
        if (mediator != null) {
            mediator.setErrorCode(error);
        }
    }
}
