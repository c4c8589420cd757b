/*
 * Hosts a NotInterestedFragment in a child container below a toolbar. Action mode start and finish
 * calls are forwarded to that child. The toolbar is pushed down by the status bar inset, and its
 * navigation icon triggers a system back press.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.R
import app.ui.binding.FragmentHostBinding

class FavoritesNotInterestedContainerFragment : BaseFragment2(R.layout.dashboard_fragment_favorites_not_interested_container),
    ActionModeListener {

    private val binding by fragmentViewBinding(FragmentHostBinding::bind)

    /**
     * Null when no child is attached or it is not a listener, and then the forwarded calls are
     * dropped.
     */
    private val childListener: ActionModeListener? get() = findChildFragment() as? ActionModeListener

    private fun findChildFragment() =
        childFragmentManager.findFragmentById(R.id.not_interested_container) as? NotInterestedFragment

    private fun onNavigationClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        // Only the top system-bar inset is used.
        val systemBars =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
        with(binding.toolbar) {
            val layoutParams = this.layoutParams as AppBarLayout.LayoutParams
            // Only the top margin changes; for example, a 24px status bar gives a top margin of 24
            // while the side and bottom margins stay the same.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                systemBars.top,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            // Assigning the params back requests a new layout with the updated margin.
            this.layoutParams = layoutParams
        }
        return windowInsets
    }

    override fun onActionModeStarted(mode: ActionMode) {
        childListener?.onActionModeStarted(mode)
    }

    /**
     * Always false, so the action mode is not dismissible from this container.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    override fun onActionModeFinished(mode: ActionMode) {
        childListener?.onActionModeFinished(mode)
    }

    override fun onResume() {
        super.onResume()
        // The child is added only when none exists, so a child that the fragment manager restored
        // after recreation is kept. Because this runs on every resume, it also recovers from a
        // missing child.
        if (findChildFragment() == null) {
            childFragmentManager.commit {
                replace(
                    R.id.not_interested_container,
                    NotInterestedFragment.newInstance(supportBottomBar = false)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        with(binding.toolbar) {
            setNavigationOnClickListener(::onNavigationClicked)
        }
    }

}
