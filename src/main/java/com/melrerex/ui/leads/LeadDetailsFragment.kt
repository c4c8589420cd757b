/*
 * Shows one lead as a stack of label-and-value cards and offers actions on it through the toolbar,
 * an overflow sheet and tap handlers that launch mail, dial or SMS intents. newInstance stores the
 * lead type and id in the arguments under keys owned by LeadDetailsViewModel, whose state LiveData
 * switches the screen between loading, content and error; content goes through bindDetails, which
 * fills or hides each card via bindCard. An overflow choice comes back as a fragment result and is
 * routed by handleOverflowAction to the view model or a confirmation dialog. When the view model
 * reports OnFinished, the fragment posts leadDetailsRequestKey to the tab container and pops
 * itself.
 */
package com.melrerex.ui.leads

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ActionMode
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.LeadDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.showBottomSheet
import com.melrerex.androidapp.R
import app.ui.binding.ImageTwoTextBinding
import com.melrerex.androidapp.databinding.LeadsFragmentDetailsBinding
import app.ui.binding.TwoTextRowBinding2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import com.melrerex.ui.overflowmenu.OverflowMenuItem
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils
import java.util.Locale

/**
 * Acts as an ActionModeListener whose action mode cannot be dismissed, while every other listener
 * callback just defers to the default.
 */
@AndroidEntryPoint
class LeadDetailsFragment : LeadsHiltFragmentBase(R.layout.leads_fragment_details), ActionModeListener {

    private val binding by fragmentViewBinding(LeadsFragmentDetailsBinding::bind)

    /**
     * Scoped to this fragment, so it survives configuration changes and is shared by every
     * observer and click handler below.
     */
    private val viewModel: LeadDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated so the listener outlives view
        // recreation; results whose item is not an OverflowMenuItem.Button are ignored.
        setFragmentResultListener(OverflowMenuFragment.REQUEST_KEY) { _, result ->
            val item =
                result.get(OverflowMenuFragment.RESULT_ITEM_KEY) as? OverflowMenuItem.Button ?: return@setFragmentResultListener
            handleOverflowAction(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onStart in onResume, so the view model only works while the screen is in the
        // foreground.
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the toolbar and the bottom content clear of the system bars
        view.setOnApplyWindowInsetsListener { view, windowInsets -> applyWindowInsets(view, windowInsets) }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The type is matched case-insensitively, so "HV" and "hv" both give Lead_Property; any
        // unrecognised type falls back to the else string.
        binding.toolbar.setTitle(
            when (viewModel.leadType.lowercase(Locale.US)) {
                "hv" -> R.string.Lead_Property
                "s" -> R.string.Lead_Showing
                "e" -> R.string.Lead_Lockbox
                else -> R.string.Lead_authenticateWithClientId
            }
        )
        binding.toolbar.inflateMenu(R.menu.menu_item_details)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        binding.button.setOnClickListener { onEmailClick() }
        // Each state leaves exactly one of the scroll view, progress bar and error view visible.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                LeadDetailsState.Loading -> {
                    ViewUtils.setVisible(binding.scrollView, false)
                    ViewUtils.setVisible(binding.progressBar, true)
                    ViewUtils.setVisible(binding.errorView, false)
                }

                is LeadDetailsState.Content -> {
                    ViewUtils.setVisible(binding.scrollView, true)
                    ViewUtils.setVisible(binding.progressBar, false)
                    ViewUtils.setVisible(binding.errorView, false)
                    bindDetails(it.leadDetails)
                }

                is LeadDetailsState.Error -> {
                    ViewUtils.setVisible(binding.scrollView, false)
                    ViewUtils.setVisible(binding.progressBar, false)
                    ViewUtils.setVisible(binding.errorView, true)
                    binding.errorView.setError(it.error)
                }
            }
        }
        // Zero hides the loader; any other value is used as a string resource id for the loader
        // text and must be non-null.
        viewModel.counter.observe(viewLifecycleOwner) {
            if (it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it!!))
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is LeadsEvent.OnFinished -> {
                    Toast.makeText(requireContext(), it.messageResId, Toast.LENGTH_SHORT).show()
                    // Tells the screen that opened this one, through the tab container's child
                    // fragment manager, that the lead was handled; the bundle carries no data.
                    requireTabContainer().childFragmentManager.setFragmentResult(
                        leadDetailsRequestKey,
                        Bundle.EMPTY
                    )
                    parentFragmentManager.popBackStack()
                }

                is LeadsEvent.ShowErrorToast -> {
                    val errorMessage = AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId))
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                }

                // Returns before dismissAction, so only real events are acknowledged.
                LeadsEvent.Dismissed -> {
                    return@observe
                }
            }
            // Every handled event is acknowledged here once its branch has run.
            viewModel.dismissAction()
        }
    }

    /**
     * Pushes the toolbar below the status bar and lifts the scroll content, progress bar and error
     * view above the navigation bar. The insets are returned unchanged, so they are not consumed
     * and child views still receive them.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top margin is replaced; for a 24 px status bar the toolbar gets a 24 px top
        // margin and keeps its side and bottom margins.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemBars.top, rightMargin, bottomMargin)
        }
        binding.scrollViewLayout.updatePadding(bottom = systemBars.bottom)
        binding.progressBar.updateLayoutParams<LinearLayout.LayoutParams> {
            setMargins(leftMargin, topMargin, rightMargin, systemBars.bottom)
        }
        binding.errorView.updatePadding(bottom = systemBars.bottom)
        return windowInsets
    }

    /**
     * Only delete_and_send is handled; returning true marks the click as consumed, while false
     * lets other items fall through to default handling.
     */
    private fun onMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.delete_and_send -> {
                val actions = listOf(
                    OverflowMenuItem.Button(R.string.Leads_setBLabelFormat),
                    OverflowMenuItem.Button(R.string.Leads_setLoadingText),
                    OverflowMenuItem.Button(R.string.Leads_setCLabelFormat),
                )
                // The three button titles double as identifiers: handleOverflowAction matches on
                // these same resource ids, so both lists must change together.
                val bottomSheet = OverflowMenuFragment.newInstance(R.string.Leads_setCAbout, actions)
                showBottomSheet(
                    bottomSheet,
                    parentFragmentManager,
                    BOTTOM_SHEET_FRAGMENT
                )
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Builds the reply from the text already shown on the email, subject and message cards, so it
     * reflects whatever bindDetails last wrote; the subject is prefixed with "RE: ".
     */
    private fun onEmailClick() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = "mailto:".toUri()
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.emailCard.secondaryText.text.toString()))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "RE: ${binding.subjectCard.secondaryText.text}")
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.Leads_setCAction, binding.messageCard.secondaryText.text.toString())
        )
        // A device may have no app that handles mailto: URIs; the failure becomes a toast.
        try {
            requireContext().startActivity(emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (activityNotFound: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.Utils_webCallDismiss, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The positive button calls onDeleteConfirmed; the negative button has no listener, so it only
     * closes the dialog.
     */
    private fun showDeleteConfirmation() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.Leads_setCAccessibilityLabel)
            .setPositiveButton(R.string.Leads_webCallHeadline) { dialog, which ->
                this@LeadDetailsFragment.onDeleteConfirmed(dialog, which)
            }
            .setNegativeButton(R.string.Leads_setLinkTitle, null)
            .show()
    }

    /**
     * Asks the view model to send the lead, then closes the dialog explicitly.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.sendLead()
        dialog.dismiss()
    }

    /**
     * Dispatches by title resource id; an id not listed here is silently ignored.
     */
    private fun handleOverflowAction(action: OverflowMenuItem.Button) {
        when (action.titleResId) {
            R.string.Leads_setBLabelFormat -> {
                viewModel.flagLead()
            }

            R.string.Leads_setLoadingText -> {
                viewModel.deleteLead()
            }

            R.string.Leads_setCLabelFormat -> {
                showDeleteConfirmation()
            }
        }
    }

    /**
     * A lead counts as a listing when harId is positive and as an MLS listing when mlsNumber is
     * non-empty; either case gives the subject card an external-link icon and a tap that opens the
     * listing.
     */
    private fun bindDetails(details: LeadDetails) {
        val isListing = details.harId > 0
        val isMlsListing = StringUtils.isNotEmpty(details.mlsNumber)
        bindCard(
            card = binding.subjectCard,
            titleRes = R.string.Lead_deleteLead,
            text = details.subject,
            iconRes = if (isListing || isMlsListing) R.drawable.il_external_link_24dp else 0
        )
        // With harId 0 and a non-empty mlsNumber the tap opens the listing by MLS number; with
        // neither, no listener is attached.
        if (isListing || isMlsListing) {
            binding.subjectCard.root.setOnClickListener {
                onListingClick(isListing, details)
            }
        }
        bindCard(
            card = binding.dateCard,
            titleRes = R.string.Lead_deleteRequest,
            text = details.date
        )
        bindCard(
            card = binding.authorCard,
            titleRes = R.string.Lead_deleteStatus,
            text = details.from
        )
        bindCard(
            card = binding.emailCard,
            titleRes = R.string.Lead_deleteProperty,
            text = details.email,
            iconRes = R.drawable.email_24px
        )
        binding.emailCard.root.setOnClickListener {
            onSendEmail(details)
        }
        bindCard(
            card = binding.phoneCard,
            titleRes = R.string.Lead_deleteUser,
            text = details.phone,
            iconRes = R.drawable.outline_local_phone_24
        )
        // Runs after bindCard so the formatted number replaces the raw text, using US formatting
        // rules; a blank phone has already hidden the card.
        if (!details.phone.isNullOrBlank()) {
            binding.phoneCard.secondaryText.text = PhoneNumberUtils.formatNumber(details.phone, "US")
        }
        binding.phoneCard.root.setOnClickListener {
            onContactClick(details)
        }
        bindCard(
            card = binding.messageCard,
            titleRes = R.string.Lead_deleteErrorDetail,
            text = details.message
        )
        // These cards only apply to showing leads and are never bound for other types.
        if (viewModel.leadType.equals("s", ignoreCase = true)) {
            bindCard(
                card = binding.showtimeCard,
                titleRes = R.string.Lead_showTime,
                text = details.showTime
            )
            bindCard(
                card = binding.showtimeAltCard,
                titleRes = R.string.Lead_deleteAlternateTime,
                text = details.showTime2
            )
            bindCard(
                card = binding.pcmCard,
                titleRes = R.string.Lead_deleteIsSpam,
                text = details.preferredContact
            )
            bindCard(
                card = binding.btCard,
                titleRes = R.string.Lead_deleteButton,
                text = details.bestTime
            )
            // The text is always "Yes" or "No", so this card is always shown for showing leads.
            bindCard(
                card = binding.realtorCard,
                titleRes = R.string.Lead_lockboxIsAgent,
                text = if (details.hasRealtor) "Yes" else "No"
            )
            bindCard(
                card = binding.realtorNameCard,
                titleRes = R.string.Lead_lockboxAgentName,
                text = details.hasRealtorName
            )
            // When isVirtualTour is null the card is left untouched, keeping whatever visibility
            // it already had.
            details.isVirtualTour?.let { virtualTour ->
                bindCard(
                    card = binding.showingTypeCard,
                    titleRes = R.string.Lead_showingVirtual,
                    text = getString(if (virtualTour) R.string.Utils_localizedYesNo_Yes else R.string.Utils_localizedYesNo_No)
                )
            }
            // The card shows the instruction and phone on two lines only when a phone exists; a
            // null text makes bindCard hide it.
            val hasPhone = details.showingData?.phone != null
            bindCard(
                card = binding.showingDataCard,
                titleRes = R.string.Lead_showingPlaceOfMeeting,
                text = if (hasPhone) "${details.showingData.instruction}\n${details.showingData.phone}" else null,
                iconRes = R.drawable.outline_local_phone_24
            )
            // The dial tap is attached only when the device reports telephony support.
            if (hasPhone && AppHelpers.hasTelephony(requireContext())) {
                binding.showingDataCard.root.setOnClickListener {
                    onShowingPhoneClick(details)
                }
            }
        }
        // Property cards apply only to leads of type "hv".
        if (viewModel.leadType.equals("hv", ignoreCase = true)) {
            bindCard(
                card = binding.propertyCard,
                titleRes = R.string.Lead_deleteRemark,
                text = details.property
            )
            // The property card is tappable only for details whose id is 103.
            if (details.id == 103) {
                binding.propertyCard.root.setOnClickListener {
                    onPropertyClick(details)
                }
            }
        }
    }

    private fun onShowingPhoneClick(details: LeadDetails) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL).setData("tel:${details.showingData?.phone}".toUri()))
    }

    /**
     * Opens the listing screen inside the current tab, passing the lead's itemId as the tax id.
     */
    private fun onPropertyClick(details: LeadDetails) {
        requireTabContainer().showFragment(
            ListingDetailsFragment.create(taxId = details.itemId)
        )
    }

    /**
     * When both ids are present, the positive harId wins over the MLS number.
     */
    private fun onListingClick(isListing: Boolean, details: LeadDetails) {
        if (isListing) {
            requireTabContainer().showFragment(
                ListingDetailsFragment.create(harId = details.harId)
            )
        } else {
            requireTabContainer().showFragment(
                ListingDetailsFragment.create(mlsNumber = details.mlsNumber)
            )
        }
    }

    /**
     * Unlike onEmailClick, this takes the address and subject straight from the model data and
     * adds no body or "RE: " prefix; a missing mail app gives the same toast.
     */
    private fun onSendEmail(details: LeadDetails) {
        try {
            startActivity(
                Intent(Intent.ACTION_SENDTO)
                .setData("mailto:".toUri())
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(details.email))
                .putExtra(Intent.EXTRA_SUBJECT, details.subject)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (activityNotFound: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.Utils_webCallDismiss, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onContactClick(details: LeadDetails) {
        showContactSheet(details)
    }

    /**
     * A null or blank text hides the card: for null, text?.isBlank() is null, which is not equal
     * to false. So null and "  " both hide it, while "Ann" shows it with its title; an iconRes of
     * 0 clears any earlier icon.
     */
    private fun bindCard(
        card: ImageTwoTextBinding,
        @StringRes titleRes: Int,
        text: String?,
        @DrawableRes iconRes: Int = 0,
    ) {
        if (text?.isBlank() != false) {
            ViewUtils.setVisible(card.root, false)
        } else {
            card.primaryText.setText(titleRes)
            card.secondaryText.text = text
            if (iconRes == 0) {
                card.iconImage.setImageDrawable(null)
            } else {
                card.iconImage.setImageResource(iconRes)
            }
            ViewUtils.setVisible(card.root, true)
        }
    }

    /**
     * Builds a two-row bottom sheet for contacting the lead by phone. The name shown comes from
     * hasRealtorName and the number from phone; each row closes the sheet after acting. The local
     * binding shadows the fragment's view binding.
     */
    private fun showContactSheet(details: LeadDetails) {
        val contactName = details.hasRealtorName
        val contactNumber = details.phone
        val activity = requireActivity()
        val sheet = BottomSheetDialog(activity)
        val binding = TwoTextRowBinding2.inflate(sheet.layoutInflater)
        // Dials when telephony is available; otherwise it just shows the name and number in a
        // dialog so they can be read.
        binding.secondText.setOnClickListener {
            if (AppHelpers.hasTelephony(requireContext())) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse(String.format("tel:%s", contactNumber)))
                startActivity(intent)
            } else {
                MaterialAlertDialogBuilder(requireActivity())
                    .setIcon(R.drawable.assignment_24px)
                    .setTitle(getString(R.string.Utils_localizedSecond, contactName))
                    .setMessage(contactNumber)
                    .setPositiveButton(R.string.Utils_localizedDismiss, null)
                    .show()
            }
            sheet.dismiss()
        }
        // Opens an SMS composer addressed to the number; a missing handler becomes the same toast
        // as the email actions.
        binding.firstText.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:$contactNumber"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (activityNotFound: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.Utils_webCallDismiss, Toast.LENGTH_SHORT).show()
            }
            sheet.dismiss()
        }
        sheet.setContentView(binding.root)
        sheet.show()
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    /**
     * Keeps an action mode started over this screen from being dismissed by the tab container.
     */
    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    companion object {
        /**
         * Public so the screen that opens this fragment can listen for the result posted when a
         * lead is finished.
         */
        const val leadDetailsRequestKey = "LEAD_DETAILS_REQUEST_KEY"
        /**
         * Tag for the overflow bottom sheet in the parent fragment manager.
         */
        private const val BOTTOM_SHEET_FRAGMENT = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(leadType: String, leadId: Int): LeadDetailsFragment {
            return LeadDetailsFragment().apply {
                arguments = bundleOf(LeadDetailsViewModel.LEAD_TYPE_KEY to leadType, LeadDetailsViewModel.LEAD_ID_KEY to leadId)
            }
        }
    }

}
