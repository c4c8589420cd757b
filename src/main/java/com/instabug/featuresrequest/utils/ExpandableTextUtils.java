/*
 * Shows long text in a TextView either cut short with a see-more link or in full with a see-less
 * link. Tapping the link calls the method again with the state flipped, so the view toggles
 * between the two forms.
 */
package com.instabug.featuresrequest.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.settings.SettingsManager;

public abstract class ExpandableTextUtils {

    /**
     * Texts shorter than this many characters are shown whole with no link.
     */
    private static final int MAX_DISPLAY_SIZE = 170;

    public static void setExpandableText(final TextView textView, final String text, final String seeMoreText, final String seeLessText, final boolean isExpanded, final Runnable onClicked) {
        // The first call stores the view's current text as its tag, and later calls leave it
        // alone.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }

        // A text of exactly 170 characters still takes a link path.
        if (text.length() < MAX_DISPLAY_SIZE) {
            textView.setText(text);
            return;
        } else if (isExpanded) {
            String seeMore = text.substring(0, MAX_DISPLAY_SIZE) + "... " + seeMoreText;
            SpannableStringBuilder spanString = new SpannableStringBuilder(seeMore);
            // Both spans cover only the trailing label, whose start is the full length minus the
            // label length.
            spanString.setSpan(new ForegroundColorSpan(SettingsManager.getInstance().getPrimaryColor()), seeMore.length() - seeMoreText.length(), seeMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Redraws with isExpanded flipped, then runs the caller's callback if one was
                    // given.
                    setExpandableText(textView, text, seeMoreText, seeLessText, !isExpanded, onClicked);
                    if (onClicked != null) onClicked.run();
                }
            }, seeMore.length() - seeMoreText.length(), seeMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanString);
        } else {
            // The false case shows the whole text, a space and the see-less label.
            String seeLess = text + " " + seeLessText;
            SpannableStringBuilder spanString = new SpannableStringBuilder(seeLess);
            spanString.setSpan(new ForegroundColorSpan(SettingsManager.getInstance().getPrimaryColor()), seeLess.length() - seeLessText.length(), seeLess.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View view) {
                    setExpandableText(textView, text, seeMoreText, seeLessText, !isExpanded, onClicked);
                    if (onClicked != null) onClicked.run();
                }
            }, seeLess.length() - seeLessText.length(), seeLess.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanString);
        }

        // A clickable span gets no taps unless the view has a link movement method.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clickable span with the default underline removed; subclasses supply onClick.
     */
    public abstract static class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
