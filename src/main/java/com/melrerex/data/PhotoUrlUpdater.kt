/*
 * Once the photo-update call replies, parses its url into a Uri, saves to UserSession a copy of
 * the captured User with that photo and no large photo, and passes the reply on unchanged.
 */
package com.melrerex.data

import android.net.Uri
import com.melrerex.API.models.User
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.UserSession
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PhotoUrlUpdater(
    private val user: User
) : Function<HARResponse, Single<out HARResponse>> {

    fun updatePhotoUrl(container: HARResponse): Single<out HARResponse> {
        val photoUrl = Uri.parse(container.url)
        // photoLarge is set to null so no earlier large image stays in the saved user.
        val updatedUser = user.copy(photo = photoUrl, photoLarge = null)
        UserSession.saveUser(updatedUser, true)
        return Single.just(container)
    }

    override fun apply(t: HARResponse): Single<out HARResponse> {
        return updatePhotoUrl(t)
    }
}
