/*
 * Feeds three ANR trace thread blocks through ThreadBlockParser into a ThreadReport and checks the
 * pair toJson returns: an error object that blames the blocked main thread, and an array of listed
 * threads. Terminated threads are counted instead of listed, and frames past the per-thread cap
 * are counted as dropped.
 */
package com.instabug.bganr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThreadReportTest {

    @Test
    fun anrTraceThreadsBecomeAReportBlamingTheBlockedMainThread() {
        val worker = "\"worker-1\" prio=5 tid=12 Waiting\n  at java.lang.Object.wait(Native Method)\n"
        val finished = "\"pool-2\" prio=5 tid=13 Terminated\n"
        val main = "\"main\" prio=5 tid=1 Blocked\n  | group=\"main\" sCount=1\n" +
            "  at com.example.Store.load(Store.java:42)\n  at com.example.Screen.onCreate(Screen.java:7)\n"
        // The main block has two frames but the cap is one, so one frame is dropped; the exception
        // text heads the blamed stack trace.
        val report = ThreadReport(maxThreads = 5, maxFramesPerThread = 1, message = "ANRError", exception = "Input dispatching timed out")

        listOf(worker, finished, main).forEach { report.addThread(ThreadBlockParser(it)) }
        val (error, threads) = report.toJson()

        // Three blocks minus the terminated pool-2 leave two listed threads, and main, added last,
        // sits at index 1.
        assertEquals(2, threads.length())
        assertEquals(1, error.getInt("terminatedThreads"))
        assertEquals(0, error.getInt("droppedThreads"))
        assertEquals("main", error.getJSONObject("thread").getString("threadName"))
        val blamed = error.getJSONObject("error")
        assertEquals("Store.java:42", blamed.getString("location"))
        assertTrue(blamed.getString("stackTrace").startsWith("Input dispatching timed out\n\t at com.example.Store.load"))
        val mainThread = threads.getJSONObject(1).getJSONObject("thread")
        assertTrue(mainThread.getBoolean("isMain"))
        assertEquals(1, mainThread.getInt("droppedFrames"))
    }
}
