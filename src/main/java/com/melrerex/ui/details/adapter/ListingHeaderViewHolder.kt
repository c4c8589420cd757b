/*
 * Shows a listing's header buttons in a nested list, plus an optional edit button. The inner
 * adapter is created once per holder and gets a new button list on every bind, and button taps go
 * straight to onListingMlsHeaderButtonClick.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.setVisible
import com.melrerex.ui.details.listing.HeaderButton
import com.melrerex.ui.details.listing.HeaderButtonAdapter
import app.ui.binding.RecyclerButtonBinding

class ListingHeaderViewHolder(
    private val binding: RecyclerButtonBinding,
    onListingMlsHeaderButtonClick: (HeaderButton) -> Unit,
    private val onEditListingButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val listingAdapter = HeaderButtonAdapter(onListingMlsHeaderButtonClick)

    init {
        with(binding) {
            // Nested scrolling is off so the inner list does not take part in the outer list's
            // scrolling.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = listingAdapter
            editListingButton.setOnClickListener(::handleEditClick)
        }
    }

    private fun handleEditClick(view: View) {
        onEditListingButtonClick()
    }

    fun bind(item: DetailItems.ListingMlsHeaderButtons) {
        listingAdapter.submitList(item.buttons)
        // The divider follows the same flag as the edit button, so it only shows together with the
        // button.
        binding.buttonsDivider.setVisible(item.editListingButtonEnabled)
        binding.editListingButton.setVisible(item.editListingButtonEnabled)
    }
}
