/*
 * Shows header and page rows for a search screen: each item gets a view type, then a holder, then
 * is bound to its views. A page row shows its name with highlight_font applied to the first
 * case-insensitive match of the trimmed highlightQuery. Platinum pages also get an end icon. A tap
 * maps the holder's current position back to a Page item and passes its MopPage to the optional
 * listener. List updates are diffed by item id first and by equality second.
 */
package com.melrerex.ui.mls.mop

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleLabelBinding
import app.ui.binding.SingleTextBinding2
import com.melrerex.API.models.MopPage
import com.melrerex.ViewUtils
import com.melrerex.ui.view.CustomTypefaceSpan
import com.melrerex.androidapp.R

class MopSearchAdapter(
    val listener: PageClickListener? = null,
) : ListAdapter<MopSearchAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only inside bindPage, so a new value reaches a row the next time that row is bound;
     * assigning it does not rebind rows already on screen.
     */
    var highlightQuery: String = ""
        set(value) {
            field = value
        }

    init {
        // Saved scroll state is held back until the list has items, so it is not applied to an
        // empty list before data arrives.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The when is exhaustive over the sealed class, so adding an item subclass forces a new branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MopSearchAdapterItem.Header -> TYPE_HEADER
            is MopSearchAdapterItem.Page -> TYPE_PAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is PageViewHolder -> holder.bindPage(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the two values returned by getItemViewType reach here; any other value throws.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                SingleTextBinding2.inflate(layoutInflater, parent, false)
            )

            TYPE_PAGE -> PageViewHolder(
                SingleLabelBinding.inflateWithParent(layoutInflater, parent, false)
            )

            else -> throw RuntimeException("Item type not supported.")
        }
    }

    inner class HeaderViewHolder(
        binding: SingleTextBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    inner class PageViewHolder(
        private val binding: SingleLabelBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is looked up at click time rather than captured at bind, so a row moved
            // by a diff still reports its current page; a null position or a non-Page item makes
            // the tap do nothing.
            binding.root.setOnClickListener {
                (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? MopSearchAdapterItem.Page)?.mopPage?.let { page ->
                    listener?.onPageClick(page)
                }
            }
        }

        fun bindPage(position: Int) {
            // The cast holds because getItemViewType routes only Page items to this holder type.
            val page = (getItem(position) as MopSearchAdapterItem.Page).mopPage
            val spannable = SpannableStringBuilder(page.name)
            // Example: name "Main Street" with query " street " trims to "street", which matches
            // at index 5, so the span covers 5 to 11; a blank query matches at 0 with length 0.
            val start = page.name.indexOf(highlightQuery.trim(), 0, true)
            if (start != -1) {
                val typeface = ResourcesCompat.getFont(itemView.context, R.font.highlight_font)
                // Only the first match is styled; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                // growing over text inserted at its edges.
                spannable.setSpan(
                    CustomTypefaceSpan(typeface!!),
                    start,
                    start + highlightQuery.trim().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            binding.label.setText(spannable, TextView.BufferType.SPANNABLE)
            // Passing 0 clears the end drawable, so a recycled holder does not keep the icon from
            // an earlier platinum page.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                when {
                    page.isPlatinum -> R.drawable.ic_platinum
                    else -> 0
                },
                0,
            )
        }
    }

    fun interface PageClickListener {
        fun onPageClick(page: MopPage)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MopSearchAdapterItem>() {
            override fun areContentsTheSame(
                oldItem: MopSearchAdapterItem,
                newItem: MopSearchAdapterItem,
            ): Boolean {
                // Page is a data class, so this compares its mopPage; Header is a single object
                // and equals only itself.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: MopSearchAdapterItem,
                newItem: MopSearchAdapterItem,
            ): Boolean {
                // Header's fixed id keeps it apart from pages, whose ids come from mopPage.id.
                return oldItem.id == newItem.id
            }
        }

        private const val TYPE_HEADER = 1
        private const val TYPE_PAGE = 2
    }
}
