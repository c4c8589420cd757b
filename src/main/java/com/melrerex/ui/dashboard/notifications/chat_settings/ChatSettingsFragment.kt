/*
 * A screen for chat notification settings, made of an enable switch and one time slot per weekday,
 * loaded and saved through ChatSettingsViewModel. onResume and onPause tell the view model when
 * the screen is visible. Each state emission picks which of the progress, content or error views
 * is shown, fills the controls for Content, and shows the save menu item only in that state.
 * Saving reads every control back into one saveSettings call. The events, messageResId and
 * errorResId streams drive back navigation, a loader and error toasts. Two text views open the
 * predefined-message and block-list screens.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ViewUtils
import com.melrerex.androidapp.databinding.DashboardFragmentChatSettingsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.androidapp.R

class ChatSettingsFragment : BasePredefinedMessagesFragment(R.layout.dashboard_fragment_chat_settings), ActionModeListener {
    private val binding by fragmentViewBinding(DashboardFragmentChatSettingsBinding::bind)
    private val viewModel by viewModels<ChatSettingsViewModel>()

    /**
     * The qualified super call selects ActionModeListener's implementation, which Kotlin requires
     * when more than one supertype supplies the member.
     */
    override fun onActionModeStarted(mode: ActionMode) = super<ActionModeListener>.onActionModeStarted(mode)

    override fun onActionModeFinished(mode: ActionMode) = super<ActionModeListener>.onActionModeFinished(mode)

    override fun isActionModeDismissible(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Paired with onViewDisappeared in onPause, so the view model is told when the screen is
        // in the foreground.
        viewModel.onViewAppeared()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onViewDisappeared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the given view and hides the other content views
        fun showOnly(foregroundView: View) {
            // Each view is visible exactly when it is the argument. For example,
            // showOnly(progressBar) hides both scrollView and errorView.
            for (it in arrayOf(binding.progressBar, binding.scrollView, binding.errorView))
                ViewUtils.setVisible(it, it == foregroundView)
        }

        fun bindSettings(state: ChatSettingsState.Content) {
            binding.enableSwitch.isChecked = state.notificationsEnabled

            with(binding) {
                mondayHours.timeSlot = state.timeSlots.monday
                tuesdayHours.timeSlot = state.timeSlots.tuesday
                wednesdayHours.timeSlot = state.timeSlots.wednesday
                thursdayHours.timeSlot = state.timeSlots.thursday
                fridayHours.timeSlot = state.timeSlots.friday
                saturdayHours.timeSlot = state.timeSlots.saturday
                sundayHours.timeSlot = state.timeSlots.sunday
            }
        }

        // The arguments are positional in Monday-to-Sunday order after the switch, so reordering
        // them would save slots under the wrong days.
        fun saveSettings() = with(binding) {
            viewModel.saveSettings(
                enableSwitch.isChecked,
                mondayHours.timeSlot,
                tuesdayHours.timeSlot,
                wednesdayHours.timeSlot,
                thursdayHours.timeSlot,
                fridayHours.timeSlot,
                saturdayHours.timeSlot,
                sundayHours.timeSlot,
            )
        }

        // The toolbar's top margin becomes the system-bar top inset and the scroll content gets
        // bottom padding, while the other margins stay unchanged. The insets are returned
        // unconsumed.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    systemInsets.top,
                    rightMargin,
                    bottomMargin,
                )
            }

            binding.scrollViewLayout.updatePadding(
                bottom = systemInsets.bottom,
            )

            insets
        }

        with(binding) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // screen is popped.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            toolbar.inflateMenu(R.menu.chatSettings)
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.save) {
                    saveSettings()
                    true
                } else false
            }
            // Save stays hidden until the first Content state arrives, because saving reads
            // controls that only bindSettings fills.
            toolbar.menu.findItem(R.id.save).isVisible = false

            description.setOnClickListener {
                requireTabContainer().pushFragment(
                    PredefinedMessagesFragment(),
                )
            }
            titleText.setOnClickListener {
                requireTabContainer().pushFragment(
                    BlockListFragment(),
                )
            }
        }

        // This runs on every emission, so Loading and Error hide the save item again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.toolbar.menu.findItem(R.id.save).isVisible = state is ChatSettingsState.Content

            when (state) {
                ChatSettingsState.Loading -> showOnly(binding.progressBar)
                is ChatSettingsState.Content -> {
                    bindSettings(state)
                    showOnly(binding.scrollView)
                }

                is ChatSettingsState.Error -> showOnly(binding.errorView)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // Refresh returns before postEvent, so only Dismiss navigates back and then
                // reaches postEvent.
                ChatSettingsEffect.Refresh -> return@observe
                ChatSettingsEffect.Dismiss -> requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            viewModel.postEvent()
        }

        viewModel.messageResId.observe(viewLifecycleOwner) {
            // Zero means no message and closes the loader. Any other value is a string resource
            // shown as the loader text.
            if (it != 0) showLoader(getString(it)) else dismissLoader()
        }

        viewModel.errorResId.observe(viewLifecycleOwner) {
            if (it != 0) {
                // clearError runs before the toast, and the toast uses the id already delivered to
                // this observer.
                viewModel.clearError()
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
