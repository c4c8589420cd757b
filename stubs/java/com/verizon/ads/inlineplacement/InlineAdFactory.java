/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads.inlineplacement;

import android.content.Context;
import com.verizon.ads.ErrorInfo;
import java.util.List;

/** Requests inline ads of the given sizes for a placement. */
public class InlineAdFactory {

    public interface InlineAdFactoryListener {
        void onLoaded(InlineAdFactory inlineAdFactory, InlineAdView inlineAdView);

        void onError(InlineAdFactory inlineAdFactory, ErrorInfo errorInfo);
    }

    private final String placementId;
    private final InlineAdFactoryListener listener;

    public InlineAdFactory(Context context, String placementId, List<AdSize> adSizes, InlineAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No ad server can be reached: the listener is told there is no fill. */
    public void load(InlineAdView.InlineAdListener inlineAdListener) {
        if (listener != null) {
            listener.onError(this, new ErrorInfo(InlineAdFactory.class.getName(), "No fill for placement " + placementId, -1));
        }
    }
}
