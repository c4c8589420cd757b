/*
 * A fixed row for the schools disclaimer; bind leaves the inflated layout as it is.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.databinding.DetailHeaderBinding2

class PlaceholderViewHolder(binding: DetailHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.SchoolsDisclaimer) {
    }
}
