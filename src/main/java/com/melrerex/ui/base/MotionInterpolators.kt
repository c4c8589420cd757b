/*
 * Shared interpolator instances, so animations can reuse one object each instead of allocating new
 * ones.
 */
package com.melrerex.ui.base

import android.view.animation.LinearInterpolator

object MotionInterpolators {
    val linearInterpolator = LinearInterpolator()
    val emphasizedInterpolator = EmphasizedInterpolator()
    val decelerateInterpolator = EaseInInterpolator()
}
