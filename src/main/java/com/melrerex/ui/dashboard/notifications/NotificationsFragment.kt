/*
 * Hosts the notifications container screen, offsets its toolbar below the system bars and sends
 * the toolbar's navigation click to the activity's back dispatcher. The binding is read only after
 * the view exists: in onViewCreated and in the insets listener installed there.
 */
package com.melrerex.ui.dashboard.notifications

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentNotificationsChatListContainerBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class NotificationsFragment : BaseFragment2(R.layout.dashboard_fragment_notifications_chat_list_container), ActionModeListener {

    private val binding by fragmentViewBinding(DashboardFragmentNotificationsChatListContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each inset dispatch reruns applyWindowInsets, so the toolbar margin follows later inset
        // changes.
        view.setOnApplyWindowInsetsListener { v, windowInsets -> applyWindowInsets(v, windowInsets) }
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    /**
     * Always returns false, so this screen reports its action mode as not dismissible.
     */
    override fun isActionModeDismissible() = false

    // Pushes the toolbar below the top inset.
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = binding.toolbar
        // The cast needs the toolbar's direct parent to be an AppBarLayout; any other parent
        // throws ClassCastException.
        val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        // Only the top margin is replaced; for example, a 24px status bar inset gives a 24px top
        // margin, and the left, right and bottom margins are kept.
        layoutParams.setMargins(layoutParams.leftMargin, insets.top, layoutParams.rightMargin, layoutParams.bottomMargin)
        // Assigning the params back requests a layout pass, so the new margin is applied.
        toolbar.layoutParams = layoutParams
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun navigateBack(view: View) {
        // The clicked view is not used; going through the dispatcher lets registered back
        // callbacks run before the default back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
