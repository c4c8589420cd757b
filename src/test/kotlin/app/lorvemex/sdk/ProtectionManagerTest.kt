package app.lorvemex.sdk

import android.os.Build
import android.system.Os
import android.system.StructUtsname
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/**
 * Ad quality's start (ElvizaAdQuality -> ProtectionManager.initialize): on a supported device
 * without the native hook library the manager refuses, reports it to the caller, and publishes no
 * instance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ProtectionManagerTest.ShadowUname::class])
class ProtectionManagerTest {

    /** Robolectric's Os.uname() gives null; the SDK reads the kernel's names from it. */
    @Implements(Os::class)
    class ShadowUname {
        companion object {
            @JvmStatic
            @Implementation
            fun uname(): StructUtsname = StructUtsname("Linux", "localhost", "6.1.0", "#1 SMP", "x86_64")
        }
    }

    private val sdkInt = Build.VERSION.SDK_INT

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
    }

    @Test
    fun initializeWithoutNativeHookIsRefused() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        ShadowBuild.setVersionCodename("REL")
        ShadowBuild.setVersionRelease("13")
        val settings = SettingsConfig.fromPropertyId("abcdefghijklmnopqrstuvwxyz0") as Result.Success
        var result: Result<ProtectionManager, SdkError>? = null

        ProtectionManager.initialize(settings.value) { result = it }

        val refused = result
        assertTrue(refused is Result.Failure && refused.error is SdkError.IntegrationLoadError)
        assertNull(ProtectionManager.currentSharedInstance())
    }
}
