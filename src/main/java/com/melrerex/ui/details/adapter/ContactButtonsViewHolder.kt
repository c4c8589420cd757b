/*
 * Shows the fixed contact card. bind sets only the title and subtitle from string resources and
 * ignores the item's contents. A tap on the action button reports the adapter position, or does
 * nothing when adapterPositionOrNull() yields null.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import app.ui.binding.CardViewBinding2
import com.melrerex.androidapp.R

internal class ContactButtonsViewHolder(
    private val binding: CardViewBinding2,
    onClick: (position: Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.actionButton.setOnClickListener { notifyClick(onClick, it) }
    }

    private fun notifyClick(
        onClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onClick(position)
    }

    fun bind(item: DetailItems.AgentSellYourHome) {
        with (binding) {
            subtitleText.setText(R.string.contactSubtitle)
            titleText.setText(R.string.contactTitle)
        }
    }
}
