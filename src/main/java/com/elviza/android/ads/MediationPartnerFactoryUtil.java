package com.elviza.android.ads;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the adapter (Mediator) for a demand partner of the init config. Adapters are found by
 * class name, so a partner whose adapter is not in the app is skipped.
 */
class MediationPartnerFactoryUtil {

    private static final String TAG = "MediationPartnerFactory";

    private static final Map<String, String> adapterClassNames = new HashMap<>();

    static {
        adapterClassNames.put("fyber", "com.elviza.android.ads.fyber.FyberMediator");
        adapterClassNames.put("prebid", "com.elviza.android.ads.prebid.PrebidMediator");
        adapterClassNames.put("tam", "com.elviza.android.ads.tam.TAMMediator");
    }

    private MediationPartnerFactoryUtil() {}

    /**
     * Returns null for a partner with no adapter, or one whose adapter cannot be made.
     */
    static Mediator createMediator(SspInitPartnerV4 partner, Context context) {
        String className = partner.partnerName == null ? null : adapterClassNames.get(partner.partnerName.toLowerCase());
        if (className == null) {
            ChocolateLogger.w(TAG, "no adapter for partner: " + partner.partnerName);
            return null;
        }
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(SspInitPartnerV4.class, Context.class);
            return (Mediator) constructor.newInstance(partner, context);
        } catch (Throwable t) {
            ChocolateLogger.w(TAG, "adapter not available: " + className + " " + t);
            return null;
        }
    }
}
