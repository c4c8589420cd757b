/*
 * Stand-in for the Open Measurement SDK copy that the Nimbus SDK shades
 * (com.iab.omid.library.adsbynimbus, not served by any registry): only the members that the
 * project's internal.c_2 / h_2 call. No measurement is made.
 */
package com.iab.omid.library.adsbynimbus.devicevolume;

import android.content.Context;
import android.os.Handler;

/** Makes device volume observers. */
public class e_2 {

    public d_2 a(Handler handler, Context context, a_2 configuration, c_2 listener) {
        return new d_2();
    }
}
