/*
 * Shows a team entry with its logo, the agent's role and a pluralized member count; a tap anywhere
 * on the card reports the adapter position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import app.ui.binding.RoundedImageBinding
import com.melrerex.androidapp.R

internal class TeamViewHolder(
    private val binding: RoundedImageBinding,
    onClick: (adapterPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { adapterPositionOrNull()?.let(onClick) }
    }

    fun bind(item: DetailItems.Team) {
        val info = item.team
        val res = binding.root.resources
        // The same placeholder shows while loading, when loading fails, and when the URL is null.
        binding.teamLogo.load(info.logoUrl) {
            placeholder(R.drawable.builder_logo_placeholder)
            error(R.drawable.builder_logo_placeholder)
            fallback(R.drawable.builder_logo_placeholder)
        }
        binding.subtitleText.text = res.getString(
            if (info.isLeader) R.string.team_leader_format else R.string.team_member_format,
            info.name,
        )
        // membersCount selects the plural form and is also the value formatted into it.
        binding.titleText.text = res.getQuantityString(
            R.plurals.team_members_count,
            info.membersCount,
            info.membersCount,
        )
    }
}
