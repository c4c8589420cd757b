/*
 * Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk; not served here): only what the ad
 * SDK's prebid/PrebidMediator and PrebidNativeAdHelper call. No Prebid server can be reached: every
 * demand request answers no bid.
 */
package org.prebid.mobile;

import java.util.Map;

/** A user id from an identity source, sent with bid requests. */
public class ExternalUserId {

    private final String source;
    private final String identifier;
    private final Integer atype;
    private final Map<String, Object> ext;

    public ExternalUserId(String source, String identifier, Integer atype, Map<String, Object> ext) {
        this.source = source;
        this.identifier = identifier;
        this.atype = atype;
        this.ext = ext;
    }

    public String getSource() {
        return source;
    }

    public String getIdentifier() {
        return identifier;
    }
}
