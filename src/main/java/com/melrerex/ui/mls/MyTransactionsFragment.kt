/*
 * Hosts a ListingsListMapFragment2 child in list_map_container and drives it from
 * MyTransactionsViewModel, with handleState mapping each state from state2 onto the child's view
 * model as loading, data or error. The child is created in onResume rather than onViewCreated, so
 * onResume replays the current state once after creating it. The child's listener sends
 * pull-to-refresh and favorite or not-interested changes back to the view model. Action mode start
 * and finish are passed on to the child when it implements ActionModeListener.
 */
package com.melrerex.ui.mls

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MyTransactionsFragmentBinding
import com.melrerex.androidapp.R

@AndroidEntryPoint
class MyTransactionsFragment : MyTransactionsHiltFragmentBase(R.layout.my_transactions_fragment),
    ActionModeListener {

    private val binding by fragmentViewBinding(MyTransactionsFragmentBinding::bind)
    private val viewModel by viewModels<MyTransactionsViewModel>()

    /**
     * Looked up on every access, so it stays null until onResume has committed the child.
     */
    private val listMapFragment: ListingsListMapFragment2?
        get() = childFragmentManager.findFragmentById(R.id.list_map_container) as? ListingsListMapFragment2

    private val actionModeHost: ActionModeListener?
        get() = listMapFragment as? ActionModeListener

    /**
     * A state that arrives while the child is absent is dropped by the safe calls, and onResume
     * makes up for this by replaying the current value.
     */
    private fun handleState(state: MyTransactionsStateModel) {
        when (state) {
            MyTransactionsStateModel.Loading -> {
                listMapFragment?.viewModel?.showLoading()
            }
            is MyTransactionsStateModel.Content -> {
                listMapFragment?.viewModel?.setData(
                    state.total,
                    state.listings
                )
            }
            is MyTransactionsStateModel.Error -> {
                listMapFragment?.viewModel?.showError(state.error)
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        this.actionModeHost?.onActionModeStarted(mode)
    }

    /**
     * Reports the action mode as not dismissible, and unlike the start and finish callbacks this
     * answer is not forwarded to the child.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onActionModeFinished(mode: ActionMode) {
        this.actionModeHost?.onActionModeFinished(mode)
    }

    override fun onResume() {
        super.onResume()

        // Only a resume that finds no child creates one, so later resumes keep the existing child
        // and what it already shows.
        if (listMapFragment == null) {
            with(childFragmentManager.beginTransaction()) {
                this.replace(R.id.list_map_container, ListingsListMapFragment2.newInstance(
                    supportMultiSelection = false,
                ))
                // commitNow makes the child findable at once, so listMapFragment is non-null for
                // the replay and for the setup below.
                this.commitNow()
            }

            // The observer may already have delivered this state while the child was missing. The
            // value is never null because the LiveData starts as Loading and is only ever set to
            // non-null states.
            handleState(viewModel.state2.value!!)
        }

        listMapFragment?.updateListInsets(
            R.drawable.empty_state_listings,
            R.string.my_transactions_empty_title,
            R.string.my_transactions_empty_message
        )

        // The listener is reassigned on each resume and points at this fragment's view model.
        listMapFragment?.listener = (
            object : ListingsListMapFragment2.ListingsMapListener {

                override fun onPullToRefresh() {
                    viewModel.onPullToRefresh()
                }

                override fun onSelectionModeCreated(mode: ActionMode, menu: Menu) {
                    // Hides every menu action except favorite and not-interested, so selection
                    // offers only those two.
                    menu.forEach { item ->
                        item.isVisible = item.itemId in listOf(
                            R.id.action_favorite,
                            R.id.action_not_interested,
                        )
                    }
                }

                override fun onFavoritesChanged(mlsNumbers: List<String>, value: Boolean): Boolean {
                    viewModel.setListingsToggled(mlsNumbers, value)

                    // The view model re-emits Content only when one of these numbers matches a
                    // loaded listing.
                    return true
                }

                override fun onNotInterestedChanged(mlsNumbers: List<String>, value: Boolean): Boolean {
                    viewModel.setListingsNotInterested(mlsNumbers, value)

                    return true
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, insets ->
            val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            // Only the top system bar inset is used, and it becomes the toolbar's top margin so
            // the toolbar sits below the status area.
            val systemBars = bars.getInsets(WindowInsetsCompat.Type.systemBars())

            val toolbar = binding.toolbar

            val lp = toolbar.layoutParams as AppBarLayout.LayoutParams
            lp.setMargins(
                lp.leftMargin,
                systemBars.top,
                lp.rightMargin,
                lp.bottomMargin
            )
            toolbar.layoutParams = lp

            // The insets are returned unchanged rather than consumed.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Tied to the view lifecycle, so delivery stops when the view is destroyed, and an
        // already-set value is delivered once the view is started.
        viewModel.state2.observe(viewLifecycleOwner, ::handleState)
    }
}
