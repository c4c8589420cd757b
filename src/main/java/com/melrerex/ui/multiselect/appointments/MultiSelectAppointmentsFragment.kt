/*
 * Shows the appointment options for a set of listings and acts on the user's choice. It watches
 * the view model's state and fills the adapter with an empty list while loading or on error, or
 * with the items once content arrives. The fragment passes itself to the adapter as the
 * AppointmentActionListener. An online pick goes to ContactActions, and a service or agent pick
 * opens the phone dialer. Instances are made through create, which stores the listings under
 * "LISTINGS" after dropping those that are like sold.
 */
package com.melrerex.ui.multiselect.appointments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MultiSelectFragmentAppointmentsBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.multiselect.MultiSelectListing
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MultiSelectAppointmentsFragment :
    AppointmentsBaseFragment(R.layout.multi_select_fragment_appointments), ActionModeListener,
    AppointmentActionListener {
    private val binding by fragmentViewBinding(MultiSelectFragmentAppointmentsBinding::bind)
    private val viewModel: MultiSelectAppointmentsViewModel by viewModels()
    /**
     * Nullable so it can be dropped in onDestroyView, which is why every use in the observer goes
     * through a safe call.
     */
    private var adapter: AppointmentsAdapter? = null

    @Inject
    lateinit var analyticsRepository: TrackingRepository
    /**
     * Built on first use, so requireActivity and the injected repository are read only after the
     * fragment is attached.
     */
    private val presenter by lazy {
        ContactActions(
            activity = requireActivity(),
            fragment = this,
            analyticsRepository = analyticsRepository
        )
    }

    /**
     * The top inset pads the app bar and the bottom inset pads the list. With a 24 px status bar
     * and a 48 px navigation bar, the toolbar moves down 24 and the last row clears 48. The insets
     * are returned unchanged.
     */
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.appBarLayout.updatePadding(top = insets.top)
        binding.recyclerView.updatePadding(bottom = insets.bottom)

        return windowInsets
    }

    /**
     * Goes through the back dispatcher, so the toolbar arrow acts like the system back action.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter does not outlive the destroyed view.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        adapter =
            AppointmentsAdapter(requireContext(), this).also(binding.recyclerView::setAdapter)

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MultiSelectAppointmentsState.Loading -> {
                    // Uses the progress bar as the empty view and clears the list, so only the
                    // spinner shows while loading.
                    binding.recyclerView.setEmptyView(binding.progressBar)
                    adapter?.submitList(mutableListOf())
                }

                is MultiSelectAppointmentsState.Content -> {
                    // Copied into a mutable list. The empty view set by the last loading or error
                    // state stays in place.
                    adapter?.submitList(state.items.toMutableList())
                }

                is MultiSelectAppointmentsState.Error -> {
                    // Uses the error view as the empty view, and the cleared list makes it
                    // visible.
                    binding.errorView.setError(state.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    adapter?.submitList(mutableListOf())
                }
            }
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onOnlineAppointmentSelected(onlineAppointment: MultiSelectAppointmentsItem.OnlineAppointment) {
        presenter.requestOnlineAppointment(onlineAppointment.mlsNumber)
    }

    override fun onCallAppointmentService(appointmentService: MultiSelectAppointmentsItem.AppointmentService) {
        // On a device without telephony the tap does nothing.
        if (AppHelpers.hasTelephony(requireActivity())) {
            // ACTION_DIAL only fills in the number in the dialer. The user still has to place the
            // call.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", appointmentService.phoneNumber, null)
            )
            startActivity(intent)
        }
    }

    override fun onCallAgent(agent: MultiSelectAppointmentsItem.AnAgent) {
        if (AppHelpers.hasTelephony(requireActivity())) {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", agent.phoneNumber, null)
            )
            startActivity(intent)
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(listings: List<MultiSelectListing>): MultiSelectAppointmentsFragment =
            MultiSelectAppointmentsFragment().apply {
                // Listings that are like sold never reach the fragment's arguments.
                arguments = bundleOf("LISTINGS" to listings.filterNot(MultiSelectListing::isLikeSold))
            }
    }
}
