/*
 * Lazily created singleton that c_2 drives: d() runs when c_2's started list goes from empty to
 * non-empty, and e() runs when it empties again. a(Context) must run before either of them,
 * because field d is only assigned there. a(float) records a volume and pushes it to each entry in
 * c_2's started list. a(boolean) picks which TreeWalker call to make.
 */
package com.iab.omid.library.adsbynimbus.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.adsbynimbus.walking.TreeWalker;

public class h_2 implements d_2.a_2, com.iab.omid.library.adsbynimbus.devicevolume.c_2 {

    private static h_2 f;
    private final com.iab.omid.library.adsbynimbus.devicevolume.e_2 b;
    private final com.iab.omid.library.adsbynimbus.devicevolume.b_2 c;
    private com.iab.omid.library.adsbynimbus.devicevolume.d_2 d;
    private c_2 e;
    // Last reported device volume.
    private float a = 0.0f;

    public h_2(com.iab.omid.library.adsbynimbus.devicevolume.e_2 volumeObserver,
               com.iab.omid.library.adsbynimbus.devicevolume.b_2 volumeProvider) {

        this.b = volumeObserver;
        this.c = volumeProvider;
    }

    /**
     * Fetches the c_2 singleton on first use and caches it in e.
     */
    private c_2 a() {
        if (e == null) {
            e = c_2.c();
        }
        return e;
    }

    public static h_2 c() {
        if (f == null) {
            com.iab.omid.library.adsbynimbus.devicevolume.b_2 volumeProvider = new com.iab.omid.library.adsbynimbus.devicevolume.b_2();
            com.iab.omid.library.adsbynimbus.devicevolume.e_2 volumeObserver = new com.iab.omid.library.adsbynimbus.devicevolume.e_2();
            f = new h_2(volumeObserver, volumeProvider);
        }
        return f;
    }

    public float b() {
        return a;
    }

    public void d() {
        b_2.g().a(this);
        b_2.g().e();

        TreeWalker.getInstance().h();
        // d is null until a(Context) has run, so calling d() or e() first throws
        // NullPointerException.
        d.c();
    }

    public void e() {
        TreeWalker.getInstance().j();
        b_2.g().f();
        d.d();
    }

    // Stores the new volume and forwards it to every started session.
    @Override
    public void a(float volume) {
        this.a = volume;

        // a().a() is c_2's started list, so entries that were only registered receive no volume
        // update.
        for (com.iab.omid.library.adsbynimbus.adsession.a_2 adSession : a().a()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.adsbynimbus.devicevolume.a_2 volumeConfig = this.c.a();

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        this.d = this.b.a(new Handler(), context, volumeConfig, this);
    }

    @Override
    public void a(boolean enabled) {
        // true calls TreeWalker h(), false calls g().
        if(enabled)
            TreeWalker.getInstance().h();
        else
            TreeWalker.getInstance().g();
    }
}
