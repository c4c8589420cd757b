/*
 * Binds a message with two optional action buttons. Click handlers are wired once per holder at
 * construction and kept across binds, while each bind changes only the text and which buttons
 * show.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.isVisible
import com.melrerex.ui.details.adapter.DetailItems.ListingMlsAgentRemarks
import com.melrerex.androidapp.databinding.ButtonBarBinding
import com.melrerex.androidapp.R

class ReportActionsViewHolder(
    private val binding: ButtonBarBinding,
    onArchiveReportButtonClick: () -> Unit,
    onHistoryButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            archiveReportButton.setOnClickListener { onArchiveReportButtonClick() }
            historyButton.setOnClickListener { onHistoryButtonClick() }
        }
    }

    fun bind(item: ListingMlsAgentRemarks) {
        with(itemView.context.resources) {
            // Blank remarks, including whitespace-only ones, are replaced by the default message,
            // so the row never renders an empty message.
            binding.message.text = item.agentRemarks.ifBlank { getString(R.string.defaultReportActionsMessage) }
            binding.archiveReportButton.isVisible = item.archiveReportEnabled
            binding.historyButton.isVisible = item.historyEnabled
        }
    }

    fun blinkTitle() {
        // Switching enabled off and back on leaves the view enabled, so the only effect is the
        // view's response to the two state changes.
        binding.message.isEnabled = false
        binding.message.isEnabled = true
    }
}
