/*
 * Shows a bottom sheet with an agent's profile summary and contact actions, built from a
 * ContactAgentModel and an optional ChatStatusExtended passed as arguments. onCreate reads both
 * arguments, onCreateDialog forces the sheet open, and onViewCreated fills every row and wires the
 * click handlers, most of which hand off to ContactActions or navigate through the tab container.
 * The callbackRequested flag and updateCallbackViews switch the callback row between a button and
 * a phone-number field. The number is submitted to the view model, and its state and progress
 * LiveData come back through onCallbackResult and the loader calls.
 */
package com.melrerex.ui.details

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.getErrorMessage
import com.melrerex.Utils.normalizeDigits
import com.melrerex.data.TrackingRepository
import com.melrerex.hideKeyboard
import com.melrerex.isVisible
import com.melrerex.showKeyboard
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.details.team.TeamDetailsFragment
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.visible
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailPanelBinding2
import java.text.DecimalFormat
import javax.inject.Inject
import com.melrerex.androidapp.R

@AndroidEntryPoint
class ContactAgentBottomSheetFragment : PackagePrivateHiltFragment() {

    companion object Factory {

        private const val ARG_CONTACT_AGENT_MODEL = "CONTACT_AGENT_MODEL"
        private const val ARG_CHAT_STATUS = "CHAT_STATUS"

        /**
         * Packs both values into the arguments bundle so onCreate can read them back with
         * getParcelable after the fragment is recreated; chatStatus may be null.
         */
        fun newInstance(
            contactAgentModel: ContactAgentModel,
            chatStatus: ChatStatusExtended?,
        ): ContactAgentBottomSheetFragment {
            return ContactAgentBottomSheetFragment().apply {
                arguments = bundleOf(
                    ARG_CONTACT_AGENT_MODEL to contactAgentModel,
                    ARG_CHAT_STATUS to chatStatus,
                )
            }
        }
    }

    @Inject
    internal lateinit var analyticsRepository: TrackingRepository

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window, so handlers must only run while the view exists.
     */
    private var binding: DetailPanelBinding2? = null
    private val requireBinding: DetailPanelBinding2 get() = binding!!

    private val viewModel: ContactAgentBottomSheetViewModel by viewModels()

    /**
     * Lazy so requireActivity is not called until the first contact action, by which point the
     * fragment is attached.
     */
    private val presenter: ContactActions by lazy {
        ContactActions(
            requireActivity(),
            this,
            analyticsRepository,
        )
    }

    private lateinit var contactAgentModel: ContactAgentModel
    private var chatStatus: ChatStatusExtended? = null

    /**
     * Selects which half of the callback row is shown: false shows the callback button, true shows
     * the label, number field and cancel button.
     */
    private var callbackRequested = false

    private val ratingFormat = DecimalFormat("#.##")

    /**
     * Removes itself before acting, so the keyboard is requested once, on the first layout pass
     * after registration.
     */
    private class ShowInputOnLayoutListener(private val ref: ContactAgentBottomSheetFragment) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            showKeyboard(ref.requireBinding.callbackNumberText)
        }
    }

    /**
     * The team row is hidden when teamId is null, and the let guards the same case if the click
     * still arrives.
     */
    private fun onTeamClicked(view: View) {
        contactAgentModel.teamId?.let { teamId ->
            requireTabContainer().navigateTo(TeamDetailsFragment.newInstance(teamId))
        }
    }

    private fun onBrokerClicked(view: View) {
        contactAgentModel.brokerKey?.let { brokerKey ->
            requireTabContainer().navigateTo(BrokerDetailsFragment.create(brokerKey))
        }
    }

    /**
     * The number field has just been made visible by updateCallbackViews and may not be laid out
     * yet. If it is laid out with no pending layout the keyboard opens now; otherwise it opens
     * from the listener after the next layout.
     */
    private fun onCallbackClicked(view: View) {
        callbackRequested = true
        updateCallbackViews()
        requireBinding.callbackNumberText.run {
            requestFocus()
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                showKeyboard(this)
            } else {
                addOnLayoutChangeListener(ShowInputOnLayoutListener(this@ContactAgentBottomSheetFragment))
            }
        }
    }

    private fun onCallbackCancelClicked(view: View) {
        callbackRequested = false
        updateCallbackViews()
        hideKeyboard(requireBinding.callbackNumberText)
    }

    /**
     * Only the IME Done action is handled, and it returns true even when validation fails, so the
     * action is consumed and the field stays open; any other action returns false for default
     * handling. The input is trimmed and passed through normalizeDigits, then must be exactly 10
     * characters: "5551234567" is sent, while "555123456" shows the error toast.
     */
    private fun onCallbackEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                val text = requireBinding.callbackNumberText.text
                val input = text?.toString().orEmpty().trim().normalizeDigits()
                if (input.length != 10) {
                    Toast.makeText(requireContext(), R.string.sheet_contact_agent_phone_error, Toast.LENGTH_SHORT).show()
                } else {
                    // The callback field is only shown when chatStatus reports callbacks enabled,
                    // which requires chatStatus to be non-null.
                    viewModel.contactAgent(chatStatus!!.agentId!!, input, contactAgentModel.mlsNumber)
                }
                true
            }
            else -> false
        }
    }

    private fun onWebsiteClicked(view: View) {
        presenter.openContactWebsite(contactAgentModel)
    }

    /**
     * The share button is only visible when bioUrl is non-null, so the shared text is the bio URL
     * string, with the subject reused as the chooser title.
     */
    private fun onShareClicked(view: View) {
        val subject = getString(R.string.sheet_contact_agent_share_subject)
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, contactAgentModel.bioUrl.toString())
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(Intent.createChooser(intent, subject))
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCallClicked(view: View) {
        presenter.contactFromModel(contactAgentModel, chatStatus, showMessage = false, showEmail = false)
    }

    private fun onMessageClicked(view: View) {
        presenter.contactFromModel(contactAgentModel, chatStatus, false, showEmail = false)
    }

    private fun onEmailClicked(view: View) {
        presenter.emailContact(contactAgentModel)
    }

    private fun onChatClicked(view: View) {
        chatStatus?.let { presenter.chatFromContact(contactAgentModel, it) }
    }

    private fun onScheduleShowingClicked(view: View) {
        presenter.requestContactShowing(contactAgentModel)
    }

    /**
     * Handles one event from the view model. Dismiss means the callback request succeeded: the
     * keyboard closes, the row returns to its button state, the field is cleared and a success
     * toast shows. An error shows its message, falling back to the event's default string.
     */
    private fun onCallbackResult(event: DetailsToastEvent?) {
        when (event) {
            // Returns early, so a Refresh event skips the resetState call below.
            DetailsToastEvent.Refresh -> return
            DetailsToastEvent.Dismiss -> {
                hideKeyboard(requireBinding.callbackNumberText)
                callbackRequested = false
                updateCallbackViews()
                requireBinding.callbackNumberText.setText(null)
                Toast.makeText(requireContext(), R.string.sheet_contact_agent_success, Toast.LENGTH_SHORT).show()
            }
            is DetailsToastEvent.ShowErrorToast -> {
                Toast.makeText(
                    requireContext(),
                    event.error.getErrorMessage(getString(event.defaultMessageResId)),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            null -> {
                // Do nothing.
            }
        }

        // Clears the state after handling, so the same event is not handled again when the
        // observer fires on a new view.
        viewModel.resetState()
    }

    private fun onAgentProfileClicked(view: View) {
        requireTabContainer().navigateTo(AgentDetailsFragment.newInstance(contactAgentModel.agentKey))
    }

    private fun onClaimProfileClicked(view: View) {
        requireTabContainer().navigateTo(ClaimProfileFragment.FACTORY.create(contactAgentModel.name, contactAgentModel.photo))
    }

    private fun onAgentLayoutClicked(view: View) {
        requireTabContainer().navigateTo(AgentDetailsFragment.newInstance(contactAgentModel.agentKey))
    }

    /**
     * When callbacks are disabled or chatStatus is null, the whole row and its divider are hidden
     * whatever callbackRequested says. The divider's top margin is 0 in the button state and 16dp
     * in the input state, so for example 16.dpToPx() yields 32 pixels at a density of 2.
     */
    private fun updateCallbackViews() {
        val chatStatus = chatStatus
        val dividerMargin = if (!callbackRequested) 0 else 16.dpToPx()
        if (chatStatus?.isCallbackEnabled == true) {
            requireBinding.callbackButton.visible(!callbackRequested)
            requireBinding.callbackNumberLabel.visible(callbackRequested)
            requireBinding.callbackNumberText.visible(callbackRequested)
            requireBinding.callbackCancelButton.visible(callbackRequested)
            requireBinding.callbackDivider.visible(true)
        } else {
            requireBinding.callbackButton.visible(false)
            requireBinding.callbackNumberLabel.visible(false)
            requireBinding.callbackNumberText.visible(false)
            requireBinding.callbackCancelButton.visible(false)
            requireBinding.callbackDivider.visible(false)
        }
        requireBinding.callbackDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(leftMargin, dividerMargin, rightMargin, bottomMargin)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model argument is required and the !! throws if it is missing; chatStatus stays null
        // when not supplied.
        contactAgentModel = requireArguments().getParcelable<ContactAgentModel>(ARG_CONTACT_AGENT_MODEL)!!
        chatStatus = requireArguments().getParcelable<ChatStatusExtended>(ARG_CHAT_STATUS)
    }

    /**
     * When the dialog is shown, the Material bottom-sheet container is looked up and expanded.
     * skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this as BottomSheetDialog
            setOnShowListener { di ->
                di as BottomSheetDialog
                val view = di.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(view).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailPanelBinding2.inflate(inflater)
        return requireBinding.root
    }

    /**
     * Dropping the binding before super releases the view references once the view is destroyed;
     * the fragment itself may outlive its view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the three states of isPresentedBy to a label: true gives the listed-by text, false
        // the presented-by text and null the co-presented-by text.
        when (contactAgentModel.isPresentedBy) {
            true -> R.string.agent_listed_by_label
            false -> R.string.agent_presented_by_label
            null -> R.string.agent_co_presented_by_label
        }.also(requireBinding.dateText::setText)

        requireBinding.statusIcon.setOnClickListener(this::onCloseClicked)

        // The photo is only clickable when agent clicks are enabled, matching the visibility of
        // the agent row and its chevron below.
        if (contactAgentModel.enableAgentClick) {
            requireBinding.photo.setOnClickListener(this::onAgentProfileClicked)
        }

        // The placeholder image covers loading, a failed load and a null photo alike.
        requireBinding.photo.load(contactAgentModel.photo) {
            placeholder(R.drawable.img_agent_placeholder)
            error(R.drawable.img_agent_placeholder)
            fallback(R.drawable.img_agent_placeholder)
        }

        requireBinding.claimProfileButton.setOnClickListener(this::onClaimProfileClicked)
        requireBinding.claimProfileButton.visible(contactAgentModel.claimProfileButtonAvailable)

        requireBinding.agentLayout.setOnClickListener(this::onAgentLayoutClicked)
        requireBinding.agentLayout.visible(contactAgentModel.enableAgentClick)
        requireBinding.agentViewProfile.visible(contactAgentModel.enableAgentClick)
        requireBinding.agentChevron.visible(contactAgentModel.enableAgentClick)
        requireBinding.detailText.text = contactAgentModel.name

        // Existing children are removed first so the stars are not appended twice when the view is
        // created again.
        requireBinding.starsLayout.visible(contactAgentModel.rating > 0)
        requireBinding.starsLayout.removeAllViews()

        if (contactAgentModel.rating > 0) {
            // Builds exactly five 12dp stars, and the resolver picks each icon from the rating and
            // the star's position i from 1 to 5.
            for (i in 1..5) {
                val view = ImageView(requireBinding.starsLayout.context).apply {
                    val size = 12.dpToPx()
                    layoutParams = ViewGroup.LayoutParams(
                        size,
                        size,
                    )
                    setImageResource(RatingIconResolver.getStarIcon(contactAgentModel.rating, i))
                }

                requireBinding.starsLayout.addView(view)
            }
        }

        requireBinding.ratingText.visible(contactAgentModel.rating > 0)
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so a rating of
        // 4.567 shows as "4.57" and 4.0 as "4".
        requireBinding.ratingText.text = resources.getString(
            R.string.sheet_contact_agent_rating,
            ratingFormat.format(contactAgentModel.rating),
            contactAgentModel.ratingsCount,
        )

        requireBinding.platinumFlag.visible(contactAgentModel.isPlatinum)

        // Both barriers reference only the visible views of the stars, rating text and platinum
        // flag; when none are visible the arrays are empty.
        listOf(requireBinding.starsLayout, requireBinding.ratingText, requireBinding.platinumFlag)
            .filter { it.isVisible }
            .map { it.id }
            .toIntArray()
            .also {
                requireBinding.bottomBarrier.referencedIds = it
                requireBinding.topBarrier.referencedIds = it
            }

        requireBinding.progressView.setOnClickListener(this::onTeamClicked)
        // Only true selects the vice team leader label; false and null both give the team member
        // label.
        requireBinding.teamButtonLabel.text = when (contactAgentModel.teamIsLeader) {
            true -> getString(R.string.agent_vice_team_leader_label)
            else -> getString(R.string.agent_team_member_label)
        }
        requireBinding.teamButtonText.text = contactAgentModel.teamName

        (contactAgentModel.teamId != null).also {
            requireBinding.teamButtonLabel.visible(it)
            requireBinding.teamButtonText.visible(it)
            requireBinding.teamChevron.visible(it)
            requireBinding.teamDivider.visible(it)
        }

        // A broker name with no key shows the row without a chevron or a click handler; the label,
        // text and divider depend on the name being non-blank.
        if (contactAgentModel.brokerKey != null) {
            requireBinding.spacerView.setOnClickListener(this::onBrokerClicked)
        }
        requireBinding.brokerButtonText.text = contactAgentModel.brokerName
        (!contactAgentModel.brokerName.isNullOrBlank()).also {
            requireBinding.brokerButtonLabel.visible(it)
            requireBinding.brokerButtonText.visible(it)
            requireBinding.brokerChevron.visible(contactAgentModel.brokerKey != null)
            requireBinding.brokerDivider.visible(it)
        }

        // Sets the initial callback row state before the handlers that change it are attached.
        updateCallbackViews()
        requireBinding.callbackButton.setOnClickListener(this::onCallbackClicked)
        requireBinding.callbackCancelButton.setOnClickListener(this::onCallbackCancelClicked)
        requireBinding.callbackNumberText.setOnEditorActionListener(this::onCallbackEditorAction)

        requireBinding.websiteButton.setOnClickListener(this::onWebsiteClicked)
        (contactAgentModel.websiteUrl != null).also { available ->
            requireBinding.websiteButton.visible(available)
            requireBinding.websiteDivider.visible(available)
        }

        requireBinding.shareProfileButton.setOnClickListener(this::onShareClicked)
        (contactAgentModel.bioUrl != null).also { available ->
            requireBinding.shareProfileButton.visible(available)
            requireBinding.shareDivider.visible(available)
        }

        requireBinding.callButton.visible(!contactAgentModel.phone.isNullOrBlank())
        requireBinding.messageButton.visible(chatStatus?.textPhone != null)
        requireBinding.emailButton.visible(!contactAgentModel.email.isNullOrBlank())
        requireBinding.chatButton.visible(chatStatus?.isChatEnabled == true)
        // When chatStatus is neither online nor offline, the chat button keeps the icon it had
        // from the layout.
        if (chatStatus?.isOnline == true) {
            requireBinding.chatButton.setIconResource(R.drawable.ic_agent_chat)
        } else if (chatStatus?.isOffline == true) {
            requireBinding.chatButton.setIconResource(R.drawable.ic_agent_uncheat)
        }

        requireBinding.scheduleShowingButton.visible(contactAgentModel.showingAvailable)

        requireBinding.callButton.setOnClickListener(this::onCallClicked)
        requireBinding.messageButton.setOnClickListener(this::onMessageClicked)
        requireBinding.emailButton.setOnClickListener(this::onEmailClicked)
        requireBinding.chatButton.setOnClickListener(this::onChatClicked)
        requireBinding.scheduleShowingButton.setOnClickListener(this::onScheduleShowingClicked)
        // Observing with viewLifecycleOwner ties both observers to this view, so they stop when
        // onDestroyView runs.
        viewModel.state.observe(viewLifecycleOwner) { event -> onCallbackResult(event) }
        // A null or zero resource id dismisses the loader; any other id shows it with that string.
        viewModel.progress.observe(viewLifecycleOwner) { resId ->
            if (resId != null && resId != 0) {
                showLoader(getString(resId))
            } else {
                dismissLoader()
            }
        }
    }
}
