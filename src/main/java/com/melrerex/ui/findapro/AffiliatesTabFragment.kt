/*
 * Builds the affiliates tab: a three-column grid of categories that it reads from
 * AffiliatesTabViewModel, plus three buttons. Each button, and each grid cell, pushes a new
 * fragment onto the tab container's stack: name search, the filters screen, a web sign-up page, or
 * results for the tapped category. The adapter exists only between onViewCreated and
 * onDestroyView, so the LiveData observer reaches it through a safe call.
 */
package com.melrerex.ui.findapro

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragment
import com.melrerex.ui.findapro.results.FindAProResultsFragment
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.databinding.FindAProFragmentTabAffiliatesBinding
import com.melrerex.androidapp.R

class AffiliatesTabFragment : AffiliatesTabFragmentBase(R.layout.find_a_pro_fragment_tab_affiliates), ActionModeListener {
    private val viewModel by viewModels<AffiliatesTabViewModel>()
    /**
     * Nullable and cleared in onDestroyView, so the adapter and its click lambda do not outlive
     * the fragment's view.
     */
    private var adapter: FindAProFormAdapter? = null

    private val binding: FindAProFragmentTabAffiliatesBinding by fragmentViewBinding(AffiliatesTabFragmentBinder)

    private object AffiliatesTabFragmentBinder : (View) -> FindAProFragmentTabAffiliatesBinding {
        override fun invoke(view: View) = FindAProFragmentTabAffiliatesBinding.bind(view)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the bottom of the scroll layout by the system bar inset so the last rows are not
        // hidden behind the navigation bar; the insets are returned unchanged, so other views
        // still receive them.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val typeMask = compat.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.scrollViewLayout.updatePadding(bottom = typeMask.bottom)

            insets
        }

        binding.searchByNameButton.setOnClickListener {
            requireTabContainer().addFragmentToStack(NameSearchFragment.newInstance(
                FindAProTab.Affiliates
            ))
        }

        binding.filtersButton.setOnClickListener {
            requireTabContainer().addFragmentToStack(AffiliatesFiltersFragment.newInstance())
        }

        binding.joinButton.setOnClickListener {
            requireTabContainer().addFragmentToStack(WebViewFragment.newInstanceWithUrl(
                getString(R.string.find_a_pro_join_as_affiliate),
                "https://www.realtyapp.example/join/signup?appview=1&type=AF&trec_num=",
            ))
        }

        (binding.recyclerView.layoutManager as GridLayoutManager).also { layoutManager ->
            layoutManager.setInitialPrefetchItemCount(3)
            // Three columns per row. The cast assumes the layout already gives the RecyclerView a
            // GridLayoutManager; any other manager throws ClassCastException here.
            layoutManager.setSpanCount(3)
        }

        // A tapped category opens results filtered only by that category's full name; the other
        // three filter values are passed as null.
        adapter = FindAProFormAdapter { category ->
            requireTabContainer().addFragmentToStack(FindAProResultsFragment.newInstance(
                FindAProFilters.Affiliates(null, null, null, category.fullName)
            ))
        }.also {
            binding.recyclerView.adapter = it
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. An empty list
        // hides the grid, and any non-empty list shows it again.
        viewModel.getCategories().observe(viewLifecycleOwner) { categories ->
            binding.recyclerView.setVisible(categories.isNotEmpty())

            adapter?.submitList(categories)
        }
    }

    /**
     * Takes no arguments, so the fragment needs nothing in its arguments bundle.
     */
    companion object AffiliatesTabFragmentFactory {
        @JvmStatic
        fun newInstance(): AffiliatesTabFragment {
            return AffiliatesTabFragment()
        }
    }
}
