package com.melrerex.ui.details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.TeamDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentAgentRecommendationsBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.agent.AgentDetailsFragment

class AgentRecommendationsFragment :
    AbstractHiltDetailsFragment(R.layout.details_fragment_agent_recommendations),
    ActionModeListener,
    DetailsAdapter.DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentAgentRecommendationsBinding::bind)

    private val viewModel by viewModels<AgentRecommendationsViewModel>()

    private var adapter: DetailsAdapter? = null

    override fun onDestroyView() {
        // The adapter is dropped with the view, so the fragment holds no view-bound objects
        // between views; the observers use adapter? for this reason.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onShow in onResume, so the view model sees the fragment as visible only
        // while it is resumed.
        viewModel.onHide()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShow()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(view, insets)
        }

        binding.toolbar.run {
            val titleId = when (viewModel.agentRecommendationsId) {
                is AgentRecommendationsId.Agent -> R.string.agent_title
                is AgentRecommendationsId.Team -> R.string.team_title
            }
            setTitle(titleId)
            setNavigationOnClickListener(::onNavigateUp)
            // Only agents get the bio URL menu; the team factory passes no AGENT_BIO_URL argument.
            if (viewModel.agentRecommendationsId is AgentRecommendationsId.Agent) {
                inflateMenu(R.menu.agent_recommendations_menu)
                setOnMenuItemClickListener(::onMenuItemClick)
            }
        }

        adapter = DetailsAdapter(this)
        binding.recyclerView.adapter = adapter

        // Equal consecutive states are skipped, so re-emitting the same state does not reset
        // visibility or resubmit the list.
        viewModel.uiState.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
            when (state) {
                DetailsAdapterState.Loading -> {
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(true)
                    binding.errorView.setVisible(false)
                    // Emptied while hidden so old items do not flash when Content arrives.
                    adapter?.submitList(emptyList())
                }

                is DetailsAdapterState.Error -> {
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(state.error)
                    adapter?.submitList(emptyList())
                }

                is DetailsAdapterState.Content -> {
                    binding.recyclerView.setVisible(true)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(false)
                    adapter?.submitList(state.adapterItems)
                }
            }
        }

        viewModel.bioUrlEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // NoOp is the state after a reset; returning here skips the reset call, which
                // would only set the same value again.
                AgentEvent.NoOp -> return@observe
                is AgentEvent.OpenShareAgent -> {
                    val subject = getString(R.string.share_subject)
                    startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                                putExtra(Intent.EXTRA_TEXT, event.urlString)
                                type = "text/plain"

                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            },
                            subject,
                        )
                    )
                }
            }
            // Reset only after a share event is handled, so a new view observing the same LiveData
            // does not open the chooser again.
            viewModel.resetBioUrlEvent()
        }

        viewModel.bioLoading.observe(viewLifecycleOwner) { messageId ->
            if (messageId != 0) {
                showLoader(getString(messageId))
            } else {
                dismissLoader()
            }
        }

        viewModel.bioError.observe(viewLifecycleOwner) { messageId ->
            if (messageId > 0) {
                // Cleared before the toast so re-observing after a view recreation does not show
                // the same message twice.
                viewModel.clearBioError()
                Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Moves the toolbar below the top inset and pads the list above the bottom inset.
    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.apply {
            val params = layoutParams as AppBarLayout.LayoutParams
            // Only the top margin follows the status bar inset; the other margins are kept as they
            // are.
            params.setMargins(
                params.leftMargin,
                insets.top,
                params.rightMargin,
                params.bottomMargin
            )
            layoutParams = params
        }
        binding.recyclerView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                insets.bottom
            )
        }
        // Insets are returned unconsumed so child views still receive them.
        return windowInsets
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateUp(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        var handled = false
        // Unknown items return false so the toolbar can pass them on to other handlers.
        when (menuItem.itemId) {
            R.id.bioUrlMenuItem -> {
                handled = true
                viewModel.loadBioUrl()
            }
        }
        return handled
    }

    override fun onAgentClick(agentKey: String) {
        requireTabContainer().pushFragment(AgentDetailsFragment.newInstance(agentKey))
    }

    override fun onRecommenderClick(agentKey: String) {
        requireTabContainer().pushFragment(AgentDetailsFragment.newInstance(agentKey))
    }

    /**
     * Returning false keeps an action mode from being dismissed from this screen.
     */
    override fun isActionModeDismissible() = false

    companion object {

        @JvmStatic
        fun newInstance(agentDetails: AgentDetails): AgentRecommendationsFragment {
            return AgentRecommendationsFragment().apply {
                // bundleOf only accepts types a Bundle can hold, so the id object must stay
                // Parcelable or Serializable.
                arguments = bundleOf(
                    "AGENT_RECOMMENDATIONS_ID" to AgentRecommendationsId.Agent(
                        agentKey = agentDetails.agentKey,
                        label1 = agentDetails.fullName,
                        label2 = agentDetails.broker?.name,
                        photoUrl = agentDetails.photo,
                    ),
                    "AGENT_BIO_URL" to agentDetails.bioUrl,
                )
            }
        }

        @JvmStatic
        fun newInstance(teamDetails: TeamDetails): AgentRecommendationsFragment {
            return AgentRecommendationsFragment().apply {
                arguments = bundleOf(
                    "AGENT_RECOMMENDATIONS_ID" to AgentRecommendationsId.Team(
                        teamId = teamDetails.teamId,
                        label1 = teamDetails.name,
                        label2 = String.format(
                            "%d Team Members",
                            teamDetails.agents.size,
                        ),
                        photoUrl = teamDetails.logo,
                    ),
                )
            }
        }
    }
}
