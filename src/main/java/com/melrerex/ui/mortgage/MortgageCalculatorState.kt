/*
 * Holds every input and result of the mortgage calculator as a mutable Parcelable, so that
 * SavedStateHandle can restore it. The term in years, monthly tax and total monthly cost are
 * derived on each read; they are neither stored nor parcelled. writeToParcel and createFromParcel
 * must handle the ten fields in the same order.
 */
package com.melrerex.ui.mortgage

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

data class MortgageCalculatorState(
    var taxRate: Float = 0.03f,
    var listPrice: Int = 100_000,
    var downPayment: Int = (listPrice * 0.2f).roundToInt(),
    var downPaymentPercent: Float = 20f,
    var totalMonths: Int = 360,
    var interestRate: Float = 4f,
    var monthlyPayment: Int = 0,
    var monthlyHoi: Int = 0,
    var monthlyPmi: Int = 0,
    var monthlyHoa: Int = 0
) : Parcelable {
    /**
     * Integer division drops leftover months, so 366 months gives 30 years.
     */
    val termYears: Int
        get() = totalMonths / 12

    /**
     * taxRate is an annual fraction of the list price, so 100_000 * 0.03 / 12 rounds to 250.
     */
    val monthlyTax: Int
        get() = (listPrice * taxRate / 12).roundToInt()

    /**
     * With the defaults and every monthly field at 0, this equals monthlyTax, which is 250.
     */
    val totalMonthlyCost: Int
        get() = monthlyPayment + monthlyTax + monthlyHoi + monthlyPmi + monthlyHoa

    override fun describeContents(): Int = 0

    /**
     * Only the stored fields are written; the derived properties are recomputed after reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(taxRate)
        out.writeInt(listPrice)
        out.writeInt(downPayment)
        out.writeFloat(downPaymentPercent)
        out.writeInt(totalMonths)
        out.writeFloat(interestRate)
        out.writeInt(monthlyPayment)
        out.writeInt(monthlyHoi)
        out.writeInt(monthlyPmi)
        out.writeInt(monthlyHoa)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageCalculatorState> = object : Parcelable.Creator<MortgageCalculatorState> {
            override fun createFromParcel(`in`: Parcel): MortgageCalculatorState {
                val taxRate = `in`.readFloat()
                val listPrice = `in`.readInt()
                val downPayment = `in`.readInt()
                val downPaymentPercent = `in`.readFloat()
                val totalMonths = `in`.readInt()
                val interestRate = `in`.readFloat()
                val monthlyPayment = `in`.readInt()
                val monthlyHoi = `in`.readInt()
                val monthlyPmi = `in`.readInt()
                val monthlyHoa = `in`.readInt()
                return MortgageCalculatorState(taxRate, listPrice, downPayment, downPaymentPercent, totalMonths,
                    interestRate, monthlyPayment, monthlyHoi, monthlyPmi, monthlyHoa)
            }

            override fun newArray(size: Int): Array<MortgageCalculatorState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
