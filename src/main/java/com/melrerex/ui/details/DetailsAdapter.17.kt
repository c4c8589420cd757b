package com.melrerex.ui.details

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.details.listing.ListingAdapter
import com.melrerex.ui.listing_details.OpenHousesSectionView
import java.util.Locale
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ActionBinding
import com.melrerex.androidapp.databinding.HeaderButtonsBinding
import com.melrerex.androidapp.databinding.HomeOwnerBinding
import com.melrerex.androidapp.databinding.MortgageBinding
import com.melrerex.androidapp.databinding.ScheduleAppointmentBinding
import com.melrerex.androidapp.databinding.TransactionHistoryBinding

/**
 * The listener may be null. Every click handler then does nothing.
 */
internal class DetailsAdapter(
    private val listener: DetailsActionListener?,
    private val openHousesListener: OpenHousesSectionView.Listener,
    private val viewPool: RecyclerView.RecycledViewPool
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class HeaderButtonsViewHolder(private val binding: HeaderButtonsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val listingAdapter = ListingAdapter(this@DetailsAdapter::onHeaderButtonSelected)

        /**
         * Click listeners are set once per holder, not on every bind, so rebinding does not stack
         * them.
         */
        init {
            // Nested scrolling is turned off so the inner button list does not take scroll
            // gestures from the outer list.
            binding.rvItems.isNestedScrollingEnabled = false
            binding.rvItems.adapter = listingAdapter
            binding.editListingButton.setOnClickListener {
                onEditListingClick(this@DetailsAdapter, it)
            }
        }

        private fun onEditListingClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onEditListingClicked()
        }

        fun bind(position: Int) {
            // This cast relies on the view type having created this holder only for header-button
            // items. Any other item throws ClassCastException.
            val currentItem = getItem(position) as DetailsAdapterItem.ListingMlsHeaderButtons
            listingAdapter.setItems(currentItem.buttons)
            // The divider and the edit button appear only together, and only when the item allows
            // editing.
            binding.buttonsDivider.setVisible(currentItem.canEdit)
            binding.editListingButton.setVisible(currentItem.canEdit)
        }
    }

    inner class HomeOwnerViewHolder(private val binding: HomeOwnerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailsAdapterItem.ListingMlsHomeOwner
            binding.tvHomeOwners.text = currentItem.homeOwner
        }
    }

    inner class ScheduleAppointmentViewHolder(private val binding: ScheduleAppointmentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnFindAgentShowing.setOnClickListener {
                onScheduleClick(this@DetailsAdapter, it)
            }
            binding.btnAddAppointment.setOnClickListener {
                onSecondaryActionClick(this@DetailsAdapter, it)
            }
        }

        private fun onScheduleClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onScheduleAppointmentClicked()
        }

        private fun onSecondaryActionClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onSecondaryActionClicked()
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingMlsScheduleAppointment
            binding.requestButtonGroup.setVisible(item.showRequestButtons)
            // Each group is hidden when its value is null or blank. The text is still assigned,
            // which clears any value left over from a recycled row.
            binding.appointmentNumberGroup.setVisible(!item.appointmentNumber.isNullOrBlank())
            binding.tvAppointmentNumber.text = item.appointmentNumber
            binding.appointmentSourceGroup.setVisible(!item.appointmentSource.isNullOrBlank())
            binding.tvAppointmentSource.text = item.appointmentSource
            binding.showingInstructionsGroup.setVisible(!item.showingInstructions.isNullOrBlank())
            binding.tvInstructionsSource.text = item.showingInstructions
        }
    }

    inner class TransactionHistoryViewHolder(private val binding: TransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailsAdapterItem.ListingMlsTransactionHistoryItem
            val history = currentItem.history
            binding.tvDate.text = history.date
            // The label and its text are hidden together, so no empty label shows.
            binding.sellerText.setVisible(!history.seller.isNullOrBlank())
            binding.sellerLabel.setVisible(!history.seller.isNullOrBlank())
            binding.sellerText.text = history.seller
            binding.buyerText.setVisible(!history.buyer.isNullOrBlank())
            binding.buyerLabel.setVisible(!history.buyer.isNullOrBlank())
            binding.buyerText.text = history.buyer
        }
    }

    inner class MortgageViewHolder(private val binding: MortgageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivTool.setOnClickListener {
                onMortgageClick(this, this@DetailsAdapter, it)
            }
            binding.btnMoreInfo.setOnClickListener {
                onMortgageDetailsClick(this, this@DetailsAdapter, it)
            }
        }

        private fun onMortgageClick(viewHolder: MortgageViewHolder, adapter: DetailsAdapter, view: View) {
            // The item is looked up from the holder's position when the click happens, not
            // captured at bind time, so a recycled holder acts on the row it currently shows. A
            // null position or a non-mortgage item does nothing.
            val item = viewHolder.adapterPositionOrNull()?.let { adapter.getItem(it) } as? DetailsAdapterItem.ListingMortgage
            item?.taxTool
                ?.let { tool ->
                    adapter.listener?.onMortgageDetailsSelected(tool)
                }
        }

        private fun onMortgageDetailsClick(viewHolder: MortgageViewHolder, adapter: DetailsAdapter, view: View) {
            val item = viewHolder.adapterPositionOrNull()?.let { adapter.getItem(it) } as? DetailsAdapterItem.ListingMortgage
            item?.taxTool
                ?.let { tool ->
                    adapter.listener?.onMortgageSelected(tool)
                }
        }

        fun bind(position: Int) {
            val currentItem = getItem(position) as DetailsAdapterItem.ListingMortgage
            val mortgage = currentItem.taxTool
            val resources = binding.root.resources
            binding.tvRate.text = resources.getString(R.string.ListingDetailMortgageRate, mortgage.term, mortgage.rate)

            val monthly = mortgage.monthlyPayment
            val pi = mortgage.principalInterest
            val taxes = mortgage.monthlyTax
            // Bar weights are scaled to a total of 95
            val total = 77f + 18f
            // Each bar's weight is its share of the monthly payment times 95. For example, monthly
            // 2000, principal 1500 and tax 500 give weights 71.25 and 23.75.
            val piPercent = (pi / monthly) * total
            val taxPercent = (taxes / monthly) * total

            binding.principalBar.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = piPercent
            }
            binding.taxBar.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = taxPercent
            }

            // The locale is fixed to US so the grouping separator does not change with the device.
            // The format rounds to whole dollars, so 1234.6 shows as "$1,235".
            binding.tvMonthlyTotal.text = String.format(Locale.US, "$%,.0f", monthly)
            binding.tvMonthlyPrincipalInterest.text = String.format(Locale.US, "$%,.0f", pi)
            binding.tvMonthlyTax.text = String.format(Locale.US, "$%,.0f", taxes)
            binding.tvYearlyPayments.text = resources.getString(R.string.ListingDetailMortgageYearlyPayments, mortgage.year)
        }
    }

    inner class ActionViewHolder(private val binding: ActionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.action.setOnClickListener {
                onActionClick(this@DetailsAdapter, it)
            }
        }

        private fun onActionClick(adapter: DetailsAdapter, view: View) {
            adapter.listener?.onApplyForMortgageClicked()
        }
    }

}
