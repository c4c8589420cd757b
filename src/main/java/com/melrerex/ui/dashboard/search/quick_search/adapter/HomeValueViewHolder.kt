package com.melrerex.ui.dashboard.search.quick_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import app.ui.binding.ThreeTextBinding

/**
 * View holder that show home values.
 *
 * @property binding Layout item binding.
 */
class HomeValueViewHolder(private val binding: ThreeTextBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when clicked; a null position skips the callback.
        binding.root.setOnClickListener { ViewUtils.adapterPositionOrNull(this)?.let(onClick) }
    }

    /**
     * Binds layout item to an object.
     *
     * @param homeValue Where to find data for layout item from.
     */
    fun bind(homeValue: QuickSearchItem.HomeValue) {
        // Only address and location are shown; the tax id and MLS numbers are not displayed.
        binding.firstText.text = homeValue.address
        binding.thirdText.text = homeValue.location
    }
}
