/*
 * Shows a disclaimer built from an HTML string resource and turns two phrases in it into tappable
 * links that open an in-app web view. onCreate inflates the layout, binds the views and parses the
 * HTML. It then calls convertTextToUrl once per phrase, so all spans are in place before the text
 * reaches the TextView. newIntent is the way other screens start it.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity2
import com.melrerex.ui.web_view.WebViewActivity
import androidx.core.text.HtmlCompat

class AvmDisclaimerActivity : BaseActivity2() {
    @BindView(com.melrerex.androidapp.R.id.y)
    lateinit var textView: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avm_disclaimer)
        // Binding must follow setContentView so the bound views exist; textView and toolbar are
        // lateinit and throw if read before this runs.
        ButterKnife.bind(this)
        val content =
            SpannableString(HtmlCompat.fromHtml(getString(R.string.avm_disclaimer), 0))
        convertTextToUrl(content, R.color.blue, "Terms of Use", "Zillow's Terms of Use", "https://www.zillow.com/corp/Terms.htm")
        convertTextToUrl(content, R.color.blue, "What’s Zestimate?", "What’s Zestimate?", "https://www.zillow.com/zestimate/")
        textView.text = content
        // Without LinkMovementMethod the clickable spans are drawn but taps on them do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun convertTextToUrl(
        content: SpannableString,
        @ColorRes colorId: Int,
        text: String,
        title: String,
        url: String
    ) {
        // Only the first occurrence is linked, and text must match the resolved string exactly,
        // curly apostrophe included; e.g. a phrase found at index 10 with length 12 gets spans
        // over 10 to 22.
        val disPos = content.indexOf(text)
        val posAfter = disPos + text.length
        // Each call makes its own span that captures this call's title and url, so the two links
        // open different pages.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(WebViewActivity.createIntent(applicationContext, title, url))
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge.
        content.setSpan(clickableSpan2, disPos, posAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, colorId)),
            disPos,
            posAfter,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This subclass sets the paint's underline flag to false over the same range instead of
        // drawing one.
        val noUnderlineSpan: UnderlineSpan = object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }
        content.setSpan(noUnderlineSpan, disPos, posAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use AvmDisclaimerActivity.newIntent without going through
         * Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AvmDisclaimerActivity::class.java)
        }
    }
}
