package com.melrerex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.FromTheStart.texts
import com.melrerex.ui.dashboard.account.AccountFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL

/** The agent tools' jobs, each from the launcher, signed in with the API stand-in's agent (ana) or customer (demo). */
@RunWith(ProcessStartRunner::class)
class AgentToolsJobsTest {

    companion object {
        private var standIn: ApiStandIn? = null
        private var port = 0

        @BeforeClass @JvmStatic fun start() {
            standIn = ApiStandIn().also { port = it.start(0) }
            System.setProperty("api.host", standIn!!.url())
        }

        @AfterClass @JvmStatic fun stop() {
            standIn?.stop()
            System.clearProperty("api.host")
        }
    }

    /**
     * Each job starts from the stand-in's own data (one job's kept state is not the next one's start): a fresh
     * stand-in on the port the app was given before it started (its API clients are made at the start).
     */
    @Before fun freshStandIn() {
        standIn!!.stop()
        standIn = ApiStandIn().also { it.start(port) }
    }

    @Test
    fun `an agent opens their MLS listings`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountItem(activity, activity.getString(R.string.myListingsName))

        // AG100's listings in the stand-in's data: 81001 and 81002
        scrollTo(activity, "1200 Maple Street")
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `an agent opens a financial calculator from the calculators list`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountItem(activity, activity.getString(R.string.financialCalculatorsName))

        scrollTo(activity, "Net proceeds")
        FromTheStart.clickText(activity, "Net proceeds")

        idle { shown(activity).any { it is WebViewFragment && it.isResumed } }
    }

    @Test
    fun `an agent finds their saved CMA in the CMA list`() {
        // a CMA the agent saved earlier (what CmaDetails.buildToSubmit posts)
        call("POST", "/cma/v2", 5002,
            "{\"preview\":\"0\",\"subject\":{\"address\":\"1200 Maple Street\",\"harid\":7001,\"mlsnum\":\"81001\"},\"client\":{\"name\":\"Demo User\"},\"criteria\":{\"location_opt\":\"1\"}}")
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountItem(activity, activity.getString(R.string.cmaName))

        idle { "Demo User" in texts(activity) && texts(activity).any { "1200 Maple Street" in it } }
    }

    /** The Account tab's menu row with this label, scrolled to and clicked. */
    private fun openAccountItem(activity: DashboardActivity, label: String) {
        FromTheStart.selectTab(activity, R.id.homeButton)
        idle { shown(activity).any { it is AccountFragment && it.isVisible } }
        scrollTo(activity, label)
        FromTheStart.clickText(activity, label)
    }

    /** Scrolls the shown lists row by row until one shows this text (or a text holding it). */
    private fun scrollTo(activity: DashboardActivity, text: String) {
        fun shows() = texts(activity).any { text in it }
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.isShown) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        idle { shows() || lists(activity.window.decorView).any { (it.adapter?.itemCount ?: 0) > 0 } }
        for (list in lists(activity.window.decorView)) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (shows()) return
            list.scrollToPosition(position)
            idle()
        }
        idle { shows() }
    }

    /** A call to the stand-in as another user (a step of the other side of the job). */
    private fun call(method: String, path: String, userId: Int, json: String) {
        val connection = URL(System.getProperty("api.host").trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Userid", userId.toString())
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "$method $path: ${connection.responseCode}" }
    }
}
