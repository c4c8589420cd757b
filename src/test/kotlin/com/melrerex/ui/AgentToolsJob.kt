package com.melrerex.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melrerex.HARApplication
import com.melrerex.ProcessStartRunner
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.DashboardFragment
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.DashboardTabContainerFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The agent tools' jobs from the program's start: the API stand-in runs (as StartProgram starts it), the user signs
 * in with one of its users through the app's own account service, the launcher activity starts, and the job opens
 * from the current tab the way the account menu opens it (DashboardNavigator).
 */
@RunWith(ProcessStartRunner::class)
abstract class AgentToolsJob {

    companion object {
        lateinit var standIn: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApiStandIn() {
            standIn = ApiStandIn().also { it.start(0) }
            System.setProperty("api.host", standIn.url())
        }

        @AfterClass
        @JvmStatic
        fun stopApiStandIn() {
            standIn.stop()
            System.clearProperty("api.host")
        }
    }

    protected lateinit var activity: DashboardActivity

    /** An exception no thread caught: the test fails with it (Crashlytics' handler would end the test JVM). */
    @Volatile private var crash: Throwable? = null

    protected fun signIn(username: String, password: String, agent: Boolean) {
        // a device always has an ANDROID_ID, which the app signs every API request with; Robolectric has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Firebase's session service is not bound under Robolectric: its client's failure is no fault of a job
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) crash = crash ?: e
        }
        (RuntimeEnvironment.getApplication() as HARApplication).userRepository
            .loginWithPassword(username, password, agent).timeout(30, TimeUnit.SECONDS).blockingGet()
    }

    /** Starts the launcher activity, with a deep link (the DEEP_LINK extra the app's notifications carry) if given. */
    protected fun start(deepLink: android.os.Parcelable? = null) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, DashboardActivity::class.java)
        deepLink?.let { intent.putExtra(DashboardActivity.EXTRA_DEEP_LINK, it) }
        activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        idle()
    }

    private fun dashboard() = activity.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().first()

    /** The shown tab's container, where the tab's screens open. */
    protected fun tabContainer() =
        dashboard().childFragmentManager.fragments.filterIsInstance<DashboardTabContainerFragment>().first { !it.isHidden }

    /** What the account menu's item with this label opens. */
    protected fun openMenuItem(label: Int) {
        DashboardNavigator.handleMenuItemClick(dashboard(), tabContainer(), DashboardItem.Button(label))
        idle()
    }

    /** Runs the main looper until the background calls to the stand-in have come back and [done] holds. */
    protected fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("Timed out waiting for $what; views:\n" + texts().joinToString("\n"))
    }

    protected fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        crash?.let { throw AssertionError("uncaught exception", it) }
    }

    /** The resumed fragment of this type, anywhere in the activity's fragment tree. */
    protected fun <T : Fragment> shown(type: Class<T>): T? {
        fun find(fragments: List<Fragment>): T? = fragments.firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager.fragments)
        }
        return find(activity.supportFragmentManager.fragments)
    }

    /** The texts of the shown views, in tree order. */
    protected fun texts(root: View = activity.window.decorView): List<String> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    protected fun viewWithText(text: String, root: View = activity.window.decorView): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** A call to the stand-in made directly, as the given user: what it kept from the app's calls, or a step of another user. */
    protected fun callStandIn(method: String, path: String, userId: String, json: String? = null): String {
        val connection = URL(standIn.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Userid", userId)
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    protected fun standInGet(path: String, userId: String) = callStandIn("GET", path, userId)
}
