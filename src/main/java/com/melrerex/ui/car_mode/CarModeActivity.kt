/*
 * Drives a full-screen, hands-free map: it follows the device's location, draws a car marker, and
 * searches for nearby listings, home values and parcel outlines as the car moves. One shared
 * location Flowable feeds three subscribers. One runs the first search, one samples speed every 3
 * seconds to switch between DrivingState values, and one moves the car, camera and compass
 * heading. Searches put markers on the map. Tapping a marker, pressing the search action or
 * stopping the car loads listing data into a fragment in details_container, which slides up in
 * overlayFrame. That fragment also receives text-to-speech progress and speech-recognition
 * results. The sequence onStart, then location permission, then the location settings check, then
 * startLocationTracking must complete before any location work runs.
 */
package com.melrerex.ui.car_mode

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.melrerex.API.models.CarModeClusteredPin
import com.melrerex.API.models.CarModePin
import com.melrerex.API.models.CarModeSearchResponse
import com.melrerex.API.models.CarModeSinglePin
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.WktPolygon
import com.melrerex.data.CarModeRepository
import com.melrerex.data.FlagStore
import com.melrerex.data.ListingApi
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.LocationRepository
import com.melrerex.data.MapDataSource
import com.melrerex.disposeSafely
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.instabug.bug.BugReporting
import com.instabug.library.invocation.InstabugInvocationEvent
import app.ui.binding.DrawerMainBinding
import app.ui.binding.LayoutTextBinding
import app.ui.binding.RelativeTextBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import com.melrerex.androidapp.R
import timber.log.Timber

/**
 * The activity is the map's ready callback and the speech recognizer's listener, so voice results
 * come back here and are passed on to whichever details fragment implements CarModeVoiceCallbacks.
 */
class CarModeActivity : CarModeBaseActivity(), OnMapReadyCallback, RecognitionListener {
    private var closeMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var drawerMenuItem: MenuItem? = null

    /**
     * Inflated on first use in onCreate; NONE is used because every access happens on the main
     * thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        DrawerMainBinding.inflate(layoutInflater)
    }

    /**
     * A single text-marker layout reused for every home value. Its text is changed and then
     * rendered to a bitmap once per marker, so each marker keeps its own snapshot.
     */
    private lateinit var homeValueMarkerBinding: LayoutTextBinding

    /**
     * Starts as DRIVING_FAST, so the search action stays hidden and nearby lookups stay off until
     * a sampled speed first moves the state to STOPPED.
     */
    private var drivingState: DrivingState = DrivingState.DRIVING_FAST
    private var carMarker: Marker? = null

    // compass
    private var targetBearing = 0f
    /**
     * targetBearing is the heading averaged from the trail, while displayedBearing is what the
     * camera and compass currently show. They differ while the view is flipped to north-up or
     * while bearingAnimator is running.
     */
    private var displayedBearing = 0f
    /**
     * True while the map is held north-up. The location subscriber then leaves displayedBearing at
     * 0 and does not track the heading.
     */
    private var isFlipped = false
    /**
     * Animates displayedBearing between two angles. toggleBearingFlip sets the endpoints before
     * each start.
     */
    private var bearingAnimator: ValueAnimator? = null

    // locations
    private var locationUpdates: Flowable<Location>? = null
    /**
     * Set both by the shared Flowable's doOnNext on a computation thread and by the latLng
     * subscriber on the main thread. It is null until the first fix arrives.
     */
    private var currentLocation: LatLng? = null
    /**
     * Holds at most TRAIL_LENGTH recent fixes, oldest first, and is used to average the heading.
     * Fixes are added only while driving.
     */
    private val trail: MutableList<LatLng> = ArrayList(TRAIL_LENGTH)

    /**
     * Runs one 1-second pass per location fix, moving the drawn car from startLatLng toward
     * currentLocation.
     */
    private var carLatLngAnimator: ValueAnimator? = null
    /**
     * The position where the car is drawn at this moment. It lags currentLocation while the
     * animator runs, and the camera follows this value rather than the raw fix.
     */
    private var carLatLng: LatLng? = null
    /**
     * The position where the current car animation began. restartCarAnimation copies carLatLng
     * into it so each pass starts from where the car is currently drawn.
     */
    private var startLatLng: LatLng? = null

    private var listingPin: BitmapDescriptor? = null
    private var car: BitmapDescriptor? = null
    private var carStopped: BitmapDescriptor? = null

    /**
     * Null until onMapReady. Each map-touching method checks it or is only reached after a search
     * that needs it.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The negative translationY that puts the tip banner fully above the screen. It is computed
     * once after the first layout, and animateTipBanner slides back to it.
     */
    private var hiddenOffsetY = 0
    private var firstLocationDisposable: Disposable? = null
    private var speedDisposable: Disposable? = null
    private var latLngDisposable: Disposable? = null
    private var speaker: TextToSpeech? = null
    private var recognizer: SpeechRecognizer? = null
    /**
     * The position at the last searchForAtlases call. Starting at 0,0 means the first distance
     * check in the speed subscriber is large, so the first slow-driving sample triggers a search.
     */
    private var lastSearchLatLng = LatLng(0.0, 0.0)
    /**
     * The parcel outlines from the last polygon request. drawParcelPolygons redraws parcelPolygons
     * from this list.
     */
    private var parcels: List<WktPolygon> = emptyList()
    private val parcelPolygons = ArrayList<Polygon>()
    /**
     * The clustered pins from the last search. Reading them in nearest-first order depends on
     * searchVisiblePins, which sorts this list in place.
     */
    private var pins: List<CarModePin> = ArrayList()
    /**
     * Markers currently on the map for home values and listing pins. Clearing them starts a
     * fade-out, and each marker is removed from the map when its fade ends.
     */
    private val homeValues = ArrayList<Marker>()
    private val pinMarkers = ArrayList<Marker>()
    private var searchDisposable: Disposable? = null
    private var parcelsDisposable: Disposable? = null
    private var nearbyListingsDisposable: Disposable? = null

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var searchRepository: ListingSearchRepository

    @Inject
    lateinit var parcelsRepository: MapDataSource

    @Inject
    lateinit var carModeRepository: CarModeRepository

    @Inject
    lateinit var feedbackRepository: FlagStore

    @Inject
    lateinit var listingDetailsRepository: ListingApi
    private var listingDetailsDisposable: Disposable? = null
    private var mlsSearchDisposable: Disposable? = null
    /**
     * The platform's short animation time in milliseconds, read in onCreate and shared by the
     * toolbar, panel, bearing and banner animations.
     */
    private var animationDuration = 0

    /**
     * Created disabled so system back finishes the activity. updateBackCallback enables it only
     * while the details panel or the settings drawer is open, and back then closes that instead.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isDetailsPanelShown()) {
                closeDetails()
            } else if (viewBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                viewBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
        }
    }

    /**
     * The recognizer is stored here and started elsewhere. The onCreate steps build the views,
     * animators and the shared location stream, but no location work starts until onStart's
     * permission flow finishes.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super<CarModeBaseActivity>.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Keeps the display awake while car mode is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        homeValueMarkerBinding = LayoutTextBinding.inflate(layoutInflater).apply {
            container.setBackgroundResource(R.drawable.bg_home_value_marker)
        }

        // Pushes the toolbar, loader and drawer header below the status bar each time insets are
        // dispatched.
        viewBinding.root.setOnApplyWindowInsetsListener(::applyWindowInsets)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The navigation icon goes through the dispatcher, so the close icon over details and the
        // back arrow act exactly like system back.
        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.toolbar.inflateMenu(R.menu.car_mode)
        closeMenuItem = viewBinding.toolbar.menu.findItem(R.id.action_close)
        searchMenuItem = viewBinding.toolbar.menu.findItem(R.id.action_search)
        drawerMenuItem = viewBinding.toolbar.menu.findItem(R.id.action_settings)
        // Handles the three toolbar actions. updateToolbar decides which of them is visible:
        // search only while STOPPED, settings only when no details are shown.
        viewBinding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Shown only over a listing's details (the navigation icon closes the panel): shares
                // the listing, which the details fragment does in onVoiceReset.
                R.id.action_close -> {
                    findDetailsFragment()?.onVoiceReset()
                    true
                }

                R.id.action_search -> {
                    searchVisiblePins()
                    true
                }

                R.id.action_settings -> {
                    viewBinding.drawerLayout.openDrawer(Gravity.RIGHT)
                    true
                }

                else -> false
            }
        }

        // The drawer starts locked closed so it cannot be swiped open over the map. It is unlocked
        // once open so it can be swiped shut, then locked again on close.
        viewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        viewBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Any drawer state change may open or close the drawer, so the back callback's enabled
            // flag is recomputed.
            override fun onDrawerStateChanged(newState: Int) {
                updateBackCallback()
            }

            override fun onDrawerOpened(drawerView: View) {
                viewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                viewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })


        viewBinding.switchCompat.setTypeface(ResourcesCompat.getFont(this, R.font.app_font))
        // Reflects and saves the car-mode-enabled preference in carModeRepository.
        viewBinding.switchCompat.isChecked = carModeRepository.isCarModeEnabled()
        viewBinding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            carModeRepository.setCarModeEnabled(isChecked)
        }

        viewBinding.statusView.setOnClickListener {
            startActivity(IntroActivity.createIntent(this))
        }

        viewBinding.subtitleView.setOnClickListener {
            // Opens the system text-to-speech settings screen by its intent action string.
            startActivity(Intent("com.android.settings.TTS_SETTINGS"))
        }

        viewBinding.fab.setOnClickListener {
            toggleBearingFlip()
        }

        // Footer and content sizes depend on the toolbar and fab heights, which are only known
        // after the first layout. The listener removes itself so the placement runs once.
        viewBinding.footerFrame.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBinding.footerFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val sideMargin =
                    resources.getDimension(R.dimen.car_mode_overlay_margin).toInt() + AppHelpers.dpToPx(8)
                (viewBinding.contentFrame.layoutParams as FrameLayout.LayoutParams)
                    .topMargin = viewBinding.toolbar.height + AppHelpers.dpToPx(16) + sideMargin
                (viewBinding.contentFrame.layoutParams as FrameLayout.LayoutParams)
                    .rightMargin = sideMargin

                // Places the banner below the toolbar and fab. For example, with a 1:1 density, a
                // 56 px toolbar and a 56 px fab give footerTop = 56 + 24 + 56 + 48 = 184, and a
                // 100 px banner then hides at translationY -284.
                val footerTop = viewBinding.toolbar.height + AppHelpers.dpToPx(24) +
                    viewBinding.fab.height + AppHelpers.dpToPx(48)
                (viewBinding.footerFrame.layoutParams as FrameLayout.LayoutParams).topMargin =
                    footerTop

                // fully above its top margin, out of sight
                hiddenOffsetY =
                    -(footerTop + viewBinding.footerFrame.height)
                viewBinding.footerFrame.translationY = hiddenOffsetY.toFloat()
            }
        })

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        // Moves the details overlay down by its own height so it starts off-screen.
        // isDetailsPanelShown relies on translationY being exactly 0 only when the panel is shown.
        viewBinding.overlayFrame.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBinding.overlayFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)

                viewBinding.overlayFrame.translationY = viewBinding.overlayFrame.height.toFloat()
                updateToolbar()
            }
        })

        // Each frame sets carLatLng to a great-circle point between startLatLng and the latest
        // currentLocation. It then updates the marker, camera and compass together, so all three
        // stay in step.
        carLatLngAnimator = ValueAnimator.ofFloat(0f, 1f)
        carLatLngAnimator!!.interpolator = DecelerateInterpolator()
        carLatLngAnimator!!.duration = 1_000
        carLatLngAnimator!!.addUpdateListener { va ->
            val progress = va.animatedFraction
            carLatLng = SphericalUtil.interpolate(startLatLng, currentLocation, progress.toDouble())

            updateCarMarker()
            moveCameraToCar()
            rotateCompassButton()
        }

        // Values come from setFloatValues in toggleBearingFlip. Each frame writes displayedBearing
        // and re-aims the camera.
        bearingAnimator = ValueAnimator()
        bearingAnimator!!.interpolator = DecelerateInterpolator()
        bearingAnimator!!.duration = animationDuration.toLong()
        bearingAnimator!!.addUpdateListener { va ->
            displayedBearing = va.animatedValue as Float

            rotateCompassButton()
            moveCameraToCar()
        }

        // One upstream location subscription shared by all subscribers through share(). DROP
        // discards fixes that arrive while a subscriber is busy. doOnNext keeps currentLocation
        // fresh before any subscriber sees the fix. When every subscriber is disposed in onStop,
        // share() releases the upstream, and the next subscription starts it again.
        locationUpdates = locationRepository.observeLocationUpdates(LOCATION_REQUEST)
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.computation())
            .doOnNext { location ->
                currentLocation = LatLng(location.latitude, location.longitude)
            }
            .doOnError { error ->
                runOnUiThread {
                    Toast.makeText(
                        this,
                        AppHelpers.getErrorMessage(error, "Getting location failed."),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            .share()

        // Sets US English once the engine reports SUCCESS. On any other status the engine keeps
        // its default language.
        speaker = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                speaker?.setLanguage(Locale.US)
            }
        }.also {
            // Progress callbacks are posted to the main thread before touching fragments. Start
            // and done go to the current details fragment, if any; errors show a toast.
            it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    runOnUiThread {
                        findDetailsFragment()?.onUtteranceStart(utteranceId)
                    }
                }

                override fun onDone(utteranceId: String) {
                    runOnUiThread {
                        findDetailsFragment()?.onUtteranceDone(utteranceId)
                    }
                }

                override fun onError(utteranceId: String) {
                    Timber.d("TTS Failed: %s", utteranceId)
                    runOnUiThread {
                        Toast.makeText(
                            this@CarModeActivity,
                            "Text-To-Speech engine failed!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }

        // Results and errors from this recognizer arrive at this activity's RecognitionListener
        // overrides below.
        recognizer = SpeechRecognizer.createSpeechRecognizer(this)
        recognizer?.setRecognitionListener(this)
    }

    /**
     * Runs on every start, including a return from the background. This restarts the permission,
     * then settings, then tracking chain that onStop undid.
     */
    override fun onStart() {
        super<CarModeBaseActivity>.onStart()

        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Stops all three location subscribers, which lets the shared Flowable release its upstream,
     * and cuts off any utterance still playing. Network requests keep running until onDestroy.
     */
    override fun onStop() {
        super<CarModeBaseActivity>.onStop()

        firstLocationDisposable.disposeSafely()
        speedDisposable.disposeSafely()
        latLngDisposable.disposeSafely()

        speaker?.stop()
    }

    /**
     * Disposes the in-flight network requests, then releases the speech engine and recognizer.
     * Errors from either release are logged, not rethrown.
     */
    override fun onDestroy() {
        super<CarModeBaseActivity>.onDestroy()

        searchDisposable.disposeSafely()
        parcelsDisposable.disposeSafely()
        nearbyListingsDisposable.disposeSafely()
        listingDetailsDisposable.disposeSafely()
        mlsSearchDisposable.disposeSafely()

        try {
            speaker?.shutdown()
            recognizer?.destroy()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * While this activity is in front, shake-to-report is turned off in onResume. On pause it is
     * restored to SHAKE or NONE according to the stored flag.
     */
    override fun onPause() {
        super.onPause()

        if (feedbackRepository.isEnabled()) {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE)
        } else {
            BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE)
        }
    }

    override fun onResume() {
        super.onResume()

        BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE)
    }

    /**
     * Markers, the car and parcels can only be drawn after this runs, because it stores the map
     * and builds the three icons used by updateCarMarker and the search results.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        listingPin = BitmapDescriptorFactory.fromResource(R.drawable.ic_listing_pin)
        car = BitmapDescriptorFactory.fromResource(R.drawable.ic_car)
        carStopped = BitmapDescriptorFactory.fromResource(R.drawable.ic_car_stopped)

        // All gestures are off: the camera is moved only in code, following the car.
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.setCompassEnabled(false)
        map.uiSettings.setMapToolbarEnabled(false)
        map.uiSettings.setZoomControlsEnabled(false)

        // Top padding equal to the toolbar's bottom shifts the camera's center point below the
        // toolbar.
        map.setPadding(0, viewBinding.toolbar.bottom, 0, 0)

        // Starts at street zoom 18 on a known fix. Otherwise it uses a fixed wide view at zoom 6
        // until tracking moves the camera.
        if (currentLocation != null) {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude
                    ), 18f
                )
            )
        } else {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(31.0, -100.0),
                    6f
                )
            )
        }

        map.setOnMapClickListener({ toggleToolbar() })

        // Dispatches on the marker's tag: pins open listings and home values go to
        // handleHomeValueClick. Returning true consumes the click, so the map does not open an
        // info window or move the camera on its own.
        map.setOnMarkerClickListener({ marker ->
            if (marker.tag is CarModePin) {
                openPin(marker.tag as CarModePin)
            } else if (marker.tag is CarModeSearchResponse.CarModeHomeValue) {
                handleHomeValueClick(marker.tag as CarModeSearchResponse.CarModeHomeValue)
            }
            true
        })
    }

    /**
     * Exposes the recognizer built in onCreate. Whatever it hears is delivered to onResults and
     * onError in this activity.
     */
    fun getSpeechRecognizer(): SpeechRecognizer? {
        return recognizer
    }

    /**
     * Exposes the engine built in onCreate. Its progress callbacks are already forwarded to the
     * details fragment.
     */
    fun getTextToSpeech(): TextToSpeech? {
        return speaker
    }

    /**
     * Must be called after every panel or drawer change. Otherwise back would either be swallowed
     * with nothing to close or fall through and finish the activity.
     */
    private fun updateBackCallback() {
        backPressedCallback.isEnabled =
            isDetailsPanelShown() || viewBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)
    }

    /**
     * Cancels a pending nearby-parcels lookup first, so it cannot open different listings over the
     * panel about to appear.
     */
    private fun showDetailsPanel() {
        nearbyListingsDisposable.disposeSafely()

        animateDetailsPanel(true)
    }

    private fun closeDetails() {
        animateDetailsPanel(false)
    }

    /**
     * True only at rest in the shown position. During either slide the value is between 0 and the
     * height, so this reports false.
     */
    private fun isDetailsPanelShown() = viewBinding.overlayFrame.translationY == 0f

    private fun handleHomeValueClick(homeValue: CarModeSearchResponse.CarModeHomeValue) {
    }

    /**
     * A cluster opens a list of all its listings, with its MLS numbers joined by commas. A single
     * pin opens that listing's details.
     */
    private fun openPin(pin: CarModePin) {
        if (pin is CarModeClusteredPin) {
            loadListingsByMlsNums(pin.pins().joinToString(",") { it.mlsNum() })
        } else if (pin is CarModeSinglePin) {
            loadListingDetails(pin.mlsNum())
        }
    }

    private fun toggleToolbar() {
        // Hidden and shown states are told apart by translationY. A toolbar caught mid-slide
        // counts as hidden and will be shown.
        if (viewBinding.toolbar.translationY == 0f) {
            hideToolbar()
        } else {
            showToolbar()
        }
    }

    private fun showToolbar() {
        animateToolbar(true)
    }

    private fun hideToolbar() {
        animateToolbar(false)
    }

    /**
     * Switches between two toolbar modes. Over details it shows a close icon, no title and the
     * close action only for a single listing. On the map it shows the title, the back arrow,
     * settings, and search only while STOPPED.
     */
    private fun updateToolbar() {
        if (isDetailsPanelShown()) {
            viewBinding.toolbar.title = null
            viewBinding.toolbar.setNavigationIcon(R.drawable.ic_close)

            val isListingDetails =
                supportFragmentManager.findFragmentById(R.id.details_container) is CarModeListingFragment
            closeMenuItem?.setVisible(isListingDetails)

            searchMenuItem?.setVisible(false)
            drawerMenuItem?.setVisible(false)

            // Bringing the toolbar back ensures the close icon is reachable even if the user had
            // tapped the map to hide it.
            showToolbar()
        } else {
            viewBinding.toolbar.title = "Car Mode"
            viewBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

            closeMenuItem?.setVisible(false)

            searchMenuItem?.setVisible(drivingState == DrivingState.STOPPED)
            drawerMenuItem?.setVisible(true)
        }
    }

    /**
     * Collects the MLS numbers of pins on screen, nearest first, and opens one listing or a list.
     * It does nothing unless the map is ready, the car is STOPPED and no details are shown.
     */
    private fun searchVisiblePins() {
        if (googleMap == null) {
            return
        }

        if (drivingState != DrivingState.STOPPED) {
            return
        }

        if (isDetailsPanelShown()) {
            return
        }

        val mlsNums: MutableList<String> = ArrayList()

        // Sorting nearest-first lets the loop below stop at the first pin outside the visible
        // bounds. The sorted order is also kept in pins for later lookups.
        pins = pins.sortedBy { pin ->
            SphericalUtil.computeDistanceBetween(
                currentLocation,
                pin.latLng()
            )
        }
        for (pin in pins) {
            if (googleMap!!.projection.visibleRegion.latLngBounds.contains(pin.latLng())) {
                if (pin is CarModeClusteredPin) {
                    mlsNums.addAll(pin.pins().map { singlePin -> singlePin.mlsNum() })
                } else {
                    mlsNums.add((pin as CarModeSinglePin).mlsNum())
                }
            } else {
                // no more pins visible...
                break
            }
        }

        // For example, one visible single pin gives a size of 1 and opens its details. A visible
        // cluster of three gives a size of 3 and opens the list view.
        if (mlsNums.size == 1) {
            loadListingDetails(mlsNums.first())
        } else if (mlsNums.size > 1) {
            loadListingsForMlsNums(mlsNums.toList())
        } else {
            Toast.makeText(this, "No listings visible on the map.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs when the permission rationale dialog closes by any means, so dismissing it always
     * leaves car mode.
     */
    private fun onRationaleDismissed() {
        finish()
    }

    /**
     * Applies the status bar inset as the top margin of the toolbar, loader and drawer header.
     * Reassigning each layoutParams makes the view lay out again with the new margin. The insets
     * are returned unconsumed.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        (viewBinding.toolbar.layoutParams as FrameLayout.LayoutParams).topMargin =
            systemInsets.top
        viewBinding.toolbar.layoutParams = viewBinding.toolbar.layoutParams
        (viewBinding.loaderLayout.layoutParams as FrameLayout.LayoutParams).topMargin =
            systemInsets.top
        viewBinding.loaderLayout.layoutParams = viewBinding.loaderLayout.layoutParams
        (viewBinding.settingsDrawerHeader.layoutParams as LinearLayout.LayoutParams).topMargin =
            systemInsets.top
        viewBinding.settingsDrawerHeader.layoutParams = viewBinding.settingsDrawerHeader.layoutParams
        return insets
    }

    /**
     * Clears the previous search before a new one: closes the panel and drops pending search,
     * parcel and nearby requests. Their late results can no longer draw stale markers.
     */
    private fun resetSearch() {
        closeDetails()

        searchDisposable.disposeSafely()
        parcelsDisposable.disposeSafely()
        nearbyListingsDisposable.disposeSafely()
    }

    /**
     * Takes a comma-separated list of MLS numbers and shows the matching listings in a list
     * fragment. A newer call disposes of any older request still running.
     */
    private fun loadListingsByMlsNums(listingIds: String) {
        mlsSearchDisposable.disposeSafely()

        viewBinding.loaderLayout.setVisibility(View.VISIBLE)

        mlsSearchDisposable = searchRepository.searchWithFilters(mutableMapOf("mlsnums" to listingIds), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val fragment = CarModeListingsFragment.create(result.allListings)

                    viewBinding.loaderLayout.setVisibility(View.GONE)

                    // Committing after the state is saved would throw. Such a result is dropped,
                    // and the loader is already hidden.
                    if (supportFragmentManager.isStateSaved) {
                        Timber.i("Ignoring call: FragmentManager has already saved its state")
                    } else {
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.details_container, fragment)
                            .commit()

                        showDetailsPanel()
                    }
                },
                { e ->
                    viewBinding.loaderLayout.setVisibility(View.GONE)

                    Toast.makeText(
                        this,
                        AppHelpers.getErrorMessage(e, "Loading listings details failed!"),
                        Toast.LENGTH_SHORT
                    ).show()
                })
    }

    /**
     * Adapts a list of MLS numbers to the comma-joined form used by loadListingsByMlsNums.
     */
    private fun loadListingsForMlsNums(listings: List<String>) {
        loadListingsByMlsNums(listings.joinToString(","))
    }

    /**
     * Loads one listing's details, and its agent view when allowed, and then shows them together
     * in a CarModeListingFragment. The open panel is closed first so the new fragment slides in
     * fresh.
     */
    fun loadListingDetails(mlsNum: String) {
        listingDetailsDisposable.disposeSafely()

        closeDetails()

        viewBinding.loaderLayout.setVisibility(View.VISIBLE)

        val detailsSingle: Single<ListingDetails> =
            listingDetailsRepository.getListingDetailsByKey(false, mlsNum)
        // The agent view is fetched only for a logged-in user with the MlsInfo ACL and an MLS
        // number without a hyphen. Otherwise the EMPTY sentinel stands in so zip always has two
        // sources.
        val agentSingle: Single<ListingAgentView> =
            if (UserSession.isLoggedIn() && UserSession.hasAcl(UserAcl.MlsInfo) &&
                org.apache.commons.lang3.StringUtils.containsNone(mlsNum, "-")
            ) {
                listingDetailsRepository.getAgentViewByKey(false, mlsNum)
            } else {
                Single.just(ListingAgentView.EMPTY)
            }

        // zip emits only after both requests succeed. If either one fails, the whole call fails
        // and the error toast is shown.
        listingDetailsDisposable = Single.zip(
            detailsSingle,
            agentSingle
        ) { details: ListingDetails, agentView: ListingAgentView -> Pair(details, agentView) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    val details = pair.first
                    // The EMPTY sentinel is turned back into null so the fragment sees "no agent
                    // view" directly.
                    val agentView = if (pair.second != ListingAgentView.EMPTY) pair.second else null

                    if (supportFragmentManager.isStateSaved) {
                        Timber.i("Ignoring call: FragmentManager has already saved its state")
                    } else {
                        supportFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.details_container,
                                CarModeListingFragment.newInstance(details, agentView)
                            )
                            .commit()

                        showDetailsPanel()
                    }

                    viewBinding.loaderLayout.setVisibility(View.GONE)
                },
                { e ->
                    viewBinding.loaderLayout.setVisibility(View.GONE)

                    Toast.makeText(
                        this,
                        AppHelpers.getErrorMessage(e, "Loading listing details failed!"),
                        Toast.LENGTH_SHORT
                    ).show()
                })
    }

    /**
     * Returns the fragment in details_container only if it accepts voice callbacks. It returns
     * null when the panel is empty or holds another kind of fragment.
     */
    private fun findDetailsFragment(): CarModeVoiceCallbacks? {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.details_container)

        if (fragment is CarModeVoiceCallbacks) {
            return fragment
        }

        return null
    }


    /**
     * Toggles between north-up and heading-up and animates displayedBearing to the new target. For
     * example, with targetBearing 350, flipping gives start 350 and end 0. The gap of 350 is over
     * 180, so the start becomes -10 and the map turns 10 degrees. Unflipping gives start 0 and end
     * 350, so the start becomes 360 and the map turns 10 degrees back.
     */
    private fun toggleBearingFlip() {
        isFlipped = !isFlipped

        val start: Float
        val end: Float

        if (isFlipped) {
            start = targetBearing
            end = 0f
        } else {
            start = 0f
            end = targetBearing
        }

        // Check if the angle difference is greater than 180 degrees.
        // This forces the animator to go the "short way" around the circle
        var fixedStart = start
        if (abs(fixedStart - end) > 180) {
            if (fixedStart > 180) {
                fixedStart -= 360
            } else {
                fixedStart += 360
            }
        }

        bearingAnimator?.setFloatValues(fixedStart, end)
        bearingAnimator?.start()
    }

    private fun animateToolbar(show: Boolean) {
        // Hiding moves the toolbar up by its top plus its height, so it clears the screen even
        // with the inset margin above it.
        val slideDistance = if (show) 0f else -(viewBinding.toolbar.top + viewBinding.toolbar.height).toFloat()

        ObjectAnimator.ofFloat(viewBinding.toolbar, View.TRANSLATION_Y, slideDistance).apply {
            duration = animationDuration.toLong()
            interpolator = if (show) DecelerateInterpolator() else AccelerateInterpolator()
            start()
        }
    }

    /**
     * Slides the overlay to 0 to show it or to its height to hide it. The toolbar and back
     * callback are refreshed at both ends of the slide. On hide, the fragment is removed once the
     * overlay is off-screen.
     */
    private fun animateDetailsPanel(show: Boolean) {
        ObjectAnimator.ofFloat(
            viewBinding.overlayFrame,
            View.TRANSLATION_Y,
            (if (show) 0 else viewBinding.overlayFrame.height).toFloat()
        ).apply {
            duration = animationDuration.toLong()
            interpolator =
                if (show) DecelerateInterpolator() else AccelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At the end of the slide, isDetailsPanelShown now matches the final position,
                    // so the toolbar mode and back handling switch here.
                    updateToolbar()
                    updateBackCallback()

                    // Removal allows state loss because this can run after the state is saved, and
                    // losing the removal only leaves a hidden fragment.
                    if (!show) {
                        val prev =
                            supportFragmentManager.findFragmentById(R.id.details_container)
                        if (prev != null) {
                            supportFragmentManager
                                .beginTransaction()
                                .remove(prev)
                                .commitAllowingStateLoss()
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    updateToolbar()
                    updateBackCallback()
                }
            })
            start()
        }
    }

    /**
     * Turns the fab opposite to the map bearing so its icon keeps pointing at map north.
     */
    private fun rotateCompassButton() {
        val rotation = -displayedBearing
        viewBinding.fab.rotation = rotation
    }

    /**
     * Jumps the camera rather than animating it, because it is called on every frame of the car
     * and bearing animators, which already provide the smoothing.
     */
    private fun moveCameraToCar() {
        if (googleMap != null && carLatLng != null) {
            val position = CameraPosition.Builder()
                .bearing(displayedBearing)
                .target(carLatLng!!)
                .zoom(19.1f)

            val cameraPosition = position.build()
            googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Cancelling first and copying carLatLng into startLatLng make each new fix continue from the
     * drawn position instead of jumping back to the previous start.
     */
    private fun restartCarAnimation() {
        carLatLngAnimator?.cancel()
        startLatLng = carLatLng
        carLatLngAnimator?.start()
    }

    /**
     * Clears the previous search, then requests pins and home values plus parcel outlines for a
     * fixed box around currentLocation. It returns early, after the reset, when no fix is known
     * yet.
     */
    private fun searchForAtlases() {
        Timber.d("new search")

        resetSearch()

        val location = currentLocation ?: return

        lastSearchLatLng = location

        // Both requests below use this same box, so pins and parcels cover the same area.
        val mapBounds = AppHelpers.boundsAroundPoint(location, 160.9343994140625)

        searchDisposable = carModeRepository.fetchCarModeSearch(
            location,
            mapBounds
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    Timber.d("new results: %s", pins)

                    // Old home-value markers fade out while the new ones fade in, which avoids a
                    // blank moment.
                    clearHomeValues()
                    if (result.homeValues() != null) {
                        for (homeValue in result.homeValues()) {
                            homeValueMarkerBinding.textTxt.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_value_text
                                )
                            )
                            homeValueMarkerBinding.textTxt.text =
                                AppHelpers.formatShortNumber(homeValue.price().toLong())

                            // The non-null assertion relies on the map being ready. The first
                            // search only runs after a location fix, by which time the map is
                            // normally ready.
                            val homeValueMarker = googleMap!!.addMarker(
                                MarkerOptions()
                                    .position(homeValue.latLng())
                                    .icon(BitmapDescriptorFactory.fromBitmap(AppHelpers.viewToBitmap(homeValueMarkerBinding.root)))
                            )!!
                            homeValueMarker.tag = homeValue
                            homeValues.add(homeValueMarker)

                            fadeInMarker(homeValueMarker)
                        }
                    }

                    // A null result list is treated as empty, which shows the tip banner instead
                    // of pins.
                    val results = result.results() ?: emptyList()
                    clearPins()
                    if (results.isEmpty()) {
                        animateTipBanner()
                    } else {
                        // Listings that share an exact position become a single numbered cluster
                        // marker.
                        pins = clusterPinsOf(results)

                        for (pin in pins) {
                            val marker = googleMap!!.addMarker(
                                MarkerOptions()
                                    .position(pin.latLng())
                                    .icon(
                                        if (pin is CarModeClusteredPin)
                                            clusterIcon(pin.pins().size)
                                        else
                                            listingPin
                                    )
                            )
                            marker!!.tag = pin
                            pinMarkers.add(marker)

                            fadeInMarker(marker)
                        }

                        // If the car is already stopped when results arrive, it immediately checks
                        // which pins fall on the nearby parcels.
                        if (drivingState == DrivingState.STOPPED) {
                            loadNearbyListings()
                        }
                    }
                },
                { e ->
                    Toast.makeText(
                        this,
                        AppHelpers.getErrorMessage(e, "Running search failed."),
                        Toast.LENGTH_LONG
                    ).show()
                })

        // Runs in parallel with the search. Failures are only logged, so the pins still appear
        // without outlines.
        parcelsDisposable = parcelsRepository.getPolygons(mapBounds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    parcels = result
                    drawParcelPolygons()
                },
                { e ->
                    AppHelpers.logError(e)
                }
            )
    }

    /**
     * Inflates a fresh layout for each cluster and renders the count into a bitmap icon.
     */
    private fun clusterIcon(count: Int): BitmapDescriptor {
        val binding = RelativeTextBinding.inflate(layoutInflater)
        binding.textView.setText(count.toString())

        return BitmapDescriptorFactory.fromBitmap(AppHelpers.viewToBitmap(binding.root))
    }

    /**
     * Groups results by exact latLng equality. LinkedHashMap keeps the order in which positions
     * first appear. For example, A and B at point P and C at point Q give a cluster of A and B,
     * then a single pin for C.
     */
    private fun clusterPinsOf(results: List<CarModeSearchResponse.CarModeResult>): List<CarModePin> {
        val clusters: MutableList<CarModePin> = ArrayList()
        val bins: MutableMap<LatLng, MutableList<CarModeSinglePin>> =
            LinkedHashMap<LatLng, MutableList<CarModeSinglePin>>()

        for (place in results) {
            val pinsOfPlace: MutableList<CarModeSinglePin>
            // The existing bin is copied, extended and stored back under the same key. The effect
            // is the same as appending in place.
            if (bins.containsKey(place.latLng())) {
                pinsOfPlace = bins.get(place.latLng())!!.toMutableList()
            } else {
                pinsOfPlace = ArrayList<CarModeSinglePin>()
            }

            pinsOfPlace.add(CarModeSinglePin(place))

            bins.put(place.latLng(), pinsOfPlace)
        }

        for (pinsInBin in bins.values) {
            // A bin with two or more listings becomes a cluster, and a bin with one becomes that
            // single pin.
            if (pinsInBin.size > 1) {
                clusters.add(CarModeClusteredPin(pinsInBin.toList()))
            } else {
                clusters.add(pinsInBin.first())
            }
        }

        return clusters.toList()
    }

    /**
     * Starts the marker fully transparent and fades it to opaque over 1.5 s.
     */
    private fun fadeInMarker(marker: Marker) {
        marker.alpha = 0f
        val fadeInAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 1_500

            addUpdateListener { valueAnimator ->
                marker.alpha = valueAnimator.animatedValue as Float
            }
        }

        fadeInAnimation.start()
    }

    /**
     * Removes the previously drawn polygons before drawing the current parcels, so repeated
     * searches do not stack outlines.
     */
    private fun drawParcelPolygons() {
        for (polygon in parcelPolygons) {
            polygon.remove()
        }

        parcelPolygons.clear()

        for (parcel in parcels) {
            // A parcel with no outer points cannot form a polygon, so it is skipped.
            if (parcel.points.isEmpty()) {
                continue
            }

            val polygonOptions = PolygonOptions()
                .addAll(parcel.points)
                .fillColor(
                    ContextCompat.getColor(
                        this,
                        R.color.parcel_fill
                    )
                )
                .strokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.parcel_stroke
                    )
                )
                .strokeWidth(AppHelpers.dpToPx(1).toFloat())

            // All of the parcel's hole points go in as one hole ring.
            if (parcel.holes.isNotEmpty()) {
                polygonOptions.addHole(parcel.holes)
            }
            parcelPolygons.add(googleMap!!.addPolygon(polygonOptions))
        }
    }

    /**
     * The list is cleared at once, while each marker stays on the map until its own fade-out
     * removes it.
     */
    private fun clearHomeValues() {
        for (homeValueMarker in homeValues) {
            fadeOutMarkerAnimation(homeValueMarker)
        }

        homeValues.clear()
    }

    private fun clearPins() {
        for (pin in pinMarkers) {
            fadeOutMarkerAnimation(pin)
        }

        pinMarkers.clear()
    }

    /**
     * Fades from fully opaque to transparent over 1.5 s and removes the marker from the map when
     * the fade ends.
     */
    private fun fadeOutMarkerAnimation(marker: Marker) {
        marker.alpha = 1f
        val fadeOutAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 1_500

            addUpdateListener { valueAnimator ->
                marker.alpha = valueAnimator.animatedValue as Float
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    marker.remove()
                }
            })
        }

        fadeOutAnimation.start()
    }

    /**
     * The car is added on the first call and updated afterwards. It is flat and centered, so it
     * turns with the map and rotates about its middle. Its icon reflects whether the car is
     * STOPPED.
     */
    private fun updateCarMarker() {
        if (googleMap != null && carLatLng != null) {
            if (carMarker == null) {
                val options = MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(getCarIcon())
                    .rotation(targetBearing)

                carMarker = googleMap!!.addMarker(options.position(carLatLng!!))
            } else {
                carMarker!!.setIcon(getCarIcon())
                carMarker!!.setRotation(targetBearing)
                carMarker!!.setPosition(carLatLng!!)
            }
        }
    }

    /**
     * The descriptors are set in onMapReady. Callers check googleMap first, and it is assigned
     * just before these icons.
     */
    private fun getCarIcon(): BitmapDescriptor {
        return if (drivingState == DrivingState.STOPPED) carStopped!! else car!!
    }

    /**
     * Slides the tip banner into view, holds it for 4 seconds, then slides it back to
     * hiddenOffsetY.
     */
    private fun animateTipBanner() {
        val showAnim = ObjectAnimator.ofFloat(viewBinding.footerFrame, View.TRANSLATION_Y, 0f).apply {
            duration = animationDuration.toLong()
            interpolator = DecelerateInterpolator()
        }

        val hideAnim =
            ObjectAnimator.ofFloat(viewBinding.footerFrame, View.TRANSLATION_Y, hiddenOffsetY.toFloat())
                .apply {
                    duration = animationDuration.toLong()
                    interpolator = AccelerateInterpolator()
                    startDelay = 4_000
                }

        AnimatorSet().apply {
            playSequentially(showAnim, hideAnim)
            start()
        }
    }

    /**
     * Fetches the parcels near the current position and opens the listings whose pins lie inside
     * them. It returns at once if details are already shown.
     */
    private fun loadNearbyListings() {
        if (isDetailsPanelShown()) {
            return
        }

        viewBinding.loaderLayout.setVisibility(View.VISIBLE)

        nearbyListingsDisposable.disposeSafely()

        // The non-null assertion relies on a fix having arrived, which is true when called from
        // the speed subscriber or from search results.
        nearbyListingsDisposable = carModeRepository.fetchCarModeNearbyParcels(
            currentLocation!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nearbyResponse ->
                    if (!nearbyResponse.isSuccessful()) {
                        Timber.d("Parcels returned status: %s", nearbyResponse.status())

                        viewBinding.loaderLayout.setVisibility(View.GONE)

                        Toast.makeText(this, "Checking nearby listings failed.", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        val mlsNums: MutableList<String> = ArrayList()

                        // Each pin is tested against the parcels in turn. The break stops at the
                        // first containing parcel, so a pin's MLS numbers are added once.
                        for (pin in pins) {
                            for (parcel in nearbyResponse.parcels()) {
                                if (PolyUtil.containsLocation(pin.latLng(), parcel, false)) {
                                    if (pin is CarModeClusteredPin) {
                                        mlsNums.addAll(pin.pins()
                                            .map { singlePin -> singlePin.mlsNum() })
                                    } else {
                                        mlsNums.add((pin as CarModeSinglePin).mlsNum())
                                    }

                                    break
                                }
                            }
                        }

                        viewBinding.loaderLayout.setVisibility(View.GONE)

                        // One match opens its details and several open a list. No match leaves the
                        // map as it is, with no message.
                        if (mlsNums.size == 1) {
                            loadListingDetails(mlsNums.first())
                        } else if (mlsNums.size > 1) {
                            loadListingsForMlsNums(mlsNums.toList())
                        }
                    }
                },
                { error ->
                    viewBinding.loaderLayout.setVisibility(View.GONE)

                    Toast.makeText(
                        this,
                        AppHelpers.getErrorMessage(error, "Checking nearby listings failed."),
                        Toast.LENGTH_LONG
                    ).show()
                })
    }

    /**
     * Starts the two long-lived location subscribers: one for the driving state and one for the
     * car position. Each disposes its old subscription first, so repeated calls from onStart do
     * not duplicate them.
     */
    private fun startLocationTracking() {
        speedDisposable.disposeSafely()

        // Speeds come from Location in metres per second and are sampled every 3 s. Below 1.5
        // switches to STOPPED, once. Between 1.8 and 10 sets DRIVING_SLOW on every sample. Above
        // 10 switches to DRIVING_FAST, once. Speeds from 1.5 to 1.8 leave the state as it was.
        speedDisposable = locationUpdates!!
            .sample(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location ->
                if (drivingState != DrivingState.STOPPED && location.speed < 1.5) {
                    // Entering STOPPED reveals the search action and checks nearby parcels once.
                    // It is not repeated while the car stays stopped.
                    drivingState = DrivingState.STOPPED
                    Timber.d("new state: %s", drivingState)
                    updateToolbar()
                    loadNearbyListings()
                } else if (location.speed > 1.8 && location.speed < 10f) {
                    drivingState = DrivingState.DRIVING_SLOW

                    Timber.d("new state: %s", drivingState)
                    updateToolbar()

                    // Only slow driving can start a new search, so searches do not follow a
                    // fast-moving car.
                    if (lastSearchLatLng != null && currentLocation != null) {
                        val dist =
                            SphericalUtil.computeDistanceBetween(
                                lastSearchLatLng,
                                currentLocation
                            ) * 0.00062137f

                        Timber.d(
                            "distance from %s to %s is %s",
                            lastSearchLatLng,
                            currentLocation,
                            dist
                        )

                        // The distance is scaled by 0.00062137 before this comparison. For
                        // example, 200 m becomes about 0.124, which exceeds 0.08 and starts a new
                        // search. 100 m becomes about 0.062, which does not.
                        if (dist > 0.08000000000000002) {
                            // far enough from the last search, search again
                            searchForAtlases()
                        }
                    }
                } else if (drivingState != DrivingState.DRIVING_FAST && location.speed > 10f) {
                    drivingState = DrivingState.DRIVING_FAST

                    Timber.d("new state: %s", drivingState)
                    updateToolbar()
                }
            }, { throwable ->
                Timber.e(throwable)

                Toast.makeText(this, "Error handling search and car activity.", Toast.LENGTH_SHORT)
                    .show()
            })

        latLngDisposable.disposeSafely()

        // Runs on every fix, not sampled. It animates the car toward the fix and, while driving,
        // updates the averaged heading.
        latLngDisposable = locationUpdates!!
            .map { location ->
                LatLng(location.latitude, location.longitude)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newLatLng ->
                currentLocation = newLatLng

                // On the first fix there is no drawn position yet, so the car starts at the fix
                // instead of interpolating from null.
                if (carLatLng == null) {
                    carLatLng = newLatLng
                }

                restartCarAnimation()

                // The trail and heading are updated only while moving. This keeps the heading from
                // jittering while the car is stopped.
                if (drivingState == DrivingState.DRIVING_FAST || drivingState == DrivingState.DRIVING_SLOW) {
                    if (trail.size == TRAIL_LENGTH) {
                        trail.removeAt(0)
                    }
                    trail.add(newLatLng)

                    var sumAngle = 0.0

                    // Averages the headings between consecutive fixes. For example, segments at
                    // 10, 20 and 30 degrees give a targetBearing of 20.
                    for (i in 1 until trail.size) {
                        val newAngle = SphericalUtil.computeHeading(trail[i - 1], trail[i])

                        sumAngle += newAngle
                    }

                    // With a single fix there are no segments, so the divisor is held at 1 and the
                    // bearing becomes 0.
                    targetBearing = (sumAngle / maxOf(trail.size - 1, 1)).toFloat()

                    Timber.d("new angle update: %s", targetBearing)
                    Timber.d("angle locations: %s", trail)

                    // In north-up mode, or while a flip animation is running, displayedBearing is
                    // left alone. Once the animation ends, the next fix resumes tracking.
                    if (!isFlipped && (bearingAnimator?.isRunning != true)) {
                        displayedBearing = targetBearing
                    }

                    updateCarMarker()
                    moveCameraToCar()
                    rotateCompassButton()
                }
            }, { throwable ->
                Timber.e(throwable)

                Toast.makeText(this, "Error updating location.", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * These recognition callbacks do nothing here. Only onError and onResults are acted on.
     */
    override fun onReadyForSpeech(params: Bundle) {
    }


    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    /**
     * Only ERROR_NO_MATCH gets a spoken reply, which replaces anything queued. Other error codes
     * are just logged.
     */
    override fun onError(error: Int) {
        Timber.d("RecognitionListener.onError(%d)", error)

        when (error) {
            SpeechRecognizer.ERROR_NO_MATCH -> {
                speaker?.speak("Sorry, I didn't get that.", TextToSpeech.QUEUE_FLUSH, null)
            }
        }
    }

    /**
     * Passes the recognized phrases to the details fragment, or an empty list when the bundle has
     * none. Without a voice-capable fragment the result is only logged.
     */
    override fun onResults(results: Bundle) {
        Timber.d(
            "RecognitionListener.onResults(%s)",
            results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        )

        val callbacks = findDetailsFragment()
        if (callbacks != null) {
            callbacks.onSpeechResults(
                results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: emptyList()
            )
        } else {
            Timber.d("No details fragment to handle speech…")
        }
    }

    override fun onPartialResults(partialResults: Bundle) {
    }

    override fun onEvent(eventType: Int, params: Bundle) {
    }

    /**
     * Registered as a property, so it exists before the activity starts, as
     * registerForActivityResult requires. It receives the result of the location settings screen.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // we get here after the user (maybe) turns on location services
        if (result.resultCode == RESULT_OK) {
            // The first search runs only while no pins are shown. A later return from the
            // background keeps the existing pins and just resumes tracking.
            if (pins.isEmpty()) {
                fetchFirstLocation()
            }

            startLocationTracking()
        } else {
            // failure case
            Toast.makeText(
                this,
                "Location services are required to run car mode.",
                Toast.LENGTH_LONG
            ).show()


            // Car mode cannot run without location services, so it closes.
            finish()
        }
    }

    /**
     * The first step of the chain started in onStart. When permission is granted it goes on to the
     * location settings check with the same LOCATION_REQUEST the tracker uses.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        if (result) {
            settingsLauncher.launch(
                LocationSettingsRequestActivity.createIntent(
                    this,
                    LOCATION_REQUEST
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else {
            // If a rationale should be shown, a non-cancellable dialog explains the need, and any
            // dismissal finishes the activity. If no rationale applies, a toast is shown and the
            // activity finishes.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                MaterialAlertDialogBuilder(this)
                    .setMessage("Location services are required to run car mode.")
                    .setPositiveButton(
                        "DISMISS",
                        null
                    )
                    .setOnDismissListener { dialog: DialogInterface? -> this.onRationaleDismissed() }
                    .setCancelable(false)
                    .show()
            } else {
                // PERMANENTLY DENIED
                Toast.makeText(
                    this,
                    "Location services are required to run car mode. Please enable location services permission from device settings.",
                    Toast.LENGTH_LONG
                ).show()

                finish()
            }
        }
    }

    /**
     * Re-checks the permission, then runs one search as soon as the shared stream delivers its
     * first fix. take(1) ends this subscription after that fix.
     */
    private fun fetchFirstLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            firstLocationDisposable.disposeSafely()

            firstLocationDisposable = locationUpdates!!
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    searchForAtlases()
                }, { throwable ->
                    Timber.w(throwable, "First search.")
                })
        }
    }

    /**
     * Chosen by the sampled speed. It controls the car icon, the search action, heading updates,
     * nearby lookups and re-searching.
     */
    private enum class DrivingState {
        DRIVING_FAST,
        DRIVING_SLOW,
        STOPPED
    }

    companion object {
        private val SMOOTHING_FACTOR = 0.1

        /**
         * The number of fixes averaged for the heading. Four fixes give three segments.
         */
        private val TRAIL_LENGTH = 4

        /**
         * High-accuracy updates about every second, never closer than 500 ms. The same request is
         * used for the settings check and for tracking.
         */
        private val LOCATION_REQUEST =
            LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                TimeUnit.SECONDS.toMillis(1)
            )
                .setMinUpdateIntervalMillis(500)
                .build()

        /**
         * Builds the intent that opens car mode; no extras are needed.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CarModeActivity::class.java)
        }
    }
}
