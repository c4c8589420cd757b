package com.melrerex.ui.car_mode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/** Job 37 from the program's start: the car mode deep link, its intro, then car mode reading a nearby listing aloud. */
@RunWith(ProcessStartRunner::class)
class CarModeActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** The screens the test started besides the launcher, ended after it as ProcessStartRunner ends the launcher. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun end() {
        started.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun `the car mode link runs the intro, then car mode reads out the listing the car stops at`() {
        driveTo1200MapleStreet()
        assertEquals("1200 Maple Street, Montrose. 3 bedrooms, 2 bathrooms, 1850 square feet, \$425,000.", spoken().first { it.startsWith("1200 Maple Street") })
    }

    @Test
    fun `asked about the schools, car mode reads the listing's schools`() {
        driveTo1200MapleStreet()
        // the driver speaks once car mode has offered more and listens
        FromTheStart.idle { spoken().last() == "Would you like to know more?" }
        // the offer's start, posted to the main thread, has the recognizer listen
        FromTheStart.idle { shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent != null }
        FromTheStart.idle()
        // what the speech recognizer hears the driver say
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("what about the schools")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        FromTheStart.idle { spoken().last() == "Schools: Wharton Elementary, Lanier Middle." }
    }

    @Test
    fun `answered "yes please" to the offer, car mode listens for the question`() {
        driveTo1200MapleStreet()
        FromTheStart.idle { spoken().last() == "Would you like to know more?" }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        FromTheStart.idle { recognizer.lastRecognizerIntent != null }
        FromTheStart.idle()
        val offer = recognizer.lastRecognizerIntent
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("yes please")) }
        recognizer.triggerOnResults(heard)
        // the reply is taken as a yes: the recognizer listens again, and nothing is said to be unsupported
        FromTheStart.idle { recognizer.lastRecognizerIntent !== offer }
        assertFalse("Sorry, this command is not supported." in spoken())
    }

    @Test
    fun `the map shows the nearby listing's marker, and a tap on it reads the listing again`() {
        val carMode = driveTo1200MapleStreet()
        val mapFragment = carMode.supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        FromTheStart.idle { map != null }
        val readOut = spoken().count { it.startsWith("1200 Maple Street") }
        // a tap on the head of the pin standing on 1200 Maple Street (the car's icon, centred on the same place, lies below it)
        val pin = map!!.projection.toScreenLocation(LatLng(29.7442, -95.39))
        val head = pin.y - 40 * carMode.resources.displayMetrics.density
        touch(mapFragment.requireView(), MotionEvent.ACTION_DOWN, pin.x.toFloat(), head)
        touch(mapFragment.requireView(), MotionEvent.ACTION_UP, pin.x.toFloat(), head)
        FromTheStart.idle { spoken().count { it.startsWith("1200 Maple Street") } > readOut }
    }

    /** The car mode link from the launcher, the intro skipped, car mode started; the car stands in front of 1200 Maple Street until it is read out. */
    private fun driveTo1200MapleStreet(): CarModeActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)
        FromTheStart.launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, DashboardActivity::class.java)
                .putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.CarMode)
        )

        val intro = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().get()
        FromTheStart.idle { "Let’s Get Started with listings.example Car Mode" in spoken() }
        FromTheStart.tap(intro.findViewById<View>(R.id.skipButton))
        locationSettingsChecked(intro)

        val carMode = Robolectric.buildActivity(CarModeActivity::class.java, shadowOf(intro).nextStartedActivity).also { started += it }.setup().get()
        locationSettingsChecked(carMode)
        // the car stands still in front of 1200 Maple Street; its GPS reports the place as it waits
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = { Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.7442; longitude = -95.39; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() } }

        FromTheStart.idle { shadowOf(locationManager).simulateLocation(fix()); spoken().any { it.startsWith("1200 Maple Street") } }
        return carMode
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /** What the screen now in front has handed to text-to-speech, in order. */
    private fun spoken(): List<String> = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList } ?: emptyList()

    /** The location settings screen the host starts checks the device's settings and answers the host. */
    private fun locationSettingsChecked(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(LocationSettingsRequestActivity::class.java, request.intent).also { started += it }.setup().get()
        FromTheStart.idle { settings.isFinishing }
        shadowOf(host).receiveResult(request.intent, shadowOf(settings).resultCode, null)
    }
}
