/*
 * Styles an agent's community-activity summary card by user level. bind picks three colors from
 * userLevel, with levels 1 to 4 each having their own set and any other value getting a default
 * set. It then applies them: one to the points caption and value text, one tint shared by the
 * divider and the level badge background, and one to the badge text and its compound drawable. The
 * action button reports the adapter position to onClick.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import androidx.core.graphics.toColorInt
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import app.ui.binding.SummaryCardBinding
import com.melrerex.androidapp.R

internal class CommunityActivitiesViewHolder(
    private val binding: SummaryCardBinding,
    onClick: (adapterPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            adapterPositionOrNull()?.let(onClick)
        }
    }

    fun bind(item: DetailItems.AgentCommunityActivities) {
        val activities = item.communityActivities
        val res = binding.root.resources

        // Declared without values, so every branch of the when below must assign all three before
        // they are used.
        val textColor: Int
        val divColor: ColorStateList
        val badgeTextColor: Int
        when (activities.userLevel) {
            1 -> {
                textColor = "#c7530e".toColorInt()
                divColor = ColorStateList.valueOf("#c5531e".toColorInt())
                badgeTextColor = "#ffffff".toColorInt()
            }
            2 -> {
                textColor = "#8a8a8a".toColorInt()
                divColor = ColorStateList.valueOf("#e7e7e7".toColorInt())
                badgeTextColor = "#8a8a8a".toColorInt()
            }
            3 -> {
                textColor = "#b99300".toColorInt()
                divColor = ColorStateList.valueOf("#e8b800".toColorInt())
                badgeTextColor = "#ffffff".toColorInt()
            }
            4 -> {
                textColor = "#c7c7c7".toColorInt()
                divColor = ColorStateList.valueOf("#c7c7c7".toColorInt())
                badgeTextColor = "#8a8a8a".toColorInt()
            }
            else -> {
                textColor = "#34a4bb".toColorInt()
                divColor = ColorStateList.valueOf("#34a4bb".toColorInt())
                badgeTextColor = "#ffffff".toColorInt()
            }
        }
        // The same divColor also tints the badge background below, so divider and badge always
        // match.
        binding.divider.backgroundTintList = divColor
        binding.captionText.text = res.getString(R.string.total_points_format, activities.totalPoints)
        binding.captionText.setTextColor(textColor)
        // bind sets only the color of valueText, not its text.
        binding.valueText.setTextColor(textColor)
        binding.subtitleText.backgroundTintList = divColor
        binding.subtitleText.text = res.getString(R.string.user_level_format, activities.userLevelLabel)
        binding.subtitleText.setTextColor(badgeTextColor)
        // Tints the badge icon with the badge text color so the icon and label match.
        TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, ColorStateList.valueOf(badgeTextColor))
    }
}
