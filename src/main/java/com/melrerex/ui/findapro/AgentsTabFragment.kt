/*
 * Builds a find-a-professional tab: it wires fixed panels and buttons to screens pushed onto the
 * tab container, and renders team and blog-post lists that AgentsTabViewModel publishes as
 * LiveData. One-shot events such as opening nearby agents or showing an error arrive on the view
 * model's state stream and are followed by resetState, while a separate progress stream drives the
 * loader. Location search runs as a chain: a permission request, then a location-settings
 * activity, then a current-location or last-location request on the view model. The view model is
 * started in onResume and stopped in onPause.
 */
package com.melrerex.ui.findapro

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import coil.load
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.Team
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.databinding.FindAProFragmentTabAgentsBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.RoundedImageBinding
import com.melrerex.hasPermissions
import com.melrerex.isVisible
import com.melrerex.shouldShowPermissionRationale
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.team.TeamDetailsFragment
import com.melrerex.ui.findapro.agents.AgentsFiltersFragment
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.ui.findapro.nearby.NearbyFragment
import com.melrerex.ui.web_view.WebViewFragment

class AgentsTabFragment : AgentsTabFragmentBase(R.layout.find_a_pro_fragment_tab_agents), ActionModeListener {

    private val binding: FindAProFragmentTabAgentsBinding by fragmentViewBinding(FindAProFragmentTabAgentsBinding::bind)

    private val viewModel: AgentsTabViewModel by viewModels()

    /**
     * Both launchers are created as field initializers because the Activity Result API requires
     * registration before the fragment is started; registering later, for example inside a click
     * handler, throws.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionsResult)

    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLocationSettingsResult)

    /**
     * Paired with onStart in onResume, so the view model's work runs only while the fragment is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    /**
     * Rebuilds the list on every emission: clearing the container first keeps a repeated emission
     * from adding duplicate cards, and an empty list hides the label, container and see-more
     * button together.
     */
    private fun renderBlogPosts(blogPosts: List<BlogPost>) = with(binding) {
        blogPostsLayout.removeAllViews()
        blogPostsLabel.isVisible = blogPosts.isNotEmpty()
        blogPostsLayout.isVisible = blogPosts.isNotEmpty()
        blogPostsSeeMoreButton.isVisible = blogPosts.isNotEmpty()
        blogPosts.forEach { post ->
            val item = ProfileCardBinding.inflateAndAttach(layoutInflater, blogPostsLayout, false)
            item.avatar.isVisible = true
            // The same placeholder covers three cases: while loading, when the load fails, and
            // when agentPhoto is null.
            item.avatar.load(post.agentPhoto) {
                placeholder(R.drawable.agentPlaceholder)
                error(R.drawable.agentPlaceholder)
                fallback(R.drawable.agentPlaceholder)
            }
            item.title.text = getString(R.string.blogPostDate, post.postDate)
            item.subtitle.text = post.title
            item.root.setOnClickListener { onBlogPostClick(post, it) }
            blogPostsLayout.addView(item.root)
        }
    }

    private fun onBlogPostClick(blogPost: BlogPost, view: View) {
        val title = getString(R.string.blogPost)
        requireTabContainer().navigate(WebViewFragment.newInstanceWithUrl(title, blogPost.url.toString()))
    }

    /**
     * Uses the same clear-then-rebuild pattern as renderBlogPosts, so an empty team list hides the
     * whole section.
     */
    private fun renderTeams(teams: List<Team>) = with(binding) {
        teamsLayout.removeAllViews()
        teamsLabel.isVisible = teams.isNotEmpty()
        teamsLayout.isVisible = teams.isNotEmpty()
        teamsSeeMoreButton.isVisible = teams.isNotEmpty()
        teams.forEach { team ->
            val item = RoundedImageBinding.inflate(layoutInflater, teamsLayout, false)
            item.teamLogo.load(team.logoUrl) {
                placeholder(R.drawable.agentPlaceholder)
                error(R.drawable.agentPlaceholder)
                fallback(R.drawable.agentPlaceholder)
            }
            item.subtitleText.text = team.name
            // membersCount both picks the plural form and fills the format argument; in English, 1
            // selects the singular form and 3 the plural form with 3 inserted.
            item.titleText.text = resources.getQuantityString(
                R.plurals.teamMembers,
                team.membersCount,
                team.membersCount,
            )
            item.root.setOnClickListener { onTeamClick(team, it) }
            teamsLayout.addView(item.root)
        }
    }

    private fun onTeamClick(team: Team, view: View) {
        requireTabContainer().navigate(TeamDetailsFragment.newInstance(team.id))
    }

    private fun onDesignationsClick(view: View) {
        requireTabContainer().navigate(FormItemSelectionFragment(FindAProSectionType.Designations, emptyList(), true))
    }

    private fun onClaimProfileClick(view: View) {
        requireTabContainer().navigate(ClaimProfileFragment.FACTORY.create())
    }

    private fun onTeamsInfoClick(view: View) {
        val title = getString(R.string.teams)
        requireTabContainer().navigate(WebViewFragment.newInstanceWithUrl(title, "https://www.homes.example/realestatepro/teams?appview=1"))
    }

    private fun onBlogInfoClick(view: View) {
        val title = getString(R.string.blogs)
        requireTabContainer().navigate(WebViewFragment.newInstanceWithUrl(title, "https://www.homes.example/blogs/search?appview=1"))
    }

    /**
     * Only the bottom padding is replaced, with the system-bar inset, so the end of the scroll
     * content sits above the navigation bar while the other sides keep their layout padding; the
     * insets are returned unchanged, not consumed.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets = with(binding.scrollViewLayout) {
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        return windowInsets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        // blogPostsSeeMore opens agent name search, while blogPostsSeeMoreButton below opens the
        // blog web page; the two are separate views.
        binding.blogPostsSeeMore.setOnClickListener(::onAgentsClick)

        binding.findAgent.setOnClickListener(::onFindAgentClick)
        binding.locationSearch.setOnClickListener(::onLocationSearchClick)

        binding.secondPanel.icon.setImageResource(R.drawable.culturesIcon)
        binding.secondPanel.title.setText(R.string.cultures)
        binding.secondPanel.root.setOnClickListener(::onCulturesClick)

        binding.thirdPanel.icon.setImageResource(R.drawable.languagesIcon)
        binding.thirdPanel.title.setText(R.string.languages)
        binding.thirdPanel.root.setOnClickListener(::onLanguagesClick)

        binding.firstPanel.icon.setImageResource(R.drawable.designationsIcon)
        binding.firstPanel.title.setText(R.string.designations)
        binding.firstPanel.root.setOnClickListener(::onDesignationsClick)

        // The claim-profile card shows only for a session with a member number that is not an
        // AgentMax user; it is decided once here, when the view is created.
        binding.claimProfileCard.isVisible = UserSession.hasMemberNumber() && !UserSession.isAgentMaxUser()
        binding.secondaryButton.setOnClickListener(::onClaimProfileClick)
        binding.teamsSeeMoreButton.setOnClickListener(::onTeamsInfoClick)
        binding.blogPostsSeeMoreButton.setOnClickListener(::onBlogInfoClick)

        viewModel.teamList.observe(viewLifecycleOwner, ::renderTeams)
        viewModel.blogPostList.observe(viewLifecycleOwner, ::renderBlogPosts)

        // LiveData hands its latest value to a new observer, for example after the view is
        // recreated, so each real event is followed by resetState to give the view model a chance
        // to clear it; NoOp returns early and skips the reset.
        viewModel.getState().observe(viewLifecycleOwner) { event ->
            if (event == FindAProEvent.NoOp) {
                return@observe
            }
            when (event) {
                is FindAProEvent.OpenNearbyAgents -> {
                    requireTabContainer().navigate(NearbyFragment.newInstance(event.position))
                }

                is FindAProEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(event.throwable, getString(event.messageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }

                else -> Unit
            }
            viewModel.resetState()
        }

        // Zero hides the loader; any other value is used as a string resource id for the loader
        // message.
        viewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            if (progress == 0) {
                dismissLoader()
            } else {
                showLoader(getString(progress!!))
            }
        }
    }

    private fun onAgentsClick(view: View) {
        requireTabContainer().navigate(NameSearchFragment.newInstance(FindAProTab.Agents))
    }

    private fun onFindAgentClick(view: View) {
        requireTabContainer().navigate(AgentsFiltersFragment.newInstance())
    }

    /**
     * If the context already holds the permissions, the flow skips straight to the
     * location-settings check; otherwise coarse and fine location are requested together.
     */
    private fun onLocationSearchClick(view: View) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        if (requireContext().hasPermissions(permissions)) {
            launchLocationSettings()
        } else {
            requestPermissionsLauncher.launch(permissions)
        }
    }

    private fun onCulturesClick(view: View) {
        requireTabContainer().navigate(FormItemSelectionFragment(FindAProSectionType.Cultures, emptyList(), true))
    }

    private fun onLanguagesClick(view: View) {
        requireTabContainer().navigate(FormItemSelectionFragment(FindAProSectionType.Languages, emptyList(), true))
    }

    /**
     * Any single grant is enough: if the user allows only approximate location, the result
     * {coarse=true, fine=false} still proceeds to the settings check.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val hasPermission = permissions.values.any { it }
        if (hasPermission) {
            launchLocationSettings()
        } else {
            // The denial toast appears only when the activity reports that a rationale should be
            // shown, but the last-location fallback runs in either case.
            if (requireActivity().shouldShowPermissionRationale(permissions.keys.toTypedArray())) {
                Toast.makeText(requireContext(), R.string.locationPermissionDenied, Toast.LENGTH_LONG).show()
            }
            viewModel.requestLastLocation()
        }
    }

    /**
     * Passes the view model's shared locationRequest so the settings check uses the same request
     * as the later location lookup; the no-animation flag keeps the launch from showing a screen
     * transition.
     */
    private fun launchLocationSettings() = locationSettingsLauncher.launch(
        LocationSettingsRequestActivity.createIntent(requireContext(), AgentsTabViewModel.locationRequest)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    )

    /**
     * Only RESULT_OK leads to a fresh location request; a cancel or any other code shows a toast
     * and falls back to the last known location.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.requestCurrentLocation()
        } else {
            Toast.makeText(requireContext(), R.string.locationSettingsNotSatisfied, Toast.LENGTH_LONG).show()
            viewModel.requestLastLocation()
        }
    }

    /**
     * newInstance takes no arguments, so it returns a fragment built with the plain constructor.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AgentsTabFragment = AgentsTabFragment()
    }
}
