/*
 * Enumerates two custom message kinds, each with an empty constant body, plus a static dispatch
 * hook taking a listener.
 */
package com.instabug.library.internal.utils;

import com.instabug.library.BaseFragment;

public enum CustomMessageType {
    CUSTOM_SURVEY_THANK_YOU {
    },
    CUSTOM_DEPRECATION_MESSAGE {
    };

    // Intentionally does nothing.
    public static void dispatch(BaseFragment.Listener listener) {
    }
}
