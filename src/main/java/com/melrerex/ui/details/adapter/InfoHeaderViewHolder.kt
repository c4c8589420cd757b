/*
 * Binds the header row by loading the photo into the avatar asynchronously and filling two labels,
 * hiding each label that has no text.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.AvatarItemBinding
import coil.Coil
import coil.request.ImageRequest
import com.melrerex.isVisible
import com.melrerex.ui.details.adapter.DetailItems.InfoHeader

class InfoHeaderViewHolder(
    private val binding: AvatarItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(infoHeader: InfoHeader) {
        with(binding) {
            with(avatar) {
                // The same placeholder shows while loading, when the load fails and when photoUrl
                // is null, so a missing or broken photo still leaves an image in the avatar.
                Coil.imageLoader(context)
                    .enqueue(
                        ImageRequest.Builder(context)
                            .data(infoHeader.photoUrl)
                            .target(this)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .fallback(R.drawable.placeholder)
                            .build()
                    )
            }
            nameText.text = infoHeader.label1
            // Null or whitespace-only labels are hidden instead of leaving an empty line.
            nameText.isVisible = !infoHeader.label1.isNullOrBlank()
            subtitleText.text = infoHeader.label2
            subtitleText.isVisible = !infoHeader.label2.isNullOrBlank()
        }
    }
}
