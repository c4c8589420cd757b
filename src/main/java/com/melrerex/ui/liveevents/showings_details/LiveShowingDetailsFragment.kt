/*
 * Shows the details of one live showing as a list, with a toolbar whose edit and share items
 * appear only when the view model's content state allows them. The view model drives the screen
 * through three streams: a state that picks which one of the list, progress bar or error view is
 * visible, one-off effects that raise a toast or open the speed test screen, and a progress
 * message resource that shows or hides a loader. Row taps come back through the listener methods
 * and push other screens onto the tab container, start the player activity, or start the join
 * checks.
 */
package com.melrerex.ui.liveevents.showings_details

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.getErrorMessage
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveShowingsFragmentDetailsBinding
import com.melrerex.isVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.liveevents.ConfirmedStatus
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventShareHelper
import com.melrerex.ui.liveevents.LiveEventSpeedTestFragment
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.player.LiveEventPlayerActivity
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZonedDateTime
import java.util.Locale

/**
 * Passes itself to the list adapter as the row listener, so the adapter's row taps arrive at the
 * listener overrides below.
 */
@AndroidEntryPoint
class LiveShowingDetailsFragment :
    LiveShowingDetailsFragmentBase(R.layout.live_showings_fragment_details),
    ActionModeListener,
    LiveShowingDetailsListener {

    private val binding by fragmentViewBinding(LiveShowingsFragmentDetailsBinding::bind)
    private val viewModel by viewModels<LiveShowingDetailsViewModel>()

    /**
     * Held only while the view exists; it is set in onViewCreated and cleared in onDestroyView.
     */
    private var adapter: LiveShowingsDetailsAdapter? = null

    companion object {
        /**
         * Stores the id under the "EVENT_ID" argument key, so any code that reads these arguments
         * must use the same key.
         */
        fun newInstance(id: Int): LiveShowingDetailsFragment {
            return LiveShowingDetailsFragment().apply {
                arguments = bundleOf("EVENT_ID" to id)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment, which can outlive its view, keeps no adapter
        // built with the old context.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::onApplyInsets)
        binding.toolbar.apply {
            setNavigationOnClickListener(::onNavigateBack)
            inflateMenu(R.menu.showing_details_menu)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }
        // Both items stay hidden until a Content state arrives, so edit and share cannot be tapped
        // while nothing is loaded.
        setMenuItemsVisible(editVisible = false, shareVisible = false)

        val adapter = LiveShowingsDetailsAdapter(requireContext(), this)
        this.adapter = adapter
        binding.recyclerView.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LiveShowingDetailsState.Content -> {
                    setMenuItemsVisible(
                        editVisible = state.showEditButton,
                        shareVisible = state.showShareButton
                    )
                    setSectionVisible(binding.recyclerView)
                    // Reads the field rather than the local, so an update that arrives after the
                    // view is gone hits null and is skipped.
                    this.adapter?.submitList(state.items)
                }

                is LiveShowingDetailsState.Error -> {
                    setMenuItemsVisible(editVisible = false, shareVisible = false)
                    binding.errorView.setError(state.error)
                    setSectionVisible(binding.errorView)
                }

                is LiveShowingDetailsState.Loading -> {
                    setMenuItemsVisible(editVisible = false, shareVisible = false)
                    setSectionVisible(binding.progressBar)
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.progress.observe(viewLifecycleOwner) { messageRes ->
            if (messageRes == 0) {
                dismissLoader()
            } else {
                showLoader(getString(messageRes))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the details reload whenever the user returns from a screen
        // pushed on top of this one, such as the web view or agent details.
        viewModel.onResume()
        viewModel.load()
    }

    override fun isActionModeEnabled(): Boolean = false

    override fun onDataValueClicked(dataValue: LiveShowingDetailsItem.ClickableDataValue) {
        val title = getString(dataValue.labelStringResId)
        requireTabContainer().showFragment(
            WebViewFragment.newInstanceWithUrl(title, dataValue.url.toString())
        )
    }

    override fun onAgentClicked(liveEventDetails: LiveEventDetails) {
        val agentKey = liveEventDetails.agentData?.agentKey ?: return
        requireTabContainer().showFragment(
            AgentDetailsFragment.newInstance(
                agentKey = agentKey
            )
        )
    }

    override fun onJoinRequested(liveEventDetails: LiveEventDetails) {
        // Only Pending, Idle and Live events go on; any other status returns without a message.
        if (liveEventDetails.status !in listOf(
                LiveEventStatus.Pending,
                LiveEventStatus.Idle,
                LiveEventStatus.Live
            )
        ) return
        val confirmed = liveEventDetails.confirmedStatus == ConfirmedStatus.Confirmed
        // Joining opens 300 seconds after the start time
        val canJoinAt = liveEventDetails.startDateTime.minusSeconds(300L)
        // The checks run in order: not confirmed shows that message first, then too early shows
        // the time. For example, a start at 10:00 gives canJoinAt 9:55, so a tap at 9:50 shows the
        // time dialog and a tap at 9:56 fetches the token.
        if (!confirmed) {
            showMessageDialog(getString(R.string.live_showing_not_confirmed))
        } else if (ZonedDateTime.now().isBefore(canJoinAt)) {
            showMessageDialog(
                getString(
                    R.string.live_showing_join_time,
                    DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US).format(canJoinAt),
                    DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(canJoinAt)
                )
            )
        } else {
            viewModel.fetchToken(liveEventDetails)
        }
    }

    override fun onWatchLive(liveEventDetails: LiveEventDetails) {
        // Opens a separate activity rather than a screen in the tab container.
        startActivity(
            LiveEventPlayerActivity.createIntentFromLiveEvent(
                requireContext(),
                liveEventDetails
            )
        )
    }

    override fun onListingClicked(liveEventDetails: LiveEventDetails) {
        requireTabContainer().showFragment(
            ListingDetailsFragment.create(liveEventDetails.mlsNumber)
        )
    }

    override fun onOpenLinks(liveEventDetails: LiveEventDetails) {
        // Uses the same edit URL as the toolbar's edit item; with no links data or no URL, nothing
        // opens.
        val uri = liveEventDetails.linksData?.editUrl ?: return
        requireTabContainer().showFragment(
            WebViewFragment.newInstanceWithUrl(
                title = getString(R.string.manage_live_event),
                url = uri.toString()
            )
        )
    }

    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            // Pushes the toolbar below the status bar by the top system bar inset.
            updateMargins(top = bars.top)
        }
        // the dashboard's bottom bar lies over the list's foot: its last row ends above it
        binding.recyclerView.updatePadding(bottom = bars.bottom + resources.getDimensionPixelSize(R.dimen.bottom_bar_height))
        binding.progressBar.updatePadding(bottom = bars.bottom)
        binding.errorView.updatePadding(bottom = bars.bottom)
        // The insets are returned unconsumed, so other views still receive them.
        return insets
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_showing_details_edit -> {
                // Returns true even when there is no URL, so the tap is still treated as handled.
                val uri = viewModel.eventDetails?.linksData?.editUrl ?: return true
                requireTabContainer().showFragment(
                    WebViewFragment.newInstanceWithUrl(
                        title = getString(R.string.manage_live_event),
                        url = uri.toString()
                    )
                )
            }

            R.id.menu_showing_details_share -> {
                val eventDetails = viewModel.eventDetails ?: return true
                LiveEventShareHelper.shareLiveEventDetails(
                    fragment = this,
                    liveEventDetails = eventDetails
                )
            }

            else -> return false
        }
        return true
    }

    private fun handleEvent(event: ShowingsDetailsEffect) {
        // Idle returns here, so it never reaches the retry call below; every other effect calls
        // viewModel.retry() once it has been handled.
        if (event == ShowingsDetailsEffect.Idle) return
        when (event) {
            is ShowingsDetailsEffect.ShowErrorToast -> {
                // Uses the default message resource when the error yields no message of its own.
                val message = getErrorMessage(
                    event.error,
                    getString(event.defaultMessageResId)
                )
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            is ShowingsDetailsEffect.OpenStreamingScreen -> {
                requireTabContainer().showFragment(
                    LiveEventSpeedTestFragment.newInstance(event.liveEventDetails)
                )
            }

            ShowingsDetailsEffect.Idle -> Unit
        }
        viewModel.retry()
    }

    private fun setSectionVisible(viewToShow: View) {
        // Exactly one of the three views is visible after this runs; passing any other view hides
        // all three.
        binding.recyclerView.isVisible = viewToShow == binding.recyclerView
        binding.progressBar.isVisible = viewToShow == binding.progressBar
        binding.errorView.isVisible = viewToShow == binding.errorView
    }

    private fun showMessageDialog(message: String) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun setMenuItemsVisible(editVisible: Boolean, shareVisible: Boolean) {
        // The menu is inflated in onViewCreated, and each item is looked up by id, so a missing
        // item is skipped.
        binding.toolbar.menu?.findItem(R.id.menu_showing_details_edit)?.isVisible = editVisible
        binding.toolbar.menu?.findItem(R.id.menu_showing_details_share)?.isVisible = shareVisible
    }
}
