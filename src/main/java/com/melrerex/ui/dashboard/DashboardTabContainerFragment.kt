/*
 * Hosts one dashboard tab's navigation stack in a child FragmentManager. onCreate reads the tab
 * from the arguments, adds a back callback that is enabled only while the child back stack has
 * entries, and registers lifecycle callbacks that attach finish callbacks to login screens by
 * their tag. onResume adds the tab's root screen when the container is empty. Later screens go
 * through addFragmentToStack, which replaces the container content and records a back stack entry.
 * Action mode and selection calls are forwarded to the contained fragment when it implements
 * ActionModeListener.
 */
package com.melrerex.ui.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentTabContainerBinding
import com.melrerex.ui.agent_branded.customer.InviteRequest
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.account.AccountFragment
import com.melrerex.ui.dashboard.explore.ExploreFragment
import com.melrerex.ui.dashboard.favorites.FavoritesFragment
import com.melrerex.ui.dashboard.notifications.NotificationsCenterFragment
import com.melrerex.ui.dashboard.search.SearchFragment
import com.melrerex.ui.login.LoginFragment
import timber.log.Timber
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment

class DashboardTabContainerFragment : HiltDashboardScreenFragment(R.layout.dashboard_fragment_tab_container),
    DashboardNavigation {

    private val binding by fragmentViewBinding(DashboardFragmentTabContainerBinding::bind)

    /**
     * Set in onCreate from the arguments. Reading it before onCreate throws, because it is
     * lateinit.
     */
    lateinit var tabsItem: DashboardTab
        private set

    /**
     * Kept so that onDestroy can unregister the same callbacks object that onCreate registered.
     */
    private var backStackListener: FragmentManager.FragmentLifecycleCallbacks? = null

    @SuppressLint("PrivateResource")
    fun addFragmentToStack(
        fragment: Fragment,
        animate: Boolean = true,
        backStackName: String? = null,
        tag: String? = null,
    ) {
        // Committing after state is saved would throw, so the call is dropped with a warning
        // instead.
        if (childFragmentManager.isStateSaved) {
            Timber.w("Ignoring addFragmentToStack() call: FragmentManager has already saved its state")
            return
        }

        childFragmentManager.commit {
            if (animate) {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }

            // Every push adds a back stack entry, so popBackStack brings back the fragment that
            // replace swapped out of fragment_container.
            addToBackStack(backStackName)
            replace(R.id.fragment_container, fragment, tag)
        }
    }

    override fun pushFragment(fragment: Fragment) = addFragmentToStack(fragment)

    override fun navigateTo(fragment: Fragment, backStackName: String?) =
        addFragmentToStack(fragment, backStackName = backStackName)

    private fun getDashboardActivity() = requireActivity() as DashboardActivity

    /**
     * Null when the container is empty or its fragment does not implement ActionModeListener. The
     * methods below then do nothing.
     */
    private fun getCurrentTabFragment() = getContainedFragment() as? ActionModeListener

    private fun getContainedFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragment_container)
    }

    fun startActionMode(mode: ActionMode) {
        getCurrentTabFragment()?.onActionModeStarted(mode)
    }

    fun finishActionMode(mode: ActionMode) {
        getCurrentTabFragment()?.onActionModeFinished(mode)
    }

    fun resetCurrentTab() {
        getCurrentTabFragment()?.onSelectionCleared()
    }

    fun onBackPressedHandled(): Boolean {
        // With no listening fragment, this reports true.
        return getCurrentTabFragment()?.isActionModeDismissible() ?: true
    }

    /**
     * The positive button opens LoginFragment on this tab's stack. The tag given here is what the
     * lifecycle callbacks in onCreate match when choosing a finish callback.
     */
    fun showAlertDialog(message: String?, bundle: Bundle? = null, tag: String? = null) {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.login_required_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.login_required_dialog_positive) { _, _ ->
                addFragmentToStack(
                    fragment = LoginFragment.newInstance(data = bundle),
                    animate = true,
                    backStackName = LoginFragment.BACK_STACK_NAME,
                    tag = tag
                )
            }
            .setNegativeButton(R.string.login_required_dialog_negative, null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabsItem = requireArguments().getSerializable(ARG_TABS_ITEM) as DashboardTab

        // Starts disabled and is enabled only while the child back stack is not empty. On a tab
        // root, back therefore falls through to other enabled callbacks, such as the activity's.
        val backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (childFragmentManager.isStateSaved) {
                    Timber.w("Ignoring handleOnBackPressed() call: FragmentManager has already saved its state")
                    return
                }

                childFragmentManager.popBackStack()
            }
        }

        val dispatcher = requireActivity().onBackPressedDispatcher
        // Registered with this fragment as its lifecycle owner, so the dispatcher removes it when
        // this fragment is destroyed.
        dispatcher.addCallback(this, backPressedCallback)
        backPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0

        // Re-evaluated after every push or pop. For example, one pushed screen gives a count of 1
        // and enables the callback; popping it brings the count back to 0 and disables it.
        childFragmentManager.addOnBackStackChangedListener {
            backPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        }

        // Watches fragments created in the child manager, so that login screens opened for invites
        // get a finish callback that sends the matching deep link.
        val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                when (f) {
                    is LoginFragment -> {
                        when (f.tag) {
                            InviteBottomSheetFragment.LOGIN_KEY -> {
                                f.finishCallback = finish@{
                                    // If the result bundle or its InviteRequest is missing, the
                                    // callback returns without sending a deep link.
                                    val inviteRequest = it?.getParcelable<InviteRequest>(
                                        InviteBottomSheetFragment.LOGIN_REQUEST_KEY
                                    )
                                        ?: return@finish

                                    val deepLink =
                                        HarDeepLink.AbaInvite(
                                            inviteRequest.memberNumber,
                                            inviteRequest.userId,
                                            inviteRequest.tokenKey
                                        )
                                    requireDashboardFragment().subscribeDeepLink(deepLink)
                                }
                            }

                            InviteRequestBottomSheetFragment.INVITE_REQUEST_LOGIN_KEY -> {
                                f.finishCallback = finish@{
                                    // Missing values become 0 and null. The deep link is sent when
                                    // either value is usable: member 0 with a non-blank agent
                                    // still proceeds, while 0 with a blank agent does not.
                                    val memberNumber = it?.getInt(InviteRequestBottomSheetFragment.LOGIN_MEMBER_NUMBER_KEY) ?: 0
                                    val providerAgent = it?.getString(InviteRequestBottomSheetFragment.LOGIN_AGENT_KEY_KEY)

                                    if (memberNumber > 0 || !providerAgent.isNullOrBlank()) {
                                        val deepLink = HarDeepLink.AbaInviteRequest(
                                            memberNumber,
                                            providerAgent
                                        )
                                        requireDashboardFragment().subscribeDeepLink(deepLink)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        // Passing false limits the callbacks to fragments directly in this manager, not to their
        // own child fragments.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        backStackListener = fragmentLifecycleCallbacks
    }

    override fun onDestroy() {
        backStackListener?.let(childFragmentManager::unregisterFragmentLifecycleCallbacks)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The root is added only when the container is empty, so returning to the tab or restoring
        // state does not add a second root. It gets no back stack entry, so it cannot be popped.
        // allowStateLoss lets the commit run even after state was saved.
        if (getContainedFragment() == null) {
            childFragmentManager.commit(allowStateLoss = true) {
                val fragment: Fragment = when (tabsItem) {
                    DashboardTab.SEARCH -> SearchFragment()
                    DashboardTab.FAVORITES -> FavoritesFragment()
                    DashboardTab.NOTIFICATIONS -> NotificationsCenterFragment()
                    DashboardTab.EXPLORE -> ExploreFragment()
                    DashboardTab.ACCOUNT -> AccountFragment()
                }
                add(R.id.fragment_container, fragment)
            }
        }
    }

    companion object {
        private const val ARG_TABS_ITEM = "ARG_TABS_ITEM"

        /**
         * Stores the tab in the arguments so that onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun createInstance(dashboardTabsItem: DashboardTab) =
            DashboardTabContainerFragment().apply {
                arguments = bundleOf(ARG_TABS_ITEM to dashboardTabsItem)
            }
    }
}
