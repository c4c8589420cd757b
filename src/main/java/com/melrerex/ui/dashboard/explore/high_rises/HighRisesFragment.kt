/*
 * Runs a search screen held in a bottom sheet under a toolbar, and opens web pages or result lists
 * from the matches. Each change to the query field sends the trimmed text to HighRisesViewModel,
 * and each list it publishes is fed into the adapter. The sheet's state ties the parts together:
 * expanding it turns on the back-press callback, and collapsing it hides the keyboard and drops
 * focus. Focusing the field expands the sheet again, and the back press collapses it. References
 * tied to the view are released in onDestroyView so that a later view starts fresh.
 */
package com.melrerex.ui.dashboard.explore.high_rises

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentHighRisesBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultsFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

class HighRisesFragment : HighRisesBaseFragment(R.layout.explore_fragment_high_rises), ActionModeListener,
    HighRisesAdapter.OnItemClickListener {

    private val binding by fragmentViewBinding(ExploreFragmentHighRisesBinding::bind)
    private val viewModel by viewModels<HighRisesViewModel>()
    /**
     * This is created disabled and turned on only while the sheet is expanded, so other back
     * handlers run whenever the sheet is collapsed.
     */
    private val backPressedCallback = BackPressedCallback(this)
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var queryWatcher: TextWatcher? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var adapter: HighRisesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the dispatcher drops this callback when the
        // fragment is destroyed. The callback lives longer than any one view, and the view
        // callbacks only switch it on and off.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // The sheet callback is removed first so that the behavior cannot call into the binding of
        // a view that has been torn down.
        bottomSheetCallback?.let {
            bottomSheetBehavior?.removeBottomSheetCallback(it)
        }
        bottomSheetCallback = null
        bottomSheetBehavior = null
        queryWatcher = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's top margin takes the system bar's top inset, and the list's bottom padding
        // takes the bottom inset so the last row can scroll clear of the bar. The insets are
        // returned unchanged.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val appBarLayoutParams = binding.toolbar.layoutParams
                    as AppBarLayout.LayoutParams
            appBarLayoutParams.setMargins(
                appBarLayoutParams.leftMargin,
                systemBarInsets.top,
                appBarLayoutParams.rightMargin,
                appBarLayoutParams.bottomMargin
            )
            binding.toolbar.layoutParams = appBarLayoutParams
            binding.bottomSheet.recyclerView.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    systemBarInsets.bottom
                )
            }
            insets
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.menu_sheriffs_fee_estimator)
        binding.toolbar.setOnMenuItemClickListener { handleMenuItem(it) }
        binding.bottomSheet.queryEditText.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        }
        // Every edit triggers a search with the trimmed text, and null text counts as empty. The
        // view model answers any text shorter than three characters with an empty list.
        binding.bottomSheet.queryEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.search((text ?: "").trim().toString())
        }
        // The clear button is visible only while the field holds any text, including text made
        // only of spaces.
        binding.bottomSheet.queryEditText.addTextChangedListener(afterTextChanged = { queryText ->
            ViewUtils.setVisible(binding.bottomSheet.queryClearButton, !queryText.isNullOrEmpty())
        })
        binding.bottomSheet.queryClearButton.setOnClickListener {
            clearQuery()
        }
        binding.bottomSheet.recyclerView.emptyView = binding.bottomSheet.highRisesEmptyView
        binding.bottomSheet.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        adapter = HighRisesAdapter(this)
        binding.bottomSheet.recyclerView.adapter = adapter
        // The list scrolls back to the top before each new list is submitted, so the first match
        // of a new query is in view.
        viewModel.resultsLiveData.observe(viewLifecycleOwner) {
            binding.bottomSheet.recyclerView.scrollToPosition(0)
            adapter?.submitList(it)
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        // Sync back handling with the sheet's state once it has been laid out
        val bottomSheetRoot = binding.bottomSheet.root
        // The post runs after layout. onStateChanged fires only on later changes, so this sets the
        // starting back state, for example for a sheet that is already expanded. The lifecycle
        // check skips the work if the view is gone before the runnable runs.
        bottomSheetRoot.post {
            if (bottomSheetRoot.findViewTreeLifecycleOwner()?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.CREATED) == true
            ) {
                backPressedCallback.isEnabled = bottomSheetBehavior?.state ==
                        BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.bottomSheet.queryEditText.setOnFocusChangeListener { view, hasFocus ->
            onQueryFocusChanged(view, hasFocus)
        }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.5 the app bar is
                // raised, the subtitle is hidden and the list is shown. At 0.2 the reverse
                // happens.
                val expanded = slideOffset > 0.3
                binding.bottomSheet.appBarScreenAppBarLayout.elevation = if (expanded) {
                    resources.getDimension(
                        com.google.android.`material`.R.dimen.design_appbar_elevation
                    )
                } else {
                    0f
                }
                ViewUtils.setVisible(binding.bottomSheet.subtitle, !expanded)
                ViewUtils.setVisible(binding.bottomSheet.recyclerViewLayout, expanded)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                backPressedCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
                // Focus is cleared on collapse so that the next tap on the field fires a new focus
                // change, and onQueryFocusChanged then expands the sheet again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ViewUtils.hideKeyboard(binding.bottomSheet.queryEditText)
                    binding.bottomSheet.queryEditText.clearFocus()
                }
            }
        }
        bottomSheetCallback = callback
        bottomSheetBehavior?.addBottomSheetCallback(callback)
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * A HighRise without a URL does nothing. A City searches by its displayName with type "city",
     * and a ZipCode searches by its valueText with type "zipcode".
     */
    override fun onItemClick(queryHighRise: QueryHighRisesItem) {
        when (queryHighRise) {
            is QueryHighRisesItem.HighRise -> {
                if (queryHighRise.urlValue != null) {
                    requireTabContainer().navigate(
                        WebViewFragment.newInstanceWithUrl(
                            title = queryHighRise.nameText,
                            url = queryHighRise.urlValue.toString()
                        )
                    )
                }
            }

            is QueryHighRisesItem.City -> {
                requireTabContainer().navigate(
                    HighRisesResultsFragment.newInstance(
                        query = queryHighRise.displayName,
                        type = "city"
                    )
                )
            }

            is QueryHighRisesItem.ZipCode -> {
                requireTabContainer().navigate(
                    HighRisesResultsFragment.newInstance(
                        query = queryHighRise.valueText,
                        type = "zipcode"
                    )
                )
            }
        }
    }

    private fun clearQuery() {
        // Setting null empties the field. This fires the text listeners, so search("") clears the
        // results and the clear button is hidden. The keyboard is then shown so a new query can be
        // typed.
        binding.bottomSheet.queryEditText.setText(null)
        ViewUtils.showKeyboard(binding.bottomSheet.queryEditText)
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Sends a plain-text share with a subject and a fixed link through a chooser.
            // Returning true marks the item as handled, and any other item returns false.
            R.id.menu_share -> {
                val title = getString(R.string.facebook_role_share_content_title)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.listings.example/highrisefinder")
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(intent, title))
                true
            }

            else -> false
        }
    }

    private fun handleEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (actionId) {
            // Searches again for the field's current trimmed text and hides the keyboard.
            // Returning true consumes the action, and any other action falls through with false.
            EditorInfo.IME_ACTION_SEARCH -> {
                viewModel.search(binding.bottomSheet.queryEditText.text.toString().trim())
                ViewUtils.hideKeyboard(binding.bottomSheet.queryEditText)
                return true
            }
        }
        return false
    }

    /**
     * Gaining focus tints both icons with colorPrimary and expands the sheet. Losing focus tints
     * them with textColorSecondary and leaves the sheet's state as it is.
     */
    private fun onQueryFocusChanged(view: View, hasFocus: Boolean) {
        val color = if (hasFocus) {
            ViewUtils.getColorFromAttr(requireContext(), com.google.android.`material`.R.attr.colorPrimary)
        } else {
            ViewUtils.getColorFromAttr(requireContext(), android.R.attr.textColorSecondary)
        }
        if (hasFocus) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.bottomSheet.bottomSheetSearchImageView.setColorFilter(color)
        binding.bottomSheet.queryClearButton.setColorFilter(color)
    }

    /**
     * Collapsing the sheet from here leads to onStateChanged, which turns this callback off again.
     */
    private class BackPressedCallback(
        private val owner: HighRisesFragment
    ) : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            owner.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
