/*
 * Shows one blog post as two lines, the post date formatted into a string resource above the post
 * title, and reports the holder's adapter position when the card is tapped.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.positionOrNull
import app.ui.binding.ProfileCardBinding
import com.melrerex.androidapp.R

class BlogPostViewHolder(
    private val binding: ProfileCardBinding, onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            positionOrNull?.also(onClick)
        }
    }

    fun bind(item: DetailItems.ABlogPost) {
        val blogPost = item.blogPost

        binding.root.resources.apply {
            binding.titleText.text = getString(R.string.blogPostDate, blogPost.postDate)
            binding.subtitleText.text = blogPost.title
        }

    }
}
