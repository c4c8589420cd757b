package com.melrerex.Utils

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import androidx.core.content.pm.h_2
import com.melrerex.ui.ShareAppActivity
import com.melrerex.ui.dashboard.DashboardActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/** A collection of utilities for updating app shortcuts. */
object AppShortcuts {
    /**
     * These ids are stable across updates; shortcutIdFindPro is also passed to disableShortcuts,
     * so it must match the id given to its builder.
     */
    private const val shortcutIdForSale: String = "nearby_for_sale"
    private const val shortcutIdForLease: String = "nearby_for_lease"
    private const val shortcutIdFindPro: String = "find_a_pro"
    private const val shortcutIdShare: String = "share"

    /**
     * Updates the dynamic shortcuts on a background thread.
     *
     * The published shortcuts depend on the user's connection status. Does nothing below
     * API level 25.
     */
    @JvmStatic
    fun updateShortcuts(context: Context) {
        // Dynamic shortcuts need API 25 (N_MR1), which is the level publishShortcuts is marked
        // for; returning early keeps it from running on older devices.
        if (Build.VERSION.SDK_INT < 25) return
        Completable.Y { publishShortcuts(context) }
            .v0(Schedulers.e())
            .a1(Schedulers.e())
            .X0({}, ShortcutErrorLogger)
    }

    /**
     * Failures are wrapped in AppShortcutsException, so logs show one fixed message with the real
     * cause attached.
     */
    private object ShortcutErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.b(AppShortcutsException(e))
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun publishShortcuts(context: Context) {
        val forSale =
            h_2
                .a(context, shortcutIdForSale)
                .setShortLabel(context.getString(R.string.shortcut_nearby_for_sale_short))
                .setLongLabel(context.getString(R.string.shortcut_nearby_for_sale_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_nearby))
                .setIntent(
                    Intent(context, DashboardActivity::class.java)
                        .setData(Uri.parse("har-internal://nearby_for_sale"))
                        .setAction(Intent.ACTION_VIEW)
                )
                .build()

        val forLease =
            h_2
                .a(context, shortcutIdForLease)
                .setShortLabel(context.getString(R.string.shortcut_nearby_for_lease_short))
                .setLongLabel(context.getString(R.string.shortcut_nearby_for_lease_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_nearby))
                .setIntent(
                    Intent(context, DashboardActivity::class.java)
                        .setData(Uri.parse("har-internal://nearby_for_lease"))
                        .setAction(Intent.ACTION_VIEW)
                )
                .build()

        val findPro =
            h_2
                .a(context, shortcutIdFindPro)
                .setShortLabel(context.getString(R.string.shortcut_find_a_pro_short))
                .setLongLabel(context.getString(R.string.shortcut_find_a_pro_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_find_a_pro))
                .setIntent(
                    Intent(context, DashboardActivity::class.java)
                        .setData(Uri.parse("har-internal://find_a_pro"))
                        .setAction(Intent.ACTION_VIEW)
                )
                .build()

        // Unlike the other three, this intent carries no data URI; ShareAppActivity is opened
        // directly.
        val shareApp =
            h_2
                .a(context, shortcutIdShare)
                .setShortLabel(context.getString(R.string.shortcut_share_short))
                .setLongLabel(context.getString(R.string.shortcut_share_long))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_share))
                .setIntent(
                    Intent(context, ShareAppActivity::class.java)
                        .setAction(Intent.ACTION_VIEW)
                )
                .build()

        // Connected users get three shortcuts (for sale, for lease, share); everyone else also
        // gets find-a-pro, four in all.
        val shortcuts = if (UserSession.isUserConnected()) {
            listOfNotNull(forSale, forLease, shareApp)
        } else {
            listOfNotNull(forSale, forLease, findPro, shareApp)
        }

        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        // setDynamicShortcuts replaces the whole dynamic set, so any shortcut left out of the list
        // is removed; updated is null when no ShortcutManager is available.
        val updated = shortcutManager?.setDynamicShortcuts(shortcuts)
        Timber.a("Updated shortcuts: $updated")
        // Dropping find-pro from the dynamic set does not remove a copy the user has pinned;
        // disabling it by id covers that case.
        if (UserSession.isUserConnected()) {
            shortcutManager?.disableShortcuts(listOf(shortcutIdFindPro))
        }
    }

    @Keep
    private class AppShortcutsException(t: Throwable) : Exception("Updating shortcuts failed.", t)
}
