/*
 * Shows the help and feedback screen. A checkbox shows and stores the flag in feedbackRepository,
 * and switches the Instabug bug-report trigger between shaking the device and nothing. A button
 * opens the bug-report screen directly. A window-insets listener keeps the toolbar and content
 * clear of the system bars.
 */
package com.melrerex.ui.helpandfeedback

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.CompoundButton
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.HelpAndFeedbackFragmentBinding
import com.melrerex.data.FlagStore
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.instabug.bug.BugReporting
import com.instabug.library.invocation.InstabugInvocationEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpAndFeedbackFragment :
    HelpAndFeedbackFragmentBase(R.layout.help_and_feedback_fragment),
    ActionModeListener {

    private val binding by viewBinding(HelpAndFeedbackFragmentBinding::bind)

    @Inject
    lateinit var feedbackRepository: FlagStore

    override fun isActionModeDismissible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs on every insets dispatch, such as rotation or the bars changing, so
        // the margins are recomputed each time rather than set once.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        // The checked state is set before the listener is attached. Otherwise this first
        // assignment would run onShakeToggled and write the stored value back and reset the
        // invocation events.
        binding.checkBox.isChecked = feedbackRepository.isEnabled()
        binding.checkBox.setOnCheckedChangeListener(::onShakeToggled)
        binding.actionButton.setOnClickListener(::showBugReport)
    }

    /**
     * The top system-bar inset becomes the toolbar's top margin, keeping its side and bottom
     * margins. The bottom inset becomes the content layout's bottom padding. The insets are
     * returned unchanged, so they are not consumed and still reach child views.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val insets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }

        binding.contentLayout.updatePadding(bottom = insets.bottom)

        return windowInsets
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The flag is stored first, and then the SDK trigger is switched: checked gives SHAKE,
     * unchecked gives NONE. Both listener arguments go unused.
     */
    private fun onShakeToggled(button: CompoundButton, isChecked: Boolean) {
        feedbackRepository.setEnabled(isChecked)

        if (isChecked) {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE)
        } else {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE)
        }
    }

    private fun showBugReport(view: View) {
        BugReporting.show(1)
    }
}
