/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads.nativeplacement;

import android.view.ViewGroup;
import com.verizon.ads.Component;
import com.verizon.ads.ErrorInfo;
import java.util.Map;

/** A loaded native ad, read component by component. */
public class NativeAd {

    public interface NativeAdListener {
        void onError(NativeAd nativeAd, ErrorInfo errorInfo);

        void onClosed(NativeAd nativeAd);

        void onClicked(NativeAd nativeAd, Component component);

        void onAdLeftApplication(NativeAd nativeAd);

        void onEvent(NativeAd nativeAd, String source, String eventId, Map<String, Object> arguments);
    }

    private boolean destroyed;

    NativeAd() {
    }

    /** The component with this id, or null when the ad has none (or was destroyed). */
    public Component getComponent(String componentId) {
        return null;
    }

    public boolean registerContainerView(ViewGroup container) {
        return !destroyed && container != null;
    }

    public void destroy() {
        destroyed = true;
    }
}
