package com.melrerex.ui.agent_branded.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.AgentInfo2
import com.melrerex.androidapp.R

/**
 * Agent part of the customer's agent screen (AbaCustomerFragment): intro card, headers, the
 * connection agent with its pending or declined request, and the agents' invitations. Item ids are
 * the items' keys, as the screen's ConcatAdapter keeps isolated stable ids.
 */
class AbaCustomerAdapter(
    private val listener: AbaCustomerListener,
) : ListAdapter<AgentListItem, AbaCustomerAdapter.ViewHolder>(DIFF) {

    interface AbaCustomerListener {
        fun onInvitationsHeaderClicked()
        fun onCancelRequest(pendingRequest: AbaRequest)
        fun onUndoDecline(agent: AgentInfo2)
        fun onAcceptInvitation(agent: AgentInfo2)
        fun onRemoveAgent(agentInfo: AgentInfo2)
        fun onDeclineInvitation(agent: AgentInfo2)
        fun onAddAgentClicked()
        fun onManageClicked()
        fun onAgentSelected(agentInfo: AgentInfo2)
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).key

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AgentListItem.ConnectionAgent, is AgentListItem.Invitation -> VIEW_TYPE_AGENT
        else -> VIEW_TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == VIEW_TYPE_AGENT) R.layout.aba_customer_item_agent else R.layout.aba_customer_item_header
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener(null)
        when (val item = getItem(position)) {
            AgentListItem.IntroCardItem -> {
                holder.bindHeader(holder.getString(R.string.aba_customer_intro), R.string.aba_customer_add_agent) {
                    listener.onAddAgentClicked()
                }
            }
            AgentListItem.MyAgentHeaderItem -> {
                holder.bindHeader(holder.getString(R.string.aba_customer_my_agent_header), R.string.aba_customer_manage) {
                    listener.onManageClicked()
                }
            }
            AgentListItem.RecommendationsHeaderItem -> {
                holder.bindHeader(holder.getString(R.string.aba_customer_recommendations_header), 0, null)
            }
            is AgentListItem.InvitationsHeader -> {
                holder.bindHeader(
                    holder.itemView.context.getString(R.string.aba_customer_invitations_header, item.count), 0, null
                )
                holder.itemView.setOnClickListener { listener.onInvitationsHeaderClicked() }
            }
            is AgentListItem.ConnectionAgent -> bindConnectionAgent(holder, item)
            is AgentListItem.Invitation -> {
                val agent = item.agentInfo
                holder.name?.text = agent.getFullName()
                holder.showStatus(if (agent.isDeclined) R.string.aba_customer_request_declined else 0)
                // A declined invitation offers to take the agent back; any other one to accept it.
                holder.primaryButton?.bind(R.string.aba_customer_accept) {
                    if (agent.isDeclined) listener.onDeclineInvitation(agent) else listener.onAcceptInvitation(agent)
                }
                holder.secondaryButton?.bind(0, null)
                holder.itemView.setOnClickListener { listener.onAgentSelected(agent) }
            }
        }
    }

    private fun bindConnectionAgent(holder: ViewHolder, item: AgentListItem.ConnectionAgent) {
        val agent = item.agentInfo
        val pendingRequest = item.pendingRequest
        val declinedRequest = item.declinedRequest
        holder.name?.text = agent?.getFullName()
            ?: pendingRequest?.agent?.fullName
            ?: declinedRequest?.agent?.fullName
        when {
            pendingRequest != null -> {
                holder.showStatus(R.string.aba_customer_request_pending)
                holder.primaryButton?.bind(R.string.aba_customer_cancel_request) {
                    listener.onCancelRequest(pendingRequest)
                }
            }
            declinedRequest != null && agent != null -> {
                holder.showStatus(R.string.aba_customer_request_declined)
                holder.primaryButton?.bind(R.string.aba_customer_undo_decline) { listener.onUndoDecline(agent) }
            }
            else -> {
                holder.showStatus(0)
                holder.primaryButton?.bind(0, null)
            }
        }
        if (agent != null && agent.isConnected) {
            holder.secondaryButton?.bind(R.string.aba_customer_remove_agent) { listener.onRemoveAgent(agent) }
        } else {
            holder.secondaryButton?.bind(0, null)
        }
        if (agent != null) {
            holder.itemView.setOnClickListener { listener.onAgentSelected(agent) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Header rows hold title and actionButton; agent rows hold the rest.
        val title: TextView? = view.findViewById(R.id.title)
        val actionButton: Button? = view.findViewById(R.id.actionButton)
        val name: TextView? = view.findViewById(R.id.name)
        val status: TextView? = view.findViewById(R.id.status)
        val primaryButton: Button? = view.findViewById(R.id.primaryButton)
        val secondaryButton: Button? = view.findViewById(R.id.secondaryButton)

        fun getString(@StringRes resId: Int): String = itemView.context.getString(resId)

        fun bindHeader(text: String, @StringRes buttonText: Int, onClick: (() -> Unit)?) {
            title?.text = text
            actionButton?.bind(buttonText, onClick)
        }

        fun showStatus(@StringRes resId: Int) {
            status?.visibility = if (resId != 0) View.VISIBLE else View.GONE
            if (resId != 0) status?.setText(resId)
        }
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_AGENT = 1

        val DIFF = object : DiffUtil.ItemCallback<AgentListItem>() {
            override fun areItemsTheSame(oldItem: AgentListItem, newItem: AgentListItem) = oldItem.key == newItem.key
            override fun areContentsTheSame(oldItem: AgentListItem, newItem: AgentListItem) = oldItem == newItem
        }
    }
}

/** A text of 0 hides the button. */
private fun Button.bind(@StringRes text: Int, onClick: (() -> Unit)?) {
    visibility = if (text != 0) View.VISIBLE else View.GONE
    if (text != 0) setText(text)
    if (onClick != null) setOnClickListener { onClick() } else setOnClickListener(null)
}
