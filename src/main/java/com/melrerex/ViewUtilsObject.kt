/*
 * Gathers view, text, URI, permission, work-request and dialog helpers into one object as static
 * methods, each a one-line delegation to an extension or top-level function of the package.
 * Because every method carries @JvmStatic, Java can call ViewUtils.name(...) without going through
 * INSTANCE. Several names are aliases that reach the same call, so changing a target changes every
 * alias with it.
 */
package com.melrerex

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The view and text helpers under the names that Java code and `ViewUtils.x(...)` callers use.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    /**
     * A null view gives false, and so do INVISIBLE and GONE; only VISIBLE gives true.
     */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun dispose(disposable: Disposable?) = disposable.disposeSafely()

    /**
     * This goes through dispose, so both names end in the same extension call.
     */
    @JvmStatic
    fun disposeSafely(disposable: Disposable?) = dispose(disposable)

    /**
     * The safe call skips the extension entirely when the view is null.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) = view?.hideKeyboard()

    @JvmStatic
    fun showKeyboard(view: View?) = view?.showKeyboard()

    @JvmStatic
    fun adapterPositionOrNull(holder: RecyclerView.ViewHolder): Int? = holder.bindingAdapterPositionOrNull

    @JvmStatic
    fun getColorFromAttr(context: Context, attrId: Int): Int = context.getColorFromAttr(attrId)

    @JvmStatic
    fun convertDpToPx(context: Context, valueDp: Int): Int = context.dpToPxInt(valueDp)

    /**
     * This scales by the metrics of the view's own context, through convertDpToPx.
     */
    @JvmStatic
    fun dpToPx(view: View, valueDp: Int): Int = convertDpToPx(view.context, valueDp)

    /**
     * The spread operator passes the array as the extension's vararg.
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(*permissions)

    /**
     * This returns the builder that setExpeditedPolicy gives back, so Java callers can keep
     * chaining.
     */
    @JvmStatic
    fun setExpedited(builder: OneTimeWorkRequest.Builder, policy: OutOfQuotaPolicy): OneTimeWorkRequest.Builder =
        builder.setExpeditedPolicy(policy)

    @JvmStatic
    fun nullIfBlank(text: String?): String? = com.melrerex.nullIfBlank(text)

    @JvmStatic
    fun nullToEmpty(text: String?): String = text.nullToEmpty()

    /**
     * emptyIfNull and orEmpty make exactly the same call as nullToEmpty.
     */
    @JvmStatic
    fun emptyIfNull(text: String?): String = text.nullToEmpty()

    @JvmStatic
    fun orEmpty(text: String?): String = text.nullToEmpty()

    @JvmStatic
    fun toUri(text: String?): Uri? = text.toUri()

    @JvmStatic
    fun attachmentStoreLazy(text: String?): Uri? = text.toUri()

    /** Never null: a missing text gives an empty URI. */
    @JvmStatic
    fun parseUri(text: String?): Uri = text.toUri() ?: Uri.EMPTY

    @JvmStatic
    fun sanitize(text: String?): String? = text.sanitized()

    @JvmStatic
    fun toDisplayText(text: String?): String = text.toDisplayText()

    /** Shows the dialog (or bottom sheet) unless the FragmentManager already saved its state. */
    @JvmStatic
    fun showFragment(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) =
        dialog.safeShow2(fragmentManager, tag)

    /**
     * showBottomSheet and showDialogFragment both go through showFragment, so they share its
     * behaviour.
     */
    @JvmStatic
    fun showBottomSheet(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) =
        showFragment(dialog, fragmentManager, tag)

    @JvmStatic
    fun showDialogFragment(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) =
        showFragment(dialog, fragmentManager, tag)
}
