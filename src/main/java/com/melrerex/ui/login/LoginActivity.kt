/*
 * Hosts the login flow in one container, showing an intro screen and, depending on the screen
 * requested in the launch intent, stacking consumer, account-creation or associations screens on
 * top of it. Callers build that intent through the createIntent overloads, which carry the
 * requested screen and an optional data bundle. Screens push further steps with addFragment, and
 * the toolbar back arrow pops them. The toolbar title follows whichever fragment was last attached
 * or resumed. finishWithResult hands the original data bundle back to a caller that asked for a
 * result.
 */
package com.melrerex.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife

import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.login.consumer.ConsumerFragment
import com.melrerex.ui.login.consumer.CreateAccountFragment
import com.melrerex.ui.login.realtor.AssociationsFragment
import com.melrerex.ui.login.realtor.RealtorFragment
import com.melrerex.helpers.AnalyticsHelper

class LoginActivity : BaseActivity() {
    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        ButterKnife.bind(this)

        // The toolbar arrow behaves like the system back button, popping the top back-stack entry
        // or closing the activity.
        toolbar?.setNavigationOnClickListener { v: View? -> this.onNavigationClicked(v) }

        // Passing false limits the callbacks to this manager's own fragments, ignoring child
        // fragments, so each attach or resume of a top-level screen retitles the toolbar.
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(
                    fm: FragmentManager,
                    fragment: Fragment,
                    context: Context
                ) {
                    updateTitle(fragment)
                }

                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    updateTitle(fragment)
                }
            }, false)

        // Only on a fresh start; after recreation the fragment manager restores the stack itself.
        if (savedInstanceState == null) {
            // commitNow places the intro synchronously, without a back-stack entry, so the entries
            // pushed below sit above it and backing out of them returns to it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_layout, IntroFragment())
                .commitNow()
            val loginScreen = intent
                .getSerializableExtra(
                    EXTRA_LOGIN_SCREEN
                ) as LoginScreen?
            var fragments: List<Fragment> = emptyList()
            // MAIN or a missing extra falls to else and leaves only the intro. For CREATE_ACCOUNT
            // two entries are pushed, so back from account creation shows the consumer screen,
            // then the intro.
            when (loginScreen) {
                LoginScreen.CONSUMER -> fragments = listOf<Fragment>(ConsumerFragment())
                LoginScreen.CREATE_ACCOUNT -> fragments =
                    listOf<Fragment>(ConsumerFragment(), CreateAccountFragment())
                LoginScreen.REALTOR -> fragments = listOf<Fragment>(AssociationsFragment())
                else -> {}
            }
            if (fragments.isNotEmpty()) {
                for (fragment in fragments) {
                    supportFragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.fragment_layout, fragment)
                        .commit()
                }
            }
        }
    }

    private fun onNavigationClicked(view: View?) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(this, "login-choice")
        val fragments = supportFragmentManager
            .fragments
        // The last fragment in the manager's list is taken as the screen now showing.
        updateTitle(fragments.last())
    }

    private fun updateTitle(fragment: Fragment) {
        if (fragment is IntroFragment) {
            toolbar?.setTitle(R.string.login_intro_title)
        } else if (fragment is ConsumerFragment) {
            toolbar?.setTitle(R.string.login_consumer_title)
        } else if (fragment is CreateAccountFragment) {
            toolbar?.setTitle(R.string.login_create_account_title)
        } else if (fragment is ForgotPasswordFragment) {
            toolbar?.setTitle(R.string.login_forgot_password_title)
        } else if (fragment is AssociationsFragment) {
            toolbar?.setTitle(R.string.login_associations_title)
        } else if (fragment is RealtorFragment) {
            toolbar?.setTitle(R.string.login_realtor_title)
        } else {
            // Any other fragment gets a blank title.
            toolbar?.setTitle(" ")
        }
    }

    fun finishWithResult() {
        if (callingActivity == null) {
            // The activity was not opened using startActivityForResult.
            finish()
        } else {
            // The activity was opened using startActivityForResult,
            // set the result and finish.
            val activityResult = Intent()
            // Returns the bundle the caller put in the launch intent, which may be null.
            activityResult.putExtra(
                EXTRA_DATA,
                intent.getBundleExtra(EXTRA_DATA)
            )
            setResult(RESULT_OK, activityResult)
            finish()
        }
    }

    fun addFragment(fragment: Fragment, tag: String? = null) {
        // Animations are given as enter, exit, pop-enter, pop-exit, so pushing slides in from the
        // right and popping slides back; tag names the back-stack entry.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            .replace(R.id.fragment_layout, fragment)
            .addToBackStack(tag)
            .commit()
    }

    companion object {
        private const val EXTRA_LOGIN_SCREEN = "LOGIN_SCREEN"

        const val EXTRA_DATA: String = "DATA"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Defaults to MAIN, which shows only the intro.
            return createIntent(context, LoginScreen.MAIN)
        }

        @JvmStatic
        fun createIntent(
            context: Context, loginScreen: LoginScreen
        ): Intent {
            return createIntent(context, loginScreen, null)
        }

        @JvmStatic
        fun createIntent(
            context: Context, loginScreen: LoginScreen, data: Bundle?
        ): Intent {
            // All overloads end here; the screen is stored as a Serializable extra and read back
            // in onCreate.
            return Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_LOGIN_SCREEN, loginScreen)
                .putExtra(EXTRA_DATA, data)
        }
    }
}
