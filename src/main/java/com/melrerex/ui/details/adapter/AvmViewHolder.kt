/*
 * Renders one automated valuation card whose details collapse and expand when the card is tapped.
 * bind fills price, per-square-foot, range, confidence and margin-of-error text, then reapplies
 * the expanded state, because the margin line's visibility depends on whether its text is empty. A
 * tap on the provider thumbnail reports the adapter position only when the valuation has a URL.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.ListingDetailsBinding
import com.melrerex.androidapp.R
import java.util.Locale

internal class AvmViewHolder(
    private val binding: ListingDetailsBinding,
    onLongClick: (adapterPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Belongs to the holder, not the item, so it carries over when the holder is rebound; starts
     * expanded.
     */
    private var expanded = true
    private val clickListener = View.OnClickListener {
        adapterPositionOrNull()?.let(onLongClick)
    }

    /**
     * An empty margin text keeps that line hidden even while expanded.
     */
    private fun updateExpandedState() {
        binding.image.setImageResource(if (expanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        binding.collapsibleGroup.setVisible(expanded)
        if (binding.marginOfErrorText.text.isEmpty()) {
            binding.marginOfErrorText.setVisible(false)
        } else {
            binding.marginOfErrorText.setVisible(expanded)
        }
    }

    init {
        updateExpandedState()
        binding.root.setOnClickListener {
            expanded = !expanded
            updateExpandedState()
        }
    }

    fun bind(item: DetailItems.ListingAvmData) {
        val avm = item.avmData
        binding.thumbnail.contentDescription = avm.name
        // Provider logo chosen by the AVM type code
        binding.thumbnail.setImageResource(
            when (avm.type) {
                0 -> R.drawable.ic_avm_provider_primary
                1 -> R.drawable.ic_avm_provider_secondary
                2 -> R.drawable.ic_avm_provider_tertiary
                // Any type outside 0 to 3 falls to resource id 0, so no logo is set.
                3 -> R.drawable.ic_avm_provider_quaternary
                else -> 0
            },
        )
        // Clearing the listener on rebind stops a recycled holder from reporting taps for an item
        // without a URL.
        if (avm.url == null) {
            binding.thumbnail.setOnClickListener(null)
        } else {
            binding.thumbnail.setOnClickListener(clickListener)
        }

        binding.priceValue.text = avm.price
        binding.distanceText.text = String.format("%s/sqft", avm.priceSqFt)
        binding.detailTwo.text = avm.valueRange

        // The score is a fraction: 0.873 becomes "87%"; zero or below shows "N/A".
        val percentage = if (avm.confidenceScore > 0) {
            String.format(Locale.US, "%.0f%%", avm.confidenceScore * 100)
        } else {
            "N/A"
        }
        binding.subtitle.text = percentage
        // Likewise 0.05 becomes "Margin of Error*: 5%"; zero or below yields empty text, which
        // updateExpandedState then hides.
        val marginOfErrorPercentage = if (avm.marginOfError > 0) {
            String.format(Locale.US, "Margin of Error*: %.0f%%", avm.marginOfError * 100)
        } else {
            ""
        }
        binding.marginOfErrorText.text = marginOfErrorPercentage
        updateExpandedState()
    }
}
