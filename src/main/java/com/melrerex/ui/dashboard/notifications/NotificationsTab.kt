/*
 * Tabs of the notifications screen, each holding a title string resource and an id hashed from
 * that resource.
 */
package com.melrerex.ui.dashboard.notifications

import androidx.annotation.StringRes
import com.melrerex.HashUtil
import com.melrerex.androidapp.R

enum class NotificationsTab(@StringRes val titleResId: Int) {
    ALL(R.string.notifications), CHAT(R.string.chat);

    val id = HashUtil.hashNumbers(titleResId)
}
