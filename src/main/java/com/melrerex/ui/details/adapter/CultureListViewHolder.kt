/*
 * Fills a container with one icon-and-label child per culture. It rebuilds the children only when
 * the bound list differs from the one stored in the root's tag.
 */
package com.melrerex.ui.details.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.FlowBinding
import app.ui.binding.ImageTextBinding5
import com.melrerex.androidapp.R

class CultureListViewHolder(
    private val binding: FlowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.Cultures) {
        val cultures = item.cultures
        // The same list is already shown, so the views are not rebuilt.
        if (binding.root.tag == cultures) return
        binding.root.tag = cultures
        // Old children are removed first, so a shorter list leaves no stale entries.
        binding.root.removeAllViews()
        cultures.forEach { culture ->
            ImageTextBinding5.inflate(
                LayoutInflater.from(binding.root.context)
            ).apply {
                // A generated id gives each child a distinct id within the container.
                root.id = View.generateViewId()
                icon.load(culture.logo) {
                    placeholder(R.drawable.ic_flag_placeholder)
                    error(R.drawable.ic_flag_placeholder)
                    fallback(R.drawable.ic_flag_placeholder)
                }
                label.text = culture.name
                binding.root.addView(root)
            }
        }
    }
}
