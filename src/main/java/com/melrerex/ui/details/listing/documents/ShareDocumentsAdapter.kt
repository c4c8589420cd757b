/*
 * Shows share candidates as a checkbox list and reports each toggle to the listener with the item
 * as currently bound, so the listener sees the checked state from before the tap. The adapter
 * never changes an item's checked field itself; the data changes only when the caller submits a
 * new list. DiffUtil matches rows by document id and compares whole items, and the stable ids come
 * from that same id.
 */
package com.melrerex.ui.details.listing.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.CheckboxBinding

class ShareDocumentsAdapter(
    private val listener: (ShareDocumentItem) -> Unit
) : ListAdapter<ShareDocumentItem, ShareDocumentsAdapter.DocumentViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Converted with toLong; document ids must be distinct within a submitted list, because
        // RecyclerView treats equal stable ids as the same row.
        return getItem(position).id.toLong()
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckboxBinding.inflate(inflater, parent, false)
        return DocumentViewHolder(binding)
    }

    inner class DocumentViewHolder(private val binding: CheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered per holder; bind detaches it only while restoring checked state.
            binding.root.setOnCheckedChangeListener(::onCheckedChanged)
        }

        private fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
            // Drops the toggle when ViewUtils gives no position for this holder, so the listener
            // never gets an item for a row that is not bound.
            val position = ViewUtils.adapterPositionOrNull(this) ?: return
            val item = getItem(position) ?: return
            listener(item)
        }

        fun bind(position: Int) {
            val item = getItem(position)
            // Without detaching, setting isChecked on a recycled checkbox whose old state differs
            // would report the restore to the listener as if the user had tapped it.
            binding.root.setOnCheckedChangeListener(null)
            binding.root.isChecked = item.checked
            binding.root.setOnCheckedChangeListener(::onCheckedChanged)
            binding.root.text = item.document.name
        }

    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShareDocumentItem>() {

            override fun areItemsTheSame(
                oldItem: ShareDocumentItem,
                newItem: ShareDocumentItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ShareDocumentItem,
                newItem: ShareDocumentItem
            ): Boolean {
                // Data class equality covers both document and checked, so flipping checked in a
                // new list rebinds that row even though its id is unchanged.
                return oldItem == newItem
            }
        }
    }
}
