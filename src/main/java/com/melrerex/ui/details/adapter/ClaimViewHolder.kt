/*
 * Wires the banner's action button to onClaimButtonClick; the banner item carries nothing to show,
 * so bind leaves the views unchanged.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding

class ClaimViewHolder(
    binding: ButtonRowBinding,
    onClaimButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            onClaimButtonClick()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(item: DetailItems.AgentClaimProfileBanner) {
        // no-op
    }
}
