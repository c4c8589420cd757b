/*
 * An immutable record of one paid impression. It can only be made through the package-private
 * PaidEventBuilder: setters fill the builder in any order, and build copies their values once into
 * the final fields, which the public getters expose. Strings the builder never set stay null, and
 * cpm stays 0.
 */
package com.elviza.android.ads;

/**
 * One paid impression, as Mediator.buildPaidEvent reports it.
 */
public class PaidEvent {

    private final String adType;
    private final String adSize;
    /**
     * The price of the impression as the builder received it; it is 0 when setCpm was never
     * called.
     */
    private final float cpm;
    private final String placement;
    private final String userId;
    private final String winningPartner;
    private final String winningBidder;
    private final String ifa;
    private final String status;
    /**
     * An Integer rather than an int, so it stays null when the builder never set it.
     */
    private final Integer nativeAdTemplate;

    /**
     * Each field is copied once; changing the builder afterwards does not affect an event that was
     * already built.
     */
    private PaidEvent(PaidEventBuilder builder) {
        adType = builder.adType;
        adSize = builder.adSize;
        cpm = builder.cpm;
        placement = builder.placement;
        userId = builder.userId;
        winningPartner = builder.winningPartner;
        winningBidder = builder.winningBidder;
        ifa = builder.ifa;
        status = builder.status;
        nativeAdTemplate = builder.nativeAdTemplate;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdSize() {
        return adSize;
    }

    public float getCpm() {
        return cpm;
    }

    public String getPlacement() {
        return placement;
    }

    public String getUserId() {
        return userId;
    }

    public String getWinningPartner() {
        return winningPartner;
    }

    public String getWinningBidder() {
        return winningBidder;
    }

    public String getIfa() {
        return ifa;
    }

    public String getStatus() {
        return status;
    }

    public Integer getNativeAdTemplate() {
        return nativeAdTemplate;
    }

    /**
     * Package-private, so only code in this package can create events. Each setter returns the
     * builder so calls can be chained.
     */
    static class PaidEventBuilder {
        private String adType;
        private String adSize;
        private float cpm;
        private String placement;
        private String userId;
        private String winningPartner;
        private String winningBidder;
        private String ifa;
        private String status;
        private Integer nativeAdTemplate;

        PaidEventBuilder setAdType(String value) {
            adType = value;
            return this;
        }

        PaidEventBuilder setAdSize(String value) {
            adSize = value;
            return this;
        }

        PaidEventBuilder setCpm(float value) {
            cpm = value;
            return this;
        }

        PaidEventBuilder setPlacement(String value) {
            placement = value;
            return this;
        }

        PaidEventBuilder setUserId(String value) {
            userId = value;
            return this;
        }

        PaidEventBuilder setWinningPartner(String value) {
            winningPartner = value;
            return this;
        }

        PaidEventBuilder setWinningBidder(String value) {
            winningBidder = value;
            return this;
        }

        PaidEventBuilder setIfa(String value) {
            ifa = value;
            return this;
        }

        PaidEventBuilder setStatus(String value) {
            status = value;
            return this;
        }

        PaidEventBuilder setNativeAdTemplate(Integer value) {
            nativeAdTemplate = value;
            return this;
        }

        /**
         * Any subset of setters is allowed: a builder given only setCpm(1.5f) builds an event with
         * cpm 1.5 and every other getter null.
         */
        PaidEvent build() {
            return new PaidEvent(this);
        }
    }
}
