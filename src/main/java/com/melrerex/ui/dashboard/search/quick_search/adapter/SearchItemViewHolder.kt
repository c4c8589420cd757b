/*
 * Shows a city, street or zip code row with a main label, a subtitle and two action buttons, and
 * reports clicks as onClick(position, flag). The row itself and the for-sale button both pass true
 * while the for-lease button passes false, so a plain row tap acts like choosing for sale. bind
 * hides any blank label and shows both buttons only for cities and zip codes.
 */
package com.melrerex.ui.dashboard.search.quick_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import com.melrerex.androidapp.R
import app.ui.binding.StatsBinding

/**
 * View holder that shows quick search items.
 *
 * @property binding Layout item binding.
 * @param onClick Called when layout item is clicked.
 */
class SearchItemViewHolder(
    private val binding: StatsBinding,
    onClick: (Int, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Each listener looks up the position at tap time, since a bound position can change as
        // the list updates; taps with no position are dropped.
        binding.root.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let { onClick(it, true) } }
        binding.forSaleButton.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let { onClick(it, true) } }
        binding.forLeaseButton.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let { onClick(it, false) } }
    }

    /**
     * Binds layout item to an object.
     *
     * @param item Where to find data for layout item from.
     */
    fun bind(item: QuickSearchItem) {
        val resources = binding.root.resources
        // Any item type other than City, Street or ZipCode throws, so the adapter must route only
        // those three here.
        val (mainText, secondaryText, availableForTariffs) =
            when (item) {
                is QuickSearchItem.City -> {
                    Triple(
                        item.name,
                        resources.getString(R.string.citySubtitle),
                        true,
                    )
                }

                is QuickSearchItem.Street -> {
                    Triple(
                        item.name,
                        if (item.name != item.cityName) {
                            resources.getString(R.string.streetInCitySubtitle, item.cityName)
                        } else {
                            resources.getString(R.string.streetSubtitle)
                        },
                        false,
                    )
                }

                is QuickSearchItem.ZipCode -> {
                    Triple(
                        item.value,
                        resources.getString(R.string.zipCodeSubtitle),
                        true,
                    )
                }

                else -> throw RuntimeException("Item type unsupported.")
            }

        binding.firstLabel.text = mainText
        // Visibility follows the text, so an empty or whitespace-only name or subtitle does not
        // leave an empty label showing.
        ViewUtils.setVisible(binding.firstLabel, mainText.isNotBlank())
        binding.secondLabel.text = secondaryText
        ViewUtils.setVisible(binding.secondLabel, secondaryText.isNotBlank())
        // Streets get false here, hiding both the for-sale and for-lease buttons.
        ViewUtils.setVisible(binding.forSaleButton, availableForTariffs)
        ViewUtils.setVisible(binding.forLeaseButton, availableForTariffs)
    }
}
