/*
 * Screen that lists mortgage calculators in two lists, home calculators in the primary one and
 * personal calculators in the secondary one, and opens a chosen calculator's URL in a web view
 * tab. onViewCreated wires both adapters, the banner button, pull-to-refresh and the inset
 * listener, then observes the view model's state. That state switches the screen between loading,
 * content and error views. Content submits both lists to their adapters. Pull-to-refresh reloads
 * without a Loading state, so the refresh spinner stops only when the next Content or Error state
 * arrives.
 */
package com.melrerex.ui.mortgage.mortgage_calculators

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentCalculatorsBinding
import com.melrerex.API.models.MortgageCalculators
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mortgage.MortgageCalculatorFragment
import com.melrerex.ui.web_view.WebViewFragment

class MortgageCalculatorsFragment : MortgageBaseFragment(R.layout.mortgage_center_fragment_calculators), ActionModeListener {

    private val binding by fragmentViewBinding(MortgageCenterFragmentCalculatorsBinding::bind)
    private val viewModel: MortgageCalculatorsViewModel by viewModels()

    /**
     * Both adapters are created in onViewCreated, so they are null before it runs and are replaced
     * whenever the view is recreated. bindCalculators skips an adapter that is still null.
     */
    private var secondaryAdapter: CalculatorsAdapter? = null
    private var primaryAdapter: CalculatorsAdapter? = null

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(v, insets)
        }

        primaryAdapter = CalculatorsAdapter({ calculator ->
            openCalculator(calculator)
        })
        binding.recyclerView.adapter = primaryAdapter

        secondaryAdapter = CalculatorsAdapter({ calculator ->
            openCalculator(calculator)
        })
        binding.secondaryList.adapter = secondaryAdapter

        binding.button.setOnClickListener(::onBannerClick)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The Loading
        // branch leaves isRefreshing untouched, which is fine because refresh never emits Loading.
        viewModel.calculatorsState.observe(viewLifecycleOwner, { state ->
            if (state == CalculatorsUiState.Loading) {
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(true)
                binding.errorView.setVisible(false)
            } else if (state is CalculatorsUiState.Content) {
                binding.scrollView.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(false)
                binding.refreshLayout.isRefreshing = false
                bindCalculators(calculators = state.mortgageCalculators)
            } else if (state is CalculatorsUiState.Error) {
                // An error after a refresh hides the lists that were already shown, not just the
                // spinner.
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(true)
                binding.refreshLayout.isRefreshing = false
                binding.errorView.setError(state.error)
            }
        })
    }

    /**
     * Pads the bottom of the scroll, progress and error views by the system bar inset and keeps
     * their other sides. For example, a 48px navigation bar gives each of them 48px of bottom
     * padding. The insets are returned unchanged.
     */
    private fun applyWindowInsets(
            view: View,
            i: WindowInsets
    ): WindowInsets {
        val insets: Insets = WindowInsetsCompat
                .toWindowInsetsCompat(i, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                insets.bottom
        )

        binding.progressBar.setPadding(
                binding.progressBar.paddingLeft,
                binding.progressBar.paddingTop,
                binding.progressBar.paddingRight,
                insets.bottom
        )

        binding.errorView.setPadding(
                binding.errorView.paddingLeft,
                binding.errorView.paddingTop,
                binding.errorView.paddingRight,
                insets.bottom
        )

        return i
    }

    override fun isActionModeDismissible(): Boolean = false

    /**
     * The View parameter is unused, but the method reference passed to setOnClickListener needs
     * it.
     */
    private fun onBannerClick(view: View) {
        requireTabContainer().showFragment(MortgageCalculatorFragment.create())
    }

    /**
     * The web view receives the calculator's title and its URL converted to a string.
     */
    private fun openCalculator(calculator: MortgageCalculators.Calculator) {
        requireTabContainer().showFragment(
                WebViewFragment.newInstanceWithUrl(
                        title = calculator.title,
                        url = calculator.url.toString()
                )
        )
    }

    /**
     * Home calculators go to the primary list and personal ones to the secondary list, each diffed
     * against that adapter's current list.
     */
    private fun bindCalculators(calculators : MortgageCalculators) {
        primaryAdapter?.submitList(calculators.calculators.home)
        secondaryAdapter?.submitList(calculators.calculators.personal)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MortgageCalculatorsFragment()
    }
}
