/*
 * Declares the account operations as an RxJava contract: password, social and session-key sign-in,
 * sign-in as another user by type and id, registration, password and username recovery, profile
 * and photo changes, push-token handling, logout and account deletion. Calls that yield a value
 * return Single, calls that only succeed or fail return Completable, and sendBeacon returns
 * nothing, so its caller gets neither a result nor an error.
 */
package com.melrerex.data

import com.melrerex.API.models.AgentDashboard
import com.melrerex.API.models.ConnectionStatus
import com.melrerex.API.models.ConsumerStats
import com.melrerex.API.models.SocialSignInData
import com.melrerex.API.models.SocialSignInResult
import com.melrerex.API.models.User
import com.melrerex.API.models.UserContainer
import com.melrerex.API.response.HARResponse
import com.melrerex.ui.login.realtor.Association
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import retrofit2.Response

interface AccountService {

    fun resetPassword(id: String, isConsumer: Boolean): Single<String>

    fun setPasswordAndLogin(memberNumber: Int, token: String, email: String, password: String): Single<User>

    /**
     * password is the only nullable password parameter in this interface, so callers may pass null
     * here.
     */
    fun updateUser(firstName: String, lastName: String, password: String?, newsletter: Boolean): Single<HARResponse>

    fun getConsumerStats(): Single<ConsumerStats>

    fun getAgentDashboard(): Single<AgentDashboard>

    fun loginAsUser(type: String, userId: Int): Single<User>

    fun registerUser(firstName: String, lastName: String, email: String, password: String, newsletter: Boolean): Single<User>

    /**
     * Unlike the other lookups, the result is wrapped in a Retrofit Response, so callers see the
     * HTTP status and must read a body that may be null.
     */
    fun fetchUser(sessionKey: String): Single<Response<UserContainer>>

    fun deletePushSettings(): Completable

    fun sendBeacon()

    fun logoutOtherDevices(): Completable

    fun validateEmail(token: String, email: String): Single<String>

    fun getConnectionStatus(): Single<ConnectionStatus>

    /**
     * isRealtor picks the realtor or the consumer login type.
     */
    fun loginWithPassword(username: String, password: String, isRealtor: Boolean): Single<User>

    fun getAssociations(): Single<List<Association>>

    fun deleteAccount(): Completable

    fun uploadPhoto(file: File): Single<HARResponse>

    fun forgotUsername(trecNumber: String): Single<String>

    fun savePushToken(token: String): Completable

    fun deletePhoto(): Completable

    fun logout(): Completable

    fun signInWithSocial(data: SocialSignInData): Single<SocialSignInResult>
}
