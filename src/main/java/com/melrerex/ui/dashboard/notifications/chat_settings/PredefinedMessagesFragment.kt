/*
 * Shows and edits a list of predefined chat messages, driven by PredefinedMessagesViewModel. The
 * view model's state LiveData decides which one of the progress bar, content, empty layout or
 * error view is visible, and feeds items to ChatSettingsAdapter. Adapter callbacks come back
 * through the ChatSettingsListener methods and turn into view model calls. Adding and editing go
 * through AddPredefinedMessageDialog on the child fragment manager; its result arrives in the
 * listener registered in onCreate and is passed to saveMessage. While the view model reports
 * saving, the back callback is enabled, so back and up show a discard dialog instead of leaving.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ChatPredefinedMessage
import com.melrerex.Utils.dpToPx
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentChatSettingsPredefinedMessagesBinding
import com.melrerex.setVisible
import com.melrerex.showSafely
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class PredefinedMessagesFragment :
    BaseBlockListFragment(R.layout.u1), ActionModeListener, ChatSettingsAdapter.ChatSettingsListener {

    private val binding by fragmentViewBinding(DashboardFragmentChatSettingsPredefinedMessagesBinding::bind)
    private val viewModel: PredefinedMessagesViewModel by viewModels()

    private var adapter: ChatSettingsAdapter? = null

    /**
     * Starts disabled. The isSaving observer toggles it, and while it is enabled every back press,
     * including the toolbar's up button, opens the discard dialog.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it lives as long as the fragment
        // rather than its view.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // Registered on the child fragment manager, the same manager the dialogs are shown on,
        // with the fragment as owner, so it stays registered across view recreation.
        childFragmentManager.setFragmentResultListener(
            AddPredefinedMessageDialog.REQUEST_KEY,
            this
        ) { _, result -> onAddMessageResult(result) }
    }

    override fun onDestroyView() {
        // The adapter belongs to the view's RecyclerView and is rebuilt in onViewCreated. The
        // observers reach it through adapter?., so a null here is tolerated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        with(binding.toolbar) {
            setNavigationOnClickListener(::onNavigateUp)
            inflateMenu(R.menu.r)
            setOnMenuItemClickListener(::onMenuItemSelected)
            // Hidden until the state observer sees Content.
            menu.findItem(R.id.if_).isVisible = false
        }

        with(binding.addButton) {
            // applyListPadding reads the button's height, so it runs only once the button has been
            // laid out. Otherwise a one-shot layout listener waits for the first layout and
            // removes itself, so later layouts do not reapply it.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                applyListPadding()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        v.applyListPadding()
                    }
                })
            }

            setOnClickListener(::onAddButtonClick)
        }

        adapter = ChatSettingsAdapter(requireContext(), this).also {
            binding.recyclerView.adapter = it
        }

        //observe values
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.toolbar.menu.findItem(R.id.if_).isVisible = state is ChatSettingsUiState.Content
            when(state) {
                ChatSettingsUiState.Loading -> binding.progressBar.showOnly()
                is ChatSettingsUiState.Content -> {
                    binding.contentLayout.showOnly()
                    // The empty layout is handed to the list only when there are no items; a
                    // non-empty list passes null.
                    binding.recyclerView.setEmptyView(if (state.items.isEmpty()) binding.emptyLinearLayout else null)
                    adapter?.submitList(state.items)
                }
                is ChatSettingsUiState.Error -> {
                    binding.errorView.setError(state.error)
                    binding.errorView.showOnly()
                }
            }
        }

        // Enables the back callback exactly while saving is in progress.
        viewModel.isSaving.observe(viewLifecycleOwner) { backCallback.isEnabled = it }

        viewModel.event.observe(viewLifecycleOwner, ::onNavigationEvent)
        viewModel.feedbackMessage.observe(viewLifecycleOwner) { resId ->
            if (resId == null || resId != 0) {
                showLoader(getString(resId!!))
            } else {
                dismissLoader()
            }
        }
        viewModel.statusMessage.observe(viewLifecycleOwner) { resId ->
            if (resId == null || resId != 0) {
                // Status is reset before the toast, so the same value is not shown again when the
                // observer re-fires, for example after view recreation.
                viewModel.resetStatus()
                Toast.makeText(requireContext(), resId!!, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onMessageRemoved(message: ChatPredefinedMessage) {
        // Deletion happens only from the positive button; the negative button just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.gb)
            .setPositiveButton(R.string.cb) { dialog: DialogInterface, _: Int -> onDeleteConfirmed(message, dialog) }
            .setNegativeButton(R.string.db, null)
            .show()
    }

    override fun onMessageSelected(message: ChatPredefinedMessage) {
        viewModel.setDefaultMessage(message)
    }

    override fun onMessageChanged(message: ChatPredefinedMessage) {
        // Editing reuses the add dialog, prefilled with the message's id and text; its result
        // comes back through onAddMessageResult.
        AddPredefinedMessageDialog
            .newInstance(message.id, message.message)
            .showSafely(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun onAddMessageResult(data: Bundle) {
        // Both id and message must be present in the result bundle. If either is missing, the
        // result is ignored and nothing is saved.
        val id = data.getString(AddPredefinedMessageDialog.RESULT_ID) ?: return
        val message = data.getString(AddPredefinedMessageDialog.RESULT_MESSAGE) ?: return

        viewModel.saveMessage(id, message)
    }

    private fun onDeleteConfirmed(message: ChatPredefinedMessage, dialog: DialogInterface) {
        viewModel.deleteMessage(message)
        dialog.dismiss()
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only system bar insets are used: the top goes to the toolbar's margin, the bottom to the
        // list, the empty view and the add button.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        //update toolbar to account for status bar
        with(binding.toolbar) {
            val layoutParams = layoutParams as AppBarLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                insets.top,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            setLayoutParams(layoutParams)
        }

        //update bottom inset for list and empty view
        with(binding.recyclerView) {
            updatePadding(bottom = insets.bottom)
        }
        with(binding.emptyLinearLayout) {
            updatePadding(bottom = insets.bottom)
        }

        //update button margin
        with(binding.addButton) {
            // For a 48 px bottom inset, the button's bottom margin becomes 48 plus 16.dpToPx,
            // keeping it above the system bar.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            //add additional spacing on top of system insets
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                insets.bottom + 16.dpToPx
            )
            setLayoutParams(layoutParams)
        }

        // Insets are returned unconsumed, so other views in the hierarchy still receive them.
        return windowInsets
    }

    private fun View.applyListPadding() {
        //add the button's height and margins to the list's bottom padding
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Example: a 56 px tall button with 16 px top and bottom margins gives 88 px of bottom
        // padding, so the last item can scroll above the button. Missing margin params count as
        // zero.
        binding.recyclerView.updatePadding(
            bottom = height
                    + (params?.topMargin ?: 0)
                    + (params?.bottomMargin ?: 0)
        )
    }

    private fun onNavigateUp(@Suppress("UNUSED_PARAMETER") view: View) {
        // Routed through the dispatcher rather than popping directly, so the back callback can
        // intercept it while saving.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This item is visible only in the Content state and calls clearMessages.
            R.id.if_ -> {
                clearMessages()
                true
            }
            else -> return false
        }
    }

    private fun onAddButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AddPredefinedMessageDialog.newEmpty().showSafely(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun onNavigationEvent(event: NavigationEvent) = when (event) {
        NavigationEvent.Dismiss -> Unit
        // Triggers a normal back press, which the enabled back callback may turn into the discard
        // dialog, then calls requestDismiss on the view model. Dismiss needs no action here.
        NavigationEvent.Back -> {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            viewModel.requestDismiss()
        }
    }

    private fun clearMessages() {
        viewModel.saveSettings()
    }

    private fun View.showOnly() {
        // Exactly one of the four views ends up visible. If the receiver is not one of them, all
        // four are hidden.
        arrayOf(binding.progressBar, binding.contentLayout, binding.emptyLinearLayout, binding.errorView).forEach {
            it.setVisible(it == this)
        }
    }

    private fun showDiscardDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.jb)
            .setPositiveButton(R.string.ib) { dialog: DialogInterface, _: Int -> onDiscardConfirmed(dialog) }
            .setNegativeButton(R.string.hb, null)
            .show()
    }

    private fun onDiscardConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        // Pops the back stack directly instead of going through the dispatcher, so the enabled
        // back callback does not reopen this dialog.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
    }
}
