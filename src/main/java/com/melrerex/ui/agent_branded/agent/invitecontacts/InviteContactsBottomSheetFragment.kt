/*
 * Shows a full-height bottom sheet where the user searches contacts and toggles which ones to
 * invite. Each text edit is passed to the view model as the search query. The view model's state
 * LiveData decides whether the progress bar, error view, empty layout or contact list is shown.
 * Its events LiveData delivers one-shot toasts and the finish signal, and each event is passed to
 * resetEvents once handled. On finish the sheet posts an empty fragment result under REQUEST_KEY
 * and then dismisses itself.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.Contact
import com.melrerex.Utils.AppHelpers
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import app.ui.binding.SearchResultsBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class InviteContactsBottomSheetFragment : InviteContactsBottomSheetBase(), InviteContactsAdapter.ContactClickListener {
    private val viewModel: InviteContactsBottomSheetViewModel by viewModels()
    private var _binding: SearchResultsBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is
     * cleared in onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: InviteContactsAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet's container view can only be found once the dialog is shown, so expansion
            // waits for this listener.
            setOnShowListener { dialogInterface ->
                expandBottomSheet(dialogInterface)
            }
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!

        // MATCH_PARENT makes the expanded sheet fill the screen instead of wrapping its content.
        // With the sheet not hideable, not draggable and skipping the collapsed state, the user
        // cannot swipe it away, so the close icon dismisses it.
        bottomSheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }

        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            skipCollapsed = true
            isDraggable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released together with the binding so the list adapter does not outlive the view.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconEnd.setOnClickListener(::onCloseClick)
        binding.queryEditText.setOnEditorActionListener(::onEditorAction)

        // search
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text becomes an empty string, and trimming makes "  ann " and "ann" send
                // the same query.
                viewModel.setSearchQuery((s ?: "").trim().toString())
            }

        })

        // toggle clear button visibility
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any character, including a lone space, makes the clear button visible.
                binding.clearButton.setVisible(s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.clearButton.setOnClickListener(::onClearClick)
        binding.actionButton.setOnClickListener(::onRetryClick)

        // set up list
        adapter = InviteContactsAdapter(this).also {
            binding.resultsList.adapter = it
        }

        // Content views show only for a non-empty Content state. For example, Content with isEmpty
        // true shows the empty layout and hides the query field and the list.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            val isContentVisible = when (event) {
                InviteContactsState.Loading -> {
                    binding.progressBar.setVisible(true)
                    binding.emptyLayout.setVisible(false)
                    binding.errorView.setVisible(false)
                    // Clears the list so stale contacts do not remain behind the spinner.
                    adapter?.submitList(emptyList())
                    false
                }
                is InviteContactsState.Error -> {
                    binding.progressBar.setVisible(false)
                    binding.emptyLayout.setVisible(false)
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(event.error)
                    adapter?.submitList(emptyList())
                    false
                }
                is InviteContactsState.Content -> {
                    binding.progressBar.setVisible(false)
                    binding.emptyLayout.setVisible(event.isEmpty) // only show empty layout for empty lists
                    binding.errorView.setVisible(false)
                    val contentVisible = !event.isEmpty
                    adapter?.submitList(event.adapterItems)
                    contentVisible
                }
            }
            // show content views only when there are contacts to display
            binding.descriptionDivider.setVisible(isContentVisible)
            binding.description.setVisible(isContentVisible)
            binding.queryDivider.setVisible(isContentVisible)
            binding.queryLayout.setVisible(isContentVisible)
            binding.contentLayout.setVisible(isContentVisible)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returns before resetEvents, so Idle is never passed to it.
                InviteContactsEvent.Idle -> return@observe
                is InviteContactsEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                InviteContactsEvent.ShowDefaultErrorToast -> {
                    Toast.makeText(requireContext(), R.string.defaultError, Toast.LENGTH_SHORT).show()
                }
                InviteContactsEvent.OnFinish -> {
                    // Notify the listener that the operation completed and dismiss the dialog.
                    if (parentFragmentManager.isStateSaved) {
                        Timber.i("Ignoring InviteContactsEvent.OnFinish: FragmentManager has already saved its state")
                        return@observe
                    }
                    setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
                    dismiss()
                }
            }
            // Reached after every toast and after a completed OnFinish.
            viewModel.resetEvents()
        }

        viewModel.progress.observe(viewLifecycleOwner) { messageResId ->
            if (messageResId != 0) {
                showLoader(getString(messageResId!!))
            } else {
                dismissLoader()
            }
        }
    }

    private fun onCloseClick(view: View) {
        // The state-loss variant lets the close icon work even after state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed and just hides the keyboard, because results already
        // update on each keystroke. Other actions return false and keep their default handling.
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                binding.queryEditText.hideKeyboard()
                true
            }
            else -> false
        }
    }

    private fun onClearClick(view: View) {
        // Clearing the text also fires both watchers, which send an empty query and hide the clear
        // button. The explicit null query follows them.
        binding.queryEditText.setText(null)
        viewModel.setSearchQuery(null)
    }

    private fun onRetryClick(view: View) {
        // The action button re-runs the invite for the current selection.
        viewModel.inviteSelected()
    }

    override fun onContactClick(contact: Contact) {
        // Each tap flips the contact's selection in the view model.
        viewModel.toggleSelection(contact)
    }

    companion object {
        /**
         * The parent listens under this key and receives an empty Bundle when the invite finishes.
         */
        const val REQUEST_KEY = "INVITE_CONTACTS_REQUEST_KEY"

        fun newInstance(): InviteContactsBottomSheetFragment {
            return InviteContactsBottomSheetFragment()
        }
    }
}
