package com.melrerex.ui.details.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import app.ui.binding.IconRowBinding

/**
 * View holder for the lot dimension images of a listing.
 */
class LotImageViewHolder(
    private val binding: IconRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    // Get the screen width to use for image sizing and layout.
    private val screenWidth = binding.root.resources.displayMetrics.widthPixels

    /**
     * Runs once per holder rather than per bind, because the size depends only on the screen and
     * never on the item.
     */
    init {
        // Set the layout parameters of the background image to match the screen width.
        val backgroundLayoutParams = binding.lotDimensionsBackground.layoutParams as FrameLayout.LayoutParams
        // Width and height both use the screen width, so the background is square. A 1080 px wide
        // screen gives 1080×1080.
        backgroundLayoutParams.width = screenWidth
        backgroundLayoutParams.height = screenWidth
        // Reassigning the params makes the view re-layout with the new size. Changing the fields
        // alone would not request a layout.
        binding.lotDimensionsBackground.layoutParams = backgroundLayoutParams
    }

    /**
     * Binds a [DetailItems.ListingLotDimensions] item to the view holder, loading both background and foreground images.
     *
     * @param item The listing lot dimensions containing background and foreground image URLs.
     */
    fun bind(item: DetailItems.ListingLotDimensions) {
        // Build an image request for the background photo.
        val backgroundIcon = ImageRequest.Builder(binding.lotDimensionsBackground.context).data(item.backgroundPhotoUrl)
            .target(binding.lotDimensionsBackground).size(Dimension(screenWidth), Dimension.Undefined).build()

        // Enqueue the background image request to load asynchronously.
        Coil.imageLoader(binding.lotDimensionsBackground.context).enqueue(backgroundIcon)

        // Build an image request for the foreground photo.
        val foregroundIcon = ImageRequest.Builder(binding.lotDimensionsForeground.context).data(item.foregroundPhotoUrl)
            .target(binding.lotDimensionsForeground).size(Dimension(screenWidth), Dimension.Undefined).build()

        // Enqueue the foreground image request to load asynchronously.
        Coil.imageLoader(binding.lotDimensionsForeground.context).enqueue(foregroundIcon)
    }
}
