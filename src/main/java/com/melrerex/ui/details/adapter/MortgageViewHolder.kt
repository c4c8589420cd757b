/*
 * Shows a monthly mortgage breakdown with two proportional bars. Taps on the value text and the
 * action button report the adapter position to the insurance and calculator callbacks
 * respectively. bind fills term, rate, year and dollar amounts and sizes the bars.
 */
package com.melrerex.ui.details.adapter

import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import app.ui.binding.SummaryCardBinding2
import com.melrerex.androidapp.R
import java.util.Locale

internal class MortgageViewHolder(
    private val binding: SummaryCardBinding2,
    onInsuranceButtonClick: (adapterPosition: Int) -> Unit,
    onCalculatorButtonClick: (adapterPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.valueText.setOnClickListener {
            adapterPositionOrNull()?.let(onInsuranceButtonClick)
        }
        binding.actionButton.setOnClickListener {
            adapterPositionOrNull()?.let(onCalculatorButtonClick)
        }
    }

    fun bind(item: DetailItems.ListingMortgage) {
        val items = item.mortgage
        val res = binding.root.resources
        // Term and rate are passed to the format string in that order.
        binding.valueFour.text = res.getString(R.string.mortgage_term_rate_format, items.term, items.rate)
        val monthlyPayment = items.monthlyPayment
        val principalInterest = items.principalInterest
        val monthlyTax = items.monthlyTax
        // Each weight scales its share of the payment to 95: payment 2000, principal-and-interest
        // 1500 and tax 300 give weights 71.25 and 14.25.
        val percentPrincipal = 95f * (principalInterest / monthlyPayment)
        val percentTax = 95f * (monthlyTax / monthlyPayment)
        binding.principalBar.updateLayoutParams<LinearLayout.LayoutParams> { weight = percentPrincipal }
        binding.taxBar.updateLayoutParams<LinearLayout.LayoutParams> { weight = percentTax }
        // US locale, grouped digits, no decimals: 1234.56 shows as "$1,235".
        binding.labelThree.text = String.format(Locale.US, "$%,.0f", monthlyPayment)
        binding.valueThree.text = String.format(Locale.US, "$%,.0f", principalInterest)
        binding.captionTwo.text = String.format(Locale.US, "$%,.0f", monthlyTax)
        binding.titleText.text = res.getString(R.string.mortgage_year_format, items.year)
    }
}
