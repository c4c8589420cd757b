/*
 * Function object that binds an already inflated view to ApartmentPhotoBinding, for any (View) ->
 * binding factory.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import android.view.View
import com.melrerex.androidapp.databinding.ApartmentPhotoBinding

internal object ApartmentPhotoBinder : (View) -> ApartmentPhotoBinding {
    override fun invoke(view: View) = ApartmentPhotoBinding.bind(view)
}
