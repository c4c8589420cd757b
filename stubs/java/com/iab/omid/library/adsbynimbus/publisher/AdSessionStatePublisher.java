/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.publisher;

/** Publishes a session's state; keeps the last device volume it was given. */
public class AdSessionStatePublisher {

    private float deviceVolume;

    public void a(float volume) {
        deviceVolume = volume;
    }
}
