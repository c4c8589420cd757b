/*
 * Shows the offices list and turns choices into navigation inside the parent
 * OfficesContainerFragment. officesState decides which of the progress bar, list and error view is
 * shown, and Content passes its offices to the adapter. A SwitchToSingleOffice value from
 * singleOfficeState pushes that office's listings with no animation and no back stack entry, then
 * calls resetSingleOffice. Tapping a row pushes that office's listings with animation onto the
 * back stack.
 */
package com.melrerex.ui.mls.listings

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.API.models.Office
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsFragmentListingsOfficesBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class OfficesListFragment :
    HiltMlsListingsFragment(R.layout.mls_fragment_listings_offices),
    ActionModeListener {

    private val binding by fragmentViewBinding(MlsFragmentListingsOfficesBinding::bind)
    private val viewModel by viewModels<MlsListingsOfficesViewModel>()

    /**
     * The adapter is created per view and cleared in onDestroyView, so it is not kept while the
     * fragment outlives its views. Later calls therefore use a safe call.
     */
    private var adapter: OfficeAdapter? = null

    override fun onDestroyView() {
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets listener puts the system bar bottom inset on the list on every insets pass.
        view.setOnApplyWindowInsetsListener(::applyBottomInsets)

        adapter = OfficeAdapter(::onOfficeClick)

        binding.recyclerView.adapter = adapter

        viewModel.officesState.observe(viewLifecycleOwner) {
            when (it) {
                is OfficesUiState.Loading -> {
                    setVisible(binding.progressBar, true)
                    setVisible(binding.recyclerView, false)
                    setVisible(binding.errorView, false)
                }
                is OfficesUiState.Content -> {
                    setVisible(binding.progressBar, false)
                    setVisible(binding.recyclerView, true)
                    setVisible(binding.errorView, false)

                    adapter?.submitList(it.offices)
                }
                is OfficesUiState.Error -> {
                    setVisible(binding.progressBar, false)
                    setVisible(binding.recyclerView, false)
                    setVisible(binding.errorView, true)

                    binding.errorView.setError(it.error)
                }
            }
        }

        viewModel.singleOfficeState.observe(viewLifecycleOwner) {
            // Idle returns early, so resetSingleOffice runs only after a real event has been
            // handled.
            if (it == OfficesNavigation.Idle) {
                return@observe
            } else if (it is OfficesNavigation.SwitchToSingleOffice) {
                // This path passes a null office name, unlike the click path. With no back stack
                // entry, the new list stays on top of the offices list and the back callback
                // cannot pop it.
                containerFragment
                    ?.addFragmentToStack5(
                        fragment = MlsListingsListFragment.newInstance(MlsListingsListType.Office(it.office.officeKey, null)),
                        animate = false,
                        addToBackStack = false,
                    )
            }

            viewModel.resetSingleOffice()
        }
    }

    private fun onOfficeClick(office: Office) {
        // The defaults apply here, so the push is animated and added to the back stack. A back
        // press then returns to the offices list.
        containerFragment?.addFragmentToStack5(
            fragment = MlsListingsListFragment.newInstance(
                MlsListingsListType.Office(
                    officeKey = office.officeKey,
                    officeName = office.officeName,
                ),
            ),
        )
    }

    private fun applyBottomInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the bottom inset is used, as padding on the list, and the insets are returned
        // unchanged.
        binding.recyclerView.updatePadding(bottom = insets.bottom)

        return windowInsets
    }

    /**
     * A parent that is not an OfficesContainerFragment throws ClassCastException; having no parent
     * gives null.
     */
    private val containerFragment
        get() = parentFragment as OfficesContainerFragment?
}
