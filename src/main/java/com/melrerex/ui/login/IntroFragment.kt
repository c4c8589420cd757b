/*
 * Shows the login intro screen as a list of dashboard items supplied by IntroViewModel and routes
 * button taps to the next screen. Buttons are told apart by their label string resource. Consumer
 * and realtor screens are pushed onto the parent LoginFragment's stack, while the join and
 * claim-profile screens go onto the tab container's stack. The adapter exists only between
 * onViewCreated and onDestroyView.
 */
package com.melrerex.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.databinding.LoginFragmentIntroBinding
import com.melrerex.androidapp.R
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DashboardAdapter
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.ui.login.consumer.ConsumerFragment
import com.melrerex.ui.login.consumer.CreateAccountFragment
import com.melrerex.ui.login.realtor.RealtorLoginFragment
import com.melrerex.ui.web_view.WebViewFragment
import dev.chrisbanes.insetter.applyInsetter

class IntroFragment : HiltLoginAsConsumerFragmentBase(R.layout.login_fragment_intro),
    ActionModeListener, DashboardListener {

    private val viewModel by viewModels<IntroViewModel>()

    private var adapter: DashboardAdapter? = null

    private val binding by fragmentViewBinding(LoginFragmentIntroBinding::bind)

    /**
     * Assumes the direct parent is a LoginFragment; any other host makes the cast throw.
     */
    private fun openChildFragment(fragment: Fragment) {
        (parentFragment as LoginFragment).apply {
            pushFragment(fragment)
        }
    }

    override fun onDestroyView() {
        // Dropped before the view goes away so the fragment holds no adapter for a dead view; the
        // observer reaches it through a safe call.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.applyInsetter {
            type(true, true) {
                padding()
            }
        }
        adapter = DashboardAdapter(this)
        binding.recyclerView.adapter = adapter
        // Bound to viewLifecycleOwner so list updates stop with the view rather than with the
        // fragment.
        viewModel.getItems().observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

    override fun onMenuItemClicked(item: DashboardItem) {
        // Only Button items lead anywhere; taps on other item kinds are ignored.
        when (item) {
            is DashboardItem.Button -> {
                // A label resource not listed here falls through and does nothing.
                when (item.buttonLabelResId) {
                    R.string.intro_consumer_login -> openChildFragment(ConsumerFragment.newInstance())
                    R.string.intro_create_account -> openChildFragment(CreateAccountFragment())
                    R.string.intro_join -> {
                        val title = getString(R.string.intro_join_title)
                        val url = "https://www.realty-portal.example/join?appview=1"
                        // Opens a titled web view in the tab container's stack, outside the login
                        // flow.
                        requireTabContainer().addFragmentToStack(
                            fragment = WebViewFragment.newInstanceWithUrl(title, url)
                        )
                    }

                    R.string.intro_claim_profile -> {
                        requireTabContainer().addFragmentToStack(ClaimProfileFragment.create())
                    }

                    R.string.intro_realtor_login -> openChildFragment(RealtorLoginFragment())
                }
            }

            else -> {}
        }
    }
}
