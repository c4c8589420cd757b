/*
 * Hosts a tabbed dashboard. A bottom bar picks a DashboardTab through DashboardViewModel, and the
 * selectedTab observer swaps per-tab back stacks in the child FragmentManager, with each tab
 * living in its own DashboardTabContainerFragment. Deep links come from DeepLinkRelay while the
 * fragment is resumed. Each is held until a direct child fragment has resumed, then routed on the
 * main thread to the current tab container, a bottom sheet, a tab change or another activity. The
 * bar's enabled flag stores its wanted visibility and drives a slide animation, which is
 * re-applied on layout, inset changes, child resumes and action mode.
 */
package com.melrerex.ui.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentBinding
import com.melrerex.data.CarModeRepository
import com.melrerex.dispose
import com.melrerex.hideKeyboard
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.agent.ContactDetailsFragment
import com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.AbaCustomerFragment
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.InviteRequest
import com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.MotionInterpolators
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.car_mode.CarModeActivity
import com.melrerex.ui.car_mode.IntroActivity
import com.melrerex.ui.dashboard.notifications.NotificationsFragment
import com.melrerex.ui.dashboard.notifications.chat.OpenChatDialogFragment
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.leads.LeadDetailsFragment
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.saved_search.SavedSearchUpdatesFragment
import com.melrerex.ui.validate_account.ValidateAccountFragment
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

// TODO: Localize
@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragment(R.layout.dashboard_fragment) {
    /**
     * Read only when a CarMode link arrives, to choose between the tutorial and car mode itself.
     */
    @Inject lateinit var carModeRepository: CarModeRepository

    /**
     * Pending delivery of one deep link. Each subscribeDeepLink call replaces it, and
     * onDestroyView disposes it because delivery touches the view binding.
     */
    private var deepLinkDisposable: Disposable? = null
    /**
     * Subscription to DeepLinkRelay, opened in onResume and disposed in onPause.
     */
    private var resumeDeepLinkDisposable: Disposable? = null
    /**
     * Gate for deep-link delivery. It starts false, and this class only ever pushes true, when a
     * direct child fragment resumes. As a BehaviorRelay it hands its latest value to each new
     * subscriber, so once it is true, later links pass at once.
     */
    private val bottomBarVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Running slide animation of the bottom bar, kept so that the next visibility change can
     * cancel it first.
     */
    private var bottomBarAnimator: ViewPropertyAnimator? = null
    /**
     * True until the first selectedTab value after view creation has been handled, so that this
     * initial value does not count as a reselection and reset the tab.
     */
    private var firstLayout = true
    private val binding by fragmentViewBinding(DashboardFragmentBinding::bind)

    /**
     * The owner lambda scopes the view model to this fragment; referencing this in an initializer
     * is what the suppression covers.
     */
    @Suppress("LeakingThis")
    private val viewModel by viewModels<DashboardViewModel>({ this })

    /**
     * Starts disabled. The maintenanceVisible observer enables it, and while enabled it takes back
     * presses from the activity's dispatcher instead of the default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.hasTabs()
        }
    }
    /**
     * The fragment now held by the container view, or null when it is empty, for example before
     * the first tab is committed.
     */
    private val currentTabFragment: DashboardTabContainerFragment?
        get() = binding.fragmentContainerView.getFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher applies it only
        // while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Disposed here and not in onPause, so a link waiting for the gate survives a pause but
        // never runs against a destroyed view.
        dispose(deepLinkDisposable)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startChatCountUpdates in onResume, so badge updates run only while the
        // fragment is resumed.
        viewModel.cancelChatCountSubscription()
        dispose(resumeDeepLinkDisposable)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        viewModel.startChatCountUpdates()
        // Null links are filtered out. Every other link goes to subscribeDeepLink, which replaces
        // any link still waiting.
        resumeDeepLinkDisposable = DeepLinkRelay
            .observe()
            .filter { it != HarDeepLink.Null }
            .subscribe({ subscribeDeepLink(it) }, { Timber.e(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        // Non-recursive, so it fires only when a direct child, a tab container, resumes; it opens
        // the deep-link gate.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    bottomBarVisibilityRelay.accept(true)
                }
            },
            false
        )
        // Recursive, so a fragment resuming at any depth re-evaluates bar visibility from the
        // current container's onBackPressedHandled result.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    currentTabFragment?.let { setBottomBarVisible(it.onBackPressedHandled()) }
                }
            },
            true
        )
        // The hidden position equals the bar's own height, which is zero before layout. Visibility
        // is therefore applied now only if the bar is already laid out, and otherwise once after
        // its next layout pass.
        binding.bottomBarLayout.run {
            if (isLaidOut && !isLayoutRequested) {
                setBottomBarVisible(binding.bottomBar.isEnabled)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so that the listener runs only once.
                        view.removeOnLayoutChangeListener(this)
                        setBottomBarVisible(binding.bottomBar.isEnabled)
                    }
                })
            }
        }
        // Child index i is passed on, so the bar's children must be in the same order as
        // DashboardTab.entries.
        binding.bottomBar.run {
            for (i in 0 until childCount) {
                getChildAt(i).setOnClickListener { v -> onBottomBarItemClick(i, v) }
            }
        }
        // The fragment outlives its view, so this is reset on every view creation. LiveData then
        // replays the current tab, which must not act as a reselection.
        firstLayout = true
        // For each tab value, the observer marks the bar buttons, swaps back stacks when the tab
        // changed, and adds a fresh container when the tab has none. After layout, it resets the
        // tab if the same tab was selected again.
        viewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            binding.moreButton.active = tab == DashboardTab.SEARCH
            binding.profileButton.active = tab == DashboardTab.FAVORITES
            binding.messagesButton.active = tab == DashboardTab.NOTIFICATIONS
            binding.searchButton.active = tab == DashboardTab.EXPLORE
            binding.homeButton.active = tab == DashboardTab.ACCOUNT
            // Captured before any swap, so it is the tab that was shown before this value arrived.
            val current = currentTabFragment?.tabsItem
            if (current != null && tab != current) {
                binding.fragmentContainerView.hideKeyboard()
                // Saves the old tab's whole back stack under its name and restores the new tab's,
                // so each tab keeps its own navigation. Executing pending transactions makes
                // currentTabFragment reflect the restored container before the check below.
                childFragmentManager.saveBackStack(current.backStackName)
                childFragmentManager.restoreBackStack(tab.backStackName)
                childFragmentManager.executePendingTransactions()
            }
            // A container is created only when the tab changed and nothing usable is shown: either
            // there is no container (null makes the comparison true) or the container has no child
            // fragments. Example: a first value of EXPLORE with an empty container gives current
            // null, so a new EXPLORE container is committed under EXPLORE's back stack name.
            if (tab != current &&
                (currentTabFragment?.childFragmentManager?.fragments?.isEmpty() != false)
            ) {
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(
                        R.id.fragment_container_view,
                        DashboardTabContainerFragment.createInstance(tab!!)
                    )
                    // Naming the entry after the tab is what lets saveBackStack and
                    // restoreBackStack find it later.
                    addToBackStack(tab.backStackName)
                }
            }
            val fragmentContainerView = binding.fragmentContainerView
            // Posted so it runs on a later main-thread pass, after the transactions above. The
            // lifecycle check skips it if the view was destroyed in between.
            fragmentContainerView.post {
                val lifecycleOwner = fragmentContainerView.findViewTreeLifecycleOwner()
                    ?: return@post
                val currentState = lifecycleOwner.lifecycle.currentState
                if (!currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
                val fragment = currentTabFragment ?: return@post
                // Example: tapping SEARCH while SEARCH shows gives tab == current, so there is no
                // swap and no commit, only resetCurrentTab here. The first value after view
                // creation is skipped through firstLayout.
                if (!firstLayout && tab == current) {
                    fragment.resetCurrentTab()
                }
                firstLayout = false
            }
        }
        viewModel.maintenanceVisible.observe(viewLifecycleOwner) {
            // The back callback is active exactly while the maintenance state is visible.
            backPressedCallback.isEnabled = it
        }
        viewModel.dashboardState.observe(viewLifecycleOwner) { onDashboardMessage(it) }
        viewModel.notificationsCount.observe(viewLifecycleOwner) {
            binding.messagesButton.badgeCount = it
        }
    }

    /**
     * Pads the bar's bottom by the system bar inset, then re-applies visibility, because the
     * hidden offset depends on the height that this padding changes. The insets are returned
     * unconsumed.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.bottomBarLayout.run {
            updatePadding(bottom = systemInsets.bottom)
        }
        setBottomBarVisible(binding.bottomBar.isEnabled)
        return insets
    }

    private fun onBottomBarItemClick(position: Int, v: View) {
        // Example: the third child maps to DashboardTab.entries[2]; a child index past the enum's
        // size would throw.
        viewModel.selectTab(DashboardTab.entries[position])
    }

    /**
     * Handles one-shot dashboard events. Idle is ignored, and a server status opens a dialog.
     * Every non-Idle state is then reset, so it is not handled again when observed anew.
     */
    private fun onDashboardMessage(message: DashboardState) {
        if (message == DashboardState.Idle) return
        if (message is DashboardState.ShowServerStatus) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle("Server Message")
                .setMessage(message.messageText)
                .setNegativeButton("DISMISS", null)
                .show()
        }
        viewModel.resetDashboardState()
    }

    /**
     * Shows the bar only when the current container's onBackPressedHandled returns true, then
     * forwards the mode to that container. With no container, nothing happens.
     */
    fun onActionModeStarted(mode: ActionMode) {
        currentTabFragment?.run {
            if (onBackPressedHandled()) {
                setBottomBarVisible(true)
            }
        }
        currentTabFragment?.startActionMode(mode)
    }

    fun onActionModeFinished(mode: ActionMode) {
        // Restores bar visibility from the container's state, then forwards the finished mode to
        // it.
        currentTabFragment?.let { setBottomBarVisible(it.onBackPressedHandled()) }
        currentTabFragment?.finishActionMode(mode)
    }

    @SuppressLint("CheckResult")
    fun subscribeDeepLink(link: HarDeepLink) {
        // Only one link waits at a time, so a newer link drops an undelivered older one. Delivery
        // then happens on the main thread, where handleDeepLink changes fragments.
        dispose(deepLinkDisposable)
        // Deliver the link only after the relay has signalled true
        deepLinkDisposable = Single
            .just(link)
            .delaySubscription(bottomBarVisibilityRelay.filter { it })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleDeepLink, { Timber.e(it) })
    }

    /**
     * Stores the wanted state in bottomBar.isEnabled, then slides the bar layout: to translationY
     * 0 in 225 ms when visible, or down by its full height in 175 ms when hidden. Example: a
     * hidden 56 px bar ends at translationY 56, just below its resting place.
     */
    fun setBottomBarVisible(visible: Boolean) {
        binding.bottomBar.isEnabled = visible
        binding.bottomBarLayout.run {
            // Cancelling fires the old listener's cancel handler first, so that listener's end
            // handler leaves visibility alone.
            bottomBarAnimator?.cancel()
            clearAnimation()
            val finalTranslationY = if (visible) 0f else height.toFloat()
            val duration = if (visible) {
                225L
            } else {
                175L
            }
            val interpolator = if (visible) {
                MotionInterpolators.emphasizedInterpolator
            } else {
                MotionInterpolators.decelerateInterpolator
            }
            // When the bar is already at its target, there is no animation and no visibility
            // change, though isEnabled has already been updated.
            if (translationY == finalTranslationY) return
            // Animates only once the bar is laid out; otherwise the final position and visibility
            // are set directly.
            if (isLaidOut && !isLayoutRequested) {
                bottomBarAnimator = animate()
                    .translationY(finalTranslationY)
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .setListener(
                        object : AnimatorListenerAdapter() {

                            // Set on cancellation, so a superseded animation does not overwrite
                            // the visibility chosen by the newer call.
                            private var cancelled = false

                            override fun onAnimationStart(animation: Animator) {
                                // Made visible at the start, so a slide-in can be seen and a
                                // slide-out stays visible until it ends.
                                visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                bottomBarAnimator = null
                                if (!cancelled) {
                                    // A hidden bar becomes INVISIBLE, not GONE, so the layout
                                    // keeps its space and height.
                                    visibility = if (visible) View.VISIBLE else View.INVISIBLE
                                }
                            }
                        }
                    )
            } else {
                translationY = finalTranslationY
                visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Routes one link to the current tab container, a bottom sheet, a tab change or another
     * activity, then resets DeepLinkRelay. Null links, search-type links and unmatched kinds
     * return before that reset.
     */
    private fun handleDeepLink(link: HarDeepLink) {
        Timber.d(link.toString())
        val fm = currentTabFragment?.childFragmentManager
        // Committing after the state is saved would throw, so the link is dropped. With no
        // container, fm is null and handling goes on.
        if (fm?.isStateSaved ?: false) {
            Timber.w("Ignoring doHandleDeepLink() call: FragmentManager has already saved its state")
            return
        }
        // These kinds first clear the current container's back stack, so their screen opens on an
        // empty stack; AbaInvite does so only when clearHistory is set.
        if (link is HarDeepLink.AbaInvite && link.clearHistory ||
            link is HarDeepLink.AbaInviteRequest ||
            link is HarDeepLink.ContactDetails ||
            link is HarDeepLink.AbaContactCanceled ||
            link is HarDeepLink.AbaContactDeclined ||
            link is HarDeepLink.AbaContactApproved ||
            link is HarDeepLink.Search
        ) {
            // A null manager counts as zero entries, so the loop ends at once.
            while (fm?.backStackEntryCount ?: 0 > 0) {
                fm?.popBackStackImmediate()
            }
        }
        when (link) {
            // TODO: why would we get a Null deep link here?
            HarDeepLink.Null -> return
            is HarDeepLink.SwitchDashboardTab -> viewModel.selectTab(link.tabsItem)
            is HarDeepLink.MoreOptions -> viewModel.selectTab(DashboardTab.ACCOUNT)
            is HarDeepLink.ValidateAccount -> {
                ValidateAccountFragment.newInstance(link.email, link.token)
                    .show(
                        currentTabFragment!!.childFragmentManager,
                        "VALIDATE_ACCOUNT_BOTTOM_SHEET_DIALOG_FRAGMENT"
                    )
            }

            is HarDeepLink.AbaInviteRequest -> {
                InviteRequestBottomSheetFragment.newInstance(link.memberNumber, link.agentKey)
                    .show(
                        currentTabFragment!!.childFragmentManager,
                        "INVITE_REQUEST_BOTTOM_SHEET_DIALOG_FRAGMENT"
                    )
            }
            is HarDeepLink.AbaInvite -> {
                InviteBottomSheetFragment.newInstance(
                    InviteRequest(
                        link.memberNumber,
                        link.userId,
                        link.token
                    )
                )
                    .show(
                        currentTabFragment!!.childFragmentManager,
                        "INVITE_BOTTOM_SHEET_DIALOG_FRAGMENT"
                    )
            }
            is HarDeepLink.ContactDetails -> {
                currentTabFragment?.showFragment(ContactDetailsFragment.newInstance(link.contactUId))
            }
            is HarDeepLink.AbaContactRequest -> {
                LookupRequestBottomSheetFragment.newInstance(link.requestId)
                    .show(
                        currentTabFragment!!.childFragmentManager,
                        "LOOKUP_REQUEST_BOTTOM_SHEET_DIALOG_FRAGMENT"
                    )
            }
            HarDeepLink.AbaContactCanceled -> {
                currentTabFragment?.showFragment(AgentTabsFragment())
            }
            HarDeepLink.AbaContactDeclined,
            HarDeepLink.AbaContactApproved,
            -> {
                currentTabFragment?.showFragment(AbaCustomerFragment.newInstance())
            }
            is HarDeepLink.ListingDetails -> {
                currentTabFragment?.showFragment(
                    ListingDetailsFragment.create(
                        mlsNumber = link.mlsNumber,
                        taxId = link.taxId,
                        harId = link.harId,
                        oldMlsNumber = link.oldMlsNumber,
                        overrideKey = link.overrideKey,
                        overrideValue = link.overrideValue,
                        cid = link.cid,
                        recommendationId = link.recommendationId,
                        isForFbJustListed = link.isForFBJustListed,
                        openGalleryOnLoad = link.openGalleryOnLoad
                    )
                )
            }
            is HarDeepLink.AgentDetails -> {
                currentTabFragment?.showFragment(AgentDetailsFragment.newInstance(link.agentKey))
            }
            is HarDeepLink.LeadDetails -> {
                currentTabFragment?.showFragment(
                    LeadDetailsFragment.newInstance(link.leadType, link.leadId)
                )
            }
            is HarDeepLink.RecommendedListings -> {
                currentTabFragment?.showFragment(RecommendedListingsFragment.newInstance())
            }
            is HarDeepLink.SavedSearchUpdates -> {
                currentTabFragment?.showFragment(
                    SavedSearchUpdatesFragment.newInstance(
                        link.savedSearchName,
                        link.mlsNumbers
                    )
                )
            }
            is HarDeepLink.ChatConversation -> {
                // A conversation id of -1 opens the notifications list instead of a single chat.
                if (link.conversationId == -1) {
                    currentTabFragment?.showFragment(NotificationsFragment())
                } else {
                    OpenChatDialogFragment.newInstance(link.conversationId)
                        .show(
                            currentTabFragment!!.childFragmentManager,
                            "OPEN_CHAT_CONVERSATION_BOTTOM_SHEET_FRAGMENT"
                        )
                }
            }
            is HarDeepLink.Search,
            is HarDeepLink.NearbySearch,
            HarDeepLink.NearbySearchMenu,
            HarDeepLink.SearchFilters,
            HarDeepLink.DriveTimeSearch,
            -> {
                // Returns before the DeepLinkRelay reset at the end of the method.
                selectSearchTab()
                return
            }

            is HarDeepLink.LoadSavedSearch -> {
                selectSearchTab()
                return
            }
            is HarDeepLink.LoadSearchHistory -> {
                // Switches tab only when the link asks to; either way it returns without the
                // reset.
                if (link.switchToSearchTab) selectSearchTab()
                return
            }
            HarDeepLink.FindAPro -> {
                currentTabFragment?.showFragment(
                    FindAProFragment()
                )
            }
            HarDeepLink.LoginScreen -> {
                // Pushed under BACK_STACK_NAME through navigateTo rather than shown with
                // showFragment.
                currentTabFragment?.navigateTo(
                    LoginFragment.newInstance(),
                    backStackName = BACK_STACK_NAME
                )
            }
            HarDeepLink.CarMode -> {
                // The tutorial runs first until the repository reports it as seen.
                if (carModeRepository.isCarModeTutorialSeen()) {
                    startActivity(CarModeActivity.createIntent(requireContext()))
                } else {
                    startActivity(IntroActivity.createIntent(requireContext()))
                }
            }

            else -> return
        }
        // Reached only by branches that fell through the when, which marks the link as handled in
        // the relay.
        DeepLinkRelay.reset()
    }

    /**
     * The Search tab takes a search link itself: selected again while it shows, it would be reset as
     * by a tap on its button (its header sheet opened over the results the link asked for).
     */
    private fun selectSearchTab() {
        if (currentTabFragment?.tabsItem != DashboardTab.SEARCH) viewModel.selectTab(DashboardTab.SEARCH)
    }

    companion object {
        /**
         * Back stack name given to navigateTo for the login screen.
         */
        private const val BACK_STACK_NAME = "LOGIN_BACK_STACK_NAME"
    }
}
