/*
 * Builds a search screen for MopPages. Every edit to the query field is trimmed, normalized and
 * passed to the view model, whose items LiveData fills a MopSearchAdapter. Tapping a row hands the
 * page to MopNavigator. The adapter exists only between onViewCreated and onDestroyView. The
 * keyboard is requested when the fragment starts and hidden when it stops. Each resume re-checks
 * the MOP permission and pops the screen from the dialog's callback. One-shot events from the view
 * model are handled once and then reset through clearEvent.
 */
package com.melrerex.ui.mls.mop

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.MopPage
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.getErrorMessage
import com.melrerex.Utils.requireAcl
import com.melrerex.Utils.showAclDialogWithCallback
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MopSearchFragmentBinding
import com.melrerex.hideKeyboard
import com.melrerex.normalizeQuery
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MopSearchFragment : BaseMopFragment(R.layout.mop_search_fragment), ActionModeListener,
    MopSearchAdapter.PageClickListener {
    private val binding by fragmentViewBinding(MopSearchFragmentBinding::bind)

    /**
     * The adapter is nullable so onDestroyView can drop it while the fragment instance lives on.
     * The list observer uses a safe call on it.
     */
    private var adapter: MopSearchAdapter? = null

    private val viewModel: MopSearchViewModel by viewModels()

    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val acl = UserAcl.MOP
        // This check runs on every resume, not just the first one, so returning to the screen
        // checks again. The dialog callback pops this fragment from the parent's back stack.
        if (!requireAcl(acl)) {
            requireContext().showAclDialogWithCallback(acl) { parentFragmentManager.popBackStack() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Focus is taken first so that the soft input request has a view to attach to.
        binding.queryText.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.queryText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, so it does not stay open over whatever screen
        // comes next.
        hideKeyboard(binding.queryText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the toolbar below the top inset and the list above the bottom inset
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = insets.top)
            }
            // The bottom inset becomes padding on the list rather than a margin. The insets are
            // returned at the end of the listener, not consumed, so child views still receive
            // them.
            binding.recyclerView.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A search runs on every change, with no delay. For example, a null value becomes
                // "", and "  abc " becomes "abc" before normalizeQuery is applied.
                viewModel.search((s ?: "").trim().toString().normalizeQuery())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A second watcher keeps the clear button visible only while the field contains
                // text.
                binding.clearButton.setVisible(!s.isNullOrEmpty())
            }
        })

        binding.queryText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(binding.queryText)
                binding.queryText.clearFocus()
                // Returning true consumes Done. Returning false for any other action leaves it to
                // the default handling.
                true
            } else {
                false
            }
        }

        binding.clearButton.setOnClickListener {
            // Setting the text to null empties the field and also fires the first watcher, which
            // searches the empty string. The call below then searches with null.
            binding.queryText.setText(null)
            viewModel.search(null)
        }

        // Disabling the item animator avoids change animations while the list is resubmitted on
        // each keystroke.
        binding.recyclerView.itemAnimator = null

        adapter = MopSearchAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.getItems().observe(viewLifecycleOwner) { list ->
            adapter?.submitList(list)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event != ViewEvent.Idle) {
                if (event is ViewEvent.ShowErrorToast) {
                    Toast.makeText(
                        requireContext(),
                        event.error.getErrorMessage(getString(event.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                viewModel.clearEvent()
            }
        }
    }

    override fun onPageClick(mopPage: MopPage) {
        // Hides the keyboard before leaving for the chosen page.
        hideKeyboard(binding.queryText)
        MopNavigator.navigateToMopPage(this, mopPage)
    }
}
