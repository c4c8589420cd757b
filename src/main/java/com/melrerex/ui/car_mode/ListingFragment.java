/*
 * Shows one property listing in car mode and lets the user hear about it by voice or by buttons.
 * setupListing fills the labels and starts a photo slideshow, and when voice prompts are enabled
 * it reads the listing overview; onUtteranceDone then chains that into "Would you like to know
 * more?" and then into listening, so speaking and recognition take turns through utterance ids.
 * The speak button raises the voice panel with animateDetailsPanel, and once the panel is raised
 * it runs a RECORD_AUDIO permission check whose grant starts recognition. Recognized phrases come
 * back through onSpeechResults and are tried against the ordered command matchers, which share the
 * awaitingConfirmation flag with speakWithUtteranceId. The TextToSpeech and SpeechRecognizer
 * belong to the host CarModeActivity; this fragment only stops or cancels them.
 */
package com.melrerex.ui.car_mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrerex.API.models.AgentView;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.instabug.apm.AclChecker;
import com.instabug.apm.ChildFragmentPagerAdapter;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.ScreenTracker;
import com.instabug.apm.SearchDisposable;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ListingFragment extends BaseFragment implements CarModeCallbacks {
    /**
     * Used as both the initial delay and the period of the slideshow interval, so the first photo
     * change comes three seconds after setup and then one every three seconds.
     */
    private final static int SLIDESHOW_INTERVAL_MS = 3000;
    private final static String ARG_LISTING_DETAILS = "LISTING_DETAILS";
    private final static String ARG_AGENT_VIEW = "AGENT_VIEW";

    private final static String PROMPT_THINGS_YOU_CAN_ASK = "Things you can ask";
    private final static String PROMPT_WHAT_WOULD_YOU_LIKE = "What would you like to know?";

    /**
     * Read from the arguments in onCreate; every label and every spoken answer reads it, so it
     * must be present.
     */
    private PropertyDetail propertyDetail;
    /**
     * May be null; the showing and agent remarks answers check it before use and fall back to an
     * apology message.
     */
    private AgentView agentView;
    /**
     * Both engines are taken from the host activity in onCreate; the fragment stops and cancels
     * them but never creates or shuts them down.
     */
    private TextToSpeech textToSpeech;
    private SpeechRecognizer speechRecognizer;

    @BindView(R.id.address1_text) TextView address1Label;
    @BindView(R.id.address2_text) TextView address2Label;
    @BindView(R.id.bedrooms_text) TextView bedroomsLabel;
    @BindView(R.id.favorite_icon) ImageView favoriteIcon;
    @BindView(R.id.full_bathrooms_text) TextView fullBathroomsLabel;
    @BindView(R.id.half_bathrooms_text) TextView halfBathroomsLabel;
    @BindView(R.id.agent_remarks_button) FrameLayout agentRemarksButton;
    @BindView(R.id.showing_information_button) FrameLayout showingInformationButton;
    @BindInt(android.R.integer.config_shortAnimTime) int shortAnimTime;
    @BindView(R.id.price) TextView priceLabel;
    @BindView(R.id.details_layout) RelativeLayout detailsLayout;
    @BindView(R.id.options_layout) LinearLayout optionsLayout;
    @BindView(R.id.voice_layout) RelativeLayout voiceLayout;
    @BindView(R.id.status_text) TextView statusLabel;
    @BindView(R.id.speak_notice) TextView speakNotice;
    @BindView(R.id.speak_button) FloatingActionButton speakFAB;
    @BindView(R.id.view_pager) ViewPager viewPager;

    /**
     * Filled once in onCreate; the list order is the match priority used by onSpeechResults.
     */
    private List<CommandMatcher> commandMatchers;
    /**
     * Holds the slideshow subscription from setupListing; it is disposed on the first touch of the
     * pager, after which photos change only by swiping.
     */
    private SearchDisposable speakTimer;
    /**
     * Set in onStart to emit into the permission stream; running it asks for RECORD_AUDIO and, if
     * granted, starts recognition. It stays null until onStart has run.
     */
    private Runnable pendingSpeakAction;
    /**
     * True only while the last spoken utterance was the "know more?" prompt; it lets
     * matchAffirmative accept a plain "yes" as an answer.
     */
    private boolean awaitingConfirmation = false;

    /**
     * Translation offsets for voiceLayout, computed after the first layout pass; both are zero
     * until then.
     */
    private int voiceLayoutRestY;
    private int voiceLayoutRaisedY;

    /**
     * Utterance ids handed to the speech engine and compared in onUtteranceDone to pick the next
     * step: info leads to the more-info prompt, and more-info or ask leads to listening.
     */
    private static final String KEY_UTTERANCE_INFO = "UTTERANCE_ID_INFO";
    private static final String UTTERANCE_ID_MORE_INFO = "UTTERANCE_ID_MORE_INFO";
    private static final String UTTERANCE_ID_ASK = "UTTERANCE_ID_ASK";

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.car_mode_fragment_listing, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; creating the fragment any other way leaves them
        // null and this line throws.
        propertyDetail = getArguments().getParcelable(ARG_LISTING_DETAILS);
        agentView = getArguments().getParcelable(ARG_AGENT_VIEW);
        // These casts require the host activity to be CarModeActivity.
        textToSpeech = ((CarModeActivity) getLifecycleActivity()).getTextToSpeech();
        speechRecognizer = ((CarModeActivity) getLifecycleActivity()).getSpeechRecognizer();
        registerCommandMatchers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views have no size until they are laid out, so the offsets are computed in a
        // one-shot global layout listener.
        ViewTreeObserver observer = voiceLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the offsets and the hidden options state are
                // set once, not again on every relayout.
                if (observer.isAlive())
                    observer.removeOnGlobalLayoutListener(this);
                if (speakFAB == null || voiceLayout == null || optionsLayout == null) return;
                // Example at 3x density: view height 1920 px and button bottom 1200 px give a rest
                // offset of 1920 - 1200 - 72 = 648 px; a 168 px button gives a raised offset of
                // 168 + 144 = 312 px, so raising moves the panel up from 648 to 312.
                voiceLayoutRestY = view.getHeight() - speakFAB.getBottom() - AppUtils.dpToPx(24);
                voiceLayoutRaisedY = speakFAB.getHeight() + AppUtils.dpToPx(48);
                voiceLayout.setTranslationY(voiceLayoutRestY);
                // The options start invisible and only fade in when the panel expands.
                optionsLayout.setAlpha(0);
            }
        });
        // The agent-only buttons need a signed-in user with MlsInfo access in this listing's MLS
        // organization plus agent car-mode data; otherwise both buttons are removed from the
        // layout.
        boolean showAgentRemarks = AclChecker.isSignedIn()
                && AclChecker.hasAcl(UserAcl.MlsInfo)
                && AclChecker.belongsToMlsOrg(propertyDetail.getMlsorgid())
                && agentView != null
                && agentView.getCarMode() != null;
        agentRemarksButton.setVisibility(showAgentRemarks ? View.VISIBLE : View.GONE);
        showingInformationButton.setVisibility(showAgentRemarks ? View.VISIBLE : View.GONE);
        setupListing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a fresh emitter replaces pendingSpeakAction each time.
        RxPermissions rxPermissions = new RxPermissions(this);
        // The created stream emits only when pendingSpeakAction runs; ensureEach turns each
        // emission into a RECORD_AUDIO request and delivers one Permission result to
        // onPermissionResult, while errors are only logged.
        Observable.create(this::storePermissionEmitter)
                .compose(rxPermissions.ensureEach(android.Manifest.permission.RECORD_AUDIO))
                .subscribe(this::onPermissionResult, Timber::e);
    }

    private void onPermissionResult(Permission permission) throws Throwable {
        // Clearing the flag here keeps a later "yes" from being taken as a reply to an earlier
        // prompt.
        if (permission.granted) {
            awaitingConfirmation = false;
            startVoiceRecognition();
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            new AlertDialog.Builder(getLifecycleActivity())
                    .setMessage("Voice permission is required for voice commands.")
                    .setPositiveButton("DISMISS", null)
                    .setCancelable(false)
                    .show();
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            Toast.makeText(getContext(), "Voice permission is required for voice commands. Please enable voice permission from device settings.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The emitted object carries no data and only signals a request; the disposed check skips
     * emission once the subscription has ended.
     */
    private static void emitNext(ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext(new Object());
        }
    }

    private void storePermissionEmitter(ObservableEmitter emitter) throws Throwable {
        pendingSpeakAction = () -> emitNext(emitter);
    }

    @OnClick(R.id.call_icon)
    public void onCallIconClick() {
        callAgent();
    }

    /**
     * The icon flips before the request; propertyDetail still holds the old state, so
     * toggleBookmark receives the pre-click value. A non-numeric id makes parseInt throw
     * NumberFormatException.
     */
    @OnClick(R.id.favorite_icon)
    public void onFavoriteIconClick() {
        setFavoriteIcon(!propertyDetail.isBookmarked());
        DataRepository.getInstance().toggleBookmark(propertyDetail.getMlsnum(), Integer.parseInt(propertyDetail.getId()), propertyDetail.isBookmarked())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onBookmarkResult, this::onBookmarkFailed);
    }

    /**
     * Stores the bookmark state returned by the repository and redraws the icon from it.
     */
    private void onBookmarkResult(Boolean what) throws Throwable {
        propertyDetail.setBookmarked(what);
        refreshFavoriteIcon();
    }

    /**
     * The model was never changed, so redrawing from it puts the icon back to its pre-click state.
     */
    private void onBookmarkFailed(Throwable e) throws Throwable {
        refreshFavoriteIcon();
        Toast.makeText(getContext(), "Toggling favorite failed.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returning false leaves the touch to the pager so swiping still works.
     */
    private boolean onViewPagerTouch(View view, MotionEvent motionEvent) {
        // stop the slideshow once the user touches the pager
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            RxSchedulers.dispose(speakTimer);
        }
        return false;
    }

    @OnClick(R.id.speak_button)
    public void onSpeakFABClick() {
        // Details visible means the panel is collapsed; within this branch shouldExpand repeats
        // that same check, so the click expands the panel, and once expanded the next click runs
        // the permission-then-listen action. With voice prompts enabled the "ask" utterance is
        // spoken, and its completion starts listening.
        if (isDetailsShown()) {
            boolean shouldExpand = detailsLayout.getTranslationX() == 0.0F;
            animateDetailsPanel(shouldExpand);
            if (shouldExpand) {
                if (DataRepository.getInstance().isVoicePromptEnabled()) {
                    speakWithUtteranceId("Here's what you can ask", UTTERANCE_ID_ASK);
                }
            }
        } else {
            pendingSpeakAction.run();
        }
    }

    @OnClick({
            R.id.description_button,
            R.id.financial_information_button,
            R.id.schools_button,
            R.id.call_agent_button,
            R.id.showing_information_button,
            R.id.agent_remarks_button
    })
    public void onVoiceCommandButtonClick(View view) {
        // Stops current speech and cancels any listening first, so the chosen answer is not cut
        // off or picked up as a command.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }

        switch (view.getId()) {
            case R.id.description_button:
                speakDescription();
                break;
            case R.id.financial_information_button:
                speakHomeValue();
                break;
            case R.id.schools_button:
                speakSchools();
                break;
            case R.id.call_agent_button:
                callAgent();
                break;
            case R.id.showing_information_button:
                speakShowingInformation();
                break;
            case R.id.agent_remarks_button:
                speakAgentRemarks();
                break;
        }
    }

    /**
     * Each listing answer uses the listing's car-mode text and falls back to an apology when that
     * text is null or empty; getCarMode() itself must be non-null here.
     */
    private void speakDescription() {
        speak(StringUtils.defaultIfEmpty(propertyDetail.getCarMode().description(),
                "Sorry, description is not available."));
    }

    private void speakHomeValue() {
        speak(StringUtils.defaultIfEmpty(propertyDetail.getCarMode().homeValue(),
                "Sorry, appraisal district value is not available."));
    }

    /**
     * Uses the info utterance id so that finishing this text leads on to the more-info prompt.
     */
    private void speakListingInfo() {
        speakWithUtteranceId(StringUtils.defaultIfEmpty(
                propertyDetail.getCarMode().listingInfo(),
                "Sorry, listing overview is not available."
        ), KEY_UTTERANCE_INFO);
    }

    private void speakSchools() {
        speak(StringUtils.defaultIfEmpty(propertyDetail.getCarMode().school(),
                "Sorry, schools information is not available."));
    }

    /**
     * Unlike the listing texts, these come from agentView and check each link for null before
     * reading.
     */
    private void speakShowingInformation() {
        speak(agentView != null
                && agentView.getCarMode() != null
                && StringUtils.isNotEmpty(agentView.getCarMode().showingInformation())
                ? agentView.getCarMode().showingInformation()
                : "Sorry, showing information is not available.");
    }

    private void speakAgentRemarks() {
        speak(agentView != null
                && agentView.getCarMode() != null
                && StringUtils.isNotEmpty(agentView.getCarMode().agentRemarks())
                ? agentView.getCarMode().agentRemarks()
                : "Sorry, agent remarks are not available.");
    }

    private void refreshFavoriteIcon() {
        setFavoriteIcon(propertyDetail.isBookmarked());
    }

    private void setFavoriteIcon(boolean bookmarked) {
        favoriteIcon.setImageResource(bookmarked ? R.drawable.ic_favorites_filled_white
                : R.drawable.ic_favorites_white);
    }

    /**
     * The number comes from the listing's realtor; a missing realtor or empty phone gives a spoken
     * apology. When the device can place calls, ACTION_DIAL opens the dialer prefilled with the
     * "tel:" number without placing the call; otherwise a dialog shows the number.
     */
    private void callAgent() {
        String phoneNumber;

        if (propertyDetail.getRealtor() != null
                && StringUtils.isNotEmpty(propertyDetail.getRealtor().getAgentphone())) {
            phoneNumber = propertyDetail.getRealtor().getAgentphone();
        } else {
            phoneNumber = null;
        }

        if (phoneNumber == null) {
            speak("Sorry, this agent's phone number is not available.");
        } else if (AppUtils.canPlaceCalls(getContext())) {
            speak(String.format("Calling %s", propertyDetail.getRealtor().getAgentname()));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(String.format("tel:%s", phoneNumber)));
            startActivity(callIntent);
        } else {
            new AlertDialog.Builder(getLifecycleActivity())
                    .setIcon(R.drawable.ic_phone_new_blue)
                    .setTitle(String.format("Contact %s (Listing Agent)",
                            propertyDetail.getRealtor().getAgentname()))
                    .setMessage(phoneNumber)
                    .setPositiveButton("DISMISS", null)
                    .show();
        }
    }

    /**
     * Returns the label with the count enlarged, e.g. "3" becomes "3 Bedrooms" with "3" at 1.56x;
     * zero or a negative count gives null, which setText shows as empty. A null or non-integer
     * value throws NumberFormatException.
     */
    private static SpannableString formatStatValue(String value, String label) {
        if (Integer.valueOf(value) > 0) {
            SpannableString text = new SpannableString(value + " " + label);
            text.setSpan(new RelativeSizeSpan(1.56f), 0, value.length(), 0);
            return text;
        } else {
            return null;
        }
    }

    /**
     * Asks the follow-up only when microphone permission is already granted, because the answer is
     * taken by recognition; the context is null once the fragment is detached.
     */
    private void promptMoreInfo() {
        if (getContext() == null) return;
        if (ContextCompat.checkSelfPermission(
                getContext(), android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED) {
            speakWithUtteranceId("Would you like to know more?", UTTERANCE_ID_MORE_INFO);
        }
    }

    /**
     * Shrinks an empty stat label's text to zero size instead of hiding the view.
     */
    private void collapseIfEmpty(TextView label) {
        if (label.getText().length() == 0) {
            label.setTextSize(0.0f);
        }
    }

    /**
     * The details panel at rest has zero X translation; expanding moves it 192dp right, so any
     * non-zero value, including mid-animation, counts as not shown.
     */
    private boolean isDetailsShown() {
        return detailsLayout.getTranslationX() == 0.0F;
    }

    /**
     * Exact comparison, so this is true only once the raise animation has reached its end value.
     */
    private boolean isVoicePanelShown() {
        return voiceLayout != null && voiceLayout.getTranslationY() == voiceLayoutRaisedY;
    }

    /**
     * With show true the details slide 192dp right and 24dp up, scale to 1.5x and fade out, the
     * voice panel rises to its raised offset and the options fade in; with show false each returns
     * to identity and the rest offset. All eight run together for shortAnimTime with deceleration,
     * after any ongoing speech is stopped.
     */
    private void animateDetailsPanel(boolean show) {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        ObjectAnimator detailsTranslationX = ObjectAnimator.ofFloat(
                detailsLayout, View.TRANSLATION_X, show ? AppUtils.dpToPx(192) : 0.0F);
        ObjectAnimator detailsTranslationY = ObjectAnimator.ofFloat(
                detailsLayout, View.TRANSLATION_Y, show ? -AppUtils.dpToPx(24) : 0.0F);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                detailsLayout, View.SCALE_X, show ? 1.5F : 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                detailsLayout, View.SCALE_Y, show ? 1.5F : 1.0F);
        ObjectAnimator fadeDetails = ObjectAnimator.ofFloat(
                detailsLayout, View.ALPHA, show ? 0.0F : 1.0F);
        ObjectAnimator slideUpVoicePanel = ObjectAnimator.ofFloat(
                voiceLayout, View.TRANSLATION_Y, show ? voiceLayoutRaisedY : voiceLayoutRestY);
        // The notice fades out and back in; the text swap happens in the update listener near the
        // middle.
        ObjectAnimator toggleSpeakNotice = ObjectAnimator.ofFloat(
                speakNotice, View.ALPHA, 1F, 0F, 1F);
        // A one-element array acts as a flag the lambda can set, so the text is swapped once per
        // animation.
        boolean[] speakNoticeTextChanged = {false};
        toggleSpeakNotice.addUpdateListener(
                animator -> onSpeakNoticeAnimationUpdate(speakNoticeTextChanged, show, animator));
        ObjectAnimator fadeOptions = ObjectAnimator.ofFloat(
                optionsLayout, View.ALPHA, show ? 1F : 0F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                detailsTranslationX,
                detailsTranslationY,
                scaleX,
                scaleY,
                fadeDetails,
                slideUpVoicePanel,
                toggleSpeakNotice,
                fadeOptions
        );
        set.setDuration(shortAnimTime);
        set.setInterpolator(new DecelerateInterpolator());
        // Sets the final text again at the end, covering runs where no frame passed the halfway
        // point.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (speakNotice != null) {
                    speakNotice.setText(show ? PROMPT_THINGS_YOU_CAN_ASK : PROMPT_WHAT_WOULD_YOU_LIKE);
                }
            }
        });
        set.start();
    }

    /**
     * Swaps the notice text on the first frame past half the animated fraction, while the 1-0-1
     * alpha is near its low point, so the change happens while the text is dim.
     */
    private void onSpeakNoticeAnimationUpdate(boolean[] speakNoticeTextChanged, boolean show, ValueAnimator animation) {
        if (speakNotice != null
                && !speakNoticeTextChanged[0]
                && animation.getAnimatedFraction() > 0.5) {
            speakNotice.setText(show ? PROMPT_THINGS_YOU_CAN_ASK : PROMPT_WHAT_WOULD_YOU_LIKE);
            speakNoticeTextChanged[0] = true;
        }
    }

    /**
     * Photos are optional: without a URL list there is no adapter, slideshow or touch listener.
     */
    private void setupListing() {

        // setup photos
        List<String> photoUrls = propertyDetail.getPhotos() != null
                ? propertyDetail.getPhotos().getUrls()
                : null;
        if (photoUrls != null) {
            ListingPhotoAdapter adapter =
                    new ListingPhotoAdapter(getChildFragmentManager(), photoUrls);
            viewPager.setAdapter(adapter);
            // The timer ticks on the main thread and is bound to the lifecycle, so it stops along
            // with the fragment.
            speakTimer = Observable.interval(SLIDESHOW_INTERVAL_MS, SLIDESHOW_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(this::showNextSlide, ListingFragment::logSlideshowError);
            viewPager.setOnTouchListener(this::onViewPagerTouch);
        }
        refreshFavoriteIcon();
        address1Label.setText(propertyDetail.getDetail().getAddress());
        // Produces text such as "Springfield, IL 62701".
        address2Label.setText(String.format("%s, %s %s",
                propertyDetail.getDetail().getCity(),
                propertyDetail.getDetail().getState(),
                propertyDetail.getDetail().getZip()));
        // Tapping the first address line opens full details, but only while the details panel is
        // visible.
        address1Label.setOnClickListener(this::openListingDetails);
        // The status checks run in order and the first match picks the flag, with active split by
        // rent or sale; no match leaves 0, which draws no icon.
        int statusFlagDrawable = 0;
        String status = propertyDetail.getStatus();
        if (ListingStatus.isActive(status)) {
            statusFlagDrawable = propertyDetail.isForRent()
                    ? R.drawable.listing_status_flag_lease
                    : R.drawable.listing_status_flag_sale;
        } else if (ListingStatus.isComingSoon(status)) statusFlagDrawable = R.drawable.listing_status_flag_coming_soon;
        else if (ListingStatus.isPending(status)
                || ListingStatus.isOptionPending(status)) statusFlagDrawable = R.drawable.listing_status_flag_pending;
        else if (ListingStatus.isPendingContinueToShow(status)) statusFlagDrawable = R.drawable.listing_status_flag_pending_continue_to_show;
        else if (ListingStatus.isSold(status)) statusFlagDrawable = R.drawable.listing_status_flag_sold;
        else if (ListingStatus.isWithdrawn(status)) statusFlagDrawable = R.drawable.listing_status_flag_withdrawn;
        else if (ListingStatus.isExpired(status)) statusFlagDrawable = R.drawable.listing_status_flag_expired;
        else if (ListingStatus.isTerminated(status)) statusFlagDrawable = R.drawable.listing_status_flag_terminated;
        statusLabel.setText(propertyDetail.getStatusText());
        statusLabel.setCompoundDrawablesWithIntrinsicBounds(statusFlagDrawable, 0, 0, 0);
        priceLabel.setText(propertyDetail.getFormattedPrice());
        // Zero counts yield null text, and collapseIfEmpty then shrinks those labels.
        bedroomsLabel.setText(formatStatValue(propertyDetail.getDetail().getBed(), "Bedrooms"));
        fullBathroomsLabel.setText(formatStatValue(propertyDetail.getDetail().getFullbath(), "Bathrooms"));
        halfBathroomsLabel.setText(formatStatValue(propertyDetail.getDetail().getHalfbath(), "Half Bathrooms"));
        collapseIfEmpty(bedroomsLabel);
        collapseIfEmpty(fullBathroomsLabel);
        collapseIfEmpty(halfBathroomsLabel);

        // Starts the voice chain: overview, then the more-info prompt, then listening.
        if (DataRepository.getInstance().isVoicePromptEnabled()) {
            speakListingInfo();
        }
    }

    /**
     * Advances one page and wraps to the first after the last; with 5 photos page 4 goes to 0 and
     * page 2 goes to 3, and an empty list stays at 0.
     */
    private void showNextSlide(Long time) throws Throwable {
        int nextSlideIndex = viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1 ?
                viewPager.getCurrentItem() + 1 : 0;
        viewPager.setCurrentItem(nextSlideIndex);
    }

    private static void logSlideshowError(Throwable throwable) throws Throwable {
        Timber.e(throwable, "Slideshow animation failed.");
    }

    /**
     * Ignored while the details panel is moved away.
     */
    private void openListingDetails(View view) {
        if (!isDetailsShown()) return;
        startActivity(ListingDetailsActivity.newIntentForMlsNum(
                getContext(), propertyDetail.getMlsnum(), propertyDetail.isLikeSold()
        ));
    }

    /**
     * The way to pass data in; onCreate reads both values back, and agentView may be null.
     */
    static ListingFragment newInstance(PropertyDetail listingDetails, AgentView agentView) {
        Bundle b = new Bundle();
        b.putParcelable(ARG_LISTING_DETAILS, listingDetails);
        b.putParcelable(ARG_AGENT_VIEW, agentView);
        ListingFragment f = new ListingFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Stops speech so the recognizer does not hear the app, and cancels before startListening to
     * end any earlier session; requests free-form US English.
     */
    private void startVoiceRecognition() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        speechRecognizer.cancel();
        speechRecognizer.startListening(i);
    }

    /**
     * Order is priority: the affirmative check runs first, so while awaiting confirmation "please
     * call agent" counts as yes, because it contains "please", rather than as a call, and "info"
     * comes last, so "agent remarks info" goes to agent remarks.
     */
    private void registerCommandMatchers() {
        commandMatchers = new ArrayList<>();
        commandMatchers.add(this::matchAffirmative);
        commandMatchers.add(this::matchDescription);
        commandMatchers.add(this::matchAgentRemarks);
        commandMatchers.add(this::matchShowing);
        commandMatchers.add(this::matchAppraisal);
        commandMatchers.add(this::matchSchool);
        commandMatchers.add(this::matchCallAgent);
        commandMatchers.add(this::matchInfo);
    }

    /**
     * Valid only right after the more-info prompt; matches() needs the whole string to match,
     * hence the .* on both sides. A yes expands the panel and listens again for the actual
     * question.
     */
    private boolean matchAffirmative(String utterance) {
        if (awaitingConfirmation && utterance.matches(".*(yes|ok|okay|yeah|please|yup|sure|of course).*")) {
            animateDetailsPanel(true);
            startVoiceRecognition();
            return true;
        }
        return false;
    }

    private boolean matchDescription(String utterance) {
        if (utterance.matches(".*description.*")) {
            speakDescription();
            return true;
        }
        return false;
    }

    /**
     * Same access rules as the agent buttons in onViewCreated; users without access fall through
     * so later matchers can take the phrase, and "agent" must come before "remarks".
     */
    private boolean matchAgentRemarks(String utterance) {
        if (AclChecker.isSignedIn() && AclChecker.hasAcl(UserAcl.MlsInfo) && AclChecker.belongsToMlsOrg(propertyDetail.getMlsorgid())) {
            if (utterance.matches(".*agent.*remarks.*")) {
                speakAgentRemarks();
                return true;
            }
        }
        return false;
    }

    /**
     * Any phrase containing "showing" qualifies, under the same access rules as agent remarks.
     */
    private boolean matchShowing(String utterance) {
        if (AclChecker.isSignedIn() && AclChecker.hasAcl(UserAcl.MlsInfo) && AclChecker.belongsToMlsOrg(propertyDetail.getMlsorgid())) {
            if (utterance.matches(".*showing.*")) {
                speakShowingInformation();
                return true;
            }
        }
        return false;
    }

    private boolean matchAppraisal(String utterance) {
        if (utterance.matches(".*appraisal.*")) {
            speakHomeValue();
            return true;
        }
        return false;
    }

    private boolean matchSchool(String utterance) {
        if (utterance.matches(".*school.*")) {
            speakSchools();
            return true;
        }
        return false;
    }

    /**
     * "call" must come before "agent", as in "call the agent".
     */
    private boolean matchCallAgent(String utterance) {
        if (utterance.matches(".*call.*agent.*")) {
            callAgent();
            return true;
        }
        return false;
    }

    /**
     * Any phrase containing "info" qualifies, including "information".
     */
    private boolean matchInfo(String utterance) {
        if (utterance.matches(".*info.*")) {
            speakListingInfo();
            return true;
        }
        return false;
    }

    /**
     * Passes no utterance id, so finishing this speech triggers no follow-up step.
     */
    private void speak(String message) {
        speakWithUtteranceId(message, null);
    }

    /**
     * Every spoken message resets awaitingConfirmation and only the more-info id sets it true;
     * QUEUE_FLUSH drops anything still being spoken, and nothing is spoken when the engine is
     * null.
     */
    private void speakWithUtteranceId(String message, String utteranceId) {
        if (textToSpeech != null) {
            awaitingConfirmation = UTTERANCE_ID_MORE_INFO.equals(utteranceId);
            HashMap<String, String> params = new HashMap<>(1);
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    /**
     * Partial results are ignored; only final results trigger commands.
     */
    @Override
    public void onPartialResults(String partialResults) {
    }

    /**
     * Tries each candidate transcription in order against every matcher in priority order,
     * lowercased with the US locale to fit the lowercase patterns; the first match stops both
     * loops. For candidates "School ratings" and "schools rating", the first matches matchSchool
     * and the second is never tried. The flag is cleared afterwards, so a confirmation lasts one
     * round.
     */
    @Override
    public void onSpeechResults(List<String> utterances) {
        boolean handled = false;
        recognitionLoop:
        for (String utterance : utterances) {
            for (CommandMatcher matcher : commandMatchers) {
                handled = matcher.matches(utterance.toLowerCase(Locale.US));
                if (handled) break recognitionLoop;
            }
        }
        if (!handled) {
            speak("Sorry, this command is not supported.");
        }
        awaitingConfirmation = false;
    }

    /**
     * Consumes back while the voice panel is raised by cancelling listening and collapsing the
     * panel; otherwise returns false so the host handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (isVoicePanelShown()) {
            speechRecognizer.cancel();
            animateDetailsPanel(false);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getLifecycleActivity(), "car-mode-listing");
    }

    /**
     * Stops speech and listening at teardown because both engines live on in the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    /**
     * Shortens the share URL off the main thread behind withProgress with the given message; the
     * result goes to shareListing and failures to onShareFailed, bound to the lifecycle.
     */
    @Override
    public void onShareRequested() {
        DataRepository.getInstance().shortenUrl(propertyDetail.getShare_url()).toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Preparing sharing content…"))
                .compose(bindToLifecycle())
                .subscribe(this::shareListing, this::onShareFailed);
    }

    /**
     * The text combines the signed-in user's name with the short link and is offered through a
     * chooser.
     */
    private void shareListing(String shortenedShareUrl) throws Throwable {
        String shareText = String.format("%s would like to share a listing with you. Please follow " +
                "the link to Example Realty.\n%s", AclChecker.getUserName(), shortenedShareUrl);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Listing from Example Realty");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "Shared Listing from Example Realty"));
    }

    /**
     * Shows the message from AppUtils.getErrorMessage, with the given text as the fallback.
     */
    private void onShareFailed(Throwable e) throws Throwable {
        Toast.makeText(getContext(), AppUtils.getErrorMessage(e, "Preparing sharing content failed."), Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes finished utterances: the listing info leads to the follow-up question, and the
     * follow-up or the ask prompt leads to listening; other ids, such as from speak() without an
     * id, do nothing here.
     */
    @Override
    public void onUtteranceDone(String utteranceId) {
        if (utteranceId.equals(KEY_UTTERANCE_INFO)) {
            promptMoreInfo();
        } else if (utteranceId.equals(UTTERANCE_ID_MORE_INFO)
                || utteranceId.equals(UTTERANCE_ID_ASK)) {
            startVoiceRecognition();
        }
    }

    /**
     * Pager page that shows one listing photo, from the URL passed through newInstance.
     */
    public static class ListingImageFragment extends BaseFragment {

        public static final String ARG_URL = "URL";

        private String imageUrl;
        private ImageView imageView;

        static ListingImageFragment newInstance(String url) {
            Bundle b = new Bundle();
            b.putString(ARG_URL, url);
            ListingImageFragment fragment = new ListingImageFragment();
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code to fill the whole page with a center-cropped image.
            ImageView newView = new ImageView(getContext());
            newView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            newView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return newView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            imageUrl = getArguments().getString(ARG_URL);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cancels any pending load for this view so it is not delivered after the view is
            // destroyed.
            Picasso.get().cancelRequest(imageView);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            imageView = (ImageView) view;
            // An empty URL becomes null because Picasso rejects an empty path, while with null it
            // just shows the placeholder; fit() waits for the view size and centerCrop fills it.
            Picasso.get().load(StringUtils.isEmpty(imageUrl) ? null : imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_listing)
                    .into(imageView);
        }
    }

    /**
     * Each matcher performs its action itself and returns true when it has handled the phrase.
     */
    private interface CommandMatcher {
        boolean matches(String utterance);
    }

    /**
     * Provides one ListingImageFragment per URL, created on demand by the pager, with the count
     * following the list size.
     */
    private class ListingPhotoAdapter extends ChildFragmentPagerAdapter {

        private List<String> photoUrls;

        ListingPhotoAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            photoUrls = urls;
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public Fragment getItem(int i) {
            return ListingImageFragment.newInstance(photoUrls.get(i));
        }
    }
}
