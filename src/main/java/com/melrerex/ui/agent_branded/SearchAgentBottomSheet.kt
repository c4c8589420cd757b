/*
 * Shows a full-height bottom sheet where the user types a query, passes it to a view model, and
 * lists the agent and broker results it returns. Tapping an agent hands it back to the caller as a
 * fragment result and closes the sheet. newInstance stores a flag in the arguments, onCreate reads
 * it, and onViewCreated uses it to pick the toolbar title and whether to show the extra layout.
 * The binding and adapter exist only from onCreateView to onDestroyView. The view model's state
 * decides whether the list's empty view is the progress view, the error view or the title.
 */
package com.melrerex.ui.agent_branded

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ViewUtils
import com.melrerex.ui.findapro.FindAProResultItem
import com.melrerex.ui.findapro.results.ResultsAdapter
import com.melrerex.ui.findapro.results.ResultsAdapter.OnResultClickListener
import com.melrerex.ui.findapro.results.ResultsAdapterItem
import app.ui.binding.SearchScreenBinding
import timber.log.Timber

class SearchAgentBottomSheet : HiltSearchAgentBottomSheetBase(), OnResultClickListener {

    private var _binding: SearchScreenBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: SearchScreenBinding
        get() = _binding!!

    private val viewModel by viewModels<SearchAgentBottomSheetViewModel>()

    private var adapter: ResultsAdapter? = null

    private var forAba: Boolean = false


    private fun submitResults(list: List<FindAProResultItem>) {
        // The when is used as a value, so it must cover every result subtype to compile; a new
        // subtype needs a branch here.
        val adapterItems = list.map { item ->
            when (item) {
                is FindAProResultItem.Agent ->
                    ResultsAdapterItem.Agent(item)

                is FindAProResultItem.Broker ->
                    ResultsAdapterItem.Broker(item)

            }
        }

        // An empty list shows the title view in place of the list, and a non-empty one removes any
        // empty view left over from loading or an error.
        if (adapterItems.isEmpty()) {
            binding.recyclerView.setEmptyView(binding.title)
        } else {
            binding.recyclerView.setEmptyView(null)
        }
        adapter?.submitList(adapterItems)
    }

    /**
     * Only Agent results are handled, so a click on a Broker does nothing.
     */
    override fun onResultClick2(result: FindAProResultItem) {
        if (result is FindAProResultItem.Agent) {
            // dismiss() commits a fragment transaction, which throws once state is saved, so the
            // click is dropped instead.
            if (parentFragmentManager.isStateSaved) {
                Timber.w("Ignoring onResultClick() call: FragmentManager has already saved its state")
                return
            }

            // Any listener on REQUEST_KEY receives the agent under PARAM_AGENT_KEY; bundleOf
            // throws if the item is not a type a Bundle can hold.
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    PARAM_AGENT_KEY to result,
                    )
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the sheet was created without arguments, so create it through
        // newInstance; a missing key reads as false.
        forAba = requireArguments().getBoolean(FOR_ABA_KEY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs each time the dialog is shown; skipCollapsed makes a drag down hide the sheet
        // rather than stop at the collapsed height.
        dialog.setOnShowListener { di ->
            // Always expand the dialog when it's shown.
            val bottomSheet =
                (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SearchScreenBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both are cleared so no views are held after destruction; the adapter?. calls elsewhere
        // tolerate the null.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (forAba){
            binding.toolbar.setTitle(com.melrerex.androidapp.R.string.abaTitle)
            ViewUtils.setVisible(binding.abaHowLayout, true)
        }
        else {
            binding.toolbar.setTitle(com.melrerex.androidapp.R.string.defaultTitle)
            ViewUtils.setVisible(binding.abaHowLayout, false)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Unlike a result click, closing from the toolbar goes ahead even after state is
            // saved.
            dismissAllowingStateLoss()
        }

        // The search key only hides the keyboard and consumes the event; the text watcher has
        // already sent the query.
        binding.queryEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(binding.queryEditText)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Search only once the trimmed query has at least three characters.
                val query = s ?: ""
                // For example "  ab " trims to "ab", length 2, giving search(null), while " abc"
                // sends "abc".
                if (query.trim().length >= 3) {
                    viewModel.search(query.trim().toString())
                } else {
                    viewModel.search(null)
                }
            }


        })

        // The clear button appears for any non-empty text, even whitespace that the search
        // ignores.
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ViewUtils.setVisible(binding.clearButton, s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })

        binding.clearButton.setOnClickListener {
            // Setting the text to null also fires the first watcher, which already calls
            // search(null), so the next line repeats that call.
            binding.queryEditText.setText(null)
            viewModel.search(null)
        }

        adapter = ResultsAdapter(this)
        binding.recyclerView.adapter = adapter

        // Using viewLifecycleOwner stops updates at onDestroyView, before the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                SearchAgentState.Loading -> {
                    binding.recyclerView.setEmptyView(binding.progress)
                    adapter?.submitList(emptyList())
                }

                is SearchAgentState.Content -> {
                    submitResults(state.items)
                }

                is SearchAgentState.Error -> {
                    binding.errorView.setError(state.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    adapter?.submitList(emptyList())
                }
            }
        }
    }


    companion object {
        private const val FOR_ABA_KEY = "FOR_ABA"

        const val REQUEST_KEY = "SEARCH_AGENT_REQUEST_KEY"

        const val PARAM_AGENT_KEY = "SEARCH_AGENT_PARAM_AGENT"

        fun newInstance(
            forAba: Boolean = false,
        ): SearchAgentBottomSheet {
            val fragment = SearchAgentBottomSheet()

            fragment.arguments = bundleOf(
                FOR_ABA_KEY to forAba,
            )

            return fragment
        }
    }
}
