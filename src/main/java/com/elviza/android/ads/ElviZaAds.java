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
}
