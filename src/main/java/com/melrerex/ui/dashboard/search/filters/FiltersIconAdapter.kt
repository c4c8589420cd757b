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
 * isChecked itself, so the owner must submit an updated list.
 */
class FiltersIconAdapter(
  private val listener: (PhotoOption) -> Unit
) : ListAdapter<PhotoOption, FiltersIconAdapter.IconViewHolder>(DIFF_CALLBACK) {

  init {
    // Ids come from PhotoOption.id, so ids must be unique within a submitted list.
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
      binding.roundedImage.setImageResource(photoOption.imageResId)
      // isChecked drives the divider background, the check mark and the title colour together, so
      // all three are set on every bind.
      binding.divider.setBackgroundResource(
        if (photoOption.isChecked) R.drawable.checked_background else R.drawable.unchecked_background
      )
      binding.checkedImage.setVisible(photoOption.isChecked)
      binding.titleView.setText(photoOption.labelText)
      binding.titleView.setTextColor(
        if (photoOption.isChecked) {
          context.themeColor(R.attr.checkedTextColor)
        } else {
          context.themeColor(android.R.attr.textColorPrimary)
        }
      )
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhotoOption>() {

      // Rows match by id; areContentsTheSame then uses equals, so a changed isChecked rebinds the
      // same row.
      override fun areItemsTheSame(oldItem: PhotoOption, newItem: PhotoOption): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: PhotoOption, newItem: PhotoOption): Boolean {
        return oldItem == newItem
      }
    }
  }
}
