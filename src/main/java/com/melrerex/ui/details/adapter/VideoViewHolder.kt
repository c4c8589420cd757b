/*
 * Shows one video row with a tinted thumbnail and an archive button, and reports taps on either by
 * adapter position, read when the tap happens.
 */
package com.melrerex.ui.details.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.ButtonImageBinding
import com.melrerex.androidapp.R
import transformation.ColorOverlayTransformation

class VideoViewHolder(
    private val binding: ButtonImageBinding,
    onThumbnailClick: (Int) -> Unit,
    onArchiveButtonClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.thumbnail.setOnClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onThumbnailClick)
        }

        binding.archiveButton.setOnClickListener {
            val position = bindingAdapterPositionOrNull()
            position?.let(onArchiveButtonClick)
        }
    }

    fun bind(item: DetailItems.ListingGmaVideo) {
        val video = item.gmaVideo

        // One placeholder covers three cases: placeholder while loading, error when the load fails
        // and fallback when thumbnailUrl is null.
        binding.thumbnail.load(video.thumbnailUrl) {
            error(R.drawable.videoThumbnailPlaceholder)
            fallback(R.drawable.videoThumbnailPlaceholder)
            placeholder(R.drawable.videoThumbnailPlaceholder)

            // The thumbnail is drawn with the videoOverlay color laid over it by
            // ColorOverlayTransformation.
            transformations(
                ColorOverlayTransformation(
                    overlayColor = ContextCompat.getColor(binding.root.context, R.color.videoOverlay)
                )
            )
        }

        // The archive button appears only when archiveUrl is non-null.
        binding.archiveButton.setVisible(video.archiveUrl != null)
    }
}
