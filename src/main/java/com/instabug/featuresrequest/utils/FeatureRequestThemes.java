/*
 * Picks one of four feature-request styles from the custom-font flag and the light or dark theme;
 * any theme other than light maps to dark.
 */
package com.instabug.featuresrequest.utils;

import com.instabug.featuresrequest.R;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;

public abstract class FeatureRequestThemes {

    public static int getTheme(InstabugColorTheme theme) {
        if (!InstabugCore.isFeatureEnabled("CUSTOM_FONT")) {
            return theme == InstabugColorTheme.InstabugColorThemeLight
                    ? R.style.IbFrLight
                    : R.style.IbFrDark;
        }

        return getCustomFontTheme(theme);
    }

    private static int getCustomFontTheme(InstabugColorTheme theme) {
        return theme == InstabugColorTheme.InstabugColorThemeLight ? R.style.IbFrLight_CustomFont : R.style.IbFrDark_CustomFont;
    }
}
