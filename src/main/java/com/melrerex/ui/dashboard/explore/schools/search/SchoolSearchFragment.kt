/*
 * Lets the user type an address, shows place suggestions as they type, and opens school results
 * centred on the chosen place. Each text change goes to SchoolSearchViewModel.searchPlaces, and
 * the suggestions it publishes fill the AutocompleteAdapter. Picking a suggestion calls
 * selectPlace, then navigates using the school type from the arguments and centerLatLng from the
 * view model state. The state observer writes the address back into the field with the search
 * watcher detached.
 */
package com.melrerex.ui.dashboard.explore.schools.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.dpToPx
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.showKeyboard
import com.melrerex.ui.AutocompleteAdapter
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment
import com.melrerex.ui.dashboard.requireTabContainer
import app.ui.binding.SchoolSearchFragmentBinding
import com.melrerex.androidapp.R

class SchoolSearchFragment :
    SchoolSearchFragmentBase(R.layout.schoolSearchFragment),
    ActionModeListener {

    private val binding by fragmentViewBinding(SchoolSearchFragmentBinding::bind)
    private val viewModel by viewModels<SchoolSearchViewModel>()

    /**
     * Created in onViewCreated; the item-click listener reads suggestions back from it by
     * position.
     */
    private var adapter: AutocompleteAdapter? = null

    /**
     * Kept in a field so the state observer can remove and re-add this exact watcher.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Hides the keyboard when the screen leaves the foreground; onResume focuses the field and
     * shows it again.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(binding.addressEditText)
    }

    override fun onResume() {
        super.onResume()
        binding.addressEditText.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.addressEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the toolbar below the status bar and pads the bottom above the navigation bar.
        // For example, with padding 16 px and a bottom inset of 48 px, the bottom padding becomes
        // 64 px.
        view.setOnApplyWindowInsetsListener { root, insets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, root)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val toolbarLayoutParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            toolbarLayoutParams.setMargins(
                toolbarLayoutParams.leftMargin,
                systemBars.top,
                toolbarLayoutParams.rightMargin,
                toolbarLayoutParams.bottomMargin
            )
            binding.toolbar.layoutParams = toolbarLayoutParams

            val padding = 8.dpToPx
            binding.mainLayout.updatePadding(top = padding, bottom = padding + systemBars.bottom)

            // Returns the insets unconsumed, so child views still receive them.
            insets
        }

        binding.toolbar.setTitle(R.string.schoolSearchTitle)
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        adapter = AutocompleteAdapter(requireContext())
        binding.addressEditText.setAdapter(adapter!!)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is sent as an empty query.
                viewModel.searchPlaces((s ?: "").toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { binding.addressEditText.addTextChangedListener(it) }
        // This watcher is never detached, so the clear button also follows text that the state
        // observer sets.
        binding.addressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.clearButton.setVisible((s ?: "").isNotEmpty())
            }
        })

        binding.addressEditText.setOnItemClickListener { _, _, position, _ ->
            val place = adapter?.getItem(position)
            if (place != null) {
                viewModel.selectPlace(place)
            }
            binding.addressEditText.clearFocus()
            hideKeyboard(binding.addressEditText)
            // requireArguments throws if the fragment was created without arguments, which is why
            // newInstance sets them.
            requireTabContainer().navigateTo(
                SchoolResultFragment.newInstance(
                    schoolType = requireArguments().getInt(SCHOOL_TYPE_KEY),
                    centerLatLng = viewModel.state.value?.centerLatLng!!
                )
            )
        }

        binding.clearButton.setOnClickListener {
            // With the search watcher attached, clearing the text also sends an empty query to
            // searchPlaces.
            binding.addressEditText.text = null
            viewModel.selectPlace(null)
            binding.addressEditText.requestFocus()
            showKeyboard(binding.addressEditText)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            // Detach the search watcher so setting the text does not start a new search.
            binding.addressEditText.removeTextChangedListener(textWatcher)
            binding.addressEditText.setText(state.address)
            binding.addressEditText.addTextChangedListener(textWatcher)
        }

        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) {
            adapter?.setPlaces(it)
        }
    }

    /**
     * Always false, so action mode cannot be dismissed while this screen is shown.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    companion object {
        /**
         * Written by newInstance and read back in the suggestion click listener.
         */
        private const val SCHOOL_TYPE_KEY = "SCHOOL_TYPE"

        fun newInstance(schoolType: Int): SchoolSearchFragment {
            return SchoolSearchFragment().apply {
                arguments = bundleOf(SCHOOL_TYPE_KEY to schoolType)
            }
        }
    }
}
