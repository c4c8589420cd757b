/*
 * Fills a vertical LinearLayout with two-line title/subtitle rows, one per map entry, in the map's
 * iteration order.
 */
package com.melrerex.Utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melrerex.setVisible
import app.ui.binding.TwoLineItemBinding

object DetailRowHelper {

    private fun createRow(inflater: LayoutInflater, parent: LinearLayout, title: String, text: String, addDivider: Boolean): View {
        val binding = TwoLineItemBinding.inflate(inflater, parent, false)
        binding.divider.setVisible(addDivider)
        binding.title.text = title
        binding.subtitle.text = text
        return binding.root
    }

    /**
     * Rows are appended after any existing children. Every row except the first shows its divider,
     * so with entries A, B, C only B and C get one. An empty map adds nothing.
     */
    fun addRows(context: Context, layout: LinearLayout, items: Map<String, String>) {
        val inflater = LayoutInflater.from(context)
        items.entries.forEachIndexed { index, (title, text) ->
            layout.addView(createRow(inflater, layout, title, text, index != 0))
        }
    }
}
