/*
 * Receives Firebase Cloud Messaging pushes and copies their string data map into a
 * NotificationData; recognized types are then handled on an RxJava IO thread. showNotification
 * picks the title, text, channel and an optional circular avatar for each type. It runs side
 * effects such as clearing the connection, logging out or enqueuing a user refresh, then gets the
 * tap intent from buildContentIntent and posts the notification when permitted. Chat messages skip
 * the system notification and go to ChatMessageBus or ChatUtils instead. Lead and recommendation
 * pushes also signal SignalRelay listeners, and onNewToken clears a stored flag before
 * re-registering.
 */
package com.melrerex.services

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import coil.Coil
import coil.executeBlocking
import coil.request.ImageRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrerex.API.models.AgentInfo
import com.melrerex.API.models.ChatMessage
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.NotificationData
import com.melrerex.API.models.UserInfo
import com.melrerex.HARApplication
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.NotificationChannels
import com.melrerex.Utils.UserSession
import com.melrerex.helpers.ChatMessageBus
import com.melrerex.helpers.SignalRelay
import com.melrerex.setExpeditedPolicy
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.workers.RefreshUserWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import coil.transform.CircleCropTransformation

class HarFcmService : FirebaseMessagingService() {

    /**
     * Reused by parseNotificationData to decode the agentinfo and userinfo values, which arrive as
     * JSON strings inside the flat data map.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // All entries are lowercase, and the incoming type is lowercased with Locale.US before the
        // check, so "Chat_Message" is accepted; a missing type or any other value is only logged.
        val typesToProcess = listOf(
            "connect_request",
            "connect_accept",
            "user_disconnect",
            "agent_disconnect",
            "agent_removed",
            "consumer_connect_request",
            "consumer_connect_canceled",
            "consumer_connect_declined",
            "consumer_connect_approved",
            "leads_showing",
            "leads_email",
            "leads_recommendation",
            "leads_recommendation_batch",
            "recommend_status",
            "bookmark",
            "saved_search",
            "chat_message",
            "logout_device"
        )

        val notificationData = parseNotificationData(data)
        if (notificationData.type != null && notificationData.type!!.lowercase(Locale.US) in typesToProcess) {
            // Moves the handling, which can block on an image download, onto an IO scheduler
            // thread, so subscribe returns at once; the returned subscription is not kept, and
            // errors the Single delivers go to ErrorLogConsumer.
            val notificationDataObservable: Single<NotificationData> = Single.just(notificationData)
                .observeOn(Schedulers.io())

            notificationDataObservable.subscribe(
                Consumer { data -> showNotification(data) },
                ErrorLogConsumer(Timber.Forest)
            )
        } else {
            // A fresh Exception is passed so the log entry carries a stack trace; a null type also
            // ends up here.
            Timber.e(Exception(), "Unknown push notification type (%s).", notificationData.type)
        }
    }

    /**
     * Absent keys leave text fields null, and numeric fields fall back to -1 when the key is
     * missing or unparsable; for example leadid "12" gives 12, while "" or "x" gives -1.
     */
    private fun parseNotificationData(map: Map<String, String>): NotificationData {
        return NotificationData().apply {
            type = map["type"]
            // Each nested JSON string is decoded with Gson only when its key is present; a missing
            // key assigns null.
            agentinfo = map["agentinfo"]?.let { gson.fromJson<AgentInfo>(it, AgentInfo::class.java) }
            userinfo = map["userinfo"]?.let { gson.fromJson<UserInfo>(it, UserInfo::class.java) }
            userid = map["userid"]
            contactid = map["contactid"]
            // The token is read from the "key" entry, and buildContentIntent later puts it into
            // the AbaInvite deep link.
            token = map["key"]
            requestId = map["request_id"]
            action = map["action"]
            uri = map["uri"]
            alert = map["alert"]
            title = map["title"]
            leadid = map["leadid"]?.toIntOrNull() ?: -1
            mlsnum = map["mlsnum"]
            recommendationId = map["recommend_id"]?.toIntOrNull() ?: -1
            savedSearchId = map["savesearch_id"]?.toIntOrNull() ?: -1
            savedSearchName = map["search_name"]
            savedSearchCount = map["totalresult"]?.toIntOrNull() ?: -1
            mlsNumbers = map["mlsnums"]
            message = map["message_unedit"]
            userName = map["user_name"]
            userPhoto = map["user_photo"]
            messageId = map["messageid"]?.toIntOrNull() ?: -1
            messageDate =  map["message_date"]?.toLongOrNull() ?: -1L
            // Both flags are true unless the value is exactly "0": an absent key gives true, "0"
            // gives false, and "1" gives true.
            isSilent = map["silent"] != "0"
            isAgent = map["is_agent"] != "0"
            conversationId = map["conversation_id"]?.toIntOrNull() ?: -1
        }
    }

    /**
     * Turns the type into a HarDeepLink, or into null for types with no destination, and wraps a
     * DashboardActivity intent that carries it under "DEEP_LINK". It matches lowercase strings, so
     * it relies on showNotification having lowercased data.type first.
     */
    private fun buildContentIntent(data: NotificationData): PendingIntent? {
        // For consumer_connect_request the request_id value becomes the request number, or -1 if
        // it does not parse, and agent_disconnect, agent_removed, logout_device and chat_message
        // fall to null.
        val deepLink = when (data.type) {
            "connect_request" ->
                if (data.userid?.toIntOrNull() == UserSession.getUserId()) {
                    HarDeepLink.AbaInvite(
                        memberNumber = data.agentinfo.member_number?.toIntOrNull() ?: -1,
                        userId = UserSession.getUserId(),
                        token = data.token.orEmpty()
                    )
                } else {
                    null
                }

            "consumer_connect_canceled" -> HarDeepLink.AbaContactCanceled
            "consumer_connect_declined" -> HarDeepLink.AbaContactDeclined
            "saved_search" -> {
                HarDeepLink.SavedSearchUpdates(
                    savedSearchName = data.savedSearchName.orEmpty(),
                    mlsNumbers = data.mlsNumbers.orEmpty()
                )
            }

            "consumer_connect_approved" -> HarDeepLink.AbaContactApproved
            "leads_recommendation_batch" -> HarDeepLink.RecommendedListings
            "leads_showing", "leads_email" ->
                leadLink(data)

            "connect_accept" ->
                contactLink(data)

            "user_disconnect" ->
                contactLink(data)

            "leads_recommendation" ->
                HarDeepLink.ListingDetails(data.mlsnum)

            "consumer_connect_request" ->
                HarDeepLink.AbaContactRequest(data.requestId.toIntOrNull() ?: -1)

            "recommend_status" -> HarDeepLink.ListingDetails(
                mlsNumber = data.mlsnum,
                recommendationId = data.recommendationId
            )

            "bookmark" -> HarDeepLink.ListingDetails(data.mlsnum)
            else -> null
        }

        // Long.toInt keeps the low 32 bits of the current millisecond time, so pushes at different
        // moments get separate PendingIntents instead of FLAG_UPDATE_CURRENT rewriting one shared
        // intent's extras, unless two land in the same millisecond.
        val requestCode = System.currentTimeMillis().toInt()
        val activity = Intent(this, DashboardActivity::class.java)
            .putExtra("DEEP_LINK", deepLink)

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(this, requestCode, activity, flags)
    }

    /**
     * A contact link is produced only when the session has a member number, otherwise null; a
     * contactid that does not parse becomes -1.
     */
    private fun contactLink(data: NotificationData) =
        if (UserSession.hasMemberNumber()) {
            HarDeepLink.ContactDetails(data.contactid.toIntOrNull() ?: -1)
        } else {
            null
        }

    /**
     * Reached only for leads_showing and leads_email, so the lead type is "s" for a showing and
     * "e" for an email lead.
     */
    private fun leadLink(data: NotificationData) =
        HarDeepLink.LeadDetails(
            leadType = if (data.type == "leads_showing") "s" else "e",
            leadId = data.leadid
        )

    @Suppress("SameReturnValue")
    private fun buildDeleteIntent(): PendingIntent? {
        return null
    }

    /**
     * Downloads the image synchronously, sized to the platform's large-icon dimensions and
     * circle-cropped, and returns its Bitmap or null. Because it blocks the calling thread,
     * showNotification calls it on the IO scheduler thread.
     */
    private fun loadLargeIcon(url: String?): Bitmap? {
        val height = resources.getDimension(android.R.dimen.notification_large_icon_height).toInt()
        val width = resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()

        // A null url becomes an empty string before it reaches Coil. Any error in the chain,
        // including the 8-second timeout signal, is logged through DownloadErrorLogger and
        // replaced by an empty Optional, so the method never throws from here.
        val bitmapOptional = Single.just(
            ImageRequest.Builder(this)
                .data(StringUtils.trimToEmpty(url))
                .size(width, height)
                .transformations(CircleCropTransformation())
                .build()
        )
            .map { request -> Coil.imageLoader(this).executeBlocking(request) }
            .map(BitmapMapper)
            .timeout(8, TimeUnit.SECONDS)
            .doOnError(DownloadErrorLogger)
            .onErrorReturn { emptyOptionalOnError(it) }
            .blockingGet()

        // An empty Optional, from a failed load, a non-bitmap drawable or an error, gives null,
        // and the notification then has no large icon.
        return bitmapOptional.orElse(null)
    }

    /**
     * The defaults are the "general" channel with no title, text or icon, and each type's branch
     * overrides them. Side effects run before the notification is built, and all of them complete
     * even if posting is later refused.
     */
    private fun showNotification(data: NotificationData) {
        var channelId = "general"
        var title: String? = null
        var text: String? = null
        var largeIcon: Bitmap? = null

        // The lowercased value is written back into data, so buildContentIntent sees the same
        // value this when matches on.
        data.type = data.type?.lowercase(Locale.US)
        when (data.type) {
            "connect_request" -> {
                title = "Premium Content"
                text = data.alert
                channelId = "agent_branded_app"
                // Agent-facing types use the agent's photo and user-facing ones the user's photo;
                // each of these calls blocks until the download finishes or fails.
                largeIcon = loadLargeIcon(data.agentinfo.photo)
            }

            "connect_accept" -> {
                title = "Agent Branded App"
                text = data.alert
                channelId = "agent_branded_app"
                largeIcon = loadLargeIcon(data.userinfo.photo)
            }

            "agent_disconnect" -> {
                title = "Premium Content"
                text = data.alert
                channelId = "agent_branded_app"
                largeIcon = loadLargeIcon(data.agentinfo.photo)
                // The connection is cleared before anything is posted, so it stays cleared even
                // when the notification itself is not shown.
                UserSession.clearConnection()
            }

            "agent_removed" -> {
                title = "Premium Content"
                text = data.alert
                channelId = "agent_branded_app"
                UserSession.clearConnection()
            }

            "user_disconnect" -> {
                title = "Agent Branded App"
                text = data.alert
                channelId = "agent_branded_app"
                largeIcon = loadLargeIcon(data.userinfo.photo)
            }

            "consumer_connect_request" -> {
                title = "Agent Branded App"
                text = data.alert
                channelId = "agent_branded_app"
            }

            "consumer_connect_canceled" -> {
                title = "Agent Branded App"
                text = data.alert
                channelId = "agent_branded_app"
            }

            "consumer_connect_declined" -> {
                title = "Premium Content"
                text = data.alert
                channelId = "agent_branded_app"
            }

            "consumer_connect_approved" -> {
                // Refreshes the current user through WorkManager and needs a connected network.
                // The unique name "refresh-user" with REPLACE means a newer approval push replaces
                // a pending or running refresh instead of queuing a second one.
                val refreshUser = OneTimeWorkRequest.Builder(RefreshUserWorker::class.java)
                    .setExpeditedPolicy(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(Constraints(NetworkType.CONNECTED))
                    .build()

                WorkManager.getInstance(HARApplication.instance).enqueueUniqueWork(
                    "refresh-user",
                    ExistingWorkPolicy.REPLACE,
                    refreshUser
                )

                title = "Premium Content"
                text = data.alert
                channelId = "agent_branded_app"
            }

            "leads_showing" -> {
                title = "Showing Lead"
                text = data.alert
                channelId = "leads"
            }

            "leads_email" -> {
                title = "Email Lead"
                text = data.alert
                channelId = "leads"
            }

            "leads_recommendation" -> {
                title = "Listing Recommendation"
                text = data.alert
                channelId = "recommendations"
                largeIcon = loadLargeIcon(data.agentinfo.photo)
            }

            "leads_recommendation_batch" -> {
                title = "Listing Recommendation"
                text = data.alert
                channelId = "recommendations"
                largeIcon = loadLargeIcon(data.agentinfo.photo)
            }

            "recommend_status" -> {
                // Sessions with a member number see response wording; others see recommendation
                // wording.
                title =
                    if (UserSession.hasMemberNumber()) "Recommended Listing Response" else "Listing Recommendation"
                text = data.alert
                channelId = "recommendations"
            }

            "bookmark" -> {
                title = "Favorited Listing"
                text = data.alert
                channelId = "updates"
            }

            "saved_search" -> {
                // For example, search_name " Downtown " and totalresult "5" give the title Saved
                // Search “Downtown” and the text "5 listings updated".
                title = "Saved Search “%s”".format(data.savedSearchName.orEmpty().trim())
                text = "%s listings updated".format(data.savedSearchCount)
                channelId = "updates"
            }

            "chat_message" -> {
                // Chat pushes become a ChatMessage, and the return below means they never produce
                // a system notification here or reach the SignalRelay check.
                val chatMessage = ChatMessage().apply {
                    username = data.userName
                    message = data.message
                    setCreated_date(data.messageDate)
                    photo = data.userPhoto
                    conversationId = data.conversationId
                    isSilent = data.isSilent
                }

                // When something is observing ChatMessageBus the message goes straight to it;
                // otherwise ChatUtils.onMessageReceived handles it.
                if (ChatMessageBus.hasObservers()) {
                    ChatMessageBus.post(chatMessage)
                } else {
                    ChatUtils.onMessageReceived(chatMessage)
                }

                return
            }

            "logout_device" -> {
                // No title or channel is set, so this uses "general" with a null title; the logout
                // happens before the notification is built.
                text = data.alert
                UserSession.logout()
            }
        }

        val deleteIntent = buildDeleteIntent()
        val contentIntent = buildContentIntent(data)
        // The deep link built here is carried by the content intent, and auto-cancel removes the
        // notification once it is tapped.
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(text)
            .setSmallIcon(com.melrerex.androidapp.R.drawable.AppIcon)
            .setLargeIcon(largeIcon)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setAutoCancel(true)
            .setDefaults(-1)
            .setPriority(1)

        // Text longer than LONG_TEXT_THRESHOLD characters gets an expandable BigTextStyle, so a
        // 39-character alert expands and a 38-character one does not.
        if (text != null && text.length > LONG_TEXT_THRESHOLD) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }

        val notification = builder.build()
        val compat = NotificationManagerCompat.from(this)
        // Posting needs both the POST_NOTIFICATIONS grant and notifications enabled for the app;
        // otherwise nothing is shown, but the relay signal below still runs.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED && compat.areNotificationsEnabled()
        ) {
            // The id also comes from the current time, so each push adds a new notification
            // instead of updating an earlier one, unless two arrive in the same millisecond.
            compat.notify(System.currentTimeMillis().toInt(), notification)
        }

        // Tell active listeners that lead or recommendation data changed.
        if (data.type in listOf(
                "leads_showing",
                "leads_recommendation",
                "leads_recommendation_batch",
                "recommend_status"
            ) && SignalRelay.hasObservers
        ) {
            // Nothing is emitted while no one is subscribed, and leads_email is not in the list,
            // so email leads do not signal.
            SignalRelay.emit()
        }
    }

    /**
     * Removes the "SERVER_TOKEN_UPDATED_2" preference before calling registerFcmToken; apply()
     * updates the in-memory preferences at once, so anything reading them afterwards sees the key
     * as gone.
     */
    override fun onNewToken(token: String) {
        PreferenceManager.getDefaultSharedPreferences(HARApplication.instance)
            .edit()
            .remove("SERVER_TOKEN_UPDATED_2")
            .apply()

        NotificationChannels.registerFcmToken()
    }

    companion object {
        private const val LONG_TEXT_THRESHOLD = 38

        /**
         * Used by onErrorReturn in loadLargeIcon: any Throwable maps to an empty Optional, so a
         * failed download only leaves out the avatar.
         */
        private fun emptyOptionalOnError(it: Throwable): Optional<Bitmap> {
            return Optional.empty()
        }
    }
}
