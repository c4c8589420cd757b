package com.instabug.library.screenshot.instacapture

import android.graphics.Bitmap
import com.instabug.library.screenshot.ScreenshotCapture
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A bug report's screenshot: the screen the launcher shows is captured by the SDK's Rx capture. */
@RunWith(ProcessStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn as a device draws it
class ScreenshotCaptureJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun theShownScreenIsCaptured() {
        val activity = FromTheStart.launch()
        var shot: Bitmap? = null
        var error: Throwable? = null

        // The SDK captures on its own "screenshot" thread, never on the main one.
        Thread {
            RxCaptureStrategy.capture(activity, object : ScreenshotCapture.Callback {
                override fun onSuccess(bitmap: Bitmap) { shot = bitmap }
                override fun onError(throwable: Throwable) { error = throwable }
            })
        }.start()

        FromTheStart.idle { shot != null || error != null }
        assertNull(error)
        val root = activity.window.decorView
        assertEquals(root.width, shot!!.width)
        assertEquals(root.height, shot!!.height)
    }
}
