/*
 * Hosts the photo slideshow full-screen in forced dark mode. createIntent packs the photo list and
 * the start index into extras. onCreate unpacks them into a new slideshow fragment, but only on
 * first creation. After recreation, the fragment manager restores the existing fragment instead.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.ui.base.BaseActivity
import app.ui.binding.FragmentContainerBinding7
import java.io.Serializable
import com.melrerex.androidapp.R

class SlideshowActivity : BaseActivity() {
    /**
     * Created on first access, which happens in setContentView on the main thread, so the
     * unsynchronised lazy mode is enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding7.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()
        setContentView(binding.root)

        // Forces night resources for this activity alone, whatever mode the rest of the app uses.
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // Lets content draw behind the system bars, so any inset handling falls to the hosted
        // fragment.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Skipped on recreation, because the fragment manager has already restored the fragment;
        // replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.fragment_container,
                    ApartmentSlideshowFragment.newInstance(
                        photos = intent.getSerializableExtra(EXTRA_PHOTOS_KEY) as List<ApartmentListingDetails.Photo>,
                        startPosition = intent.getIntExtra(EXTRA_START_POSITION_KEY, 0),
                    )
                )
                commit()
            }
        }
    }

    companion object {
        private const val EXTRA_PHOTOS_KEY = "PHOTOS"
        private const val EXTRA_START_POSITION_KEY = "START_POSITION"

        /**
         * The photos must be in a Serializable list, since the cast throws otherwise; onCreate
         * reads both extras back under the same keys.
         */
        fun createIntent(
            context: Context,
            photos: List<ApartmentListingDetails.Photo>,
            initialPosition: Int,
        ): Intent = Intent(context, SlideshowActivity::class.java)
            .putExtra(EXTRA_PHOTOS_KEY, photos as Serializable)
            .putExtra(EXTRA_START_POSITION_KEY, initialPosition)

    }
}
