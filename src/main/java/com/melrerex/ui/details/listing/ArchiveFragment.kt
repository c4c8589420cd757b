/*
 * Shows a listing archive report: a view model publishes loading, content or error states, and the
 * fragment rebuilds its views for each one. Content becomes one info card per listing, each
 * holding one history row per data entry, plus an optional link button at the end. Tapping a
 * listing's label opens either a web view or the listing details screen, and the link button opens
 * a web view. The companion factory packs the ids and link into the fragment arguments.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingArchive
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.DetailPanelBinding
import com.melrerex.androidapp.databinding.DetailsFragmentListingArchiveReportBinding
import app.ui.binding.InfoRowBinding
import app.ui.binding.LinearButtonBinding
import com.melrerex.helpers.StrikethroughTagHandler
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.web_view.WebViewFragment
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

/**
 * Acts as the action-mode and details-adapter listener, and declares no overrides for either.
 */
class ArchiveFragment :
    ListingFragmentBase(R.layout.details_fragment_listing_archive_report),
    ActionModeListener,
    DetailsAdapter.DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentListingArchiveReportBinding::bind)

    private val viewModel by viewModels<ArchiveReportViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the system-bar top inset as the toolbar's top margin and the bottom inset as
        // bottom padding for both the content and empty layouts. It returns the insets it
        // received, unchanged.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, systemInsets.top, rightMargin, bottomMargin)
            }
            binding.contentLayout.updatePadding(bottom = systemInsets.bottom)
            binding.emptyLinearLayout.updatePadding(bottom = systemInsets.bottom)
            insets
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each emission first hides every section and clears the content layout, so a repeated
        // Content state redraws its rows rather than adding a second copy.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.scrollView.setVisible(false)
            binding.contentLayout.removeAllViews()
            binding.loadingLayout.setVisible(false)
            binding.emptyLinearLayout.setVisible(false)
            binding.errorView.setVisible(false)

            when (state) {
                ListingArchiveState.Loading -> binding.loadingLayout.setVisible(true)
                is ListingArchiveState.Content -> showArchive(
                    archive = state.listingArchive,
                    link = state.matrixLink,
                )
                is ListingArchiveState.Error -> {
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(state.error)
                }
            }
        }
    }

    /**
     * A null or empty listings list shows only the empty layout, and the link button is then never
     * added. Otherwise cards are added in list order, the link button goes last when present, and
     * the scroll view is shown.
     */
    private fun showArchive(
        archive: ListingArchive,
        link: ListingAgentView.Link?,
    ) {
        if (archive.listings().isNullOrEmpty()) {
            binding.emptyLinearLayout.setVisible(true)
        } else {
            archive.listings().forEach {
                binding.contentLayout.addView(createListingView(it))
            }
            // Display matrix link
            if (link != null) {
                binding.contentLayout.addView(createLinkView(link))
            }
            binding.scrollView.setVisible(true)
        }
    }

    /**
     * Builds one InfoRow card whose header reads "MLS# <number>" with the property type, then
     * appends a history row for every data entry.
     */
    private fun createListingView(listing: ListingArchive.Listing): View {
        // Inflate listing template
        val itemBinding = InfoRowBinding.inflate(layoutInflater, binding.contentLayout, false)

        // Set Header
        itemBinding.labelText.text = String.format("MLS# %s", listing.mlsNumber())
        itemBinding.valueText.text = listing.propertyType()

        itemBinding.labelText.setOnClickListener {
            // Chooses the web view only when the list date parses as MM/dd/yyyy, falls strictly
            // more than five days after today, and a matrix URL exists. A date six days ahead
            // opens the web view, while a date exactly five days ahead does not. A date that fails
            // to parse is logged and counts as false.
            val isMatrixLink: Boolean = try {
                val date = LocalDate.parse(
                    listing.listDate(),
                    DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US),
                )
                date.isAfter(LocalDate.now().plusDays(5)) && listing.matrixUrl() != null
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                false
            }

            if (isMatrixLink) {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstance(
                        title = getString(R.string.archive_report_listing_details),
                        url = listing.matrixUrl(),
                        userAgent = listing.matrixUserAgent(),
                    ),
                )
            } else {
                // isLikeSold is true only when the lowercased status exactly matches one of
                // these four codes. Any other status counts as active.
                requireTabContainer().navigateTo(
                    ListingDetailsFragment.create(
                        mlsNumber = listing.mlsNumber(),
                        isLikeSold = listOf(
                            "closd",
                            "exp",
                            "with",
                            "term",
                        ).contains(
                            listing.listStatus().lowercase(Locale.US),
                        ),
                    ),
                )
            }
        }

        // Loop through data and inflate rows
        listing.data.forEach { data ->
            itemBinding.listItems.addView(
                createDataRow(
                    group = itemBinding.listItems,
                    data = data,
                    index = listing.data.indexOf(data),
                    count = listing.data.size,
                ),
            )
        }

        return itemBinding.root
    }

    /**
     * Inflates the link button without attaching it; showArchive adds it to the content layout. A
     * tap opens a web view with the link's label, URL and user agent, sharing turned off and
     * printing set by canPrint.
     */
    private fun createLinkView(link: ListingAgentView.Link): View {
        // Inflate link button
        val linkBinding = LinearButtonBinding.inflate(layoutInflater, binding.contentLayout, false)
        linkBinding.linkButton.text = link.label

        linkBinding.linkButton.setOnClickListener {
            requireTabContainer().navigateTo(
                WebViewFragment.newInstance(
                    title = link.label,
                    url = link.url!!,
                    allowSharing = false,
                    allowPrinting = link.canPrint,
                    userAgent = link.userAgent,
                ),
            )
        }

        return linkBinding.root
    }

    /**
     * Parses HTML in legacy mode, using StrikethroughTagHandler as the tag handler, for the <s>
     * markup that createDataRow builds.
     */
    private fun toSpanned(str: String): Spanned =
        HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY, null, StrikethroughTagHandler())

    /**
     * Matches the field name after lowercasing it, so "ListPrice" and "listprice" both map to the
     * list-price label. Any field other than status or listprice gets the price-change label.
     */
    private fun fieldLabel(field: String) =
        when (field.lowercase(Locale.US)) {
            "status" -> getString(R.string.archive_report_status)
            "listprice" -> getString(R.string.archive_report_list_price)
            else -> getString(R.string.archive_report_price_change)
        }

    /**
     * Builds one history row. It takes index and count only so that the last row can hide its
     * divider.
     */
    private fun createDataRow(
        group: ViewGroup,
        data: ListingArchive.ListingData,
        index: Int,
        count: Int,
    ): View {
        val rowBinding = DetailPanelBinding.inflateAndAttach(layoutInflater, group, false)
        val label = fieldLabel(data.field())
        var old: String? = data.oldValue()
        var new: String? = data.newValue()
        // Currency formatting needs both values to be numeric and the resolved label text to
        // contain "price change", ignoring case. For example, "12345.6" becomes "$12,346", because
        // the format keeps no decimals and adds grouping commas.
        if (label.contains("price change", ignoreCase = true) &&
            AppHelpers.isNumeric(old) &&
            AppHelpers.isNumeric(new)
        ) {
            old = String.format(Locale.US, "\$%,.0f", old!!.toDouble())
            new = String.format(Locale.US, "\$%,.0f", new!!.toDouble())
        }

        // Some MLS archives show no days on market, only the date
        if (viewModel.isMlsOrgIdSeven()) {
            rowBinding.guideline.setGuidelineBegin(0)
            rowBinding.txtDays.setVisible(false)
            rowBinding.lblDays.setVisible(false)
            rowBinding.dividerDays.setVisible(false)
            // don't set ListPrice
            rowBinding.valueOne.text = data.date()
        } else {
            rowBinding.txtDays.text = data.dom().toString()
            // Shows the date and the price, formatted with grouping commas, so a price of 250000
            // reads "<date> - $250,000".
            rowBinding.valueOne.text = String.format(
                Locale.US,
                "%s - \$%,d",
                data.date(),
                data.price(),
            )
        }

        rowBinding.valueThree.text = label
        // A blank old value shows only the new value. Otherwise the old value is struck through
        // and followed by " - " and the new value.
        if (StringUtils.isBlank(old)) {
            rowBinding.valueFour.text = new
        } else {
            rowBinding.valueFour.text = toSpanned(String.format("<s>%s</s> - %s", old, new))
        }
        // With three rows, only index 2 equals count - 1, so only the final row loses its divider.
        if (index == count - 1) {
            rowBinding.divider.setVisible(false)
        }
        return rowBinding.root
    }

    fun isDetailsScreen(): Boolean = false

    companion object {
        /**
         * Stores harId, mlsOrgId and the nullable link under the keys HAR_ID, MLS_ORG_ID and
         * MATRIX_LINK in the fragment arguments.
         */
        fun newInstance(
            harId: Int,
            mlsOrgId: Int,
            link: ListingAgentView.Link?,
        ) = ArchiveFragment().apply {
            arguments = bundleOf(
                "HAR_ID" to harId,
                "MLS_ORG_ID" to mlsOrgId,
                "MATRIX_LINK" to link,
            )
        }
    }
}
