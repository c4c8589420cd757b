/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.internal;

/** The process-wide app state observer. */
public class b_2 extends d_2 {

    private static final b_2 instance = new b_2();

    public static b_2 g() {
        return instance;
    }
}
