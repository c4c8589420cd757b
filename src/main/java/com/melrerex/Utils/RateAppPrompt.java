/*
 * Counts app runs in default shared preferences and shows a three-button dialog asking the user to
 * rate the app when the count reaches RUN_THRESHOLD. recordAppRun is the entry point; the button
 * handlers reset the counter, leave it, or open the store page, and each one dismisses the dialog.
 */
package com.melrerex.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrerex.HARApplication;

import app.ui.binding.ThreeButtonBinding;

import com.melrerex.androidapp.R;

public class RateAppPrompt {

    private static final String RUNS_COUNT_KEY = "RUNS_COUNT_V4";

    private static final int RUN_THRESHOLD = 10;

    private static int getRunCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
        return prefs.getInt(RUNS_COUNT_KEY, 0);
    }

    /**
     * Resetting to 0 means the prompt appears again after 10 more runs.
     */
    private static void onNoThanksClicked(AlertDialog dialog, View v) {
        resetRunCount();
        dialog.dismiss();
    }

    /**
     * Leaves the count as it is, so after the threshold run it stays above 10 and the prompt is
     * not triggered again.
     */
    private static void onRemindLaterClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onRateClicked(Activity activity, AlertDialog dialog, View v) {
        // The market scheme opens the Play Store app; if no activity handles it a toast is shown,
        // and the dialog still closes.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));

        try {
            activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Could not open Google Play app.", Toast.LENGTH_LONG).show();
        }

        dialog.dismiss();
    }

    public static void recordAppRun(Activity activity) {
        int runs = getRunCount();
        runs++;
        saveRunCount(runs);


        // Only the run that brings the count to exactly 10 shows the dialog. Run 11 is stored, and
        // from then on saveRunCount refuses 12, so the count stays at 11 and the dialog does not
        // return unless No thanks resets it.
        if (runs == RUN_THRESHOLD) {
            showRatingDialog(activity);
        }
    }

    private static void resetRunCount() {
        saveRunCount(0);
    }

    private static void saveRunCount(int count) {
        // Values above RUN_THRESHOLD + 1 are dropped, which caps the stored count at 11 so it
        // never keeps growing.
        if(count>RUN_THRESHOLD+1)
            return;
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance()).edit();
        prefEditor.putInt(RUNS_COUNT_KEY, count);
        prefEditor.apply();
    }

    private static void showRatingDialog(Activity activity) {
        ThreeButtonBinding binding = ThreeButtonBinding.inflate(activity.getLayoutInflater(), null, false);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Not cancelable, so only the three buttons close the dialog.
        builder.setCancelable(false);

        String message = String.format("Would you like to rate %s on Google Play store?", activity.getString(R.string.appName));
        builder.setMessage(message);

        builder.setView(binding.getRoot());

        AlertDialog dialog = builder.create();

        // Button order in the inflated layout decides the action: the first resets the count, the
        // second postpones, the third opens the store.
        binding.firstButton.setOnClickListener((v) -> onNoThanksClicked(dialog, v));
        binding.secondButton.setOnClickListener((v) -> onRemindLaterClicked(dialog, v));
        binding.thirdButton.setOnClickListener((v) -> onRateClicked(activity, dialog, v));

        dialog.show();
    }
}
