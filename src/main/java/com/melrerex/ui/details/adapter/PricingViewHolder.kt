package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.bindingPosition
import app.ui.binding.ConstraintContentBinding
import java.util.Locale

/**
 * Each callback receives bindingPosition and is skipped when it is null. Amounts of zero or less
 * are shown as "N/A".
 */
class PricingViewHolder(
    private val binding: ConstraintContentBinding,
    onAnnualSavingsClick: (Int) -> Unit,
    onPriceTrendClick: (Int) -> Unit,
    onFindMoreClick: (Int) -> Unit,
    onPowerCheckButtonClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set up click listeners for pricing interaction.
        binding.divider.setOnClickListener {
            bindingPosition?.let(onAnnualSavingsClick)
        }
        binding.bottomSpacer.setOnClickListener {
            bindingPosition?.let(onPriceTrendClick)
        }
        binding.spacer.setOnClickListener {
            bindingPosition?.let(onFindMoreClick)
        }
        binding.note.setOnClickListener {
            bindingPosition?.let(onPowerCheckButtonClick)
        }
    }

    /**
     * Binds the given [DetailItems.ListingEnergyOgre] item to the view's UI.
     *
     * @param item The [DetailItems.ListingEnergyOgre] data to display.
     */
    fun bind(item: DetailItems.ListingEnergyOgre) {

        // Set the header count text using the property address.
        val res = binding.root.resources
        binding.count.text = res.getString(R.string.energyOgreAddress, item.address)

        // Retrieve the OGRE details from the item.
        val ogre = item.energyOgre

        // Display the average market cost or "N/A" if unavailable.
        binding.value.text = if (ogre.avgMarketCost > 0f) ogre.avgMarketCost.formatPrice() else "N/A"

        // Display the estimated OGRE cost or "N/A" if unavailable.
        binding.hint.text = if (ogre.energyOgreCost > 0f) ogre.energyOgreCost.formatPrice() else "N/A"

        // Display the annual savings or "N/A" if unavailable.
        binding.subtitle.text = if (ogre.annualSavings > 0f) ogre.annualSavings.formatPrice() else "N/A"
    }

    /**
     * Extension function to format a [Float] value as a US dollar price string.
     *
     * @return A string formatted as a currency value (e.g., "$1,000.00").
     */
    private fun Float.formatPrice(): String {
        // Locale.US fixes comma grouping and a dot decimal on any device locale. For example,
        // 1234.5f gives "$1,234.50".
        return String.format(Locale.US, "$%,.2f", this)
    }
}
