/*
 * Binds the broker header card in the details list: the backdrop and logo images, the broker name
 * and address, a horizontal bar of agents and the call, email and website buttons. The constructor
 * wires every click callback once, and bind refreshes all views from a DetailItems.BrokerHeader,
 * so a recycled holder shows no stale data. The agents bar uses its own BrokerAgentsBarAdapter,
 * which lives as long as this holder. The click callbacks take no arguments, so the caller must
 * already know which broker is shown.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import coil.size.Dimension
import com.melrerex.API.models.Agent
import com.melrerex.API.models.BrokerDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.androidapp.databinding.ProfileCardBinding
import com.melrerex.androidapp.R

class BrokerViewHolder(
    private val binding: ProfileCardBinding,
    onAgentsBarAgentClick: (Agent) -> Unit,
    onAgentsBarMoreClick: () -> Unit,
    onLocationClick: () -> Unit,
    onCallButtonClick: () -> Unit,
    onEmailButtonClick: () -> Unit,
    onWebsiteButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once and reused, so bindAddress can attach or detach the same listener on every
     * rebind.
     */
    private val locationClickListener = View.OnClickListener { onLocationClick() }

    private val agentsAdapter =
        BrokerAgentsBarAdapter(
            onAgentClick = onAgentsBarAgentClick,
            onMoreClick = onAgentsBarMoreClick,
        )

    init {
        binding.agentsRecyclerView.adapter = agentsAdapter
        binding.callButton.setOnClickListener { onCallButtonClick() }
        binding.emailButton.setOnClickListener { onEmailButtonClick() }
        binding.websiteButton.setOnClickListener { onWebsiteButtonClick() }
    }

    /**
     * Phone and email need non-blank text, but the website button only needs a non-null URL, so a
     * blank URL still shows it.
     */
    private fun bindContactButtons(brokerDetails: BrokerDetails) {
        binding.callButton.setVisible(brokerDetails.phone.isNullOrBlank().not())
        binding.emailButton.setVisible(brokerDetails.email.isNullOrBlank().not())
        binding.websiteButton.setVisible(brokerDetails.websiteUrl != null)
    }

    /**
     * The address always has the same four parts, so a missing part leaves gaps: address "1 Main",
     * city "Ely", state "NV" and zip null give "1 Main, Ely, NV " with a trailing space.
     */
    private fun bindAddress(brokerDetails: BrokerDetails) {
        val address =
            String.format(
                /* format = */ "%s, %s, %s %s",
                /* ...args = */ brokerDetails.address ?: "",
                brokerDetails.city ?: "",
                brokerDetails.state ?: "",
                brokerDetails.zipCode ?: "",
            )
        binding.nameText.text = address
        // The group is hidden only when all four parts are null or blank, which also hides the ",
        // ,  " string those parts would produce.
        binding.locationGroup.setVisible(
            listOf(
                brokerDetails.address,
                brokerDetails.city,
                brokerDetails.state,
                brokerDetails.zipCode,
            ).any { !it.isNullOrBlank() }
        )

        // The border only reacts to clicks when there is a location to open.
        if (brokerDetails.latLng == null) {
            binding.borderView.setOnClickListener(null)
        } else {
            binding.borderView.setOnClickListener(locationClickListener)
        }
    }

    fun bind(item: DetailItems.BrokerHeader) {
        val brokerDetails = item.brokerDetails

        // The load still runs for a null photo, and fallback then sets the placeholder on the
        // hidden view.
        binding.background.setVisible(brokerDetails.backdropPhoto != null)
        binding.background.load(brokerDetails.backdropPhoto) {
            error(R.drawable.brokerBackdropPlaceholder)
            fallback(R.drawable.brokerBackdropPlaceholder)
        }

        binding.brokerLogo.load(brokerDetails.logo) {
            // Only the height is fixed at 80dp, so the width follows the image's aspect ratio.
            size(Dimension.Undefined, Dimension(AppHelpers.dpToPx(80)))
            // The logo is INVISIBLE, not GONE, from start until success, so it keeps its space and
            // a failed or cancelled load leaves an empty gap.
            listener(
                onError = { _, _ -> binding.brokerLogo.visibility = View.INVISIBLE },
                onCancel = { binding.brokerLogo.visibility = View.INVISIBLE },
                onStart = { binding.brokerLogo.visibility = View.INVISIBLE },
                onSuccess = { _, _ -> binding.brokerLogo.visibility = View.VISIBLE },
            )
        }

        binding.bioText.text = brokerDetails.name

        bindAddress(brokerDetails)

        // When the agents list is empty, the bar is cleared and hidden, even if there is a
        // designatedAgent.
        if (brokerDetails.agents.isEmpty()) {
            agentsAdapter.submitList(emptyList())
            binding.agentsRecyclerView.setVisible(false)
        } else {
            val items = mutableListOf<BrokerAgentsBarItem>()
            brokerDetails.designatedAgent?.let { items.add(BrokerAgentsBarItem.Agent(it)) }

            brokerDetails.agents.forEach { items.add(BrokerAgentsBarItem.Agent(it)) }

            // The designated agent counts toward the shown items: a total of 10, with a designated
            // agent and 3 agents, gives 4 items and a "More" item of 6. A result of zero or less
            // adds nothing.
            val more = brokerDetails.agentsTotalCount - items.size
            if (more > 0) {
                items.add(BrokerAgentsBarItem.More(more))
            }

            agentsAdapter.submitList(items.toList())
            binding.agentsRecyclerView.setVisible(true)
        }

        bindContactButtons(brokerDetails)
    }

    /**
     * Cancels the logo request, which runs onCancel and hides the logo.
     */
    fun clearLogo() {
        binding.brokerLogo.dispose()
    }
}
