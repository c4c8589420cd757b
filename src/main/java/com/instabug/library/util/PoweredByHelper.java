/*
 * Shows, hides and tints the "powered by" footer inside a given root view, finding its container,
 * logo and text by id. Two white-label checks are combined: the WHITE_LABELING feature flag and
 * the white-label setting in SettingsManager. updateVisibility hides the container when the flag
 * is on and the setting is off, and otherwise calls show. show fills in the default logo and
 * localized text, or the themed custom logo with the text hidden. Tinting is skipped whenever the
 * flag is on; setTintColorForTheme picks a color resource by theme and passes the resolved color
 * to setTintColor.
 */
package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.ColorTheme;
import com.instabug.library.FeatureState;
import com.instabug.library.LibraryCore;
import com.instabug.library.R;
import com.instabug.library.core.FeatureFlags;
import com.instabug.library.settings.SettingsManager;

/**
 * A helper that encapsulates the logic required for populating and tinting the powered-by
 * view. It works on the LinearLayout container of that view.
 */
public final class PoweredByHelper {

    /**
     * The only instance, since the constructor is private; the static methods use it to reach
     * isWhiteLabeled and getLogoBitmap.
     */
    public static final PoweredByHelper INSTANCE = new PoweredByHelper();

    private Bitmap getLogoBitmap() {
        // The theme is read from LibraryCore here; any theme other than light or dark gives a null
        // bitmap.
        if (LibraryCore.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
            return SettingsManager.getInstance().getLightLogo();
        } else if (LibraryCore.getColorTheme() == ColorTheme.InstabugColorThemeDark) {
            return SettingsManager.getInstance().getDarkLogo();
        } else {
            return null;
        }
    }

    private PoweredByHelper() {}

    public static void updateVisibility(View root) {
        // Only the combination of flag enabled and setting off hides the footer; a null root
        // changes nothing.
        if (INSTANCE.isWhiteLabeled() && !SettingsManager.getInstance().isWhiteLabeled()) {
            if (root != null) {
                hide(root);
            }
        } else if (root != null) {
            show(root);
        }
    }

    public static void setTintColor(View root, int color) {
        if (INSTANCE.isWhiteLabeled()) {
            return;
        }

        // The view with this id must be a LinearLayout, otherwise the cast throws.
        LinearLayout container = root != null ? (LinearLayout) root.findViewById(R.id.instabug_pbi_container) : null;
        // Tint is applied only while the container is VISIBLE; a hidden footer keeps its colors.
        if (container != null && container.getVisibility() != View.GONE && container.getVisibility() != View.INVISIBLE) {
            ImageView logo = (ImageView) root.findViewById(R.id.image_instabug_logo);
            if (logo == null) {
                return;
            }
            TextView footer = (TextView) root.findViewById(R.id.text_view_pb);
            if (footer == null) {
                return;
            }

            // SRC_ATOP keeps the logo's alpha shape and replaces its colors with the tint.
            logo.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            footer.setTextColor(color);
        }
    }

    public static void setTintColorForTheme(View root, Integer lightThemeColor, Integer darkThemeColor) {
        if (INSTANCE.isWhiteLabeled()) {
            return;
        }
        Context context = root != null ? root.getContext() : null;
        if (context == null) {
            return;
        }
        // Unlike getLogoBitmap, the theme here comes from SettingsManager.
        ColorTheme colorTheme = SettingsManager.getInstance().getColorTheme();
        int colorRes;

        // A null color for the current theme, or a theme that is neither light nor dark, leaves
        // the footer untinted.
        if (colorTheme == ColorTheme.InstabugColorThemeLight && lightThemeColor != null) {
            colorRes = lightThemeColor;
        } else if (colorTheme == ColorTheme.InstabugColorThemeDark && darkThemeColor != null) {
            colorRes = darkThemeColor;
        } else {
            return;
        }
        // The Integers are color resource ids, resolved against the root's context.
        int color = ContextCompat.getColor(context, colorRes);
        setTintColor(root, color);
    }


    private boolean isWhiteLabeled() {
        return FeatureFlags.getFeatureState("WHITE_LABELING") == FeatureState.ENABLED;
    }

    private static void hide(View root) {
        LinearLayout container = (LinearLayout) root.findViewById(R.id.instabug_pbi_container);
        if (container == null) {
            return;
        }
        // GONE also drops the container from layout, so it takes no space.
        container.setVisibility(View.GONE);
    }

    private static void show(View root) {
        LinearLayout container = (LinearLayout) root.findViewById(R.id.instabug_pbi_container);
        if (container == null) {
            return;
        }
        ImageView logo = (ImageView) root.findViewById(R.id.image_instabug_logo);
        if (logo == null) {
            return;
        }
        TextView footer = (TextView) root.findViewById(R.id.text_view_pb);
        if (footer == null) {
            return;
        }
        Context context = root.getContext();
        if (context == null) {
            return;
        }
        // show is called only from updateVisibility, which never reaches it with the flag on and
        // the setting off, so one of the two branches below always runs.
        container.setVisibility(View.VISIBLE);
        if (!INSTANCE.isWhiteLabeled()) {
            logo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            // The text is localized with the locale that FeatureFlags reports for this context.
            footer.setText(
                    LocaleUtils.getLocalizedString(
                            FeatureFlags.getLocale(context),
                            R.string.instabug_str_powered_by_instabug,
                            context
                    )
            );
        } else if (SettingsManager.getInstance().isWhiteLabeled()) {
            logo.setImageBitmap(INSTANCE.getLogoBitmap());
            // In white-label mode only the custom logo stays; the footer text is removed from
            // layout.
            footer.setVisibility(View.GONE);
        }
    }
}
