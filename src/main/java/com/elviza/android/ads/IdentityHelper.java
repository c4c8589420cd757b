/*
 * Fetches identity envelopes (phone, email or custom id) or a deal id list from the ElvizaIdentity
 * client and writes each successful result into ElvizaInternal's shared fields privacyString or
 * partnerNameList. Each fetch entry point starts a worker thread. That thread first passes the
 * isLiveRampEnabled gate, which may wait for configuration, then initializes the identity client
 * and sends the specific request only from the initialization callback. The gate also depends on
 * identityAllowed, which the preference listener keeps in step with the stored IABUSPrivacy_String
 * value. Envelope results overwrite each other, so whichever envelope request succeeds last sets
 * privacyString.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.elviza.android.ads.identity.ElvizaIdentity;
import com.elviza.android.ads.identity.ElvizaIdentityListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs LiveRamp identity calls on worker threads and stores each successful result on the
 * ElvizaInternal singleton.
 */
class IdentityHelper {
    private static final String TAG = "IdentityHelper";

    /**
     * Matches every single character outside 0-9; fetchPhoneEnvelope deletes all matches, so "+00
     * 12-34" becomes "001234".
     */
    static final Pattern nonDigitPattern = Pattern.compile("[^0-9]");

    /**
     * The (?!$) lookahead means a run of leading zeros matches only if something follows it:
     * "001234" becomes "1234", "000" becomes "0" rather than empty, and "1234" or an empty string
     * stay unchanged.
     */
    static final Pattern leadingZerosPattern = Pattern.compile("^0+(?!$)");
    /**
     * Holds the one listener registered by registerUspPrivacyListener so that a later call can
     * unregister it; SharedPreferences keeps change listeners only weakly, so this static
     * reference also keeps the listener reachable.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = null;

    /**
     * Returns at once; the gate, which may sleep, and the request both run on a worker thread.
     */
    static void fetchPhoneEnvelopeInBackground(final String phone) {
        LVDOAdUtil.startWorkerThread(() -> fetchPhoneEnvelope(phone));
    }

    /**
     * Blocking gate shared by all three fetch paths; it must stay off the UI thread because it can
     * sleep up to 20 x 500 ms = 10 seconds while liverampEnabled is still null.
     */
    private static boolean isLiveRampEnabled() {
        // identityAllowed is cleared by updateUspPrivacyConsent when the user has opted out, which
        // disables every identity call.
        if (!ElvizaInternal.getInstance().identityAllowed) {
            return false;
        }

        // liverampEnabled stays null until Elviza initialization sets it; poll every 500 ms, at
        // most 20 times, and stop early once it has a value.
        if (ElvizaInternal.getInstance().liverampEnabled == null) {
            for (int j = 0; j < 20; j ++) {
                try {
                    Thread.sleep(500);
                } catch (Throwable e) {
                    // An interrupted or failed sleep ends the wait early; the checks below then
                    // decide with whatever value is present at that moment.
                    break;
                }
                ChocolateLogger.i(TAG, "liveramp - waiting for elviza init to complete.");
                if (ElvizaInternal.getInstance().liverampEnabled != null) {
                    break;
                }
            }
        }

        ChocolateLogger.i(TAG, "liveramp - is enabled? " + ElvizaInternal.getInstance().liverampEnabled);
        // Any one of these disables identity calls: still null after the wait, explicitly false,
        // or a null or empty config id, even when enabled is true.
        if (ElvizaInternal.getInstance().liverampEnabled == null || !ElvizaInternal.getInstance().liverampEnabled || TextUtils.isEmpty(ElvizaInternal.getInstance().liverampConfigId)) {
            ChocolateLogger.w(TAG, "liveramp not enabled remotely");
            return false;
        }

        // A missing API key does not block the call; initialize receives an empty string instead.
        if (ElvizaInternal.getInstance().liverampApiKey == null) {
            ElvizaInternal.getInstance().liverampApiKey = "";
        }

        // Consent for the no-legislation case is set again on every passing check, just before the
        // caller initializes the client.
        ElvizaIdentity.setHasConsentForNoLegislation(true);
        return true;
    }

    /**
     * The gate runs first, so a null or empty phone is rejected only after any wait inside
     * isLiveRampEnabled.
     */
    private static void fetchPhoneEnvelope(final String phone) {
        if (!isLiveRampEnabled()) {
            return;
        }
        if (phone == null || phone.isEmpty()) {
            return;
        }

        // Every fetch initializes the client again before its request; only onIdentityInitialized
        // matters in this listener, and an init failure is only logged.
        ElvizaIdentity.initialize(ElvizaInternal.getInstance().liverampConfigId, ElvizaInternal.testModeEnabled, false, ElvizaInternal.getInstance().liverampApiKey, new ElvizaIdentityListener() {
            @Override
            public void onIdentityInitialized(boolean success, String errorMessage) {
                if (success) {
                    // Normalization happens only after a successful init: "(0) 5-55" loses its
                    // non-digits to give "0555", then its leading zero to give "555".
                    Matcher matcher = nonDigitPattern.matcher(phone);
                    String digitsOnlyPhone = matcher.replaceAll("");
                    Matcher matcherLeadingZeros = leadingZerosPattern.matcher(digitsOnlyPhone);
                    final String newphone = matcherLeadingZeros.replaceFirst("");

                    ChocolateLogger.i(TAG, "LiveRamp init success.  phone: " + newphone);
                    ElvizaIdentity.getPhoneEnvelope(newphone, new ElvizaIdentityListener() {
                        @Override
                        public void onIdentityInitialized(boolean success, String errorMessage) { }

                        @Override
                        public void onEnvelopeReady(String result, boolean success, String errorMessage) {
                            ChocolateLogger.i(TAG, "LiveRamp identity: " + success + " " + result);
                            if (success) {
                                // Overwrites any envelope stored earlier by the email or custom-id
                                // paths; a failed request keeps the previous value.
                                ElvizaInternal.getInstance().privacyString = result;
                            }
                        }

                        @Override
                        public void onDealIdsReady(List<String> result, boolean success, String errorMessage) { }
                    });
                } else {
                    ChocolateLogger.e(TAG, "LiveRamp init failed: " + errorMessage);
                }
            }

            @Override
            public void onEnvelopeReady(String result, boolean success, String errorMessage) { }

            @Override
            public void onDealIdsReady(List<String> result, boolean success, String errorMessage) { }
        });
    }

    /**
     * The parameter order differs from initIdentity, which takes fetchDealIds first; the lambda
     * passes them in that order.
     */
    static void initIdentityInBackground(final String email, final boolean fetchDealIds) {
        LVDOAdUtil.startWorkerThread(() -> initIdentity(fetchDealIds, email));
    }

    /**
     * fetchDealIds picks exactly one request: true fetches the deal id list into partnerNameList
     * and leaves privacyString untouched, false fetches an email envelope into privacyString.
     */
    private static void initIdentity(final boolean fetchDealIds, final String email) {
        if (!isLiveRampEnabled()) {
            return;
        }

        ElvizaIdentity.initialize(ElvizaInternal.getInstance().liverampConfigId, ElvizaInternal.testModeEnabled, false, ElvizaInternal.getInstance().liverampApiKey, new ElvizaIdentityListener() {
            @Override
            public void onIdentityInitialized(boolean success, String errorMessage) {
                if (success) {
                    ChocolateLogger.i(TAG, "LiveRamp init success");
                    if (fetchDealIds) {
                        ElvizaIdentity.getDealIds(email, new ElvizaIdentityListener() {
                            @Override
                            public void onIdentityInitialized(boolean success, String errorMessage) {
                            }

                            @Override
                            public void onEnvelopeReady(String result, boolean success, String errorMessage) {
                            }

                            @Override
                            public void onDealIdsReady(List<String> result, boolean success, String errorMessage) {
                                ChocolateLogger.i(TAG, "LiveRamp get dealIds: " + success + " " + result);
                                if (success) {
                                    // Replaces the whole list on success; a failed request keeps
                                    // the previous list.
                                    ElvizaInternal.getInstance().partnerNameList = result;
                                }
                            }
                        });
                    } else {
                        ElvizaIdentity.getEmailEnvelope(email, new ElvizaIdentityListener() {
                            @Override
                            public void onIdentityInitialized(boolean success, String errorMessage) {
                            }

                            @Override
                            public void onEnvelopeReady(String result, boolean success, String errorMessage) {
                                ChocolateLogger.i(TAG, "LiveRamp identity: " + success + " " + result);
                                if (success) {
                                    ElvizaInternal.getInstance().privacyString = result;
                                }
                            }

                            @Override
                            public void onDealIdsReady(List<String> result, boolean success, String errorMessage) {
                            }
                        });
                    }
                } else {
                    ChocolateLogger.e(TAG, "LiveRamp init failed: " + errorMessage);
                }
            }

            @Override
            public void onEnvelopeReady(String result, boolean success, String errorMessage) {
            }

            @Override
            public void onDealIdsReady(List<String> result, boolean success, String errorMessage) {
            }
        });
    }

    static void fetchCustomEnvelopeInBackground(final String id) {
        LVDOAdUtil.startWorkerThread(() -> fetchCustomEnvelope(id));
    }

    /**
     * Same sequence as the phone path, but the id is sent exactly as given, with no empty check
     * and no normalization.
     */
    private static void fetchCustomEnvelope(final String id) {
        if (!isLiveRampEnabled()) {
            return;
        }

        ElvizaIdentity.initialize(ElvizaInternal.getInstance().liverampConfigId, ElvizaInternal.testModeEnabled, false, ElvizaInternal.getInstance().liverampApiKey, new ElvizaIdentityListener() {
            @Override
            public void onIdentityInitialized(boolean success, String errorMessage) {
                if (success) {
                    ChocolateLogger.i(TAG, "LiveRamp init success");
                    ElvizaIdentity.getCustomEnvelope(id, new ElvizaIdentityListener() {
                        @Override
                        public void onIdentityInitialized(boolean success, String errorMessage) {
                        }

                        @Override
                        public void onEnvelopeReady(String result, boolean success, String errorMessage) {
                            ChocolateLogger.i(TAG, "LiveRamp identity: " + success + " " + result);
                            if (success) {
                                ElvizaInternal.getInstance().privacyString = result;
                            }
                        }

                        @Override
                        public void onDealIdsReady(List<String> result, boolean success, String errorMessage) {
                        }
                    });
                } else {
                    ChocolateLogger.e(TAG, "LiveRamp init failed: " + errorMessage);
                }
            }

            @Override
            public void onEnvelopeReady(String result, boolean success, String errorMessage) {
            }

            @Override
            public void onDealIdsReady(List<String> result, boolean success, String errorMessage) {
            }
        });
    }

    /**
     * Resets identityAllowed to true, then clears it only when the string has at least 4 characters
     * and the third one is 'Y' or 'y'. The third character of the IAB US Privacy string is the
     * opt-out-of-sale flag. "1YYN" gives false, while "1YNN", a missing value or "1Y" give true.
     */
    private static void updateUspPrivacyConsent(final SharedPreferences sp) {
        // Resetting first lets a removed or shortened string turn identity calls back on, instead
        // of leaving an earlier opt-out in place.
        ElvizaInternal.getInstance().identityAllowed = true;

        String string = sp.getString("IABUSPrivacy_String", null);
        if (string != null && string.length() >= 4) {
            char consent = string.charAt(2);
            if (consent == 'Y' || consent == 'y') {
                ElvizaInternal.getInstance().identityAllowed = false;
            }
        }
    }

    /**
     * Evaluates the current value immediately, then again on each later change; calling it again
     * replaces the earlier listener rather than adding a second one.
     */
    static void registerUspPrivacyListener(Context context) {
        ChocolateLogger.i(TAG, "checkUSPrivacyString");
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        updateUspPrivacyConsent(sp);
        // Unregistering by the stored reference keeps repeat calls from leaving older listeners
        // registered alongside the new one.
        if (prefsChangeListener != null) {
            sp.unregisterOnSharedPreferenceChangeListener(prefsChangeListener);
        }
        prefsChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(final SharedPreferences pref, String key) {
                try {
                    // A null key is ignored, and the key name is matched case-insensitively.
                    if (key != null && key.equalsIgnoreCase("IABUSPrivacy_String")) {
                        // The update moves to a worker thread that pauses 1 second before
                        // re-reading the value; an interrupted sleep is ignored and the update
                        // still runs.
                        LVDOAdUtil.startWorkerThread(() -> {
                            try {
                                Thread.sleep(1000);
                            } catch (Throwable t) {
                            }
                            updateUspPrivacyConsent(pref);
                        });
                    }
                } catch (Exception e) {
                    ChocolateLogger.e(TAG, "checkUSPrivacyString. onSharedPreferenceChanged failed", e);
                }
            }
        };
        sp.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }
}
