package com.elviza.android.ads.prebid;

import android.os.Bundle;

import org.prebid.mobile.PrebidNativeAd;

/**
 * A native ad won through Prebid, with the winning bidder and price read from the targeting keys
 * the demand request put into its Bundle. As in PrebidMediator.parseBidderFrom, the fs_ pair wins
 * over the hb_ pair, and a pair counts only when both keys are present and the price parses.
 */
class PrebidNativeAdHolder {

    final PrebidNativeAd nativeAd;
    String bidder;
    float price;

    PrebidNativeAdHolder(PrebidNativeAd nativeAd, Bundle adMetaData) {
        this.nativeAd = nativeAd;
        read(adMetaData, "hb_bidder", "hb_pb");
        read(adMetaData, "fs_bidder", "fs_pb");
    }

    private void read(Bundle adMetaData, String bidderKey, String priceKey) {
        if (adMetaData == null) {
            return;
        }
        Object bidderValue = adMetaData.get(bidderKey);
        Object priceValue = adMetaData.get(priceKey);
        if (bidderValue == null || priceValue == null) {
            return;
        }
        try {
            price = Float.parseFloat(priceValue.toString());
            bidder = bidderValue.toString();
        } catch (NumberFormatException ignored) {
        }
    }
}
