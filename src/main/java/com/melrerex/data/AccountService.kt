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

/**
 * User account, session and sign-in operations.
 */
interface AccountService {

    fun setEmailOptIn(email: String, marketingOptIn: Boolean): Single<String>

    fun registerUser(connectionType: Int, emailAddress: String, firstName: String, lastName: String): Single<User>

    fun requestAgentContact(firstName: String, lastName: String, password: String?, newsletter: Boolean): Single<HARResponse>

    fun getConsumerStats(): Single<ConsumerStats>

    fun getAgentDashboard(): Single<AgentDashboard>

    fun fetchUserByAgent(harId: String, integrationUserId: Int): Single<User>

    fun updateUser(fName: String, lName: String, email: String, phoneNumber: String, optIn: Boolean): Single<User>

    /**
     * Returns the raw Retrofit Response, so callers see status and headers and must check
     * isSuccessful themselves.
     */
    fun fetchUser(sessionKey: String): Single<Response<UserContainer>>

    fun deleteAccount(): Completable

    /**
     * Synchronous with no Rx type, so completion cannot be observed or awaited.
     */
    fun clearSession()

    fun sendVerificationEmail(): Completable

    fun getSessionKey(emailAddress: String, agentId: String): Single<String>

    fun getConnectionStatus(): Single<ConnectionStatus>

    /**
     * changePassword is passed along with the credentials.
     */
    fun loginWithPassword(emailAddress: String, password: String, changePassword: Boolean): Single<User>

    fun getAssociations(): Single<List<Association>>

    fun refreshSession(): Completable

    fun uploadPhoto(file: File): Single<HARResponse>

    fun fetchSignedUrl(bucket: String): Single<String>

    fun resetPassword(email: String): Completable

    fun logout(): Completable

    fun clearNotifications(): Completable

    /**
     * Emits a SocialSignInResult rather than a User.
     */
    fun signInWithSocial(data: SocialSignInData): Single<SocialSignInResult>
}
