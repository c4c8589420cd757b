/*
 * Shows one broker row: a logo loaded with Coil, the name, and an address line built from a format
 * string. A click anywhere on the row reports the adapter position to the owner's callback.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import app.ui.binding.ItemRoundedImageBinding
import com.melrerex.androidapp.R

internal class BrokerViewHolder3(
    private val binding: ItemRoundedImageBinding,
    onClick: (position: Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { notifyClick(onClick, it) }
    }

    private fun notifyClick(
        onClick: (position: Int) -> Unit,
        view: View,
    ) {
        // Clicks arriving while no adapter position is available are ignored.
        val position = adapterPositionOrNull() ?: return
        onClick(position)
    }

    fun bind(item: DetailItems.AgentBroker) {
        with (binding.root) {
            with (binding.brokerLogo) {
                val logo = item.broker.logo
                // The same placeholder covers loading, failed loads and a null logo.
                load(logo) {
                    placeholder(R.drawable.placeholderImage)
                    error(R.drawable.placeholderImage)
                    fallback(R.drawable.placeholderImage)
                }
            }
            binding.caption.text = item.broker.name
            // Missing address parts are passed as empty strings, so the formatted line never shows
            // "null".
            binding.titleView.text = resources.getString(
                R.string.addressFormat,
                item.broker.address ?: "",
                item.broker.city ?: "",
                item.broker.state ?: "",
                item.broker.zipCode ?: ""
            )
        }
    }
}
