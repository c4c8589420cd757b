package anr

import com.instabug.anr.model.a as AnrIncident
import com.instabug.commons.models.IncidentMetadata
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.instabug.anr.b as AnrHandler
import com.instabug.anr.cache.a as AnrReportsDb

/**
 * An ANR in the running app: the SDK that the app starts builds the incident from the main thread
 * (as its watchdog does on "Input dispatching timed out"), its handler stores it for upload, and
 * the stored incident becomes the report the crash-sent callback gets (CrashMetaDataMapper).
 */
@RunWith(ProcessStartRunner::class)
class AnrReportJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun anAnrIsBuiltStoredAndReported() {
        FromTheStart.launch()

        val anr = AnrIncident.b().a(
            "Input dispatching timed out",
            "ANR in com.melrerex.androidapp\nReason: Input dispatching timed out",
            IncidentMetadata.Factory.create()
        )!!
        AnrHandler().a(anr)

        val stored = AnrReportsDb.a(RuntimeEnvironment.getApplication())
            .map { it as AnrIncident }
            .single { it.c() == anr.c() }
        // the upload's answer gives the stored ANR its server token (the SDK's own server is not reached here)
        stored.e("anr-7")
        val report = CrashMetaDataMapper().buildFromAnrModel(stored)

        assertEquals("anr-7", report.id)
        assertEquals("ANRError", report.name)
        assertEquals("ANR", report.type)
        assertEquals("Input dispatching timed out", report.exception)
    }
}
