/*
 * Shows a property's transaction history as stacked stat-grid rows, followed by an optional button
 * that opens the tax link in a web view. The view model's state drives the screen. Each emission
 * first hides every section and clears old rows, then shows a loading view, the history, or an
 * error. Window insets set the toolbar's top margin and the bottom padding of the content and
 * empty layouts.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.TransactionHistory
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.databinding.DetailsFragmentListingTransactionHistoryBinding
import app.ui.binding.LinearSingleButtonBinding
import app.ui.binding.StatsGridBinding
import com.melrerex.androidapp.R

class TransactionHistoryFragment :
    HiltListingFragment(R.layout.details_fragment_listing_transaction_history),
    ActionModeListener,
    DetailsAdapter.DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentListingTransactionHistoryBinding::bind)

    private val viewModel: TransactionHistoryViewModel by viewModels()

    companion object {
        // Packs the address, the nullable APN and the tax link into the arguments under fixed
        // keys. bundleOf throws for value types a Bundle cannot hold, so the Link type must be one
        // it accepts.
        fun newInstance(
            address: String,
            apn: String?,
            taxLink: ListingAgentView.Link
        ) = TransactionHistoryFragment().apply {
            arguments = bundleOf(
                "ADDRESS" to address,
                "APN" to apn,
                "TAX_LINK" to taxLink,
            )
        }
    }

    /**
     * Only appends rows, so the caller must clear contentLayout first or rows from an earlier
     * emission would stay. For an empty list only the empty layout is shown, and the tax button is
     * skipped even when a link exists. For example, two histories and a link give three children:
     * row, row, button.
     */
    private fun populateHistory(
        histories: List<TransactionHistory>,
        taxLink: ListingAgentView.Link?
    ) {
        if (histories.isEmpty()) {
            binding.emptyLinearLayout.setVisible(true)
        } else {
            histories.forEach { history ->
                binding.contentLayout.addView(createHistoryView(history))
            }

            // The tax button is added after every history row, so it always sits at the bottom of
            // the list.
            taxLink?.let {
                binding.contentLayout.addView(createTaxLinkView(it))
            }

            binding.scrollView.setVisible(true)
        }
    }

    /**
     * Inflates without attaching so that populateHistory controls where the view is added. The
     * link's label serves as both the button text and the web view's title.
     */
    private fun createTaxLinkView(taxLink: ListingAgentView.Link) = LinearSingleButtonBinding
        .inflate(layoutInflater, binding.contentLayout, false)
        .apply {
            button.text = taxLink.label
            button.setOnClickListener {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstance(
                        taxLink.label,
                        taxLink.url!!,
                        false,
                        taxLink.canPrint,
                        taxLink.userAgent
                    )
                )
            }
        }
        .root

    /**
     * The date is always set. Seller and buyer each hide their label together with their value
     * when null or blank, so a seller of "  " removes that whole pair from the grid.
     */
    private fun createHistoryView(transactionHistory: TransactionHistory) = StatsGridBinding
        .inflate(layoutInflater, binding.contentLayout, false)
        .apply {
            thirdText.text = transactionHistory.date
            if (transactionHistory.seller.isNullOrBlank()) {
                sellerText.setVisible(false)
                sellerLabel.setVisible(false)
            } else {
                sellerText.text = transactionHistory.seller
            }

            if (transactionHistory.buyer.isNullOrBlank()) {
                buyerText.setVisible(false)
                buyerLabel.setVisible(false)
            } else {
                buyerText.text = transactionHistory.buyer
            }
        }
        .root

    override fun isActionModeDismissible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply the system bar insets to the toolbar margin and the content padding
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // Puts the status bar height into the toolbar's top margin and keeps the other margins
            // as they were.
            with(binding.toolbar) {
                val layoutParams = layoutParams as AppBarLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    systemBars.top,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                // Reassigns the edited params so the toolbar lays out again with the new margin.
                setLayoutParams(layoutParams)
            }
            // Bottom padding equal to the navigation bar keeps the last row or button from sitting
            // under it.
            with(binding.contentLayout) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    systemBars.bottom
                )
            }
            // Padded too because the empty layout is shown in place of the content when there are
            // no histories.
            with(binding.emptyLinearLayout) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    systemBars.bottom
                )
            }
            // Returns the insets unchanged instead of a consumed copy.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Uses the back dispatcher so any registered back callbacks run before the default
            // pop.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is only touched while it exists.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.scrollView.setVisible(false)
            // Clearing the rows here is what lets populateHistory simply append.
            binding.contentLayout.removeAllViews()
            binding.loadingLayout.setVisible(false)
            binding.emptyLinearLayout.setVisible(false)
            binding.errorView.setVisible(false)
            when (state) {
                TransactionHistoryState.Loading -> {
                    binding.loadingLayout.setVisible(true)
                }
                is TransactionHistoryState.Content -> {
                    populateHistory(state.transactionHistoryList, state.taxLink)
                }
                is TransactionHistoryState.Error -> {
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(state.error)
                }
            }
        }
    }
}
