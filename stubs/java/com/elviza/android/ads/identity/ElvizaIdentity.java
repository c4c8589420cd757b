/*
 * Stand-in for the ad SDK's identity module, a wrapper over LiveRamp's ATS SDK (not served by any
 * registry): only the members that com.elviza.android.ads.IdentityHelper calls. It has no identity
 * provider, so initialization reports failure and no envelope is made.
 */
package com.elviza.android.ads.identity;

/** Identity envelopes (hashed phone, email or custom id) for ad requests. */
public class ElvizaIdentity {

    private static final String UNAVAILABLE = "LiveRamp ATS is not available";

    private static boolean hasConsentForNoLegislation;

    private ElvizaIdentity() {}

    public static void setHasConsentForNoLegislation(boolean consent) {
        hasConsentForNoLegislation = consent;
    }

    public static void initialize(String configId, boolean testMode, boolean isSimulatedNetwork,
                                  String apiKey, ElvizaIdentityListener listener) {
        listener.onIdentityInitialized(false, UNAVAILABLE);
    }

    public static void getPhoneEnvelope(String phone, ElvizaIdentityListener listener) {
        listener.onEnvelopeReady(null, false, UNAVAILABLE);
    }

    public static void getEmailEnvelope(String email, ElvizaIdentityListener listener) {
        listener.onEnvelopeReady(null, false, UNAVAILABLE);
    }

    public static void getCustomEnvelope(String id, ElvizaIdentityListener listener) {
        listener.onEnvelopeReady(null, false, UNAVAILABLE);
    }

    public static void getDealIds(String email, ElvizaIdentityListener listener) {
        listener.onDealIdsReady(null, false, UNAVAILABLE);
    }
}
