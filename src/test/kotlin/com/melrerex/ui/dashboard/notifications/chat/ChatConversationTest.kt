package com.melrerex.ui.dashboard.notifications.chat

import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import android.view.View
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.notifications.ChatListFragment
import com.melrerex.ui.dashboard.notifications.NotificationsFragment
import com.melrerex.ui.dashboard.notifications.chat_settings.BlockListFragment
import com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsFragment
import com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class ChatConversationTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a message sent in a conversation of the chat list shows in it and is kept by the server`() {
        FromTheStart.signIn()
        // the conversation the user started earlier with agent Ana Reyes about a listing
        val started = FromTheStart.server("POST", "/chat/start/100?chat_source=listing&chat_source_id=810001&name=Demo%20User&push_regid=x")
        // The regex takes the digits after the conversation_id key, so a reply holding
        // "conversation_id":42 gives "42". The !! fails the test at once if the key is absent.
        val conversationId = Regex("\"conversation_id\":(\\d+)").find(started)!!.groupValues[1]

        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.idle { "Chat" in FromTheStart.texts(activity) }
        FromTheStart.tap("Chat")
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
        FromTheStart.tap("Ana Reyes")
        // The wait is for the fragment to be resumed and not only added, so its input is laid out
        // before text is typed into it.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ChatConversationFragment && it.isResumed } }

        FromTheStart.type(activity.findViewById<EditText>(R.id.searchInput), "Is it still available?")
        FromTheStart.tap("Send")
        // in the conversation's list (the input still holds what was typed)
        FromTheStart.idle { "Is it still available?" in FromTheStart.texts(activity.findViewById<View>(R.id.recyclerView)) }
        // The messages are read under the conversation and the signed-in user's id, the same path
        // shape the last test reads with 5001.
        val kept = FromTheStart.server("GET", "/chat/conversation/$conversationId/${com.melrerex.Utils.UserSession.getUserId()}/message")
        // The server's reply is the assertion message, so a failure prints what was kept.
        assertTrue(kept, "Is it still available?" in kept)
    }

    @Test
    fun `the push for several new messages opens the chat list`() {
        FromTheStart.signIn()
        FromTheStart.server("POST", "/chat/start/100?chat_source=listing&chat_source_id=810003&name=Demo%20User&push_regid=x")
        // what the push's notification opens (ChatUtils): no one conversation
        val activity = FromTheStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
            .putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.ChatConversation(-1)))

        // Requiring NotificationsFragment as the parent checks that the list opens inside the
        // notifications tab, not as a screen of its own.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ChatListFragment && it.parentFragment is NotificationsFragment && it.isResumed } }
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
    }

    @Test
    fun `the chat tab's settings show the user's work hours and open the predefined messages and the block list`() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/chat/setting", 5001,
            "{\"settings\":[{\"name\":\"dnd\",\"value\":\"0\"}],\"timeslot\":[{\"monday\":{\"from\":8,\"to\":18}},{\"tuesday\":{\"from\":8,\"to\":18}},{\"wednesday\":{\"from\":8,\"to\":18}},{\"thursday\":{\"from\":8,\"to\":18}},{\"friday\":{\"from\":8,\"to\":18}},{\"saturday\":{\"from\":8,\"to\":18}},{\"sunday\":{\"from\":8,\"to\":18}}],\"predefine_message\":[]}")
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.idle { "Chat" in FromTheStart.texts(activity) }
        FromTheStart.tap("Chat")
        FromTheStart.tap("More options")
        FromTheStart.tap("Notification settings")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ChatSettingsFragment && it.isResumed } }
        val settings = FromTheStart.shown(activity).first { it is ChatSettingsFragment }.requireView()
        // The seeded 8 and 18 appear on a 12-hour clock, as 08:00 AM and 06:00 PM.
        FromTheStart.idle { "08:00 AM" in FromTheStart.texts(settings) && "06:00 PM" in FromTheStart.texts(settings) }

        FromTheStart.tap("Predefined messages")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is PredefinedMessagesFragment && it.isResumed } }
        // The safe call covers the time before the screen's view is attached, when the button
        // cannot yet be found.
        FromTheStart.idle { activity.findViewById<View>(R.id.addButton)?.isShown == true }
        // a message added and saved here: the server keeps it and the work hours saved before
        FromTheStart.tap(activity.findViewById<View>(R.id.addButton))
        FromTheStart.idle { FromTheStart.labelled("Message") != null }
        FromTheStart.type(FromTheStart.labelled("Message")!!, "Call me after six")
        // This Save only closes the message editor. The server is not written until the overflow's
        // Save below.
        FromTheStart.tap("Save")
        FromTheStart.tap("More options")
        FromTheStart.tap("Save")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ChatSettingsFragment && it.isResumed } }
        // "monday" proves the seeded hours went back with the new message in the same save, not
        // only the message.
        FromTheStart.server("GET", "/chat/setting").let { assertTrue(it, "Call me after six" in it && "monday" in it) }

        FromTheStart.tap("Block list")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is BlockListFragment && it.isResumed } }
        // Nothing is banned in this test, so the block list shows its empty view.
        FromTheStart.idle { FromTheStart.shown(activity).first { it is BlockListFragment }.requireView().findViewById<View>(R.id.emptyLinearLayout).isShown }
    }

    @Test
    fun `a predefined message added and left unsaved when the save fails can still be deleted`() {
        FromTheStart.signIn()
        // Empty settings leave the added message as the only predefined one.
        FromTheStart.send("POST", "/chat/setting", 5001, "{\"settings\":[],\"timeslot\":[],\"predefine_message\":[]}")
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.tap("Chat")
        FromTheStart.tap("More options")
        FromTheStart.tap("Notification settings")
        FromTheStart.tap("Predefined messages")
        FromTheStart.idle { activity.findViewById<View>(R.id.addButton)?.isShown == true }
        FromTheStart.tap(activity.findViewById<View>(R.id.addButton))
        FromTheStart.idle { FromTheStart.labelled("Message") != null }
        FromTheStart.type(FromTheStart.labelled("Message")!!, "Call me after six")
        FromTheStart.tap("Save")
        // the server is out of reach when the user saves
        FromTheStart.standIn!!.stop()
        FromTheStart.tap("More options")
        FromTheStart.tap("Save")
        FromTheStart.idle { ShadowToast.getTextOfLatestToast() == "Error saving chat settings" }
        // The server is brought back before the delete, so the rest of this test and the tests
        // after it have one to call. The delete itself is checked only on screen.
        FromTheStart.restartApiStandIn()

        FromTheStart.tap("Delete message")
        FromTheStart.tap(activity.getString(R.string.cb))
        FromTheStart.idle { "Call me after six" !in FromTheStart.texts(activity) }
    }

    @Test
    fun `a user unblocked on the block list leaves the server's ban list`() {
        FromTheStart.signIn()
        // The ban carries the username so the block list can show the row by name.
        FromTheStart.send("POST", "/chat/banlist/5002?username=Ana%20Reyes", 5001)
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.tap("Chat")
        FromTheStart.tap("More options")
        FromTheStart.tap("Notification settings")
        FromTheStart.tap("Block list")
        FromTheStart.idle { FromTheStart.labelled("Ana Reyes") != null }

        FromTheStart.tap("Unblock") // the row's control, then the dialog's button
        FromTheStart.tap("Unblock")
        // A total of 0 means the server's ban list is empty after the unblock.
        FromTheStart.idle { "\"total\":0" in FromTheStart.server("GET", "/chat/banlist") }
    }

    @Test
    fun `a conversation opens on the agent's earlier reply`() {
        FromTheStart.signIn()
        val started = FromTheStart.server("POST", "/chat/start/100?chat_source=listing&chat_source_id=810001&name=Demo%20User&push_regid=x")
        val conversationId = Regex("\"conversation_id\":(\\d+)").find(started)!!.groupValues[1]
        // The encoded text decodes to "Yes, it is available" (%2C is a comma and %20 a space),
        // which is the text the conversation must show.
        FromTheStart.send("POST", "/chat/conversation/$conversationId/5002/message?message=Yes%2C%20it%20is%20available", 5002) // Ana's reply

        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.idle { "Chat" in FromTheStart.texts(activity) }
        FromTheStart.tap("Chat")
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
        FromTheStart.tap("Ana Reyes")
        FromTheStart.idle { "Yes, it is available" in FromTheStart.texts(activity) }
    }

    @Test
    fun `the conversation's predefined messages show the user's own and send the one chosen`() {
        FromTheStart.signIn()
        // One predefined message is seeded, so it should head the sheet ahead of the app's own
        // replies.
        FromTheStart.send("POST", "/chat/setting", 5001, "{\"settings\":[],\"timeslot\":[],\"predefine_message\":[{\"message\":\"Can I see it on Saturday?\"}]}")
        val started = FromTheStart.server("POST", "/chat/start/100?chat_source=listing&chat_source_id=810001&name=Demo%20User&push_regid=x")
        val conversationId = Regex("\"conversation_id\":(\\d+)").find(started)!!.groupValues[1]
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.tap("Chat")
        FromTheStart.tap("Ana Reyes")
        FromTheStart.tap("Predefined messages")

        // the sheet: the user's message first, then the app's own replies; the one tapped is sent
        fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // Empty texts are dropped before the first two are taken, so blank views in the sheet do
        // not shift the order being checked.
        FromTheStart.idle { sheet()?.let { FromTheStart.texts(it).filter(String::isNotEmpty).take(2) } == listOf("Can I see it on Saturday?", "Hi there, how can I help you?") }
        FromTheStart.tap("Can I see it on Saturday?")
        // The message is checked under 5001, the signed-in user's side of the conversation.
        FromTheStart.idle { "Can I see it on Saturday?" in FromTheStart.server("GET", "/chat/conversation/$conversationId/5001/message") }
        // sheet() returns null once the dialog is no longer showing, so this waits for the sheet
        // to close and for the sent text to appear behind it.
        FromTheStart.idle { sheet() == null && "Can I see it on Saturday?" in FromTheStart.texts(activity) }
    }
}
