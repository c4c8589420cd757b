package com.melrerex.ui.dashboard

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCaptionBinding
import coil.load

/**
 * A captioned picture button of the dashboard's and the explore screen's carousels. An agent's
 * photo, when given, is shown in place of the icon.
 */
data class PhotoButton(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val agentPhotoUrl: Uri?,
)

class PhotoButtonAdapter(
    private val onClick: (PhotoButton) -> Unit,
) : ListAdapter<PhotoButton, PhotoButtonAdapter.ViewHolder>(DIFF_CALLBACK) {

    fun submitButtons(buttons: List<PhotoButton>) = submitList(buttons)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ImageCaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // side by side in a horizontal list: each as wide as its icon and caption, not the list's width
            .also { it.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ImageCaptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(button: PhotoButton) {
            binding.caption.setText(button.label)
            if (button.agentPhotoUrl != null) {
                binding.image.load(button.agentPhotoUrl) { placeholder(button.icon) }
            } else {
                binding.image.setImageResource(button.icon)
            }
            binding.root.setOnClickListener { onClick(button) }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhotoButton>() {
            override fun areItemsTheSame(oldItem: PhotoButton, newItem: PhotoButton) = oldItem.label == newItem.label

            override fun areContentsTheSame(oldItem: PhotoButton, newItem: PhotoButton) = oldItem == newItem
        }
    }
}
