/*
 * Shows mortgage rates by observing the view model's state LiveData and switching between a
 * progress bar, an error view and the content layout. Each Content state rebuilds the rate rows
 * from scratch, one inflated row per rate. A swipe-to-refresh calls the view model's refresh,
 * which skips the Loading state, so only Content or Error stops the refresh spinner. Tapping the
 * first text opens the rates source in a web view inside the tab container.
 */
package com.melrerex.ui.mortgage.mortgage_rates

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.API.models.MortgageRates
import com.melrerex.androidapp.R
import app.ui.binding.InfoBinding
import com.melrerex.androidapp.databinding.MortgageCenterFragmentRatesBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

class MortgageRatesFragment :
    BaseMortgageRatesFragment(R.layout.mortgage_center_fragment_rates), ActionModeListener {

    private val binding by fragmentViewBinding(MortgageCenterFragmentRatesBinding::bind)
    private val viewModel by viewModels<MortgageRatesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the main layout's bottom by the system bar inset and returns the insets unconsumed,
        // so child views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.mainLayout.updatePadding(bottom = insets.bottom)
            windowInsets
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Observing with viewLifecycleOwner means the observer is removed with the view, so
        // bindings are never touched after the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is MortgageRatesState.Loading) {
                // Handle loading state
                setVisible(binding.contentLayout, false)
                setVisible(binding.progressBar, true)
                setVisible(binding.errorView, false)
            } else if (state is MortgageRatesState.Content) {
                // Handle success state
                binding.refreshLayout.isRefreshing = false
                setVisible(binding.contentLayout, true)
                setVisible(binding.progressBar, false)
                setVisible(binding.errorView, false)
                // Existing rows are removed before re-adding, otherwise each refresh would append
                // a duplicate set of rows.
                if (binding.ratesLayout.childCount != 0) {
                    binding.ratesLayout.removeAllViews()
                }
                state.mortgageRates.rates.forEach {
                    addRateRow(binding.ratesLayout, it)
                }
            } else if (state is MortgageRatesState.Error) {
                // Handle error state
                binding.refreshLayout.isRefreshing = false
                setVisible(binding.contentLayout, false)
                setVisible(binding.progressBar, false)
                setVisible(binding.errorView, true)
                binding.errorView.setError(state.error)
            }
        }
        // Pushes a web view fragment onto the tab container, titled with the source string
        // resource.
        binding.firstText.setOnClickListener {
            requireTabContainer().showFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.mortgage_rates_source),
                    "https://fred.stlouisfed.org"
                )
            )
        }
    }

    private fun addRateRow(ratesLayout: ViewGroup, it: MortgageRates.Rates) {
        // The row is inflated with attachToRoot false and added explicitly below, so it gets the
        // layout params of ratesLayout.
        val binding = InfoBinding.inflate(layoutInflater, ratesLayout, false)
        binding.detailView.text = it.trend
        // The 30-year rate goes to valueView and the 15-year rate to titleView, each with a
        // percent sign appended, e.g. 6.5 becomes "6.5%".
        binding.valueView.text = "${it.mortgageRates30}%"
        binding.titleView.text = "${it.mortgageRates15}%"
        ratesLayout.addView(binding.root)
    }

    companion object {

        /**
         * Creates a new [MortgageRatesFragment] instance.
         */
        @JvmStatic
        fun newInstance(): MortgageRatesFragment {
            return MortgageRatesFragment()
        }
    }
}
