/*
 * Checks setExpandableText on a plain TextView: long text is cut and followed by a tappable expand
 * label, a tap shows the full text with the collapse label and runs the click callback, and short
 * text is shown unchanged.
 */
package com.instabug.featuresrequest.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableTextUtilsTest {

    @Test
    fun aLongFeatureDescriptionIsCutWithALinkThatTogglesTheFullText() {
        val view = TextView(RuntimeEnvironment.getApplication())
        val description = "Show the school district on every listing. ".repeat(5)
        var clicks = 0

        ExpandableTextUtils.setExpandableText(view, description, "See more", "See less", true) { clicks++ }
        // The description is 43 characters times five, 215 in all, so it is cut at 170 and "... "
        // plus the expand label follows.
        assertEquals(description.substring(0, 170) + "... See more", view.text.toString())

        val link = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single()
        link.onClick(view)
        assertEquals("$description See less", view.text.toString())
        assertEquals(1, clicks)

        ExpandableTextUtils.setExpandableText(view, "Dark mode", "See more", "See less", true, null)
        assertEquals("Dark mode", view.text.toString())
    }
}
