/*
 * Html.fromHtml tag handler that turns strike and s elements into StrikethroughSpan. An opening
 * tag leaves a zero-length SPAN_MARK_MARK marker at the current end of the output. The matching
 * closing tag replaces the newest marker with a real span over the text written in between.
 */
package com.melrerex.helpers

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import org.xml.sax.XMLReader

class StrikethroughTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("strike", ignoreCase = true) || tag.equals("s")) {
            toggleStrikethrough(opening, output)
        }
    }

    private fun toggleStrikethrough(opening: Boolean, editable: Editable) {
        val length = editable.length
        if (opening) {
            editable.setSpan(StrikethroughSpan(), length, length, Spanned.SPAN_MARK_MARK)
        } else {
            // Taking the last flagged marker pairs each closing tag with the nearest still-open
            // one; for ab<s>cd</s> the marker sits at 2 and the span covers 2..4, over "cd".
            val lastOpening = findLastFlaggedSpan(editable, StrikethroughSpan::class.java)
            val where = editable.getSpanStart(lastOpening)
            editable.removeSpan(lastOpening)
            // An empty element such as <s></s> gives where == length, so the marker is just
            // removed and no span is added.
            if (where != length) {
                editable.setSpan(StrikethroughSpan(), where, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun <T : CharacterStyle> findLastFlaggedSpan(editable: Editable, c: Class<T>): T? {
        val spans = editable.getSpans(0, editable.length, c)
        if (spans.isEmpty()) {
            return null
        }
        var i = spans.size
        while (i > 0) {
            val span = spans[i - 1]
            if (editable.getSpanFlags(span) == Spanned.SPAN_MARK_MARK) {
                return span
            }
            i--
        }
        return null
    }
}
