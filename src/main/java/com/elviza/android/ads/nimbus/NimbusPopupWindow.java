/*
 * Shows one cached fullscreen ad in a PopupWindow placed over a host activity, so the flow runs
 * without a separate activity. The constructor fixes the cache key, and show() must be called
 * first because it creates the popup and the container that every later callback uses. After
 * rendering, a controller listener turns ad events into local broadcasts and schedules the close
 * button. Closing in any way goes through popupWindow.dismiss, which calls onDismiss, where the
 * controller and WebView are released.
 */
package com.elviza.android.ads.nimbus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valtator.NimbusError;
import com.valtator.render.AdController;
import com.valtator.render.NimbusAdView;
import com.valtator.render.Renderer;
import com.valtator.request.NimbusResponse;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.LVDOAdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The same object acts as the render listener, the controller listener type and the popup's
 * dismiss listener, so it keeps state shared by all three paths.
 */
class NimbusPopupWindow implements Renderer.Listener, AdController.Listener, PopupWindow.OnDismissListener {
    private static final String logTag = "NimbusPopupWindow";
    private final Activity activity;
    private final String partnerName;
    private final String placement;
    private final String adType;
    private final boolean isRewarded;
    private PopupWindow popupWindow;
    private FrameLayout container;
    private AdController adController;
    private WebView webView;
    private NimbusAdView adView;
    private AdController.Listener fullscreenListener;

    /**
     * Only stores the key values; nothing is created or shown until show() is called.
     */
    NimbusPopupWindow(Activity activity, String partnerName, String placement, boolean isRewarded) {
        this.activity = activity;
        this.partnerName = partnerName;
        this.placement = placement;
        // For example, isRewarded true gives the key "rewardvideo" and false gives "interstitial".
        this.adType = isRewarded? "rewardvideo" : "interstitial";
        this.isRewarded = isRewarded;
    }

    @Override
    public void onAdEvent(com.valtator.render.AdEvent adEvent) {
        ChocolateLogger.i(logTag, "onAdEvent (should not get called): " + adEvent);
    }

    @Override
    public void onAdRendered(com.valtator.render.AdController adController) {
        fullscreenListener = createListener();
        adController.listeners.add(fullscreenListener);
        this.adController = adController;
        List<View> views = collectViews(container);
        ChocolateLogger.i(logTag, "onAdRendered. AdController: " + adController + " webview: " + webView + " views: " + views.size());
        // Keys are intercepted only once an ad has been rendered.
        consumeKeys();
    }

    @Override
    public void onDismiss() {
        // Runs once for every dismissal, whether it comes from the close button, an error, a
        // DESTROYED event or a cache miss.
        try {
            if (adController != null) {
                try {
                    adController.destroy();
                } catch (Throwable t) {}
                adController = null;
            }

            // container is never null here, because show() creates it before it registers this
            // dismiss listener.
            container.removeAllViews();
            // Releasing the WebView is handed to LVDOAdUtil.runOnUiThread, after the views have
            // already been removed from the container.
            LVDOAdUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // dispatchStartTemporaryDetach is available only from API 24, which is
                    // Build.VERSION_CODES.N, hence the version guard.
                    if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        webView.dispatchStartTemporaryDetach();
                    }

                    if (webView != null) {
                        webView.setWebViewClient(null);
                        webView.setWebChromeClient(null);
                        webView.clearHistory();
                        webView.clearCache(true);
                        webView.destroy();
                        webView = null;
                        ChocolateLogger.i(logTag, "onDestroy.  webview destroyed.");
                    }
                }
            });
        } catch (Throwable t) {

        }
    }

    @Override
    public void onError(NimbusError nimbusError) {
        ChocolateLogger.e(logTag, "onError: " + nimbusError);
        sendEventWithError("error", nimbusError.errorType.name());
        // Dismissing the popup leads to onDismiss, which does the teardown.
        dismissPopup();
    }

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

                } else if (adEvent == com.valtator.render.AdEvent.DESTROYED) {
                    sendEvent("destroyed");
                    // Closing the popup here also runs the teardown in onDismiss.
                    dismissPopup();
                } else if (adEvent == com.valtator.render.AdEvent.COMPLETED) {
                    sendEvent("completed");
                    if (isRewarded) {
                        showCloseButtonAfterDelay(0);
                    }
                } else if (adEvent == com.valtator.render.AdEvent.CLICKED) {
                    sendEvent("clicked");
                }
            }

            @Override
            public void onError(NimbusError nimbusError) {
                ChocolateLogger.e(logTag, "fullscreenListener onError: " + nimbusError);
                sendEventWithError("error", nimbusError.errorType.name());
                dismissPopup();
            }
        };
    }

    private void addCloseButton() {
        // Any failure while building or adding the button is swallowed, so a late post cannot
        // throw on the UI thread.
        try {
            ImageButton button = new ImageButton(activity);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setImageDrawable(activity.getResources().getDrawable(com.melrerex.androidapp.R.drawable.close_small_white_18dp));
            button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Calling dismiss here fires onDismiss, the same teardown path used for
                        // errors.
                        popupWindow.dismiss();
                    } catch (Throwable e) {
                    }
                }
            });
            container.addView(button);
        } catch (Throwable e) {

        }
    }

    /**
     * The listener returns true for every key event it receives, so the container reports each of
     * those keys as handled.
     */
    private void consumeKeys() {
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                ChocolateLogger.i(logTag, "onKey: " + keyCode);
                return true;
            }
        });
    }

    void show() {
        // The popup is created and shown before the cache lookup, so even the cache-miss path has
        // a popup to dismiss.
        popupWindow = new PopupWindow(activity);

        container = new FrameLayout(activity);
        container.setBackgroundColor(Color.BLACK);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        popupWindow.setContentView(container);
        // Centers the popup over the host activity's decor view, so that activity's window must
        // already be attached.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The dismiss listener is set before any dismissPopup call below, which ensures onDismiss
        // runs on every failure path.
        popupWindow.setOnDismissListener(this);

        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(partnerName, adType, placement);

        // On a miss, "error" is broadcast with code "nc" and the popup that was just shown is
        // dismissed.
        if (nimbusResponse == null) {
            ChocolateLogger.e(logTag, " showInterstitialAd. nimbusResponse not in cache.");
            sendEventWithError("error", "nc"); //ads not found in cache
            dismissPopup();
        } else {
            try {
                renderAd(nimbusResponse, isRewarded);
            } catch (Throwable e) {
                ChocolateLogger.e(logTag, "showFullscreenAd", e);
                sendEventWithError("error", "un"); //unable to show ad
                dismissPopup();
            }
        }
    }

    private void showCloseButtonAfterDelay(int delay) {
        // container is null only if show() has not yet been called; unlike the activity, nothing
        // here resets it to null.
        if (container == null) {
            return;
        }
        container.postDelayed(() -> { addCloseButton(); }, delay);
    }

    /**
     * Uses the same depth-first walk as the activity: only leaf views are returned, and the last
     * WebView and NimbusAdView found are stored for onDismiss.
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
     * The cache entry is removed first, so each response is used at most once. Unlike the
     * activity, there is no Facebook branch; Renderer.loadAd is always called.
     */
    private void renderAd(NimbusResponse nimbusResponse,  boolean isRewarded) {
        Cache.removeAdObject(partnerName, adType, placement);

        ChocolateLogger.i(logTag, " showFullscreenAd.  isRewarded: " + isRewarded + " content_type: " + nimbusResponse.bid.content_type + " bid_in_cents: " + nimbusResponse.bid.bid_in_cents + " network: " + nimbusResponse.bid.network);
        // Renders into the popup's container, and this object receives onAdRendered or onError.
        Renderer.loadAd(nimbusResponse, container, this);

    }


    private void sendEvent(String eventName) {
        sendEventWithError(eventName, null);
    }

    private void sendEventWithError(String eventName, String errorCode) {
        Intent intent = new Intent("com.elviza.android.ads.nimbus.nimbusEvent");
        intent.putExtra("event_name", eventName);
        if (errorCode != null) {
            intent.putExtra("event_error_code", errorCode);
        }
        // The broadcast uses the host activity as its context, so it goes out only within the app.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void dismissPopup() {
        // popupWindow is null only before show(); once dismiss is called, onDismiss runs.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
