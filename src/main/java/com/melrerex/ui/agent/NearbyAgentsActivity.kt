/*
 * Hosts a Conductor router that opens on a NearbyAgentsController for the LatLng sent through
 * createIntent. onCreate attaches the router to the frame layout before anything reads it. The
 * router restores its own stack from savedInstanceState, so a root is set only on a first start.
 * showController pushes further controllers with horizontal slides in both directions, and back
 * presses go to the router first.
 */
package com.melrerex.ui.agent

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
import com.google.android.gms.maps.model.LatLng
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity2
import com.bluelinelabs.conductor.Conductor
import kotterknife.bindView

class NearbyAgentsActivity : BaseActivity2() {
    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)
    private lateinit var router: Router

    fun showController(controller: Controller) {
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler()))
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when the router does not consume the
        // press.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agent_activity_nearby)
        setSupportActionBar(null)
        parentLayout.removeView(actionBarView)
        contentLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        rootLayout.fitsSystemWindows = false
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)

        // The first controller is set through i0 only when router.hasRootController() is false. This check is used
        // here instead of a check on savedInstanceState.
        if (!router.hasRootController()) {
            // The !! throws if the activity was started without the LAT_LNG extra that
            // createIntent adds.
            val latLng = intent.getParcelableExtra<LatLng>(LAT_LNG_EXTRA)!!

            router.setRoot(RouterTransaction.with(NearbyAgentsController(latLng)))
        }
    }

    companion object {
        private const val LAT_LNG_EXTRA = "LAT_LNG"

        @JvmStatic
        fun createIntent(context: Context, latLng: LatLng): Intent {
            return Intent(context, NearbyAgentsActivity::class.java)
                .putExtra(LAT_LNG_EXTRA, latLng)
        }
    }
}
