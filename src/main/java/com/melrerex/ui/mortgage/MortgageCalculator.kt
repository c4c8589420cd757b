/*
 * Keeps one mortgage state snapshot and rebuilds it on each setter call, so the down payment, its
 * percent and the monthly payment stay consistent with each other. Callers must assign state and
 * listener before calling any setter. Each setter computes the derived values from the current
 * state, replaces state with a copy and then calls listener. Setting the monthly payment runs the
 * math backwards, from payment to down payment, while the other price, percent, rate and term
 * setters compute the payment forward.
 */
package com.melrerex.ui.mortgage

import com.melrerex.roundTo
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Helper defaults read the old state, because they run while the copy arguments are built and
 * before state is replaced, so each setter passes its new value explicitly.
 */
class MortgageCalculator @Inject constructor() {
    lateinit var state: MortgageCalculatorState
    lateinit var listener: () -> Unit

    private fun calculateLoanBalance(
        listPrice: Int = state.listPrice,
        downPayment: Int = state.downPayment,
        totalMonths: Int = state.totalMonths,
        interestRate: Float = state.interestRate,
        monthlyPayment: Int = state.monthlyPayment
    ): Int {
        // The annual rate in percent becomes a monthly fraction, so 6% gives 0.005.
        val r = interestRate / 1200.0
        val loanBalance = listPrice - downPayment.toDouble()
        // A zero rate would divide by zero in the annuity formula, so it falls back to payment
        // times months.
        val loanRemaining = if (r == 0.0) {
            monthlyPayment * totalMonths.toDouble()
        } else {
            monthlyPayment * ((1 - (1 + r).pow(-totalMonths)) / r)
        }
        // The state's down payment cancels out, so the result is list price minus the loan the
        // payment can cover; for example, at 0%, 1000 a month for 360 months against 400000 gives
        // 40000.
        return (downPayment + (loanBalance - loanRemaining.roundToInt())).roundToInt()
    }

    private fun calculatePercent(
        listPrice: Int = state.listPrice,
        downPayment: Int = state.downPayment
    ): Float {
        // A zero list price would divide by zero, so it yields 0; otherwise 60000 of 300000 gives
        // 20.0.
        return if (listPrice == 0) {
            0f
        } else {
            (downPayment * 100f / listPrice).roundTo(2)
        }
    }

    private fun calculatePaymentAmount(
        listPrice: Int = state.listPrice,
        downPaymentPercent: Float = state.downPaymentPercent,
        totalMonths: Int = state.totalMonths,
        interestRate: Float = state.interestRate
    ): Int {
        // For example, a list price of 300000 at 20% down gives a loan of 240000.
        val loanAmount = listPrice - (downPaymentPercent / 100 * listPrice)
        val monthlyInterest = interestRate / 1200.0
        var monthlyPayment = 0
        // A zero term leaves the payment at 0 rather than dividing by zero.
        if (totalMonths != 0) {
            val payment = if (monthlyInterest == 0.0) {
                loanAmount.toDouble() / totalMonths
            } else {
                loanAmount * (monthlyInterest / (1 - (1 + monthlyInterest).pow(-totalMonths)))
            }
            // NaN would make the rounding fail, keep 0 in that case
            if (!payment.isNaN()) {
                // The payment is rounded to cents, and then integer division drops them, so
                // 1234.567 becomes 1234.
                monthlyPayment = (payment * 100).roundToInt() / 100
            }
        }
        return monthlyPayment
    }

    fun setDownPayment(downPayment: Int) {
        // The percent follows the new amount, and the list price stays as it is.
        val downPaymentPercent = if (state.listPrice == 0) 0f else calculatePercent(downPayment = downPayment)
        state = state.copy(
            downPayment = downPayment,
            downPaymentPercent = downPaymentPercent,
            monthlyPayment = calculatePaymentAmount(downPaymentPercent = downPaymentPercent)
        )

        listener()
    }

    fun setDownPaymentPercent(percent: Float) {
        // For example, 20% of 500000 gives a down payment of 100000.
        val newDownPayment = (state.listPrice * (percent / 100)).roundToInt()
        state = state.copy(
            downPayment = newDownPayment,
            downPaymentPercent = percent,
            monthlyPayment = calculatePaymentAmount(downPaymentPercent = percent)
        )

        listener()
    }

    fun setInterestRate(rate: Float) {
        state = state.copy(
            interestRate = rate,
            monthlyPayment = calculatePaymentAmount(
                interestRate = rate
            )
        )

        listener()
    }

    fun setListPrice(listPrice: Int) {
        // The percent is kept, and the amount is rescaled to the new price, so a price of 400000
        // at 20% gives 80000.
        val downPayment = if (listPrice == 0) 0 else (listPrice * (state.downPaymentPercent / 100)).roundToInt()
        state = state.copy(
            listPrice = listPrice,
            downPayment = downPayment,
            monthlyPayment = calculatePaymentAmount(
                listPrice = listPrice,
            )
        )

        listener()
    }

    /**
     * PMI, HOA fees and insurance are stored only and never feed the monthly payment.
     */
    fun setPmi(pmi: Int) {
        state = state.copy(
            monthlyPmi = pmi
        )

        listener()
    }

    fun setHoaFees(hoaFees: Int) {
        state = state.copy(
            monthlyHoa = hoaFees,
        )
        listener()
    }

    fun setMonthlyPayment(monthlyPayment: Int) {
        // This inverts the payment formula to find the down payment this payment allows at the
        // current price, rate and term.
        val downPayment = calculateLoanBalance(monthlyPayment = monthlyPayment)
        val downPaymentPercent = calculatePercent(downPayment = downPayment)

        state = state.copy(
            downPayment = downPayment,
            downPaymentPercent = downPaymentPercent,
            monthlyPayment = monthlyPayment
        )

        listener()
    }

    fun setInsurance(insurance: Int) {
        state = state.copy(
            monthlyHoi = insurance
        )

        listener()
    }

    fun setTermMonths(totalMonths: Int) {
        state = state.copy(
            totalMonths = totalMonths,
            monthlyPayment = calculatePaymentAmount(
                totalMonths = totalMonths
            )
        )

        listener()
    }

    fun setTermYears(years: Int) {
        // The term is stored only in months, so 30 years becomes 360.
        setTermMonths(years * 12)
    }
}
