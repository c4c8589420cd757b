/*
 * Feeds Firebase push payloads straight to HarFcmService.onMessageReceived and checks the
 * notification it posts and where that notification leads. Each test signs in through
 * FromTheStart, grants POST_NOTIFICATIONS and waits until the notification manager holds a
 * notification. Two tests then launch the notification's content intent as a new activity and wait
 * for the expected screen. A favorited-listing push should open listing details, and an agent's
 * connect request should open the invitation sheet naming the agent. A connect request without a
 * user id is checked only for its notification title.
 */
package com.melrerex.services

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.listing.ListingDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ProcessStartRunner installs the manifest's content providers and clears earlier tests' statics
 * before each test, so each test starts like a new process.
 */
@RunWith(ProcessStartRunner::class)
class HarFcmServiceTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a favorited listing's push shows a notification that opens the listing from the launcher`() {
        FromTheStart.signIn()
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on, so it is granted before
        // the service posts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Bundle().apply {
            putString("type", "bookmark")
            putString("alert", "1200 Maple Street has a new price")
            putString("mlsnum", "810001")
        }
        // Robolectric creates the service, and the payload reaches it as a RemoteMessage built
        // from the Bundle.
        Robolectric.buildService(HarFcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The check waits rather than reading the notifications at once, because the notification
        // may be posted after onMessageReceived returns.
        FromTheStart.idle { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        // A push of type bookmark is titled Favorited Listing.
        assertEquals("Favorited Listing", shadowOf(notification).contentTitle)

        // savedIntent is the Intent the PendingIntent was made from, and launching it stands for
        // the user's tap on the notification.
        val activity = FromTheStart.launch(shadowOf(notification.contentIntent).savedIntent)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingDetailsFragment } }
    }

    @Test
    fun `an agent's invitation push opens the invitation from the launcher`() {
        FromTheStart.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Ben Okafor invited the user (the stand-in's data holds the invitation and its key)
        val push = Bundle().apply {
            putString("type", "connect_request")
            putString("alert", "Ben Okafor invites you to his app")
            putString("userid", "5001")
            putString("key", "5f0c2e7a-invite-5001")
            // agentinfo is a JSON string nested in the payload and carries the agent's member
            // number.
            putString("agentinfo", "{\"member_number\":\"200\"}")
        }
        Robolectric.buildService(HarFcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        FromTheStart.idle { shadowOf(manager).allNotifications.isNotEmpty() }
        val activity = FromTheStart.launch(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        // The invitation sheet must be shown, and its view must contain the inviting agent's name.
        FromTheStart.idle { activity.shown<InviteBottomSheetFragment>()?.view?.let { "Ben Okafor" in FromTheStart.texts(it) } == true }
    }

    @Test
    fun `an invitation push without a user id still shows its notification`() {
        FromTheStart.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Bundle().apply {
            putString("type", "connect_request")
            putString("alert", "Ben Okafor invites you to his app")
            // This payload has no userid and no key, unlike the previous test's.
            putString("agentinfo", "{\"member_number\":\"200\"}")
        }
        Robolectric.buildService(HarFcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        FromTheStart.idle { shadowOf(manager).allNotifications.isNotEmpty() }
        // The notification is still posted, with the title Premium Content.
        assertEquals("Premium Content", shadowOf(shadowOf(manager).allNotifications.single()).contentTitle)
    }
}
