package com.elviza.android.ads;

/**
 * Names the SDK shares: the partners the init config names, the outcomes of an ad load that the
 * tracking reports, and the device's advertising id once read.
 */
class LVDOConstants {

    static String advertisingId;

    enum PARTNER {
        CHOCOLATE,
        GOOGLE,
        GOOGLEADMOB
    }

    /**
     * getValue is the measure that tracking stores for the status: "vi" for a view impression, the
     * lower-case name for the others.
     */
    enum LVDOAdStatus {
        AD_AVAILABLE,
        AD_NOT_AVAILABLE_AFTER_AUCTION,
        BLKED_AD_CONTROL,
        BLKED_CAP,
        BLKED_PACING,
        CLICK_IMPRESSION,
        LOST,
        MALFORMED_RESPONSE,
        NON_SECURE,
        RECYCLED,
        RESPONSE_EMPTY,
        TIMEOUT,
        VIEW_IMPRESSION("vi"),
        WON;

        private final String value;

        LVDOAdStatus() {
            value = null;
        }

        LVDOAdStatus(String value) {
            this.value = value;
        }

        String getValue() {
            return value != null ? value : name().toLowerCase(java.util.Locale.US);
        }
    }
}
