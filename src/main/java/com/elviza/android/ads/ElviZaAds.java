package com.elviza.android.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The SDK's entry point for the app: init fetches the app's ad config and sets up the mediated
 * networks (ElvizaInternal does the work).
 */
public class ElviZaAds {

    /**
     * LIMITED_MEDIATION keeps only the Google partners of the init config (a debugging aid).
     */
    public enum AutomatedTestMode {
        NONE,
        LIMITED_MEDIATION
    }

    public static AutomatedTestMode automatedTestMode = AutomatedTestMode.NONE;

    private ElviZaAds() {}

    public static void init(@NonNull Context context, @NonNull String apiKey) {
        init(context, apiKey, null, null);
    }

    public static void init(@NonNull Context context,
                            @NonNull String apiKey,
                            @Nullable AdRequest request,
                            @Nullable InitCallback callback) {
        ElvizaInternal.getInstance().init(context.getApplicationContext(), apiKey, request, callback);
    }

    /**
     * The activity in front, for networks whose ads need one.
     */
    public static Activity getActivity() {
        return AppOpenManager.getCurrentActivity();
    }

    /**
     * The app's own user id for ad networks, from the custom segment properties; null when the app
     * set none.
     */
    public static String getUserId(Context context) {
        return ElvizaInternal.getCustomSegmentProperty(context, "userId");
    }

    public static boolean isTestModeEnabled() {
        return ElvizaInternal.testModeEnabled;
    }

    /**
     * Whether the app's ads fall under Google's Families policy; with any mode but none, networks
     * are told the user is subject to COPPA.
     */
    public enum GoogleFamilyPolicyMode {
        none,
        familyPolicy
    }

    private static GoogleFamilyPolicyMode googleFamilyPolicyMode = GoogleFamilyPolicyMode.none;

    public static GoogleFamilyPolicyMode getGoogleFamilyPolicyMode() {
        return googleFamilyPolicyMode;
    }

    public static void setGoogleFamilyPolicyMode(@NonNull GoogleFamilyPolicyMode mode) {
        googleFamilyPolicyMode = mode;
    }

    /**
     * False once the user opted out of the sale of personal data (updateUspPrivacyConsent clears
     * identityAllowed): networks then get no identity.
     */
    public static boolean isIdentityAllowed() {
        return ElvizaInternal.getInstance().identityAllowed;
    }

    /** The LiveRamp deal ids IdentityHelper fetched, or null. */
    public static java.util.List<String> getDealIds() {
        return ElvizaInternal.getInstance().partnerNameList;
    }

    /** The LiveRamp identity envelope IdentityHelper fetched, or null. */
    public static String getIdentity() {
        return ElvizaInternal.getInstance().privacyString;
    }
}
