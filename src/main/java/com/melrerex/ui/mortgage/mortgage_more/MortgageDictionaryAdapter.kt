/*
 * Shows mortgage dictionary terms in a RecyclerView. A caller submits a list of MortgageDictionary
 * items through the ListAdapter, and DiffUtil compares the old and new lists by equality. Each
 * holder inflates one item binding, and onBindViewHolder passes only the position. The holder
 * reads that item back from the adapter and writes its term name and text into the two text views.
 */
package com.melrerex.ui.mortgage.mortgage_more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.MortgageDictionary
import com.melrerex.androidapp.databinding.MortgageDictionaryItemBinding

class MortgageDictionaryAdapter :
  ListAdapter<MortgageDictionary, MortgageDictionaryAdapter.DictionaryViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MortgageDictionary>() {
      // Identity uses the same == test as contents, so an item that differs in any compared field
      // counts as a removal plus an insertion, not an in-place change.
      override fun areItemsTheSame(
        oldItem: MortgageDictionary,
        newItem: MortgageDictionary
      ): Boolean = oldItem == newItem

      override fun areContentsTheSame(
        oldItem: MortgageDictionary,
        newItem: MortgageDictionary
      ): Boolean = oldItem == newItem

    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MortgageDictionaryAdapter.DictionaryViewHolder {
    val binding = MortgageDictionaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DictionaryViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: MortgageDictionaryAdapter.DictionaryViewHolder,
    position: Int
  ) {
    holder.bind(position)
  }

  inner class DictionaryViewHolder(val binding: MortgageDictionaryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The item is read through the outer adapter's getItem, which is why the holder is an inner
     * class; position must be within the current list.
     */
    fun bind(position: Int) {
      val item = getItem(position)

      with(binding) {
        title.text = item.termName
        value.text = item.termText
      }
    }
  }
}
