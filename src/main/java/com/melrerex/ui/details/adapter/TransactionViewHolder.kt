package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.setVisible
import app.ui.binding.StatsGridBinding

/**
 * ViewHolder class used to display transaction history details in a RecyclerView.
 * This ViewHolder binds a [DetailItems.ListingMlsTransactionHistoryItem] to the UI, displaying
 * transaction date, buyer, and seller information.
 *
 * @param binding The view binding class for the transaction history layout.
 */
class TransactionViewHolder(
    private val binding: StatsGridBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds transaction history data to the views in the layout.
     *
     * @param item The transaction history data to bind.
     */
    fun bind(item: DetailItems.ListingMlsTransactionHistoryItem) {
        val transactionHistory = item.transactionHistory

        // Set transaction date
        binding.thirdText.text = transactionHistory.date

        // Set seller details
        val hasSeller = !transactionHistory.seller.isNullOrBlank()
        // The label and value are hidden together, so a label never appears without its value. The
        // date is always shown, even when empty.
        binding.sellerText.setVisible(hasSeller)
        binding.sellerLabel.setVisible(hasSeller)
        // The text is set even when hidden, so a recycled holder does not keep an earlier seller.
        binding.sellerText.text = transactionHistory.seller

        // Set buyer details
        val hasBuyer = !transactionHistory.buyer.isNullOrBlank()
        binding.buyerText.setVisible(hasBuyer)
        binding.buyerLabel.setVisible(hasBuyer)
        // The text is set even when hidden, so a recycled holder does not keep an earlier buyer.
        binding.buyerText.text = transactionHistory.buyer
    }
}
