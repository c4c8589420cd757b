/*
 * Receives the Criteo SDK's answer to a bid request and reports it through the CriteoMediator that
 * owns this listener. A missing bid becomes a failure with code 0; a present bid sets the
 * partner's yield to its price, is cached and is announced as loaded. In both cases the mediator's
 * rewardVideo flag picks the rewarded-video listener over the interstitial one.
 */
package com.elviza.android.ads.criteo;

import com.criteo.publisher.Bid;
import com.criteo.publisher.BidResponseListener;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;

class CriteoBidResponseListener implements BidResponseListener {

    final CriteoMediator criteoMediator;

    CriteoBidResponseListener(CriteoMediator criteoMediator) {
        this.criteoMediator = criteoMediator;
    }

    @Override
    public void onResponse(Bid bid) {
        if (bid == null) {
            ChocolateLogger.i("CriteoMediator","bid no-fill: " + criteoMediator.mPartner.getType() + " zoneId: " + criteoMediator.mPartner.getZoneId());
            if (criteoMediator.rewardVideo) {
                criteoMediator.mMediationRewardVideoListener.onRewardedVideoFailed(criteoMediator, null, 0, null);
            } else {
                criteoMediator.mInterstitialListener.onInterstitialFailed(criteoMediator, null, 0, null);
            }
        } else {
            ChocolateLogger.i("CriteoMediator","bid received.  " + criteoMediator.mPartner.getType() + " zoneId:  " + criteoMediator.mPartner.getZoneId() + " bidPrice: " + bid.getPrice());
            // The bid price is narrowed from its getPrice value to float for the partner's yield.
            criteoMediator.mPartner.setYield((float) bid.getPrice(), criteoMediator.mPartner.getPartnerName());
            // Stored under partner name, partner type and placement, the same key that
            // CriteoMediator.isAdReadyToShow checks and showInterstitialAd consumes.
            Cache.putAdObject(criteoMediator.mPartner.getPartnerName(), criteoMediator.mPartner.getType(), criteoMediator.mPlacement, bid, 3600000L);
            if (criteoMediator.rewardVideo) {
                criteoMediator.mMediationRewardVideoListener.onRewardedVideoLoaded(criteoMediator, bid);
            } else {
                criteoMediator.mInterstitialListener.onInterstitialLoaded(criteoMediator, bid);
            }
        }
    }
}
