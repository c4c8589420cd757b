/*
 * Brokers tab with three entry points, each pushing a screen onto the tab container: a name search
 * scoped to FindAProTab.Brokers, the brokers filter screen, and a web page of company websites. It
 * also pads the scroll layout by the system-bar bottom inset so the last content is not hidden
 * behind the navigation bar.
 */
package com.melrerex.ui.findapro

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentTabBrokersBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.brokers.BrokersFiltersFragment
import com.melrerex.ui.web_view.WebViewFragment

class FindAProBrokersFragment : BaseFragment2(R.layout.find_a_pro_fragment_tab_brokers), ActionModeListener {

    private val binding: FindAProFragmentTabBrokersBinding by fragmentViewBinding(FindAProFragmentTabBrokersBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom inset is read from systemBars on every dispatch, so the padding follows
        // rotation or bar changes.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val padding = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.scrollViewLayout.updatePadding(bottom = padding.bottom)
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }
        binding.contentFrame.setOnClickListener {
            requireTabContainer().navigateTo(
                NameSearchFragment.newInstance(FindAProTab.Brokers)
            )
        }
        binding.actionButton.setOnClickListener {
            requireTabContainer().navigateTo(
                BrokersFiltersFragment.newInstance()
            )
        }
        // Opens a fixed URL in WebViewFragment, titled from a string resource.
        binding.footerButton.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    title = getString(R.string.find_a_pro_company_websites),
                    url = "https://www.listings.example/realestatepro/companywebsites?appview=1",
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FindAProBrokersFragment()
    }
}
