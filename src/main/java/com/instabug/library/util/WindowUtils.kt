/*
 * Adjusts window and spinner behaviour at runtime. One method reaches into private spinner fields
 * by reflection to make the dropdown popup non-focusable; the other hides the status and
 * navigation bars and installs a listener that hides them again. Both catch any Throwable, log a
 * warning with the cause's message and report a non-fatal to diagnostics, so a failure is reported
 * rather than thrown.
 */
package com.instabug.library.util

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.instabug.library.diagnostics.IBGDiagnostics

object WindowUtils {

    @JvmStatic
    fun disableDropdownFocus(spinner: Spinner) {
        try {
            // getDeclaredField looks only at the given class, so both the class searched and the
            // popup type expected follow the spinner's type.
            val isAppCompat = spinner is AppCompatSpinner
            val spinnerClass =
                if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
            val popupClass =
                if (isAppCompat) androidx.appcompat.widget.ListPopupWindow::class.java else ListPopupWindow::class.java

            // Get the `mPopup` field from Spinner or AppCompatSpinner
            val popupField = spinnerClass.getDeclaredField("mPopup")
            popupField.isAccessible = true

            // If the popup is not of the expected class, the method returns without changing
            // anything.
            val popupInstance = popupField.get(spinner)

            // Check if the field is an instance of the expected class
            if (popupClass.isInstance(popupInstance)) {
                // Set the `mPopup` field (PopupWindow) to not be focusable
                val popupWindowField = popupClass.getDeclaredField("mPopup")
                popupWindowField.isAccessible = true

                val popupWindow = popupWindowField.get(popupInstance)

                // Check if the field is an instance of PopupWindow and disable focus
                if (popupWindow is PopupWindow) {
                    // A non-focusable popup does not take focus from the window when the dropdown
                    // opens.
                    popupWindow.isFocusable = false
                }
            }
        } catch (e: Throwable) {
            // The log uses the cause's message, which is null for exceptions without a cause; the
            // diagnostics report gets the full throwable.
            val cause = e.cause
            InstabugSDKLogger.w(
                "IBG-Core",
                "Couldn't disable dropdown focus " + cause?.message
            )
            IBGDiagnostics.reportNonFatal(e, "Couldn't disable dropdown focus")
        }
    }

    @JvmStatic
    fun enableFullscreenMode(window: Window) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For API 30+
                val controller = window.insetsController

                // With no insets controller, nothing is hidden on API 30 and above.
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars())
                    controller.hide(WindowInsets.Type.navigationBars())

                    // Swiping shows the bars only briefly before they hide again.
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                        val visibleSystemBars =
                            windowInsets.isVisible(WindowInsets.Type.statusBars()) || windowInsets.isVisible(
                                WindowInsets.Type.navigationBars()
                            )
                        // Whenever new insets show either bar as visible, both are hidden again;
                        // the insets are returned unchanged so views still receive them.
                        if (visibleSystemBars) {
                            controller.hide(WindowInsets.Type.statusBars())
                            controller.hide(WindowInsets.Type.navigationBars())
                        }
                        windowInsets
                    }
                }
            } else {
                // For API 29 and earlier
                @Suppress("DEPRECATION")
                window.decorView.apply {
                    // Immersive mode keeps the bars hidden through normal touches until the user
                    // swipes from an edge.
                    systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_IMMERSIVE)

                    setOnSystemUiVisibilityChangeListener { visibility: Int ->
                        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                            // A cleared fullscreen bit means the system showed the bars, so all
                            // three flags are set again.
                            systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            val cause = e.cause
            InstabugSDKLogger.w(
                "IBG-Core",
                "Couldn't enable fullscreen mode " + cause?.message
            )
            IBGDiagnostics.reportNonFatal(e, "Couldn't enable fullscreen mode")
        }
    }
}
