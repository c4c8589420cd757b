/*
 * Single activity that hosts a Conductor router for conversation screens. onCreate attaches the
 * router and, on a fresh start, sets a ConversationController root using the id from the intent.
 * onNewIntent has that root open another conversation. pushController adds screens with horizontal
 * transitions, and back presses go to the router first.
 */
package com.melrerex.ui.home.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import kotterknife.bindView

class NotificationsCenterActivity : BaseActivity() {
    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)
    /**
     * Assigned in onCreate, so pushController, onBackPressed and onNewIntent must not run before
     * it.
     */
    private lateinit var router: Router

    fun pushController(controller: Controller) {
        router.pushController(
            RouterTransaction
                .with(controller)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler())
        )
    }

    override fun onBackPressed() {
        // The default activity back behaviour runs only when the router had nothing to pop.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.notifications_center_activity)

        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)

        // After a restore the router rebuilds its backstack from savedInstanceState, so the root
        // is set only on a fresh start.
        if (!router.hasRootController()) {
            // Yields -1 both when the extra is missing and when the caller used the default
            // conversationId.
            val conversationId = intent.getIntExtra(EXTRA_CONVERSATION_ID, -1)
            setIntent(null)

            router.setRoot(RouterTransaction.with(ConversationController(conversationId)))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra(EXTRA_CONVERSATION_ID)) {
            val conversationId = intent.getIntExtra(EXTRA_CONVERSATION_ID, -1)
            // Expects element 0 of the backstack to wrap a ConversationController; the cast throws
            // otherwise.
            val controller = router.backstack[0].controller as ConversationController
            controller.openConversation(conversationId)
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "CONVERSATION_ID"

        @JvmStatic
        fun createIntentForConversation(context: Context, conversationId: Int = -1): Intent =
            Intent(context, NotificationsCenterActivity::class.java).putExtra(EXTRA_CONVERSATION_ID, conversationId)

        @JvmStatic
        fun createIntent(context: Context): Intent = createIntentForConversation(context)
    }
}
