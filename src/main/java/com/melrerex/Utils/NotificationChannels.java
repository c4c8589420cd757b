/*
 * Keeps the app's notification channels in step with the user session and registers the device's
 * Firebase messaging token. On API 26+, createNotificationChannels always builds the general and
 * chat channels. It creates or deletes the others from UserSession login and member-number state
 * as they are at the time of the call. registerFcmToken fetches the token and, on success,
 * enqueues a sending worker unless the SERVER_TOKEN_UPDATED_2 flag is set; clearTokenUpdated
 * removes that flag.
 */
package com.melrerex.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.melrerex.androidapp.R;

import com.google.firebase.messaging.FirebaseMessaging;
import com.melrerex.HARApplication;
import com.melrerex.ViewUtils;
import com.melrerex.workers.FcmSendTokenWorker;

public class NotificationChannels {

  /**
   * Ids given to NotificationChannel; on API 26+ a notification must name one of these ids to show
   * under that channel.
   */
  public static final String generalChannelId = "general";
  public static final String chatChannelId = "chat";
  public static final String agentBrandedAppChannelId = "agent_branded_app";
  public static final String leadsChannelId = "leads";
  public static final String recommendationsChannelId = "recommendations";
  public static final String updatesChannelId = "updates";

  /**
   * Returns early when the SERVER_TOKEN_UPDATED_2 flag is true. Otherwise enqueues an expedited,
   * network-constrained FcmSendTokenWorker under the unique name "fcm-send-token", replacing any
   * unfinished request of that name.
   */
  private static void scheduleTokenUpdate(String token) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
    if (prefs.getBoolean("SERVER_TOKEN_UPDATED_2", false)) {
      return;
    }

    Context context = HARApplication.getInstance();
    OneTimeWorkRequest work = ViewUtils.setExpedited(
        new OneTimeWorkRequest.Builder(FcmSendTokenWorker.class)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()),
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    ).build();

    WorkManager.getInstance(context).enqueueUniqueWork("fcm-send-token", ExistingWorkPolicy.REPLACE, work);
  }

  /**
   * Removing the flag makes the next scheduleTokenUpdate enqueue the worker again.
   */
  public static void clearTokenUpdated() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
    prefs.edit().remove("SERVER_TOKEN_UPDATED_2").apply();
  }

  /**
   * Does nothing when no user is logged in. The token request is asynchronous, and only a
   * successful result reaches scheduleTokenUpdate.
   */
  public static void registerFcmToken() {
    if (!UserSession.isLoggedIn()) {
      return;
    }
    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(NotificationChannels::scheduleTokenUpdate);
  }

  public static void createNotificationChannels() {
    // Notification channels exist only from API 26 (O); older versions have nothing to set up.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }

    Context context = HARApplication.getInstance();
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // General channel
    NotificationChannel generalChannel = new NotificationChannel(generalChannelId, "General", NotificationManager.IMPORTANCE_HIGH);
    generalChannel.setDescription("");
    generalChannel.enableVibration(true);
    generalChannel.enableLights(true);
    generalChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
    generalChannel.setShowBadge(true);
    // Calling createNotificationChannel with an existing id doesn't recreate it; the system keeps
    // the user's settings and updates fields such as name and description.
    notificationManager.createNotificationChannel(generalChannel);

    // Chat channel
    NotificationChannel chatChannel = new NotificationChannel(chatChannelId, "Chat", NotificationManager.IMPORTANCE_HIGH);
    chatChannel.setDescription("");
    chatChannel.enableVibration(true);
    chatChannel.enableLights(true);
    chatChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
    chatChannel.setShowBadge(true);
    notificationManager.createNotificationChannel(chatChannel);

    // Agent branded app channel
    if (UserSession.isLoggedIn()) {
      // The name depends on hasMemberNumber; since re-creating an existing channel updates its
      // name, the label switches between the two on later calls.
      NotificationChannel agentBrandedAppChannel = new NotificationChannel(agentBrandedAppChannelId, UserSession.hasMemberNumber() ? "Agent branded app" : "Premium content", NotificationManager.IMPORTANCE_HIGH);
      agentBrandedAppChannel.setDescription("");
      agentBrandedAppChannel.enableVibration(true);
      agentBrandedAppChannel.enableLights(true);
      agentBrandedAppChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
      agentBrandedAppChannel.setShowBadge(true);
      notificationManager.createNotificationChannel(agentBrandedAppChannel);
    } else {
      // Deleting removes the channel after logout; the other conditional channels follow the same
      // create-or-delete pattern.
      notificationManager.deleteNotificationChannel(agentBrandedAppChannelId);
    }

    // Leads channel
    if (UserSession.hasMemberNumber()) {
      // Gated on a member number rather than on login alone.
      NotificationChannel leadsChannel = new NotificationChannel(leadsChannelId, "Leads", NotificationManager.IMPORTANCE_HIGH);
      leadsChannel.setDescription("");
      leadsChannel.enableVibration(true);
      leadsChannel.enableLights(true);
      leadsChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
      leadsChannel.setShowBadge(true);
      notificationManager.createNotificationChannel(leadsChannel);
    } else {
      notificationManager.deleteNotificationChannel(leadsChannelId);
    }

    // Recommendations channel
    if (UserSession.isLoggedIn()) {
      NotificationChannel recommendationsChannel = new NotificationChannel(recommendationsChannelId, "Recommendations", NotificationManager.IMPORTANCE_HIGH);
      recommendationsChannel.setDescription("");
      recommendationsChannel.enableVibration(true);
      recommendationsChannel.enableLights(true);
      recommendationsChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
      recommendationsChannel.setShowBadge(true);
      notificationManager.createNotificationChannel(recommendationsChannel);
    } else {
      notificationManager.deleteNotificationChannel(recommendationsChannelId);
    }

    // Updates channel
    if (UserSession.isLoggedIn()) {
      NotificationChannel updatesChannel = new NotificationChannel(updatesChannelId, "Updates", NotificationManager.IMPORTANCE_HIGH);
      updatesChannel.setDescription("");
      updatesChannel.enableVibration(true);
      updatesChannel.enableLights(true);
      updatesChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
      updatesChannel.setShowBadge(true);
      notificationManager.createNotificationChannel(updatesChannel);
    } else {
      notificationManager.deleteNotificationChannel(updatesChannelId);
    }
  }
}
