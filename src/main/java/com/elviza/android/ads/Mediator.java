/*
 * Holds the per-request state of one ad source in an auction (partner, size, placement, listeners,
 * status, timing, tracking URLs) and leaves loading, showing, pausing and clearing to subclasses.
 * The state is filled through setters, most of them package-private, and loadAdByType then picks a
 * load or show hook from the partner's type string. Results go back through the listener fields,
 * as the default loadAppOpenAd does. After the auction, onPartnerDidNotWin drops cached ads of
 * losing partners, sendNoFillTracker classes empty responses against a timeout, and sendPaidEvent
 * builds a paid event from the partner's yield and fires impression tracking.
 * buildRewardTrackingUrl fills placeholder tokens in the reward completion URL, optionally with a
 * double SHA-256 digest.
 */
package com.elviza.android.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

abstract public class Mediator {
    /**
     * Placeholder tokens that buildRewardTrackingUrl looks for and replaces in
     * rewardAdCompleteUrl; partnerIdKey and userIdKey below are used the same way.
     */
    private final static String nameKey = "NAME";
    private final static String amountKey = "AMOUNT";
    private final static String timestampKey = "TIMESTAMP";
    private final static String digestKey = "DIGEST";
    private final static String logTag = "Mediator";

    final static String partnerIdKey = "PARTNER_ID";
    final static String statusKey = "STATUS";
    final static String measureKey = "MEASURE";
    final static String responseTimeKey = "RESPONSE_TIME";
    final static String yieldKey = "YIELD";
    private final static String userIdKey = "USER_ID";

    private OnPaidEventListener paidEventListener;
    /**
     * Template number used twice: as the native template in the paid event, and as the suffix of
     * the native cache key in removeAdFromCache.
     */
    public int template;
    protected String mAdUnitID;
    public String mPlacement;
    protected AdSize mAdSize;
    protected MediationBannerListener mBannerListener;
    public MediationNativeAdListener nativeAdListener;
    protected Integer customTemplateResourceId;
    public MediationThumbnailAdListener thumbnailAdListener;
    protected MediationPrerollVideoListener mPrerollVideoListener;
    public MediationRewardVideoListener mMediationRewardVideoListener;
    public MediationInterstitialListener mInterstitialListener;
    protected AdRequest mLvdoAdRequest;
    public Partner mPartner;
    public SspInitPartnerV4 sspInitPartnerV4;
    public Context mContext;

    private String trackingUrl;
    private String impressionUrl;
    private LVDOConstants.LVDOAdStatus adStatus;
    private String adRequestId;
    private long responseTime;
    private boolean hasAd;
    private String auctionId;
    private String priority;
    private boolean shown;
    private String rewardAdCompleteUrl;
    /**
     * Protected so subclasses can set it; it becomes the status of the event built by
     * buildPaidEvent.
     */
    protected String onPaidEventStatus;
    private View adView;
    private String collapsibleBanner;
    private Object nativeAdObject;
    private MediaController mediaController;

    /**
     * Chooses the no-fill threshold in sendNoFillTracker: 35000 ms when true, auctionTimeout
     * otherwise.
     */
    private boolean prefetch;
    public long startTime;
    private int errorCode;
    /**
     * Starts at the manager's default and can be replaced per mediator through setAuctionTimeout.
     */
    private int auctionTimeout = MediationManager.AUCTION_TIMEOUT_MS;

    /**
     * Filled by addRelatedPartner; getRelatedPartners hands out this same list, so changes made by
     * callers show up here.
     */
    private final LinkedList<Partner> relatedPartners = new LinkedList<>();

    /**
     * Orders partners for the auction: partners with a non-zero order come before those with order
     * 0, and among non-zero orders the lower order comes first; otherwise higher yield comes first,
     * then higher ad network id. Two partners with order 3 and yield 1.0 vs order 5 and yield 2.0
     * sort as order 3 first.
     */
    protected static final Comparator<Partner> partnerComparator = new Comparator<Partner>() {
        @Override
        public int compare(final Partner lhs, final Partner rhs) {

            if (lhs.getOrder() != 0 && rhs.getOrder() != 0) {

                if (lhs.getOrder() < rhs.getOrder()) {
                    return -1;

                } else if (lhs.getOrder() > rhs.getOrder()) {
                    return 1;
                }
            } else if (lhs.getOrder() != 0) {
                return -1;
            } else if (rhs.getOrder() != 0) {
                return 1;
            }

            // Reached when both orders are equal and non-zero, or both are zero. For example,
            // order 0 and yield 2.0 against order 0 and yield 1.5 returns -1, so the higher yield
            // sorts first.
            if (lhs.getYield() > rhs.getYield()) {
                return -1;

            } else if (lhs.getYield() < rhs.getYield()) {
                return 1;

            } else if (lhs.getAdNetworkId() > rhs.getAdNetworkId()) {
                return -1;

            } else if (lhs.getAdNetworkId() < rhs.getAdNetworkId()) {
                return 1;

            } else {
                return 0;
            }
        }
    };

    /**
     * A mediator built this way has no Partner, so methods that read mPartner without a null check
     * (loadAdByType, buildPaidEvent, removeAdFromCache, buildRewardTrackingUrl) need the other
     * constructor.
     */
    public Mediator(SspInitPartnerV4 sspInitPartnerV4, Context context) {
        this.sspInitPartnerV4 = sspInitPartnerV4;
        mContext = context;
    }

    /**
     * Leaves sspInitPartnerV4 null; mPartner is the source of type, yield, name and ids for the
     * rest of the class.
     */
    public Mediator(Partner partner, Context context) {
        mPartner = partner;
        mContext = context;
    }

    protected void addRelatedPartner(Partner partner) {
        relatedPartners.add(partner);
    }

    protected boolean isAdaptiveBannerAd() {
        return false;
    }

    protected View renderNativeAdView() {
        return null;
    }

    protected Object getNativeAdObject() {
        return nativeAdObject;
    }

    boolean hasAdFlag() {
        return hasAd;
    }

    boolean isWon() {
        return adStatus != null && adStatus == LVDOConstants.LVDOAdStatus.WON;
    }

    MediaController getMediaController() {
        return mediaController;
    }

    long getResponseTime() {
        return responseTime;
    }

    LVDOConstants.LVDOAdStatus getAdStatus() {
        return adStatus;
    }

    public String getCollapsibleBanner() {
        return collapsibleBanner;
    }

    /**
     * Concatenating mAdSize with "" turns an unset size into the text "null". The native template
     * is set only when the lower-cased type contains "native"; every other type gets null there.
     */
    protected PaidEvent buildPaidEvent() {
        return new PaidEvent.PaidEventBuilder()
                .setAdType(mPartner.getType())
                .setAdSize(mAdSize + "")
                .setCpm(mPartner.getYield())
                .setPlacement(mPlacement)
                .setUserId(ElviZaAds.getUserId(mContext))
                .setWinningPartner(mPartner.getPartnerName())
                .setWinningBidder(mPartner.getBidder())
                .setIfa(LVDOAdUtil.getAdIdentifier(mContext))
                .setStatus(onPaidEventStatus)
                .setNativeAdTemplate(mPartner.getType().toLowerCase().contains("native") ? template : null)
                .build();
    }

    /**
     * Protected defaults that apply unless a subclass overrides them: no concurrent requests,
     * minimum SDK 17, skip overlay on, not GDPR-ready.
     */
    protected boolean isConcurrentRequestAllowed(final String value) {
        return false;
    }

    protected String getCountry() {
        return ElvizaInternal.getInstance().country;
    }

    protected int minSDKIntVersion() {
        return 17;
    }

    protected boolean isSkipButtonOverlayEnabled() {
        return true;
    }

    protected boolean isTestModeEnabled() {
        return ElvizaMainInternal.isTestModeEnabled();
    }

    protected boolean isPrefetch() {
        return prefetch;
    }

    protected boolean isGDPRReady() {
        return false;
    }

    /**
     * By default an ad is ready only once the auction set its status to WON; the hasAd flag is not
     * consulted.
     */
    protected boolean isAdReadyToShow() {
        return isWon();
    }

    /**
     * Falls back to the SDK-wide activity whenever the stored context is not an Activity, for
     * example an application context.
     */
    protected Activity getActivity() {
        return mContext != null && mContext instanceof Activity ?
                (Activity) mContext : ElviZaAds.getActivity();
    }

    abstract protected void clear();

    //Interstitial
    abstract protected void loadInterstitialAd();

    abstract protected void showInterstitialAd();

    //App Open
    protected void loadAppOpenAd() {
        // Default for sources without app open support: it reports failure with code 1 to the
        // interstitial listener, if one is set.
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialFailed(
                    this, null, 1, null);
        }
    }

    protected void showAppOpenAd() {

    }

    //pushdown ad
    abstract protected void showPushdownAd();

    public View getAdView() {
        return adView;
    }

    /**
     * Kept as an alias of setAdView; both write the same adView field.
     */
    @Deprecated
    public void saveView(View view) {
        setAdView(view);
    }

    //Banner
    abstract protected void showBannerAd();

    /**
     * Base rule accepts only a 300 by 250 size; mAdSize must be set first, or the call throws.
     */
    protected boolean isBannerSupported() {
        return mAdSize.getWidth() == 300 && mAdSize.getHeight() == 250;
    }

    //Reward Ad
    protected void loadRewardedAd() {
    }

    protected void showRewardedAd() {
    }

    //Preroll ad
    protected void loadPreRollAd() {

    }

    protected void showPreRollAd(final ViewGroup viewGroup) {

    }

    //Thumbnail Ad
    protected void loadThumbnailAd() {
    }

    protected void showThumbnailAd() {

    }

    protected void loadNativeAd() {
    }

    protected void destroyNative() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Final, so subclasses cannot change the dispatch. The checks are case-sensitive substring
     * tests tried in order, so a type containing both "banner" and "native" goes to showBannerAd.
     * Banners go straight to their show hook, and a type matching none of the words does nothing.
     */
    final void loadAdByType() {
        if (mPartner.getType().contains("banner")) {
            showBannerAd();

        } else if (mPartner.getType().contains("interstitial")) {
            loadInterstitialAd();
        } else if (mPartner.getType().contains("preroll")) {
            loadPreRollAd();
        } else if (mPartner.getType().contains("rewardvideo")) {
            loadRewardedAd();
        } else if (mPartner.getType().contains("native")) {
            loadNativeAd();
        } else if (mPartner.getType().contains("thumbnail")) {
            loadThumbnailAd();
        }
    }

    String getPriority() {
        return priority;
    }

    void setPriority(String value) {
        priority = value;
    }

    protected void fireMediatorImpressionEvent() {

    }

    void setTemplate(final int value) {
        template = value;
    }

    protected void init(Context context, final List<Partner> partners) {

    }

    protected void initV4(Context context, SspInitPartnerV4 partner) {

    }

    protected void nativePrefetch(Context context, final List<Partner> partners) {

    }

    /**
     * Only partners not marked as cache have their cached view or native object removed; a null
     * partner is skipped.
     */
    protected void onPartnerDidNotWin() {
        if (mPartner != null && !mPartner.isCache()) {
            removeAdFromCache();
        }
    }

    @Override
    public String toString() {
        return "Mediator(" + MediatorUtils.getName(this) + ")  Priority: " + MediatorUtils.getPriority(this) + "  Yield: " + MediatorUtils.getYield(this) + "  Type: " + MediatorUtils.getType(this) + "  Response Time: " + getResponseTime() + "  hasAd ->" + hasAd + "  isWinner -> " + isWon() + "  AuctionId: " + auctionId + "  Status: " + adStatus;
    }

    public void sendNoFillTracker(Context context, Mediator mediator, Partner partner, final int rt) {
        // prefetch requests use a fixed 35s threshold instead of the auction timeout
        if (prefetch) {
            // The comparison is strict: an rt of exactly 35000 counts as RESPONSE_EMPTY and 35001
            // as AD_NOT_AVAILABLE_AFTER_AUCTION.
            if (rt > 35000) {
                TrackingHelper.trackAuctionResult(context, mediator, partner, rt, LVDOConstants.LVDOAdStatus.AD_NOT_AVAILABLE_AFTER_AUCTION.getValue());

            } else {
                TrackingHelper.trackAuctionResult(context, mediator, partner, rt, LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY.getValue());
            }

        } else {
            // Same strict test against auctionTimeout; with a timeout of 3000, an rt of 3000 is
            // RESPONSE_EMPTY and 3001 is after the auction.
            if (rt > auctionTimeout) {
                TrackingHelper.trackAuctionResult(context, mediator, partner, rt, LVDOConstants.LVDOAdStatus.AD_NOT_AVAILABLE_AFTER_AUCTION.getValue());

            } else {
                TrackingHelper.trackAuctionResult(context, mediator, partner, rt, LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY.getValue());
            }
        }
    }

    protected void trackNonAuctionEvent(Context context, final String url, final String instrument, final String partnerName) {
        TrackingHelper.trackNonAuctionEvent(context, url, instrument, partnerName);
    }

    boolean isShown() {
        return shown;
    }

    public void setErrorCode(final int value) {
        errorCode = value;
    }

    public String getAdapterVersion() {
        return null;
    }

    /**
     * Returns the live list, not a copy.
     */
    public LinkedList<Partner> getRelatedPartners() {
        return relatedPartners;
    }

    String getRewardAdCompleteUrl() {
        return rewardAdCompleteUrl;
    }

    String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * Tracking rows of this mediator belong to its auction.
     */
    String getTrackingId() {
        return auctionId;
    }

    /**
     * The ad request id serves as this mediator's tracking data.
     */
    String getTrackingData() {
        return adRequestId;
    }

    String getTrackingExtras() {
        // Null when the mediator was built without a Partner.
        return mPartner != null ? mPartner.getExtras() : null;
    }

    String getImpressionUrl() {
        return impressionUrl;
    }

    /**
     * Package-level entry points that forward to the abstract hooks each subclass implements.
     */
    void pauseAd() {
        pause();
    }

    void resumeAd() {
        resume();
    }

    /**
     * The paid event is built only when a listener is set, but impression tracking fires in both
     * cases.
     */
    protected void sendPaidEvent() {
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(buildPaidEvent());
        }
        LVDOAdUtil.fireImpressionTrackingEventImmediately(this);
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app through the same manager
     * reach the receiver; mContext must be non-null. Unregister with the same receiver.
     */
    protected void registerReceiver(final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, intentFilter);
    }

    protected void unregisterReceiver(final BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
    }

    @Deprecated
    protected View getView() {
        return getAdView();
    }

    abstract protected void pause();

    abstract protected void resume();

    /**
     * Cache entries are keyed by partner name, size string and placement. Banners drop both the
     * cached view and the cached ad object. Natives use the native size string followed by the
     * template number, so template 2 and template 3 are separate entries. Other types remove
     * nothing. The log line is written only when something was actually stored.
     */
    protected void removeAdFromCache() {
        if (mPartner.getType().contains("banner")) {
            View view = Cache.removeView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
            if (view != null) {
                ChocolateLogger.i(logTag, "onPartnerDidNotWin. removed from cache. partner: " + mPartner.getPartnerName() + ". " + mPartner.getType() + " " + mAdSize + " placement: " + mPlacement);
            }
            Cache.removeAdObject(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);

        } else if (mPartner.getType().contains("native")) {
            Object nativeAdObject = Cache.removeAdObject(mPartner.getPartnerName(),
                    AdSize.NATIVE.toString() + template, mPlacement);
            if (nativeAdObject != null) {
                ChocolateLogger.i(logTag, "onPartnerDidNotWin. removed from cache. partner: " + mPartner.getPartnerName() + ". " + mPartner.getType() + " template: " + template + " placement: " + mPlacement);
            }
        }
    }

    /**
     * Returns "" when no completion URL is set. Each placeholder present is replaced: partner id
     * as is, user id, name and amount URL-encoded, timestamp in milliseconds. The result is
     * written back to rewardAdCompleteUrl, so a later call finds no placeholders left and returns
     * the already filled URL.
     */
    String buildRewardTrackingUrl(final String prefix, final String userId, final String name, final String amount, final String hash, final boolean supportTrans) {
        if (TextUtils.isEmpty(rewardAdCompleteUrl)) {
            ChocolateLogger.w(logTag, "getRewardAdTrackingUrl failed. uuuuu. mRewardAdCompleteUrl is empty.");
            return "";
        }

        if (rewardAdCompleteUrl.contains(partnerIdKey)) {
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(partnerIdKey, mPartner.getPartnerId());
        }

        if (rewardAdCompleteUrl.contains(userIdKey)) {
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(userIdKey, encodeParam(userId));
        }

        if (rewardAdCompleteUrl.contains(nameKey)) {
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(nameKey, encodeParam(name));
        }

        if (rewardAdCompleteUrl.contains(amountKey)) {
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(amountKey, encodeParam(amount));
        }

        // One timestamp value serves both the TIMESTAMP token and the digest input, so the two
        // always match.
        final long timestamp = System.currentTimeMillis();

        if (rewardAdCompleteUrl.contains(timestampKey)) {
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(timestampKey, timestamp + "");
        }

        // The digest is built only when the URL contains DIGEST and supportTrans is true;
        // otherwise any DIGEST token stays in the URL unchanged.
        if (rewardAdCompleteUrl.contains(digestKey) && supportTrans) {
            final StringBuilder hashBuilder = new StringBuilder();
            // The digest input uses the raw, unencoded values in the order prefix, hash, userId,
            // amount, name, timestamp. A user id "u 1" appears as "u+1" in the URL but as "u 1"
            // here.
            hashBuilder.append(prefix);
            hashBuilder.append(hash);
            hashBuilder.append(userId);
            hashBuilder.append(amount);
            hashBuilder.append(name);
            hashBuilder.append(timestamp);

            ChocolateLogger.i(logTag, "getRewardAdTrackingUrl uuuuu. digest input prepared.");

            String digest = "";

            // The first SHA-256 hex string is hashed again, and the second hex string becomes the
            // digest.
            try {
                final String hash1 = LVDOAdUtil.sha256Hex(hashBuilder.toString());
                final String hash2 = LVDOAdUtil.sha256Hex(hash1);

                digest = hash2;

            } catch (Exception e) {
                ChocolateLogger.e(logTag, "getSHA256 failed. uuuuu.", e);
            }
            // If hashing threw, digest is still "", so the DIGEST token is replaced with an empty
            // string.
            rewardAdCompleteUrl = rewardAdCompleteUrl.replace(digestKey, digest);

        }
        return rewardAdCompleteUrl;
    }

    /*
   encode to URL for each parameter.
    */
    private String encodeParam(String value) {
        try {

            // Null and empty both become "", so a missing value leaves an empty parameter instead
            // of the text "null". Otherwise form encoding applies, for example "10 coins" becomes
            // "10+coins" and "a&b" becomes "a%26b".
            if (value == null || value.isEmpty()) {
                value = "";
            } else {
                value = URLEncoder.encode(value, "UTF-8");
            }

        } catch (Exception e) {
        }
        return value;
    }

    void setMediaController(MediaController value) {
        mediaController = value;
    }

    void setHasAd(final boolean value) {
        hasAd = value;
    }

    void setLvdoAdRequest(AdRequest value) {
        mLvdoAdRequest = value;
    }

    void setAdUnitId(final String value) {
        mAdUnitID = value;
    }

    void setAuctionId(final String value) {
        auctionId = value;
    }

    void setResponseTime(final long value) {
        responseTime = value;
    }

    void setAdStatus(final LVDOConstants.LVDOAdStatus value) {
        adStatus = value;
    }

    void setAdRequestId(final String value) {
        adRequestId = value;
    }

    String getAdRequestId() {
        return adRequestId;
    }

    void setShown(boolean value) {
        shown = value;
    }

    void setBannerListener(MediationBannerListener value) {
        mBannerListener = value;
    }

    void setInterstitialListener(MediationInterstitialListener value) {
        mInterstitialListener = value;
    }

    void setNativeAdListener(MediationNativeAdListener value) {
        nativeAdListener = value;
    }

    void setPrerollVideoListener(MediationPrerollVideoListener value) {
        mPrerollVideoListener = value;
    }

    void setRewardVideoListener(MediationRewardVideoListener value) {
        mMediationRewardVideoListener = value;
    }

    void setRewardAdCompleteUrl(String value) {
        rewardAdCompleteUrl = value;
    }

    void setTrackingUrl(final String value) {
        trackingUrl = value;
    }

    void setImpressionUrl(final String value) {
        impressionUrl = value;
    }

    void setCustomTemplateResourceId(Integer value) {
        customTemplateResourceId = value;
    }

    void setPlacement(String value) {
        mPlacement = value;
    }

    void setNativeAdObject(Object value) {
        nativeAdObject = value;
    }

    protected void setOnPaidEventListener(final OnPaidEventListener value) {
        paidEventListener = value;
    }

    public void setCollapsibleBanner(String value) {
        collapsibleBanner = value;
    }

    public void setAdSize(AdSize value) {
        mAdSize = value;
    }

    public void setAdView(View value) {
        adView = value;
    }

    protected void setPrefetch(boolean value) {
        prefetch = value;
    }

    /**
     * Used only by the non-prefetch branch of sendNoFillTracker; prefetch keeps its fixed 35000 ms
     * threshold.
     */
    public void setAuctionTimeout(final int value) {
        auctionTimeout = value;
    }

    String getAuctionId() {
        return auctionId;
    }
}
