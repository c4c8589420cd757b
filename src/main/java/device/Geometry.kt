/*
 * Measures a point's distance from the origin as a fraction of another point's distance, typically
 * the screen's diagonal.
 */
package device

import android.util.DisplayMetrics
import kotlin.math.pow
import kotlin.math.sqrt

fun squaredDistance(x: Double, y: Double): Double = x.pow(2) + y.pow(2)

fun distanceRatio(
    x1: Double,
    y1: Double,
    x2: Double,
    y2: Double,
): Double = sqrt(squaredDistanceRatio(x1, y1, x2, y2))

/**
 * For example, point (540, 960) on a 1080 by 1920 screen gives 0.5.
 */
fun distanceToScreenSize(
    x: Double,
    y: Double,
    screenDisplayMetrics: DisplayMetrics,
): Double = distanceRatio(
    x1 = x,
    y1 = y,
    x2 = screenDisplayMetrics.widthPixels.toDouble(),
    y2 = screenDisplayMetrics.heightPixels.toDouble(),
)

/**
 * Squared distances are divided before any root is taken: (540²+960²)/(1080²+1920²) = 0.25.
 */
fun squaredDistanceRatio(
    x1: Double,
    y1: Double,
    x2: Double,
    y2: Double,
): Double = squaredDistance(x1, y1) / squaredDistance(x2, y2)
