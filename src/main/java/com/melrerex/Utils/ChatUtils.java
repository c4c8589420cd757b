/*
 * Keeps received chat messages in default shared preferences as one JSON list and turns that list
 * into a single notification under NOTIFICATION_ID. onMessageReceived appends each message and,
 * unless it is silent, moves to an RxJava io thread to rebuild the notification from the whole
 * cached list, so it shows every message since the last clearChatCache. A single cached message
 * gives the sender's name, text, a circle-cropped photo fetched with Coil and a link to its
 * conversation. Several give an inbox list with counts of messages and distinct conversations. It
 * also resolves the chat identity: the UserSession user when logged in, otherwise a temporary id
 * and name kept in preferences.
 */
package com.melrerex.Utils;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import coil.Coil;
import coil.ImageLoaders;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melrerex.API.models.ChatMessage;
import com.melrerex.API.models.HarDeepLink;
import com.melrerex.API.models.User;
import com.melrerex.HARApplication;
import com.melrerex.ui.dashboard.DashboardActivity;

import coil.transform.CircleCropTransformation;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import com.melrerex.androidapp.R;

import timber.log.Timber;


public class ChatUtils {

    /**
     * Used by notify and by both cancel calls, so each new chat notification replaces the previous
     * one instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1000;

    private static final String TMP_USER_ID_KEY = "TMP_USER_ID";
    private static final String TMP_USER_NAME_KEY = "TMP_USER_NAME";
    private static final String CHAT_CACHE_KEY = "CHAT_CACHE";
    private static final Gson GSON = new GsonBuilder().create();

    /**
     * Rewrites the whole stored list on every call; with nothing stored yet it starts a new list.
     */
    public static void cacheMessage(ChatMessage message) {
        List<ChatMessage> cachedMessages = getCachedMessages();

        if (cachedMessages == null) {
            cachedMessages = new ArrayList<>();
        }

        cachedMessages.add(message);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        // The TypeToken carries the generic element type, so Gson writes the entries, and later
        // reads them back, as ChatMessage objects.
        Type msgType = new TypeToken<List<ChatMessage>>() {
        }.getType();
        editor.putString(CHAT_CACHE_KEY, GSON.toJson(cachedMessages, msgType));
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getCachedMessages in this process already sees the new message.
        editor.apply();
    }

    /**
     * Removing the cache without cancelling the notification would leave a notification for
     * messages that are no longer stored.
     */
    public static void clearChatCache() {
        PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit().remove(CHAT_CACHE_KEY).apply();
        NotificationManagerCompat.from(HARApplication.getInstance()).cancel(NOTIFICATION_ID);
    }

    public static List<ChatMessage> getCachedMessages() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
        String messagesJson = prefs.getString(CHAT_CACHE_KEY, null);

        Type msgType = new TypeToken<List<ChatMessage>>() {
        }.getType();
        // Returns null when nothing is stored, since Gson maps a null string to null; callers
        // treat null like an empty list.
        return GSON.fromJson(messagesJson, msgType);
    }

    /**
     * Each call uses request code 0 with FLAG_UPDATE_CURRENT, so all chat notifications share one
     * PendingIntent whose deep-link extra is replaced by the latest call; -1 is passed when no
     * single conversation applies.
     */
    private static PendingIntent createConversationIntent(int conversationId) {
        Context context = HARApplication.getInstance();

        HarDeepLink.ChatConversation deepLink = new HarDeepLink.ChatConversation(conversationId);

        return PendingIntent.getActivity(
                context,
                0,
                new Intent(context, DashboardActivity.class).putExtra("DEEP_LINK", deepLink),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Nullable
    private static Bitmap loadPhotoBitmap(String url) {
        Resources res = HARApplication.getInstance().getResources();

        // A null url becomes an empty string; the bitmap is requested at the system large-icon
        // size and cropped to a circle.
        ImageRequest imgRequest = new ImageRequest.Builder(HARApplication.getInstance())
                .data(StringUtils.trimToEmpty(url))
                .size((int) res.getDimension(android.R.dimen.notification_large_icon_width), (int) res.getDimension(android.R.dimen.notification_large_icon_height))
                .transformations(new CircleCropTransformation())
                .build();

        // blockingGet holds the calling thread while the request runs on the io scheduler. A
        // timeout after 8 seconds or any failure is logged and turned into an empty Optional, so
        // the notification is still posted, only without a large icon.
        Optional<Bitmap> bitmap = Single.just(imgRequest)
                .subscribeOn(Schedulers.io())
                .map(ChatUtils::loadPhotoRequest)
                .map(ChatUtils::toOptionalBitmap)
                .timeout(8, TimeUnit.SECONDS)
                .doOnError(ChatUtils::logPhotoError)
                .onErrorReturn(ChatUtils::emptyOptional)
                .blockingGet();

        return bitmap.orElse(null);
    }

    /**
     * Returns the stored temporary id, or null when none is stored. A value stored as an int makes
     * getString throw ClassCastException; it is then read as an int and rewritten as a String, so
     * a stored 42 becomes "42", is saved and returned.
     */
    @Nullable
    public static String getTmpUserId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());

        if (prefs.contains(TMP_USER_ID_KEY)) {
            try {
                return prefs.getString(TMP_USER_ID_KEY, null);
            } catch (ClassCastException e) {
                // Previously Tmp UserID was int and later String so if we encounter
                // ClassCastException, simply read the value as int and handle it.
                try {
                    Timber.e("Migrating chat temporary UserID from Int to String");

                    // -1 is both the default and the unset marker, so a stored int of -1 returns
                    // null and the int is left in place.
                    int oldValue = prefs.getInt(TMP_USER_ID_KEY, -1);
                    String tmpUserId = String.valueOf(oldValue);

                    if (!tmpUserId.equals("-1")) {
                        // Don't save migrated value if Int value is not set.
                        prefs.edit().putString(TMP_USER_ID_KEY, tmpUserId).apply();
                    } else {
                        tmpUserId = null;
                    }

                    return tmpUserId;
                } catch (Exception ex) {
                    // A failure while converting is logged and the method falls through to return
                    // null.
                    Timber.i(ex);
                }
            }
        }

        return null;
    }

    @Nullable
    public static String getTmpUserName() {
        return PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).getString(TMP_USER_NAME_KEY, null);
    }

    /**
     * A logged-in user's numeric id as a string, otherwise the temporary id, which may be null.
     */
    @Nullable
    public static String getChatUserId() {
        if (UserSession.isLoggedIn()) {
            return String.valueOf(UserSession.getUserId());
        }

        return getTmpUserId();
    }

    /**
     * Uses the session user's full name whenever logged in, even if that name is null; only a
     * logged-out state falls back to the temporary name.
     */
    @Nullable
    public static String getChatUserName() {
        if (UserSession.isLoggedIn()) {
            User user = UserSession.getUser();
            return user != null ? user.getFullName() : null;
        }

        return getTmpUserName();
    }

    private static ImageResult loadPhotoRequest(ImageRequest request) throws Throwable {
        return ImageLoaders.executeBlocking(Coil.imageLoader(HARApplication.getInstance()), request);
    }

    /**
     * Only a SuccessResult yields a bitmap. The cast expects a BitmapDrawable; any other drawable
     * throws ClassCastException, which the chain in loadPhotoBitmap turns into an empty Optional.
     */
    private static Optional<Bitmap> toOptionalBitmap(ImageResult result) throws Throwable {
        if (result instanceof SuccessResult) {
            Bitmap bitmap = ((BitmapDrawable) result.getDrawable()).getBitmap();
            return Optional.ofNullable(bitmap);
        }

        return Optional.empty();
    }

    private static void logPhotoError(Throwable e) throws Throwable {
        Timber.w("Downloading photo for notification failed. %s", e.getMessage());
    }

    private static Optional<Bitmap> emptyOptional(Throwable e) throws Throwable {
        return Optional.empty();
    }

    /**
     * Ignores the emitted value; it only adapts showChatNotification to the Consumer that
     * scheduleNotification subscribes with.
     */
    private static void notifyAfterCount(Integer integer) throws Throwable {
        showChatNotification();
    }

    /**
     * Silent messages are still cached, so they appear in the next notification built for a
     * non-silent message.
     */
    public static void onMessageReceived(ChatMessage message) {
        ChatUtils.cacheMessage(message);

        if (message.isSilent()) {
            Timber.e("Skipped silent notification.");
        } else {
            ChatUtils.scheduleNotification();
        }
    }

    /**
     * null removes the key, which makes getTmpUserId report no id.
     */
    public static void setTmpUserId(@Nullable String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();

        if (id == null) {
            editor.remove(TMP_USER_ID_KEY);
        } else {
            editor.putString(TMP_USER_ID_KEY, id);
        }

        editor.apply();
    }

    /**
     * Passing null removes the stored name, as putString with null does in SharedPreferences.
     */
    public static void setTmpUserName(String name) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        editor.putString(TMP_USER_NAME_KEY, name);
        editor.apply();
    }

    /**
     * Rebuilds the notification from the full cache on each call and, for a single message, waits
     * on a blocking photo load, which is why scheduleNotification calls it on an io thread.
     */
    public static void showChatNotification() {
        Context context = HARApplication.getInstance();
        String notificationTitle = context.getString(R.string.appName);

        // Posts to the "chat" channel; setDefaults(-1) turns on every default sound, vibration and
        // light flag. The content intent opens the dashboard with no specific conversation unless
        // the single-message branch replaces it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat")
                .setSmallIcon(R.drawable.chatNotificationIcon)
                .setContentIntent(createConversationIntent(-1))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentTitle(notificationTitle)
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH);

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        List<ChatMessage> cachedMessages = getCachedMessages();


        // An empty or missing cache cancels any shown notification instead of posting an empty
        // one.
        if (cachedMessages == null || cachedMessages.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            return;
        }

        int messageCount = cachedMessages.size();

        // Single message has special rendering
        if (messageCount == 1) {
            // Loads the sender photo with a blocking call, so this thread waits until the load
            // succeeds, fails or times out.
            ChatMessage message = cachedMessages.get(0);
            String msgText = message.getMessage();
            builder.setContentTitle(message.getUsername())
                    .setContentText(msgText)
                    .setTicker(msgText)
                    .setLargeIcon(loadPhotoBitmap(message.getPhoto()))
                    .setContentIntent(createConversationIntent(message.getConversationId()));
        } else {
            // Counts distinct conversations: three cached messages from conversations 5, 5 and 9
            // give three inbox lines and a summary built from the plural strings for 3 messages
            // and 2 conversations.
            Set<Integer> conversationIds = new HashSet<>();

            for (ChatMessage msg : cachedMessages) {
                conversationIds.add(msg.getConversationId());
                String style_content = String.format("%s: %s", msg.getUsername(), msg.getMessage());
                style.addLine(style_content);
            }

            String messages = context.getResources().getQuantityString(R.plurals.chatMessageCount, messageCount, messageCount);
            String conversations = context.getResources().getQuantityString(R.plurals.chatConversationCount, conversationIds.size(), conversationIds.size());

            String title = context.getString(R.string.chatNotificationSummary, messages, conversations);
            String subtitle = title;

            style.setBigContentTitle(notificationTitle).setSummaryText(subtitle);

            builder.setStyle(style).setContentText(subtitle).setTicker(subtitle);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Posting needs the POST_NOTIFICATIONS grant and notifications enabled for the app;
        // otherwise nothing is shown and the cache stays for the next call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED && notificationManager.areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Returns at once; the work moves to the io scheduler, runs showChatNotification there and
     * logs any error with Timber. The returned Disposable is not kept.
     */
    public static void scheduleNotification() {
        Single.just(0)
                .observeOn(Schedulers.io())
                .subscribe(ChatUtils::notifyAfterCount, Timber::i);
    }
}
