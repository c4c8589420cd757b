package com.elviza.android.ads

import android.os.Build
import android.system.Os
import android.system.StructUtsname
import app.lorvemex.sdk.ProtectionManager
import com.lorvemex.sdk.Runtime
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/**
 * Ad quality from the start: with ad quality on in the ad server's init config, the ads init hands
 * the config's key to ElvizaAdQuality, which initializes ProtectionManager; on a device the SDK
 * supports (Android 13) the native hook library can't load here, so the manager refuses and
 * ElvizaAdQuality reports it.
 */
@RunWith(ProcessStartRunner::class)
@Config(shadows = [AdQualityStartJobTest.ShadowUname::class])
class AdQualityStartJobTest {

    /** Robolectric's Os.uname() gives null; the SDK reads the kernel's names from it. */
    @Implements(Os::class)
    class ShadowUname {
        companion object {
            @JvmStatic
            @Implementation
            fun uname(): StructUtsname = StructUtsname("Linux", "localhost", "6.1.0", "#1 SMP", "x86_64")
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startApiStandIn() {
            FromTheStart.startApiStandIn()
            FromTheStart.standIn!!.setAdQuality(true)
            System.setProperty("ads.config.host", FromTheStart.standIn!!.url().trimEnd('/'))
            // Robolectric's native runtime (SQLite) binds to the SDK it reads when it loads: it loads for the
            // one it runs before the device's is set.
            DefaultNativeRuntimeLoader.injectAndLoad()
            // The device the app starts on (Robolectric's Build is reset after the test).
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
            ShadowBuild.setVersionCodename("REL")
            ShadowBuild.setVersionRelease("13")
        }

        @AfterClass
        @JvmStatic
        fun stopApiStandIn() {
            System.clearProperty("ads.config.host")
            FromTheStart.stopApiStandIn()
        }
    }

    @Test
    fun adQualityOnStartsProtectionManagerWhichRefusesWithoutNativeHook() {
        FromTheStart.launch()
        fun reported() = ShadowLog.getLogsForTag("ElvizaAdQuality").map { it.msg }
            .firstOrNull { it.startsWith("Failed to initialize Ad Quality SDK") }
        FromTheStart.idle { reported() != null }

        assertTrue(reported()!!, reported()!!.contains("integration load failed"))
        assertNull(ProtectionManager.currentSharedInstance())
        assertFalse(Runtime.isInitialized())
    }
}
