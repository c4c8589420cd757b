/*
 * Wraps an LVDOInterstitialAd and gives callers a simpler interstitial API. Each public method
 * forwards straight to the wrapped ad. Its five callbacks are relayed to an
 * InterstitialAdListener, with the LVDOInterstitialAd argument dropped, so callers see only the
 * placement string and, on failure, the error code.
 */
package com.elviza.android.ads;

import android.content.Context;

public class InterstitialAd {

    /**
     * Created once in the constructor and never replaced; every method below delegates to it.
     */
    private final LVDOInterstitialAd interstitialAd;

    public InterstitialAd(final Context context, final InterstitialAdListener interstitialListener) {
        // The adapter is built before the wrapped ad exists, and it captures interstitialListener,
        // which may be null; each callback then checks for null and does nothing rather than
        // throwing.
        this.interstitialAd = new LVDOInterstitialAd(context, new LVDOInterstitialAdListener() {
            @Override
            public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd, String s) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialClicked(s);
                }
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd, String s) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialDismissed(s);
                }
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, String s, int i) {
                if (interstitialListener != null) {
                    // The error code is passed through unchanged along with the placement string,
                    // so callers see the same code the wrapped ad reported.
                    interstitialListener.onInterstitialFailed(s, i);
                }
            }

            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd, String s) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialLoaded(s);
                }
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd, String s) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialShown(s);
                }
            }
        });
    }

    public void show() {
        interstitialAd.show();
    }

    public void destroy() {
        interstitialAd.destroy();
    }

    /**
     * Use {@link #destroy()} instead.
     */
    @Deprecated
    public void destroyView() {
        // Makes the same call as destroy(), so the two methods release the wrapped ad in exactly
        // the same way.
        interstitialAd.destroy();
    }

    public boolean isReady() {
        return this.interstitialAd.isReady();
    }

    public void onResume() {
        interstitialAd.onResume();
    }

    public void onPause() {
        interstitialAd.onPause();
    }

    public void loadAd(final AdRequest adRequest) {
        // Equivalent to loadAd(adRequest, null): no partner id is given to the wrapped ad.
        interstitialAd.loadAd(adRequest, null);
    }

    public void loadAd(final AdRequest adRequest, final String partnerId) {
        interstitialAd.loadAd(adRequest, partnerId);
    }

    public String getWinningPartnerName() {
        return interstitialAd.getWinningPartnerName();
    }

    /**
     * Sets the listener notified of paid events.
     *
     * @param onPaidEventListener listener notified of paid events
     */
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        // Passed on as given, with no null check here, so a null argument reaches the wrapped ad
        // unchanged.
        interstitialAd.setOnPaidEventListener(onPaidEventListener);
    }
}
