package com.elviza.android.ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads whether GDPR applies from the IAB TCF value a consent tool stores in the default shared
 * preferences, and lets init go on (status 0).
 */
class GDPRUtil {

    interface ConsentCallback {
        void onConsentStatus(int status);
    }

    private GDPRUtil() {}

    static void checkConsent(Context context, ConsentCallback callback) {
        try {
            ElvizaInternal.gdprApplies = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("IABTCF_gdprApplies", 0) == 1;
        } catch (Throwable t) {
            ChocolateLogger.e("GDPRUtil", "checkConsent failed", t);
        }
        callback.onConsentStatus(0);
    }
}
