/*
 * Shows one customer's favorites by hosting a FavoritesListFragment under its own toolbar.
 * newInstance puts the customer id in the arguments, and onResume reads it back and adds the child
 * list if the container is still empty. Action-mode start and finish are forwarded to the child
 * when it implements ActionModeListener. The toolbar's top margin follows the system-bar inset,
 * and toolbar navigation goes through the back dispatcher.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.commit
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentCustomerFavoritesBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment

class CustomerFavoritesFragment :
    CustomerFavoritesFragmentBase(R.layout.aba_fragment_agent_customer_favorites), ActionModeListener {

    private val binding by fragmentViewBinding(AbaFragmentAgentCustomerFavoritesBinding::bind)

    /**
     * Looked up on every access, so it is null before the first add in onResume, and also when the
     * container holds some other fragment type.
     */
    private val favoritesFragment: FavoritesListFragment?
        get() = childFragmentManager.findFragmentById(R.id.favoritesContainer) as? FavoritesListFragment

    private val selectionListener: ActionModeListener?
        get() = favoritesFragment as? ActionModeListener

    override fun onActionModeStarted(mode: ActionMode) {
        selectionListener?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        selectionListener?.onActionModeFinished(mode)
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    override fun onResume() {
        super.onResume()
        // Local copy so the null check applies to a single lookup.
        val favoritesFragment = favoritesFragment

        // The favorites list is attached lazily, only once per child fragment manager
        if (null == favoritesFragment) {
            // requireArguments throws when no bundle was set, and getInt yields 0 if the key is
            // absent, so create this fragment through newInstance.
            val customerId = requireArguments().getInt(CLIENT_ID_KEY)

            // commit only schedules the transaction, so the child is not attached until the
            // manager runs it.
            childFragmentManager.commit {
                add(
                    R.id.favoritesContainer,
                    FavoritesListFragment.newInstance(
                        supportBottomBar = false,
                        clientId = customerId
                    )
                )
            }
        }
    }

    // Pushes the toolbar below the system bars
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // This cast requires the toolbar to sit inside an AppBarLayout; other parent layout params
        // would throw.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            updateMargins(top = systemBars.top)
        }
        // The insets are returned unchanged, so they are not consumed.
        return windowInsets
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigationClick(view: View) {
        // Routing through the dispatcher lets registered back callbacks run before the default
        // back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    companion object {
        private const val CLIENT_ID_KEY = "CLIENT_ID"

        fun newInstance(customerId: Int) =
            CustomerFavoritesFragment().apply {
                arguments = bundleOf(CLIENT_ID_KEY to customerId)
            }
    }
}
