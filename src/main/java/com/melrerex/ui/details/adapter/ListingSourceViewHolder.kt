/*
 * Shows where a listing came from: the source name, its logo and two optional tap targets. Both
 * click listeners are created once per holder and attached or detached in bind, depending on which
 * URLs the source has. Each reports the adapter position to its own callback.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.ImageBarrierBinding
import com.melrerex.androidapp.R

internal class ListingSourceViewHolder(
    private val binding: ImageBarrierBinding,
    onListingSourceClick: (position: Int) -> Unit,
    onListingSourceLogoClick: (position: Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept as fields so bind can attach the same instance on every bind instead of making a new
     * listener each time.
     */
    private val sourceClickListener = View.OnClickListener {
        onSourceClicked(onListingSourceClick, it)
    }

    private val logoClickListener = View.OnClickListener {
        onSourceLogoClicked(onListingSourceLogoClick, it)
    }

    private fun onSourceClicked(
        onListingSourceClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onListingSourceClick(position)
    }

    private fun onSourceLogoClicked(
        onListingSourceLogoClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onListingSourceLogoClick(position)
    }

    fun bind(item: DetailItems.ListingSource) {
        with (binding) {
            val source = item.source
            priceText.text = source.name

            with (photoView) {
                // The logo view stays visible when only a url exists; with a null logo, Coil then
                // shows the fallback placeholder.
                setVisible(source.logo != null || source.url != null)
                load(source.logo) {
                    placeholder(R.drawable.placeholderImage)
                    error(R.drawable.placeholderImage)
                    fallback(R.drawable.placeholderImage)
                }
            }

            // The divider row is tappable only when there is a listingUrl. Otherwise both listener
            // and ripple background are removed, because a recycled holder may still carry them
            // from a previous source.
            if (source.listingUrl != null) {
                dividerView.setOnClickListener(sourceClickListener)
                AppHelpers.setSelectableBackground(dividerView)
            } else {
                dividerView.setOnClickListener(null)
                dividerView.background = null
            }
            iconView.setVisible(source.listingUrl != null)

            // The logo is tappable only when source.url is set; a source with a logo but no url
            // shows the image with no listener or ripple.
            if (source.url != null) {
                photoView.setOnClickListener(logoClickListener)
                AppHelpers.setSelectableBackground(photoView)
            } else {
                photoView.setOnClickListener(null)
                photoView.background = null
            }
        }
    }
}
