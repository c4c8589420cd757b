package com.instabug.featuresrequest.utils;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

public abstract class FeatureRequestFlags {

    /**
     * Checks if Feature Requests is available
     *
     * @return true if available, false otherwise
     */
    public static boolean isFeatureRequestsAvailable() {
        // Availability is checked separately from the enabled state below.
        return InstabugCore.isFeatureAvailable("FEATURE_REQUESTS");
    }

    /**
     * Checks if Feature Requests is enabled
     *
     * @return true if enabled, false otherwise
     */
    public static boolean isFeatureRequestsEnabled() {
        // Any state other than ENABLED counts as not enabled.
        return InstabugCore.getFeatureState("FEATURE_REQUESTS") == Feature.State.ENABLED;
    }
}
