/*
 * Runs a name search for agents, brokers or affiliates: text typed into the address field is
 * trimmed and sent to the view model, whose observed state swaps what the list shows between a
 * progress view, an empty message, an error view and the mapped results. Tapping a result pushes
 * the matching details screen onto the tab container's stack. While the fragment is resumed the
 * field holds focus with the keyboard requested, and the keyboard is hidden on pause. The adapter
 * lives only from onViewCreated to onDestroyView.
 */
package com.melrerex.ui.findapro

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentSearchNameBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.findapro.results.ResultsAdapter
import com.melrerex.ui.findapro.results.ResultsAdapterItem
import dev.chrisbanes.insetter.applyInsetter

class NameSearchFragment :
    NameSearchFragmentBase(R.layout.find_a_pro_fragment_search_name),
    ActionModeListener,
    ResultsAdapter.OnResultClickListener {

    companion object {
        @JvmStatic
        fun newInstance(tab: FindAProTab): NameSearchFragment =
            NameSearchFragment().apply {
                // The tab travels in the arguments bundle, so it is kept when the system recreates
                // the fragment.
                arguments = bundleOf("FIND_A_PRO_TAB" to tab)
            }
    }

    private val binding by fragmentViewBinding(FindAProFragmentSearchNameBinding::bind)

    private val viewModel: NameSearchViewModel by viewModels()

    /**
     * Nullable so onDestroyView can drop it; the state observer uses safe calls on it.
     */
    private var resultsAdapter: ResultsAdapter? = null

    override fun isActionModeDismissible(): Boolean = false

    override fun onResultClick2(result: FindAProResultItem) {
        // Exhaustive over the two result kinds: agents open by agentKey, brokers by officeKey.
        val fragment = when (result) {
            is FindAProResultItem.Agent -> AgentDetailsFragment.newInstance(result.agentKey)
            is FindAProResultItem.Broker -> BrokerDetailsFragment.create(result.officeKey)
        }
        val tabContainer = requireTabContainer()
        tabContainer.addFragmentToStack(fragment)
    }

    override fun onDestroyView() {
        resultsAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Hides the keyboard opened for the field in onResume.
        hideKeyboard(binding.addressText)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Focus comes first because the soft input is requested for this view; SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        binding.addressText.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.addressText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.applyInsetter {
            type(statusBars = true) { padding() }
        }
        // The list and its empty and error views are padded for the keyboard and navigation bar so
        // their content stays above them.
        binding.recyclerView.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }
        binding.emptyView.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }
        binding.errorView.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }

        binding.toolbar.setTitle(
            when (viewModel.searchType) {
                FindAProTab.Agents -> R.string.titleAgents
                FindAProTab.Brokers -> R.string.titleBrokers
                FindAProTab.Affiliates -> R.string.titleAffiliates
            }
        )
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Sends a search on every text change. Text shorter than three characters after trimming
        // clears the search: " ab " trims to "ab" and sends null, while "abc " sends "abc".
        binding.addressText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val searchText = (s ?: "").trim()
                if (searchText.length >= 3) {
                    viewModel.search(searchText.toString())
                } else {
                    viewModel.search(null)
                }
            }
        })

        // Shows the clear button for any non-empty text, spaces included, so it can be visible
        // while no search runs.
        binding.addressText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.clearButton.setVisible(s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.clearButton.setOnClickListener {
            // Emptying the field also fires both watchers, which hide the clear button and send a
            // null search.
            binding.addressText.setText(null)
            viewModel.search(null)
        }

        binding.emptyView.setText(
            when (viewModel.searchType) {
                FindAProTab.Agents -> R.string.emptyTextAgents
                FindAProTab.Brokers -> R.string.emptyTextBrokers
                FindAProTab.Affiliates -> R.string.emptyTextAffiliates
            }
        )

        resultsAdapter = ResultsAdapter(listener = this)
        binding.recyclerView.adapter = resultsAdapter
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NameSearchState.Loading -> {
                    // With the list emptied, the progress view stands in as the empty view, so
                    // only the spinner shows.
                    binding.recyclerView.setEmptyView(binding.progress)
                    resultsAdapter?.submitList(emptyList())
                }
                is NameSearchState.Content -> {
                    submitResults(state.items)
                }
                is NameSearchState.Error -> {
                    // The error is bound before the view is made the list's empty view.
                    binding.errorView.setError(state.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    resultsAdapter?.submitList(emptyList())
                }
            }
        }
    }

    /**
     * Wraps each result in its adapter item type, keeping the order of the results.
     */
    private fun submitResults(results: List<FindAProResultItem>) {
        val resultItems = results.map { result ->
            when (result) {
                is FindAProResultItem.Agent -> ResultsAdapterItem.Agent(result)
                is FindAProResultItem.Broker -> ResultsAdapterItem.Broker(result)
            }
        }
        if (resultItems.isEmpty()) {
            // An empty result shows the empty message, whose text depends on the search type.
            binding.recyclerView.setEmptyView(binding.emptyView)
        } else {
            // Clearing the empty view lets the list show the results.
            binding.recyclerView.setEmptyView(null)
        }
        resultsAdapter?.submitList(resultItems)
    }
}
