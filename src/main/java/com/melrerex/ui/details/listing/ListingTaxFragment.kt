/*
 * Shows a listing's tax details as labeled rows in a RecyclerView under a toolbar with back and
 * share actions. It shares ListingDetailsViewModel with its parent fragment: detailsLiveData
 * switches between a loading layout and the list and supplies the tax data, while eventLiveData
 * delivers one-off share or error effects that are handled and then cleared. The adapter exists
 * only between onViewCreated and onDestroyView, so every list update goes through a nullable
 * reference. A window-insets listener moves the toolbar below the status bar and pads the list's
 * bottom.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingTax
import com.melrerex.API.models.ListingTaxData
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingTaxBinding
import com.melrerex.setVisible
import com.melrerex.Utils.getErrorMessage
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter

class ListingTaxFragment :
    ReportFragmentBase(R.layout.details_fragment_listing_tax),
    ActionModeListener,
    DetailsAdapter.DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentListingTaxBinding::bind)

    /**
     * Scoped to the parent fragment, so this fragment sees the same view model instance as its
     * parent; requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val viewModel by viewModels<ListingDetailsViewModel>(::requireParentFragment)

    /**
     * Nullable because it is only valid while the view exists; set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var adapter: DetailsAdapter? = null

    /**
     * Rebuilds the whole list on each call and replaces the adapter contents. For example, two
     * district info entries (one with an empty title), three history entries and one listing entry
     * give 1+1+1+3+1+1 = 8 items.
     */
    private fun populateTaxList(tax: ListingTax) {
        // Rows: tax district info, tax history, then the listing's own tax info, each under a header
        val taxHeaderItem = DetailItems.Header2(
            resId = R.string.taxHeader,
            value = tax.taxDistrict.title,
        )
        val taxInfoItem =
            tax.taxDistrict.info
                .toTaxRows()

        val taxHistoryHeaderItem = DetailItems.Header2(
            resId = R.string.taxHeader,
            value = "Tax History",
        )

        val taxHistoryItem =
            tax.taxDistrict.history.toTaxRows()

        val listingHeaderItem = DetailItems.Header2(
            resId = R.string.taxHeader,
            value = tax.title,
        )

        val taxListing =
            tax.taxInfo.toTaxRows()

        val items = mutableListOf<DetailItems>()
        items.add(taxHeaderItem)
        items.addAll(taxInfoItem)
        items.add(taxHistoryHeaderItem)
        items.addAll(taxHistoryItem)
        items.add(listingHeaderItem)
        items.addAll(taxListing)

        // After onDestroyView the adapter is null, so a late call does nothing.
        adapter?.submitList(items)
    }

    /**
     * Drops entries whose title is empty and keeps the order of the rest; an empty source list
     * yields no rows, so its header still appears with nothing under it.
     */
    private fun List<ListingTaxData>.toTaxRows(): List<DetailItems> =
        this
            .filter { taxData -> taxData.title.isNotEmpty() }
            .map { taxData ->
                DetailItems.ListingTaxDetailsItem(
                    label = taxData.title,
                    value = taxData.value,
                )
            }

    override fun isActionModeDismissible(): Boolean = false

    override fun onDestroyView() {
        // Dropping the reference before the view is torn down keeps the fragment from holding an
        // adapter tied to the destroyed view.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every inset dispatch; the margin and padding are set, not added, so repeated
        // dispatches do not accumulate.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 1. Apply Top inset to the AppBar (Toolbar)
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBars.top)
            }

            // 2. Apply Bottom inset to the RecyclerView (Padding)
            binding.recyclerView.updatePadding(bottom = systemBars.bottom)

            // The insets are returned unchanged, so they still reach child views.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Routing through the dispatcher lets any registered back callbacks handle this the
            // same way as a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.menu_listing_tax)

        // Returns true only for the share item, marking it handled; other items fall through to
        // default handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuShare -> {
                    viewModel.shareUrl()
                    true
                }

                else -> false
            }
        }

        adapter = DetailsAdapter(this)

        binding.recyclerView.adapter = adapter

        viewModel.detailsLiveData.observe(viewLifecycleOwner) {
            // A null value means the details are still loading: the list is hidden and the loading
            // layout shown.
            binding.recyclerView.setVisible(it != null)
            binding.loadingLayout.setVisible(it == null)

            if (it?.tax != null) {
                populateTaxList(it.tax)
            } else {
                // Covers both loading and loaded details without tax data; the latter shows an
                // empty list with no loading indicator.
                adapter?.submitList(emptyList())
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ShareListingEffect.OpenShareListing -> {
                    val subject =
                        getString(R.string.shareSubject)

                    startActivity(
                        Intent
                            .createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                                    .putExtra(Intent.EXTRA_TEXT, it.url)
                                    .setType("text/plain")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                subject,
                            ),
                    )
                }

                is ShareListingEffect.ShowErrorToast -> {
                    // The message comes from the throwable, with the effect's resource string
                    // resolved and passed in.
                    val message = it.throwable.getErrorMessage(getString(it.messageResId))

                    Toast
                        .makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG,
                        ).show()
                }

                is ShareListingEffect.Dismiss -> {
                    // Dismiss and any other effect return before clearEvent(); only the
                    // share and error-toast branches reach it.
                    return@observe
                }

                else -> {
                    return@observe
                }
            }

            // Reached only after a share or toast effect has been handled, so the view model is
            // told the effect was consumed.
            viewModel.clearEvent()
        }
    }
}
