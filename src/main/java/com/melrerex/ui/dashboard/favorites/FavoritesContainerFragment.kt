/*
 * Hosts the favorites list as a child fragment under a toolbar, passes action-mode events down to
 * that list and pushes the toolbar below the system bars. The child is looked up by its container
 * id on every call rather than kept in a field, and is created in onResume only when none is
 * attached. Action-mode calls reach the child only if it implements ActionModeListener; otherwise
 * they are dropped.
 */
package com.melrerex.ui.dashboard.favorites

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentFavoritesContainerBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment

class FavoritesContainerFragment :
    BaseFragment2(R.layout.dashboard_fragment_favorites_container), ActionModeListener {

    private val binding by fragmentViewBinding(DashboardFragmentFavoritesContainerBinding::bind)

    private fun findChildListFragment(): FavoritesListFragment? {
        // Returns null when the container is empty or holds a fragment of another type.
        return childFragmentManager.findFragmentById(R.id.favorites_list_container) as? FavoritesListFragment?
    }

    private fun findChildTab(): ActionModeListener? {
        return findChildListFragment() as? ActionModeListener?
    }

    override fun isActionModeDismissible(): Boolean {
        // The container always reports its action mode as not dismissible, whatever the child
        // would say.
        return false
    }

    override fun onActionModeStarted(actionMode: ActionMode) {
        findChildTab()?.onActionModeStarted(actionMode)
    }

    override fun onActionModeFinished(actionMode: ActionMode) {
        findChildTab()?.onActionModeFinished(actionMode)
    }

    override fun onResume() {
        super.onResume()
        val listFragment = findChildListFragment()
        // Adding only when absent keeps a child the manager restored after recreation and avoids
        // replacing the list on every resume.
        if (listFragment == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.favorites_list_container, FavoritesListFragment.newInstance(false))
                // commit runs later, so findChildListFragment can still return null right after
                // this call.
                commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { insetsView, insets ->
            val systemInsets =
                WindowInsetsCompat.toWindowInsetsCompat(insets, insetsView)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.apply {
                // The cast throws if the toolbar's parent is not an AppBarLayout.
                val params = layoutParams as AppBarLayout.LayoutParams
                // Only the top margin changes, to the system bar inset: a 24 px status bar gives a
                // 24 px top margin, and the other margins are kept.
                params.setMargins(
                    params.leftMargin,
                    systemInsets.top,
                    params.rightMargin,
                    params.bottomMargin
                )
                layoutParams = params
            }
            // Insets are returned unchanged so they stay available to other listeners.
            insets
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
