/*
 * Shows a fixed list of agents passed in the fragment arguments, under a toolbar whose title
 * carries their count. newInstance stores the list, onCreate reads it back, and onViewCreated
 * turns each agent into a row of a DetailsAdapter that reports taps to this fragment. A tapped
 * agent opens its details in the surrounding tab container. System bar insets move the toolbar
 * below the status bar and pad the list's bottom.
 */
package com.melrerex.ui.details.team

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.Agent
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentTeamAgentsRosterBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.agent.AgentDetailsFragment

class AgentsRosterFragment :
    BaseFragment2(R.layout.details_fragment_team_agents_roster),
    ActionModeListener,
    DetailsAdapter.DetailsListener {
    companion object {
        private const val AGENTS_KEY = "AGENTS"

        @JvmStatic
        fun newInstance(agents: List<Agent>) =
            AgentsRosterFragment().apply {
                arguments = bundleOf(
                    AGENTS_KEY to agents,
                )
            }
    }

    override fun isActionModeDismissible() = false

    private val binding by fragmentViewBinding(DetailsFragmentTeamAgentsRosterBinding::bind)

    private var adapter: DetailsAdapter? = null

    private var agents: List<Agent> = emptyList()

    override fun onAgentSelected(agent: Agent) {
        requireTabContainer().navigateTo(AgentDetailsFragment.newInstance(agent.agentKey))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list must be present in the arguments, so build this fragment with newInstance;
        // otherwise the !! throws.
        agents = requireArguments().getParcelableArrayList(AGENTS_KEY)!!
    }

    override fun onDestroyView() {
        // The adapter is cleared with the view and rebuilt in onViewCreated, so it never outlives
        // the view it feeds.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        // With 5 agents, 5 is the format argument of the title string.
        binding.toolbar.title = getString(R.string.team_agents_roster_title, agents.count())
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        // Each Agent becomes one DetailItems.Agent row, in the same order; an empty list gives an
        // empty adapter.
        adapter =
            agents.map(DetailItems::Agent).let { items ->
                DetailsAdapter(this).apply { submitList(items) }
            }
        binding.recyclerView.adapter = adapter
    }

    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        val insets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top margin changes, set to the status bar height, so the toolbar's other
        // margins stay as in the layout.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }
        // Bottom padding lets the last rows scroll clear of the navigation bar.
        binding.recyclerView.updatePadding(bottom = insets.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun navigateBack() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
