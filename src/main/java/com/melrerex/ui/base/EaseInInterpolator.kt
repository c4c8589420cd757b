/*
 * Ease-in curve: a slow start that speeds up to full rate at the end.
 */
package com.melrerex.ui.base

import android.view.animation.PathInterpolator

class EaseInInterpolator : PathInterpolator(.4f, 0f, 1f, 1f)
