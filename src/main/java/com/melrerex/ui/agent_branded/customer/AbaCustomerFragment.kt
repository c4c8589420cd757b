/*
 * Renders a customer's agent connections and recommended listings. A RecyclerView chains agent and
 * invitation rows with listing rows, and a bottom sheet's collapsed height follows the system bar
 * inset. Three view-model streams drive the screen: UI state, one-shot events and loader text.
 * Adapter clicks become dialogs, navigation or view-model calls. Fragment results from child
 * sheets and the tab container feed back in: a picked agent opens an invite sheet, a connection
 * reloads and an invite result opens a dialog or refreshes. Auto-refresh runs only between
 * onResume and onPause.
 */
package com.melrerex.ui.agent_branded.customer

import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.AgentInfo2
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.getErrorMessage
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentCustomerBinding
import com.melrerex.isVisible
import com.melrerex.showFragment
import com.melrerex.ui.agent_branded.SearchAgentBottomSheet
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment
import com.melrerex.ui.findapro.FindAProResultItem
import com.melrerex.ui.listings.ListingAdapter

/**
 * Implements both adapter listener interfaces, so taps from either half of the concatenated list
 * arrive at this one fragment.
 */
class AbaCustomerFragment : InviteSetupAccountBottomSheetBase(R.layout.aba_fragment_customer),
    ActionModeListener,
    AbaCustomerAdapter.AbaCustomerListener, ListingAdapter.ListingListener {

    private val binding by fragmentViewBinding(AbaFragmentCustomerBinding::bind)
    private val viewModel by viewModels<AbaCustomerViewModel>()

    /**
     * View-scoped fields are created in onViewCreated and set back to null in onDestroyView, so
     * nothing here keeps a destroyed view hierarchy alive.
     */
    private var adapter: AbaCustomerAdapter? = null
    private var listingAdapter: ListingAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Last bottom system bar inset in pixels. It stays 0 until the first insets arrive and is not
     * reset when the view is destroyed.
     */
    private var bottomInset: Int = 0
    private var peekHeight: Int = 0

    /**
     * Starts disabled and is enabled only while the sheet is expanded. In that state, Back scrolls
     * the sheet to the top and collapses it instead of leaving the screen.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.listContent.scrollView.fullScroll(View.FOCUS_UP)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment itself as owner, so it lives from onCreate until the
        // fragment is destroyed, across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // The agent chosen in the search sheet opens an invite sheet for that agent, and the sheet
        // collapses so the invite sheet is not covered.
        childFragmentManager.setFragmentResultListener("SEARCH_AGENT_REQUEST_KEY", this) { _, b ->
            val agent = b.getParcelable<FindAProResultItem.Agent>("SEARCH_AGENT_PARAM_AGENT")!!
            InviteRequestBottomSheetFragment
                .newInstance(agent.memberNumber, agent.agentKey)
                .showFragment(childFragmentManager, BOTTOM_SHEET_TAG)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Any connect result, whatever its payload, triggers a full reload.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "CONNECT_WITH_AGENT_REQUEST_KEY", this
        ) { _, _ ->
            viewModel.reload()
        }

        // onDeclineInvitation returns Unit, which is non-null, so refresh runs only when the
        // bundle has no request or the view model finds no matching agent. When an agent is found,
        // only the dialog is shown.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "INVITE_REQUEST_KEY", this
        ) { _, b ->
            b.getParcelable<InviteRequest>("INVITE_PARAM_REQUEST")
                ?.let { viewModel.findAgentByInvite(it) }
                ?.let { onDeclineInvitation(it) }
                ?: viewModel.refresh()
        }
    }

    /**
     * The callback is removed before the references are dropped, so the behavior stops calling
     * code that touches the old binding. super is called last.
     */
    override fun onDestroyView() {
        bottomSheetCallback?.let {
            bottomSheetBehavior?.removeBottomSheetCallback(it)
        }
        bottomSheetCallback = null
        bottomSheetBehavior = null
        adapter = null
        listingAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so periodic refreshing never runs while the fragment is paused.
        viewModel.cancelRefresh()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startAutoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reapplies layout whenever insets change. Example: with a 48px bottom bar at density 2,
        // the peek is 48 + 148 + 16 = 212px. The RecyclerView gets the same bottom padding, so its
        // last rows can scroll above the collapsed sheet. The insets are returned without being
        // consumed.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, bars.top, rightMargin, bottomMargin)
            }
            bottomInset = bars.bottom

            binding.listContent.sheetContent.premiumContentHeader.updateLayoutParams<LinearLayout.LayoutParams> {
                setMargins(leftMargin, topMargin, rightMargin, bars.bottom + 8.dpToPx)
            }

            binding.listContent.scrollView.updatePadding(bottom = bottomInset)
            peekHeight = bottomInset + 74.dpToPx + 8.dpToPx
            bottomSheetBehavior?.peekHeight = peekHeight
            binding.recyclerView.updatePadding(bottom = peekHeight)

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.custom_agent_menu)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.manage_new_agent -> {
                    onManageClicked()
                    true
                }
                else -> false
            }
        }

        adapter = AbaCustomerAdapter(this)
        listingAdapter = ListingAdapter(requireContext(), this, isForRecommendations = true)

        // ISOLATED_STABLE_IDS gives each child adapter its own id space, so agent rows and listing
        // rows cannot collide on ids. Agent rows come first.
        binding.recyclerView.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().apply {
                setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            }.build(),
            adapter!!,
            listingAdapter!!
        )

        // Requires the sheet root's layout params to carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.listContent.root)
        val bottomSheet = binding.listContent.root
        // Sync back handling with the sheet state once the view is laid out
        bottomSheet.post {
            // The posted block can run after the view is gone. It updates the callback only while
            // the view tree's lifecycle exists and is at least CREATED.
            val lifecycle = bottomSheet.findViewTreeLifecycleOwner()?.lifecycle
            if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                backCallback.isEnabled = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
            }
        }
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                backCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
                // Level 0 is shown only when collapsed. Dragging, settling and expanded states all
                // use level 1.
                binding.listContent.root.background.let {
                    if (it is LevelListDrawable) {
                        it.level = if (newState == BottomSheetBehavior.STATE_COLLAPSED) 0 else 1
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback!!)

        // Sets the peek before any insets arrive. On first creation bottomInset is 0, so the peek
        // is 82dp until the insets listener recomputes it.
        peekHeight = bottomInset + 74.dpToPx + 8.dpToPx
        bottomSheetBehavior?.peekHeight = peekHeight
        binding.listContent.scrollView.isNestedScrollingEnabled = false

        binding.listContent.sheetContent.requestButton.setOnClickListener {
            onManageClicked()
        }

        // Each state sets the same three views, so no visibility is left over from the previous
        // state. Empty and Error also clear both lists.
        viewModel.uiState.observe(viewLifecycleOwner) { it ->
            when (it) {
                ScriptData.Empty -> {
                    binding.progressBar.isVisible = true

                    binding.contentLayout.isVisible = false
                    binding.errorView.isVisible = false

                    adapter?.submitList(emptyList())
                    listingAdapter?.submitList(emptyList())
                }
                is ScriptData.Content -> {
                    binding.progressBar.isVisible = false

                    binding.contentLayout.isVisible = true
                    // The sheet is hidden whenever the intro card is among the rows.
                    binding.listContent.root.isVisible =
                        !it.adapterItems.contains(AgentListItem.IntroCardItem)

                    // The request button is shown only until the user is connected.
                    binding.listContent.sheetContent.requestButton.isVisible = !it.isUserConnected

                    binding.errorView.isVisible = false

                    adapter?.submitList(it.adapterItems)
                    listingAdapter?.submitList(it.listingsAdapterItems)
                }
                is ScriptData.Error -> {
                    binding.progressBar.isVisible = false

                    binding.contentLayout.isVisible = false
                    binding.errorView.isVisible = true
                    binding.errorView.setError(it.error)

                    adapter?.submitList(emptyList())
                    listingAdapter?.submitList(emptyList())
                }
            }
        }
        // Every handled event is followed by resetEvent, so re-observing after the view is
        // recreated does not show the same toast or dialog again.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                ListingEvent.ListingEventEmpty -> {
                    // Nothing pending, so there is no event to reset
                    return@observe
                }
                is ListingEvent.ShowErrorToast -> {
                    // Uses the event's default string resource when the error yields no message of
                    // its own.
                    val message = getErrorMessage(it.error, getString(it.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                is ListingEvent.OpenFavoriteFoldersManagement -> {
                    OpenFavoriteFoldersDialogFragment
                        .newInstance(it.listing.mlsNumber)
                        .showFragment(parentFragmentManager, BOTTOM_SHEET_TAG)
                }
            }
            viewModel.resetEvent()
        }
        // 0 means no loader is shown. Any other value is a string resource id for the loader text.
        viewModel.loaderMessage.observe(viewLifecycleOwner) { messageResId ->
            if (messageResId != 0) {
                showLoader(getString(messageResId!!))
            } else {
                dismissLoader()
            }
        }
    }

    override fun isActionModeDismissible() = false

    override fun onInvitationsHeaderClicked() {
        viewModel.toggleAgentsExpanded()
    }

    /**
     * Cancels a pending request only after the user confirms. The negative button just closes the
     * dialog.
     */
    override fun onCancelRequest(pendingRequest: AbaRequest) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.mark_as_pending_dialog_message)
            .setPositiveButton(R.string.mark_as_pending_dialog_positive) { d, _ ->
                viewModel.cancelRequest(pendingRequest)
                d.dismiss()
            }
            .setNegativeButton(R.string.mark_as_pending_dialog_negative, null)
            .show()
    }

    /**
     * Confirming re-approval is carried out through deleteAgent on the view model.
     */
    override fun onUndoDecline(agent: AgentInfo2) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.aba_customer_invite_re_approve, agent.getFullName()))
            .setPositiveButton(R.string.aba_customer_invite_re_approve_positive) { d, _ ->
                viewModel.deleteAgent(agent)
                d.dismiss()
            }
            .setNegativeButton(R.string.aba_customer_invite_re_approve_negative, null)
            .show()
    }

    override fun onAcceptInvitation(agent: AgentInfo2) {
        InviteRequestBottomSheetFragment
            .newInstance(agent.memberNumber, agent.agentKey)
            .showFragment(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    /**
     * The agent argument is only used to reach this dialog; disconnectAgent takes no parameters.
     */
    override fun onRemoveAgent(agentInfo: AgentInfo2) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.remove_agent_dialog_message)
            .setPositiveButton(R.string.remove_agent_dialog_positive) { d, _ ->
                viewModel.disconnectAgent()
                d.dismiss()
            }
            .setNegativeButton(R.string.remove_agent_dialog_negative, null)
            .show()
    }

    /**
     * Also reached from the invite result listener. Confirming the positive button calls
     * acceptAgent for the agent.
     */
    override fun onDeclineInvitation(agent: AgentInfo2) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.agent_declined_invite_dialog_message, agent.getFullName()))
            .setPositiveButton(R.string.agent_declined_invite_dialog_positive) { d, _ ->
                viewModel.acceptAgent(agent)
                d.dismiss()
            }
            .setNegativeButton(R.string.agent_declined_invite_dialog_negative, null)
            .show()
    }

    /**
     * Adding an agent goes to the recommended listings screen inside the tab container.
     */
    override fun onAddAgentClicked() {
        requireTabContainer()
            .navigateTo(RecommendedListingsFragment.newInstance())
    }

    /**
     * The sheet's selection comes back through SEARCH_AGENT_REQUEST_KEY, handled in onCreate.
     */
    override fun onManageClicked() {
        SearchAgentBottomSheet.newInstance(forAba = true)
            .showFragment(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun onAgentSelected(agentInfo: AgentInfo2) {
        requireTabContainer()
            .navigateTo(AgentDetailsFragment.newInstance(agentInfo.agentKey))
    }

    override fun onItemClicked(holder: ListingAdapter.ListingViewHolder, position: Int, listing: Listing) {
        // HOME_VALUE listings are opened by harId alone. Every other status is opened by MLS
        // number plus a flag saying whether the status counts as sold.
        val fragment = when (listing.status) {
            ListingStatus.HOME_VALUE -> ListingDetailsFragment.create(
                harId = listing.harId,
            )
            else -> ListingDetailsFragment.create(
                listing.mlsNumber,
                listing.status.isLikeSold(),
            )
        }
        requireTabContainer()
            .navigateTo(fragment)
    }

    override fun onRemoveClicked(listing: Listing) {
        // Passes the current favored flag, so the view model can decide which way to toggle it.
        viewModel.toggleFavorite(listing, listing.isFavored)
    }

    companion object Factory {
        /**
         * Every sheet and dialog this fragment shows uses this one tag.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        fun newInstance() = AbaCustomerFragment()
    }
}
