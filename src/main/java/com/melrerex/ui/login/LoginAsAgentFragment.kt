/*
 * Shows a full-height bottom sheet where the user searches for agents and brokers and picks an
 * agent to sign in as. Typing in the query field drives viewModel.search, and the state LiveData
 * swaps the list between progress, results, an empty label and an error view. Tapping an agent
 * calls loadUser, and the event LiveData then either shows an error dialog or dismisses the sheet.
 * A third LiveData shows or hides a loader. View references are only valid between onCreateView
 * and onDestroyView, so every observer is tied to viewLifecycleOwner.
 */
package com.melrerex.ui.login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.databinding.ErrorToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.ui.findapro.FindAProResultItem
import com.melrerex.ui.findapro.results.ResultsAdapter
import com.melrerex.ui.findapro.results.ResultsAdapterItem
import dagger.hilt.android.AndroidEntryPoint
import com.melrerex.androidapp.R
import timber.log.Timber

@AndroidEntryPoint
class LoginAsAgentFragment : HiltIntroFragmentBase(), ResultsAdapter.OnResultClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so search state survives configuration
     * changes while the fragment exists.
     */
    private val viewModel: LoginAsAgentViewModel by viewModels()

    /**
     * Created in onViewCreated; the observers reach it through ?. since it is nullable.
     */
    private var adapter: ResultsAdapter? = null

    /* **********************************************************
     *
     *  Binding
     *
     ***********************************************************/

    private var _binding: ErrorToolbarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /* **********************************************************
     *
     *  Life Cycle Methods
     *
     ***********************************************************/

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog, otherwise it throws
        // ClassCastException. Expansion waits for the show listener, when the dialog's content
        // views exist for expandBottomSheet to find.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ErrorToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the old view tree; a recreated view inflates
        // a fresh binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        // The search key only hides the keyboard, because searching already runs on each text
        // change; returning true consumes that action and other actions fall through.
        binding.queryEditText.setOnEditorActionListener( { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(binding.queryEditText)
                true
            } else {
                false
            }
        })

        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) { /* NO-OP */ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means whitespace does not count: "  ab " has length 2 and sends null,
                // while "abc" sends "abc".
                val query = s?.trim() ?: ""
                // Search only once at least three characters are typed
                if (query.length >= 3) {
                    viewModel.search(query.toString())
                } else {
                    viewModel.search(null)
                }
            }
        })

        // This second watcher only toggles the clear button and checks the untrimmed text, so
        // whitespace alone still shows the button.
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                ViewUtils.setVisible(binding.clearButton, s != null && s.isNotEmpty())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* NO-OP */ }
        })

        binding.clearButton.setOnClickListener {
            // Setting null text also fires the search watcher, which sends null; the explicit call
            // below sends it again.
            binding.queryEditText.setText(null)
            viewModel.search(null)
        }

        // Passing this fragment as listener routes row taps to onResultClick2.
        adapter = ResultsAdapter(this@LoginAsAgentFragment)
        binding.recyclerView.adapter = adapter

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == LoginAsAgentState.Loading) {
                // Loading and Error both submit an empty list so the chosen empty view shows
                // instead of stale rows.
                binding.recyclerView.setEmptyView(binding.progress)
                adapter?.submitList(emptyList())
            } else if (state is LoginAsAgentState.Content) {
                showResults(state.items)
            } else if (state is LoginAsAgentState.Error) {
                binding.errorView.setError(state.error)
                binding.recyclerView.setEmptyView(binding.errorView)
                adapter?.submitList(emptyList())
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ForgotPasswordState.ShowErrorToast -> {
                    // The fallback string is passed for errors AppHelpers cannot turn into a
                    // message.
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(R.string.errorMessageFallback)
                    )

                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(message)
                        .setPositiveButton(R.string.positiveButtonLabel, null)
                        .show()
                }

                is ForgotPasswordState.SignedIn -> {
                    // dismissAllowingStateLoss does not throw if the fragment state was already
                    // saved when the event arrives.
                    dismissAllowingStateLoss()
                }

                is ForgotPasswordState.NoEvent -> return@observe
            }

            // Clear the event only after it has been handled. A NoEvent value returns early and is
            // never cleared here.
            viewModel.clearEvent()
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) { progress ->
            if (progress == 0) {
                dismissLoader()
            } else {
                showLoader(getString(progress!!))
            }
        }
    }

    /* **********************************************************
     *
     *  OnResultClickListener Implementation
     *
     ***********************************************************/

    override fun onResultClick2(result: FindAProResultItem) {
        // Uses the activity's content root so the keyboard hides whichever view holds focus.
        ViewUtils.hideKeyboard(requireActivity().findViewById(android.R.id.content))

        // Broker rows only hide the keyboard and start nothing.
        if (result is FindAProResultItem.Agent) {
            // Taps after the manager saved its state are logged and dropped, so no load starts
            // then.
            if (parentFragmentManager.isStateSaved) {
                Timber.i("Ignoring onResultClick() call: FragmentManager has already saved its state")
                return
            }
            viewModel.loadUser(result.memberNumber)
        }
    }

    /* **********************************************************
     *
     *  Helper Methods
     *
     ***********************************************************/

    private fun showResults(items: List<FindAProResultItem>) {
        // The when is exhaustive over both result kinds, wrapping each in the matching adapter
        // type.
        val adapterItems = items.map {
            when (it) {
                is FindAProResultItem.Agent -> ResultsAdapterItem.Agent(it)
                is FindAProResultItem.Broker -> ResultsAdapterItem.Broker(it)
            }
        }

        // An empty result shows the label as the empty view; results clear it so nothing overlays
        // the rows.
        if (adapterItems.isEmpty()) {
            binding.recyclerView.setEmptyView(binding.label)
        } else {
            binding.recyclerView.setEmptyView(null)
        }

        adapter?.submitList(adapterItems)
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // The !! throws if the dialog has no sheet container.
        val bottomSheet = (di as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill the screen height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
        // collapsed height.
        bottomSheetBehavior.skipCollapsed = true
    }

    /* **********************************************************
     *
     *  Static
     *
     ***********************************************************/

    companion object {

        /**
         * Takes no arguments; the fragment needs no Bundle to start.
         */
        fun newInstance() = LoginAsAgentFragment()
    }
}
