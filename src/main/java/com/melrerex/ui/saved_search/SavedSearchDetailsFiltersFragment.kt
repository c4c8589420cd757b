/*
 * Lists the saved search's filters as detail rows, rebuilding them on each uiState emission from
 * the view model it shares with its parent fragment.
 */
package com.melrerex.ui.saved_search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.melrerex.Utils.DetailRowHelper
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SavedSearchFragmentDetailsFiltersBinding
import com.melrerex.ui.base.fragmentViewBinding

class SavedSearchDetailsFiltersFragment :
    HiltSavedSearchTertiaryFragment(R.layout.saved_search_fragment_details_filters) {
    private val binding by fragmentViewBinding(SavedSearchFragmentDetailsFiltersBinding::bind)
    /**
     * Scoped to the parent fragment, so both fragments observe one view model instance.
     */
    private val viewModel by viewModels<SavedSearchDetailsViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are cleared first so repeated emissions don't stack rows, and any non-Content
        // state leaves the list empty.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.filtersLayout.removeAllViews()

            if (state is SavedSearchDetailsState.Content) {
                DetailRowHelper
                    .addRows(binding.root.context, binding.filtersLayout, state.filtersDisplayItems)
            }
        }
    }
}
