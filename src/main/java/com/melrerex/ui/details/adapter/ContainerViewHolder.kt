/*
 * Hosts an optional ad view as the second child of a linear container, replacing whatever ad an
 * earlier bind added.
 */
package com.melrerex.ui.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearContainerBinding

class ContainerViewHolder(
    private val binding: LinearContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.Ad) {
        val adView = item.adView
        with(binding) {
            if (root.childCount > 1) {
                root.removeViewAt(1)
            }
            if (adView != null) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                root.addView(adView)
            }
        }
    }
}
