package com.melrerex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrerex.androidapp.R
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.DashboardTab
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the job tests share: the API stand-in (started once per test class, named by api.host as
 * StartProgram does), the launcher started as Android starts it, and the user's clicks.
 */
object FromLauncher {
    private var standIn: ApiStandIn? = null

    fun startStandIn(): ApiStandIn = ApiStandIn().also {
        it.start(0)
        standIn = it
        System.setProperty("api.host", it.url())
    }

    fun stopStandIn() {
        standIn?.stop()
        System.clearProperty("api.host")
    }

    /**
     * A device has an ANDROID_ID (RequestHeaders sends it with every API request); Robolectric's has
     * none, and the request would fail on a background thread, which Crashlytics turns into an exit.
     */
    fun deviceId() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e67")
        // A bound service answers with its binder; Robolectric's gives none, and firebase-sessions'
        // lifecycle client then fails on a background thread. This one takes its messages.
        shadowOf(app).setComponentNameAndServiceForBindService(null, Messenger(Handler(Looper.getMainLooper())).binder)
    }

    /** DashboardActivity from the launcher, with [uri] as the intent's data when given. */
    fun launch(uri: String? = null): Activity {
        deviceId()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, DashboardActivity::class.java.name)
        uri?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Runs the main looper until [done] holds (the app's requests run on other threads), at most 10 s. */
    fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            // the clock moves on too, so posted frames (layout of newly shown lists) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    fun Activity.selectTab(tab: DashboardTab) {
        findViewById<ViewGroup>(R.id.bottomBar).getChildAt(tab.ordinal).performClick()
        idle()
    }

    /** The shown view whose text is [text], in the activity or in a dialog's window. */
    fun Activity.findText(text: String): View? =
        (listOf(window.decorView) + shownDialogs()).firstNotNullOfOrNull { it.findText(text) }

    /** Clicks the view that shows [text], or the nearest of its parents that listens for clicks (a list row). */
    fun Activity.click(text: String) {
        idle { findText(text) != null }
        var view: View = findText(text) ?: error("No view shows \"$text\"")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun shownDialogs(): List<View> =
        listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun View.findText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
