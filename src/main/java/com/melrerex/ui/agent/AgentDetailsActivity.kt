/*
 * Shows agent screens inside one activity by hosting a Conductor router in the frame layout and
 * pushing controllers onto it. onCreate attaches the router first, because showController and
 * handleIntent both read it. On a fresh start it picks the recommendations controller, the
 * showings controller or, for every other intent, handleIntent. handleIntent takes the agent key
 * either from a VIEW URI or from the AGENT_KEY extra and pushes an AgentDetailsController, and
 * onNewIntent runs the same path on top of the current stack. The companion builders fill the
 * extras that onCreate reads.
 */
package com.melrerex.ui.agent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity2
import com.melrerex.ui.agent.showings.AgentShowingsController
import com.bluelinelabs.conductor.Conductor
import kotterknife.bindView
import timber.log.Timber

class AgentDetailsActivity : BaseActivity2() {
    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)
    private lateinit var router: Router

    private fun handleIntent(intent: Intent) {
        // Example: a non-"har" VIEW URI with path /x/name_K1 gives pathSegments [x, name_K1], and
        // split("_")[1] yields K1. A segment without an underscore throws
        // IndexOutOfBoundsException, which is logged and gives null, and a VIEW intent without
        // data also gives null.
        val agentKey = if (Intent.ACTION_VIEW == intent.action) {
            intent.data?.let { uri ->
                if (uri.scheme == "har") {
                    try {
                        // agent key is the first path segment
                        uri.pathSegments[0]
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                } else {
                    try {
                        // agent key follows the first underscore of the second path segment
                        uri.pathSegments[1].split("_")[1]
                    } catch (e: Exception) {
                        Timber.w(e)
                        null
                    }
                }
            }
        } else {
            intent.getStringExtra(AGENT_KEY_EXTRA)
        }

        Timber.i("agentKey: %s", agentKey)

        // A null key shows the toast. The activity finishes only when router.hasRootController() is false;
        // otherwise the current screen stays.
        if (agentKey != null) {
            showController(AgentDetailsController(agentKey))
        } else {
            Toast.makeText(applicationContext, R.string.agent_details_intent_error, LENGTH_SHORT).show()

            if (!router.hasRootController()) finish()
        }
    }

    fun showController(controller: Controller) {
        // The push handler is always set. The pop handler is added only when router.hasRootController() is true.
        var transaction = RouterTransaction.with(controller)
            .popChangeHandler(HorizontalChangeHandler())

        // So the first controller in an empty router gets no horizontal push animation, while
        // every later one slides in.
        if (router.hasRootController()) {
            transaction = transaction.pushChangeHandler(HorizontalChangeHandler())
        }

        router.pushController(transaction)
    }

    /**
     * Back reaches the activity only when router.handleBack() returns false.
     */
    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agent_activity)
        // Drops the base layout's action bar and lets the content take the whole root with no
        // system-window padding.
        setSupportActionBar(null)
        parentLayout.removeView(actionBarView)
        contentLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        rootLayout.fitsSystemWindows = false
        // The router must exist before any showController or handleIntent call below, since both
        // read the lateinit field and would throw UninitializedPropertyAccessException otherwise.
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)

        // On recreation nothing new is pushed, since savedInstanceState is passed to Conductor.attachRouter above.
        if (savedInstanceState == null) {
            intent?.let { intent ->
                if (intent.getBooleanExtra(FOR_AGENT_RECOMMENDATIONS_EXTRA, false)) {
                    // The !! throws if AGENT_KEY is missing, but createRecommendationsIntent
                    // always puts it. createIntent passes false for the flag, so its intents go to
                    // handleIntent instead.
                    val agentKey = intent.getStringExtra(AGENT_KEY_EXTRA)!!
                    showController(AgentRecommendationsController(agentKey))
                } else if (intent.getBooleanExtra(FOR_AGENT_SHOWINGS_EXTRA, false)) {
                    // A missing MEMBER_NUMBER becomes -1 rather than throwing, while the key and
                    // name extras are required.
                    val memberNumber = intent.getIntExtra(MEMBER_NUMBER_EXTRA, -1)
                    val agentKey = intent.getStringExtra(AGENT_KEY_EXTRA)!!
                    val agentName = intent.getStringExtra(AGENT_NAME_EXTRA)!!
                    showController(AgentShowingsController(memberNumber, agentKey, agentName, true))
                } else {
                    handleIntent(intent)
                }

                // From here getIntent() returns null, so later reads in this activity see no
                // intent.
                setIntent(null)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // An incoming intent pushes a new details controller above whatever is already on the
        // stack; a null intent is ignored.
        intent?.let { handleIntent(it) }

        setIntent(null)
    }

    companion object {
        private const val AGENT_KEY_EXTRA = "AGENT_KEY"
        private const val FOR_AGENT_RECOMMENDATIONS_EXTRA = "FOR_AGENT_RECOMMENDATIONS"
        private const val MEMBER_NUMBER_EXTRA = "MEMBER_NUMBER"
        private const val AGENT_NAME_EXTRA = "AGENT_NAME"
        private const val FOR_AGENT_SHOWINGS_EXTRA = "FOR_AGENT_SHOWINGS"

        @JvmStatic
        fun createIntent(context: Context, agentKey: String): Intent {
            return createRecommendationsIntent(context, agentKey)
        }

        @JvmStatic
        fun createRecommendationsIntent(
            context: Context,
            agentKey: String,
            forAgentRecommendations: Boolean = false
        ): Intent {
            // Only the key and the flag are set, and onCreate's recommendations branch or
            // handleIntent reads them.
            return Intent(context, AgentDetailsActivity::class.java).apply {
                putExtra(AGENT_KEY_EXTRA, agentKey)
                putExtra(FOR_AGENT_RECOMMENDATIONS_EXTRA, forAgentRecommendations)
            }
        }

        @JvmStatic
        fun createShowingsIntent(context: Context, memberNumber: Int, agentKey: String, agentName: String): Intent {
            return Intent(context, AgentDetailsActivity::class.java).apply {
                putExtra(MEMBER_NUMBER_EXTRA, memberNumber)
                putExtra(AGENT_KEY_EXTRA, agentKey)
                putExtra(AGENT_NAME_EXTRA, agentName)
                // This flag routes onCreate to AgentShowingsController, whose last argument is
                // passed as true.
                putExtra(FOR_AGENT_SHOWINGS_EXTRA, true)
            }
        }
    }
}
