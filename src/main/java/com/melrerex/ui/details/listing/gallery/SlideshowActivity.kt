/*
 * Shows a full-screen photo slideshow by hosting a GallerySlideshowFragment built from the photos
 * and start position that createIntent packs into the launching intent. The activity is forced
 * into night mode and laid out behind the system bars.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.melrerex.API.models.ListingDetails
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.androidapp.databinding.ActivitySlideshowBinding
import java.io.Serializable

class SlideshowActivity : BaseActivity() {

    /**
     * Inflated on first use in setContentView; NONE skips locking because only the main thread
     * reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySlideshowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(binding.root)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would replace the restored one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // A missing start position falls back to 0, the first photo.
                replace(
                    R.id.fragment_container,
                    GallerySlideshowFragment.newInstance(
                        intent.getSerializableExtra(EXTRA_PHOTOS) as List<ListingDetails.Photo>,
                        intent.getIntExtra(EXTRA_START_POSITION, 0)
                    )
                )
            }
        }
    }

    companion object SlideshowLauncher {
        private const val EXTRA_START_POSITION =
            "START_POSITION"
        private const val EXTRA_PHOTOS = "PHOTOS"

        fun createIntent(
            context: Context,
            photos: List<ListingDetails.Photo>,
            startPosition: Int,
        ): Intent = Intent(context, SlideshowActivity::class.java)
            .putExtra(EXTRA_PHOTOS, photos as Serializable)
            .putExtra(EXTRA_START_POSITION, startPosition)
    }
}
