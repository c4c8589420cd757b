/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.adsession;

import com.iab.omid.library.adsbynimbus.publisher.AdSessionStatePublisher;

/** An ad session (OMID's internal session class). */
public class a_2 {

    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
