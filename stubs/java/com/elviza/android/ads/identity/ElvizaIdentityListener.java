/*
 * Stand-in for the ad SDK's identity module, a wrapper over LiveRamp's ATS SDK (not served by any
 * registry): only the members that com.elviza.android.ads.IdentityHelper calls. It has no identity
 * provider, so initialization reports failure and no envelope is made.
 */
package com.elviza.android.ads.identity;

import java.util.List;

/** The answers of ElvizaIdentity's calls. */
public interface ElvizaIdentityListener {

    void onIdentityInitialized(boolean success, String errorMessage);

    void onEnvelopeReady(String result, boolean success, String errorMessage);

    void onDealIdsReady(List<String> result, boolean success, String errorMessage);
}
