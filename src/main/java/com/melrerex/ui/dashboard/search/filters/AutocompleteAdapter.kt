/*
 * Shows autocomplete suggestions as text labels and passes a tapped suggestion to listener. It
 * never edits its own list, so the owner submits each new list. stableKey() serves as both the
 * stable item id and the DiffUtil identity, while areContentsTheSame uses equals. A suggestion
 * with the same key but a changed name is therefore rebound in place rather than removed and
 * reinserted.
 */
package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.positionOrNull
import app.ui.binding.LabelBinding

class AutocompleteAdapter(
  val listener: (FiltersAutocompleteItem) -> Unit
) : ListAdapter<FiltersAutocompleteItem, AutocompleteAdapter.AutocompleteViewHolder>(ITEM_CALLBACK) {

  init {
    setHasStableIds(true)
  }

  /**
   * Ids come from stableKey(), so keys must be unique within a submitted list.
   */
  override fun getItemId(position: Int) = getItem(position).stableKey()

  override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
    holder.bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteViewHolder {
    val binding = LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AutocompleteViewHolder(binding)
  }

  inner class AutocompleteViewHolder(private val binding: LabelBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        positionOrNull()?.let { i -> getItem(i) }?.let { item ->
          listener(item)
        }
      }
    }

    fun bind(position: Int) {
      val item = getItem(position)
      binding.root.text = item.name
    }
  }

  companion object {
    private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FiltersAutocompleteItem>() {
      override fun areItemsTheSame(oldItem: FiltersAutocompleteItem, newItem: FiltersAutocompleteItem) =
        oldItem.stableKey() == newItem.stableKey()

      override fun areContentsTheSame(oldItem: FiltersAutocompleteItem, newItem: FiltersAutocompleteItem) =
        oldItem == newItem
    }
  }
}
