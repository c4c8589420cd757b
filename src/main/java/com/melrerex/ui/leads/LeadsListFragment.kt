/*
 * Lists one type of lead and opens its details. The view model is scoped to the parent fragment,
 * so every page of the pager observes the same state object. Each page picks its own list from the
 * Content response by typeCode. Any other state leaves the page as it was. A click first calls
 * updateLead with the lead and then pushes the details screen with the same typeCode and the
 * lead's id.
 */
package com.melrerex.ui.leads

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.LeadItem
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.requireTabContainer

/**
 * One page of LeadsFragment: the leads of one type ("e", "s" or "hv") from the parent's
 * LeadsViewModel. Opening a lead marks it viewed and shows its details in the tab container.
 */
class LeadsListFragment : LeadsOverviewHiltFragment(R.layout.leads_list_fragment) {

    companion object {
        /**
         * Argument key under which newInstance stores the type code and typeCode reads it back.
         */
        private const val TYPE_CODE_KEY = "TYPE_CODE"

        @JvmStatic
        fun newInstance(typeCode: String): LeadsListFragment {
            return LeadsListFragment().apply {
                arguments = bundleOf(TYPE_CODE_KEY to typeCode)
            }
        }
    }

    /**
     * requireParentFragment throws IllegalStateException if this fragment is not hosted as a child
     * fragment.
     */
    private val viewModel: LeadsViewModel by viewModels({ requireParentFragment() })

    /**
     * Read from the arguments on every access; the !! throws for an instance that was created
     * without newInstance.
     */
    private val typeCode: String
        get() = requireArguments().getString(TYPE_CODE_KEY)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val emptyText = view.findViewById<TextView>(R.id.emptyText)
        // The empty message is set once, when the view is created, and is not refreshed when the
        // state changes.
        emptyText.setText(viewModel.getEmptyMessage())

        val adapter = LeadsListAdapter { lead ->
            viewModel.updateLead(lead)
            requireTabContainer().addFragmentToStack(LeadDetailsFragment.newInstance(typeCode, lead.id))
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // A state that is not Content, or a Content with a null response, returns early and keeps
        // the previous list and empty-text visibility.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val leads = (state as? LeadsState.Content)?.leadsResponse?.let {
                // Any code other than "e" or "s" falls to homeValues; for example, "hv" and an
                // unknown "x" both show home values.
                when (typeCode) {
                    "e" -> it.emails
                    "s" -> it.showings
                    else -> it.homeValues
                }
            } ?: return@observe
            adapter.submitList(leads)
            emptyText.visibility = if (leads.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rows bind a name, with an unread marker when needed, and a date; a click hands the bound
     * lead to onLeadClicked.
     */
    private class LeadsListAdapter(
        private val onLeadClicked: (LeadItem) -> Unit
    ) : ListAdapter<LeadItem, LeadsListAdapter.ViewHolder>(DIFF) {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.lbl_title)
            val dateView: TextView = view.findViewById(R.id.lbl_date)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_agent_lead, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val lead = getItem(position)
            if (lead.viewed) {
                holder.titleView.text = lead.name
            } else {
                // Unviewed leads carry a coloured "(Unread)" marker after the name.
                val context = holder.itemView.context
                val unreadMarker = SpannableString("(Unread)")
                unreadMarker.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_pink)),
                    0, unreadMarker.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // For example, the name "Ann" becomes "Ann (Unread)", with the colour only over
                // the eight characters of the marker; EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge of the span uncoloured.
                holder.titleView.text = SpannableStringBuilder(lead.name).append(' ').append(unreadMarker)
            }
            holder.dateView.text = lead.date
            // The listener is set again on every bind, so a recycled row reports its current lead
            // and not the one it held before.
            holder.itemView.setOnClickListener { onLeadClicked(lead) }
        }

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<LeadItem>() {
                // Rows with the same id are the same row, and their content is compared with
                // equals, so a lead whose viewed flag changes is rebound in place.
                override fun areItemsTheSame(oldItem: LeadItem, newItem: LeadItem) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: LeadItem, newItem: LeadItem) = oldItem == newItem
            }
        }
    }
}
