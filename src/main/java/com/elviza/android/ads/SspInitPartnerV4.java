/*
 * Plain data holder for one partner's setup values: identifiers, app and SDK keys, an extras
 * string, a list of supported countries and a set of placements. Two instances are equal when
 * their nine string fields match. The supportedCountries and placements fields take no part in
 * equals or hashCode.
 */
package com.elviza.android.ads;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SspInitPartnerV4 {
    public String partnerId;
    public String partnerName;
    public String adUnitId;
    public String placementId;
    public List<String> supportedCountries = new ArrayList<>();
    /**
     * A HashSet, so two placements count as one when SspPlacementV4.equals says they match.
     */
    public Set<SspPlacementV4> placements = new HashSet<>();
    public String appId;
    public String sdkKey;
    public String appKey;
    public String apiKey;
    public String extras;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SspInitPartnerV4 that = (SspInitPartnerV4) obj;
        return Objects.equals(partnerId, that.partnerId) &&
                Objects.equals(partnerName, that.partnerName) &&
                Objects.equals(adUnitId, that.adUnitId) &&
                Objects.equals(placementId, that.placementId) &&
                Objects.equals(appId, that.appId) &&
                Objects.equals(sdkKey, that.sdkKey) &&
                Objects.equals(appKey, that.appKey) &&
                Objects.equals(apiKey, that.apiKey) &&
                Objects.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hash codes.
        // Changing any of them while the object sits in a hash-based collection means it may not
        // be found there.
        return Objects.hash(partnerId, partnerName, adUnitId, placementId, appId, sdkKey, appKey, apiKey, extras);
    }
}
