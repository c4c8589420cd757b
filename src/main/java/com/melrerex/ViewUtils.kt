package com.melrerex

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Arrays
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import numbers.toIntOrZero
import numbers.toLongOrZero
import timber.log.Timber

//***
//* General Android view utilities
//***

fun Context.dpToPx(valueDp: Float): Float = valueDp * resources.displayMetrics.density

fun View.viewDpToPx(valueDp: Float): Float = valueDp * resources.displayMetrics.density

/**
 * toInt truncates. For example, 3dp at density 1.5 is 4.5px, which becomes 4.
 */
fun Context.dpToPxInt(valueDp: Int): Int = dpToPx(valueDp.toFloat()).toInt()

fun View.viewDpToPxInt(valueDp: Int): Int = viewDpToPx(valueDp.toFloat()).toInt()

val RecyclerView.ViewHolder.bindingAdapterPositionOrNull: Int?
    get() = if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
        null
    } else {
        bindingAdapterPosition
    }

/**
 * Setting false uses GONE, and INVISIBLE also reads as false.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Magenta is returned when the attribute has no color. use recycles the TypedArray.
 */
fun Context.getColorFromAttr(attrId: Int): Int =
    obtainStyledAttributes(null, intArrayOf(attrId))
        .use { it.getColor(0, Color.MAGENTA) }

// Sorted so that it can be binary searched
private val invalidFilenameChars = arrayOf(34, 60, 62, 124, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
    12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 58,
    42, 63, 92, 47).sortedArray()
/**
 * Characters whose code is in invalidFilenameChars are dropped, not replaced. A name made only of
 * them becomes an empty string.
 */
fun String.sanitizeFileName(): String = buildString {
    for (ch in this@sanitizeFileName) {
        if (Arrays.binarySearch(invalidFilenameChars, ch.code) < 0) {
            append(ch)
        }
    }
}

/**
 * @see applyWindowInsets
 **/
fun clearWindowInsets(view: View?) {
    view?.let { ViewCompat.getWindowInsetsController(it) }?.hide(WindowInsetsCompat.Type.ime())
}

fun nullIfBlank(text: String?): String? =
    text?.takeUnless(String::isBlank)

/**
 * Rounds to the decimal places provided using round-half-up
 */
fun Float.roundTo(decimalPlaces: Int): Float {
    // Ex: 45.273f.roundTo(2) => 45.27f

    val powerOfTen = 10f.pow(decimalPlaces.toFloat())
    // roundToInt rounds ties up and clamps to the Int range, so large values saturate. NaN throws.
    // Example: 45.273f × 100 = 4527.3, which rounds to 4527 and gives 45.27f.
    val roundedToPower = (this * powerOfTen).roundToInt()
    return roundedToPower / powerOfTen
}

fun Disposable?.disposeSafely() {
    this
        ?.takeIf { !it.isDisposed }
        ?.dispose()
}

fun View.runWhenCreated(action: () -> Unit) {
    // Deferred through the view's message queue. When it runs, the action is skipped if there is
    // no lifecycle owner or its state is below CREATED.
    post {
        if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) action()
    }
}

/**
 * Shows this dialog, preventing a crash if the FragmentManager already saved its state.
 */
fun DialogFragment.safeShow2(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved) {
        Timber.w("Ignoring safeShow() call: FragmentManager has already saved its state")
        return
    }
    show(fragmentManager, tag)
}

/**
 * Sets the theme's selectableItemBackground drawable as this view's background.
 */
fun View.setSelectableItemBackground() {
    val outValue = TypedValue().also {
        // resolveRefs is true so resourceId refers to the final drawable.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, it, true)
    }
    background = AppCompatResources.getDrawable(
        context, outValue.resourceId
    )
}

/**
 * Sets the theme's selectableItemBackgroundBorderless drawable as this view's background.
 *
 * @see setSelectableItemBackground
 */
fun View.setSelectableItemBackgroundBorderless() {
    val outValue = TypedValue().also {
        context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackgroundBorderless, it, true)
    }
    background = AppCompatResources.getDrawable(
        context, outValue.resourceId
    )
}

/**
 * @see OneTimeWorkRequest.Builder.setExpedited
 */
fun OneTimeWorkRequest.Builder.setExpeditedPolicy(policy: OutOfQuotaPolicy): OneTimeWorkRequest.Builder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setExpedited(policy)
    } else {
        this
    }

/**
 * True if at least one permission is granted. An empty array gives false.
 */
fun Context.hasAnyPermission(permissions: Array<String>) =
    permissions.any { ContextCompat.checkSelfPermission(this, it) == PERMISSION_GRANTED }

fun Activity.shouldShowAnyRationale(permissions: Array<String>) =
    permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

/**
 * @see clearWindowInsets
 **/
fun applyWindowInsets(view: View?) {
    view?.let { ViewCompat.getWindowInsetsController(it) }?.show(WindowInsetsCompat.Type.ime())
}

/**
 * Returns the substring after the last occurrence of [delimiter].
 *
 * If the string does not contain the delimiter, returns null.
 *
 */
private fun String.substringAfterLast(delimiter: Char): String? {
    val index = lastIndexOf(delimiter)
    return if (index == -1) null else substring(index + 1, length)
}

/**
 * Removes '$', '|' and ',' before parsing. For example, "$1,250" becomes 1250.
 */
fun String.parseCurrencyInt() = replace(Regex("[\\\$|,]"), "").toIntOrZero()
fun String.parseCurrencyLong() = replace(Regex("[\\\$|,]"), "").toLongOrZero()

fun String?.toNormalizedHttpUri(): Uri? = if (this == null || isBlank()) {
    null
} else {
    var uri = trim().toUri()
    uri = if (uri.scheme == null) {
        // Assume HTTP is intended
        uri.buildUpon()
            .scheme("http")
            .authority(uri.path?.substringBefore('/'))
            .path(uri.path?.substringAfterLast('/'))
            .build()
    } else {
        uri.buildUpon()
            .scheme(uri.scheme?.lowercase(Locale.US))
            .build()
    }

    uri.takeIf {
        listOf("http", "https").contains((it.scheme ?: "").lowercase(Locale.US))
            && it.host?.contains('.') == true
    }
}

