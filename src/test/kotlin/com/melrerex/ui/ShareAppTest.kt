/*
 * Checks that the launcher shortcut with id "share", published after the app starts, opens
 * ShareAppActivity, which starts a chooser and finishes. Each test launches the app and waits for
 * that shortcut to appear in ShortcutManager. It then builds ShareAppActivity with the shortcut's
 * intent and reads the text inside the chooser's EXTRA_INTENT. Signed in as an agent, the shared
 * text must end in the agent's connect link instead of the plain download link.
 */
package com.melrerex.ui

import android.content.Intent
import android.content.pm.ShortcutManager
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Share the app: the launcher's "share" shortcut, which the app publishes at its start, opens ShareAppActivity (an agent shares their branded app). */
@RunWith(ProcessStartRunner::class)
class ShareAppTest {

    /**
     * JUnit's class hooks must be static on the JVM, hence JvmStatic, so the API server runs once
     * for the whole class.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the launcher's share shortcut offers the app's download link`() {
        FromTheStart.launch()
        val app = RuntimeEnvironment.getApplication()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // The shortcut is published some time after launch, so its presence is the condition
        // handed to idle; reading it straight after launch could find no "share" entry, and
        // first() below would throw.
        FromTheStart.idle { shortcuts.dynamicShortcuts.any { it.id == "share" } }

        val share = shortcuts.dynamicShortcuts.first { it.id == "share" }.intent!!
        val controller = Robolectric.buildActivity(ShareAppActivity::class.java, share).setup()
        val activity = controller.get()

        // nextStartedActivity pops the oldest intent the application started, which here must be
        // the chooser itself.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload needs a newer API level, so the older one is used
        // and its warning silenced.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app-links.example/download", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun `an agent's share shortcut shares the link that connects with the agent`() {
        FromTheStart.signIn("ana", "agent")
        FromTheStart.launch()
        val app = RuntimeEnvironment.getApplication()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        FromTheStart.idle { shortcuts.dynamicShortcuts.any { it.id == "share" } }

        val controller = Robolectric.buildActivity(ShareAppActivity::class.java, shortcuts.dynamicShortcuts.first { it.id == "share" }.intent!!).setup()
        var chooser: Intent? = null
        // Each pass pops one started intent and keeps it only if it is a chooser, otherwise
        // keeping what was found before, so a chooser found on an earlier pass survives later null
        // or unrelated pops.
        FromTheStart.idle { chooser = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        @Suppress("DEPRECATION")
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the assertion message, so a failure prints what was actually shared.
        assertTrue(shared, shared.endsWith("https://www.homes.example/dynamiclink?action=connect_ab_link&membernumber=100"))
        controller.pause().stop().destroy()
    }
}
