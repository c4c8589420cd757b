package com.melrerex

import com.google.firebase.FirebaseApp
import com.melrerex.ui.dashboard.FromTheStart
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * A crash report from the running app: an error that no Rx stream could take reaches the app's
 * handler (HARApplication), which logs it; the crash reporter builds the report and stores it on disk.
 */
@RunWith(ProcessStartRunner::class)
class CrashReportJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** The texts of the reports under the crash reporter's files folder (a file it moves as it writes is skipped). */
    private fun storedReports(): List<String> =
        File(FirebaseApp.getInstance().applicationContext.filesDir, ".crashlytics.v3").walk().filter { it.isFile }
            .mapNotNull { runCatching { it.readText() }.getOrNull() }.toList()

    @Test
    fun anUndeliverableErrorIsReportedAndStored() {
        FromTheStart.launch()

        RxJavaPlugins.onError(UnsupportedOperationException("listing feed closed"))

        FromTheStart.idle { storedReports().any { it.contains("listing feed closed") } }
        val report = storedReports().first { it.contains("listing feed closed") }
        assertTrue(report.contains("UnsupportedOperationException"))
    }
}
