/*
 * Shows the selected measurement unit on a button. A tap opens a modal dropdown under the button
 * that lists the item's units, and choosing one reports that unit and closes the popup.
 */
package com.melrerex.ui.details.adapter

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.MeasurementUnit
import app.ui.binding.SimpleTextBinding

class UnitSelectViewHolder(
    private val binding: SimpleTextBinding,
    private val onUnitSelected: (MeasurementUnit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun showUnitPopup(item: DetailItems.ListingMeasurementUnit) {
        val anchor = binding.button

        ListPopupWindow(anchor.context).apply {
            setAnchorView(anchor)
            setModal(true)
            setVerticalOffset(0)
            setInputMethodMode(2)
            // The popup is exactly as wide as the anchoring button.
            setWidth(anchor.width)
            // Labels are mapped from item.units in order, so a clicked position indexes straight
            // back into the same list.
            setAdapter(
                ArrayAdapter(
                    anchor.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    item.units.map { unit -> binding.root.context.getString(unit.labelResId) }
                )
            )
            setOnItemClickListener { _, _, pos, _ ->
                onUnitSelected(item.units[pos])
                dismiss()
            }
            show()

            // The list view only exists once the popup is shown.
            listView!!.apply {
                // Single choice mode, with the button's text direction and alignment, makes the
                // list match its anchor.
                choiceMode = ListView.CHOICE_MODE_SINGLE
                textDirection = anchor.textDirection
                textAlignment = anchor.textAlignment
            }
        }
    }

    fun bind(item: DetailItems.ListingMeasurementUnit) {
        binding.button.apply {
            text = binding.root.context.getString(item.selectedUnit.labelResId)
            // The listener is replaced on every bind, so the popup always uses the item bound
            // last.
            setOnClickListener {
                showUnitPopup(item)
            }
        }
    }

}
