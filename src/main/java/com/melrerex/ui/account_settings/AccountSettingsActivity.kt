/*
 * Hosts the account settings screens as Conductor controllers inside the activity's frame layout.
 * onCreate attaches the router with the saved state and registers a listener that hides the
 * keyboard after each completed change. It installs EditController as the root only on a fresh
 * start. Child screens navigate forward through pushController, and onBackPressed lets the router
 * pop a controller first.
 */
package com.melrerex.ui.account_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.bluelinelabs.conductor.Conductor
import kotterknife.bindView

class AccountSettingsActivity : BaseActivity() {

    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_settings_activity)

        // Passing savedInstanceState lets the router restore its back stack after recreation,
        // which is why setRoot below is guarded.
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState)
        router.addChangeListener(object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(from: Controller?, to: Controller?, isPush: Boolean, container: ViewGroup,
                    handler: ControllerChangeHandler) {
            }

            override fun onChangeCompleted(from: Controller?, to: Controller?, isPush: Boolean, container: ViewGroup,
                    handler: ControllerChangeHandler) {
                // This runs after both pushes and pops, so a keyboard opened on the previous
                // controller does not stay over the next one.
                hideKeyboard(frameLayout)
            }
        })

        // The root controller is set only when router.hasRootController() returns false.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(EditController()))
        }
    }

    fun pushController(controller: Controller) {
        // Using HorizontalChangeHandler for both push and pop makes going back reverse the slide.
        router.pushController(RouterTransaction.with(controller)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler()))
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when router.handleBack() returns false.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AccountSettingsActivity::class.java)
    }
}
