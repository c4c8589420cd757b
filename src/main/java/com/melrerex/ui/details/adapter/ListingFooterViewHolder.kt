package com.melrerex.ui.details.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.getThemeColor
import app.ui.binding.TwoButtonBinding
import android.text.method.LinkMovementMethod
import org.threeten.bp.Year
import com.melrerex.androidapp.R

class ListingFooterViewHolder(
    private val binding: TwoButtonBinding,
    onShareButtonClick: () -> Unit,
    onSupportButtonClick: () -> Unit,
    onTosClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val context = binding.root.context
        val res = binding.root.resources

        binding.root.setBackgroundColor(context.getColor(R.color.footerBackground))
        binding.primaryButton.setOnClickListener { onShareButtonClick() }
        binding.secondaryButton.setOnClickListener { onSupportButtonClick() }

        val text = SpannableString(res.getString(R.string.footerTerms))
        val linkColor = context.getThemeColor(R.attr.linkColor)

        // Character range of the terms-of-service link inside the footer text.
        val start = 30
        val end = 42
        // The span range is fixed, so it lines up with the link only if the footerTerms string
        // keeps that wording and length in every locale.
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    onTosClick()
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        text.setSpan(ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    // Cancels the underline that ClickableSpan draws by default, leaving only the
                    // link color.
                    tp.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.subtitleText.text = text
        // Needed so that taps on the ClickableSpan reach onTosClick.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(item: DetailItems.ListingFooter) {
        val res = binding.root.resources
        binding.apply {
            primaryButton.setText(
                if (item.hasBrandedAppACL) {
                    R.string.footerPrimaryButtonBranded
                } else {
                    R.string.footerPrimaryButton
                },
            )
            // The year is read from the device clock at each bind, so the text follows the clock
            // rather than a fixed value.
            titleText.text = res.getString(R.string.footerCopyright, Year.now().value)
        }
    }
}
