/*
 * Connects an ad SDK's bidding classes (AdRegistration, DTBAdRequest, DTBAdView,
 * DTBAdInterstitial) to the Mediator framework for banner and interstitial ads. Each load first
 * checks that TAMPricePointService has price points. It then requests a bid or reuses a cached
 * DTBAdResponse, turns the response's price point label into a numeric yield, and reports loaded
 * or failed to mBannerListener or mInterstitialListener. A priced bid stays in Cache, keyed by
 * partner name plus ad size or ad type and mAdUnitId, until renderNativeAdView or
 * showInterstitialAd removes it and renders its rendering bundle. A show or render therefore has
 * to follow a successful load with the same mAdUnitId and placement, and each request fails early
 * while AdRegistration is not initialized, which only an Activity context can change.
 */
package com.elviza.android.ads.tam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.elviza.android.ads.AsyncTask;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.ElviZaAds;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;
import com.elviza.android.ads.SspInitPartnerV4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TAMMediator extends Mediator {
    private static final String TAG = "TAMMediator";

    /**
     * Sentinel yield for a bid with no price point label outside test mode; resolvePricePoint
     * reports it as failure "15", so a stored price point whose value is exactly -1 would be
     * reported the same way.
     */
    private static final float NO_PRICE_YIELD = -1f;

    /**
     * Created in showInterstitialAd and read again in interstitialAdListener.onAdLoaded, which
     * shows it once its content has loaded.
     */
    private DTBAdInterstitial mInterstitial;
    /**
     * Ad unit in use; it is part of every cache key, so load and show must see the same value, and
     * requestInterstitialBid may replace it with the fallback unit.
     */
    private String mAdUnitId;
    /**
     * One-shot fallback unit parsed from the ad space name; it is consumed and set to null on the
     * first failed interstitial bid, so each requestInterstitial retries at most once.
     */
    private String mFallbackAdUnitId;

    /**
     * Custom-parameter key whose value getBidderForDisplayAd and getBidderForVideoAd return as the
     * bidder name.
     */
    private static final String AMAZON_BIDDER_KEY = "amznp";

    /**
     * JSON field read from the ad space name to obtain the fallback interstitial ad unit.
     */
    private static final String STATIC_AD_UNIT_ID_KEY = "staticAdUnitId";

    /**
     * IAB US Privacy string read from default shared preferences in the Partner constructor; when
     * non-null it is attached to each bid request as the us_privacy custom target.
     */
    private String mPrivacyString;

    public TAMMediator(Partner partner, Context context) {
        super(partner, context);
        // Reads the privacy string, then sets up the SDK only if it is not yet initialized and the
        // context is an Activity.
        initializeWithActivityContext(context);
    }

    public TAMMediator(SspInitPartnerV4 partner, Context context) {
        super(partner, context);
        // This path does not read the privacy string, so mPrivacyString stays null and requests
        // from this instance carry no us_privacy target.
        initializeWithActivityContext(context, partner);
    }

    /**
     * Checks for price points, then hands off to requestInterstitial; with none loaded the load
     * fails with code "13" and no bid is requested.
     */
    @Override
    protected void loadInterstitialAd() {
        ChocolateLogger.i(TAG, "loadInterstitialAd()");
        // 0. Ensure the price points have loaded
        new AsyncTask<Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return TAMPricePointService.hasPricePoints(mContext);
            }

            @Override
            protected void onPostExecute(Boolean ready) {
                if (ready) {
                    // 1. Initiate the price point bid request
                    requestInterstitial();
                } else {
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onInterstitialFailed(
                                TAMMediator.this,
                                null,
                                0,
                                "13");
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void loadRewardedAd() {

    }

    @Override
    protected void showInterstitialAd() {
        // The key is ad type plus ad unit, matching what requestInterstitialBid stored, so
        // mAdUnitId must be unchanged since the load or be the fallback unit that the load
        // switched to.
        DTBAdResponse response = (DTBAdResponse) Cache.getAdObject(
                mPartner.getPartnerName(), mPartner.getType() + "/" + mAdUnitId, mPlacement);
        if (response == null) {
            ChocolateLogger.i(TAG, "showInterstitialAd. adResponse null. INTERNAL_ERROR. placement: " +
                                   mPlacement);
            if (mInterstitialListener != null) {
                // A missing or expired cache entry is reported as failure code 3 with no error
                // string.
                mInterstitialListener.onInterstitialFailed(this, null, 3,
                                                           null);
            }
        } else {
            // Removing the entry before rendering makes each cached bid single use; a second show
            // without a new load fails.
            Cache.removeAdObject(mPartner.getPartnerName(), mPartner.getType() + "/" + mAdUnitId, mPlacement);
            ChocolateLogger.i(TAG, "showInterstitialAd. placement: " + mPlacement + " adUnitId: " + mAdUnitId);
            mInterstitial = new DTBAdInterstitial(mContext, interstitialAdListener);
            // fetchAd only loads the creative; the ad is displayed later, in
            // interstitialAdListener.onAdLoaded.
            mInterstitial.fetchAd(response.getRenderingBundle());
        }
    }

    @Override
    protected void showRewardedAd() {

    }

    @Override
    protected void clear() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void showPushdownAd() {

    }

    /**
     * Banner counterpart of loadInterstitialAd: it checks price points and requests a bid, and the
     * view itself comes later from renderNativeAdView.
     */
    @Override
    public void showBannerAd() {
        // Set before the async check because requestBannerBid and its cache key read mAdUnitId.
        mAdUnitId = mPartner.getAdUnitId();
        // Ensure the price points have loaded
        new AsyncTask<Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return TAMPricePointService.hasPricePoints(mContext);
            }

            @Override
            protected void onPostExecute(Boolean ready) {
                if (ready) {
                    // 1. Initiate the price point bid request
                    requestBannerBid();
                } else {
                    // call failure callback
                    if (mBannerListener != null) {
                        mBannerListener.onBannerAdFailed(TAMMediator.this,
                                                         null,
                                                         0,
                                                         "13");
                    }
                }
            }
        }.execute();
    }

    @Override
    protected boolean isBannerSupported() {
        // Adds 320x50 and 728x90 to whatever the base class supports; 300x250, for example, is
        // accepted only if the base class accepts it, even though getBannerLayoutParams has
        // dimensions for it.
        return super.isBannerSupported() ||
               (mAdSize.getWidth() == 320 &&
                mAdSize.getHeight() == 50) ||
               (mAdSize.getWidth() == 728 &&
                mAdSize.getHeight() == 90);
    }

    @Override
    protected View renderNativeAdView() {
        View adView = null;
        // Looks up the key built from mAdSize.toString() and mAdUnitId, the same key
        // requestBannerBid stores under.
        DTBAdResponse response = (DTBAdResponse) Cache.getAdObject(
                mPartner.getPartnerName(), mAdSize.toString() + "/" + mAdUnitId,
                mPlacement);
        if (response != null) {
            // Taking the entry out makes the cached banner bid single use.
            Cache.removeAdObject(mPartner.getPartnerName(),
                                 mAdSize.toString() + "/" + mAdUnitId,
                                 mPlacement);
            ChocolateLogger.w(TAG, "renderNativeAdView: " + mAdUnitId +
                                   " placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString());
            // The view is returned before its creative finishes loading; bannerAdListener only
            // logs that load and forwards clicks.
            adView = new DTBAdView(mContext, bannerAdListener);
            adView.setLayoutParams(getBannerLayoutParams());
            ((DTBAdView) adView).fetchAd(response.getRenderingBundle());
        } else {
            ChocolateLogger.w(TAG, "renderNativeAdView failed. bid null. " + mAdUnitId +
                                   " placement: " + mPlacement + " adSize: " + mAdSize.toString());
        }
        // Null when no cached bid exists, so the caller gets no view instead of an exception.
        return adView;
    }

    static String errorCodeOf(AdError adError) {
        // NO_FILL maps to a null code and any other error to its enum ordinal as a string; an
        // error whose ordinal is 2 gives "2".
        return adError.getCode() != AdError.ErrorCode.NO_FILL ? "" + adError.getCode().ordinal() : null;
    }

    private String getBidderForVideoAd(DTBAdResponse adResponse) {
        // Video parameters hold one string per key, whereas display parameters hold a list per
        // key.
        Map<String, String> videoCustomKeyValuePairs = adResponse.getDefaultVideoAdsRequestCustomParams();
        if (videoCustomKeyValuePairs == null) {
            return null;
        }

        // Log incoming video bidders as a diagnostic to inspect the bids
        for (String key : videoCustomKeyValuePairs.keySet()) {
            ChocolateLogger.i(TAG, "getBidderForVideoAd: " + key + " -> "
                                   + videoCustomKeyValuePairs.get(key) + " adType: " + mPartner.getType());
        }

        // Only the bidder key decides the result; every other key is just logged.
        if (videoCustomKeyValuePairs.containsKey(AMAZON_BIDDER_KEY)) {
            String videoBidder = videoCustomKeyValuePairs.get(AMAZON_BIDDER_KEY);
            ChocolateLogger.i(TAG, "getBidderForVideoAd (returned): " + videoBidder + " adType: " +
                                   mPartner.getType());
            return videoBidder;
        }
        return null;
    }

    private boolean isMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so this is true only on the main
        // thread; its only use is a log line in the constructor path.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private String getBidderForDisplayAd(DTBAdResponse adResponse) {
        Map<String, List<String>> displayCustomKeyValuePairs = adResponse.getDefaultDisplayAdsRequestCustomParams();
        if (displayCustomKeyValuePairs == null) {
            return null;
        }

        // Log incoming display bidders as a diagnostic to inspect the bids
        for (String key : displayCustomKeyValuePairs.keySet()) {
            ChocolateLogger.i(TAG, "getBidderForDisplayAd: " + key + " -> "
                                   + displayCustomKeyValuePairs.get(key) + " adType: " +
                                   mPartner.getType());
        }

        if (displayCustomKeyValuePairs.containsKey(AMAZON_BIDDER_KEY)) {
            List<String> bidders = displayCustomKeyValuePairs.get(AMAZON_BIDDER_KEY);
            // Takes the first listed bidder; a present but null or empty list falls through to
            // null.
            if (bidders != null && !bidders.isEmpty()) {
                ChocolateLogger.i(TAG, "getBidderForDisplayAd (returned): " + bidders.get(0) +
                                       " adType: " + mPartner.getType());
                return bidders.get(0);
            }
        }
        return null;
    }

    private String getBidder(DTBAdResponse adResponse) {
        // The display bidder wins, and the video map is consulted only when display gives null or
        // an empty string; null means neither named a bidder, and the result goes to
        // mPartner.setBidder.
        String videoBidder = getBidderForDisplayAd(adResponse);
        if (videoBidder != null && !videoBidder.isEmpty()) {
            return videoBidder;
        }

        videoBidder = getBidderForVideoAd(adResponse);
        if (videoBidder != null && !videoBidder.isEmpty()) {
            return videoBidder;
        }

        return null;
    }

    private void requestBannerBid() {
        ChocolateLogger.w(TAG, "loading banner. " + mAdUnitId + " placement: " + mPlacement +
                               " adSize: " + mAdSize.toString());

        // Must have an activity context to create a DTBAdView
        if (!AdRegistration.isInitialized()) {
            ChocolateLogger.w(TAG, "loading banner failed. Requires Activity context.");
            // Code 10 is reported while AdRegistration is uninitialized, which happens when no
            // Activity context has reached init or initV4.
            if (mBannerListener != null) {
                mBannerListener.onBannerAdFailed(this, null,
                                                10, null);
            }
            return;
        }

        final DTBAdSize size = new DTBAdSize(mAdSize.getWidth(),
                                             mAdSize.getHeight(), mAdUnitId);
        // A response cached by an earlier load is priced again without a network call and stays
        // cached until renderNativeAdView takes it.
        DTBAdResponse response =
                (DTBAdResponse) Cache.getAdObject(
                        mPartner.getPartnerName(), mAdSize.toString() + "/" + mAdUnitId,
                        mPlacement);
        if (response != null) {
            resolvePricePoint(response, size, "cache");
        } else {
            DTBAdRequest adLoader = new DTBAdRequest();
            adLoader.setRefreshFlag(false);
            adLoader.setSizes(size);
            if (mPrivacyString != null) {
                adLoader.putCustomTarget("us_privacy", mPrivacyString);
            }
            adLoader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(AdError adError) {
                    String msg = "banner request onFailure: " + adError.getMessage()
                                 + " placement: " + mPlacement + " size: " + mAdSize.toString();

                    ChocolateLogger.e(TAG, msg);
                    if (mBannerListener != null) {
                        // errorCodeOf gives null for no fill, so listeners can tell no-fill apart
                        // from other errors by the null code.
                        mBannerListener.onBannerAdFailed(
                                TAMMediator.this, null, 0, errorCodeOf(adError));
                    }
                }

                @Override
                public void onSuccess(DTBAdResponse adResponse) {
                    // The bidder is recorded before pricing, so it is set even when the price
                    // point lookup later fails.
                    mPartner.setBidder(getBidder(adResponse));
                    // 10 * 60 * 1000 = 600,000 ms, ten minutes, the same value as
                    // CACHE_TIMEOUT_MS.
                    long cacheTimeout = 10 * 60 * 1000;
                    Cache.putAdObject(mPartner.getPartnerName(),
                                      mAdSize.toString() + "/" + mAdUnitId,
                                      mPlacement, adResponse, cacheTimeout);
                    resolvePricePoint(adResponse, size, "aps server");
                }
            });
        }
    }

    /**
     * Turns a bid into a yield and reports it: doInBackground maps the response's label for size
     * to a stored price point value, and onPostExecute dispatches on mPartner.getType().
     * NO_PRICE_YIELD gives failure "15", null (label not found) gives failure "14", and any other
     * value becomes the partner's yield and is reported loaded with adResponse. Types other than
     * "banner" and "interstitial" get no callback at all.
     */
    private void resolvePricePoint(final DTBAdResponse adResponse,
                                   final DTBAdSize size,
                                   final String adResponseSource) {
        new AsyncTask<DTBAdResponse, Float>() {
            @Override
            protected Float doInBackground(DTBAdResponse... responses) {
                // Uses the same size object the bid request was made with.
                String price = responses[0].getPricePoints(size);

                // Without a price point label there is no bid, unless in test mode,
                // where a test price point is used instead.
                if ((price == null || price.isEmpty()) && !ElviZaAds.isTestModeEnabled()) {
                    return NO_PRICE_YIELD;
                }

                // In test mode the label may be null or empty and is still passed to find.
                TAMPricePointDb.PricePoint pricePoint = TAMPricePointService.find(mContext, price);
                // Test mode substitutes a fixed point worth 7.7 when the lookup finds nothing, so
                // in test mode every bid gets a price.
                if (ElviZaAds.isTestModeEnabled() && pricePoint == null) {
                    pricePoint = new TAMPricePointDb.PricePoint("my_test_price_pt",
                                                                "my_enc_test_price_point", 7.7f);
                }

                ChocolateLogger.w(TAG, "Received tam bid from: " + adResponseSource +
                                       " adType: " + mPartner.getType() +
                                       " adUnitId: " + mAdUnitId +
                                       " placement: " + mPlacement + " adSize: " + mAdSize.toString() +
                                       " price point label: " + price + " Price Point Value: " + pricePoint);

                // A label with no stored price point yields null; a found point with value 2.5,
                // for example, returns 2.5f.
                return pricePoint != null ?
                       pricePoint.value : null;
            }

            @Override
            protected void onPostExecute(Float yield) {
                if (mPartner.getType().equals("banner")) {
                    if (mBannerListener != null) {
                        // The yield != null check guards the unboxing, since comparing a null
                        // Float with the float sentinel would throw.
                        if (yield != null && yield == NO_PRICE_YIELD) {
                            mBannerListener.onBannerAdFailed(TAMMediator.this, null,
                                                             0,
                                                             "15");
                        } else {
                            if (yield != null) {
                                // The yield is recorded before the loaded callback, so the
                                // listener already sees the new value.
                                mPartner.setYield(yield, mPartner.getPartnerName());
                                mBannerListener.onBannerAdLoaded(TAMMediator.this,
                                                                 adResponse);
                            } else {
                                mBannerListener.onBannerAdFailed(TAMMediator.this, null,
                                                                 0,
                                                                 "14");
                            }
                        }
                    }
                } else if (mPartner.getType().equals("interstitial")) {
                    if (mInterstitialListener != null) {
                        // Same three-way outcome as the banner branch, sent to the interstitial
                        // listener.
                        if (yield != null && yield == NO_PRICE_YIELD) {
                            mInterstitialListener.onInterstitialFailed(TAMMediator.this, null,
                                                                    0,
                                                                    "15");
                        } else {
                            if (yield != null) {
                                mPartner.setYield(yield, mPartner.getPartnerName());
                                mInterstitialListener.onInterstitialLoaded(TAMMediator.this, adResponse);
                            } else {
                                mInterstitialListener.onInterstitialFailed(TAMMediator.this, null,
                                                                        0,
                                                                        "14");
                            }
                        }
                    }
                }
            }
        }.execute(adResponse);
    }

    /**
     * Maps SDK interstitial events onto mInterstitialListener: click to clicked, close to
     * dismissed, open to shown, and load triggers show(); failure, leaving the app, impression and
     * video completion are only logged.
     */
    private final DTBAdInterstitialListener interstitialAdListener =
            new DTBAdInterstitialListener() {
                @Override
                public void onAdClicked(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdClicked. placement: " + mPlacement);
                    if (mInterstitialListener != null)
                        mInterstitialListener.onInterstitialClicked(TAMMediator.this,
                                                                    null);
                }

                @Override
                public void onAdClosed(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdClosed. placement: " + mPlacement);
                    if (mInterstitialListener != null)
                        mInterstitialListener.onInterstitialDismissed(TAMMediator.this, null);
                }

                @Override
                public void onAdFailed(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdFailed. placement: " + mPlacement);
                }

                @Override
                public void onAdLeftApplication(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdLeftApplication. placement: " +
                                           mPlacement);
                }

                @Override
                public void onAdLoaded(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdLoaded. showing. placement: " + mPlacement
                                           + " interstitial: " + mInterstitial);

                    if (mInterstitial != null) {
                        // Showing happens here rather than in showInterstitialAd because the
                        // creative requested by fetchAd is ready only at this point.
                        mInterstitial.show();
                    } else {
                        ChocolateLogger.e(TAG, "interstitial. onAdLoaded. cannot show. interstitial is null!");
                    }
                }

                @Override
                public void onAdOpen(View view) {
                    ChocolateLogger.i(TAG, "interstitial. onAdOpen. placement: " + mPlacement);
                    if (mInterstitialListener != null)
                        mInterstitialListener.onInterstitialShown(TAMMediator.this, null);
                }

                @Override
                public void onImpressionFired(View view) {
                    ChocolateLogger
                            .i(TAG, "interstitial. onImpressionFired. placement: " + mPlacement);
                }

                @Override
                public void onVideoCompleted(View view) {
                    ChocolateLogger
                            .i(TAG, "interstitial. onVideoCompleted. placement: " + mPlacement);
                }
            };

    /**
     * Only clicks reach mBannerListener; load, open, close, failure and impression events are just
     * logged, and load success was already reported by resolvePricePoint when the bid was priced.
     */
    private final DTBAdBannerListener bannerAdListener = new DTBAdBannerListener() {
        @Override
        public void onAdClicked(View view) {
            ChocolateLogger.i(TAG, "banner onAdClicked. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
            if (mBannerListener != null)
                mBannerListener.onBannerAdClicked(TAMMediator.this, null);
        }

        @Override
        public void onAdClosed(View view) {
            ChocolateLogger.i(TAG, "banner onAdClosed. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }

        @Override
        public void onAdFailed(View view) {
            ChocolateLogger.i(TAG, "banner onAdFailed. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }

        @Override
        public void onAdLeftApplication(View view) {
            ChocolateLogger.i(TAG, "banner onAdLeftApplication. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }

        @Override
        public void onAdLoaded(View view) {
            ChocolateLogger.i(TAG, "banner onAdLoaded. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }

        @Override
        public void onAdOpen(View view) {
            ChocolateLogger.i(TAG, "banner onAdOpen. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }

        @Override
        public void onImpressionFired(View view) {
            ChocolateLogger.i(TAG, "banner onImpressionFired. placement: " + mPlacement + " adSize: " +
                                   mAdSize.toString() + " adUnitId: " + mAdUnitId);
        }
    };

    /**
     * Picks pixel sizes from dimension resources by requested ad size: 320x50 small banner,
     * 300x250 mrec, 728x90 leaderboard; any other size, such as 468x60, gets the small banner
     * dimensions.
     */
    private ViewGroup.LayoutParams getBannerLayoutParams() {
        if (mAdSize.getWidth() == 320
            && (mAdSize.getHeight() == 50)) {
            return new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_small_banner_width),
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_small_banner_height));
        } else if (mAdSize.getWidth() == 300
            && (mAdSize.getHeight() == 250)) {
            return new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_mrec_banner_width),
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_mrec_banner_height));
        } else if (mAdSize.getWidth() == 728
            && (mAdSize.getHeight() == 90)) {
            return new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(com.melrerex.androidapp.R.dimen.tam_leaderboard_width),
                    mContext.getResources().getDimensionPixelSize(com.melrerex.androidapp.R.dimen.tam_leaderboard_height));
        } else {
            return new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_small_banner_width),
                    mContext.getResources().getDimensionPixelSize(
                            com.melrerex.androidapp.R.dimen.tam_small_banner_height));
        }
    }

    /**
     * Ten minutes (600,000 ms), how long an interstitial bid stays in Cache before a new request
     * is needed.
     */
    private static final long CACHE_TIMEOUT_MS = 10 * 60 * 1000;

    /**
     * Opens the price point service, then sets up the SDK with the first partner that has a
     * non-empty app id, or with the empty default if none does. Testing and logging follow the
     * global test mode flag. Without an Activity context only the price point service is opened,
     * AdRegistration stays uninitialized and later requests fail with code 10.
     */
    @Override
    protected void init(Context context, List<Partner> partners) {
        // 0. Fetch PP data off UI thread on initialization
        TAMPricePointService.open(context);

        // 1. Use the first non-empty application id among the partners.
        String appId = "";
        // The break keeps the first match, so partner order decides which app id is used when
        // several are set.
        for (Partner partner : partners) {
            if (!TextUtils.isEmpty(partner.getAppId())) {
                appId = partner.getAppId();
                break;
            }
        }

        // 2. AMZN dependency requires initialization from an activity context.
        if (context instanceof Activity) {
            ChocolateLogger.i(TAG, "init. app id: " + appId);
            AdRegistration.getInstance(appId, context);
            AdRegistration.enableTesting(ElviZaAds.isTestModeEnabled());

            AdRegistration.enableLogging(ElviZaAds.isTestModeEnabled());
            AdRegistration.useGeoLocation(true);
        } else {
            ChocolateLogger.w(TAG, "init cannot proceed: " +
                                   "Requires Activity context.");
        }
    }

    /**
     * Same steps as init, but the app id comes straight from the V4 partner with no search.
     */
    @Override
    protected void initV4(Context context, SspInitPartnerV4 partnerV4) {
        // 0. Fetch PP data off UI thread on initialization
        TAMPricePointService.open(context);

        // 1. AMZN dependency requires initialization from an activity context.
        if (context instanceof Activity) {
            ChocolateLogger.i(TAG, "initV4. app id: " + partnerV4.appId);
            AdRegistration.getInstance(partnerV4.appId, context);
            AdRegistration.enableTesting(ElviZaAds.isTestModeEnabled());

            AdRegistration.enableLogging(ElviZaAds.isTestModeEnabled());
            AdRegistration.useGeoLocation(true);
        } else {
            ChocolateLogger.w(TAG, "initV4 cannot proceed: " +
                                   "Requires Activity context.");
        }
    }

    /**
     * Steps run in order: initialization check, fallback parse, ad unit set, then the video bid;
     * the fallback has to be parsed before the first bid because a failed video bid reads it.
     */
    private void requestInterstitial() {
        // 1. Activity contexts are required for all AMZN ad requests

        // Must have an activity context to create a DTBAdInterstitial
        if (!AdRegistration.isInitialized()) {
            ChocolateLogger.w(TAG, "loading interstitial failed. Requires Activity context.");
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(TAMMediator.this,
                                                        null,
                                                        10,
                                                        null);
            }
            return;
        }

        // 2. Parse fill rate fallback
        mFallbackAdUnitId = parseStaticInterstitialAdUnitId(mPartner.getAdSpaceName());

        // 3. Set ad unit id(s)
        mAdUnitId = mPartner.getAdUnitId();

        // 4. Request a video bid first.
        requestInterstitialBid(true);
    }

    /**
     * Accepts only strings containing "{" and parses them as JSON; {"staticAdUnitId":"u2"} gives
     * u2, while a plain name, JSON without the key, or a parse error gives null.
     */
    private String parseStaticInterstitialAdUnitId(String param) {
        if (param != null && param.contains("{")) {
            try {
                JSONObject encoded = new JSONObject(param);
                if (encoded.has(STATIC_AD_UNIT_ID_KEY)) {
                    return encoded.getString(STATIC_AD_UNIT_ID_KEY);
                }
            } catch (Exception err) {
                ChocolateLogger.d(TAG, "parseStaticInterstitialAdUnitId: " + param +
                                       " Parse error: " + err);
            }
        }
        return null;
    }

    /**
     * Gets one interstitial bid for mAdUnitId, from cache or from the server: a 320x480 video size
     * when isVideo, otherwise the standard interstitial size.
     */
    private void requestInterstitialBid(final boolean isVideo) {
        ChocolateLogger.w(TAG, "loading interstitial. adUnitId: " + mAdUnitId +
                               " placement: " + mPlacement +
                               " isVideo: " + isVideo);

        final DTBAdSize size;
        if (isVideo) {
            size = new DTBAdSize.DTBVideo(320, 480, mAdUnitId);
        } else {
            size = new DTBAdSize.DTBInterstitialAdSize(mAdUnitId);
        }

        // Video and display share one cache entry per ad type and ad unit id.
        DTBAdResponse response = (DTBAdResponse) Cache.getAdObject(
                mPartner.getPartnerName(), mPartner.getType() + "/" + mAdUnitId,
                mPlacement);
        // On a hit the response is priced for this call's size without a new request and stays
        // cached until showInterstitialAd takes it.
        if (response != null) {
            String prices = response.getPricePoints(size);
            ChocolateLogger.w(TAG, "Found TAM interstitial in cache: " + mAdUnitId + " placement: " +
                                   mPlacement + " price points: " + prices);
            resolvePricePoint(response, size, "cache");
        } else {
            DTBAdRequest adLoader = new DTBAdRequest();
            adLoader.setRefreshFlag(false);
            adLoader.setSizes(size);
            if (mPrivacyString != null) {
                adLoader.putCustomTarget("us_privacy", mPrivacyString);
            }
            adLoader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(AdError adError) {
                    ChocolateLogger.w(TAG, "interstitial bid request onFailure: " + adError.getMessage() +
                                           " adUnitId: " + mAdUnitId + " isVideo: " + isVideo);

                    // For fill rate fallback; use fallback entry if one is set.
                    if (mFallbackAdUnitId != null) {
                        // The fallback replaces mAdUnitId, so the retry, its cache entry and a
                        // later showInterstitialAd all use the fallback unit; clearing it first
                        // means a failing retry reports failure instead of retrying again.
                        mAdUnitId = mFallbackAdUnitId;
                        mFallbackAdUnitId = null;
                        requestInterstitialBid(false);
                    } else {
                        if (mInterstitialListener != null) {
                            mInterstitialListener.onInterstitialFailed(
                                    TAMMediator.this, null, 0, errorCodeOf(adError));
                        }
                    }
                }

                @Override
                public void onSuccess(DTBAdResponse adResponse) {
                    // As in the banner path, the bidder is recorded and the response cached before
                    // pricing, under the ad type and the current, possibly fallback, unit.
                    mPartner.setBidder(getBidder(adResponse));
                    Cache.putAdObject(mPartner.getPartnerName(),
                                      mPartner.getType() + "/" + mAdUnitId,
                                      mPlacement, adResponse, CACHE_TIMEOUT_MS);
                    resolvePricePoint(adResponse, size, "aps server");
                }
            });
        }
    }

    /**
     * Reads the privacy string through the inherited mContext, then sets up the SDK unless it is
     * already initialized; it reuses init by wrapping mPartner in a one-element list.
     */
    private void initializeWithActivityContext(Context context) {
        // 1. Load privacy setting once so we just set it when requesting ad.
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            mPrivacyString = sharedPref.getString("IABUSPrivacy_String", null);
            ChocolateLogger.i(TAG, "isMainThread: " + isMainThread());
        } catch (Throwable throwable) {
        }

        // 2. Do our best to ensure AdRegistration is initialized.
        if (AdRegistration.isInitialized()) {
            // Skips setup when AdRegistration already reports initialized, for example after an
            // earlier mediator set it up.
            return;
        }
        if (context instanceof Activity) {
            List<Partner> dummy = new ArrayList<>(1);
            dummy.add(mPartner);
            init(context, dummy);
        } else {
            ChocolateLogger.w(TAG, "initializeWithActivityContext failed since context is not Activity.");
        }
    }

    /**
     * V4 counterpart: no privacy read, but the same already-initialized and Activity checks, then
     * initV4.
     */
    private void initializeWithActivityContext(Context context, SspInitPartnerV4 partner) {
        if (AdRegistration.isInitialized()) {
            return;
        }

        if (context instanceof Activity) {
            initV4(context, partner);
        } else {
            ChocolateLogger.w(TAG, "initializeWithActivityContext failed since context is not Activity.");
        }
    }
}
