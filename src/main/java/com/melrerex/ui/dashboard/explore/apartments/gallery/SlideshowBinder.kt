package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.view.View
import com.melrerex.androidapp.databinding.SlideshowBinding

/**
 * Passed to the viewBinding delegate in SlideshowFragment.
 */
internal object SlideshowBinder : (View) -> SlideshowBinding {
    override fun invoke(view: View) = SlideshowBinding.bind(view)
}
