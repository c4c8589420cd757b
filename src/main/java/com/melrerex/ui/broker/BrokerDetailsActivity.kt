/*
 * Hosts a Conductor router whose first screen is a BrokerDetailsController for the broker key
 * placed by createIntent. onCreate attaches the router to the frame layout, then sets the root
 * only if the restored router has none, so recreation keeps the saved stack. showController pushes
 * later controllers with horizontal slides in both directions, and back presses reach the activity
 * only when the router does not consume them.
 */
package com.melrerex.ui.broker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity2
import com.bluelinelabs.conductor.Conductor
import kotterknife.bindView

class BrokerDetailsActivity : BaseActivity2() {
    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)
    private lateinit var router: Router

    fun showController(controller: Controller) {
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler()))
    }

    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.broker_activity)
        setSupportActionBar(null)
        // Removes the base layout's action bar and makes the content fill the root without
        // system-window padding.
        parentLayout.removeView(actionBarView)
        contentLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        rootLayout.fitsSystemWindows = false
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)

        // The first controller is set only when router.hasRootController() is false, not from a null
        // savedInstanceState.
        if (!router.hasRootController()) {
            // The !! throws when BROKER_KEY is absent, so this activity must be started with an
            // intent from createIntent.
            val brokerKey = intent.getStringExtra(BROKER_KEY_EXTRA)!!
            router.setRoot(RouterTransaction.with(BrokerDetailsController(brokerKey)))
        }
    }

    companion object {
        private const val BROKER_KEY_EXTRA = "BROKER_KEY"

        @JvmStatic
        fun createIntent(context: Context, brokerKey: String): Intent {
            return Intent(context, BrokerDetailsActivity::class.java).apply { putExtra(BROKER_KEY_EXTRA, brokerKey) }
        }
    }
}
