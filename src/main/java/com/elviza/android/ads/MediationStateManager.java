package com.elviza.android.ads;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Which mediators are still busy (loading or holding an ad), kept as a set of keys per scope (an
 * ad type or an ad request).
 */
class MediationStateManager {

    private static final Map<String, Set<String>> active = new HashMap<>();

    private MediationStateManager() {}

    static synchronized void setState(String key, String scope, boolean isActive) {
        Set<String> keys = active.get(scope);
        if (isActive) {
            if (keys == null) {
                keys = new HashSet<>();
                active.put(scope, keys);
            }
            keys.add(key);
        } else if (keys != null) {
            keys.remove(key);
            if (keys.isEmpty()) {
                active.remove(scope);
            }
        }
    }
}
