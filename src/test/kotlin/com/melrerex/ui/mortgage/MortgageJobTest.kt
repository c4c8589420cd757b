/*
 * Opens the mortgage center from Explore with openMortgageTab, then checks the figures, pages or
 * search results of one tab at a time. The calculator tests reach the calculator through a button
 * on its tab. One checks the shown payment against the amortization formula worked out in the
 * test, the other checks the calculator's first defaults. The rates, articles, FAQ and dictionary
 * tests match the texts the server supplies. One test stops the server mid-run to see what a
 * failed search leaves on screen.
 */
package com.melrerex.ui.mortgage

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.ExploreSteps
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.mortgage.mortgage_faqs.FaqsFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * Job 24, the mortgage center from Explore: the calculator (a list price entered gives the monthly
 * payment of the loan left after the down payment), the weekly rates, the articles, the FAQs and the
 * real-estate dictionary, each from the stand-in's data.
 */
@RunWith(ProcessStartRunner::class)
class MortgageJobTest {
    companion object {
        /**
         * Started once for the whole class; aFailedDictionarySearchKeepsTheFaqs stops it and
         * restarts it on its own.
         */
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun calculatorComputesPaymentFromListPrice() {
        val activity = openMortgageTab(1)
        // The calculator opens from the first shown view with id button. isShown skips views with
        // the same id on pages that are not visible.
        FromTheStart.idle { FromTheStart.views(activity.window.decorView).firstOrNull { it.isShown && it.id == R.id.button } != null }
        FromTheStart.tap(FromTheStart.views(activity.window.decorView).first { it.isShown && it.id == R.id.button })
        // 6.25 in the rate field is the rate the expected payment below is worked out with.
        FromTheStart.idle { activity.findViewById<EditText>(R.id.interestRateText)?.text?.toString() == "6.25" }

        val price = activity.findViewById<EditText>(R.id.listPriceText)
        FromTheStart.type(price, "300000")
        // The price is committed with the Done editor action, and the field's tag then holds the
        // number taken from it.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE)
        FromTheStart.idle { activity.findViewById<EditText>(R.id.listPriceText).tag == 300000 }

        // The down payment is read back from the screen keeping digits only, so currency signs and
        // separators drop out. The term field is in years, hence the times 12.
        val down = activity.findViewById<EditText>(R.id.downPaymentText).text.toString().filter(Char::isDigit).toInt()
        val months = activity.findViewById<EditText>(R.id.loanTermText).text.toString().toInt() * 12
        val rate = 6.25 / 100 / 12
        // Payment is loan × r / (1 − (1 + r)^−n). For example, 60,000 down on 300,000 over 30
        // years gives 240,000 × 0.0052083 / (1 − 1.0052083^−360), about 1,477.7.
        val payment = (300000 - down) * (rate / (1 - (1 + rate).pow(-months)))
        val shown = activity.findViewById<TextView>(R.id.monthlyPaymentText).text.toString()
        // toInt drops the cents before formatting, so that example is expected to read $1,477.
        org.junit.Assert.assertEquals(DecimalFormat("$#,###,###").format(payment.toInt()), shown)
    }

    @Test
    fun ratesShowEachWeekWithItsTrend() {
        val activity = openMortgageTab(2)
        // newest week first: 6.25 % after 6.40 % the week before, so the 30-year rate went down
        FromTheStart.idle { "6.25%" in FromTheStart.texts(activity) }
        val texts = FromTheStart.texts(activity)
        // texts.toString() is the failure message, so a failed run prints everything that was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("down", "6.25%", "5.50%", "same", "6.40%", "5.60%")))
    }

    @Test
    fun anArticleOpensItsPage() {
        val activity = openMortgageTab(3)
        FromTheStart.idle { "When to refinance" in FromTheStart.texts(activity) }
        FromTheStart.tap("When to refinance")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        // The article's address is read from the URL argument of the newest web page fragment.
        assertEquals("https://www.realty.example/mortgage/refinance",
            FromTheStart.shown(activity).last { it is WebViewFragment }.requireArguments().getString("URL"))
    }

    @Test
    fun faqsListEveryQuestion() {
        val activity = openMortgageTab(4)
        FromTheStart.idle { "What is escrow?" in FromTheStart.texts(activity) }
        // On the More tab, the action button leads from the FAQ preview to the full list in
        // FaqsFragment.
        FromTheStart.tap(activity.findViewById<View>(R.id.actionButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FaqsFragment && it.isResumed } }
        val faqs = FromTheStart.texts(FromTheStart.shown(activity).first { it is FaqsFragment }.requireView())
        assertTrue(faqs.toString(), faqs.containsAll(listOf("What is escrow?", "What is PMI?")))
    }

    @Test
    fun dictionaryFindsTheTermsTyped() {
        val activity = openMortgageTab(4)
        FromTheStart.idle { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        // "ap" matches Appraisal but not Escrow, and the match is shown with its definition.
        FromTheStart.type(activity.findViewById<EditText>(R.id.searchEditText), "ap")
        FromTheStart.idle { "Appraisal" in FromTheStart.texts(activity) }
        assertTrue("An estimate of a property's value." in FromTheStart.texts(activity))
        assertTrue("Escrow" !in FromTheStart.texts(activity))
    }

    @Test
    fun aFailedDictionarySearchKeepsTheFaqs() {
        val activity = openMortgageTab(4)
        FromTheStart.idle { "What is escrow?" in FromTheStart.texts(activity) }
        // the server goes away: the search fails at once
        FromTheStart.standIn!!.stop()
        FromTheStart.type(activity.findViewById<EditText>(R.id.searchEditText), "ap")
        // The wait ends on the error view or after 3 seconds, whichever comes first, so the check
        // below runs even if no error view appears.
        val typed = System.currentTimeMillis()
        FromTheStart.idle { activity.findViewById<View>(R.id.errorView).isShown || System.currentTimeMillis() - typed > 3000 }
        // The server is restarted before the assertion, so a failing check here does not leave it
        // stopped for later tests.
        FromTheStart.restartApiStandIn()
        assertTrue(FromTheStart.texts(activity).toString(), "What is escrow?" in FromTheStart.texts(activity))
    }

    /** Explore > Mortgage Center, then the tab at [position] (Home, Calculators, Rates, Articles, More). */
    private fun openMortgageTab(position: Int): DashboardActivity {
        val activity = FromTheStart.launch()
        ExploreSteps.openCard(activity, R.string.explore_mortgage_center)
        FromTheStart.idle { activity.findViewById<TabLayout>(R.id.tabLayout) != null }
        FromTheStart.tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view)
        // idle with no condition lets the chosen tab settle before the caller looks at it.
        FromTheStart.idle()
        return activity
    }

    @Test
    fun firstOpeningPutsTwentyPercentDown() {
        val activity = openMortgageTab(1)
        FromTheStart.idle { FromTheStart.views(activity.window.decorView).firstOrNull { it.isShown && it.id == R.id.button } != null }
        FromTheStart.tap(FromTheStart.views(activity.window.decorView).first { it.isShown && it.id == R.id.button })
        // 100000 is the calculator's own price before anything is typed; the tag holds the number
        // the field shows.
        FromTheStart.idle { activity.findViewById<EditText>(R.id.listPriceText)?.tag == 100000 }
        // 20 % of the calculator's own $100,000
        FromTheStart.idle { activity.findViewById<EditText>(R.id.downPaymentText).tag == 20000 }
    }
}
