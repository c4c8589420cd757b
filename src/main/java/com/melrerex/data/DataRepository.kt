package com.melrerex.data

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melrerex.HARApplication
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.core.Single

/**
 * The app-wide repository that the older screens reach through [getInstance] (Java and Kotlin:
 * `DataRepository.getInstance().x()`). Written from its callers; it holds what the start screens
 * (the favorites tab) use. The screens' remote calls (chat, leads, contacts, my list, ...) are
 * served by the Hilt repositories of this package and are not repeated here.
 */
object DataRepository {

    private const val FAVORITES_FOLDERS_PROMPT_SHOWN_KEY = "FAVORITES_FOLDERS_PROMPT_SHOWN"

    @JvmStatic
    fun getInstance(): DataRepository = this

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(HARApplication.instance)

    /** Whether the favorites tab has shown its "folders" tap-target prompt; it is shown once. */
    fun isFavoritesFoldersPromptShown(): Boolean =
        preferences.getBoolean(FAVORITES_FOLDERS_PROMPT_SHOWN_KEY, false)

    fun setFavoritesFoldersPromptShown(shown: Boolean) {
        preferences.edit().putBoolean(FAVORITES_FOLDERS_PROMPT_SHOWN_KEY, shown).apply()
    }

    /**
     * A page's link to share (the web view's share action): the share service's short URL, from the
     * app's component, where the Hilt screens get the same service injected.
     */
    fun getShareUrl(url: String): Single<String> =
        EntryPointAccessors.fromApplication(HARApplication.instance, ShareServiceEntryPoint::class.java)
            .shareService().createShortUrl(url)

    /** The app component's share service, for this object, which nothing injects. */
    interface ShareServiceEntryPoint {
        fun shareService(): ShareService
    }
}
