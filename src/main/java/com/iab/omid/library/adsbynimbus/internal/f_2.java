/*
 * Singleton that stores the application context derived from the context it is given, or clears it
 * when given null; a() returns null until a(Context) has run with a non-null value.
 */
package com.iab.omid.library.adsbynimbus.internal;

import android.annotation.SuppressLint;
import android.content.Context;

public class f_2 {

    @SuppressLint("StaticFieldLeak")
    private static f_2 b = new f_2();
    private Context a;

    private f_2() {}

    public static f_2 b() {
        return b;
    }

    public Context a() {
        return a;
    }

    public void a(Context applicationContext) {
        if (applicationContext != null) {
            // The static instance keeps the application context rather than the given context, so
            // the passed Activity or Service is not held.
            this.a = applicationContext.getApplicationContext();
        } else {
            this.a = null;
        }
    }
}
