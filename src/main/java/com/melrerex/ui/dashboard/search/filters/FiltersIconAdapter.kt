package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import com.melrerex.themeColor
import app.ui.binding.RoundedImageItemBinding
import com.melrerex.androidapp.R

/**
 * Shows photo options as tiles. A tap only passes the item to listener; the adapter never changes
 * selected itself, so the owner must submit an updated list.
 */
class FiltersIconAdapter(
  private val listener: (FiltersPhotoOption) -> Unit
) : ListAdapter<FiltersPhotoOption, FiltersIconAdapter.IconViewHolder>(DIFF_CALLBACK) {

  init {
    // Ids come from FiltersPhotoOption.id, so ids must be unique within a submitted list.
    setHasStableIds(true)
  }

  override fun getItemId(position: Int) = getItem(position).id

  override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
    holder.bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
    val binding = RoundedImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return IconViewHolder(binding)
  }

  inner class IconViewHolder(private val binding: RoundedImageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        // A holder with no position gives null here, and the tap is then ignored.
        positionOrNull()?.let { i -> getItem(i) }?.let { item ->
          listener(item)
        }
      }
    }

    fun bind(position: Int) {
      val photoOption = getItem(position)
      val context = binding.root.context
      binding.roundedImage.setImageResource(photoOption.imageRes)
      // selected drives the divider background, the check mark and the title colour together, so
      // all three are set on every bind.
      binding.divider.setBackgroundResource(
        if (photoOption.selected) R.drawable.checked_background else R.drawable.unchecked_background
      )
      binding.checkedImage.setVisible(photoOption.selected)
      binding.titleView.setText(photoOption.label)
      binding.titleView.setTextColor(
        if (photoOption.selected) {
          context.themeColor(R.attr.checkedTextColor)
        } else {
          context.themeColor(android.R.attr.textColorPrimary)
        }
      )
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FiltersPhotoOption>() {

      // Rows match by id; areContentsTheSame then uses equals, so a changed selected rebinds the
      // same row.
      override fun areItemsTheSame(oldItem: FiltersPhotoOption, newItem: FiltersPhotoOption): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: FiltersPhotoOption, newItem: FiltersPhotoOption): Boolean {
        return oldItem == newItem
      }
    }
  }
}
