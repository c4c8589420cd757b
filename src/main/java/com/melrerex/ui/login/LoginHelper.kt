/*
 * Turns fixed character ranges of a label's existing text into tappable links. Each link is three
 * spans over the same range: a click span, a foreground color read from the theme's linkColor
 * attribute, and an underline span that turns underlining off. Web links open a WebViewFragment
 * with a title and URL through the tab container, while the sign-in label pushes ConsumerFragment
 * instead. Each setup method ends by assigning the spanned text back and setting
 * LinkMovementMethod, without which taps on the spans are not delivered.
 */
package com.melrerex.ui.login

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.consumer.ConsumerFragment
import com.melrerex.ui.login.consumer.CreateAccountFragment
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.R
import android.text.method.LinkMovementMethod as LinkMovementHelper

object LoginHelper {

    private const val PRIVACY_POLICY_URL = "https://www.realty.example/content/privacy?appview=1"
    private const val TERMS_AND_CONDITIONS_URL = "https://www.realty.example/content/termsofuse?appview=1"
    private const val REAL_INSIGHT_URL = "https://www.realty.example/insight?appview=1"

    /**
     * Offsets include start and exclude end, so they cover the intended words only if the label
     * holds exactly the expected text. Text shorter than 129 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    fun setupNoticeLinks(fragment: Fragment, noticeLabel: TextView) {
        // The current text is copied into a SpannableString because spans cannot be attached to a
        // plain String.
        val text = SpannableString(noticeLabel.text)
        addLinkSpan(
            fragment = fragment,
            string = text,
            start = 46,
            end = 60,
            title = fragment.getString(R.string.privacyPolicy),
            url = PRIVACY_POLICY_URL
        )

        addLinkSpan(
            fragment = fragment,
            string = text,
            start = 117,
            end = 129,
            title = fragment.getString(R.string.termsOfUse),
            url = TERMS_AND_CONDITIONS_URL
        )
        noticeLabel.text = text
        noticeLabel.movementMethod = LinkMovementHelper.getInstance()
    }

    fun setupPrivacyNotice(fragment: CreateAccountFragment, noticeTextView: TextView) {
        val text = SpannableString(noticeTextView.text)
        addLinkSpan(
            fragment = fragment,
            string = text,
            start = 46,
            end = 60,
            title = fragment.getString(R.string.privacyPolicy),
            url = PRIVACY_POLICY_URL
        )
        noticeTextView.text = text
        noticeTextView.movementMethod = LinkMovementHelper.getInstance()
    }

    fun setupRealInsightLink(fragment: CreateAccountFragment, realInsightTextView: TextView) {
        val text = SpannableString(realInsightTextView.text)
        addLinkSpan(
            fragment = fragment,
            string = text,
            start = 13,
            end = 24,
            title = fragment.getString(R.string.realInsight),
            url = REAL_INSIGHT_URL
        )
        realInsightTextView.text = text
        realInsightTextView.movementMethod = LinkMovementHelper.getInstance()
    }

    fun setupTermsNotice(fragment: CreateAccountFragment, noticeTextView: TextView) {
        val text = SpannableString(noticeTextView.text)
        addLinkSpan(
            fragment = fragment,
            string = text,
            start = 23,
            end = 35,
            title = fragment.getString(R.string.termsOfUse),
            url = TERMS_AND_CONDITIONS_URL
        )
        noticeTextView.text = text
        noticeTextView.movementMethod = LinkMovementHelper.getInstance()
    }

    /**
     * Builds the same three spans as addLinkSpan over characters 32 to 38, but a tap pushes
     * ConsumerFragment instead of opening a web page.
     */
    fun setupSignInLabel(fragment: CreateAccountFragment, signInLabel: TextView) {
        val text = SpannableString(signInLabel.text)
        val color = ViewUtils.getColorFromAttr(fragment.requireContext(), R.attr.linkColor)
        // The cast requires the fragment's parent to be a LoginFragment at the moment the span is
        // tapped; with any other parent, the tap throws.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                (fragment.parentFragment as LoginFragment).pushFragment(ConsumerFragment.newInstance())
            }
        }, 32, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), 32, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Like the matching span in addLinkSpan, this only cancels the underline that the click
        // span turns on.
        text.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 32, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        signInLabel.text = text
        signInLabel.movementMethod = LinkMovementHelper.getInstance()
    }

    /**
     * Attaches the three link spans to string from start up to end; the caller still has to set
     * the text and the movement method.
     */
    private fun addLinkSpan(
        fragment: Fragment,
        string: SpannableString,
        start: Int,
        end: Int,
        title: String,
        url: String
    ) {
        val color = ViewUtils.getColorFromAttr(fragment.requireContext(), R.attr.linkColor)
        string.setSpan(WebLinkSpan(fragment, title, url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This span is added after the click span, so its updateDrawState runs later and turns off
        // the underline that ClickableSpan's default drawing enables.
        string.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Keeps the fragment so a tap can reach its tab container; the page opens only when the span
     * is clicked, not when the span is created.
     */
    private class WebLinkSpan(private val fragment: Fragment, private val title: String, private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            fragment.requireTabContainer().pushFragment(WebViewFragment.newInstanceWithUrl(title, url))
        }
    }
}
