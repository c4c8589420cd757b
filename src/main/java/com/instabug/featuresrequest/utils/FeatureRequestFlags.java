package com.instabug.featuresrequest.utils;

import com.instabug.library.FeatureState;
import com.instabug.library.core.FeatureFlags;

public abstract class FeatureRequestFlags {

    /**
     * Checks if Feature Requests is available
     *
     * @return true if available, false otherwise
     */
    public static boolean isFeatureRequestsAvailable() {
        // Availability is checked separately from the enabled state below.
        return FeatureFlags.isFeatureAvailable("FEATURE_REQUESTS");
    }

    /**
     * Checks if Feature Requests is enabled
     *
     * @return true if enabled, false otherwise
     */
    public static boolean isFeatureRequestsEnabled() {
        // Any state other than ENABLED counts as not enabled.
        return FeatureFlags.getFeatureState("FEATURE_REQUESTS") == FeatureState.ENABLED;
    }
}
