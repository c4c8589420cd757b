/*
 * Cubic Bézier easing curve that starts quickly and slows gently into its end.
 */
package com.melrerex.ui.base

import android.view.animation.PathInterpolator

class EmphasizedInterpolator : PathInterpolator(0.0F, 0.0F, 0.2F, 1.0F)
