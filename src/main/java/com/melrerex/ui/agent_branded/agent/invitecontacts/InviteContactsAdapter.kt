/*
 * Shows contacts as checkbox rows and reports row taps back through ContactClickListener. The list
 * is submitted as whole snapshots of InviteContactsAdapterItem. DIFF_CALLBACK matches rows by
 * numeric user id and compares content by data-class equality, so toggling one selection rebinds
 * only that row. The adapter keeps no selection state of its own.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Contact
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.CheckBoxRowBinding2
import com.melrerex.androidapp.R

class InviteContactsAdapter(
        val listener: ContactClickListener
) : ListAdapter<InviteContactsAdapterItem, InviteContactsAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids come from getItemId, so each row needs a distinct numeric user id. Any userid
        // that does not parse to a Long falls back to RecyclerView.NO_ID.
        setHasStableIds(true)
    }

    private fun getItemAt(position: Int): InviteContactsAdapterItem = getItem(position)

    override fun getItemId(position: Int): Long {
        return getItem(position).userIdNumber
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = CheckBoxRowBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return ContactViewHolder(binding)
    }

    companion object {
        /**
         * Two items are the same row when their ids match, so a changed isSelected, name or email
         * counts as a content change of that row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InviteContactsAdapterItem>() {
            override fun areContentsTheSame(old: InviteContactsAdapterItem, new: InviteContactsAdapterItem): Boolean {
                return old == new
            }

            override fun areItemsTheSame(old: InviteContactsAdapterItem, new: InviteContactsAdapterItem): Boolean {
                return old.userIdNumber == new.userIdNumber
            }
        }
    }

    inner class ContactViewHolder(
            private val binding: CheckBoxRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read when the tap happens, not when the row is bound, so a row that
            // moved after binding reports the contact now in its slot. With no position the tap is
            // dropped.
            binding.root.setOnClickListener {
                bindingAdapterPositionOrNull?.let(::getItemAt)?.let {
                    listener.onContactClick(it.contact)
                }
            }
        }

        fun bind(position: Int) {
            val item = getItemAt(position)
            val res = binding.root.resources
            binding.checkBox.isChecked = item.isSelected
            // The subtitle shows the full name and the title shows the email. Null or blank values
            // fall back to placeholder strings.
            binding.subtitleView.text = item.contact.fullname.orEmpty().ifBlank {
                res.getString(R.string.noNameLabel)
            }
            binding.titleView.text = item.contact.email.orEmpty().ifBlank {
                res.getString(R.string.noEmailLabel)
            }
        }
    }

    interface ContactClickListener {
        fun onContactClick(contact: Contact)
    }
}
