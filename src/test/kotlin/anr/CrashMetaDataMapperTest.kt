/*
 * Feeds CrashMetaDataMapper ANRs whose error details are missing, an empty object, an empty error,
 * or a blank exception, and expects the fixed message each time.
 */
package anr

import com.instabug.anr.model.a as AnrIncident
import com.instabug.commons.models.IncidentMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashMetaDataMapperTest {

    private fun anr(errorDetails: String?) = AnrIncident("1", IncidentMetadata.Factory.create()).apply {
        // For null the details are left unset rather than set, so the first case is an ANR that
        // never had any.
        if (errorDetails != null) c(errorDetails)
        e("anr-1")
    }

    @Test
    fun anAnrWithoutItsErrorTextIsReportedWithTheFixedMessage() {
        val mapper = CrashMetaDataMapper()

        listOf(null, "{}", """{"error":{}}""", """{"error":{"exception":" "}}""").forEach { details ->
            val report = mapper.buildFromAnrModel(anr(details))
            // The details string is the assertion message, so a failure names the case that broke.
            assertEquals(details, "Application Not Responding for at least 5000 ms.", report.exception)
            assertEquals("ANR", report.type)
            assertNull(report.metadata)
        }
    }
}
