/*
 * Function object that binds an already inflated view to ApartmentFragmentSlideshowBinding for the
 * viewBinding delegate.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.view.View
import com.melrerex.androidapp.databinding.ApartmentFragmentSlideshowBinding

internal object SlideshowBinder : (View) -> ApartmentFragmentSlideshowBinding {
    override fun invoke(view: View) = ApartmentFragmentSlideshowBinding.bind(view)
}
