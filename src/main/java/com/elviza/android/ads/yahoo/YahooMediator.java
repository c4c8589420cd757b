/*
 * Adapts the Verizon Ads SDK to the Mediator base class for interstitial, native and banner
 * placements. Loaded ads pass between the SDK callbacks and the display methods through Cache,
 * keyed by partner name, an ad-format string and mPlacement: the listener classes store
 * interstitial and native holders there, showInterstitialAd and renderNativeAdView take them out,
 * and showBannerAd both reuses and stores banner views under the ad size's string. The native ad
 * being displayed is kept in a field so destroyNative can release it later.
 */
package com.elviza.android.ads.yahoo;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviza.android.ads.AdSize;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.inlineplacement.InlineAdFactory;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.nativeplacement.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YahooMediator extends Mediator {

    private static final String TAG = "YahooMediator";

    /**
     * Ad types returned by getAdTypes when the partner extras give no "ad_types" array or cannot
     * be parsed.
     */
    private final String[] DEFAULT_AD_TYPES = {"100", "simpleImage", "simpleVideo"};

    /**
     * Set each time renderNativeAdView runs and cleared by destroyNative, so it holds at most the
     * latest rendered native ad.
     */
    private NativeAd nativeAd;


    public YahooMediator(Partner partner, Context context) {
        super(partner, context);
    }

    public void init(Context context, List<Partner> partners) {
        try {
            // Only the first partner's app id is used; an empty list throws here and, like a
            // failed cast or an SDK init error, is caught and just logged.
            Partner partner = partners.get(0);
            String appId = partner.getAppId();
            ChocolateLogger.i(TAG, "init. app id: " + appId);
            VASAds.initialize((Application) context.getApplicationContext(), appId);
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "init failed", t);
        }
    }

    public void loadInterstitialAd() {
    }

    public void showInterstitialAd() {
        try {
            // A missing holder makes the call below throw, which is caught, so showing with
            // nothing cached only logs.
            InterstitialAdHolder adHolder = (InterstitialAdHolder) Cache.getAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);
            if (adHolder.a() != null) {
                // The holder leaves the cache before show, so each loaded interstitial is shown at
                // most once and isAdReadyToShow turns false afterwards.
                Cache.removeAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);

                adHolder.a().show(mContext);
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "showInterstitialAd failed", e);
        }
    }

    protected void loadNativeAd() {
    }

    protected View renderNativeAdView() {

        // Precondition: YahooNativeAdFactoryListener.onLoaded must have cached a holder under
        // "native" plus the current template; for template 1 the key part is "native1".
        NativeAdHolder holder = (NativeAdHolder) Cache.getAdObject(mPartner.getPartnerName(), "native" + template, mPlacement);

        nativeAd = holder.a();

        // Removing the entry makes each loaded native ad renderable only once; a later call
        // without a new load finds no holder.
        Cache.removeAdObject(mPartner.getPartnerName(), "native" + template, mPlacement);

        final ViewGroup layout;
        // Template 0 picks the small layout and every other value the medium one, while
        // populateView only fills media and body when the value is 1.
        if (template == 0) {
            layout = (ViewGroup) LayoutInflater.from(mContext).inflate(com.melrerex.androidapp.R.layout.elviza_small_native_template, null, false);
        } else {
            layout = (ViewGroup) LayoutInflater.from(mContext).inflate(com.melrerex.androidapp.R.layout.elviza_medium_native_template, null, false);
        }

        YahooNativeAdHelper.populateView(layout, template, nativeAd);

        // Registration follows population, so the container passed already holds the component
        // views.
        nativeAd.registerContainerView(layout);

        return layout;
    }

    public void showBannerAd() {
        // Runs only after a fresh load: the new view is cached under the size's string before the
        // listener hears of it, so a later call with the same context reuses it.
        InlineAdFactory.InlineAdFactoryListener factoryListener = new InlineAdFactory.InlineAdFactoryListener() {
            @Override
            public void onLoaded(InlineAdFactory factory, InlineAdView ad) {
                ChocolateLogger.i(TAG, "onLoaded. onBannerAdLoaded. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());

                Cache.putView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement, ad);

                if (mBannerListener != null) mBannerListener.onBannerAdLoaded(YahooMediator.this, ad);
            }

            @Override
            public void onError(InlineAdFactory factory, ErrorInfo errorInfo) {
                ChocolateLogger.i(TAG, "onError. onBannerAdFailed. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement() + " error: " + errorInfo);

                // Load failures reach the banner listener with code 0 and no message; errors on
                // the loaded view only reach the log through inlineAdListener.
                if (mBannerListener != null) mBannerListener.onBannerAdFailed(YahooMediator.this, null, 0, null);
            }
        };

        InlineAdView.InlineAdListener inlineAdListener = new InlineAdView.InlineAdListener() {
            @Override
            public void onEvent(InlineAdView inlineAdView, String source, String eventId, Map<String, Object> map) {
                ChocolateLogger.i(TAG, "onEvent. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement() + " s: " + source + " s1: " + eventId);
            }

            @Override
            public void onResized(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onResized. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }

            @Override
            public void onExpanded(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onExpanded. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }

            @Override
            public void onCollapsed(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onCollapsed. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }

            @Override
            public void onError(InlineAdView inlineAdView, ErrorInfo errorInfo) {
                ChocolateLogger.i(TAG, "onError(2). adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement() + " error: " + errorInfo);
            }

            @Override
            public void onClicked(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onClicked. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }

            @Override
            public void onAdLeftApplication(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onAdLeftApplication. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }

            @Override
            public void onAdRefreshed(InlineAdView inlineAdView) {
                ChocolateLogger.i(TAG, "onAdRefreshed. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());
            }
        };

        try {
            // Cache lookup first: a hit whose context equals mContext is delivered at once and
            // stays cached; a hit from another context is evicted and a new ad is loaded.
            View view = Cache.getView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);

            if (view != null) {
                if (view.getContext() != null && view.getContext().equals(mContext)) {
                    ChocolateLogger.i(TAG, "found banner view in cache: " + view + " for: " + mPartner.getPartnerName());

                    if (mBannerListener != null) mBannerListener.onBannerAdLoaded(YahooMediator.this, view);
                    return;
                } else {
                    ChocolateLogger.w(TAG, "found banner view in cache, but different original context." +
                            "  view context: " + view.getContext() + " current: " + mContext + " for key: " + mPartner.getPartnerName());

                    Cache.removeView(mPartner.getPartnerName(), mAdSize.toString(), mPlacement);
                }
            }
        } catch (Throwable t) {
            // Any failure in the cache check is logged and execution falls through to a fresh
            // load.
            ChocolateLogger.e(TAG, "cached banner ad failed: " + t);
        }

        ChocolateLogger.i(TAG, "showBannerAd. adSize: " + mAdSize + " placement: " + mPartner.getAdPlacement());

        List<com.verizon.ads.inlineplacement.AdSize> adSizes = new ArrayList<com.verizon.ads.inlineplacement.AdSize>(1);
        // Exactly one requested size, built from mAdSize's width and height, is passed to the
        // factory.
        adSizes.add(new com.verizon.ads.inlineplacement.AdSize(mAdSize.getWidth(), mAdSize.getHeight()));

        // The factory listener gets the load result; the inline listener receives the later events
        // of the loaded view.
        new InlineAdFactory(mContext, mPartner.getAdPlacement(), adSizes, factoryListener).load(inlineAdListener);
    }

    protected void pause() { }

    protected void resume() { }

    protected void clear() { }

    protected void destroyNative() {
        // Nulling after destroy makes repeated calls do nothing.
        if(nativeAd != null){
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    protected boolean isAdReadyToShow() {
        // Only interstitial partners are checked here; a null partner or type, or any other type,
        // falls back to the base class.
        if (mPartner != null && mPartner.getType() != null && mPartner.getType().equals("interstitial")) {
            InterstitialAdHolder adHolder = (InterstitialAdHolder)Cache.getAdObject(mPartner.getPartnerName(), "interstitial", mPlacement);

            // True only when a holder is cached and its a() is non-null; a missing holder gives
            // false rather than throwing.
            if(adHolder != null && adHolder.a() != null) {
                return true;
            }
        } else {
            return super.isAdReadyToShow();
        }

        return false;
    }

    protected int minSDKIntVersion() {
        return Build.VERSION_CODES.KITKAT;
    }

    protected boolean isGDPRReady() {
        return true;
    }

    protected void showPushdownAd() { }

    protected boolean isConcurrentRequestAllowed(String adFormat) {
        // Reports false for every ad format.
        return false;
    }

    protected boolean isBannerSupported() {
        // Only the 320x50 banner and 300x250 medium rectangle sizes return true; any other mAdSize
        // is unsupported.
        return mAdSize.equals(AdSize.BANNER_320_50) || mAdSize.equals(AdSize.MEDIUM_RECTANGLE_300_250);
    }

    private String[] getAdTypes() {
        try {
            // Extras are parsed only when non-empty; malformed JSON or an "ad_types" value that is
            // not an array throws, is logged below and yields the defaults.
            if (!TextUtils.isEmpty(mPartner.getExtras())) {
                JSONObject jsonExtras = new JSONObject(mPartner.getExtras());
                if (jsonExtras.has("ad_types")) {
                    JSONArray jsonArray = jsonExtras.getJSONArray("ad_types");

                    // An empty "ad_types" array yields an empty result, not the defaults; for
                    // example ["a","b"] gives a two-element array in the same order.
                    String[] adTypes = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        adTypes[i] = jsonArray.getString(i);
                    }

                    ChocolateLogger.i(TAG, "adTypes from extras: " + Arrays.toString(adTypes));

                    return adTypes;
                }
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getAdTypes failed: " + e);
        }

        return DEFAULT_AD_TYPES;
    }
}
