/*
 * Holds the signed-in User, persisted as JSON in default shared preferences and cached in a static
 * field after the first read. Most queries start from getUser: logged in means a user id of 0 or
 * more, and the membership checks need a member number that parses as an integer. saveUser writes
 * the user synchronously, then updates the cache, may purge cached photos, signals observers and
 * rebuilds app shortcuts. The class also ends sessions, shows the feature-restricted dialog and
 * stores the time of the last status check.
 */
package com.melrerex.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.BrokerInfo;
import com.melrerex.API.models.TypeAdapters.UriTypeAdapter;
import com.melrerex.API.models.User;
import com.melrerex.API.models.UserAcl;
import com.melrerex.HARApplication;
import com.melrerex.ImageCacheUtilsKt;
import com.melrerex.helpers.SecondarySignalRelay;

import com.melrerex.androidapp.R;

import validation.NumberValidator;

public class UserSession {

    private static final String USER_KEY = "USERv2";

    private static final String STATUS_CHECK_KEY = "STATUS_CHECK_TIMESTAMP";
    /**
     * The Uri adapter lets the User's Uri fields survive the JSON round trip.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Uri.class, new UriTypeAdapter())
            .create();

    /**
     * null stands for both not loaded and no user stored, so while no user is stored each getUser
     * call reads preferences again.
     */
    private static User currentUser = null;

    private static void noOp() {
        // no op
    }

    /**
     * Adapts the dismiss listener's signature; the dialog argument is ignored.
     */
    private static void runOnDismiss(Runnable runnable, DialogInterface dialog) {
        runnable.run();
    }

    /**
     * Passes null agent and broker info to copyForUserConnection; does nothing when no user is
     * stored.
     */
    public static void clearConnection() {
        updateConnection(null, null);
    }

    public static void refreshSessionData() {
        AppHelpers.enqueueFavoritesSync();
        AppHelpers.enqueueMigrateChatWork();
        NotificationChannels.createNotificationChannels();
        NotificationChannels.registerFcmToken();
        saveStatusCheckTime();
    }

    public static void logout() {
        clearSession(true);
    }

    /**
     * With clearUser false the stored user is kept, but the chat cache, token state, cookies and
     * notifications are still cleared. Channels are recreated after cancelAll.
     */
    public static void clearSession(boolean clearUser) {
        NotificationChannels.clearTokenUpdated();
        ChatUtils.clearChatCache();

        if (clearUser) {
            setUser(null);
        }

        CookieManager.getInstance().removeAllCookie();

        NotificationManagerCompat.from(HARApplication.getInstance()).cancelAll();
        NotificationChannels.createNotificationChannels();
    }

    public static void clearStatusCheckTime() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        editor.remove(STATUS_CHECK_KEY);
        editor.apply();
    }

    /**
     * Falls back to a fixed phrase when no user is stored.
     */
    public static String getDisplayName() {
        User user = getUser();

        if (user != null) {
            return user.getFullName();
        }

        return "A friend of yours";
    }

    /**
     * Returns -1 when there is no user or the member number is not an integer; "12345" gives
     * 12345. hasMemberNumber relies on this -1 marker.
     */
    public static int getMemberNumber() {
        User user = getUser();

        if (user != null && NumberValidator.isInteger(user.getMemberNumber())) {
            return Integer.parseInt(user.getMemberNumber());
        }

        return -1;
    }

    /**
     * 0 when no check time has been saved.
     */
    public static long getStatusCheckTime() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
        return prefs.getLong(STATUS_CHECK_KEY, 0);
    }

    /**
     * Saving null stores the JSON text null, which Gson reads back as null, so after logout this
     * lookup repeats on every call.
     */
    public static User getUser() {
        if (currentUser == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
            currentUser = GSON.fromJson(prefs.getString(USER_KEY, null), User.class);
        }

        return currentUser;
    }

    /**
     * -1 marks no user; isLoggedIn builds on it.
     */
    public static int getUserId() {
        User user = getUser();
        return user != null ? user.getUserId() : -1;
    }

    /**
     * isLoggedIn is checked first, so getUser returns a user by the time the ACL list is read.
     */
    public static boolean hasAcl(UserAcl acl) {
        return isLoggedIn() && getUser().getAclList().contains(acl);
    }

    /**
     * hasMemberNumber is only true with a stored user, so getUser is not null when isAgentMax is
     * called.
     */
    public static boolean isAgentMaxUser() {
        return hasMemberNumber() && getUser().isAgentMax();
    }

    /**
     * Ids that AppHelpers.isNumeric rejects return false without parsing; "12" is checked as
     * association 12.
     */
    public static boolean isAssociationMember(String associationId) {
        if (!AppHelpers.isNumeric(associationId)) {
            return false;
        }

        int id = Integer.parseInt(associationId);

        return isInAssociation(id);
    }

    public static boolean isHarStaffUser() {
        return hasMemberNumber() && getUser().isHarStaff();
    }

    public static boolean isMlsPlatinumUser() {
        return hasMemberNumber() && getUser().isMlsPlatinum();
    }

    public static boolean hasMemberNumber() {
        return getMemberNumber() >= 0;
    }

    public static boolean isInAssociation(int associationId) {
        return (isLoggedIn() && getUser().belongsToAssociation(associationId));
    }

    public static boolean isConnectedOrInvited() {
        User user = getUser();
        return user != null && (user.isUserConnected() || user.isUserInvited());
    }

    public static boolean isUserConnected() {
        User user = getUser();
        return user != null && user.isUserConnected();
    }

    /**
     * A stored user with a negative id counts as logged out.
     */
    public static boolean isLoggedIn() {
        return getUserId() >= 0;
    }

    /**
     * Stores a copy made by copyForUserInvited; does nothing without a stored user.
     */
    public static void markUserInvited() {
        User prevUser = getUser();
        if (prevUser == null) return;
        setUser(prevUser.copyForUserInvited());
    }

    public static void showDialogForResource(Context context, @StringRes int resId, Runnable onDismiss) {
        String message = context.getString(resId);
        UserSession.showUpgradeDialog(context, message, onDismiss);
    }

    public static void showAclDialog(Context context, UserAcl userAcl) {
        showAclDialogThen(context, userAcl, UserSession::noOp);
    }

    public static void showAclDialogThen(Context context, UserAcl userAcl, Runnable onDismiss) {
        int resId = userAcl.getLabelResId();

        showDialogForResource(context, resId, onDismiss);
    }

    /**
     * The feature text fills featureRestrictedMessage. The positive button has no listener and
     * only closes the dialog; onDismiss runs on every dismissal, by that button or otherwise.
     */
    public static void showUpgradeDialog(Context context, String feature, Runnable onDismiss) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        String message = context.getString(R.string.featureRestrictedMessage, feature);

        builder.setMessage(message)
                .setPositiveButton(R.string.dialogPositiveButton, null)
                .setOnDismissListener(di -> runOnDismiss(onDismiss, di))
                .show();
    }

    public static void saveStatusCheckTime() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        editor.putLong(STATUS_CHECK_KEY, System.currentTimeMillis());
        editor.apply();
    }

    public static void setUser(User user) {
        saveUser(user, false);
    }

    /**
     * commit blocks the caller until the JSON is written, which the lint suppression allows. With
     * forceReload the user's photo URLs are also dropped from the image cache.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveUser(User user, boolean forceReload) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        editor.putString(USER_KEY, GSON.toJson(user, User.class));
        editor.commit();
        // Cached after the store: set before it, a read on another thread in between cached the user still stored (a signed-out user came back).
        currentUser = user;

        // Only forced saves drop the user's photos from the image cache. A plain setUser leaves them
        // in place.
        if (user != null && forceReload) {
            if (user.getPhoto() != null) {
                ImageCacheUtilsKt.removeCachedImages(user.getPhoto());
            }

            if (user.getPhotoLarge() != null) {
                ImageCacheUtilsKt.removeCachedImages(user.getPhotoLarge());
            }
        }

        // emit is called only while SecondarySignalRelay has observers.
        if (SecondarySignalRelay.getHasObservers()) {
            SecondarySignalRelay.emit();
        }

        // Shortcuts are rebuilt on every save, including setUser(null) at logout.
        AppShortcuts.updateShortcuts(HARApplication.getInstance());
    }

    /**
     * Replaces the stored user with a copy carrying the given agent and broker info.
     */
    public static void updateConnection(AgentInfo agentinfo, BrokerInfo brokerinfo) {
        User prevUser = getUser();

        // No user to set
        if (prevUser == null) return;

        prevUser = prevUser.copyForUserConnection(agentinfo, brokerinfo);

        setUser(prevUser);
    }
}
