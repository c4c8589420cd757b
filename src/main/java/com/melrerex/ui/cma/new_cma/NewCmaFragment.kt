/*
 * Runs the screen that starts a new CMA, where the user picks address or MLS-number mode, types a
 * query and asks NewCmaViewModel to search. Search results come back as one-shot CmaEffect values
 * on viewModel.state. The fragment handles each one by opening a selection dialog (whose choice
 * triggers a further view-model load), navigating to the name screen or showing a toast, then
 * resetting the state. Rx input subscriptions live in a CompositeDisposable that is rebuilt in
 * onViewCreated and cleared in onDestroyView.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HomeValue
import com.melrerex.API.models.Listing
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentNewCmaBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NewCmaFragment : HiltCmaHistoryFragment(R.layout.cma_fragment_new_cma), ActionModeListener {

    private val binding by fragmentViewBinding(CmaFragmentNewCmaBinding::bind)
    private val viewModel: NewCmaViewModel by viewModels()

    /**
     * Declared var because onViewCreated replaces it on every new view, after onDestroyView has
     * cleared the previous one.
     */
    private var disposables = CompositeDisposable()

    private fun showHomeValueDialog(homeValues: List<HomeValue>) {
        val adapter = HomeValueAdapter(requireContext(), homeValues)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.new_cma_select_home_value)
            .setSingleChoiceItems(adapter, -1) { dialog, which ->
                val homeValue = homeValues[which]
                // The result of this load arrives later as a new CmaEffect on viewModel.state
                // rather than as a return value.
                viewModel.loadListingDetails(homeValue.id)

                dialog.dismiss()
            }
            .setNegativeButton(R.string.new_cma_select_home_value_cancel, null)
            .show()
    }

    private fun showListingDialog(listings: List<Listing>) {
        val adapter = ListingAdapter(requireContext(), listings)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.new_cma_select_listing)
            .setSingleChoiceItems(adapter, -1) { dialog, which ->
                val listing = listings[which]

                // Sends the listing's sold flag and its MLS number, so the view model can tell
                // sold listings from others.
                viewModel.loadCmaByMls(listing.status.isSold(), listing.mlsNumber)

                dialog.dismiss()
            }
            .setNegativeButton(R.string.new_cma_select_listing_cancel, null)
            .show()
    }

    /**
     * Returns false, so the action mode cannot be dismissed.
     */
    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just once, so a user without the CMA ACL gets a toast and is
        // sent back whenever the screen comes to the front.
        if (!UserSession.hasAcl(UserAcl.CMA)) {
            Toast.makeText(requireContext(),
                           getString(R.string.new_cma_no_access),
                           Toast.LENGTH_LONG)
                .show()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables = CompositeDisposable()

        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.ime())

            // Only the top padding follows the system bars, which keeps the app bar below the
            // status bar.
            binding.appBarLayout.setPadding(binding.appBarLayout.paddingLeft,
                                            systemBarsInsets.top,
                                            binding.appBarLayout.paddingRight,
                                            binding.appBarLayout.paddingBottom)

            // Bottom padding takes the larger of the system-bar and IME values.
            binding.nextButtonLayout.setPadding(binding.nextButtonLayout.paddingLeft,
                                                binding.nextButtonLayout.paddingTop,
                                                binding.nextButtonLayout.paddingRight,
                                                maxOf(systemBarsInsets.bottom, imeInsets.bottom))

            // Returning the insets unconsumed lets child views receive them as well.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The listener also fires for the button being unchecked, so only the newly checked one is
        // handled. Clearing the text resets the button state through textChanges below.
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.address_button -> {
                        binding.queryText.setHint(R.string.new_cma_address_hint)
                        binding.queryText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        binding.queryText.text = null
                    }

                    R.id.mls_number_button -> {
                        binding.queryText.setHint(R.string.new_cma_mls_number_hint)
                        binding.queryText.setInputType(InputType.TYPE_CLASS_NUMBER)
                        binding.queryText.text = null
                    }
                }
            }
        }

        // This must come after the listener is added, because checking the button is what sets the
        // first hint and input type.
        binding.toggleGroup.check(R.id.address_button)

        binding.queryText.editorActions()
            .filter { it == EditorInfo.IME_ACTION_DONE }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // IME Done acts like a tap only while the button is enabled, meaning the query has
                // at least 3 characters.
                if (binding.firstButton.isEnabled) {
                    binding.firstButton.performClick()
                }
            }.also { disposables.add(it) }

        // textChanges emits the current text on subscribe, so the button starts disabled for empty
        // text. For example "12" leaves it disabled and "123" enables it.
        binding.queryText.textChanges()
            .subscribe { binding.firstButton.isEnabled = it.length >= 3 }
            .also { disposables.add(it) }

        // Gives the content a bottom padding equal to the button area's height, so content is not
        // hidden behind it. For example, top 1800 and bottom 1960 give 160 px.
        binding.nextButtonLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            binding.contentLayout.setPadding(binding.contentLayout.paddingLeft,
                                             binding.contentLayout.paddingTop,
                                             binding.contentLayout.paddingRight,
                                             bottom - top)
        }

        binding.firstButton.setOnClickListener {
            // If secondButton is checked, the query is sent as an address search. Otherwise it is
            // sent as an MLS-number search.
            if (binding.secondButton.isChecked) {
                viewModel.searchByAddress(binding.queryText.text.toString())
            } else {
                viewModel.searchByMlsNumber(binding.queryText.text.toString())
            }
        }

        // Idle means nothing to do. Calling resetState after each effect keeps LiveData from
        // redelivering the same effect when the observer attaches again.
        viewModel.state.observe(viewLifecycleOwner) { state: CmaEffect ->
            if (state == CmaEffect.Idle) return@observe

            if (state is CmaEffect.ShowListingsSelectionDialog) {
                showListingDialog(state.listings)
            } else if (state is CmaEffect.ShowHomeValuesSelectionDialog) {
                showHomeValueDialog(state.homeValues)
            } else if (state is CmaEffect.OpenNewCmaNameScreen) {
                requireTabContainer().navigateTo(CmaNameFragment.newInstance(state.cmaDetails))
            } else if (state is CmaEffect.ShowToast) {
                Toast.makeText(requireContext(), getString(state.messageResId), Toast.LENGTH_SHORT).show()
            } else if (state is CmaEffect.ShowErrorToast) {
                // The default string goes along with the error, so AppHelpers can build the
                // message it shows.
                val message = AppHelpers.getErrorMessage(state.error, getString(state.defaultMessageResId))
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            viewModel.resetState()
        }

        // A value of 0 hides the loader. Any other value is used as a string resource for the
        // loader's message.
        viewModel.progress.observe(viewLifecycleOwner) { msgRes: Int? ->
            if (msgRes == 0) {
                dismissLoader()
            } else {
                showLoader(getString(msgRes!!))
            }
        }
    }
}
