/*
 * Lists mortgage home articles, each row showing two texts and an image loaded with Coil, and
 * passes row taps to the caller's onArticleClick. ListAdapter holds the current list and diffs new
 * submissions with DIFF_CALLBACK. View holders read their article from that list by position, both
 * when binding and when clicked.
 */
package com.melrerex.ui.mortgage.mortgage_home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.MortgageHome
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ArticleItemBinding
import com.melrerex.bindingAdapterPositionOrNull

class ArticleAdapter(val onArticleClick: (MortgageHome.Article) -> Unit) :
    ListAdapter<MortgageHome.Article, ArticleAdapter.ArticleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val article = ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ArticleViewHolder(article)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(position)
    }

    companion object {
        /**
         * Both checks use full equality, so an article with any changed field counts as a removal
         * plus an insertion rather than an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MortgageHome.Article>() {
            override fun areItemsTheSame(
                oldItem: MortgageHome.Article,
                newItem: MortgageHome.Article
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: MortgageHome.Article,
                newItem: MortgageHome.Article
            ): Boolean = oldItem == newItem
        }
    }

    inner class ArticleViewHolder(val binding: ArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The article is looked up at click time rather than captured at bind time. A
                // reused holder therefore reports the row it shows now, and a click with no
                // position does nothing.
                val pos = bindingAdapterPositionOrNull() ?: return@setOnClickListener
                val article = getItem(pos) ?: return@setOnClickListener

                onArticleClick(article)
            }
        }

        fun bind(position: Int) {
            val article = getItem(position)



            binding.subtitleText.text = article.title
            binding.titleText.text = article.shortDesc
            // The same placeholder shows while loading, after a failed load, and when photo is
            // null.
            binding.articleImageview.load(article.photo) {
                placeholder(R.drawable.article_placeholder)
                error(R.drawable.article_placeholder)
                fallback(R.drawable.article_placeholder)
            }

        }
    }
}
