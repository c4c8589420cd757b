/*
 * Shows one listing document as a text label set from the document name on each bind. Tapping the
 * row passes the holder position to onDocumentClick.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.positionOrNull
import app.ui.binding.LinearLabelBinding2

class DocumentViewHolder(
    private val binding: LinearLabelBinding2,
    private val onDocumentClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(this::handleDocumentClick)
    }

    private fun handleDocumentClick(view: View) {
        positionOrNull()?.let(onDocumentClick)
    }

    fun bindDocument(item: DetailItems.ListingDocument) {
        binding.labelText.text = item.document.name
    }
}
