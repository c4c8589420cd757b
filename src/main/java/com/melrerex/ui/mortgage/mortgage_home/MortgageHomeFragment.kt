/*
 * Shows current 30- and 15-year mortgage rates and a list of articles, driven by the state
 * LiveData of a fragment-scoped MortgageHomeViewModel. Each emitted state shows exactly one of
 * three panes: the scroll view, the progress bar or the error view. Pull-to-refresh asks the view
 * model to reload, and the spinner stops only when Content or Error arrives. Several buttons and
 * texts push a WebViewFragment onto the tab container, and article taps reach onArticleClick
 * through the adapter's callback.
 */
package com.melrerex.ui.mortgage.mortgage_home

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.API.models.MortgageHome
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentHomeBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mortgage.MortgageCenterFragment
import com.melrerex.ui.web_view.WebViewFragment

class MortgageHomeFragment : MortgageHomeBaseFragment(R.layout.mortgage_center_fragment_home), ActionModeListener {

    private val binding: MortgageCenterFragmentHomeBinding by fragmentViewBinding(MortgageCenterFragmentHomeBinding::bind)
    /**
     * Nullable because it is created in onViewCreated; handleHome uses a safe call, so a null
     * adapter just skips the list update.
     */
    private var adapter: ArticleAdapter? = null
    /**
     * Scoped to this fragment through androidx viewModels(), so the same instance and its state
     * outlive configuration changes.
     */
    private val viewModel: MortgageHomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the content clear of the system bars at the bottom.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            // All three alternative panes get the padding, so whichever one is visible clears the
            // bar.
            binding.scrollView.updatePadding(bottom = systemBars.bottom)
            binding.progressBar.updatePadding(bottom = systemBars.bottom)
            binding.errorView.updatePadding(bottom = systemBars.bottom)
            // The insets are returned unchanged, so they are not consumed here.
            insets
        }
        // The function reference is the adapter's click callback, so each tapped article is routed
        // to onArticleClick.
        adapter = ArticleAdapter(::onArticleClick)

        binding.recyclerView.adapter = adapter

        binding.tertiaryButton.setOnClickListener {
            // Each web link opens a WebViewFragment in the tab container, with a localized title
            // and a fixed address.
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_home_financial_title),
                    "https://www.realty-portal.example/insight_category/financial?appview=1",
                )
            )
        }
        // With the safe cast, the click does nothing unless the parent fragment is a
        // MortgageCenterFragment; otherwise it selects the parent's tab at index 2.
        binding.primaryButton.setOnClickListener {
            (parentFragment as? MortgageCenterFragment)?.selectTab(2)
        }
        binding.secondaryButton.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_home_down_payment_title),
                    "https://www.realty-portal.example/downpayment?appview=1",
                )
            )
        }
        binding.bodyText.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_home_rates_source_title),
                    "https://fred.stlouisfed.org",
                )
            )
        }
        binding.sectionText.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_home_subscribe_title),
                    "https://www.realty-portal.example/insight/subscribe?appview=1",
                )
            )
        }
        binding.emptyImage.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_home_insights_title),
                    "https://www.realty-portal.example/insight?appview=1",
                )
            )
        }

        // The spinner started here is stopped by the Content and Error branches below.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and binding is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is HomeState.Loading) {
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(true)
                binding.errorView.setVisible(false)
                return@observe
            }

            if (state is HomeState.Content) {
                binding.scrollView.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(false)
                binding.refreshLayout.isRefreshing = false
                handleHome(state.mortgageHome)
                return@observe
            }

            if (state is HomeState.Error) {
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(true)
                binding.refreshLayout.isRefreshing = false
                // The throwable is passed to the error view to render.
                binding.errorView.setError(state.error)
                return@observe
            }
        }
    }

    private fun handleHome(home: MortgageHome) {
        // The rate's toString result gets a percent sign appended; for example, a value printing
        // as 6.5 becomes "6.5%".
        binding.statusText.text = (home.rates.mortgageRates30.toString() + "%")
        binding.subtitleText.text = (home.rates.mortgageRates15.toString() + "%")
        adapter?.submitList(home.articles)
    }

    /** Opens an article in a WebView. */
    private fun onArticleClick(article: MortgageHome.Article) {
        // The article's title becomes the page title, and its url is converted to a string for the
        // web view.
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                article.title,
                article.url.toString(),
            )
        )
    }

    /**
     * A constant false, so this screen always reports its action mode as not dismissible.
     */
    override fun isActionModeDismissible() = false

    companion object {
        /**
         * Makes newInstance callable from Java as a static method on the class.
         */
        @JvmStatic
        fun newInstance(): MortgageHomeFragment = MortgageHomeFragment()
    }
}
