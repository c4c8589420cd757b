/*
 * Shows one listing in car mode and lets the driver hear its details, either by tapping action
 * buttons or by speaking commands. The listing and an optional agent view arrive as fragment
 * arguments, while the text-to-speech engine and speech recognizer come from the hosting
 * CarModeActivity and are shared with it. Spoken prompts carry utterance ids, and onUtteranceDone
 * uses them to chain steps: the overview read on open leads to a "know more" offer, and that offer
 * leads to listening. Recognized phrases are then tried against voiceCommands in registration
 * order. setListeningMode animates the content aside and moves the voice panel between offsets
 * measured once after layout. A timed photo slideshow, a favorite toggle and a short-URL share
 * round out the screen, and their Rx subscriptions are disposed with the view.
 */
package com.melrerex.ui.car_mode

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import coil.dispose
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CarModeFragmentListingBinding
import com.melrerex.data.CarModeRepository
import com.melrerex.data.ShareService
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CarModeListingFragment : CarModeFragmentBaseAlt(R.layout.car_mode_fragment_listing),
    CarModeVoiceCallbacks {

    private val binding by fragmentViewBinding(CarModeFragmentListingBinding::bind)

    @Inject
    lateinit var carModeRepository: CarModeRepository

    @Inject
    lateinit var favoritesRepository: UserDataService

    @Inject
    lateinit var shortUrlRepository: ShareService

    /**
     * Set from the platform short animation time in onViewCreated, so it stays 0 until the view
     * exists.
     */
    private var animationDuration = 0
    /**
     * Both engines belong to CarModeActivity and are only stopped or cancelled here, never
     * released, because the activity keeps using them.
     */
    private var textToSpeech: TextToSpeech? = null
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * The order of this list is the match priority used by onSpeechResults. The first handler that
     * returns true consumes the phrase.
     */
    private val voiceCommands = mutableListOf<VoiceCommand>()

    /**
     * Replaced with a bookmarked copy after a successful favorite toggle, so later reads see the
     * server's answer.
     */
    private lateinit var listingDetails: ListingDetails
    private var agentView: ListingAgentView? = null
    /**
     * Each subscription is disposed before it is replaced and again in onDestroyView, so at most
     * one of each kind is live.
     */
    private var slideshowSubscription: Disposable? = null
    private var bookmarkSubscription: Disposable? = null
    private var shareSubscription: Disposable? = null

    /**
     * Pixel offsets for voicePanel.translationY, measured in the first global layout pass. They
     * are 0 until then, so a listening toggle before layout animates to 0.
     */
    private var collapsedTranslation = 0
    private var expandedTranslation = 0

    /**
     * Indicates single shot command which is lasted until user respond with a yes.
     * On any command different from "yes|ok|okay|yeah|please|yup|sure|of course" [awaitingConfirmation]
     * turned to false.
     */
    private var awaitingConfirmation = false

    /**
     * Starts disabled and is enabled only while setListeningMode(true) is in effect. During that
     * time it consumes back presses, and it only closes the panel once the panel has reached its
     * expanded offset; a press mid-animation is swallowed with no action.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (hasPanelExpanded) {
                speechRecognizer?.cancel()
                setListeningMode(false)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires.
     */
    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onRecordPermissionResult(granted)
        }

    /**
     * True when the content sits at its resting x, which is the state in which listening mode is
     * off.
     */
    private val isPanelOpen: Boolean
        get() = binding.contentLayout.translationX == 0f

    /**
     * Exact float comparison, so this is true only after the panel animation has finished at the
     * expanded offset. With no view it returns false instead of touching the binding.
     */
    private val hasPanelExpanded: Boolean
        get() = view != null && binding.voicePanel.translationY == expandedTranslation.toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The details argument is mandatory, and a missing one throws here. The agent view below
        // may be absent.
        listingDetails = requireArguments().getParcelable(ARG_LISTING_DETAILS)!!
        agentView = requireArguments().getParcelable(ARG_AGENT_VIEW)
        // The cast throws ClassCastException if the host is not a CarModeActivity.
        textToSpeech = (requireActivity() as CarModeActivity).getTextToSpeech()
        speechRecognizer = (requireActivity() as CarModeActivity).getSpeechRecognizer()

        // Runs once per fragment instance, so recreating the view does not add duplicate handlers.
        registerVoiceCommands()

        // Tied to this fragment's lifecycle, so the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Silences any speech or listening this screen started without shutting down the shared
        // engines.
        textToSpeech?.stop()
        speechRecognizer?.cancel()
    }

    override fun onDestroyView() {
        // Disposed before super so that slideshow ticks, favorite results and share results cannot
        // reach a view binding that is being torn down.
        slideshowSubscription.disposeSafely()
        bookmarkSubscription.disposeSafely()
        shareSubscription.disposeSafely()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
        val viewTreeObserver = binding.voicePanel.viewTreeObserver
        // Offsets depend on measured sizes, which are only known after layout; the listener
        // computes them on the first pass.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver.isAlive) {
                    // Removed on its first call so the offsets are measured once and are not
                    // overwritten by later layouts.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                // The fragment view may already be gone when the layout pass arrives, and binding
                // access is skipped in that case.
                if (this@CarModeListingFragment.view != null) {
                    // Root height minus the speak button bottom minus 24dp. For example, 1000px -
                    // 300px - 72px (24dp at 3x) gives a collapsed offset of 628px, while a 150px
                    // button gives an expanded offset of 150 + 144 = 294px.
                    collapsedTranslation = view.height - binding.speakButton.bottom - AppHelpers.dpToPx(24)
                    expandedTranslation = binding.speakButton.height + AppHelpers.dpToPx(48)

                    // The panel starts collapsed with the command list hidden; setListeningMode
                    // later fades that list in.
                    binding.voicePanel.translationY = collapsedTranslation.toFloat()
                    binding.voiceCommandsView.alpha = 0f
                }
            }
        })

        // A missing MLS org id is replaced by -1 before the association check.
        val listingMlsOrgId = listingDetails.mlsOrgId ?: -1

        // Agent-only actions are shown to staff with MLS access for this association
        val isAgentInfoAvailable = UserSession.isHarStaffUser()
                && UserSession.hasAcl(UserAcl.MlsInfo)
                && UserSession.isInAssociation(listingMlsOrgId)
                && agentView?.carMode != null

        // Both agent-only buttons share one condition. Unlike the voice handlers, it also requires
        // the agent view's car-mode data.
        setVisible(binding.agentRemarksButton, isAgentInfoAvailable)
        setVisible(binding.showingInformationButton, isAgentInfoAvailable)

        // The call button goes straight to callAgent, while the action buttons go through
        // onActionClicked, which silences speech and listening first.
        binding.favoriteButton.setOnClickListener { toggleFavorite() }
        binding.callButton.setOnClickListener { onCallAgentClicked() }
        binding.speakButton.setOnClickListener { toggleVoiceListening() }
        binding.descriptionButton.setOnClickListener { onActionClicked(it) }
        binding.agentRemarksButton.setOnClickListener { onActionClicked(it) }
        binding.showingInformationButton.setOnClickListener { onActionClicked(it) }
        binding.appraisalButton.setOnClickListener { onActionClicked(it) }
        binding.schoolsButton.setOnClickListener { onActionClicked(it) }
        binding.callAgentButton.setOnClickListener { onActionClicked(it) }

        bindListing()
    }

    /**
     * Each handler returns true only when it consumed the phrase. Because the regex is wrapped in
     * .*, the keyword can appear anywhere, so "what is the appraisal value" matches here.
     */
    private fun handleAppraisalCommand(text: String) =
        if (text.matches(".*appraisal.*".toRegex())) {
            readAppraisalValue()
            true
        } else false

    private fun handleSchoolCommand(text: String) =
        if (text.matches(".*school.*".toRegex())) {
            readSchoolInfo()
            true
        } else false

    /**
     * The word "call" must come before "agent", so "call the agent" matches but "agent call" does
     * not.
     */
    private fun handleCallAgentCommand(text: String) =
        if (text.matches(".*call.*agent.*".toRegex())) {
            callAgent()
            true
        } else false

    /**
     * "info" also matches "information", so this handler is registered last; otherwise it would
     * catch "showing information".
     */
    private fun handleInfoCommand(text: String) =
        if (text.matches(".*info.*".toRegex())) {
            readListingInfo()
            true
        } else false

    /**
     * Fires only right after the "Would you like to know more?" prompt. Because it is first in the
     * list, a phrase such as "please read the description" spoken while awaiting is taken as a yes
     * and reopens listening.
     */
    private fun handleAffirmativeCommand(text: String) =
        if (awaitingConfirmation && text.matches(".*(yes|ok|okay|yeah|please|yup|sure|of course).*".toRegex())) {
            setListeningMode(true)
            startVoiceRecognition()
            true
        } else false

    private fun handleDescriptionCommand(text: String) =
        if (text.matches(".*description.*".toRegex())) {
            readDescription()
            true
        } else false

    /**
     * Uses the same session checks as the agent-only buttons but not the agent view. When that
     * view is absent, readAgentRemarks speaks the apology instead.
     */
    private fun handleAgentRemarksCommand(text: String): Boolean {
        val mlsOrgId = listingDetails.mlsOrgId ?: -1

        return if (
            UserSession.isHarStaffUser()
            && UserSession.hasAcl(UserAcl.MlsInfo)
            && UserSession.isInAssociation(mlsOrgId)
            && text.matches(".*agent.*remarks.*".toRegex())
        ) {
            readAgentRemarks()
            true
        } else false
    }

    private fun handleShowingCommand(text: String): Boolean {
        val mlsOrgId = listingDetails.mlsOrgId ?: -1

        return if (
            UserSession.isHarStaffUser()
            && UserSession.hasAcl(UserAcl.MlsInfo)
            && UserSession.isInAssociation(mlsOrgId)
            && text.matches(".*showing.*".toRegex())
        ) {
            readShowingInformation()
            true
        } else false
    }

    /**
     * Flushes any queued speech and speaks the text. awaitingConfirmation becomes true only for
     * the more-info prompt, so any other spoken line cancels a pending confirmation. Nothing
     * happens when no engine is available.
     */
    private fun speakText(text: String?, utteranceId: String? = null) {
        textToSpeech?.also { tts ->
            awaitingConfirmation = UTTERANCE_ID_MORE_INFO == utteranceId

            // The utterance id travels in the parameter map so that completion callbacks can tell
            // which prompt finished; a null id falls through onUtteranceDone untouched.
            val ttsParams = HashMap<String, String?>(1)
            ttsParams[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = utteranceId

            @Suppress("DEPRECATION")
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams)
        }
    }

    /**
     * The apology is used both when there is no agent car-mode data and when its remarks are
     * blank.
     */
    private fun readAgentRemarks() {
        val agentRemarks = agentView?.carMode?.let {
            if (StringUtils.isNotBlank(it.agentRemarks)) {
                it.agentRemarks
            } else {
                "Sorry, agent remarks are not available."
            }
        } ?: "Sorry, agent remarks are not available."

        speakText(agentRemarks, null)
    }

    /**
     * defaultIfBlank picks the fallback for null, empty or whitespace-only text. The other readers
     * follow the same pattern.
     */
    private fun readDescription() {
        val descriptionReader = StringUtils.defaultIfBlank(
            listingDetails.carMode?.description,
            "Sorry, description is not available."
        )

        speakText(descriptionReader, null)
    }

    private fun readAppraisalValue() {
        val appraisalValue = StringUtils.defaultIfBlank(
            listingDetails.carMode?.homeValue,
            "Sorry, appraisal district value is not available."
        )

        speakText(appraisalValue, null)
    }

    private fun readListingInfo() {
        val listingInfo = StringUtils.defaultIfBlank(
            listingDetails.carMode?.listingInfo,
            "Sorry, listing overview is not available."
        )

        // The overview uses its own utterance id so that its end triggers the "know more" offer.
        speakText(listingInfo, UTTERANCE_ID_INFO)
    }

    private fun readSchoolInfo() {
        val schoolInfo = StringUtils.defaultIfBlank(
            listingDetails.carMode?.school,
            "Sorry, schools information is not available."
        )

        speakText(schoolInfo, null)
    }

    private fun readShowingInformation() {
        val showingInformation = agentView?.carMode?.let {
            if (StringUtils.isNotBlank(it.showingInformation)) {
                it.showingInformation
            } else {
                "Sorry, showing information is not available."
            }
        } ?: "Sorry, showing information is not available."

        speakText(showingInformation, null)
    }

    /**
     * Switches between listening and normal layouts with eight animators played together over the
     * short animation time. In listening mode the content moves right 192dp and up 24dp, scales to
     * 1.5x and fades out, while the panel moves to its expanded offset. Speech is stopped first,
     * and back handling is turned on or off to match.
     */
    private fun setListeningMode(listening: Boolean) {
        textToSpeech?.stop()
        backCallback.isEnabled = listening

        val leftTranslation = ObjectAnimator.ofFloat(
            binding.contentLayout,
            View.TRANSLATION_X,
            if (listening) AppHelpers.dpToPx(192).toFloat() else 0f
        )

        val verticalTranslation = ObjectAnimator.ofFloat(
            binding.contentLayout,
            View.TRANSLATION_Y,
            if (listening) -AppHelpers.dpToPx(24).toFloat() else 0f
        )

        val scaleX = ObjectAnimator.ofFloat(
            binding.contentLayout,
            View.SCALE_X,
            if (listening) 1.5f else 1.0f
        )

        val scaleY = ObjectAnimator.ofFloat(
            binding.contentLayout,
            View.SCALE_Y,
            if (listening) 1.5f else 1.0f
        )

        val photoOpacity = ObjectAnimator.ofFloat(
            binding.contentLayout,
            View.ALPHA,
            if (listening) 0.0f else 1.0f
        )

        val verticalPanelTranslation = ObjectAnimator.ofFloat(
            binding.voicePanel,
            View.TRANSLATION_Y,
            if (listening) expandedTranslation.toFloat() else collapsedTranslation.toFloat()
        )

        // Keyframes 1, 0, 1 fade the notice out and back in, so the text swap can happen while it
        // is invisible.
        val noticeOpacity = ObjectAnimator.ofFloat(
            binding.speakNoticeText,
            View.ALPHA,
            1f,
            0f,
            1f
        ).apply {
            // Local to this animator, so each mode switch swaps the text at most once during its
            // update pass.
            var didSwitchNotice = false

            addUpdateListener { animator ->
                if (view != null && !didSwitchNotice) {
                    // Past the halfway point the notice is near its faded-out minimum. For
                    // example, at fraction 0.6 the text changes to the new mode's caption.
                    if (animator.animatedFraction > .5) {
                        binding.speakNoticeText.text =
                            if (listening) THINGS_YOU_CAN_ASK else WHAT_WOULD_YOU_LIKE
                        didSwitchNotice = true
                    }
                }
            }
        }

        val scrollIndicatorOpacity = ObjectAnimator.ofFloat(
            binding.voiceCommandsView,
            View.ALPHA,
            if (listening) 1f else 0f
        )

        AnimatorSet().apply {
            playTogether(
                leftTranslation,
                verticalTranslation,
                scaleX,
                scaleY,
                photoOpacity,
                verticalPanelTranslation,
                noticeOpacity,
                scrollIndicatorOpacity
            )

            duration = animationDuration.toLong()
            interpolator = DecelerateInterpolator()

            // Sets the caption again at the end so the final text is right even if no update past
            // the midpoint ran.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (view != null) {
                        binding.speakNoticeText.text =
                            if (listening) THINGS_YOU_CAN_ASK else WHAT_WOULD_YOU_LIKE
                    }
                }
            })

            start()
        }
    }

    /**
     * Defaults to the stored flag; the optimistic toggle passes the opposite value instead.
     */
    private fun updateFavoriteIcon(isFavored: Boolean = listingDetails.isFavored) {
        binding.favoriteButton.setImageResource(
            if (isFavored) R.drawable.car_mode_favorite_on else R.drawable.car_mode_favorite_off
        )
    }

    /**
     * A missing agent or a blank phone number leads to the spoken apology. On devices with
     * telephony the app announces the call and opens the dialer. On other devices the number is
     * shown in a dialog.
     */
    private fun callAgent() {
        val phone = if (listingDetails.agent != null && StringUtils.isNotBlank(listingDetails.agent?.phone)) {
            listingDetails.agent?.phone
        } else {
            null
        }

        if (phone == null) {
            speakText("Sorry, this agent's phone number is not available.")
        } else if (AppHelpers.hasTelephony(requireContext())) {
            speakText(String.format("Calling %s", listingDetails.agent?.fullName))

            // ACTION_DIAL only pre-fills the dialer; the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(String.format("tel:%s", phone))
            startActivity(intent)
        } else {
            MaterialAlertDialogBuilder(requireActivity())
                .setIcon(R.drawable.ic_call)
                .setTitle(String.format("Contact %s (Listing Agent)", listingDetails.agent?.fullName))
                .setMessage(phone)
                .setPositiveButton("DISMISS", null)
                .show()
        }
    }

    /**
     * Returns null for zero or negative counts. Otherwise the number is enlarged 1.56x: for 3 and
     * "Bedrooms", the text "3 Bedrooms" gets the span on index 0..1, and for 12 the span covers
     * 0..2.
     */
    private fun formatCountLabel(count: Int, noun: String): SpannableString? {
        if (count <= 0) {
            return null
        }

        return SpannableString("$count $noun").apply {
            setSpan(RelativeSizeSpan(1.56f), 0, count.toString().length, 0)
        }
    }

    /**
     * Skipped when the fragment is detached. The offer is only spoken when microphone permission
     * is already granted, because its completion starts recognition.
     */
    private fun offerMoreInfo() {
        if (context == null) {
            return
        }

        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            speakText("Would you like to know more?", UTTERANCE_ID_MORE_INFO)
        }
    }

    /**
     * A null label from formatCountLabel leaves the TextView empty, and shrinking the text size to
     * 0 collapses the row.
     */
    private fun hideIfEmpty(view: TextView) {
        if (view.text.isEmpty()) {
            view.textSize = 0f
        }
    }

    /**
     * Fills the screen from listingDetails, starts the slideshow when there are photos, and speaks
     * the overview when car mode is enabled. It must run after the view exists, since the pager
     * adapter uses viewLifecycleOwner.
     */
    private fun bindListing() {
        listingDetails.photos.also { photos ->
            if (photos.isNotEmpty()) {
                binding.photoPager.apply {
                    adapter = PhotoPagerAdapter(photos)

                    // Disposes any earlier slideshow so repeated binding does not stack timers.
                    slideshowSubscription.disposeSafely()
                    slideshowSubscription =
                        Observable.interval(
                            SLIDESHOW_INTERVAL_MS,
                            SLIDESHOW_INTERVAL_MS,
                            TimeUnit.MILLISECONDS,
                            AndroidSchedulers.mainThread()
                        )
                            .subscribe({
                                // Advances one page every three seconds and wraps around. With 4
                                // photos, index 3 goes back to 0.
                                setCurrentItem(
                                    if (currentItem < adapter!!.itemCount - 1) {
                                        currentItem + 1
                                    } else {
                                        0
                                    }
                                )
                            }, { e ->
                                Timber.e(e, "Slideshow animation failed.")
                            })

                    // A real drag stops the slideshow for the rest of this view. Fake drags are
                    // ignored.
                    registerOnPageChangeCallback(
                        object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrollStateChanged(state: Int) {
                                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !binding.photoPager.isFakeDragging) {
                                    slideshowSubscription.disposeSafely()
                                }
                            }
                        }
                    )
                }
            }
        }

        updateFavoriteIcon()
        binding.addressText.text = listingDetails.address
        binding.cityStateZipText.text = String.format(
            "%s, %s %s",
            listingDetails.city,
            listingDetails.state,
            listingDetails.zipCode
        )
        binding.addressText.setOnClickListener { isPanelOpen }

        // Active listings pick the lease or sale icon by type. Statuses not listed map to 0, which
        // leaves the status text with no drawable.
        val statusIcon = when (listingDetails.status) {
            ListingStatus.ACTIVE -> {
                if (listingDetails.type == ListingType.FOR_LEASE) {
                    R.drawable.details_status_active_lease
                } else {
                    R.drawable.details_status_active_sale
                }
            }
            ListingStatus.COMING_SOON -> R.drawable.details_status_coming_soon
            ListingStatus.PENDING,
            ListingStatus.OPTION_PENDING -> R.drawable.details_status_pending
            ListingStatus.PENDING_CONTINUE_TO_SHOW -> R.drawable.details_status_pending_continue_to_show
            ListingStatus.SOLD -> R.drawable.details_status_sold
            ListingStatus.WITHDRAWN -> R.drawable.details_status_withdrawn
            ListingStatus.EXPIRED -> R.drawable.details_status_expired
            ListingStatus.TERMINATED -> R.drawable.details_status_terminated
            else -> 0
        }

        binding.statusText.text = listingDetails.statusLabel
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(statusIcon, 0, 0, 0)
        binding.priceText.apply {
            text = listingDetails.formattedPrice
        }
        binding.bedroomsText.text = formatCountLabel(listingDetails.bedCount, "Bedrooms")
        binding.fullBathroomsText.text = formatCountLabel(listingDetails.fullBathCount, "Bathrooms")
        binding.halfBathroomsText.text = formatCountLabel(listingDetails.halfBathCount, "Half Bathrooms")

        // Must run after the labels are assigned, since it checks the text just set.
        hideIfEmpty(binding.bedroomsText)
        hideIfEmpty(binding.fullBathroomsText)
        hideIfEmpty(binding.halfBathroomsText)

        // Reading the overview on open starts the chain in onUtteranceDone that leads to the "know
        // more" offer.
        if (carModeRepository.isCarModeEnabled()) {
            readListingInfo()
        }
    }

    /**
     * Shows the new state immediately, then asks the server. On success the stored details take
     * the server's answer; on failure the icon reverts to the stored flag and a toast appears. A
     * fresh tap disposes any call still in flight.
     */
    private fun toggleFavorite() {
        bookmarkSubscription.disposeSafely()

        updateFavoriteIcon(!listingDetails.isFavored)
        // Passes the pre-toggle isFavored value. mlsNumber must be non-null or this line throws.
        bookmarkSubscription = favoritesRepository.setFavorite(
            listingDetails.mlsNumber!!,
            listingDetails.id,
            listingDetails.isFavored
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isFavored: Boolean ->
                    listingDetails = listingDetails.copyForBookmarked(isFavored)
                    updateFavoriteIcon()
                },
                {
                    updateFavoriteIcon()
                    Toast.makeText(requireContext(), "Toggling favorite failed.", Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Without microphone permission the tap only requests it. With permission, a content x of 0
     * means listening is off, so the tap switches listening on and, in car mode, speaks a prompt
     * whose completion starts recognition.
     */
    private fun toggleVoiceListening() {
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val isListening = binding.contentLayout.translationX == 0f

            setListeningMode(isListening)
            if (isListening && carModeRepository.isCarModeEnabled()) {
                speakText("Here's what you can ask", UTTERANCE_ID_ASK)
            }
        } else {
            recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun onCallAgentClicked() {
        callAgent()
    }

    /**
     * Stops current speech and listening so the chosen item starts at once. Unknown ids do nothing
     * beyond that.
     */
    private fun onActionClicked(view: View) {
        textToSpeech?.stop()
        speechRecognizer?.cancel()

        when (view.id) {
            R.id.descriptionButton -> {
                readDescription()
            }
            R.id.agentRemarksButton -> {
                readAgentRemarks()
            }
            R.id.showingInformationButton -> {
                readShowingInformation()
            }
            R.id.appraisalButton -> {
                readAppraisalValue()
            }
            R.id.schoolsButton -> {
                readSchoolInfo()
            }
            R.id.callAgentButton -> {
                callAgent()
            }
        }
    }

    /**
     * Once granted, recognition starts directly with any pending confirmation cleared. When
     * denied, a dialog is shown if the system still allows a rationale; otherwise a toast points
     * to device settings.
     */
    private fun onRecordPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            awaitingConfirmation = false
            startVoiceRecognition()
        } else {
            val shouldShowRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)

            if (shouldShowRationale) {
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage("Voice permission is required for voice commands.")
                    .setPositiveButton("DISMISS", null)
                    .setCancelable(false)
                    .show()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Voice permission is required for voice commands. Please enable voice " +
                            "permission from device settings.",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    /**
     * Speech is stopped and any running recognition cancelled before starting, so only one session
     * listens at a time. Recognition uses free-form US English.
     */
    private fun startVoiceRecognition() {
        textToSpeech?.stop()

        val intent =
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")

        speechRecognizer?.cancel()
        speechRecognizer?.startListening(intent)
    }

    /**
     * Registration order sets priority: the affirmative handler first, the broad info handler
     * last.
     */
    private fun registerVoiceCommands() {
        voiceCommands.add(VoiceCommand { command: String -> handleAffirmativeCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleDescriptionCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleAgentRemarksCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleShowingCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleAppraisalCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleSchoolCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleCallAgentCommand(command) })
        voiceCommands.add(VoiceCommand { command: String -> handleInfoCommand(command) })
    }

    /**
     * Shortens the listing's share URL on the io scheduler, then opens a chooser on the main
     * thread with the short URL as plain text. A new request disposes the previous one. Errors
     * show a toast with the provided fallback message.
     */
    override fun onVoiceReset() {
        shareSubscription.disposeSafely()

        shareSubscription = shortUrlRepository.createShortUrl(listingDetails.shareUrl.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(loaderForSingle<String>("Preparing sharing content\u2026"))
            .subscribe({
                val subject = "Shared Listing from Example Homes"

                val intent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, it)
                    .setType("text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(Intent.createChooser(intent, subject))
            }, {
                Toast.makeText(
                    context,
                    AppHelpers.getErrorMessage(it, "Preparing sharing content failed."),
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * Chains speech to listening. The end of the listing overview triggers the "know more"
     * offer, and the end of the offer or of the "what you can ask" prompt starts recognition.
     */
    override fun onUtteranceStart(utteranceId: String) {
        // Do nothing.
    }

    /**
     * Completion of the overview leads to the offer, and completion of the offer or of the ask
     * prompt starts recognition. Null or other ids do nothing.
     */
    override fun onUtteranceDone(utteranceId: String) {
        when (utteranceId) {
            UTTERANCE_ID_INFO -> offerMoreInfo()
            UTTERANCE_ID_MORE_INFO,
            UTTERANCE_ID_ASK -> startVoiceRecognition()
        }
    }

    /**
     * Tries each recognized alternative in order, lowercased, against every handler, and stops at
     * the first match. For example, "Showing information" from a staff user matches the showing
     * handler; for other users it falls through to info and reads the overview. The apology is
     * spoken only if no alternative matched.
     */
    override fun onSpeechResults(matches: List<String>) {
        var hasCommandMatched = false
        for (userRequest in matches) {
            if (hasCommandMatched) {
                break
            }

            for (nextCommand in voiceCommands) {
                hasCommandMatched = nextCommand.matches(userRequest.lowercase(Locale.US))
                if (hasCommandMatched) {
                    break
                }
            }
        }

        if (!hasCommandMatched) {
            // Provide information for the unsupported commands
            speakText("Sorry, this command is not supported.", null)
        }

        // Cleared after every result batch, so a confirmation can be answered only once.
        awaitingConfirmation = false
    }

    /**
     * One full-size pager page showing a single listing photo, built only through newInstance so
     * the photo is always present in its arguments.
     */
    class PhotoFragment : BaseFragment2() {
        companion object {
            private const val ARG_PHOTO = "PHOTO"

            fun newInstance(photo: ListingDetails.Photo): PhotoFragment =
                PhotoFragment().apply {
                    arguments = bundleOf(ARG_PHOTO to photo)
                }
        }

        private lateinit var photo: ListingDetails.Photo

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            photo = requireArguments().getParcelable(ARG_PHOTO)!!
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // A plain ImageView fills the page and crops the photo to cover it.
            return ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            (view as ImageView).apply {
                val url = photo.url
                // The same placeholder is used while loading, on error and when the url is null.
                load(url) {
                    placeholder(R.drawable.placeholder_listing)
                    error(R.drawable.placeholder_listing)
                    fallback(R.drawable.placeholder_listing)
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()

            (view as? ImageView)?.apply {
                // Cancels any pending image request for this view when the page view is destroyed.
                dispose()
            }
        }
    }

    /**
     * Uses the child fragment manager and the view lifecycle, so it can only be built while the
     * fragment view exists.
     */
    private inner class PhotoPagerAdapter(
        private val photos: List<ListingDetails.Photo>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = photos.size

        override fun createFragment(position: Int): PhotoFragment = PhotoFragment.newInstance(photos[position])
    }

    /**
     * Returns true when the handler recognized the text and acted on it.
     */
    private fun interface VoiceCommand {
        fun matches(text: String): Boolean
    }

    companion object {
        private const val ARG_LISTING_DETAILS = "LISTING_DETAILS"
        private const val ARG_AGENT_VIEW = "AGENT_VIEW"
        /**
         * Both the initial delay and the period of the slideshow, in milliseconds.
         */
        private const val SLIDESHOW_INTERVAL_MS = 3000L

        /**
         * Utterance ids compared in onUtteranceDone and speakText to drive the voice chain.
         */
        private const val UTTERANCE_ID_INFO = "UTTERANCE_ID_INFO"
        private const val UTTERANCE_ID_MORE_INFO = "UTTERANCE_ID_MORE_INFO"
        private const val UTTERANCE_ID_ASK = "UTTERANCE_ID_ASK"

        /**
         * Captions for the notice above the speak button, swapped mid-fade by setListeningMode.
         */
        private const val THINGS_YOU_CAN_ASK = "Things you can ask"
        private const val WHAT_WOULD_YOU_LIKE = "What would you like to know?"

        /**
         * The listing is required by onCreate, while the agent view may be null, which hides the
         * agent-only buttons.
         */
        @JvmStatic
        fun newInstance(
            listingDetails: ListingDetails,
            agentView: ListingAgentView?
        ): CarModeListingFragment = CarModeListingFragment().apply {
            arguments = bundleOf(
                ARG_LISTING_DETAILS to listingDetails,
                ARG_AGENT_VIEW to agentView
            )
        }
    }
}
