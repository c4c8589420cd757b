package com.lorvemex.sdk

import android.os.Build
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/**
 * The ad-quality SDK's gate: on a device its integration specs support (Android 13 here), it
 * needs the native hook library; where that library can't load, it refuses and stays
 * uninitialized.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimeTest {

    private val sdkInt = Build.VERSION.SDK_INT

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
    }

    @Test
    fun supportedDeviceWithoutNativeHookIsRefused() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        ShadowBuild.setVersionCodename("REL")
        ShadowBuild.setVersionRelease("13")

        val result = Runtime.getEnvironment()

        assertTrue(result is Result.Failure && result.error is SdkError.IntegrationLoadError)
        assertFalse(Runtime.isInitialized())
    }
}
