/*
 * Turns contact requests from detail screens into platform intents, in-app navigation and dialogs.
 * Public methods take an agent, office, team, listing or ContactAgentModel and map its fields onto
 * a few private routines: dialPhone, sendText, sendEmail, openChat and requestShowing. For the
 * combined contact flow, showContactOptions builds a bottom sheet and runs the action behind
 * whichever button is pressed. Most call and email paths build a TrackingAction through
 * trackAction before leaving the screen. Navigation goes through fragment.requireTabContainer(),
 * and the activity is used to start most intents and to build the dialogs.
 */
package com.melrerex.ui.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.ChatConversationContainer
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.formattedPrice
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.models.TrackingAction
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.TrackingRepository
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.notifications.chat.StartChatConversationFragment
import com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragment
import com.melrerex.ui.details.scheduleshowing.ShowingTarget
import com.melrerex.ui.listings.ShareListingBottomSheet
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.databinding.ContactOptionsBottomSheetBinding
import com.melrerex.androidapp.R

/**
 * Call / email / text / website / chat / showing actions for agents, offices,
 * teams and listings, with analytics tracking for calls and emails.
 */
class ContactActions(
    private val activity: Activity,
    private val fragment: Fragment,
    private val analyticsRepository: TrackingRepository,
) {

    /**
     * Records the tap first, so the analytics event is sent whether the dialer opens or the
     * fallback dialog shows. ACTION_DIAL only fills in the dialer and places no call. When
     * AppHelpers.hasTelephony returns false, the number is shown in a dialog whose OK button just
     * closes it.
     */
    fun callOffice(details: BrokerDetails) {
        trackOfficeAction(details, "calloffice")
        if (AppHelpers.hasTelephony(activity)) {
            activity.startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    // Example: a phone of "555-0100" gives the URI tel:555-0100.
                    data = String.format("tel:%s", details.phone).toUri()
                },
            )
        } else {
            MaterialAlertDialogBuilder(activity)
                .setIcon(R.drawable.ic_phone)
                .setTitle(activity.getString(R.string.call_office_title, details.name))
                .setMessage(details.phone)
                .setPositiveButton(R.string.call_office_ok, null)
                .show()
        }
    }

    /**
     * Opens no mail app. After the click is tracked as emailofficeclick, the office is addressed
     * through EmailDetailsFragment, keyed by brokerKey.
     */
    fun emailOffice(details: BrokerDetails) {
        trackOfficeAction(details, "emailofficeclick")
        val target = EmailTarget.Broker(details.brokerKey, details.logo, details.name)
        fragment.requireTabContainer().navigateTo(EmailDetailsFragment.newInstance(target))
    }

    fun openOfficeWebsite(details: BrokerDetails) {
        openWebsite(details.websiteUrl)
    }

    /**
     * Chooses a route with UserSession.hasMemberNumber(). With a member number, it hands off to an
     * external mail app addressed to email, with the address as subject, and records nothing.
     * Without one, it tracks emailagentclick with the listing context and opens the in-app
     * EmailDetailsFragment for target.
     */
    private fun sendEmail(
        target: EmailTarget,
        agentKey: String?,
        email: String?,
        listingId: Int?,
        mlsNum: String?,
        mlsOrgId: Int?,
        address: String?,
        zipCode: String?,
    ) {
        if (UserSession.hasMemberNumber()) {
            // No installed email app shows a toast instead of crashing.
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = "mailto:".toUri()
                        // EXTRA_EMAIL expects an array of recipients, so the single address is
                        // wrapped in one.
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        putExtra(Intent.EXTRA_SUBJECT, address)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                )
            } catch (_: ActivityNotFoundException) {
                Toast
                    .makeText(activity, R.string.no_app_to_open_link, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            trackAgentAction(agentKey, "emailagentclick", listingId, mlsNum, mlsOrgId, zipCode)
            fragment.requireTabContainer().navigateTo(
                EmailDetailsFragment.newInstance(target),
            )
        }
    }

    /**
     * Shared by the office, agent and contact website actions. ACTION_VIEW lets the system pick a
     * handler for the URI. When none exists, the ActivityNotFoundException becomes a short toast.
     */
    fun openWebsite(uri: Uri?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
            Toast
                .makeText(activity, R.string.no_app_to_open_link, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Builds an SMS draft to phone with an optional body made of two parts. The lead line names
     * the agent and the address, and is present only when both are non-blank. The signature uses
     * the signed-in user's name, office and email, and is present only when a member number
     * exists.
     */
    private fun sendText(
        name: String?,
        address: String?,
        phone: String,
    ) {
        // ACTION_SENDTO with the sms: scheme limits the handlers to messaging apps and prefills
        // the recipient.
        val intent = Intent(Intent.ACTION_SENDTO, "sms:$phone".toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val leadText =
            if (!name.isNullOrBlank() && !address.isNullOrBlank()) {
                fragment.getString(R.string.sms_listing_inquiry, name, address)
            } else {
                null
            }
        val signature =
            if (UserSession.hasMemberNumber()) {
                // Missing user fields become empty strings, so the signature format always gets
                // three arguments.
                with(UserSession.getUser()) {
                    fragment.getString(
                        R.string.sms_signature,
                        fullName.orEmpty(),
                        officeName.orEmpty(),
                        email.orEmpty(),
                    )
                }
            } else {
                null
            }

        when {
            // Example: with name "Ann", address "1 Elm St" and a member number, the body is the
            // lead text, then ". ", then the signature. With neither part, no sms_body is set and
            // the messaging app opens with an empty message.
            !leadText.isNullOrBlank() && !signature.isNullOrBlank() ->
                intent.putExtra("sms_body", "$leadText. $signature")

            !leadText.isNullOrBlank() -> intent.putExtra("sms_body", leadText)

            !signature.isNullOrBlank() -> intent.putExtra("sms_body", signature)
        }

        try {
            // Started from the fragment rather than the activity. A missing SMS app shows
            // no_sms_app instead of crashing.
            fragment.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast
                .makeText(
                    fragment.requireContext(),
                    R.string.no_sms_app,
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    /**
     * Used by the call button of the contact sheet, after showContactOptions has tracked the call.
     * When hasTelephony is false, it falls back to a dialog that shows the number, titled with the
     * agent's name.
     */
    private fun dialPhone(
        name: String?,
        phone: String,
    ) {
        if (AppHelpers.hasTelephony(fragment.requireContext())) {
            fragment.startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    data = String.format("tel:%s", phone).toUri()
                },
            )
        } else {
            MaterialAlertDialogBuilder(activity)
                .setIcon(R.drawable.ic_phone)
                .setTitle(fragment.getString(R.string.call_agent_title, name))
                .setMessage(phone)
                .setPositiveButton(R.string.call_agent_ok, null)
                .show()
        }
    }

    /**
     * Has three outcomes. If agentId equals UserSession.getMemberNumber(), the user is shown their
     * own online state. Otherwise an offline agent gets an informational dialog, and an available
     * agent opens StartChatConversationFragment as a dialog. A null agentId always counts as
     * someone else.
     */
    private fun openChat(
        mlsNumber: String?,
        agentId: Int?,
        name: String?,
        address: String?,
        photo: Uri?,
        chatStatus: ChatStatusExtended,
    ) {
        val memberNumber = UserSession.getMemberNumber()
        if (agentId == null || agentId != memberNumber) {
            if (chatStatus.isOffline) {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.chat_dialog_title)
                    .setMessage(fragment.getString(R.string.chat_agent_offline_message, name))
                    .setNegativeButton(R.string.chat_dialog_close, null)
                    .show()
            } else {
                val data =
                    ChatConversationContainer().apply {
                        // The chat source records where the conversation began. Without an MLS
                        // number it is the profile, and the source id is the agent id. With one it
                        // is the listing, identified by MLS number and carrying the address.
                        if (mlsNumber == null) {
                            chatSource = "app_profile"
                            chatSourceId = agentId.toString()
                        } else {
                            chatSource = "app_listing"
                            chatSourceId = mlsNumber
                            this.address = address
                        }
                        this.memberNumber = agentId.toString()
                        this.name = name
                        this.photo = photo?.toString()
                    }
                // The dialog is added to the parent fragment manager under the fixed chatSheetTag.
                StartChatConversationFragment
                    .newInstance(data)
                    .showDialog(
                        fragment.parentFragmentManager,
                        chatSheetTag,
                    )
            }
        } else {
            // The user is trying to chat with themselves: show their own chat status instead.
            val status =
                fragment.getString(
                    if (chatStatus.isOnline) R.string.chat_status_online else R.string.chat_status_offline,
                )
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.chat_dialog_title)
                .setMessage(fragment.getString(R.string.chat_own_status_message, status))
                .setNegativeButton(R.string.chat_dialog_close, null)
                .show()
        }
    }

    /**
     * Passes every tracking field of the model through, so sendEmail can record the listing
     * context when it takes the in-app route.
     */
    fun emailContact(model: ContactAgentModel) {
        sendEmail(
            target = model.toEmailTarget(),
            agentKey = model.agentKey,
            email = model.email,
            listingId = model.listingId,
            mlsNum = model.mlsNumber,
            mlsOrgId = model.mlsOrgId,
            address = model.address,
            zipCode = model.zipCode,
        )
    }

    fun openAgentWebsite(details: AgentDetails) = openWebsite(details.websiteUrl)

    fun openContactWebsite(model: ContactAgentModel) = openWebsite(model.websiteUrl)

    /**
     * Fills the non-null parameters of requestShowing with empty strings when the model lacks
     * them. An unknown isLikeSold counts as false, so such a model can still reach the
     * online-appointment branch.
     */
    fun requestContactShowing(model: ContactAgentModel) {
        requestShowing(
            mlsNumber = model.mlsNumber.orEmpty(),
            mlsOrgId = model.mlsOrgId,
            isLikeSold = model.isLikeSold == true,
            address = model.address.orEmpty(),
            fullAddress = model.fullAddress.orEmpty(),
            shareUrl = model.shareUrl,
            agentKey = model.agentKey,
            agentPhoto = model.photo,
            agentName = model.name,
            brokerName = model.brokerName,
            forVirtual = false,
        )
    }

    /**
     * Calls the team leader's phone and tracks the action against the leader's agentKey. The team
     * must have a leader, because teamLeader!! throws NullPointerException otherwise.
     */
    fun callTeam(details: TeamDetails) {
        val teamLeader = details.teamLeader!!
        trackAgentAction(teamLeader.agentKey, "callagent", null, null, null, null)
        if (AppHelpers.hasTelephony(activity)) {
            activity.startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    data = String.format("tel:%s", teamLeader.phone).toUri()
                },
            )
        } else {
            MaterialAlertDialogBuilder(activity)
                .setIcon(R.drawable.ic_phone)
                .setTitle(activity.getString(R.string.call_team_title, details.name))
                .setMessage(teamLeader.phone)
                .setPositiveButton(R.string.call_team_ok, null)
                .show()
        }
    }

    fun emailTeam(details: TeamDetails) {
        // The email goes to the team, so a team without a leader is tracked with no agentKey.
        trackAgentAction(details.teamLeader?.agentKey, "emailagentclick", null, null, null, null)
        // The email target is the team itself, identified by teamId, not the leader.
        val target = EmailTarget.Team(details.teamId, details.logo, details.name)
        fragment.requireTabContainer().navigateTo(EmailDetailsFragment.newInstance(target))
    }

    /**
     * Only the last path segment decides. A URL ending in plan.pdf opens PdfViewerFragment in the
     * app. plan.PDF, a URL with no path segments, or any other file goes to an external viewer
     * through ACTION_VIEW. The check is case-sensitive and ignores the query string.
     */
    fun openFloorPlan(floorPlan: ListingDetails.FloorPlan) {
        if (floorPlan.url.pathSegments.lastOrNull().orEmpty().endsWith(".pdf")) {
            fragment.requireTabContainer().navigateTo(
                PdfViewerFragment.create(floorPlan.name, floorPlan.url),
            )
        } else {
            val intent = Intent(Intent.ACTION_VIEW, floorPlan.url)
            try {
                fragment.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                android.widget.Toast.makeText(
                    fragment.requireContext(),
                    "This link cannot be opened.",
                    android.widget.Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Opens the web showing-request page for mlsNum inside the app. requestShowing reaches the
     * same page only after its eligibility checks, but this method checks nothing.
     */
    fun requestOnlineAppointment(mlsNum: String) {
        fragment.requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = "Request Online Appointment",
                url = "https://www.melrerex.com/ws/showing_request/$mlsNum",
            ),
        )
    }

    /**
     * A profile chat. With mlsNumber null, openChat labels the source as the profile and compares
     * the agent's memberNumber with the user's.
     */
    fun chatWithAgent(
        details: AgentDetails,
        chatStatus: ChatStatusExtended,
    ) {
        openChat(
            mlsNumber = null,
            agentId = details.memberNumber,
            name = details.fullName,
            address = null,
            photo = details.photo,
            chatStatus = chatStatus,
        )
    }

    fun chatAboutListing(
        listing: Listing,
        chatStatus: ChatStatusExtended,
    ) {
        // The agent id comes from chatStatus, not the listing, so the self-chat check uses the
        // agent in the status.
        openChat(
            mlsNumber = listing.mlsNumber,
            agentId = chatStatus.agentId,
            name = listing.agentName.orEmpty(),
            address = listing.address,
            photo = listing.agentPhoto,
            chatStatus = chatStatus,
        )
    }

    fun chatFromContact(
        model: ContactAgentModel,
        chatStatus: ChatStatusExtended,
    ) {
        openChat(
            mlsNumber = model.mlsNumber,
            agentId = model.memberNumber,
            name = model.name,
            address = model.address,
            photo = model.photo,
            chatStatus = chatStatus,
        )
    }

    /**
     * Entry point for the combined call/text/email sheet on an agent profile. The call number and
     * email come from the agent details. The text number comes only from chatStatus, so a null
     * chatStatus disables the text option.
     */
    fun contactAgent(
        details: AgentDetails,
        chatStatus: ChatStatusExtended?,
        showCall: Boolean = true,
        showMessage: Boolean = true,
        showEmail: Boolean = true,
    ) {
        showContactOptions(
            address = null,
            agentKey = details.agentKey,
            agentName = details.fullName,
            phone = details.phone,
            textPhone = chatStatus?.textPhone,
            email = details.email,
            listingId = null,
            mlsNumber = null,
            mlsOrgId = null,
            zipCode = null,
            target = details.toEmailTarget(),
            showCall = showCall,
            showMessage = showMessage,
            showEmail = showEmail,
        )
    }

    /**
     * For a listing, all three contact values come from chatStatus. With a null chatStatus every
     * flag in showContactOptions is false, which falls to the branch that shows the sheet.
     */
    fun contactListing(
        listing: Listing,
        chatStatus: ChatStatusExtended?,
        showCall: Boolean = true,
        showMessage: Boolean = true,
        showEmail: Boolean = true,
    ) {
        showContactOptions(
            address = listing.address,
            agentKey = listing.agentKey.orEmpty(),
            agentName = listing.agentName.orEmpty(),
            phone = chatStatus?.contactPhone,
            textPhone = chatStatus?.textPhone,
            email = chatStatus?.email,
            listingId = listing.id,
            mlsNumber = listing.mlsNumber,
            mlsOrgId = listing.mlsOrgId,
            zipCode = listing.zipCode,
            target = listing.toEmailTarget(),
            showCall = showCall,
            showMessage = showMessage,
            showEmail = showEmail,
        )
    }

    /**
     * As in contactAgent, the text number is the only value taken from chatStatus; the rest come
     * from the model.
     */
    fun contactFromModel(
        model: ContactAgentModel,
        chatStatus: ChatStatusExtended?,
        showCall: Boolean = true,
        showMessage: Boolean = true,
        showEmail: Boolean = true,
    ) {
        showContactOptions(
            address = model.address,
            agentKey = model.agentKey,
            agentName = model.name,
            phone = model.phone,
            textPhone = chatStatus?.textPhone,
            email = model.email,
            listingId = model.listingId,
            mlsNumber = model.mlsNumber,
            mlsOrgId = model.mlsOrgId,
            zipCode = model.zipCode,
            target = model.toEmailTarget(),
            showCall = showCall,
            showMessage = showMessage,
            showEmail = showEmail,
        )
    }

    /**
     * An email from an agent profile carries no listing context, so every tracking field after
     * agentKey is null.
     */
    fun emailAgent(details: AgentDetails) {
        sendEmail(
            target = details.toEmailTarget(),
            agentKey = details.agentKey,
            email = details.email,
            listingId = null,
            mlsNum = null,
            mlsOrgId = null,
            address = null,
            zipCode = null,
        )
    }

    /**
     * The recipient address for the external mail route comes from chatStatus rather than from the
     * listing.
     */
    fun emailListing(
        listing: Listing,
        chatStatus: ChatStatusExtended,
    ) {
        sendEmail(
            target = listing.toEmailTarget(),
            agentKey = listing.agentKey.orEmpty(),
            email = chatStatus.email,
            listingId = listing.id,
            mlsNum = listing.mlsNumber,
            mlsOrgId = listing.mlsOrgId,
            address = listing.address,
            zipCode = listing.zipCode,
        )
    }

    /**
     * agentKey!! makes a listing agent key a precondition. A listing without one throws before any
     * navigation.
     */
    fun requestListingShowing(listing: Listing) {
        requestShowing(
            mlsNumber = listing.mlsNumber,
            mlsOrgId = listing.mlsOrgId,
            isLikeSold = listing.status.isLikeSold(),
            address = listing.address.orEmpty(),
            fullAddress = listing.fullAddress,
            shareUrl = null,
            agentKey = listing.agentKey!!,
            agentPhoto = listing.agentPhoto,
            agentName = listing.agentName.orEmpty(),
            brokerName = listing.brokerName,
            forVirtual = false,
        )
    }

    /**
     * Once agent?.agentKey!! succeeds, agent is smart-cast to non-null, so agent.photo and
     * agent.fullName are read without safe calls. forVirtual is passed through to the showing
     * form.
     */
    fun requestListingDetailsShowing(
        listingDetails: ListingDetails,
        forVirtual: Boolean,
    ) {
        requestShowing(
            mlsNumber = listingDetails.mlsNumber.orEmpty(),
            mlsOrgId = listingDetails.mlsOrgId,
            isLikeSold = listingDetails.status.isLikeSold(),
            address = listingDetails.address.orEmpty(),
            fullAddress = listingDetails.fullAddress,
            shareUrl = listingDetails.shareUrl,
            agentKey = listingDetails.agent?.agentKey!!,
            agentPhoto = listingDetails.agent.photo,
            agentName = listingDetails.agent.fullName,
            brokerName = listingDetails.broker?.name,
            forVirtual = forVirtual,
        )
    }

    /**
     * The sheet is shown in the fragment's child manager, so it is tied to this fragment's
     * lifecycle.
     */
    fun shareListing(listing: Listing) {
        ShareListingBottomSheet
            .newInstance(listing)
            .show(fragment.childFragmentManager, "SHARE_LISTING_BOTTOM_SHEET")
    }

    /**
     * Picks between the web appointment page and the in-app showing form. The web page is used
     * only when the listing is not sold-like, the user has the Appointments ACL and the user is in
     * the listing's association. Every other case, including any sold-like listing, goes to
     * ScheduleShowingFragment. A null mlsOrgId is passed to the association check as -1.
     */
    private fun requestShowing(
        mlsNumber: String,
        mlsOrgId: Int?,
        isLikeSold: Boolean,
        address: String,
        fullAddress: String?,
        shareUrl: Uri?,
        agentKey: String,
        agentPhoto: Uri?,
        agentName: String,
        brokerName: String?,
        forVirtual: Boolean,
    ) {
        if (!isLikeSold &&
            UserSession.hasAcl(UserAcl.Appointments) &&
            UserSession.isInAssociation(mlsOrgId ?: -1)
        ) {
            fragment.requireTabContainer().navigateTo(
                WebViewFragment.newInstanceWithUrl(
                    title = "Request Online Appointment",
                    url = "https://www.melrerex.com/ws/showing_request/$mlsNumber",
                ),
            )
        } else {
            fragment.requireTabContainer().navigateTo(
                ScheduleShowingFragment.newInstance(
                    ShowingTarget(
                        mlsNumber = mlsNumber,
                        isLikeSold = isLikeSold,
                        address = address,
                        fullAddress = fullAddress.orEmpty(),
                        shareUrl = shareUrl,
                        agentKey = agentKey,
                        agentPhoto = agentPhoto,
                        agentName = agentName,
                        brokerName = brokerName,
                        null,
                        forVirtual = forVirtual,
                    ),
                ),
                backStackName = "SCHEDULE_SHOWING_BACK_STACK_NAME",
            )
        }
    }

    /**
     * Builds an agent email target. The broker name is null when the agent has no broker.
     */
    private fun AgentDetails.toEmailTarget(): EmailTarget =
        EmailTarget.Agent(
            agentKey = agentKey,
            agentPhoto = photo,
            agentName = fullName,
            isPlatinum = isPlatinum,
            rating = rating,
            brokerName = broker?.name,
        )

    /**
     * Example: a model with mlsNumber "A123" and a null sqFt yields a Listing target with forAgent
     * true and sqFt 0. A model without an mlsNumber yields an Agent target keyed by agentKey.
     */
    private fun ContactAgentModel.toEmailTarget(): EmailTarget =
        if (mlsNumber != null) {
            EmailTarget.Listing(
                mlsNumber = mlsNumber,
                forAgent = true,
                listingPhoto = listingPhoto,
                address = address,
                price = price,
                sqFt = sqFt ?: 0,
                agentPhoto = photo,
                agentName = name,
                isPlatinum = isPlatinum,
                rating = rating,
                brokerName = brokerName,
                openHouseEventId = null,
            )
        } else {
            EmailTarget.Agent(
                agentKey = agentKey,
                agentPhoto = photo,
                agentName = name,
                isPlatinum = isPlatinum,
                rating = rating,
                brokerName = brokerName,
            )
        }

    /**
     * Targets built from a Listing always have isPlatinum false, rating 0.0f and forAgent false,
     * unlike the ContactAgentModel version.
     */
    private fun Listing.toEmailTarget(): EmailTarget =
        EmailTarget.Listing(
            mlsNumber = mlsNumber,
            forAgent = false,
            listingPhoto = photo,
            address = address,
            price = formattedPrice,
            sqFt = sqFt,
            agentPhoto = agentPhoto,
            agentName = agentName.orEmpty(),
            isPlatinum = false,
            rating = 0.0f,
            brokerName = brokerName,
            openHouseEventId = null,

        )

    /**
     * Each option is enabled only if the caller allows it and its contact value is non-blank.
     * Example: showCall true, phone "555-0100", textPhone null and email "" leave only the call
     * option. Its click then runs directly: the call is tracked, the dialer opens and dismiss is
     * called on a sheet that was never shown. With two or three options, or none, the sheet is
     * shown.
     */
    private fun showContactOptions(
        address: String?,
        agentKey: String,
        agentName: String,
        phone: String?,
        textPhone: String?,
        email: String?,
        listingId: Int?,
        mlsNumber: String?,
        mlsOrgId: Int?,
        zipCode: String?,
        target: EmailTarget,
        showCall: Boolean = true,
        showMessage: Boolean = true,
        showEmail: Boolean = true,
    ) {
        // Call tracking carries the listing context passed in, so a call from a listing is
        // recorded with its MLS number, org id and zip code.
        val onCallAgentClick = {
            trackAgentAction(
                agentKey,
                "callagent",
                listingId,
                mlsNumber,
                mlsOrgId,
                zipCode,
            )
        }

        val callEnabled = showCall && !phone.isNullOrBlank()
        val textEnabled = showMessage && !textPhone.isNullOrBlank()
        val emailEnabled = showEmail && !email.isNullOrBlank()

        val dialog = BottomSheetDialog(activity)
        val contactBinding = ContactOptionsBottomSheetBinding.inflate(dialog.layoutInflater)
        with(contactBinding) {
            phoneButton.setVisible(callEnabled)
            phoneButton.setOnClickListener {
                onCallAgentClick()
                // phone!! relies on callEnabled, which requires a non-blank phone. The direct
                // callOnClick below is made only when callEnabled is true.
                dialPhone(agentName, phone!!)
                dialog.dismiss()
            }

            messageButton.setVisible(textEnabled)
            messageButton.setOnClickListener {
                // Texting is not tracked. textPhone!! relies on textEnabled in the same way that
                // phone!! relies on callEnabled.
                sendText(agentName, address, textPhone!!)
                dialog.dismiss()
            }

            emailButton.setVisible(emailEnabled)
            emailButton.setOnClickListener {
                // Any email tracking is left to sendEmail, which tracks only on its in-app route.
                sendEmail(
                    target,
                    agentKey,
                    email,
                    listingId,
                    mlsNumber,
                    mlsOrgId,
                    address,
                    zipCode,
                )
                dialog.dismiss()
            }
        }

        // With exactly one available option, run it directly instead of showing the sheet.
        when {
            callEnabled && !textEnabled && !emailEnabled -> contactBinding.phoneButton.callOnClick()
            !callEnabled && textEnabled && !emailEnabled -> contactBinding.messageButton.callOnClick()
            !callEnabled && !textEnabled && emailEnabled -> contactBinding.emailButton.callOnClick()
            else -> {
                // The content view is attached only on this branch, when the sheet is actually
                // shown.
                dialog.setContentView(contactBinding.root)
                dialog.show()
            }
        }
    }

    /**
     * Tags the event with the item type agent. memberId receives an agent key, which can be null,
     * as for a team without a leader.
     */
    private fun trackAgentAction(
        memberId: String?,
        actionType: String,
        listingId: Int?,
        mlsNum: String?,
        mlsOrgId: Int?,
        zipCode: String?,
    ) {
        trackAction(
            actionType = actionType,
            itemType = "agent",
            memberId = memberId,
            listingId = listingId,
            mlsNum = mlsNum,
            mlsOrgId = mlsOrgId,
            zipCode = zipCode,
        )
    }

    /**
     * Office events use the broker key as the member id and carry no listing context.
     */
    private fun trackOfficeAction(
        details: BrokerDetails,
        actionType: String,
    ) {
        trackAction(
            actionType = actionType,
            itemType = "office",
            memberId = details.brokerKey,
            listingId = null,
            mlsNum = null,
            mlsOrgId = null,
            zipCode = null,
        )
    }

    /**
     * The only place where a TrackingAction is built. Numeric ids are sent as strings: a listingId
     * of 4521 becomes "4521", and a null id stays null.
     */
    private fun trackAction(
        actionType: String,
        itemType: String,
        memberId: String?,
        listingId: Int?,
        mlsNum: String?,
        mlsOrgId: Int?,
        zipCode: String?,
    ) {
        analyticsRepository.track(
            TrackingAction().apply {
                this.actionType = actionType
                this.itemType = itemType
                this.memberId = memberId
                this.listingId = listingId?.toString()
                this.mlsNum = mlsNum
                this.mlsOrgId = mlsOrgId?.toString()
                this.zipCode = zipCode
            },
        )
    }

    companion object {
        /**
         * The tag under which openChat adds the chat dialog to the parent fragment manager.
         */
        private const val chatSheetTag = "START_CHAT_CONVERSATION_BOTTOM_SHEET_FRAGMENT"
    }
}
