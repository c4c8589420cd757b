/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.devicevolume;

/** A device volume observer: c starts it, d stops it. */
public class d_2 {

    private boolean observing;

    public void c() {
        observing = true;
    }

    public void d() {
        observing = false;
    }
}
