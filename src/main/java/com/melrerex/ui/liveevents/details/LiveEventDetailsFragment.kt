/*
 * Shows the details of one live event, whose id is passed as a fragment argument. It renders the
 * view model's Loading, Content and Error states as a progress bar, a list or an error view.
 * Toolbar menu clicks, adapter callbacks through LiveEventDetailsListener and one-shot action
 * events from the view model become navigation, dialogs or toasts. onViewCreated wires insets, the
 * toolbar, the adapter and three observers, and onResume asks the view model to load each time the
 * screen returns. Joining an event passes status, host-approval and timing checks before a token
 * is requested.
 */
package com.melrerex.ui.liveevents.details

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveEventsFragmentDetailsBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventShareHelper
import com.melrerex.ui.liveevents.LiveEventSpeedTestFragment
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.player.LiveEventPlayerActivity
import com.melrerex.ui.web_view.WebViewFragment
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The fragment is its own adapter listener: it passes itself to LiveEventDetailsAdapter, and
 * adapter rows call back into the override methods at the end of the class.
 */
class LiveEventDetailsFragment : LiveEventDetailsFragmentBase(R.layout.live_events_fragment_details), ActionModeListener,
    LiveEventDetailsListener {

    companion object {

        /**
         * Creates new instance of [LiveEventDetailsFragment] for the specified [eventId].
         */
        fun newInstance(eventId: Int): LiveEventDetailsFragment = LiveEventDetailsFragment().apply {
            // The id is stored under the EVENT_ID key so that it survives recreation, which
            // constructor parameters would not.
            arguments = bundleOf(
                "EVENT_ID" to eventId,
            )
        }
    }

    private val binding by fragmentViewBinding(LiveEventsFragmentDetailsBinding::bind)
    /**
     * Created in onViewCreated and cleared in onDestroyView so that it lives no longer than the
     * view it is attached to; the observers reach it through a safe call.
     */
    private var adapter: LiveEventDetailsAdapter? = null
    private val viewModel: LiveEventDetailsViewModel by viewModels()

    /**
     * Applies the system bar insets: a top margin to the toolbar and a bottom padding to the
     * content views.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only system bar insets are read. For example, a 24-pixel status bar becomes a 24-pixel
        // toolbar top margin, and the original insets are returned unchanged.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(
                WindowInsetsCompat.Type.systemBars(),
            )
        val toolbar = binding.toolbar
        toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            // Keeps the current left, right and bottom margins and replaces only the top one.
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }
        // Padding is applied to all three views because any one of them may be the visible one,
        // and each must clear the navigation bar.
        binding.recyclerView.updatePadding(bottom = insets.bottom)
        binding.progressBar.updatePadding(bottom = insets.bottom)
        binding.errorView.updatePadding(bottom = insets.bottom)
        return windowInsets
    }

    /**
     * Navigates back.
     */
    private fun handleNavigationClick(view: View) {
        // Going through the dispatcher gives any registered back callbacks their turn before the
        // default back behavior.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Handle toolbar menu item clicks.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.ObtainStreamingLink -> {
                // If details are not loaded yet, nothing happens, but the click is still consumed.
                // Otherwise the event id is formatted with %d into the query, so id 42 becomes
                // id=42.
                viewModel.getEventDetails()?.let { details ->
                    requireTabContainer().showFragment(
                        WebViewFragment.newInstanceWithUrl(
                            title = getString(R.string.streaming_link),
                            url = String.format(
                                "https://www.events-portal.example/moa_voh/createevent?id=%d&appview=1",
                                details.id,
                            ),
                        ),
                    )
                }
                true
            }

            R.id.Share -> {
                // Same pattern as above: this is a no-op while details are null.
                viewModel.getEventDetails()?.let {
                    LiveEventShareHelper.shareLiveEventDetails(this, it)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Handle UI actions triggered by the Live Event Details.
     */
    private fun handleUiEvent(event: LiveEventDetailsEvent) {
        when (event) {
            // Returns before resetActionState, so only real events reset the action state.
            LiveEventDetailsEvent.NoAction -> return

            is LiveEventDetailsEvent.ShowErrorToast -> {
                Toast.makeText(
                    requireContext(),
                    AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId)),
                    Toast.LENGTH_SHORT,
                ).show()
            }

            is LiveEventDetailsEvent.OpenStreamingScreen -> {
                requireTabContainer().showFragment(
                    LiveEventSpeedTestFragment.newInstance(event.liveEventDetails),
                )
            }
        }

        // Runs after every handled event, which tells the view model that the event was consumed.
        viewModel.resetActionState()
    }

    /**
     * Shows the specified [view], hiding the rest of the views.
     */
    private fun showOnly(view: View) {
        // Uses identity comparison. When one of the three views is passed, exactly that view is
        // shown and the other two are hidden.
        binding.recyclerView.setVisible(view === binding.recyclerView)
        binding.progressBar.setVisible(view === binding.progressBar)
        binding.errorView.setVisible(view === binding.errorView)
    }

    /**
     * Show an info dialog with the specified [message].
     */
    private fun showMessageDialog(message: String) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Shows or hides the share menu item.
     */
    private fun setShareMenuVisible(visible: Boolean) {
        // The safe calls make this a no-op if the menu or item is absent, so it only works after
        // inflateMenu.
        binding.toolbar.menu?.findItem(R.id.Share)?.isVisible = visible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(v, insets)
        }
        binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        // The menu must be inflated before setShareMenuVisible can find the Share item.
        binding.toolbar.inflateMenu(R.menu.live_event_menu)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        // Share stays hidden until a Content state arrives, because sharing needs loaded details.
        setShareMenuVisible(false)

        adapter = LiveEventDetailsAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter

        // Handle view state changes
        viewModel.observeState().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is LiveEventDetailsState.Loading -> {
                    setShareMenuVisible(false)
                    showOnly(binding.progressBar)
                }

                is LiveEventDetailsState.Content -> {
                    setShareMenuVisible(true)
                    showOnly(binding.recyclerView)
                    // The list is submitted only in the Content state; the other states leave the
                    // adapter's last list in place while it is hidden.
                    adapter?.submitList(viewState.items)
                }

                is LiveEventDetailsState.Error -> {
                    setShareMenuVisible(false)
                    // The error is set on the view before the view is made visible.
                    binding.errorView.setError(viewState.error)
                    showOnly(binding.errorView)
                }
            }
        }

        // Handle UI actions triggered by the view model
        viewModel.observeActionState().observe(viewLifecycleOwner) { handleUiEvent(it) }

        // Handle progress dialog
        viewModel.observeProgress().observe(viewLifecycleOwner) { messageId ->
            if (messageId != 0) {
                // A non-zero value is a string resource id, which shows the loader; zero dismisses
                // it.
                showLoader(getString(messageId!!))
            } else {
                dismissLoader()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the details after returning from any screen pushed
        // over this one.
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onActivated()
    }

    override fun onDestroyView() {
        // Dropped before super so that the nulled adapter is not kept after the view is destroyed.
        adapter = null
        super.onDestroyView()
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun openListing(liveEventDetails: LiveEventDetails) {
        // Only the event's mlsNumber is passed to the listing screen.
        requireTabContainer().showFragment(
            ListingDetailsFragment.create(
                mlsNumber = liveEventDetails.mlsNumber,
            ),
        )
    }

    override fun openDataValueLink(dataValue: LiveEventDetailsItem.ClickableDataValue) {
        requireTabContainer().showFragment(
            WebViewFragment.newInstanceWithUrl(
                title = getString(dataValue.labelStringResId),
                url = dataValue.url.toString(),
            ),
        )
    }

    override fun openEventUri(liveEventDetails: LiveEventDetails) {
        // Nothing happens when the event has no videoShareUrl.
        liveEventDetails.videoShareUrl?.let { uri ->
            LiveEventShareHelper.shareLink(this, uri)
        }
    }

    /**
     * Opens the event player.
     *
     * @param liveEventDetails The live event details.
     */
    override fun openPlayer(liveEventDetails: LiveEventDetails) {
        startActivity(LiveEventPlayerActivity.createIntentFromLiveEvent(requireContext(), liveEventDetails))
    }

    override fun onJoinEvent(liveEventDetails: LiveEventDetails) {
        // Any status other than Pending, Idle or Live ends here silently, with no message.
        if (liveEventDetails.status !in
            listOf(LiveEventStatus.Pending, LiveEventStatus.Idle, LiveEventStatus.Live)
        ) {
            return
        }

        // If the user is a host, but not yet approved, show a dialog with an info message.
        liveEventDetails.hostedData?.let {
            // This check only runs when hostedData is non-null; a hosted event without hostedData
            // skips it.
            if (liveEventDetails.isHosted && !it.isApproved) {
                val infoMessage = getString(R.string.live_event_host_not_approved_message)
                showMessageDialog(infoMessage)
                return
            }
        }

        // If it's too early to join the event, show a message and do not proceed.
        val minJoinTime = liveEventDetails.startDateTime.minusSeconds(300L)
        // now() uses the device's default zone, while the formatters print minJoinTime in the zone
        // carried by startDateTime.
        if (ZonedDateTime.now().isBefore(minJoinTime)) {
            val formattedDate = DateTimeFormatter
                .ofPattern("eeee, MMMM d, yyyy", Locale.US)
                .format(minJoinTime)
            val formattedTime = DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(minJoinTime)
            val infoMessage =
                getString(R.string.live_event_too_early_to_join_message, formattedDate, formattedTime)
            showMessageDialog(infoMessage)
            return
        }

        // Reached only after the status, approval and timing checks all pass.
        viewModel.requestLiveEventToken(liveEventDetails)
    }
}
