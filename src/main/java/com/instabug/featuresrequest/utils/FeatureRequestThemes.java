package com.instabug.featuresrequest.utils;

import com.instabug.featuresrequest.R;
import com.instabug.library.ColorTheme;
import com.instabug.library.core.FeatureFlags;

public abstract class FeatureRequestThemes {

    /**
     * Any theme other than the light one, null included, gets the dark style.
     */
    public static int getTheme(ColorTheme theme) {
        // The CUSTOM_FONT flag switches to the custom-font variants of the same two styles.
        if (!FeatureFlags.isFeatureEnabled("CUSTOM_FONT")) {
            return theme == ColorTheme.InstabugColorThemeLight
                    ? R.style.IbFrLight
                    : R.style.IbFrDark;
        }

        return getCustomFontTheme(theme);
    }

    private static int getCustomFontTheme(ColorTheme theme) {
        return theme == ColorTheme.InstabugColorThemeLight ? R.style.IbFrLight_CustomFont : R.style.IbFrDark_CustomFont;
    }
}
