/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.List;

/** Targeting sent with every bid request. */
public final class TargetingParams {

    private static Boolean subjectToCOPPA;
    private static final List<ExternalUserId> externalUserIds = new ArrayList<>();

    private TargetingParams() {
    }

    public static void setSubjectToCOPPA(Boolean value) {
        subjectToCOPPA = value;
    }

    public static Boolean isSubjectToCOPPA() {
        return subjectToCOPPA;
    }

    public static synchronized void storeExternalUserId(ExternalUserId id) {
        externalUserIds.add(id);
    }

    public static synchronized List<ExternalUserId> fetchStoredExternalUserIds() {
        return new ArrayList<>(externalUserIds);
    }

    public static synchronized void clearStoredExternalUserIds() {
        externalUserIds.clear();
    }
}
