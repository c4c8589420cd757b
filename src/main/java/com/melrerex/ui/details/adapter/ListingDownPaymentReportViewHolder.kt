/*
 * Renders a down-payment report row: bind fills a label from HTML with the result count and the
 * formatted maximum assistance. When a share URL exists, it then turns the label's tail into a
 * tappable, colored link. Taps are handed to the onLinkClick callback together with the link
 * string from resources and the share URI.
 */
package com.melrerex.ui.details.adapter

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.getThemeColor
import com.melrerex.androidapp.databinding.DownPaymentReportBinding
import android.text.method.LinkMovementMethod
import com.melrerex.androidapp.R
import java.text.DecimalFormat

class ListingDownPaymentReportViewHolder(
    private val binding: DownPaymentReportBinding,
    private val onLinkClick: (String, Uri) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Formats whole dollars with grouping: 1234567.8 becomes $1,234,568 and 25000 becomes $25,000.
     */
    private val decimalFormat = DecimalFormat("\$#,###,###")

    fun bind(item: DetailItems.ListingDownPaymentReport) {
        val res = binding.root.resources
        with(binding) {
            label.text = HtmlCompat.fromHtml(
                res.getString(
                    R.string.downPaymentReportLabel,
                    item.downPaymentReport.resultsCount,
                    decimalFormat.format(item.downPaymentReport.maxAssistance),
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )

            // The link covers the last 11 characters of the label.
            // Without a share URL there is nothing to open, so the label stays plain text.
            item.shareUrl?.let { shareUrl ->
                convertTextToUrl(
                    binding.root.context,
                    label,
                    label.text.length - 11,
                    label.text.length,
                    res.getString(R.string.downPaymentReportLink),
                    shareUrl,
                )
            }

        }
    }

    /**
     * Replaces the view's text with a copy carrying click, color and underline-suppressing spans
     * from start up to, but not including, end.
     */
    private fun convertTextToUrl(
        context: Context,
        view: TextView,
        start: Int,
        end: Int,
        url: String,
        uri: Uri,
    ) {
        // Copying into a SpannableString keeps the spans that HtmlCompat produced.
        val text = SpannableString(view.text)
        val linkColor = context.getThemeColor(R.attr.linkColor)
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Passes the downPaymentReportLink string from bind along with the share URI.
                    onLinkClick.invoke(url, uri)
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        text.setSpan(ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            object : UnderlineSpan() {
                // ClickableSpan underlines by default; this span turns underlining off across the
                // same range.
                override fun updateDrawState(tp: TextPaint) {
                    tp.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        view.text = text
        // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
