/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.internal;

/** Watches whether the app is in front. */
public class d_2 {

    /** Told when the app comes to the front (true) or goes to the back (false). */
    public interface a_2 {
        void a(boolean foreground);
    }

    protected a_2 listener;
    protected boolean observing;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void e() {
        observing = true;
    }

    public void f() {
        observing = false;
    }
}
