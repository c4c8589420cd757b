/*
 * Binds a broker row: the caption is the broker's name, the logo is loaded from the broker's logo
 * data, and the address line is always hidden. The row and its chevron act as tappable only when
 * the item is clickable and the broker has a key, and taps report the adapter position.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.isVisible
import app.ui.binding.ItemRoundedImageBinding
import com.melrerex.androidapp.R

class BrokerViewHolder4(
    private val binding: ItemRoundedImageBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One listener is reused across binds. It passes the holder's current adapter position to
     * onClick and does nothing when that position is null.
     */
    private val clickListener = View.OnClickListener {
        adapterPositionOrNull?.also(onClick)
    }

    fun bind(item: DetailItems.ListingBroker) {
        binding.root.apply {
            // Both branches set the listener and the background because holders are recycled;
            // without the else branch a row would keep a previous item's tap handler and ripple.
            if (item.clickable && item.broker.brokerKey != null) {
                setOnClickListener(clickListener)
                AppHelpers.setSelectableBackground(this)
            } else {
                setOnClickListener(null)
                background = null
            }
        }

        binding.brokerLogo.apply {
            // Coil loads the logo asynchronously. The same placeholder shows while loading, when
            // loading fails, and when the logo data is null.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(item.broker.logo)
                    .target(this)
                    .placeholder(R.drawable.brokerLogoPlaceholder)
                    .error(R.drawable.brokerLogoPlaceholder)
                    .fallback(R.drawable.brokerLogoPlaceholder)
                    .build()
            )
        }

        binding.caption.text = item.broker.name

        binding.addressText.isVisible = false

        binding.chevron.isVisible = item.clickable && item.broker.brokerKey != null
    }

}
