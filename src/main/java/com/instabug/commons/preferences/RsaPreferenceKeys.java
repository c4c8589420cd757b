/*
 * Exposes, through one shared instance, the preference key for crash RSA availability paired with
 * its default value of false.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

public final class RsaPreferenceKeys {
    public static final RsaPreferenceKeys instance = new RsaPreferenceKeys();

    private RsaPreferenceKeys(){}

    private static final Pair crashesRsaAvailability = new Pair<>("crashes_rsa_availability", false);

    public Pair getCrashesRsaAvailability(){
        return crashesRsaAvailability;
    }
}
