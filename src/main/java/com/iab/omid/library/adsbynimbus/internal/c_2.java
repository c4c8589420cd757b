/*
 * Singleton that tracks two lists of entries: list a holds every entry passed to a(x), and list b
 * holds entries passed to c(x). Adding to list b when it was empty calls h_2.c().d(). Removing
 * through b(x) takes the entry out of both lists and calls h_2.c().e() when list b becomes empty.
 * a() exposes list b and b() exposes list a, each as a read-only live view.
 */
package com.iab.omid.library.adsbynimbus.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c_2 {

    private static c_2 c = new c_2();

    // Every registered session.
    private final ArrayList<com.iab.omid.library.adsbynimbus.adsession.a_2> a = new ArrayList<com.iab.omid.library.adsbynimbus.adsession.a_2>();
    // Sessions that have been started.
    private final ArrayList<com.iab.omid.library.adsbynimbus.adsession.a_2> b = new ArrayList<com.iab.omid.library.adsbynimbus.adsession.a_2>();

    private c_2() {
    }

    public static c_2 c() {
        return c;
    }

    public Collection<com.iab.omid.library.adsbynimbus.adsession.a_2> a() {
        return Collections.unmodifiableCollection(b);
    }

    public Collection<com.iab.omid.library.adsbynimbus.adsession.a_2> b() {
        return Collections.unmodifiableCollection(a);
    }

    public boolean d() {
        return b.size() > 0;
    }

    public void a(com.iab.omid.library.adsbynimbus.adsession.a_2 adSession) {
        a.add(adSession);
    }

    public void b(com.iab.omid.library.adsbynimbus.adsession.a_2 adSession) {
        // Captured before removal so the change from some to none is detected: with one entry in
        // b, removing it turns d() false and e() runs once.
        boolean effectivelyActiveSessionsPresent = d();
        a.remove(adSession);
        b.remove(adSession);

        if (effectivelyActiveSessionsPresent && !d()) {
            h_2.c().e();
        }
    }

    public void c(com.iab.omid.library.adsbynimbus.adsession.a_2 adSession) {
        boolean effectivelyActiveSessionsPresent = d();
        // ArrayList keeps duplicates, so calling c twice with one entry stores it twice; b(x) then
        // removes one copy and d() stays true.
        b.add(adSession);

        if (!effectivelyActiveSessionsPresent) {
            h_2.c().d();
        }
    }
}
