package com.melrerex.ui.account_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.c
import com.bluelinelabs.conductor.d
import com.bluelinelabs.conductor.g
import com.bluelinelabs.conductor.h
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.instabug.apm.ym
import kotterknife.bindView

/**
 * Hosts AccountSettingsController as the root.
 */
class AccountSettingsActivity : BaseActivity() {

    private val frameLayout by bindView<ChangeHandlerFrameLayout>(R.id.frame_layout)

    private lateinit var router: g

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_settings_activity)

        // The router is built from savedInstanceState, so restored state can be picked up.
        router = ym.a(this, frameLayout, savedInstanceState)
        router.b(object : d.e {
            override fun a(from: c?, to: c?, isPush: Boolean, container: ViewGroup,
                    handler: d) {
            }

            // hideKeyboard runs on every change through this second callback. The first callback
            // does nothing.
            override fun b(from: c?, to: c?, isPush: Boolean, container: ViewGroup,
                    handler: d) {
                hideKeyboard(frameLayout)
            }
        })

        // The root controller is set only when router.v() returns false.
        if (!router.v()) {
            router.i0(h.g.a(AccountSettingsController()))
        }
    }

    fun pushController(controller: c) {
        // The same handler class is given to both h and f.
        router.W(h.g.a(controller)
                .h(com.bluelinelabs.conductor.changehandler.c())
                .f(com.bluelinelabs.conductor.changehandler.c()))
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when router.s() returns false.
        if (!router.s()) {
            super.onBackPressed()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AccountSettingsActivity::class.java)
    }
}
