/*
 * Lets the user search agents by text, pick one, and hand the chosen agent's key back to the
 * parent fragment manager before navigating back. Each query change first calls searchAgents with
 * null. After 200 ms without change, the trimmed text goes to AgentSearchViewModel, or null if it
 * is blank. The fragment observes the view model's state LiveData: it either fills AgentsAdapter
 * with agents from the user's associations or shows an error toast, then clears the state. The
 * co-selling flag comes from the arguments written by createInstance and is echoed back in the
 * result.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.API.models.Agent
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.getErrorMessage
import com.melrerex.Utils.logError
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentAgentSearchBinding
import com.melrerex.disposeSafely
import com.melrerex.hideKeyboard
import com.melrerex.showKeyboard
import com.melrerex.ui.agent.AgentsAdapter
import com.melrerex.ui.agent.AgentsAdapterItem
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class AgentSearchFragment : MlsEditBaseFragment(R.layout.mls_edit_fragment_agent_search), ActionModeListener, TitledItem,
    AgentsAdapter.AgentActionListener {

    @get:StringRes
    override val title: Int = R.string.select_agent

    private val binding by fragmentViewBinding(MlsEditFragmentAgentSearchBinding::bind)

    private val agentSearchViewModel: AgentSearchViewModel by viewModels()

    /**
     * Created in onViewCreated and set to null in onDestroyView, so it never outlives the view;
     * uses go through safe calls.
     */
    private var adapter: AgentsAdapter? = null
    /**
     * Kept so onDestroyView can dispose the query stream; otherwise it would keep calling the view
     * model after the view is gone.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Only echoed back in the result, so the caller can tell a co-selling agent pick from another
     * one.
     */
    private var isCoSellingAgent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so it must be built through
        // createInstance.
        isCoSellingAgent = requireArguments().getBoolean(ARG_IS_CO_SELLING_AGENT)
    }

    /**
     * Every view inflated for this fragment gets AgentSearchTheme, without changing the activity's
     * theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = ContextThemeWrapper(requireContext(), R.style.AgentSearchTheme)
        return inflater.cloneInContext(themedContext)
    }

    override fun onResume() {
        super.onResume()
        binding.searchView.requestFocus()
        // The keyboard is shown for the inner text field, found by the appcompat id, because that
        // is the view that takes typed input.
        val input = binding.searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
        showKeyboard(input)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.searchView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list's bottom padding is the larger of system bar and keyboard height, so rows stay
        // reachable while typing. The insets are returned unconsumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.ime())
            // For example, a 48 px navigation bar with an 800 px keyboard gives 800; when the
            // keyboard closes its inset drops to 0 and the padding falls back to 48.
            binding.recyclerView.updatePadding(
                bottom = maxOf(systemBarsInsets.bottom, imeInsets.bottom)
            )
            windowInsets
        }
        // Reset the search on every change, then search again once the input settles
        searchDisposable = binding.searchView.queryTextChanges()
            .doOnNext {
                agentSearchViewModel.searchAgents(query = null)
            }
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ query ->
                if (query.isNotEmpty()) {
                    // debounce emits on RxJava's computation scheduler, hence the observeOn above.
                    // A query of only spaces trims to empty and takes the null branch.
                    agentSearchViewModel.searchAgents(query = query.toString())
                } else {
                    agentSearchViewModel.searchAgents(query = null)
                }
            }, { error ->
                logError(error)
            })

        binding.searchView.setOnSearchClickListener {
            it.clearFocus()
        }
        // Starts empty, and rows arrive through updateItems. The fragment is the listener, so a
        // row tap reaches onAgentSelected.
        adapter = AgentsAdapter(
            items = emptyList(),
            listener = this,
        )
        binding.recyclerView.adapter = adapter
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and never touch a
        // stale adapter.
        agentSearchViewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchState.AgentSearch -> {
                    // An agent with no mlsOrgId is checked as -1. Only agents UserSession reports
                    // as in an association are shown, so the list can be shorter than the result
                    // or empty.
                    val items = state.agents
                        .filter { UserSession.isInAssociation(it.mlsOrgId ?: -1) }
                        .map { AgentsAdapterItem.AgentItem(it) }
                    adapter?.updateItems(items)
                }
                is SearchState.ShowErrorToast -> {
                    val message = getErrorMessage(
                        error = state.error,
                        fallback = getString(R.string.error_generic)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
                SearchState.Idle -> {
                    // Returns before clearState, so clearing happens only after a result or an
                    // error was handled.
                    return@observe
                }
            }
            // Clearing keeps a handled result or toast from being handled again, such as when
            // LiveData re-delivers its last value to a new view's observer.
            agentSearchViewModel.clearState()
        }
    }

    override fun onAgentSelected(agent: Agent) {
        hideKeyboard(binding.searchView)
        // Set before leaving so the parent's listener for RESULT_KEY receives the agent key and
        // the co-selling flag.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf(
                RESULT_AGENT_KEY to agent.agentKey,
                RESULT_IS_CO_SELLING_AGENT to isCoSellingAgent
            )
        )
        // Leaves through the back dispatcher, so any registered back handling runs as for a real
        // back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        // Disposed before super so no debounced query reaches the view model after the view is
        // torn down.
        searchDisposable.disposeSafely()
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val RESULT_KEY = "MLS_EDIT_AGENT_SEARCH_REQUEST_KEY"
        const val RESULT_AGENT_KEY = "MLS_EDIT_AGENT_SEARCH_PARAM_AGENT_KEY"
        const val RESULT_IS_CO_SELLING_AGENT = "MLS_EDIT_AGENT_SEARCH_PARAM_IS_CO_SELLING_AGENT"

        const val ARG_IS_CO_SELLING_AGENT = "IS_CO_SELLING_AGENT"

        /**
         * The flag is kept in arguments, which are restored when the fragment is recreated.
         */
        fun createInstance(isCoSellingAgent: Boolean): AgentSearchFragment {
            return AgentSearchFragment().apply {
                arguments = bundleOf(
                    ARG_IS_CO_SELLING_AGENT to isCoSellingAgent
                )
            }
        }
    }
}
