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
        val conversationId = Regex("\"conversation_id\":(\\d+)").find(started)!!.groupValues[1]

        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.messagesButton)
        FromTheStart.idle { "Chat" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Chat")
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Ana Reyes")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ChatConversationFragment && it.isResumed } }

        activity.findViewById<EditText>(R.id.searchInput).setText("Is it still available?")
        activity.findViewById<android.view.View>(R.id.iconImage).performClick()
        FromTheStart.idle { "Is it still available?" in FromTheStart.texts(activity) }
        val kept = FromTheStart.server("GET", "/chat/conversation/$conversationId/${com.melrerex.Utils.UserSession.getUserId()}/message")
        assertTrue(kept, "Is it still available?" in kept)
    }

    @Test
    fun `a conversation opens on the agent's earlier reply`() {
        FromTheStart.signIn()
        val started = FromTheStart.server("POST", "/chat/start/100?chat_source=listing&chat_source_id=810001&name=Demo%20User&push_regid=x")
        val conversationId = Regex("\"conversation_id\":(\\d+)").find(started)!!.groupValues[1]
        FromTheStart.send("POST", "/chat/conversation/$conversationId/5002/message?message=Yes%2C%20it%20is%20available", 5002) // Ana's reply

        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.messagesButton)
        FromTheStart.idle { "Chat" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Chat")
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Ana Reyes")
        FromTheStart.idle { "Yes, it is available" in FromTheStart.texts(activity) }
    }
}
