/*
 * A card row whose text names the agent, with only its action button sending the holder's position
 * to the click callback.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.CardButtonBinding2
import com.melrerex.androidapp.R

class AgentHomeValuationViewHolder(
    private val binding: CardButtonBinding2,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            // The callback is skipped when clickPosition is null, so a tap then does nothing.
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(agentHomeValuation: DetailItems.AgentHomeValuation) {
        val resources = binding.root.resources
        binding.text.text = resources.getString(
            R.string.agent_home_valuation_text,
            agentHomeValuation.agentDetails.fullName
        )
    }
}
