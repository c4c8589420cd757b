/*
 * Binds a row with two optional timestamps, one for when the data source last updated and one for
 * when the listing last updated. Each is filled into a string resource with a US-format date and
 * time. A line is hidden when its value is null, and the divider is hidden when both are.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.TitleRowBinding
import com.melrerex.isVisible
import com.melrerex.ui.details.adapter.DetailItems.ListingUpdatedInfo
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

class DatesViewHolder(
    private val binding: TitleRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both formatters use Locale.US, so month abbreviations and the AM/PM marker ignore the device
     * language; the value being formatted must carry both date and time fields.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    fun bind(item: ListingUpdatedInfo) {
        with(binding) {
            with(root.resources) {
                primaryText.text = item.dataSourceLastUpdatedDate?.let {
                    getString(
                        R.string.sourceLastUpdatedFormat,
                        dateFormatter.format(it),
                        timeFormatter.format(it)
                    )
                }
                // A null date leaves the TextView text empty, so the line is hidden rather than
                // shown blank.
                primaryText.isVisible = primaryText.text.isNotBlank()
                secondaryText.text = item.lastUpdatedDate?.let {
                    getString(
                        R.string.lastUpdatedFormat,
                        dateFormatter.format(it),
                        timeFormatter.format(it)
                    )
                }
                secondaryText.isVisible = secondaryText.text.isNotBlank()
                divider.isVisible = primaryText.isVisible || secondaryText.isVisible
            }
        }
    }
}
