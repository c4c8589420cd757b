/*
 * Turns a Coil ImageResult into an Optional Bitmap for RxJava chains. Only a SuccessResult whose
 * drawable is a BitmapDrawable yields a value; failed results and other drawable types give an
 * empty Optional.
 */
package com.melrerex.services

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageResult
import coil.request.SuccessResult
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

internal object BitmapMapper : Function<ImageResult, Optional<Bitmap>> {

    override fun apply(imageResult: ImageResult): Optional<Bitmap> {
        return when (imageResult) {
            is SuccessResult -> {
                Optional.ofNullable((imageResult.drawable as? BitmapDrawable)?.bitmap)
            }

            else -> Optional.empty()
        }
    }
}
