/*
 * Extension and top-level helpers for views, contexts and small parsing jobs: dp-to-pixel
 * conversion by display density, visibility that hides with GONE, theme color and ripple
 * background lookup, permission and rationale checks, keyboard and IME control, dialog showing
 * that skips after state save, null-tolerant disposal, currency and URL parsing, and file-name
 * cleanup. Most declarations after the second banner forward to a helper above it, so behavior
 * changes belong in those helpers. The keyboard functions, hasPermissions, isGone,
 * Theme.themeColor and the context-free dpToPx add logic of their own. The sorted character table
 * is the only top-level state, and only sanitizeFileName reads it.
 */
package com.melrerex

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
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

/**
 * Uses the view's own resources, so it follows that view's context configuration. For example,
 * 16dp at density 2.625 gives 42.0px.
 */
fun View.viewDpToPx(valueDp: Float): Float = valueDp * resources.displayMetrics.density

/**
 * toInt truncates toward zero: 10dp at density 2.625 is 26.25, which becomes 26.
 */
fun Context.dpToPxInt(valueDp: Int): Int = dpToPx(valueDp.toFloat()).toInt()

fun View.viewDpToPxInt(valueDp: Int): Int = viewDpToPx(valueDp.toFloat()).toInt()

/**
 * Maps NO_POSITION (-1) to null, so callers can use ?.let before indexing adapter data.
 */
val RecyclerView.ViewHolder.bindingAdapterPositionOrNull: Int?
    get() = if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
        null
    } else {
        bindingAdapterPosition
    }

/**
 * Setting false uses GONE, which removes the view from layout. A view that is INVISIBLE reads as
 * false here.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * With a null AttributeSet, the attribute resolves against the context theme. use recycles the
 * TypedArray, and magenta is returned when no color resolves, so a missing attribute stands out on
 * screen.
 */
fun Context.getColorFromAttr(attrId: Int): Int =
    obtainStyledAttributes(null, intArrayOf(attrId))
        .use { it.getColor(0, Color.MAGENTA) }

// Sorted so that it can be binary searched
private val invalidFilenameChars = arrayOf(34, 60, 62, 124, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
    12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 58,
    42, 63, 92, 47).sortedArray()
/**
 * Keeps each char whose code is absent from the table; binarySearch returns a negative index on a
 * miss. Listed characters are dropped, not replaced, so input made only of them yields an empty
 * string.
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
    // Hides the IME through the compat insets controller. A null view, or one with no controller,
    // is left alone.
    view?.let { ViewCompat.getWindowInsetsController(it) }?.hide(WindowInsetsCompat.Type.ime())
}

/**
 * null, "" and "   " all give null. Non-blank text is returned untrimmed, so " a " stays " a ".
 */
fun nullIfBlank(text: String?): String? =
    text?.takeUnless(String::isBlank)

/**
 * Rounds to the decimal places provided using round-half-up
 */
fun Float.roundTo(decimalPlaces: Int): Float {
    // Ex: 45.273f.roundTo(2) => 45.27f

    val powerOfTen = 10f.pow(decimalPlaces.toFloat())
    // roundToInt sends ties toward positive infinity: 2.5f.roundTo(0) gives 3.0 but
    // -2.5f.roundTo(0) gives -2.0. Products beyond the Int range saturate at Int.MAX_VALUE or
    // Int.MIN_VALUE.
    val roundedToPower = (this * powerOfTen).roundToInt()
    return roundedToPower / powerOfTen
}

/**
 * A null receiver or an already-disposed Disposable is left untouched.
 */
fun Disposable?.disposeSafely() {
    this
        ?.takeIf { !it.isDisposed }
        ?.dispose()
}

/**
 * post defers the check until the view's message queue reaches it. The action runs only if a
 * lifecycle owner is found in the view tree and is at least CREATED; otherwise it is dropped, not
 * retried.
 */
fun View.runWhenCreated(action: () -> Unit) {
    post {
        if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) action()
    }
}

/**
 * Shows this dialog, preventing a crash if the FragmentManager already saved its state.
 */
fun DialogFragment.safeShow2(fragmentManager: FragmentManager, tag: String?) {
    // A skipped dialog is not shown later; the caller has to show it again if it is still needed.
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
    // resolveAttribute with resolveRefs true fills resourceId with the drawable the theme points
    // to. AppCompatResources then loads that drawable for this context.
    val outValue = TypedValue().also {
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
        // setExpedited is applied only on API 31 and above. On older devices the builder is
        // returned unchanged, so the request is enqueued as regular work.
        setExpedited(policy)
    } else {
        this
    }

/**
 * True as soon as one permission is granted; an empty argument list gives false, unlike
 * hasPermissions.
 */
fun Context.hasAnyPermission(vararg permissions: String) =
    permissions.any { ContextCompat.checkSelfPermission(this, it) == PERMISSION_GRANTED }

/**
 * True if the system would show a rationale for at least one permission; with no permissions,
 * false.
 */
fun Activity.shouldShowAnyRationale(vararg permissions: String) =
    permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

/**
 * @see clearWindowInsets
 **/
fun applyWindowInsets(view: View?) {
    // Counterpart of clearWindowInsets: shows the IME, and does nothing for a null view.
    view?.let { ViewCompat.getWindowInsetsController(it) }?.show(WindowInsetsCompat.Type.ime())
}

/**
 * The character class removes '$', '|' and ','. For example, "$1,250" becomes "1250" before
 * toIntOrZero parses it.
 */
fun String.parseCurrencyInt() = replace(Regex("[\\\$|,]"), "").toIntOrZero()
fun String.parseCurrencyLong() = replace(Regex("[\\\$|,]"), "").toLongOrZero()

/**
 * Null or blank input gives null. Surrounding whitespace is trimmed before parsing.
 */
fun String?.toNormalizedHttpUri(): Uri? = if (this == null || isBlank()) {
    null
} else {
    var uri = trim().toUri()
    // Without a scheme, the whole text parses as a path. For example, "example.com/foo" is split
    // at its first '/' into authority example.com and path foo under http, while "example.com"
    // gets no path.
    uri = if (uri.scheme == null) {
        // Assume HTTP is intended
        uri.buildUpon()
            .scheme("http")
            .authority(uri.path?.substringBefore('/'))
            .path(uri.path?.takeIf { '/' in it }?.substringAfter('/'))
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


//***
//* The helpers above under the names the screens import. Each alias calls the one that does the job.
//***

/** GONE when false. A null view is left alone. */
@JvmName("setVisibleOrGone")
fun View?.setVisible(visible: Boolean) {
    // A null receiver is a no-op.
    this?.isVisible = visible
}

@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

fun View.setIsVisible(visible: Boolean) = setVisible(visible)

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.showIf(condition: Boolean) = setVisible(condition)

@JvmName("isVisibleSet")
fun View.isVisible(visible: Boolean) = setVisible(visible)

@JvmName("isViewVisible")
fun View.isVisible(): Boolean = isVisible

@JvmName("isVisibleOf")
fun isVisible(view: View?): Boolean = view?.isVisible == true

/**
 * Without these names, the accessors would compile to getVisible and setVisible and clash with the
 * functions of those names.
 */
var View.visible: Boolean
    @JvmName("getVisibleProperty") get() = isVisible
    @JvmName("setVisibleProperty") set(value) {
        isVisible = value
    }

/**
 * Only GONE counts, so an INVISIBLE view is neither visible nor gone.
 */
val View.isGone: Boolean
    get() = visibility == View.GONE

fun dispose(disposable: Disposable?) = disposable.disposeSafely()

@JvmName("disposeSafelyOf")
fun disposeSafely(disposable: Disposable?) = disposable.disposeSafely()

@JvmName("safeDisposeOf")
fun safeDispose(disposable: Disposable?) = disposable.disposeSafely()

fun Disposable?.safeDispose() = disposeSafely()

fun View.hideKeyboard() {
    // The safe cast gives null when the service is missing, and then nothing happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View?) = view?.hideKeyboard()

/** Focuses the view, then asks for the soft keyboard. */
fun View.showKeyboard() {
    // Focus comes first so that the soft keyboard targets this view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View?) = view?.showKeyboard()

/** Null when the holder is not bound to an adapter position. */
val RecyclerView.ViewHolder.adapterPositionOrNull: Int?
    get() = bindingAdapterPositionOrNull

fun RecyclerView.ViewHolder.adapterPositionOrNull(): Int? = bindingAdapterPositionOrNull

@JvmName("adapterPositionOrNullOf")
fun adapterPositionOrNull(holder: RecyclerView.ViewHolder): Int? = holder.bindingAdapterPositionOrNull

fun RecyclerView.ViewHolder.bindingAdapterPositionOrNull(): Int? = bindingAdapterPositionOrNull

val RecyclerView.ViewHolder.positionOrNull: Int?
    get() = bindingAdapterPositionOrNull

fun RecyclerView.ViewHolder.positionOrNull(): Int? = bindingAdapterPositionOrNull

val RecyclerView.ViewHolder.clickPosition: Int?
    get() = bindingAdapterPositionOrNull

val RecyclerView.ViewHolder.bindingPosition: Int?
    get() = bindingAdapterPositionOrNull

fun RecyclerView.ViewHolder.bindingPosition(): Int? = bindingAdapterPositionOrNull

fun Context.getThemeColor(attrId: Int): Int = getColorFromAttr(attrId)

@JvmName("getThemeColorOf")
fun getThemeColor(context: Context, attrId: Int): Int = context.getColorFromAttr(attrId)

fun Context.themeColor(attrId: Int): Int = getColorFromAttr(attrId)

/** Magenta when the theme has no color for the attribute. */
fun Resources.Theme.themeColor(attrId: Int): Int =
    obtainStyledAttributes(intArrayOf(attrId)).use { it.getColor(0, Color.MAGENTA) }

fun Context.resolveColor(attrId: Int): Int = getColorFromAttr(attrId)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, attrId: Int): Int = context.getColorFromAttr(attrId)

/** Pixels of a dp value, by the system display metrics, for code that holds no context. */
fun dpToPx(valueDp: Int): Int = (valueDp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Renamed because this and dpToPx(Int) would both compile to a static dpToPx(int).
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Uses system display metrics like the function, so per-context density overrides are ignored.
 */
val Int.dpToPx: Int
    get() = dpToPx(this)

fun View.dpToPx(valueDp: Int): Int = viewDpToPxInt(valueDp)

fun Context.dpToPixels(valueDp: Float): Float = dpToPx(valueDp)

fun dpToPixels(context: Context, valueDp: Int): Int = context.dpToPxInt(valueDp)

fun Context.dpToPxFloat(valueDp: Float): Float = dpToPx(valueDp)

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(context: Context, valueDp: Float): Float = context.dpToPx(valueDp)

/**
 * Corner size is a plain dp conversion with no rounding.
 */
fun Context.getCornerSize(valueDp: Float): Float = dpToPx(valueDp)

fun View.dimenPx(valueDp: Float): Float = viewDpToPx(valueDp)

/** True when every permission is granted. */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PERMISSION_GRANTED }

/**
 * The array overload spreads into the vararg version. An empty array gives true, because all over
 * nothing is true.
 */
@JvmName("hasPermissionArray")
fun Context.hasPermissions(permissions: Array<String>): Boolean = hasPermissions(*permissions)

@JvmName("hasPermissionsOf")
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(*permissions)

/**
 * Every rationale variant has the any semantics of shouldShowAnyRationale.
 */
fun Activity.shouldShowPermissionRationale(vararg permissions: String) = shouldShowAnyRationale(*permissions)

@JvmName("shouldShowPermissionRationaleArray")
fun Activity.shouldShowPermissionRationale(permissions: Array<String>) = shouldShowAnyRationale(*permissions)

fun Activity.shouldShowRationale(permissions: Array<String>) = shouldShowAnyRationale(*permissions)

fun View.setSelectableBackground() = setSelectableItemBackground()

fun View.applySelectableBackground() = setSelectableItemBackground()

fun View.setClickableBackground() = setSelectableItemBackground()

fun View.setBorderlessSelectableBackground() = setSelectableItemBackgroundBorderless()

fun View.setBorderlessClickableBackground() = setSelectableItemBackgroundBorderless()

@JvmName("roundToOf")
fun roundTo(value: Float, decimalPlaces: Int): Float = value.roundTo(decimalPlaces)

@JvmName("clearViewWindowInsets")
fun View.clearWindowInsets() = clearWindowInsets(this)

/**
 * Every show variant below goes through safeShow2, so each one silently skips after the
 * FragmentManager has saved state.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String?) = safeShow2(fragmentManager, tag)

@JvmName("showDialogOf")
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) = dialog.safeShow2(fragmentManager, tag)

fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String?) = safeShow2(fragmentManager, tag)

fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String?) = safeShow2(fragmentManager, tag)

fun DialogFragment.showFragment(fragmentManager: FragmentManager, tag: String?) = safeShow2(fragmentManager, tag)

/**
 * Accepts any DialogFragment and adds nothing specific to bottom sheets.
 */
fun DialogFragment.showBottomSheet(fragmentManager: FragmentManager, tag: String?) = safeShow2(fragmentManager, tag)

@JvmName("showBottomSheetOf")
fun showBottomSheet(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) =
    dialog.safeShow2(fragmentManager, tag)
