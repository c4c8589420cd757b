/*
 * Exercises MortgageCalculator in plain JUnit. Each test builds one through calculator with a
 * price, rate and term, calls one or more setters and reads the results back from its state.
 * Amounts are whole dollars, and the cents of a computed payment are dropped. The updates field
 * counts how often the listener fires.
 */
package com.melrerex.ui.mortgage

import org.junit.Assert.assertEquals
import org.junit.Test

class MortgageCalculatorTest {

    /**
     * JUnit makes a new test instance for each test, so this starts at 0 every time; the listener
     * adds one per call.
     */
    private var updates = 0

    /**
     * totalMonths defaults to 360, a thirty-year loan.
     */
    private fun calculator(listPrice: Int, interestRate: Float, totalMonths: Int = 360) =
        MortgageCalculator().apply {
            state = MortgageCalculatorState(listPrice = listPrice, interestRate = interestRate, totalMonths = totalMonths)
            listener = { updates++ }
        }

    @Test
    fun downPaymentPercentSetsTheAmountAndThePayment() {
        val calculator = calculator(listPrice = 250_000, interestRate = 6f)

        calculator.setDownPaymentPercent(20f)

        // 200,000 borrowed over 30 years at 6 % is 1,199.10 a month; cents are dropped.
        assertEquals(50_000, calculator.state.downPayment)
        assertEquals(1_199, calculator.state.monthlyPayment)
        // One setter call gives exactly one listener call.
        assertEquals(1, updates)
    }

    @Test
    fun aZeroRateSpreadsTheLoanEvenly() {
        val calculator = calculator(listPrice = 250_000, interestRate = 6f)
        calculator.setDownPaymentPercent(20f)

        calculator.setInterestRate(0f)

        // With no interest, the 200,000 loan is divided evenly over 360 months: 555.55 a month,
        // kept as 555.
        assertEquals(555, calculator.state.monthlyPayment)
    }

    @Test
    fun aNewPriceKeepsThePercentDown() {
        val calculator = calculator(listPrice = 250_000, interestRate = 6f)
        calculator.setDownPaymentPercent(20f)

        calculator.setListPrice(300_000)

        assertEquals(300_000, calculator.state.listPrice)
        // The 20 % is kept: 60,000 down on 300,000 leaves 240,000. At 0.5 % a month over 360
        // months that costs 1,438.92, kept as 1,438.
        assertEquals(60_000, calculator.state.downPayment)
        assertEquals(1_438, calculator.state.monthlyPayment)
    }

    @Test
    fun anEnteredPaymentGivesTheDownPaymentThatAffordsIt() {
        val calculator = calculator(listPrice = 300_000, interestRate = 6f)

        calculator.setMonthlyPayment(1_000)

        assertEquals(1_000, calculator.state.monthlyPayment)
        // The payment is worked back to a loan: 1,000 a month at 0.5 % over 360 months affords
        // about 166,792. That leaves 133,208 of the 300,000 as down payment, which is 44.4 %.
        assertEquals(133_208, calculator.state.downPayment)
        assertEquals(44.4f, calculator.state.downPaymentPercent, 0.001f)
    }

    @Test
    fun aPaymentEnteredBeforeAPriceLeavesThePercentAtZero() {
        val calculator = calculator(listPrice = 0, interestRate = 6f)

        calculator.setMonthlyPayment(1_000)

        // With a price of 0 there is nothing to take a percent of, and the percent is expected to
        // stay 0.
        assertEquals(0f, calculator.state.downPaymentPercent, 0.001f)
    }

    @Test
    fun theMonthlyCostsEachLandInTheirOwnField() {
        val calculator = calculator(listPrice = 300_000, interestRate = 6f)

        calculator.setInsurance(90)
        calculator.setPmi(120)
        calculator.setHoaFees(50)

        assertEquals(90, calculator.state.monthlyHoi)
        assertEquals(120, calculator.state.monthlyPmi)
        assertEquals(50, calculator.state.monthlyHoa)
    }
}
