/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * the SDK entry. No Criteo bidder can be reached: every bid request answers no bid.
 */
package com.criteo.publisher;

import android.app.Application;
import com.criteo.publisher.model.AdUnit;
import java.util.ArrayList;
import java.util.List;

/** The SDK, set up once by its builder and then asked for bids. */
public final class Criteo {

    private static Criteo instance;

    private final List<AdUnit> adUnits;

    private Criteo(List<AdUnit> adUnits) {
        this.adUnits = adUnits;
    }

    /** The SDK set up by {@link Builder#init()}. */
    public static Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Criteo is not initialized: call Criteo.Builder.init() first");
        }
        return instance;
    }

    /** Asks Criteo's bidder for a bid on the ad unit; the listener gets null when none comes. */
    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    /** Sets up the SDK for an application, its Criteo account and the ad units it will bid on. */
    public static class Builder {

        private final Application application;
        private final String criteoPublisherId;
        private List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String criteoPublisherId) {
            this.application = application;
            this.criteoPublisherId = criteoPublisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits != null ? new ArrayList<>(adUnits) : new ArrayList<>();
            return this;
        }

        public Builder debugLogsEnabled(boolean enabled) {
            return this;
        }

        public Criteo init() {
            if (application == null || criteoPublisherId == null || criteoPublisherId.isEmpty()) {
                throw new IllegalArgumentException("Criteo needs an application and a publisher id");
            }
            instance = new Criteo(adUnits);
            return instance;
        }
    }
}
