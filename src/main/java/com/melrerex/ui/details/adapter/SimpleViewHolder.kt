/*
 * Holds a static AVM notice row; bind has nothing to set from the item.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding5

class SimpleViewHolder(binding: SingleTextBinding5) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.AvmNotice) {
        //no-op
    }
}
