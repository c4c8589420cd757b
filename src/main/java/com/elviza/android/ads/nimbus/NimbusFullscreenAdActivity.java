/*
 * Shows one cached fullscreen ad inside its own activity and reports what happens through local
 * broadcasts. onCreate reads the partner, placement and rewarded flag from the intent, builds a
 * black FrameLayout and looks up a NimbusResponse in Cache. It renders the response with Renderer
 * or FANAdRenderer, passing itself as the listener. When rendering finishes, onAdRendered attaches
 * a separate listener to the AdController, which turns ad events into broadcasts and decides when
 * the close button appears. Errors broadcast "error" and finish the activity. onDestroy releases
 * the WebView, controller and NimbusAdView that collectViews found in the container.
 */
package com.elviza.android.ads.nimbus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valtator.NimbusError;
import com.valtator.render.AdController;
import com.valtator.render.FANAdRenderer;
import com.valtator.render.NimbusAdView;
import com.valtator.render.Renderer;
import com.valtator.request.NimbusResponse;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Rendering reports to this class through onAdRendered and onError, but controller events go to
 * the listener built by createListener, because that is the only listener added to the controller.
 */
public final class NimbusFullscreenAdActivity extends AppCompatActivity implements Renderer.Listener, AdController.Listener {
    private static final String logTag = "FSNimbusActivity";
    private String partnerName;
    private String placement;
    private String adType;
    private boolean isRewarded;
    private FrameLayout container;
    private AdController adController;
    private WebView webView;
    private NimbusAdView adView;
    /**
     * Holds the listener registered on the controller so onDestroy can drop the reference.
     */
    private AdController.Listener fullscreenListener;

    private void addCloseButton() {
        // The button arrives through a delayed post, and onDestroy sets container to null, so this
        // check keeps addView from running after teardown has started.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        ImageButton button = new ImageButton(this);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageDrawable(getResources().getDrawable(com.melrerex.androidapp.R.drawable.close_small_white_18dp));
        // The button is pinned to the top-left corner of the container, above the ad views added
        // earlier.
        button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.LEFT));
        button.setOnClickListener(v -> { onCloseClick(v); });
        container.addView(button);
    }

    @Override
    public void onAdEvent(com.valtator.render.AdEvent adEvent) {
        ChocolateLogger.i(logTag, "onAdEvent (should not get called): " + adEvent);
    }

    @Override
    public void onAdRendered(com.valtator.render.AdController adController) {
        // A new listener is created for each rendered controller, so event handling always sees
        // this activity's current isRewarded value.
        fullscreenListener = createListener();
        adController.listeners.add(fullscreenListener);
        this.adController = adController;
        // collectViews is called mainly for its side effect of storing webView and adView for
        // onDestroy; the returned list is used only for its size in the log.
        List<View> views = collectViews(container);
        ChocolateLogger.i(logTag, "onAdRendered. AdController: " + adController + " webview: " + webView + " views: " + views.size());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = new FrameLayout(this);
        container.setBackgroundColor(Color.BLACK);
        // The container has no parent when these params are set; setContentView then attaches it
        // as the whole content of the activity.
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setContentView(container);

        partnerName = getIntent().getStringExtra("partnerName");
        isRewarded = getIntent().getBooleanExtra("isRewarded", false);
        // adType is part of the cache key, so a missing isRewarded extra defaults to false and
        // looks up the "interstitial" entry.
        adType = isRewarded? "rewardvideo" : "interstitial";
        placement = getIntent().getStringExtra("placement");
        // Looks up the entry by the partnerName, adType and placement triple; showFullscreenAd
        // removes the entry with the same triple.
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(partnerName, adType, placement);

        if (nimbusResponse == null) {
            ChocolateLogger.e(logTag, " showInterstitialAd. nimbusResponse not in cache.");
            sendEventWithError("error", "nc"); //ads not found in cache
            finish();
        } else {
            try {
                boolean isFacebook = getIntent().getBooleanExtra("isFacebook", false);
                showFullscreenAd(nimbusResponse, isRewarded, isFacebook);
            } catch (Throwable e) {
                ChocolateLogger.e(logTag, "showFullscreenAd", e);
                sendEventWithError("error", "un"); //unable to show ad
                finish();

            }

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Each teardown step is null-checked because the activity can finish before anything
            // is rendered, for example on a cache miss.
            if (webView != null) {
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.clearHistory();
                webView.clearCache(true);
                webView.destroy();
                webView = null;
                ChocolateLogger.i(logTag, "onDestroy.  webview destroyed.");
            }

            if (adController != null) {
                adController.destroy();
                adController = null;
            }

            if (adView != null) {
                adView.destroy();
                adView = null;
            }

            if (container != null) {
                container.removeAllViews();
            }

            // The null container makes any close button still waiting in a post return early in
            // addCloseButton.
            container = null;
            if (fullscreenListener != null) {
                fullscreenListener = null;
            }
            setContentView(null);
            getWindow().setContentView(null);
        } catch (Throwable t) {

        }

    }

    @Override
    public void onError(com.valtator.NimbusError nimbusError) {
        ChocolateLogger.e(logTag, "onError: " + nimbusError);
        // The broadcast error code is the enum constant name of the error type, not a short code
        // like "nc".
        sendEventWithError("error", nimbusError.errorType.name());
        finish();
    }

    private void showCloseButtonAfterDelay(int delay) {

        // The empty branch skips the post entirely while the activity is closing.
        if (isFinishing() || isDestroyed()) {
            // do nothing if acticity is finishing or destroyed
        } else {
            // The post runs on the container's UI thread after delay milliseconds, and
            // addCloseButton checks the activity state again when it runs.
            container.postDelayed(() -> { addCloseButton(); }, delay);
        }
    }

    /**
     * Walks the view tree depth-first and returns only leaf views. For example, a container
     * holding a layout with two plain views returns those two views, and an empty container
     * returns an empty list. The last WebView and NimbusAdView met during the walk are the ones
     * kept in the fields.
     */
    private List<View> collectViews(View view) {
        if (!(view instanceof ViewGroup)) {
            List<View> singleChild = new ArrayList<>();
            singleChild.add(view);
            return singleChild;
        }

        List<View> allChildren = new ArrayList<>();
        ViewGroup speader = (ViewGroup) view;
        View child;
        for (int i = 0; i < speader.getChildCount(); i++) {
            child = speader.getChildAt(i);
            if (child instanceof NimbusAdView) {
                adView = (NimbusAdView) child;
            }
            ChocolateLogger.i(logTag, "onAdRendered. child view: " + child);
            if (child instanceof WebView) {
                webView = (WebView) child;
                ChocolateLogger.i(logTag, "onAdRendered. webview found");
            }
            allChildren.addAll(collectViews(child));
        }

        return allChildren;
    }

    /**
     * Only finishes the activity; releasing the ad views is left to onDestroy.
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * The cache entry is removed before rendering, so a response is used at most once even if
     * rendering throws. isFacebook selects FANAdRenderer; otherwise Renderer.loadAd renders it.
     */
    private void showFullscreenAd(NimbusResponse nimbusResponse, boolean isRewarded, boolean isFacebook) {


        Cache.removeAdObject(partnerName, adType, placement);

        ChocolateLogger.i(logTag, " showFullscreenAd.  isRewarded: " + isRewarded + " content_type: " + nimbusResponse.bid.content_type + " bid_in_cents: " + nimbusResponse.bid.bid_in_cents + " network: " + nimbusResponse.bid.network);

        // Both renderers draw into the same container and report back to this activity.
        if (!isFacebook) {
            Renderer.loadAd(nimbusResponse, container, this);
        } else {
            new FANAdRenderer().render(nimbusResponse, container, this);
        }
    }

    /**
     * Interstitial ads get a close button 3000 ms after the impression. Rewarded ads get none
     * until COMPLETED, and then it appears at once. IMPRESSION, COMPLETED and CLICKED each send a
     * broadcast named after the event, and DESTROYED also closes the activity. Any other event is
     * only logged.
     */
    private AdController.Listener createListener() {
        return new AdController.Listener() {
            @Override
            public void onAdEvent(com.valtator.render.AdEvent adEvent) {
                ChocolateLogger.i(logTag, "fullscreenListener onAdEvent: " + adEvent);

                if (adEvent == com.valtator.render.AdEvent.IMPRESSION) {
                    sendEvent("impression");

                    if (!isRewarded) {
                        showCloseButtonAfterDelay(3000);
                    }
                } else  if (adEvent == com.valtator.render.AdEvent.DESTROYED) {
                    sendEvent("destroyed");
                    finish();
                } else  if (adEvent == com.valtator.render.AdEvent.COMPLETED) {
                    sendEvent("completed");
                    if (isRewarded) {
                        showCloseButtonAfterDelay(0);
                    }

                } else  if (adEvent == com.valtator.render.AdEvent.CLICKED) {
                    sendEvent("clicked");
                }
            }

            @Override
            public void onError(NimbusError nimbusError) {
                ChocolateLogger.e(logTag, "fullscreenListener onError: " + nimbusError);
                sendEventWithError("error", nimbusError.errorType.name());
                finish();
            }
        };
    }

    private void sendEvent(String eventName) {

        sendEventWithError(eventName, null);
    }

    /**
     * The intent stays within this app through LocalBroadcastManager. event_error_code is added
     * only for errors, so receivers can treat its absence as a normal event.
     */
    private void sendEventWithError(String eventName, String errorCode) {
        Intent intent = new Intent("com.elviza.android.ads.nimbus.nimbusEvent");
        intent.putExtra("event_name", eventName);
        if (errorCode != null) {
            intent.putExtra("event_error_code", errorCode);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


}
