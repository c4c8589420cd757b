package com.melrerex.ui.dashboard.explore

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the explore jobs' tests share: the API stand-in (named by api.host, as StartProgram does),
 * the app launched from its launcher activity (optionally with a deep link), the Explore tab opened
 * by its bottom-bar button, a card or button of the Explore list clicked, and the main looper run
 * until the requests (Rx io threads) have answered and the screen shows what is awaited.
 */
object ExploreStart {
    private var standIn: ApiStandIn? = null

    fun startStandIn() {
        // Crashlytics ends the process on an exception of a background thread when no default
        // handler was set before it (as the host's Firebase sessions service binding throws here).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: $e") }
        }
        standIn = ApiStandIn().also { it.start(0) }
        System.setProperty("api.host", standIn!!.url())
    }

    fun stopStandIn() {
        standIn?.stop()
        standIn = null
        System.clearProperty("api.host")
    }

    fun launch(uri: String? = null): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID, which the API requests send as X-Device-ID; the host has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, DashboardActivity::class.java)
        uri?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Launches the app and opens the Explore tab. */
    fun openExplore(): DashboardActivity {
        val activity = launch()
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        waitFor(activity) { activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    /** Clicks the Explore list's row whose text is [label] (a card or a POI button). */
    fun clickExploreItem(activity: DashboardActivity, label: Int) {
        val text = activity.getString(label)
        val row = exploreRows(activity).firstOrNull { texts(it).contains(text) } ?: return fail("no Explore row \"$text\"")
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Explore list's rows, each scrolled into view in turn. */
    fun exploreRows(activity: DashboardActivity): Sequence<View> = sequence {
        val list = activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { yield(it) }
        }
    }

    /** Waits for a shown view whose text is [text] and clicks the row or button that holds it. */
    fun clickText(activity: DashboardActivity, text: String) {
        waitForText(activity, text)
        var view: View = find(activity.window.decorView) { (it as? TextView)?.text?.toString() == text }!!
        while (!view.isClickable && view.parent is View && view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first shown view under [view] that [match]es. */
    fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Runs the main looper until [done] holds, for at most 15 s. */
    fun waitFor(activity: DashboardActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out; the screen shows: ${texts(activity.window.decorView)}")
    }

    /** Runs the main looper until a shown view's text is [text]. */
    fun waitForText(activity: DashboardActivity, text: String) = waitFor(activity) { texts(activity.window.decorView).contains(text) }

    /** The texts of the shown views under [view]. */
    fun texts(view: View): List<String> = buildList {
        if (view.visibility != View.VISIBLE) return@buildList
        (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let(::add)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }
}
