/*
 * After a successful settings update, saves to UserSession a copy of the current user with the
 * given first and last name and the realtor flag as realInsightSubscribed, then re-emits the
 * reply.
 */
package com.melrerex.data

import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.UserSession
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UserDetailsUpdater(
    private val firstName: String,
    private val lastName: String,
    private val realtor: Boolean
) : Function<HARResponse, Single<out HARResponse>> {

    fun updateUserAndPass(userContainer: HARResponse): Single<out HARResponse> {
        // Requires a logged-in user; with none, the !! throws and the returned Single fails.
        val user = UserSession.getUser()!!
        val updatedUser = user.copy(
            firstName = firstName,
            lastName = lastName,
            realInsightSubscribed = realtor
        )

        UserSession.saveUser(updatedUser, true)
        return Single.just(userContainer)
    }

    override fun apply(t: HARResponse): Single<out HARResponse> {
        return updateUserAndPass(t)
    }
}
