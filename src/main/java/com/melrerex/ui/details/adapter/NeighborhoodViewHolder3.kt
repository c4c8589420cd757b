/*
 * Shows a listing's subdivision with an optional description, a photo and a button naming the
 * subdivision; taps on the photo or the button both report the holder's adapter position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import app.ui.binding.TextButtonImageBinding
import com.melrerex.androidapp.R

class NeighborhoodViewHolder3(
    private val binding: TextButtonImageBinding, onSubdivisionClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.photo.setOnClickListener { positionOrNull?.also(onSubdivisionClick) }
        binding.button.setOnClickListener { positionOrNull?.also(onSubdivisionClick) }
    }

    fun bind(item: DetailItems.ListingSubdivisionPhoto) {
        val info = item.neighborhoodInfo

        // Applying on Resources lets displayMetrics and getString resolve without a receiver.
        binding.root.resources.apply {
            binding.descriptionText.text = info.description
            binding.descriptionText.setVisible(!info.description.isNullOrBlank())

            binding.photo.setVisible(info.photoUrl != null)
            binding.photo.load(info.photoUrl) {
                // Decodes at the screen's pixel width with no height bound, so the image is scaled
                // to the screen width and keeps its aspect ratio.
                size(Dimension(displayMetrics.widthPixels), Dimension.Undefined)
                placeholder(R.drawable.neighborhoodPhotoPlaceholder)
                error(R.drawable.neighborhoodPhotoPlaceholder)
                fallback(R.drawable.neighborhoodPhotoPlaceholder)
            }

            binding.button.text = getString(R.string.subdivisionButtonText, info.subdivisionName)
        }

    }
}
