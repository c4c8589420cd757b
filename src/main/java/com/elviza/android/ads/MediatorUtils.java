package com.elviza.android.ads;

/**
 * Reads a mediator's partner data for logs and tracking; a mediator made from the V4 init config
 * has no Partner yet, which these treat as empty.
 */
class MediatorUtils {

    private MediatorUtils() {}

    static String getName(Mediator mediator) {
        if (mediator == null) {
            return null;
        }
        if (mediator.mPartner != null) {
            return mediator.mPartner.getPartnerName();
        }
        if (mediator.sspInitPartnerV4 != null) {
            return mediator.sspInitPartnerV4.partnerName;
        }
        return mediator.getClass().getSimpleName();
    }

    static int getPriority(Mediator mediator) {
        return mediator != null && mediator.mPartner != null ? mediator.mPartner.getPriority() : 0;
    }

    static float getYield(Mediator mediator) {
        return mediator != null && mediator.mPartner != null ? mediator.mPartner.getYield() : 0f;
    }

    static String getType(Mediator mediator) {
        return mediator != null && mediator.mPartner != null ? mediator.mPartner.getType() : null;
    }

    /**
     * A mediator's impression is the auction it took part in.
     */
    static String getImpressionId(Mediator mediator) {
        return mediator != null ? mediator.getAuctionId() : null;
    }
}
