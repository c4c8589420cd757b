package com.melrerex.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.melrerex.API.models.UserContainer
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.stubs.ApiStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL

/**
 * Steps the jobs' tests share: the API stand-in as the app's server, the user signed in there, the
 * launcher started (as StartProgram does) and a dashboard tab chosen from the bottom bar.
 */
object FromTheStart {

    private var standIn: ApiStandIn? = null
    private var current: DashboardActivity? = null

    fun startApiStandIn() {
        standIn = ApiStandIn().also { it.start(0) }
        System.setProperty("api.host", standIn!!.url())
    }

    fun stopApiStandIn() {
        standIn?.stop()
        System.clearProperty("api.host")
    }

    /** A call to the stand-in as the signed-in user (what the app kept there), returning the body. */
    fun server(method: String, path: String, userId: Int = UserSession.getUserId()): String {
        val connection = URL(System.getProperty("api.host").trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Userid", userId.toString())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** A device has an id (Robolectric's has none; the API headers carry it). */
    private fun device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
    }

    fun signIn(username: String = "demo", password: String = "demo") {
        device()
        val json = server("GET", "/user?username=$username&password=${AppHelpers.md5(password)}", 0)
        UserSession.saveUser(Gson().fromJson(json, UserContainer::class.java).toUser(), true)
    }

    fun launch(intent: Intent? = null): DashboardActivity {
        device()
        val app = RuntimeEnvironment.getApplication()
        val start = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, DashboardActivity::class.java.name)
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, start)
        controller.setup()
        return controller.get().also { current = it; idle() }
    }

    fun selectTab(activity: DashboardActivity, buttonId: Int) {
        activity.findViewById<View>(buttonId).performClick()
        idle()
    }

    /** Runs the main looper (and lets the app's background calls finish) until the condition holds. */
    fun idle(until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
        check(until()) { "timed out; on screen: " + current?.let { texts(it) } }
    }

    /** Clicks the view showing this text (or the nearest clickable parent of it). */
    fun clickText(activity: DashboardActivity, text: String) {
        var view: View? = views(activity.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text }
            ?: error("no view shows \"$text\"")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** Chooses the item showing this text in the popup menu on screen (a window of its own). */
    fun clickPopupItem(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val wm = global.getMethod("getInstance").invoke(null)
        fun shows(v: View) = views(v).any { (it as? TextView)?.text?.toString() == text }
        fun popupList(): ListView? {
            @Suppress("UNCHECKED_CAST")
            val roots = (global.getMethod("getViewRootNames").invoke(wm) as Array<String>)
                .map { global.getMethod("getRootView", String::class.java).invoke(wm, it) as View }
            return roots.flatMap { views(it) }.filterIsInstance<ListView>().firstOrNull(::shows)
        }
        idle { popupList() != null }
        val list = popupList()!!
        val position = (0 until list.childCount).first { shows(list.getChildAt(it)) }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        idle()
    }

    fun texts(activity: DashboardActivity): List<String> =
        views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The fragments now added anywhere under the activity. */
    fun shown(activity: DashboardActivity): List<Fragment> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return activity.supportFragmentManager.all()
    }
}
