package com.melrerex.ui.mortgage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * Job 24: Explore > Mortgage Center > Calculators opens the calculator with the current rate; a
 * list price entered gives the monthly payment of the loan left after the down payment.
 */
@RunWith(ProcessStartRunner::class)
class MortgageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun calculatorComputesPaymentFromListPrice() {
        val activity = FromTheStart.launch()
        FromTheStart.openExplore(activity)
        FromTheStart.clickExploreItem(activity, R.string.explore_mortgage_center)
        FromTheStart.idle { activity.findViewById<TabLayout>(R.id.tabLayout) != null }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        FromTheStart.idle { FromTheStart.views(activity.window.decorView).firstOrNull { it.isShown && it.id == R.id.button } != null }
        FromTheStart.views(activity.window.decorView).firstOrNull { it.isShown && it.id == R.id.button }!!.performClick()
        FromTheStart.idle { activity.findViewById<EditText>(R.id.interestRateText)?.text?.toString() == "6.25" }

        val price = activity.findViewById<EditText>(R.id.listPriceText)
        price.requestFocus()
        price.setText("300000")
        price.clearFocus()
        FromTheStart.idle { activity.findViewById<EditText>(R.id.listPriceText).tag == 300000 }

        val down = activity.findViewById<EditText>(R.id.downPaymentText).text.toString().filter(Char::isDigit).toInt()
        val months = activity.findViewById<EditText>(R.id.loanTermText).text.toString().toInt() * 12
        val rate = 6.25 / 100 / 12
        val payment = (300000 - down) * (rate / (1 - (1 + rate).pow(-months)))
        val shown = activity.findViewById<TextView>(R.id.monthlyPaymentText).text.toString()
        org.junit.Assert.assertEquals(DecimalFormat("$#,###,###").format(payment.toInt()), shown)
    }
}
