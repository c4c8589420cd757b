/*
 * Connects one ad network SDK to the Mediator contract for banner, interstitial and rewarded ads.
 * Each public load goes through pickNextPartner, which picks mPartner and resets startTime. The
 * load method then either reports a ready spot already in Cache or creates a spot and requests an
 * ad; on failure it sends a no-fill tracker and retries with the next related partner until none
 * are left. Loaded spots are stored in Cache under a format prefix (the ad size string for
 * banners, "interstitial" or "rewardvideo") plus the ad unit id, and the show and render methods
 * take them out under that same key. mPartner, startTime and the listener fields are shared
 * between these methods and the SDK's asynchronous callbacks.
 */
package com.elviza.android.ads.fyber;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elviza.android.ads.AdSize;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.ElviZaAds;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;
import com.elviza.android.ads.SspInitPartnerV4;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import java.util.Collections;
import java.util.List;

public class FyberMediator extends Mediator
{
	private static final String TAG = "FyberMediator";

	/**
	 * Both constructors only forward to the base class, so the mediator can be built from either a
	 * Partner or an SspInitPartnerV4 record.
	 */
	public FyberMediator(Partner partner, Context context)
	{
		super(partner, context);
	}

	public FyberMediator(SspInitPartnerV4 partner, Context context)
	{
		super(partner, context);
	}

	/**
	 * Does nothing; this mediator does its SDK setup in initV4.
	 */
	@Override
	public void init(Context context, List<Partner> partners)
	{
	}

	/**
	 * Sets up the SDK in three steps. It first passes on any stored privacy string, then starts
	 * initialization with the partner app id, and last sets the user id on a background thread.
	 */
	@Override
	protected void initV4(Context context, SspInitPartnerV4 partner)
	{
		ChocolateLogger.i(TAG, "initV4. appId: " + partner.appId);
		// Any failure while reading preferences is swallowed so SDK initialization below still
		// runs. For example, getString throws ClassCastException if a non-string value is stored
		// under that key.
		try
		{
			ChocolateLogger.i(TAG, "isMainThread: " + isMainThread());
			SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
			// Reads the IAB US Privacy string from the app's default SharedPreferences; null means
			// none was stored.
			String ccpaToUsPrivacyString = sharedPreference.getString("IABUSPrivacy_String", null);
			// With no stored string, nothing is passed and the SDK keeps its own default.
			if (ccpaToUsPrivacyString != null)
			{
				InneractiveAdManager.setUSPrivacyString(ccpaToUsPrivacyString);
			}
		} catch (Throwable ignore)
		{
		}
		// Initialization completes asynchronously. The status is only logged, and nothing in this
		// class records it or waits for it.
		InneractiveAdManager.initialize(context, partner.appId,
				new OnFyberMarketplaceInitializedListener() {
                    @Override
                    public void onFyberMarketplaceInitialized(FyberInitStatus status) {
                        ChocolateLogger.i(TAG, "initV4.  FyberInitStatus: " + status);
                    }
                }
		);

		// user id lookup runs off the calling thread
		new Thread()
		{
            @Override
			public void run()
			{
				// A null user id leaves the SDK user id unset. Any error from the lookup or the
				// setter is ignored, so it cannot crash the background thread.
				try
				{
					if (ElviZaAds.getUserId(context) != null)
					{
						InneractiveAdManager.setUserId(ElviZaAds.getUserId(context));
					}
				} catch (Throwable ignore)
				{
				}
			}
		}.start();
	}

	@Override
	protected void clear()
	{
	}

	@Override
	protected void pause()
	{
	}
	@Override
	protected void resume()
	{
	}

	/**
	 * Reports readiness unconditionally; no GDPR consent value is handed to the SDK anywhere in
	 * this class.
	 */
	@Override
	protected boolean isGDPRReady()
	{
		return true;
	}
	@Override
	protected int minSDKIntVersion()
	{
		return 21;
	}
	/**
	 * pickNextPartner must run first, because loadInterstitial reads mPartner for both the cache
	 * key and the request, and the no-fill timing reads startTime.
	 */
	@Override
	public void loadInterstitialAd()
	{
		pickNextPartner();
		loadInterstitial();
	}
	/**
	 * Same order as the interstitial path: choose the partner and reset startTime, then load.
	 */
	@Override
	public void loadRewardedAd()
	{
		pickNextPartner();
		loadRewarded();
	}
	/**
	 * True only when the calling thread's looper is the main looper. A plain background thread has
	 * no looper, so myLooper returns null and the result is false.
	 */
	private boolean isMainThread()
	{
	    return Looper.getMainLooper() == Looper.myLooper();
    }

	/**
	 * Only 320x50 banners and 300x250 rectangles are accepted; any other mAdSize gives false.
	 */
	@Override
	protected boolean isBannerSupported()
	{
		return (mAdSize.equals(AdSize.BANNER_320_50) || mAdSize.equals(AdSize.MEDIUM_RECTANGLE_300_250));
	}

	/**
	 * Builds the cache key from the partner type with the same prefixes the load methods write.
	 * For type "interstitial" and ad unit "123", the key is "interstitial123". An unknown type, a
	 * missing entry, or a cached spot that is not ready all give false. The spot is only looked up
	 * here, not removed.
	 */
	@Override
	protected boolean isAdReadyToShow()
	{
		boolean isAdReady = false;
		InneractiveAdSpot spot = null;
		switch (mPartner.getType())
		{
			case "banner":
				spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), mAdSize.toString() + mPartner.getAdUnitId(), mPlacement);
				if (spot != null && spot.isReady())
					isAdReady = true;
				break;
			case "interstitial":
				spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "interstitial" + mPartner.getAdUnitId(), mPlacement);
				if (spot != null && spot.isReady())
					isAdReady = true;
				break;
			case "rewardvideo":
				spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "rewardvideo" + mPartner.getAdUnitId(), mPlacement);
				if (spot != null && spot.isReady())
					isAdReady = true;
				break;
			default:
				break;
		}

		return isAdReady;
	}

	/**
	 * Returns null when no ready banner is cached. Otherwise it takes the spot out of Cache and
	 * binds its view controller into a new wrap-content vertical LinearLayout, which it returns.
	 */
	@Override
	protected View renderNativeAdView()
	{
		FyberMediator mediator = this;
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), mAdSize.toString() + mPartner.getAdUnitId(), mPlacement);
		if (spot == null || !spot.isReady())
		{
			ChocolateLogger.e(TAG, "renderNativeAdView failed.  spot not ready: " + spot);

			return null;
		} else
		{
			// Removing the spot before binding it means a later loadBanner for the same size and
			// ad unit makes a new request instead of reporting this spot again.
			Cache.removeAdObject(mPartner.getPartnerName(), mAdSize.toString() + mPartner.getAdUnitId(), mPlacement);

			// The cast matches the InneractiveAdViewUnitController that loadBanner adds to every
			// banner spot it creates.
			InneractiveAdViewUnitController contentController = (InneractiveAdViewUnitController) spot.getSelectedUnitController();

			contentController.setEventsListener(new InneractiveAdViewEventsListener()
			{
				@Override
				public void onAdImpression(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdImpression");
				}

				@Override
				public void onAdClicked(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdClicked");
					// Only clicks reach mBannerListener, with no ad object. Impression, expand,
					// resize, collapse and error events are just logged.
					if (mBannerListener != null)
					{
						mBannerListener.onBannerAdClicked(mediator, null);
					}
				}

				@Override
				public void onAdWillOpenExternalApp(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdWillOpenExternalApp");
				}

				@Override
				public void onAdExpanded(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdExpanded");
				}

				@Override
				public void onAdResized(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdResized");
				}

				@Override
				public void onAdEnteredErrorState(InneractiveAdSpot ad, InneractiveUnitController.AdDisplayError error) {
					ChocolateLogger.i(TAG,"onAdEnteredErrorState: " + error + ". ad size: " + mAdSize);
				}

				@Override
				public void onAdCollapsed(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdCollapsed");
				}

				@Override
				public void onAdWillCloseInternalBrowser(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "onAdWillCloseInternalBrowser");
				}
			});

			// Add the spot into a view container
			LinearLayout aL = new LinearLayout(mContext);
			aL.setOrientation(LinearLayout.VERTICAL);
			aL.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The controller fills the container here. The spot goes into the view's tag so that
			// the detach listener can find and destroy it later.
			contentController.bindView(aL);
			aL.setTag(spot);
			addDetachListener(aL);
			return aL;
		}
	}

	@Override
	protected void showPushdownAd()
	{
	}

	/**
	 * Returns true for every format.
	 */
	@Override
	protected boolean isConcurrentRequestAllowed(String format)
	{
		return true;
	}

	/**
	 * Starts a banner load and shows nothing by itself. Success arrives through
	 * mBannerListener.onBannerAdLoaded, and renderNativeAdView later builds the view.
	 */
	@Override
	protected void showBannerAd()
	{
		pickNextPartner();
		loadBanner();
	}
	/**
	 * Runs after pickNextPartner() has picked the highest-priority partner and reset startTime. A
	 * ready banner already cached under mAdSize + ad unit id (for example "BANNER_320_50" + "123")
	 * is reported as loaded without a new request. It stays in the cache until renderNativeAdView
	 * takes it.
	 */
	private void loadBanner()
	{
		FyberMediator mediator = this;
		// look for ready ad in cache
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), mAdSize.toString() + mPartner.getAdUnitId(), mPlacement);
		if (spot != null && spot.isReady())
		{
			// With no banner listener, a cached ready spot still ends the call without a request,
			// and no one is notified.
			if (mBannerListener != null)
			{
				ChocolateLogger.i(TAG, "banner ad found in cache: " + mAdSize);
				mBannerListener.onBannerAdLoaded(mediator, spot);
			}
			return;
		}

		// Create an InneractiveAdSpot and add the controller, in this case we'll bind later on
		InneractiveAdSpot bannerAdSpot = InneractiveAdSpotManager.get().createSpot();
		InneractiveAdViewUnitController controller = new InneractiveAdViewUnitController();
		bannerAdSpot.addUnitController(controller);

		// Request the ad
		InneractiveAdRequest request = new InneractiveAdRequest(mPartner.getAdUnitId());
		InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener()
		{
			@Override
			public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode)
			{
				ChocolateLogger.i(TAG, "banner ad failed: " + inneractiveErrorCode + " adUnitId: " + mPartner.getAdUnitId()
						+ " ad network id: " + mPartner.getAdNetworkId() + " size: " + mAdSize);
				// Retries for as long as related partners remain. For example, with A current and
				// B, C related, three failures in a row request A, then B, then C, each sending a
				// no-fill first, and only then report failure. Each retry re-enters loadBanner, so
				// a ready cached spot for the next partner is reported without a request.
				if (getRelatedPartners().size() > 0)
				{
					// startTime is set once in pickNextPartner(), so this elapsed time counts from the
					// first attempt, not from this retry.
					sendNoFillTracker(mContext, mediator, mPartner, (int) (System.currentTimeMillis() - startTime));
					// The head of the list is taken because pickNextPartner left the list sorted
					// by partnerComparator.
					mPartner = getRelatedPartners().removeFirst();
					ChocolateLogger.i(TAG, "banner failed; will make another attempt for " + mPartner.getAdUnitId() + " ad network id: " + mPartner.getAdNetworkId());
					loadBanner();
				} else
				{
					// Failure carries code 0 and the text from toErrorMessage, which is null for a
					// no-fill.
					if (mBannerListener != null)
					{
						mBannerListener.onBannerAdFailed(mediator, null, 0, toErrorMessage(inneractiveErrorCode));
						ChocolateLogger.i(TAG, "banner failed.  no more instances left.");
					}
				}
			}

			@Override
			public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot)
			{
				// These callbacks run after requestAd returns and read mPartner and mAdSize at
				// that time, so the cache key comes from the field values current at that moment.
				ChocolateLogger.i(TAG, "banner ad loaded");
				// The key must match the one read in isAdReadyToShow, loadBanner and
				// renderNativeAdView, or a loaded banner will never be found.
				Cache.putAdObject(mPartner.getPartnerName(),mAdSize.toString() + mPartner.getAdUnitId(), mPlacement, inneractiveAdSpot);
				if (mBannerListener != null) {
					mBannerListener.onBannerAdLoaded(mediator, inneractiveAdSpot);
				}
			}
		};
		bannerAdSpot.setRequestListener(requestListener);
		// The request is asynchronous: one of the two listener methods above reports the outcome
		// later.
		bannerAdSpot.requestAd(request);
		ChocolateLogger.i(TAG, "banner ad requested: " + mPartner.getAdUnitId() + " " + mAdSize);
	}

	/**
	 * Needs a live Activity. A missing or destroyed Activity reports error 10, and a missing or
	 * unready cached spot reports error 3. SDK events are passed on as follows: impression to
	 * shown, reward to completed, and dismissal to dismissed, after which the spot is destroyed.
	 */
	@Override
	public void showRewardedAd()
	{
        Activity activity = getActivity();
		if (activity == null || activity.isDestroyed())
		{
			ChocolateLogger.e(TAG, "showRewardedAd. cannot show ad without Activity context");
			if (mMediationRewardVideoListener != null) {
				mMediationRewardVideoListener.onRewardedVideoShownError(this, null, 10);
			}
			return;
		}
		FyberMediator mediator = this;
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "rewardvideo" + mPartner.getAdUnitId(), mPlacement);

		if (spot == null || !spot.isReady())
		{
			ChocolateLogger.i(TAG, "showRewardedAd. cannot show. spot: " + spot);
			if (mMediationRewardVideoListener != null) {
				mMediationRewardVideoListener.onRewardedVideoShownError(this, null, 3);
			}
		} else
		{
			// The spot leaves Cache before it is shown, so the same spot cannot be shown twice or
			// found by isAdReadyToShow.
			Cache.removeAdObject(mPartner.getPartnerName(), "rewardvideo" + mPartner.getAdUnitId(), mPlacement);

			InneractiveFullscreenAdEventsListener listener = new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot ad) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdImpression");
                    if (mMediationRewardVideoListener != null) {
                        mMediationRewardVideoListener.onRewardedVideoShown(mediator, null);
                    }
                }

                @Override
                public void onAdClicked(InneractiveAdSpot ad) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdClicked");
                }

                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot ad) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdWillOpenExternalApp");
                }

                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot ad, InneractiveUnitController.AdDisplayError error) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdEnteredErrorState");
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot ad) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdDismissed");
                    if (mMediationRewardVideoListener != null) {
                        mMediationRewardVideoListener.onRewardedVideoDismissed(mediator, null);
                    }
                    // The listener is told about the dismissal before destroy runs. Errors from
                    // destroy are ignored, so they cannot undo that notification.
                    try {
                        ad.destroy();
                    } catch (Throwable t) {
                    }
                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot ad) {
                    ChocolateLogger.i(TAG, "rewarded ad onAdWillCloseInternalBrowser");
                }
            };
			// The cast matches the fullscreen unit controller that loadRewarded adds to each spot
			// it creates.
			InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) spot.getSelectedUnitController();
			// Set the listener for INTERNAL events
			controller.setEventsListener(listener);
			ChocolateLogger.i(TAG, "showRewardedAd");
			controller.setRewardedListener(new InneractiveFullScreenAdRewardedListener()
			{
				@Override
				public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot)
				{
					ChocolateLogger.i(TAG, "rewarded ad onAdRewarded");
					if (mMediationRewardVideoListener != null) {
						mMediationRewardVideoListener.onRewardedVideoCompleted(mediator, null);
					}
				}

			});
			// Both listeners are attached before show, so events from the start of display reach
			// them.
			controller.show(activity);

		}

	}


	/**
	 * Follows the same checks as showRewardedAd: error 10 with "10" for a missing or destroyed
	 * Activity, and error 3 with "E1" when no ready spot is cached. Unlike the rewarded path,
	 * clicks are passed on to the listener.
	 */
	@Override
	public void showInterstitialAd()
	{
		Activity activity = getActivity();
		if (activity == null || activity.isDestroyed())
		{
			ChocolateLogger.e(TAG, "cannot request interstitial ad without Activity context");
			if (mInterstitialListener != null) {
				mInterstitialListener.onInterstitialFailed(this, null, 10, "10");
			}
			return;
		}
		FyberMediator mediator = this;
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "interstitial" + mPartner.getAdUnitId(), mPlacement);

		if (spot == null || !spot.isReady()) {
			if (mInterstitialListener != null) {
				mInterstitialListener.onInterstitialFailed(mediator, null, 3, "E1");
			}
		} else {
			// The spot is taken out of Cache before display, so a second call finds nothing and
			// reports error 3.
			Cache.removeAdObject(mPartner.getPartnerName(), "interstitial" + mPartner.getAdUnitId(), mPlacement);

			InneractiveFullscreenAdEventsListener listener = new InneractiveFullscreenAdEventsListener() {
				@Override
				public void onAdImpression(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "interstitial ad onAdImpression");
					if (mInterstitialListener != null) {
						mInterstitialListener.onInterstitialShown(mediator, null);
					}

				}

				@Override
				public void onAdClicked(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "interstitial ad onAdClicked");
					if (mInterstitialListener != null) {
						mInterstitialListener.onInterstitialClicked(mediator, null);
					}
				}

				@Override
				public void onAdWillOpenExternalApp(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "interstitial ad onAdWillOpenExternalApp");
				}

				@Override
				public void onAdEnteredErrorState(InneractiveAdSpot ad, InneractiveUnitController.AdDisplayError error) {
					ChocolateLogger.i(TAG, "interstitial ad onAdEnteredErrorState");
				}

				@Override
				public void onAdDismissed(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "interstitial ad onAdDismissed");
					if (mInterstitialListener != null) {
						mInterstitialListener.onInterstitialDismissed(mediator, null);
					}
					// Dismissal is reported first; a failing destroy is then ignored.
					try {
						ad.destroy();
					} catch (Throwable t) {
					}
				}

				@Override
				public void onAdWillCloseInternalBrowser(InneractiveAdSpot ad) {
					ChocolateLogger.i(TAG, "interstitial ad onAdWillCloseInternalBrowser");
				}
			};
			InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) spot.getSelectedUnitController();
			// Set the listener for INTERNAL events
			controller.setEventsListener(listener);
			controller.show(activity);
		}
	}

	/**
	 * Has the same shape as loadBanner. A cached ready spot is reported without a request.
	 * Otherwise a new spot is given a fullscreen unit controller holding a video content
	 * controller, and failures walk through the related partners.
	 */
	private void loadInterstitial()
	{
		FyberMediator mediator = this;
		// look for ready ad in cache
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "interstitial" + mPartner.getAdUnitId(), mPlacement);
		if (spot != null && spot.isReady())
		{
			if (mInterstitialListener != null)
			{
				ChocolateLogger.i(TAG, "interstitial ad found in cache");
				mInterstitialListener.onInterstitialLoaded(mediator, spot);
			}
			return;
		}

		// Create an InneractiveAdSpot and add the controller, in this case we'll bind later on
		spot = InneractiveAdSpotManager.get().createSpot();

		InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();

		InneractiveFullscreenUnitController fullscreenUnitController = new InneractiveFullscreenUnitController();

		fullscreenUnitController.addContentController(videoContentController);

		spot.addUnitController(fullscreenUnitController);

		// Request the ad
		final InneractiveAdRequest request = new InneractiveAdRequest(mPartner.getAdUnitId());
		// Mute is a global SDK setting, not one tied to this spot. loadRewarded sets it to false,
		// so the state in effect is whatever the most recent load set.
		InneractiveAdManager.setMuteVideo(true);
		InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener()
		{
			@Override
			public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode)
			{
				ChocolateLogger.i(TAG, "loadInterstitialInstances onAdFailedToLoad error: " + inneractiveErrorCode + " adUnitId: " + mPartner.getAdUnitId());
				// Each failed partner gets its own no-fill tracker before the next partner at the
				// head of the list is tried. The elapsed time is measured from the startTime set
				// in pickNextPartner.
				if (getRelatedPartners().size() > 0)
				{
					ChocolateLogger.i(TAG, "loadInterstitialInstances onAdFailedToLoad sent no-fill for " + mPartner.getAdUnitId() + " ad network id: " + mPartner.getAdNetworkId()
							+ " inneractiveErrorCode: " + inneractiveErrorCode);
					sendNoFillTracker(mContext, mediator, mPartner, (int) (System.currentTimeMillis() - startTime));
					mPartner = getRelatedPartners().removeFirst();
					ChocolateLogger.i(TAG, "loadInterstitialInstances onAdFailedToLoad make another attempt for " + mPartner.getAdUnitId() + " ad network id: " + mPartner.getAdNetworkId());
					loadInterstitial();
				} else
				{
					ChocolateLogger.i(TAG, "interstitial ad failed to load: " + inneractiveErrorCode);
					if (mInterstitialListener != null) {
						mInterstitialListener.onInterstitialFailed(mediator, null, 0, toErrorMessage(inneractiveErrorCode));
					}
				}
			}

			@Override
			public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot)
			{
				ChocolateLogger.i(TAG, "interstitial ad loaded");
				// Must use the same "interstitial" + ad unit id key that showInterstitialAd and
				// isAdReadyToShow read.
				Cache.putAdObject(mPartner.getPartnerName(),"interstitial" + mPartner.getAdUnitId(), mPlacement, inneractiveAdSpot);
				if (mInterstitialListener != null) {
					mInterstitialListener.onInterstitialLoaded(mediator, inneractiveAdSpot);
				}
			}
		};
		spot.setRequestListener(requestListener);
		spot.requestAd(request);
		ChocolateLogger.i(TAG, "interstitial ad requested: " + mPartner.getAdUnitId());
	}
	/**
	 * Mirrors loadInterstitial, but uses the "rewardvideo" key and reports to
	 * mMediationRewardVideoListener.
	 */
	private void loadRewarded()
	{
		FyberMediator mediator = this;
		// look for ready ad in cache
		InneractiveAdSpot spot = (InneractiveAdSpot) Cache.getAdObject(mPartner.getPartnerName(), "rewardvideo" + mPartner.getAdUnitId(), mPlacement);
		if (spot != null && spot.isReady())
		{
			if (mMediationRewardVideoListener != null)
			{
				ChocolateLogger.i(TAG, "rewarded ad found in cache");
				mMediationRewardVideoListener.onRewardedVideoLoaded(mediator, spot);
			}
			return;
		}

		// Create an InneractiveAdSpot and add the controller, in this case we'll bind later on
		spot = InneractiveAdSpotManager.get().createSpot();

		InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();

		InneractiveFullscreenUnitController fullscreenUnitController = new InneractiveFullscreenUnitController();

		fullscreenUnitController.addContentController(videoContentController);

		spot.addUnitController(fullscreenUnitController);

		// Request the ad
		final InneractiveAdRequest request = new InneractiveAdRequest(mPartner.getAdUnitId());
		// Unmutes globally for rewarded requests, which undoes any mute set by an earlier
		// interstitial load.
		InneractiveAdManager.setMuteVideo(false);
		InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener()
		{
			@Override
			public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode)
			{
				ChocolateLogger.i(TAG, "loadRewardedAdInstances onAdFailedToLoad error: " + inneractiveErrorCode + " adUnitId: " + mPartner.getAdUnitId());
				if (getRelatedPartners().size() > 0)
				{
					ChocolateLogger.i(TAG, "loadRewardedAdInstances onAdFailedToLoad sent no-fill for " + mPartner.getAdUnitId() + " ad network id: " + mPartner.getAdNetworkId()
							+ " inneractiveErrorCode: " + inneractiveErrorCode);
					sendNoFillTracker(mContext, mediator, mPartner, (int) (System.currentTimeMillis() - startTime));
					mPartner = getRelatedPartners().removeFirst();
					ChocolateLogger.i(TAG, "loadRewardedAdInstances onAdFailedToLoad make another attempt for " + mPartner.getAdUnitId() + " ad network id: " + mPartner.getAdNetworkId());
					loadRewarded();
				} else
				{
					ChocolateLogger.i(TAG, "rewarded ad failed to load: " + inneractiveErrorCode);
					if (mMediationRewardVideoListener != null)
					{
						mMediationRewardVideoListener.onRewardedVideoFailed(mediator, null, 0, toErrorMessage(inneractiveErrorCode));
					}
				}
			}

			@Override
			public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot)
			{
				ChocolateLogger.i(TAG, "rewarded ad loaded");
				// The key must match the "rewardvideo" + ad unit id key read by showRewardedAd and
				// isAdReadyToShow.
				Cache.putAdObject(mPartner.getPartnerName(),"rewardvideo" + mPartner.getAdUnitId(), mPlacement, inneractiveAdSpot);
				if (mMediationRewardVideoListener != null) {
					mMediationRewardVideoListener.onRewardedVideoLoaded(mediator, inneractiveAdSpot);
				}
			}
		};
		spot.setRequestListener(requestListener);
		spot.requestAd(request);
		ChocolateLogger.i(TAG, "rewarded ad requested: " + mPartner.getAdUnitId());
	}

	// Puts the current partner back into the sorted list and takes the first one to try
	private void pickNextPartner()
	{
		// startTime is reset only here, never on retries. For example, with A current and B, C
		// related, the list becomes A, B, C before sorting. Whichever partner the comparator puts
		// first becomes mPartner, which can be A again, and the rest stay as fallbacks.
		startTime = System.currentTimeMillis();
		getRelatedPartners().add(mPartner);
		Collections.sort(getRelatedPartners(), Mediator.partnerComparator);
		mPartner = getRelatedPartners().removeFirst();
	}

	/**
	 * Maps NO_FILL to null and any other code to its enum name. errorCode must not be null, or the
	 * equals call throws.
	 */
	private String toErrorMessage(InneractiveErrorCode errorCode)
	{
		if (errorCode.equals(InneractiveErrorCode.NO_FILL))
		{
			return null;
		} else
		{
			return errorCode.toString();
		}
	}

	/**
	 * When the banner container leaves the window, its children are removed and the spot stored in
	 * its tag is destroyed. Any error, such as a missing tag, is logged rather than thrown.
	 * Reattaching later only logs, since the spot is already destroyed by then.
	 */
	private void addDetachListener(final View view)
	{
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewDetachedFromWindow(View v) {
                ChocolateLogger.i(TAG, "fyber banner onViewDetachedFromWindow");
                try {
                    // Reads the spot that renderNativeAdView stored in the container's tag.
                    InneractiveAdSpot ad = (InneractiveAdSpot) v.getTag();
                    ((LinearLayout) (view)).removeAllViews();
                    ad.destroy();
                    ChocolateLogger.i(TAG, "fyber banner ad destroyed: " + mAdSize);
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "error trying to destroy fyber banner: " + t);
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                ChocolateLogger.i(TAG, "fyber banner onViewAttachedToWindow");
            }
        });
	}
}
