/*
 * Shows a list of financial calculator links and opens the tapped one as a printable web page
 * pushed onto the tab container's stack. The view model's state drives which one of the list,
 * progress bar and error view is visible. The adapter exists only while the view does. A window
 * insets listener keeps the toolbar below the status bar and the content above the navigation bar.
 */
package com.melrerex.ui.mls.financialcalculators

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FinancialCalculatorsFragmentBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

class FinancialCalculatorsFragment :
    HiltFinancialCalculatorsFragment(R.layout.financial_calculators_fragment), ActionModeListener {

    private val binding by fragmentViewBinding(FinancialCalculatorsFragmentBinding::bind)
    private val viewModel by viewModels<FinancialCalculatorsViewModel>()
    /**
     * Nullable because it lives only between onViewCreated and onDestroyView, so the observer
     * reaches it through safe calls.
     */
    private var adapter: FinancialCalculatorsAdapter? = null

    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        // Cleared before super so the field does not keep the adapter after its RecyclerView is
        // gone; the next onViewCreated builds a new one.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        adapter = FinancialCalculatorsAdapter { link ->
            requireTabContainer().addFragmentToStack(
                WebViewFragment.newInstance(
                    title = link.name,
                    url = link.url,
                    allowPrinting = true
                )
            )
        }
        binding.recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner so updates stop with the view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == FinancialCalculatorsState.Loading) {
                binding.recyclerView.setVisible(false)
                binding.progressBar.setVisible(true)
                binding.errorView.setVisible(false)
                // Emptying the list here means a later Content state starts from no rows rather
                // than stale ones.
                adapter?.submitList(emptyList())
            } else if (state is FinancialCalculatorsState.Content) {
                binding.recyclerView.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(false)
                adapter?.submitList(state.items)
            } else if (state is FinancialCalculatorsState.Error) {
                binding.recyclerView.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(true)
                binding.errorView.setError(state.error)
                adapter?.submitList(emptyList())
            }
        }
    }

    /**
     * Sets the insets as absolute values, so repeated dispatches do not stack. For example, a
     * status bar of 24 and a navigation bar of 48 give a toolbar top margin of 24 and a bottom
     * inset of 48 on the list, progress bar and error view. The insets are returned unconsumed.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        val statusBarInset = systemBarInsets.top
        val navigationBarInset = systemBarInsets.bottom
        with(binding) {
            // Only the top margin changes; the left, right and bottom margins keep their current
            // values.
            toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    statusBarInset,
                    rightMargin,
                    bottomMargin
                )
            }

            recyclerView.updatePadding(bottom = navigationBarInset)

            progressBar.updateLayoutParams<LinearLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    navigationBarInset
                )
            }

            errorView.updatePadding(
                bottom = navigationBarInset,
            )
        }
        return windowInsets
    }

    /**
     * The unused view parameter lets this serve as the toolbar's navigation click listener
     * reference.
     */
    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }
}
