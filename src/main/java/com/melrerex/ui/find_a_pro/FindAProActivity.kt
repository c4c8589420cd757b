/*
 * Hosts the find-a-pro flow as one activity whose screens are Conductor controllers shown in a
 * frame layout. onCreate must attach the router first, because navigateTo and onBackPressed both
 * use the lateinit router. Every screen change calls hideKeyboard, and back presses go to the
 * router before the activity.
 */
package com.melrerex.ui.find_a_pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.helpers.AnalyticsHelper
import com.bluelinelabs.conductor.Conductor
import kotterknife.bindView

class FindAProActivity : BaseActivity() {

    private val frameLayout: ChangeHandlerFrameLayout by bindView(R.id.frame_layout)
    private lateinit var router: Router

    /**
     * Pushes onto the router's backstack. The same horizontal handler is set for the pop, so going
     * back reverses the slide.
     */
    fun navigateTo(controller: Controller) {
        router.pushController(
            RouterTransaction.with(controller)
                .pushChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
        )
    }

    override fun onBackPressed() {
        // handleBack returns true when the router used the press, for example to pop a pushed
        // controller. Only otherwise does the activity's default back run.
        val routerPopped = router.handleBack()
        if (!routerPopped) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.find_a_pro_activity)
        // Passing savedInstanceState lets Conductor restore the backstack after the activity is
        // recreated.
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)
        router.addChangeListener(object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
                hideKeyboard(frameLayout)
            }

            override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
            }
        })

        // After a restore the root already exists, and setting it again would replace the restored
        // stack.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(FindAProController()))
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(this, "find-a-pro")
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, FindAProActivity::class.java)
        }
    }
}
