/*
 * Lets the user pick listings through a search field and a child ListingsListMapFragment2 placed
 * in R.id.listFragment. ChooseListingViewModel owns the search text and the state. Each observed
 * state is forwarded to the child's viewModel, and the child's refresh, favorites and
 * not-interested events go back to ChooseListingViewModel. onResume creates the child when it is
 * missing and then resends the current state, since states that arrive with no child are skipped.
 * Action-mode callbacks are passed on to the child.
 */
package com.melrerex.ui.mls.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.EditListingsOptionsFragmentChooseListingBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2.ListingsMapListener

class ChooseListingFragment : ChooseListingHiltFragmentBase(R.layout.edit_listings_options_fragment_choose_listing),
    ActionModeListener {

    private val binding by fragmentViewBinding(EditListingsOptionsFragmentChooseListingBinding::bind)
    private val viewModel: ChooseListingViewModel by viewModels()

    /**
     * Looked up on every access, so it follows a replaced child; it is null when the child is
     * absent or is not an ActionModeListener, and the callbacks below then do nothing.
     */
    private val listListener: ActionModeListener?
        get() = findListFragment() as? ActionModeListener

    private fun findListFragment(): ListingsListMapFragment2? {
        return childFragmentManager.findFragmentById(R.id.listFragment) as? ListingsListMapFragment2
    }

    /**
     * Every branch does nothing while the list child or its viewModel is null, which is why
     * onResume replays the state after adding the child.
     */
    private fun handleState(state: ChooseListingStateModel) {
        when (state) {
            ChooseListingStateModel.Loading -> findListFragment()?.viewModel?.showLoading()
            is ChooseListingStateModel.Content ->
                findListFragment()?.viewModel?.setData(state.total, state.listings)
            is ChooseListingStateModel.Error -> findListFragment()?.viewModel?.showError(state.error)
        }
    }

    /**
     * Only the top system-bar inset is applied, as the toolbar's top margin; the other margins are
     * kept, and the insets are returned unconsumed so child views still receive them.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemInsets.top, rightMargin, bottomMargin)
        }

        return windowInsets
    }

    private fun onNavigationClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Consumes only IME_ACTION_DONE; returning false for other actions leaves them to the default
     * handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(binding.queryText)
            binding.queryText.clearFocus()
            return true
        }
        return false
    }

    /**
     * Setting the text to null also fires both watchers below, which hide the clear button and
     * report an empty search.
     */
    private fun onClearClick(view: View) {
        binding.queryText.text = null
        viewModel.setSearchText(null)
    }

    override fun onActionModeStarted(mode: ActionMode) {
        listListener?.onActionModeStarted(mode)
    }

    /**
     * Always false, and unlike the start and finish callbacks it does not consult the list child.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onActionModeFinished(mode: ActionMode) {
        listListener?.onActionModeFinished(mode)
    }

    /**
     * Hides the keyboard so it is not left open while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(binding.queryText)
    }

    override fun onResume() {
        super.onResume()

        // commitNow attaches the child synchronously, so the replay and listener assignment below
        // can find it; the replay's !! throws if the view model state has no value yet.
        if (findListFragment() == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.listFragment,
                    ListingsListMapFragment2.newInstance(
                        true, false, false, false, false, false, false, false,
                        null, false, false, null, null, false, false, false, true
                    )
                )
            }

            // re-send data to the list child
            handleState(viewModel.state.value!!)
        }

        // set result refresh listener
        findListFragment()?.listener = (object : ListingsMapListener {
            override fun onPullToRefresh() {
                viewModel.reload()
            }

            // Both toggle callbacks pass the MLS numbers and the new flag to the view model and
            // return true whatever it does.
            override fun onFavoritesChanged(
                mlsNumbers: List<String>,
                toggled: Boolean
            ): Boolean {
                viewModel.updateToggledListings(mlsNumbers, toggled)
                return true
            }

            override fun onNotInterestedChanged(mlsNumbers: List<String>, toggled: Boolean): Boolean {
                viewModel.updateNotInterestedListings(mlsNumbers, toggled)
                return true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state observer at the end is bound to viewLifecycleOwner, so it stops when the view
        // is destroyed.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // search text
        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Null text counts as empty; the text is trimmed and sent only at three or more
            // characters, otherwise null is sent, e.g. "  ab " gives null while " abc " gives
            // "abc".
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = text ?: ""

                if (searchText.trim().length >= 3) {
                    viewModel.setSearchText(searchText.trim().toString())
                } else {
                    viewModel.setSearchText(null)
                }
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })

        // search text (clear button)
        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Visibility follows the raw text rather than the trimmed query, so a single space
            // shows the clear button while the search text stays null.
            override fun afterTextChanged(text: Editable?) {
                ViewUtils.setVisible(binding.queryClearButton, text != null && text.isNotEmpty())
            }
        })

        binding.queryText.setOnEditorActionListener(::onEditorAction)
        binding.queryClearButton.setOnClickListener(::onClearClick)

        // state
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }
}
