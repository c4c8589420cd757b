/*
 * Shows listing documents as a clickable list of names. Items arrive through ListAdapter's
 * submitted list. DiffUtil matches items by id, and the same id serves as the stable item id, so
 * each document id should be unique within a list. A click resolves the holder's current position
 * when it happens and passes that item to the supplied callback.
 */
package com.melrerex.ui.details.listing.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.TextViewBinding5

internal class DocumentsAdapter(
    private val onItemClick: (DocumentItem) -> Unit
) : ListAdapter<DocumentItem, DocumentsAdapter.DocumentViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids keep each row view tied to its document's id across list updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(
            binding = TextViewBinding5.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class DocumentViewHolder(private val binding: TextViewBinding5) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than at bind time, because rows can
                // move after binding. A null position, as for a holder being removed, ends the
                // listener without calling back.
                getItem(ViewUtils.adapterPositionOrNull(this)?.toInt() ?: return@setOnClickListener).run {
                    onItemClick(this)
                }
            }
        }

        fun bind(position: Int) {
            getItem(position).run {
                binding.root.text = document.name
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DocumentItem>() {
            override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
