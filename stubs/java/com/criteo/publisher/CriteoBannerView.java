/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * the banner view that shows a bid's creative. No creative can be fetched: loading a bid reports a network error.
 */
package com.criteo.publisher;

import android.content.Context;
import android.widget.FrameLayout;
import com.criteo.publisher.model.BannerAdUnit;

/** A view that shows the creative of a banner bid. */
public class CriteoBannerView extends FrameLayout {

    private final BannerAdUnit adUnit;
    private CriteoBannerAdListener listener;

    public CriteoBannerView(Context context, BannerAdUnit adUnit) {
        super(context);
        this.adUnit = adUnit;
    }

    public void setCriteoBannerAdListener(CriteoBannerAdListener listener) {
        this.listener = listener;
    }

    /** Shows the bid's creative; the creative's server can't be reached here. */
    public void loadAd(Bid bid) {
        if (listener != null) {
            listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
