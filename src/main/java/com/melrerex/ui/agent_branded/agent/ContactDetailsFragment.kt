/*
 * Displays one contact in a fragment whose content follows the view model's detail state,
 * switching between progress, content and error views and rebuilding the phone, email and address
 * rows whenever content arrives. Toolbar items, invite buttons and link rows either open
 * confirmation dialogs that call the view model, or navigate through the tab container using the
 * contact's userid parsed as an Int. A second observer turns view-model action events into toasts,
 * fragment results and back presses, then clears each handled event. Results from the update
 * screen arrive on the tab container's child fragment manager and either close this screen or
 * reload the details.
 */
package com.melrerex.ui.agent_branded.agent

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactEmail
import com.melrerex.API.models.ContactPhone
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.leads.LeadsFragment
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.saved_search.SavedSearchesFragment
import com.melrerex.androidapp.R
import app.ui.binding.DetailScreenBinding2
import app.ui.binding.TwoTextLinearBinding
import coil.load
import org.apache.commons.lang3.StringUtils

/**
 * Shows one contact's photo, status, phones, emails, addresses and notes, with links to that
 * contact's other screens. It posts an empty result under REQUEST_KEY before closing whenever the
 * contact was removed, deleted or the view model reports OnDismiss or OnFinished.
 */
class ContactDetailsFragment : ContactDetailsFragmentBase(R.layout.contactDetailsLayout), ActionModeListener {

    private val binding by fragmentViewBinding(DetailScreenBinding2::bind)

    /**
     * viewModels() scopes the view model to this fragment, so loaded details and pending events
     * survive view recreation and configuration changes.
     */
    private val viewModel: ContactDetailsViewModel by viewModels()

    override fun isActionModeDismissible() = false

    companion object {
        /**
         * Other screens listen under this key, and an empty Bundle is the whole payload, so the
         * result only signals that the contact list may be stale.
         */
        const val REQUEST_KEY = "CONTACT_DETAILS_REQUEST_KEY"

        /**
         * The uid is kept in the fragment arguments under "CONTACT_UID" so it survives process
         * death and fragment recreation.
         */
        fun newInstance(contactUid: Int): ContactDetailsFragment {
            return ContactDetailsFragment().apply {
                this.arguments = bundleOf("CONTACT_UID" to contactUid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener sits on the tab container's child fragment manager, so the update screen
        // must post its result on that same manager under this exact key. Registering in onCreate
        // with this fragment as owner keeps it active while the view is torn down, and it is
        // removed only when the fragment is destroyed.
        requireTabContainer().childFragmentManager.setFragmentResultListener("UPDATE_CONTACT_REQUEST_KEY", this) { requestKey, bundle ->
            onContactUpdated(requestKey, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { v, insets ->
            onApplyWindowInsets(v, insets)
        }

        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpClick(it)
        }
        // The menu must be inflated before findItem below, or both lookups return null and the
        // state observer would fail when toggling visibility.
        binding.toolbar.inflateMenu(R.menu.contactDetailsMenu)
        binding.toolbar.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }

        // Both items are looked up once and reused by the detail-state observer on every emission.
        val itemEdit = binding.toolbar.menu.findItem(R.id.actionEdit)
        val itemArchive = binding.toolbar.menu.findItem(R.id.actionArchive)

        // Row-to-screen mapping: secondRow opens recommendations, panel opens leads, header opens
        // ContactActivityFragment, section opens favorites, firstRow opens recently viewed,
        // thirdRow opens saved searches; the handlers below follow this same pairing.
        binding.secondRowBinding.title.setText(R.string.recommendationsTitle)
        binding.panelBinding.title.setText(R.string.leadsTitle)
        binding.headerBinding.title.setText(R.string.activityTitle)
        binding.sectionBinding.title.setText(R.string.favoritesTitle)
        binding.firstRowBinding.title.setText(R.string.recentlyViewedTitle)
        binding.thirdRowBinding.title.setText(R.string.savedSearchesTitle)

        binding.resendInviteButton.setOnClickListener {
            onResendInviteClick(it)
        }
        binding.cancelInvitationButton.setOnClickListener {
            onCancelInvitationClick(it)
        }

        binding.secondRowBinding.root.setOnClickListener {
            onRecommendationsClick(it)
        }

        binding.panelBinding.root.setOnClickListener {
            onLeadsClick(it)
        }

        binding.headerBinding.root.setOnClickListener {
            onProfileClick(it)
        }

        binding.sectionBinding.root.setOnClickListener {
            onListingsClick(it)
        }

        binding.firstRowBinding.root.setOnClickListener {
            onOfficeClick(it)
        }

        binding.thirdRowBinding.root.setOnClickListener {
            onSavedSearchClick(it)
        }

        viewModel.getDetailsState().observe(viewLifecycleOwner) { state ->
            val details = (state as? ContactState.Content)?.contactDetails
            // Edit needs loaded details, and archive also needs a connected contact, so both are
            // hidden during Loading and Error.
            itemEdit.isVisible = details != null
            itemArchive.isVisible = details != null && details.detail?.isConnected == true

            // Each handled state shows exactly one of the three views; a state matching none of
            // these branches leaves visibility as it was.
            if (state == ContactState.Loading) {
                setVisible(binding.progressBar, true)
                setVisible(binding.scrollView, false)
                setVisible(binding.errorView, false)
            } else if (state is ContactState.Content) {
                setVisible(binding.progressBar, false)
                setVisible(binding.scrollView, true)
                setVisible(binding.errorView, false)

                bindDetails(state.contactDetails)
            } else if (state is ContactState.Error) {
                setVisible(binding.progressBar, false)
                setVisible(binding.scrollView, false)
                setVisible(binding.errorView, true)

                binding.errorView.setError(state.error)
            }
        }

        // NoEvent returns before clearActionState, so the idle value is never re-cleared and does
        // not loop the observer.
        viewModel.getActionState().observe(viewLifecycleOwner) { event ->
            if (event == AbaAgentEvent.NoEvent) {
                return@observe
            } else if (event is AbaAgentEvent.ShowErrorToast) {
                // The resource string is passed as the fallback message when the error itself
                // yields none.
                val message = AppHelpers.getErrorMessage(
                    event.error,
                    getString(event.defaultMessageResId)
                )
                Toast
                    .makeText(
                        /* context = */ requireContext(),
                        /* text = */ message,
                        /* duration = */ Toast.LENGTH_SHORT
                    )
                    .show()
            } else if (event == AbaAgentEvent.OnDismiss) {
                Toast
                    .makeText(
                        /* context = */ requireContext(),
                        /* resId = */ R.string.dismissMessage,
                        /* duration = */ Toast.LENGTH_LONG
                    )
                    .show()
                // The result is posted before the back press so the screen underneath already
                // holds it when it resumes.
                setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else if (event == AbaAgentEvent.OnFinished) {
                Toast
                    .makeText(
                        /* context = */ requireContext(),
                        /* resId = */ R.string.finishedMessage,
                        /* duration = */ Toast.LENGTH_LONG
                    )
                    .show()
                setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else if (event is AbaAgentEvent.OnInvitationFinished) {
                if (event.isSuccessful) {
                    Toast
                        .makeText(
                            /* context = */ requireContext(),
                            /* resId = */ R.string.inviteSentMessage,
                            /* duration = */ Toast.LENGTH_LONG
                        )
                        .show()
                } else {
                    Toast
                        .makeText(
                            /* context = */ requireContext(),
                            /* resId = */ R.string.inviteFailedMessage,
                            /* duration = */ Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
            // LiveData redelivers its latest value to each new observer, so without clearing, a
            // recreated view would replay the same toast or close the screen a second time.
            viewModel.clearActionState()
        }

        // A resource id of 0 hides the loader; any other value shows the loader with that string.
        viewModel.getLoaderMessage().observe(viewLifecycleOwner) { resId ->
            if (resId != 0) {
                showLoader(getString(resId!!))
            } else {
                dismissLoader()
            }
        }
    }

    private fun onProfileClick(view: View) {
        // Every link handler silently does nothing when details are not loaded yet or the userid
        // is missing or not numeric, for example "abc".toIntOrNull() gives null and no navigation
        // happens.
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(ContactActivityFragment.newInstance(userId))
        }
    }

    private fun onListingsClick(view: View) {
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(CustomerFavoritesFragment.newInstance(userId))
        }
    }

    private fun onOfficeClick(view: View) {
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(CustomerRecentlyViewedFragment.create(userId))
        }
    }

    private fun onSavedSearchClick(view: View) {
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(SavedSearchesFragment.newInstance(userId))
        }
    }

    private fun onContactUpdated(requestKey: String, bundle: Bundle) {
        // A missing PARAM_DELETED key reads as false, so any other update result triggers a reload
        // that pushes new states to the detail observer.
        if (bundle.getBoolean("PARAM_DELETED")) {
            setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
            parentFragmentManager.popBackStack()
        } else {
            viewModel.loadDetails()
        }
    }

    /**
     * Margins and paddings are set to the inset value rather than added to it, so repeated inset
     * dispatches do not accumulate; for example, a 24px top inset always yields a 24px toolbar
     * margin. Only one side of each view changes; the other sides keep their current values.
     */
    private fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
        val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = binding.toolbar
        (toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
            setMargins(leftMargin, systemBarInsets.top, rightMargin, bottomMargin)
        }.let { layoutParams ->
            toolbar.layoutParams = layoutParams
        }
        binding.progressBar.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, systemBarInsets.bottom)
        }
        binding.scrollViewLayout.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, systemBarInsets.bottom)
        }
        binding.errorView.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, systemBarInsets.bottom)
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun onNavigateUpClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Returning true marks the item as handled; unknown ids return false so other menu handlers
     * can process them.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionEdit -> {
                // The whole loaded details object is handed to the update screen; with nothing
                // loaded yet, the tap is consumed and nothing happens.
                viewModel.getContactDetails()?.let { details ->
                    requireTabContainer().navigateTo(UpdateContactFragment.newInstance(details))
                }
                true
            }

            R.id.actionArchive -> {
                showArchiveDialog()
                true
            }

            else -> false
        }
    }

    private fun onResendInviteClick(view: View) {
        showResendInviteDialog()
    }

    /**
     * Cancelling an invitation goes through showDeleteDialog, which confirms and then calls
     * cancelContactInvite.
     */
    private fun onCancelInvitationClick(view: View) {
        showDeleteDialog()
    }

    private fun onRecommendationsClick(view: View) {
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(RecommendedListingsFragment.newInstance(userId))
        }
    }

    private fun onLeadsClick(view: View) {
        val contactDetails = viewModel.getContactDetails() ?: return

        contactDetails.detail?.userid?.toIntOrNull()?.let { userId ->
            requireTabContainer().navigateTo(LeadsFragment.newInstance(userId))
        }
    }

    /**
     * Runs on every Content emission, so each section is cleared before rows are added, to avoid
     * duplicates after a reload.
     */
    private fun bindDetails(details: ContactDetails) {
        // The same placeholder drawable is used while loading, on load failure, and when the photo
        // value is null.
        binding.contactPhoto.load(details.detail.photo) {
            placeholder(R.drawable.contactPlaceholder)
            error(R.drawable.contactPlaceholder)
            fallback(R.drawable.contactPlaceholder)
        }

        // A connected contact shows the connect date; an invited one shows the date the invite was
        // sent.
        if (details.detail.isConnected) {
            binding.statusText.setText(R.string.statusConnected)
            binding.overlayLayout.setBackgroundResource(R.drawable.connectedBackground)
            binding.subtitleText.text = details.detail.formattedConnectDate
        } else {
            binding.statusText.setText(R.string.statusInvited)
            binding.overlayLayout.setBackgroundResource(R.drawable.pendingBackground)
            binding.subtitleText.text = details.detail.formattedSentDate
        }

        // defaultIfEmpty treats both null and "" as empty, so either falls back to the default
        // contact name.
        binding.dateText.text = StringUtils.defaultIfEmpty(details.detail.fullname, getString(R.string.defaultContactName))

        // The list is copied so inserting the primary cellphone does not change details.phones.
        // The primary entry uses id -1, type "m" and the contact's SMS flag.
        val phones = ArrayList(details.phones)
        if (!details.detail.cellphone.isNullOrEmpty()) {
            val primaryPhone = ContactPhone(
                -1,
                details.detail.cellphone,
                "m",
                details.detail.isUsesms
            )
            phones.add(0, primaryPhone)
        }

        binding.phonesSection.removeAllViews()
        if (phones.isEmpty()) {
            setVisible(binding.phonesSection, false)
        } else {
            phones.forEachIndexed { index, phone ->
                val rowBinding = TwoTextLinearBinding.inflate(
                    layoutInflater,
                    binding.phonesSection,
                    false
                )
                // Only the inserted cellphone is labelled mobile. For example, a cellphone plus
                // two listed phones produces Mobile, Phone, Phone; without a cellphone, every row
                // is labelled Phone.
                val isMobile = index == 0 && !details.detail.cellphone.isNullOrEmpty()
                val titleRes = if (isMobile) R.string.mobilePhoneLabel else R.string.phoneLabel
                rowBinding.title.setText(titleRes)
                // Numbers are formatted for the US region regardless of the device locale.
                rowBinding.subtitle.text = PhoneNumberUtils.formatNumber(phones[index].number, "US")
                // The divider is visible only on the last row; with three phones, only index 2
                // shows it.
                setVisible(rowBinding.divider, index + 1 == phones.size)
                binding.phonesSection.addView(rowBinding.root)
            }
            setVisible(binding.phonesSection, true)
        }

        val emails = ArrayList(details.emails)
        if (!details.detail.email.isNullOrEmpty()) {
            val primaryEmail = ContactEmail(
                -1,
                details.detail.email
            )
            emails.add(0, primaryEmail)
        }

        binding.emailsSection.removeAllViews()
        if (emails.isEmpty()) {
            setVisible(binding.emailsSection, false)
        } else {
            emails.forEachIndexed { index, email ->
                val rowBinding = TwoTextLinearBinding.inflate(
                    layoutInflater,
                    binding.emailsSection,
                    false
                )
                // Index 0 gets the primary label even when detail.email is empty; for example,
                // with no detail email and two listed emails, the first listed one is labelled
                // primary.
                val titleRes = if (index == 0) R.string.primaryEmailLabel else R.string.emailLabel
                rowBinding.title.setText(titleRes)
                rowBinding.subtitle.text = emails[index].email
                setVisible(rowBinding.divider, index + 1 == emails.size)
                binding.emailsSection.addView(rowBinding.root)
            }
            setVisible(binding.emailsSection, true)
        }

        binding.addressesSection.removeAllViews()
        if (details.addresses.isEmpty()) {
            setVisible(binding.addressesSection, false)
        } else {
            details.addresses.forEachIndexed { index, address ->
                val rowBinding = TwoTextLinearBinding.inflate(
                    layoutInflater,
                    binding.addressesSection,
                    false
                )
                rowBinding.title.setText(R.string.addressLabel)
                // Each address renders as two lines: the street, then "city, state zip".
                rowBinding.subtitle.text = String.format("%s\n%s, %s %s", address.address, address.city, address.state, address.zip)
                setVisible(rowBinding.divider, index + 1 == details.addresses.size)
                binding.addressesSection.addView(rowBinding.root)
            }
            setVisible(binding.addressesSection, true)
        }

        // Notes reuse the card's title view for the text, and the card's value view is hidden.
        if (!details.detail.notes.isNullOrEmpty()) {
            setVisible(binding.cardBinding.value, false)
            binding.cardBinding.title.text = details.detail.notes
            setVisible(binding.cardBinding.root, true)
        } else {
            setVisible(binding.cardBinding.root, false)
        }

        // Invite actions appear only for a pending contact, while the recommendations and leads
        // rows and the links section appear only once connected.
        if (details.detail.isConnected) {
            setVisible(binding.resendInviteButton, false)
            setVisible(binding.cancelInvitationButton, false)
            setVisible(binding.secondRowBinding.root, true)
            setVisible(binding.panelBinding.root, true)
            setVisible(binding.linksSection, true)
        } else {
            setVisible(binding.resendInviteButton, true)
            setVisible(binding.cancelInvitationButton, true)
            setVisible(binding.secondRowBinding.root, false)
            setVisible(binding.panelBinding.root, false)
            setVisible(binding.linksSection, false)
        }
    }

    private fun showDeleteDialog() {
        // The dialog keeps the details object from when it opened, and confirming acts on that
        // object even if a reload replaces the state meanwhile.
        val contactDetails = viewModel.getContactDetails() ?: return
        val userName = StringUtils.defaultIfEmpty(contactDetails.detail.fullname, getString(R.string.defaultContactName))

        // A null negative-button listener just closes the dialog without calling the view model.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.cancelInvitationMessage, userName))
            .setPositiveButton(R.string.cancelInvitationConfirm) { dialog, _ ->
                onDeleteConfirmed(contactDetails, dialog)
            }
            .setNegativeButton(R.string.cancelInvitationDismiss, null)
            .show()
    }

    private fun onDeleteConfirmed(contactDetails: ContactDetails, dialog: DialogInterface) {
        // The outcome reaches this screen only through the action-state and loader observers set
        // up in onViewCreated.
        viewModel.cancelContactInvite(contactDetails)
    }

    private fun showArchiveDialog() {
        val contactDetails = viewModel.getContactDetails() ?: return
        val userName = StringUtils.defaultIfEmpty(contactDetails.detail.fullname, getString(R.string.defaultContactName))

        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.archiveMessage, userName))
            .setPositiveButton(R.string.archiveConfirm) { dialog, _ ->
                onArchiveConfirmed(contactDetails, dialog)
            }
            .setNegativeButton(R.string.archiveDismiss, null)
            .show()
    }

    private fun onArchiveConfirmed(contactDetails: ContactDetails, dialog: DialogInterface) {
        // Archiving is carried out by deleteContactConnection, the menu item being shown only for
        // connected contacts.
        viewModel.deleteContactConnection(contactDetails)
    }

    private fun showResendInviteDialog() {
        val contactDetails = viewModel.getContactDetails() ?: return
        val userName = StringUtils.defaultIfEmpty(contactDetails.detail.fullname, getString(R.string.defaultContactName))

        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.resendInviteMessage, userName))
            .setPositiveButton(R.string.resendInviteConfirm) { dialog, _ ->
                onResendInviteConfirmed(contactDetails, dialog)
            }
            .setNegativeButton(R.string.resendInviteDismiss, null)
            .show()
    }

    private fun onResendInviteConfirmed(contactDetails: ContactDetails, dialog: DialogInterface) {
        // The invite is resent for the contact object captured when the dialog opened.
        viewModel.inviteContact(contactDetails)
    }
}
