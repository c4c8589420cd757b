package com.melrerex.ui.dashboard.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The steps the search jobs' tests share: the API stand-in as the app's server (as StartProgram
 * starts it), the launcher started with a search link, and the looper run until the app shows what
 * the job waits for.
 */
object SearchTabStart {

    private var standIn: ApiStandIn? = null
    private var launched: org.robolectric.android.controller.ActivityController<DashboardActivity>? = null

    fun startApiStandIn() {
        // Crashlytics ends the process on an exception of a background thread when no default handler
        // was set before it (the host's Firebase sessions service binding throws here).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: $e") }
        }
        standIn = ApiStandIn().also { it.start(0) }
        System.setProperty("api.host", standIn!!.url())
    }

    fun stopApiStandIn() {
        standIn?.stop()
        System.clearProperty("api.host")
    }

    /** The launcher, as the home screen starts it, with a map-search link of the web site when given. */
    fun launch(query: String? = null): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID, which every API request sends as X-Device-ID; Robolectric's has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, DashboardActivity::class.java.name)
        if (query != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9?$query")
        }
        launched = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        val activity = launched!!.get()
        idle { activity.shown<SearchFragment>()?.isResumed == true }
        // The list page, as the overflow's map button opens it.
        androidx.lifecycle.ViewModelProvider(activity.shown<SearchFragment>()!!)[SearchViewModel::class.java].openMap()
        idle()
        return activity
    }

    /** Ends the launched activity after a test: its Search tab would still take the next test's deep links (DeepLinkRelay is one for the process). */
    fun finish() {
        launched?.pause()?.stop()?.destroy()
        launched = null
    }

    /** Runs the main looper, letting the app's background calls finish, until the condition holds. */
    fun idle(until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
        check(until()) { "timed out" }
    }

    /** The screen of that class now added under the activity (the last one when several are). */
    inline fun <reified T : Fragment> DashboardActivity.shown(): T? =
        supportFragmentManager.all().filterIsInstance<T>().lastOrNull { it.isAdded }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Taps the view showing the text, as a finger does: the first clickable view holding it. */
    fun View.click(text: String) {
        var view: View? = find { (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing to tap shows \"$text\"" }.performClick()
        idle()
    }

    /** Taps an item of the Search tab's toolbar overflow (a bottom sheet menu). */
    fun DashboardActivity.openOverflowItem(titleResId: Int) {
        findViewById<androidx.appcompat.widget.Toolbar>(com.melrerex.androidapp.R.id.toolbar).menu
            .performIdentifierAction(com.melrerex.androidapp.R.id.action_more, 0)
        idle { shown<com.melrerex.ui.overflowmenu.OverflowMenuFragment>()?.view != null }
        shown<com.melrerex.ui.overflowmenu.OverflowMenuFragment>()!!.requireView().click(getString(titleResId))
    }

    /** Quick search from the Search tab's search button, as typed and sent from the keyboard. */
    fun quickSearch(activity: DashboardActivity, query: String) {
        activity.findViewById<View>(com.melrerex.androidapp.R.id.quickSearchButton).performClick()
        idle { activity.shown<com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment>()?.view != null }
        val field = activity.shown<com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment>()!!.requireView()
            .findViewById<android.widget.EditText>(com.melrerex.androidapp.R.id.queryEditText)
        field.setText(query)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    private fun View.find(predicate: (View) -> Boolean): View? =
        if (predicate(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(predicate) } }

    /** The texts of the TextViews under the view. */
    fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())
}
