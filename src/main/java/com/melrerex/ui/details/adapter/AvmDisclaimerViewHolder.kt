/*
 * Shows the fixed AVM disclaimer, parsed from an HTML string resource, and forwards any tap on it
 * to onClick with no position.
 */
package com.melrerex.ui.details.adapter

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextRootBinding
import com.melrerex.androidapp.R

class AvmDisclaimerViewHolder(
    binding: TextRootBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.apply {
            text = HtmlCompat.fromHtml(
                resources.getString(R.string.avmDisclaimer),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            setOnClickListener { onClick() }
        }
    }

    /**
     * The text is set once in init because it never depends on the item.
     */
    fun bind(item: DetailItems.AvmDisclaimer) {
        //no-op
    }
}
