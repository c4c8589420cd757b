/*
 * Displays the chat users on a block list and lets the user unblock them. onViewCreated builds the
 * adapter and observes four LiveData streams from BlockListViewModel: state picks which view is
 * shown, events can close the screen, and two resource ids drive a loader and error toasts. The
 * adapter reports an unblock tap through onUnblockUser, which asks for confirmation before the
 * entry goes to the view model.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ChatBlockEntry
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentChatSettingsBlockListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class BlockListFragment : BaseChatSettingsFragment(R.layout.dashboard_fragment_chat_settings_block_list), ActionModeListener, ChatSettingsAdapter.ChatSettingsListener {
    /**
     * Lives only as long as the view: it is built in onViewCreated and dropped in onDestroyView,
     * so observers reach it with a safe call.
     */
    private var _adapter: ChatSettingsAdapter? = null

    private val viewModel by viewModels<BlockListViewModel>()
    private val binding by fragmentViewBinding(DashboardFragmentChatSettingsBlockListBinding::bind)
    override fun isActionModeDismissible(): Boolean = false

    override fun onDestroyView() {
        // Dropped before the view goes, so the fragment holds no adapter while it has no view; the
        // next onViewCreated builds a new one.
        _adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns the insets unchanged, so child views still receive them.
        view.setOnApplyWindowInsetsListener { _, insets ->
            applyWindowInsets(view, insets)
        }

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        _adapter = ChatSettingsAdapter(requireContext(), this).also {
            binding.recyclerView.adapter = it
        }

        // Observe state
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                BlockListState.Loading -> setOnlyVisible(binding.progressBar)
                is BlockListState.Content -> {
                    // The list is submitted before the empty check, so the adapter gets an empty
                    // list too.
                    _adapter?.submitList(state.items)

                    if(state.items.isEmpty()) {
                        setOnlyVisible(binding.emptyLinearLayout)
                    } else {
                        setOnlyVisible(binding.recyclerView)
                    }
                }
                is BlockListState.Error -> {
                    binding.errorView.setError(state.error)
                    setOnlyVisible(binding.errorView)
                }
            }
        }

        // Observe navigation events
        viewModel.events.observe(viewLifecycleOwner) { event ->
            onEvent(event)
        }

        viewModel.messageResId.observe(viewLifecycleOwner) {
            // A zero id dismisses the loader; a nonzero id is resolved to a string and shown in
            // the loader.
            if(it == null || it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }

        viewModel.errorResId.observe(viewLifecycleOwner) { errorResId ->
            if(errorResId == null || errorResId != 0) {
                // For a nonzero id, the view model's error is cleared and the id is shown as a
                // short toast; zero shows nothing.
                viewModel.clearError()
                Toast.makeText(requireContext(), errorResId!!, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only system bar insets count: the top inset becomes the toolbar's top margin and the
        // bottom inset the list's bottom padding, so a 24 px status bar and a 48 px navigation bar
        // give a 24 px margin and 48 px of padding.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbarLayoutParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarLayoutParams.setMargins(toolbarLayoutParams.leftMargin, insets.top, toolbarLayoutParams.rightMargin, toolbarLayoutParams.bottomMargin)
        binding.toolbar.layoutParams = toolbarLayoutParams

        binding.recyclerView.updatePadding(bottom = insets.bottom)
        return windowInsets
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onEvent(event: ChatSettingsEvent) {
        when (event) {
            // Show returns early, so it alone skips postEvent; Dismiss closes the screen through
            // the back dispatcher, and any other event only reaches postEvent.
            ChatSettingsEvent.Show -> return
            ChatSettingsEvent.Dismiss -> requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                /* ignore */
            }
        }

        viewModel.postEvent()
    }

    private fun setOnlyVisible(view: View) {
        // Exactly one of the four views stays visible; passing errorView, for example, hides the
        // progress bar, the list and the empty layout.
        listOf(binding.progressBar, binding.recyclerView, binding.emptyLinearLayout, binding.errorView).forEach {
            ViewUtils.setVisible(it, it == view)
        }
    }

    override fun onUnblockUser(blockEntry: ChatBlockEntry) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.unblock_blocked_user, blockEntry.name))
            .setPositiveButton(R.string.unblock) { di, which -> onUnblockConfirmed(blockEntry, di, which) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun onUnblockConfirmed(blockEntry: ChatBlockEntry, di: DialogInterface, which: Int) {
        // The request goes to the view model before the dialog is dismissed; Cancel only closes
        // the dialog.
        viewModel.unblockUser(blockEntry)
        di.dismiss()
    }
}
