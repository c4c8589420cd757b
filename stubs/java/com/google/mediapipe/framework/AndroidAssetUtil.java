// Stand-in for MediaPipe (com.google.mediapipe, no published framework AAR): there is no
// native graph runtime here, so there is no native asset manager to set up.
package com.google.mediapipe.framework;

import android.content.Context;

public final class AndroidAssetUtil {
    private AndroidAssetUtil() {
    }

    /** Reports whether the native asset manager could be initialized; without the runtime it cannot. */
    public static boolean initializeNativeAssetManager(Context context) {
        return false;
    }
}
