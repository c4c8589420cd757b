/*
 * Hosts a stack of sign-in screens in a child fragment container and keeps the toolbar title and
 * back handling in step with that stack. On the first resume with an empty container, it builds
 * the starting stack from the arguments given to newInstance. After that, pushFragment adds
 * screens. A back callback, enabled only while the child back stack has entries, pops one screen,
 * and lifecycle callbacks on the child manager update the toolbar title. finishOnSuccess hands the
 * stored data bundle to finishCallback, then pops the parent back stack through the
 * BACK_STACK_NAME entry.
 */
package com.melrerex.ui.login

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LoginFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.login.consumer.ConsumerEmailFragment
import com.melrerex.ui.login.consumer.ConsumerFragment
import com.melrerex.ui.login.consumer.CreateAccountFragment
import com.melrerex.ui.login.realtor.RealtorLoginFragment
import timber.log.Timber

class LoginFragment : BaseFragment2(R.layout.login_fragment), ActionModeListener {
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Set by the caller; it receives the DATA argument bundle, which may be null, when
     * finishOnSuccess runs.
     */
    var finishCallback: ((data: Bundle?) -> Unit)? = null
    private val binding: LoginFragmentBinding by fragmentViewBinding(LoginFragmentBinding::bind)

    companion object {
        private const val LOGIN_SCREEN_ARG = "LOGIN_SCREEN"
        private const val DATA_ARG = "DATA"
        private const val FOR_ABA_ARG = "FOR_ABA"
        // finishOnSuccess pops the parent back stack inclusively by this name, so the entry that
        // added this fragment is expected to carry it.
        const val BACK_STACK_NAME = "LOGIN_BACK_STACK_NAME"

        fun newInstance(
            loginScreen: LoginScreen = LoginScreen.MAIN,
            data: Bundle? = null,
            forABA: Boolean = false
        ) = LoginFragment().apply {
            arguments = bundleOf(
                LOGIN_SCREEN_ARG to loginScreen,
                DATA_ARG to data,
                FOR_ABA_ARG to forABA
            )
        }

        @JvmStatic
        fun refreshBackCallback(callback: BackPressedCallback, fragment: LoginFragment) {
            // With a count of 0 the callback is disabled, so back presses fall through to other
            // dispatcher callbacks while only the base screen is showing.
            callback.isEnabled = fragment.childFragmentManager.backStackEntryCount > 0
        }
    }

    inner class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Popping after the state is saved would throw IllegalStateException, so the press is
            // only logged.
            if (childFragmentManager.isStateSaved) {
                Timber.e("Ignoring handleOnBackPressed() call: FragmentManager has already saved its state")
            } else {
                childFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onBackPressedCallback = BackPressedCallback()

        // The callback is bound to this fragment's lifecycle, so the dispatcher stops using it
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Starts in the state that matches the current count, since after recreation a restored
        // child back stack may already hold entries.
        refreshBackCallback(onBackPressedCallback, this)
        childFragmentManager.addOnBackStackChangedListener(ViewModelFragmentCallback(onBackPressedCallback, this))
        fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                updateToolbarTitle(f)
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                updateToolbarTitle(f)
            }
        }
        // Passing false means only direct children of childFragmentManager trigger a title update,
        // not fragments nested inside them.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks!!, false)
    }

    override fun onDestroy() {
        fragmentCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Only an empty container builds the stack, so a restored child after recreation is kept,
        // and later resumes with a screen showing do nothing.
        if (findScreenFragment() == null) {
            var didShowIntroOrMainFragment = false

            val forABA = requireArguments().getBoolean(FOR_ABA_ARG)
            // Without FOR_ABA the intro screen is committed synchronously first, so the target
            // screens are stacked above it and back returns to it.
            if (!forABA) {
                childFragmentManager.commitNow {
                    replace(R.id.fragmentContainer, IntroFragment())
                }
                didShowIntroOrMainFragment = true
            }

            // For example, CREATE_ACCOUNT without FOR_ABA gives intro, then ConsumerFragment and
            // CreateAccountFragment, each added to the back stack, for a count of 2. With FOR_ABA,
            // ConsumerFragment fills the container without an entry and only CreateAccountFragment
            // adds one.
            val screensToShow: List<BaseFragment2> = when (requireArguments().getSerializable(LOGIN_SCREEN_ARG) as LoginScreen?) {
                LoginScreen.MAIN -> emptyList()
                LoginScreen.CONSUMER -> listOf(ConsumerFragment.newInstance(forABA))
                LoginScreen.CREATE_ACCOUNT -> listOfNotNull(ConsumerFragment.newInstance(forABA),
                    CreateAccountFragment())
                LoginScreen.REALTOR -> listOf(RealtorLoginFragment())
                null -> emptyList()
            }

            if (screensToShow.isNotEmpty()) {
                for (fragment in screensToShow) {
                    // Every screen after the first shown one goes onto the back stack
                    childFragmentManager.commit {
                        if (didShowIntroOrMainFragment) {
                            addToBackStack(null)
                        }
                        replace(R.id.fragmentContainer, fragment)
                    }
                    didShowIntroOrMainFragment = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the toolbar down by the status bar height while keeping its other margins, then
        // returns the insets as received.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.statusBars())

            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
                setMargins(
                    leftMargin,
                    statusBarInsets.top,
                    rightMargin,
                    bottomMargin
                )
            }.also { binding.toolbar.layoutParams = it }

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar navigation click through the same dispatcher, so it pops a child
            // screen whenever the back callback is enabled.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * backStack names the new back stack entry; null gives an unnamed entry, and every successful
     * push adds one.
     */
    fun pushFragment(fragment: Fragment, backStack: String? = null) {
        // Committing after the state is saved would throw, so the push is dropped and logged.
        if (childFragmentManager.isStateSaved) {
            Timber.e("Ignoring pushFragment() call: FragmentManager has already saved its state")
        } else {
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.animSlideUpEnter,
                    R.anim.animSlideUpExit,
                    R.anim.animSlideUpReturn,
                    R.anim.animSlideUpPop
                )
                .addToBackStack(backStack)
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    fun finishOnSuccess() {
        // The callback runs before the pop, and still runs when the pop is skipped because the
        // state is already saved.
        finishCallback?.invoke(requireArguments().getBundle(DATA_ARG))

        if (parentFragmentManager.isStateSaved) {
            Timber.e("Ignoring finishOnSuccess() call: FragmentManager has already saved its state")
        } else {
            parentFragmentManager.popBackStack(BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun isActionModeDismissible() = false

    private fun updateToolbarTitle(fragment: Fragment) {
        // Maps the child screen's type to its title resource; any other type sets a single-space
        // title.
        when (fragment) {
            is IntroFragment -> R.string.title_intro
            is ConsumerFragment -> R.string.title_consumer_sign_in
            is ConsumerEmailFragment -> R.string.title_consumer_email
            is CreateAccountFragment -> R.string.title_create_account
            is ForgotPasswordFragment -> R.string.title_forgot_password
            is ForgotUsernameFragment -> R.string.title_forgot_username
            is RealtorLoginFragment -> R.string.title_realtor_login
            else -> null
        }?.let {
            binding.toolbar.setTitle(it)
        } ?: binding.toolbar.setTitle(" ")
    }

    /**
     * Returns the screen currently in the container, or null if none has been added yet.
     */
    private fun findScreenFragment() = childFragmentManager.findFragmentById(R.id.fragmentContainer)
}
