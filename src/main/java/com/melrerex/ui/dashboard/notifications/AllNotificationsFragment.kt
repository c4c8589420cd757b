/*
 * Shows a paged list of notifications and opens a matching screen when one is tapped. The filter
 * chosen in the parent fragment's shared view model is passed to this fragment's own list view
 * model, and that view model's state LiveData decides the adapter contents and which view shows
 * when the list is empty. Loading more is triggered by scrolling, swipe refresh and resume. Taps
 * come back from the adapter through this fragment, which first marks the item read and then
 * pushes a fragment onto the tab container or shows a bottom sheet.
 */
package com.melrerex.ui.dashboard.notifications

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.melrerex.API.models.NotificationItem
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentNotificationsListBinding
import com.melrerex.showBottomSheet
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.agent.ContactDetailsFragment
import com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.AbaCustomerFragment
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment
import com.melrerex.ui.agent_branded.customer.InviteRequest
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.leads.LeadDetailsFragment
import com.melrerex.ui.saved_search.SavedSearchUpdatesFragment

/**
 * Passed to the adapter as its click listener in onViewCreated, so onNotificationClick is invoked
 * from the list rows.
 */
class AllNotificationsFragment : NotificationsListFragmentBase(R.layout.dashboard_fragment_notifications_list),
    ActionModeListener,
    NotificationsCallbacks,
    NotificationsCenterAdapter.NotificationsListener {

    private val binding by fragmentViewBinding(DashboardFragmentNotificationsListBinding::bind)

    /**
     * Scoped to the parent fragment, so it is the same instance the parent holds, which is how the
     * parent's filter choice reaches this fragment; requireParentFragment throws if this fragment
     * is not nested in another.
     */
    private val centerViewModel by viewModels<NotificationsCenterViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Exists only between onViewCreated and onDestroyView; the state observer calls it with ?. so
     * a null adapter makes those calls no-ops.
     */
    private var adapter: NotificationsCenterAdapter? = null

    /**
     * Scoped to this fragment, so each instance keeps its own paging state.
     */
    private val listViewModel by viewModels<NotificationsListViewModel>()

    /**
     * Marks the item read before navigating, so the read call is made even when the branch only
     * shows a bottom sheet.
     */
    override fun onNotificationClick(notificationItem: NotificationItem) {
        listViewModel.markAsRead(notificationItem)

        when (val payload = notificationItem.payload) {
            is NotificationItem.Payload.Bookmark -> {
                val tabContainer = requireTabContainer()
                // Bookmark and RecommendedListing payloads open the same listing details screen,
                // keyed only by MLS number.
                tabContainer.addFragmentToStack(ListingDetailsFragment.create(payload.mlsNumber))
            }

            is NotificationItem.Payload.SavedSearch -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(
                    SavedSearchUpdatesFragment.newInstance(
                        payload.searchName.orEmpty(),
                        payload.mlsNumbers
                    )
                )
            }

            is NotificationItem.Payload.LeadEmail -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(
                    LeadDetailsFragment.newInstance(
                        "e",
                        payload.leadId
                    )
                )
            }

            is NotificationItem.Payload.LeadShowing -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(
                    LeadDetailsFragment.newInstance(
                        "s",
                        payload.leadId
                    )
                )
            }

            is NotificationItem.Payload.ABAConnectRequest -> {
                val fragment = LookupRequestBottomSheetFragment.newInstance(payload.requestId)
                // The bottom sheet is shown through the tab container's child fragment manager,
                // with a fixed tag naming the dialog.
                val childFragmentManager = requireTabContainer().childFragmentManager
                showBottomSheet(
                    fragment,
                    childFragmentManager,
                    "LOOKUP_REQUEST_BOTTOM_SHEET_DIALOG_FRAGMENT"
                )
            }

            is NotificationItem.Payload.ABAConnectCanceled -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(AgentTabsFragment())
            }

            is NotificationItem.Payload.ABAConnectDeclined -> {
                val tabContainer = requireTabContainer()
                // Declined and approved requests both open the same customer screen with no
                // payload data.
                tabContainer.addFragmentToStack(AbaCustomerFragment.newInstance())
            }

            is NotificationItem.Payload.ABAConnectApproved -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(AbaCustomerFragment.newInstance())
            }

            is NotificationItem.Payload.ABAInvite -> {
                // The invite request combines two payload fields with the id of the current
                // session user.
                val fragment = InviteBottomSheetFragment.newInstance(
                    InviteRequest(
                        payload.memberNumber,
                        UserSession.getUserId(),
                        payload.inviteKey
                    )
                )
                val childFragmentManager = requireTabContainer().childFragmentManager
                showBottomSheet(
                    fragment,
                    childFragmentManager,
                    "INVITE_BOTTOM_SHEET_DIALOG_FRAGMENT"
                )
            }

            is NotificationItem.Payload.ABAInviteAccepted -> {
                val tabContainer = requireTabContainer()
                // Accepted invites and disconnected consumers both open contact details by contact
                // id.
                tabContainer.addFragmentToStack(ContactDetailsFragment.newInstance(payload.contactId))
            }

            is NotificationItem.Payload.ABAConsumerDisconnected -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(ContactDetailsFragment.newInstance(payload.contactId))
            }

            is NotificationItem.Payload.ABAAgentDisconnected -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(AgentDetailsFragment.newInstance(payload.agentKey))
            }

            is NotificationItem.Payload.RecommendedListing -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(ListingDetailsFragment.create(payload.mlsNumber))
            }

            is NotificationItem.Payload.RecommendedListings -> {
                val tabContainer = requireTabContainer()
                tabContainer.addFragmentToStack(RecommendedListingsFragment.newInstance())
            }

            is NotificationItem.Payload.RecommendationStatus -> {
                val tabContainer = requireTabContainer()
                // Same screen as a plain listing, plus the recommendation id as a named argument.
                tabContainer.addFragmentToStack(
                    ListingDetailsFragment.create(
                        payload.mlsNumber,
                        recommendationId = payload.recommendationId
                    )
                )
            }
        }
    }

    companion object {
        private const val ARG_UNREAD_ONLY = "UNREAD_ONLY"

        @JvmStatic
        fun newInstance(unreadOnly: Boolean) = AllNotificationsFragment().apply {
            arguments = bundleOf(
                ARG_UNREAD_ONLY to unreadOnly
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so any state callback that still arrives meets a
        // null adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.notifications_list_title)
    }

    override fun onPause() {
        super.onPause()
        // Paired with reload in onResume, so the view model is told both when the fragment leaves
        // the foreground and when it comes back.
        listViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a screen pushed by a notification click.
        listViewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footer.apply {
            // A shape drawable given the footer's own elevation, so its shadow matches that
            // elevation, and tinted with the footer background color.
            background = MaterialShapeDrawable().apply {
                setElevation(binding.footer.elevation)
                setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.notifications_footer_background
                    )
                )
            }
        }

        // The retry button opens the parent's filter dialog through onHeaderClick rather than
        // reloading.
        binding.retryButton.setOnClickListener(::onHeaderClick)

        // The spinner this starts is turned off in the state observer whenever any new state
        // arrives.
        binding.refreshLayout.setOnRefreshListener(::onRefreshTriggered)

        // Requests the next page once the last item has scrolled into view.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Assumes the list uses a LinearLayoutManager; any other layout manager throws
                // ClassCastException here.
                val lm = (recyclerView.layoutManager as LinearLayoutManager)
                val childCount = lm.childCount
                val itemCount = lm.itemCount
                val firstItemPos = lm.findFirstVisibleItemPosition()
                // Skips an empty list, where no item can be the last visible one.
                if (itemCount <= 0) {
                    return
                }

                // Example: first visible position 15 with 5 children shown and 20 items gives 15 +
                // 5 = 20, so a page is requested. This runs on every scroll event while the last
                // item stays in view, so loadMore can be called several times in a row.
                if (firstItemPos + childCount == itemCount) {
                    listViewModel.loadMore()
                }
            }
        })

        adapter = NotificationsCenterAdapter(requireContext(), this)
        binding.list.adapter = adapter

        val selectedFilter = centerViewModel.selectedFilter
        selectedFilter.observe(viewLifecycleOwner) {
            // isResumed is passed along with the filter, so the view model can tell whether the
            // change came while the fragment was in the foreground.
            listViewModel.selectFilter(it, isResumed)
        }

        val state = listViewModel.state
        state.observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.isRefreshing = false

            // Every branch submits a list, so stale rows never stay next to a progress or error
            // view.
            when (state) {
                is PagedListState.PagedLoadingState -> {
                    ViewUtils.setVisible(binding.resultsCountText, false)
                    // The progress view serves as the empty view, and the list is emptied so that
                    // it shows.
                    binding.list.setEmptyView(binding.progress)
                    adapter?.submitList(emptyList())
                }

                is PagedListState.PagedContentState -> {
                    binding.resultsCountText.text =
                        getString(R.string.notifications_results_count, state.total)
                    ViewUtils.setVisible(binding.resultsCountText, state.items.isNotEmpty())

                    if (state.items.isEmpty()) {
                        // The content layout becomes the empty view only for an empty result; a
                        // non-empty result leaves the last empty view set but hidden by the items.
                        binding.list.setEmptyView(binding.contentLayout)
                    }

                    adapter?.submitList(state.items)
                }

                is PagedListState.PagedErrorState -> {
                    ViewUtils.setVisible(binding.resultsCountText, false)
                    // The error is shown in the error view, which becomes the empty view once the
                    // list is cleared below.
                    binding.errorView.setError(state.error)
                    binding.list.setEmptyView(binding.errorView)

                    adapter?.submitList(emptyList())
                }
            }
        }
    }

    private fun onHeaderClick(v: View?) {
        // Throws ClassCastException unless the parent is a NotificationsCenterFragment; the
        // clicked view is not used.
        val fragment = requireParentFragment() as NotificationsCenterFragment
        fragment.showFilterDialog()
    }

    private fun onRefreshTriggered() {
        // Only forwards to the view model; the refresh indicator is reset by the next state the
        // observer receives.
        listViewModel.refresh()
    }
}
