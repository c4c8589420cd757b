/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.walking;

/** Walks the view tree of started sessions: h starts it, g pauses it, j stops it. */
public class TreeWalker {

    private static final TreeWalker instance = new TreeWalker();

    private boolean walking;

    public static TreeWalker getInstance() {
        return instance;
    }

    public void h() {
        walking = true;
    }

    public void g() {
        walking = false;
    }

    public void j() {
        walking = false;
    }
}
