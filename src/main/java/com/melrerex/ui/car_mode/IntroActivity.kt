/*
 * Runs a four-page car mode onboarding pager that reads each page aloud once through text to
 * speech, then walks the user through a chain of setup steps. Skip, or Next on the last page,
 * first asks for fine location. Once that is granted, it opens the location settings activity, and
 * on RESULT_OK it asks for microphone access. After that result it marks the tutorial seen, starts
 * the car mode screen and closes itself. The steps list built in onCreate is shared by the
 * adapter, the page callback and the speech init callback, and its IntroStep objects carry the
 * spoken-once flag.
 */
package com.melrerex.ui.car_mode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CarModeLayoutIntroStepTopRightBinding
import app.ui.binding.OnboardingBinding
import com.melrerex.data.CarModeRepository
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IntroActivity : IntroBaseActivity() {
    @Inject
    lateinit var carModeRepository: CarModeRepository

    /**
     * Inflated on first access in onCreate; NONE skips locking because the binding is only touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the end of onCreate, so speakStep and onSpeechInit return early before
     * that.
     */
    private var textToSpeech: TextToSpeech? = null

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * activity is started. A granted result goes on to the location settings screen; a denial
     * shows a dialog.
     */
    private val requestLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onLocationPermissionResult
    )

    /**
     * The result of the location settings activity goes to onRecordAudioResult, which asks for the
     * microphone on RESULT_OK.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onRecordAudioResult
    )

    /**
     * The microphone permission result goes to onBackgroundPermissionResult, which finishes setup
     * whatever the answer.
     */
    private val recordAudioLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onBackgroundPermissionResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val steps = mutableListOf<IntroStep>()
        // The empty text leaves the body blank on this page, and TITLE_BOTTOM selects the
        // alternate constraint layout.
        steps.add(
            IntroStep(
                title = "Let’s Get Started with listings.example Car Mode",
                iconResId = R.drawable.drawableGetStarted,
                iconPosition = IntroStep.IconPosition.TITLE_BOTTOM,
                text = "",
                speakText = "Let’s Get Started with listings.example Car Mode"
            )
        )
        steps.add(
            IntroStep(
                title = "Explore a neighborhood",
                iconResId = R.drawable.drawableExplore,
                iconPosition = IntroStep.IconPosition.TOP_RIGHT,
                text = "Once you start Car Mode, you only have to drive to an area in which you are interested.",
                speakText = "Once you start Car Mode, you only have to drive to an area in which you are interested."
            )
        )
        steps.add(
            IntroStep(
                title = "Stop & Discover",
                iconResId = R.drawable.drawableStopDiscover,
                iconPosition = IntroStep.IconPosition.TOP_RIGHT,
                text = "When you stop your car, the app will provide details about any nearby home that’s for sale or lease.",
                speakText = "When you stop your car, the app will provide details about any nearby home that’s for sale or lease."
            )
        )
        // The :mic: token is drawn as an icon by the fragment, so speakText says microphone in its
        // place to keep the token from being read aloud.
        steps.add(
            IntroStep(
                title = "Just Ask",
                iconResId = R.drawable.drawableJustAsk,
                iconPosition = IntroStep.IconPosition.TOP_RIGHT,
                text = "Tap the :mic: (microphone) icon to ask any question about the house. It’s that easy.",
                speakText = "Tap the microphone icon to ask any question about the house. It’s that easy."
            )
        )


        // Each page selection narrates that step, at most once, and redraws the indicator. The
        // adapter is set right below, so the !! lookup holds once pages can be selected.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                speakStep(steps[position])
                binding.pageIndicator.showPages(binding.viewPager.adapter!!.itemCount, position)
            }
        })

        // With four pages, a limit of 3 keeps every page fragment alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = IntroPagerAdapter(steps)
        // Draws the indicator for the starting page immediately instead of waiting for a selection
        // callback.
        binding.pageIndicator.showPages(binding.viewPager.adapter!!.itemCount, binding.viewPager.currentItem)
        binding.skipButton.setOnClickListener {
            onSkipClicked(it)
        }
        binding.nextButton.setOnClickListener {
            onNextClicked(it)
        }

        // Created last; the init callback arrives asynchronously and then speaks whichever page is
        // current at that moment.
        textToSpeech = TextToSpeech(this) {
            onSpeechInit(steps, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the speech engine so it does not outlive the activity.
        textToSpeech?.shutdown()
    }

    /**
     * An inner class so it can use the activity's fragment manager and lifecycle.
     */
    private inner class IntroPagerAdapter(
        private val introSteps: List<IntroStep>
    ) : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount() = introSteps.size

        override fun createFragment(position: Int): Fragment =
            IntroStepFragment.newInstance(introSteps[position])

    }

    /**
     * Inflates the top-right layout and, for TITLE_BOTTOM steps, swaps in the constraints of the
     * title-bottom layout at runtime. This only works while both layouts use the same view ids.
     */
    class IntroStepFragment : BaseFragment2(R.layout.car_mode_layout_intro_step_top_right) {

        private val binding by fragmentViewBinding(CarModeLayoutIntroStepTopRightBinding::bind)
        private lateinit var introStep: IntroStep

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // The step comes from the arguments set in newInstance; a fragment built any other way
            // fails here with a null pointer.
            introStep = requireArguments().getParcelable(ARG_STEP_KEY)!!
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Assumes the inflated layout's root is a ConstraintLayout; otherwise the cast throws.
            val root = view as ConstraintLayout
            val set = ConstraintSet()
            if (introStep.iconPosition == IntroStep.IconPosition.TOP_RIGHT) {
                set.load(view.getContext(), R.layout.car_mode_layout_intro_step_top_right)
            } else {
                set.load(view.getContext(), R.layout.car_mode_layout_intro_step_title_bottom)
            }
            root.setConstraintSet(set)
            binding.icon.setImageResource(introStep.iconResId)
            binding.subtitle.text = introStep.title
            // indexOf finds only the first token. In "Tap the :mic: (microphone)…" it returns 8,
            // so the icon span covers characters 8 to 13. With no token it returns -1 and the text
            // stays plain.
            val input = SpannableString(introStep.text)
            val iconIndex = introStep.text.indexOf(":mic:")
            if (iconIndex > -1) {
                val image = ImageSpan(requireContext(), R.drawable.mic, DynamicDrawableSpan.ALIGN_BASELINE)
                input.setSpan(
                    image,
                    iconIndex,
                    iconIndex + 5,  // end = start + 5, the length of :mic:
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.title.text = input
        }

        companion object {
            private const val ARG_STEP_KEY = "ARG_STEP"

            /**
             * The step travels in the arguments bundle, so a fragment recreated by the pager still
             * gets it back.
             */
            fun newInstance(step: IntroStep): IntroStepFragment {
                val fragment = IntroStepFragment()
                fragment.arguments = bundleOf(ARG_STEP_KEY to step)
                return fragment
            }
        }
    }

    /**
     * Skip jumps straight into the permission chain, the same as Next on the last page.
     */
    private fun onSkipClicked(view: View) {
        requestLocationPermission()
    }

    /**
     * With four pages, Next advances from pages 0 to 2; on page 3 it starts the permission chain
     * instead.
     */
    private fun onNextClicked(view: View) {
        val currentPage = binding.viewPager.currentItem
        if (currentPage < binding.viewPager.adapter!!.itemCount - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            requestLocationPermission()
        }
    }

    /**
     * On any status other than SUCCESS the engine stays unused. On SUCCESS it sets US English and
     * speaks the current page, since selections before init could not be spoken.
     */
    private fun onSpeechInit(steps: List<IntroStep>, status: Int) {
        val tts = textToSpeech ?: return
        if (status == TextToSpeech.SUCCESS) {
            tts.language = Locale.US
            speakStep(steps[binding.viewPager.currentItem])
        }
    }

    /**
     * When the permission is already granted, the request dialog is skipped and setup goes
     * straight to the settings check.
     */
    private fun requestLocationPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            launchLocationSettings()
        } else {
            requestLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * After a denial, the rationale check picks the message: false yields the longer text pointing
     * to device settings. The dialog does not retry; the user stays on the page and can tap again.
     */
    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            launchLocationSettings()
        } else {
            val showReason = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            val message = if (!showReason)
                "Location services are required to run car mode. Please enable location " +
                        "services permission from device settings." else
                "Location services are required to run car mode."

            MaterialAlertDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton("DISMISS", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * LOCATION_REQUEST is handed to the settings activity, which opens without a transition
     * animation.
     */
    private fun launchLocationSettings() {
        val settingsRequest = LocationSettingsRequestActivity.createIntent(this, LOCATION_REQUEST)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        locationSettingsLauncher.launch(settingsRequest)
    }

    /**
     * Any result other than RESULT_OK, including backing out, shows a dialog and leaves setup
     * unfinished.
     */
    private fun onRecordAudioResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            MaterialAlertDialogBuilder(this)
                .setMessage("Location services are required to run car mode.")
                .setPositiveButton("DISMISS", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * The granted flag is ignored, so setup completes even when microphone access is denied.
     */
    private fun onBackgroundPermissionResult(granted: Boolean) {
        finishCarModeSetup()
    }

    /**
     * The tutorial is marked seen before the car mode screen starts, and finish removes the intro
     * from the back stack.
     */
    private fun finishCarModeSetup() {
        carModeRepository.setCarModeTutorialSeen(true)
        startActivity(CarModeActivity.createIntent(this))
        finish()
    }

    private fun speakStep(step: IntroStep?) {
        // A speak call that does not return SUCCESS leaves the step unmarked, so a later selection
        // or the init callback can try again.
        val tts = textToSpeech ?: return
        // Marked once the utterance is queued, so each step in this list is spoken at most once.
        // QUEUE_FLUSH cuts off any utterance still playing.
        if (step != null && !step.wasSpoken) {
            if (tts.speak(step.speakText, TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.SUCCESS) {
                step.markSpoken()
            }
        }
    }

    /**
     * Back steps to the previous page; only on the first page does the default back behaviour run.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IntroActivity::class.java)
        }

        /**
         * High accuracy updates with a 1000 ms interval and at most one every 500 ms.
         */
        private val LOCATION_REQUEST: LocationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            TimeUnit.SECONDS.toMillis(1)
        ).setMinUpdateIntervalMillis(500).build()
    }
}
