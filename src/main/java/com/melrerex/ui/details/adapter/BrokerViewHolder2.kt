/*
 * Binds a broker row with logo, name and address line. A tap anywhere on the row passes the holder
 * position to onClick once positionOrNull returns one.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.positionOrNull
import app.ui.binding.ItemRoundedImageBinding
import com.melrerex.androidapp.R

class BrokerViewHolder2(
    private val binding: ItemRoundedImageBinding,
    private val onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(this::handleClick)
    }

    private fun handleClick(view: View) {
        positionOrNull()?.let(onClick)
    }

    fun bind(item: DetailItems.TeamBroker) {
        val resources = binding.root.resources
        val broker = item.broker

        with(binding) {
            brokerLogo.run {
                load(broker.logo) {
                    placeholder(R.drawable.brokerLogoPlaceholder)
                    error(R.drawable.brokerLogoPlaceholder)
                    fallback(R.drawable.brokerLogoPlaceholder)
                }
            }
            titleView.text = broker.name
            // Each null address part becomes an empty string before formatting, so a missing city
            // or zip leaves a blank in brokerAddressFormat rather than the text "null".
            caption.text = resources.getString(
                R.string.brokerAddressFormat,
                broker.address ?: "",
                broker.city ?: "",
                broker.state ?: "",
                broker.zipCode ?: "",
            )
        }
    }
}
