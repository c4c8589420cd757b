/*
 * Implements AccountService by calling HarApi and keeping the stored session in UserSession in
 * step with the results. Login, social sign-in and registration map the server reply to a User,
 * save it with UserSession.saveUser and then clear the EmailFormRepository; logout and account
 * deletion clear the session only after their server call completes. Status checks on HARResponse
 * bodies and model conversions are handed to the small mapper and consumer objects in this
 * package. Photo upload first puts the file into an S3 bucket using anonymous Cognito credentials,
 * then tells the API and stores the new photo URI. Only sendBeacon subscribes by itself; the other
 * methods hand back Rx types for the caller to subscribe to.
 */
package com.melrerex.data

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectResult
import com.melrerex.API.models.AgentDashboard
import com.melrerex.API.models.ConnectionStatus
import com.melrerex.API.models.ConsumerStats
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.SocialSignInData
import com.melrerex.API.models.SocialSignInResult
import com.melrerex.API.models.User
import com.melrerex.API.models.UserContainer
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.ApiHost
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.login.realtor.Association
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils
import retrofit2.Response
import timber.log.Timber

/**
 * One shared instance whose only fields are the injected dependencies; session data lives in
 * UserSession and PreferenceHelper.
 */
@Singleton
class HarAccountRepository @Inject constructor(
    private val context: Context,
    private val harService: HarApi,
    private val preferenceHelper: PreferenceHelper,
    private val emailFormDataRepository: EmailFormRepository
) : AccountService {

    /**
     * Saves a copy of the user with both photo fields set to null, once the server has confirmed
     * the photo deletion.
     */
    private fun resetUser(user: User) {
        val updatedUser = user.copy(
            photo = null,
            photoLarge = null
        )

        UserSession.saveUser(updatedUser, true)
    }

    /**
     * Runs after account deletion completes.
     */
    private fun clearSession2() {
        UserSession.logout()
    }

    /**
     * Runs after logout's push-settings deletion completes.
     */
    private fun clearCachedSession() {
        UserSession.logout()
    }

    override fun deletePhoto(): Completable {
        // The user is read when deletePhoto is called, not on subscription, and resetUser runs
        // only after the server call completes.
        val user = UserSession.getUser()
        return harService.deleteUserPhoto(UserSession.getUserId())
            .doOnComplete { resetUser(user!!) }
    }

    override fun getConnectionStatus(): Single<ConnectionStatus> {
        return harService.getConnectionStatus(UserSession.getUserId())
    }

    override fun fetchUser(userKey: String): Single<Response<UserContainer>> {
        return harService.refreshUserKey(userKey)
    }

    override fun setPasswordAndLogin(
        memberNumber: Int,
        token: String,
        email: String,
        password: String
    ): Single<User> {
        // The token and the password go unhashed in this map; only the login that follows hashes
        // the password.
        val params = mapOf(
            "auth_token" to token,
            "password" to password
        )
        return harService.setUserPassword(memberNumber, params)
            .flatMap { response ->
                if (response.status.equals("success", ignoreCase = true)) {
                    loginWithPassword(email, password, false)
                } else {
                    Single.error(MessageException(response.message))
                }
            }
    }

    override fun validateEmail(token: String, email: String): Single<String> {
        // The status check yields the message, or an empty string when it is null; doOnError logs
        // a failure but still passes it to the caller.
        return harService.validateUserEmail(token, email)
            .flatMap(OkStatusStringMapper::map)
            .doOnError(ErrorLogger::logError)
    }

    override fun resetPassword(id: String, isConsumer: Boolean): Single<String> {
        // "u" for consumers and "m" for anyone else, sent as resetPassword's second argument.
        val optIn = if (isConsumer) "u" else "m"
        return harService.resetPassword(id, optIn)
            .flatMap(OkStatusMessageSingleMapperK::map)
            .doOnError(ErrorLogger)
    }

    override fun uploadPhoto(file: File): Single<HARResponse> {
        val user = UserSession.getUser()
        // Members upload under "member" keyed by member number, other users under "user" keyed by
        // user id; uploadPicture picks its bucket with the same hasMemberNumber test, so the two
        // stay in step.
        val section = if (UserSession.hasMemberNumber()) "member" else "user"
        val identifier = if (UserSession.hasMemberNumber()) {
            UserSession.getMemberNumber()
        } else {
            UserSession.getUserId()
        }

        // fromCallable runs the blocking S3 put only on subscription and turns a thrown exception
        // into the Single's error, so the API call is skipped when the upload fails.
        return Single.fromCallable { uploadPicture(identifier, file) }
            .flatMap {
                harService.updateUserPhoto(section, identifier)
                    .delay(3, TimeUnit.SECONDS)
                    .flatMap(PhotoUrlUpdater(user))
            }
    }

    override fun loginAsUser(type: String, userId: Int): Single<User> {
        return harService.loginAsUser(userId, type)
            .map(UserContainerMapper)
            .doOnSuccess {
                // Same session handling as loginWithPassword: saved and form data cleared only on
                // success.
                UserSession.saveUser(it, true)
                emailFormDataRepository.clear()
            }
    }

    override fun deletePushSettings(): Completable {
        // Any status other than ok fails with a plain RuntimeException, which also stops logout
        // from clearing the session.
        return harService.deletePushSettings(UserSession.getUserId())
            .flatMapCompletable(OkStatusCompletableMapperPlain::map)
    }

    override fun loginWithPassword(
        username: String,
        password: String,
        isRealtor: Boolean
    ): Single<User> {
        val loginType = if (isRealtor) "realtor" else "consumer"
        // The password is sent hashed by AppHelpers.md5, and the login type string comes from
        // isRealtor.
        val hashedPassword = AppHelpers.md5(password)
        return harService.loginUser(username, hashedPassword, loginType)
            .map(UserContainerMapper)
            .doOnSuccess {
                // Runs only on success, so a failed login leaves the stored session and form data
                // as they were.
                UserSession.saveUser(it, true)
                emailFormDataRepository.clear()
            }
    }

    override fun savePushToken(token: String): Completable {
        // A status other than ok fails with a MessageException naming both status and message.
        return harService.updatePushSettings(UserSession.getUserId(), token)
            .flatMapCompletable(OkStatusCompletableMapper::map)
    }

    override fun deleteAccount(): Completable {
        // The token is derived from the current user id plus a fixed suffix; the session is
        // cleared only after an ok reply, and failures are logged and passed on.
        val token = AppHelpers.md5("${UserSession.getUserId()}SALT_PLACEHOLDER")
        return harService.deleteUser(token!!)
            .flatMapCompletable(OkStatusMessageCompletableMapper::map)
            .doOnComplete { clearSession2() }
            .doOnError(ErrorLogger)
    }

    override fun getAgentDashboard(): Single<AgentDashboard> {
        return harService.getAgentDashboard()
            .map(AgentDashboardMapper)
    }

    override fun getAssociations(): Single<List<Association>> {
        // Each container converts on its own; those whose toAssociation is null are dropped, and
        // an empty server list gives an empty result.
        return harService.getAssociations()
            .flatMapObservable(AssociationListFlattener)
            .flatMapMaybe(AssociationContainerMapper)
            .toList()
    }

    override fun sendBeacon() {
        // Fire-and-forget: when the Android id differs from the stored harBeacon, a beacon is sent
        // and the id saved on success; when they match, fromCallable returns null, the Maybe
        // completes empty and neither the call nor the save happens.
        Maybe.fromCallable(::getDeviceIdIfChanged)
            .flatMap { deviceId ->
                harService.sendBeacon()
                    .flatMapMaybe(DeviceIdSingleMapper(deviceId))
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(DeviceIdPreferenceSaver(preferenceHelper), BeaconFailureLogger)
    }

    private fun getDeviceIdIfChanged(): String? {
        val deviceId = AppHelpers.getAndroidId()
        val beacon = preferenceHelper.harBeacon
        // StringUtils.equals treats two nulls as equal; for example id "a1" with nothing stored
        // returns "a1", while matching values return null.
        if (!StringUtils.equals(deviceId, beacon)) {
            Timber.d("DeviceId: %s", deviceId)
            Timber.d("HarBeacon: %s", beacon)
            return deviceId
        }
        return null
    }

    override fun getConsumerStats(): Single<ConsumerStats> {
        return harService.getUserStats()
            .map(ConsumerStatsMapper)
    }

    override fun signInWithSocial(data: SocialSignInData): Single<SocialSignInResult> {
        // Only a result whose isSuccessful is true updates the session; an unsuccessful one still
        // reaches the caller as a success value, not an error.
        return harService.signInWithSocial(data)
            .doOnSuccess { result ->
                if (result.isSuccessful) {
                    UserSession.saveUser(result.user(), true)
                    emailFormDataRepository.clear()
                }
            }
    }

    override fun logout(): Completable {
        // The local session is cleared only if push-settings deletion completes; a failed deletion
        // leaves the user logged in locally.
        return deletePushSettings().doOnComplete(::clearCachedSession)
    }

    override fun updateUser(
        firstName: String,
        lastName: String,
        password: String?,
        newsletter: Boolean
    ): Single<HARResponse> {
        // filterValues drops a null password, which makes the cast to Map<String, String> hold;
        // with password null only three keys are sent.
        val params = mapOf(
            "firstname" to firstName,
            "lastname" to lastName,
            "password" to password,
            "newsletter_signup" to if (newsletter) "1" else "0"
        ).filterValues { it != null } as Map<String, String>

        return harService.updateUserSettings(UserSession.getUserId(), params)
            .flatMap(UserDetailsUpdater(firstName, lastName, newsletter))
    }

    override fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        newsletter: Boolean
    ): Single<User> {
        // The password is hashed with AppHelpers.md5 and newsletter becomes "1" or "0"; no value
        // here can be null, so no filtering is needed.
        val params = mapOf(
            "firstname" to firstName,
            "lastname" to lastName,
            "email" to email,
            "password" to AppHelpers.md5(password),
            "newsletter_signup" to if (newsletter) "1" else "0"
        )

        // Registration also logs the new user in: on success the mapped user is saved and form
        // data cleared.
        return harService.registerUser(params)
            .map(UserRegistrationMapper)
            .doOnSuccess { user ->
                UserSession.saveUser(user, true)
                emailFormDataRepository.clear()
            }
    }

    override fun forgotUsername(trecNumber: String): Single<String> {
        // Returns the server message on ok; otherwise the message becomes a MessageException that
        // is logged before it reaches the caller.
        return harService.forgotUsername(trecNumber)
            .flatMap(OkStatusMessageSingleMapper::map)
            .doOnError(ErrorLogger)
    }

    override fun logoutOtherDevices(): Completable {
        // ignoreElement discards the reply, so any successful response completes whatever its
        // status field says.
        return harService.logoutDevices(UserSession.getUserId())
            .ignoreElement()
    }

    /**
     * Blocking upload run inside uploadPhoto's fromCallable; memberNumber holds whichever of
     * member number or user id uploadPhoto chose.
     */
    private fun uploadPicture(memberNumber: Int, photo: File): PutObjectResult {
        val region = Regions.US_EAST_1
        // The Cognito client that the provider makes for the region, made here so that its endpoint
        // follows the api.host setting as S3's does (unset, ApiHost.url keeps AWS's own hosts).
        val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        identityClient.setRegion(Region.getRegion(region))
        identityClient.setEndpoint(ApiHost.url("https://cognito-identity.us-east-1.amazonaws.com").trimEnd('/'))
        // The caching provider obtains anonymous identity credentials through identityClient, so
        // the client's region and endpoint must be set before it is built.
        val credentials = CognitoCachingCredentialsProvider(
            context,
            null,
            "us-east-1:00000000-0000-0000-0000-000000000000",
            null,
            null,
            identityClient,
            null
        )

        val bucket = if (UserSession.hasMemberNumber()) MEMBER_BUCKET else USER_BUCKET
        // For example identifier 1234 gives the key "1234_org.jpg", so a new upload replaces the
        // earlier object with the same key.
        val key = "${memberNumber}_org.jpg"
        // putObject blocks and throws on failure, which the surrounding fromCallable turns into
        // the Single's error.
        return AmazonS3Client(credentials, Region.getRegion(region))
            .apply { setEndpoint(ApiHost.url("https://s3.amazonaws.com").trimEnd('/')) }
            .putObject(bucket, key, photo)
    }

    companion object {
        private const val MEMBER_BUCKET = "pictures.listings.example/agent"
        private const val USER_BUCKET = "pictures.listings.example/myaccount"
    }
}
