/*
 * Shows and edits a weekly chat schedule plus a do-not-disturb flag. newInstance packs a
 * ChatSettings into the arguments, and onCreate reads it back. onViewCreated then fills the seven
 * day views and the switch from it and colours a status banner. applySettings, the
 * ChatSettingsListener callback, copies the views' current slots and the switch state into
 * whatever ChatSettings object it is handed. It reads the bound views, so it relies on the
 * fragment's view existing.
 */
package com.melrerex.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melrerex.API.models.ChatSetting;
import com.melrerex.API.models.ChatSettings;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.view.ChatWorkHoursView;

public class WorkScheduleFragment extends BaseFragment
        implements ChatSettingsActivity.ChatSettingsListener {

    /**
     * The same key is written by newInstance and read by onCreate, so the two must stay identical.
     */
    private static final String CHAT_SETTINGS_KEY = "CHAT_SETTINGS";

    @BindView(R.id.chat_status) TextView chatStatus;

    @BindView(R.id.monday_hours) ChatWorkHoursView mondayHoursView;
    @BindView(R.id.tuesday_hours) ChatWorkHoursView tuesdayHoursView;
    @BindView(R.id.wednesday_hours) ChatWorkHoursView wednesdayHoursView;
    @BindView(R.id.thursday_hours) ChatWorkHoursView thursdayHoursView;
    @BindView(R.id.friday_hours) ChatWorkHoursView fridayHoursView;
    @BindView(R.id.saturday_hours) ChatWorkHoursView saturdayHoursView;
    @BindView(R.id.sunday_hours) ChatWorkHoursView sundayHoursView;
    @BindView(R.id.do_not_disturb_switch) SwitchCompat doNotDisturbSwitch;

    /**
     * Filled in onCreate and read in onViewCreated, which the fragment lifecycle runs afterwards.
     */
    ChatSettings chatSettings;

    public static WorkScheduleFragment newInstance(ChatSettings chatSettings) {
        WorkScheduleFragment fragment = new WorkScheduleFragment();

        Bundle args = new Bundle();
        args.putParcelable(CHAT_SETTINGS_KEY, chatSettings);

        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments exist only if they were set, as newInstance does; a fragment made with the
        // bare constructor gets null from getArguments() here.
        chatSettings = getArguments().getParcelable(CHAT_SETTINGS_KEY);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mondayHoursView.setTimeSlot(chatSettings.getTimeSlots().getMonday());
        tuesdayHoursView.setTimeSlot(chatSettings.getTimeSlots().getTuesday());
        wednesdayHoursView.setTimeSlot(chatSettings.getTimeSlots().getWednesday());
        thursdayHoursView.setTimeSlot(chatSettings.getTimeSlots().getThursday());
        fridayHoursView.setTimeSlot(chatSettings.getTimeSlots().getFriday());
        saturdayHoursView.setTimeSlot(chatSettings.getTimeSlots().getSaturday());
        sundayHoursView.setTimeSlot(chatSettings.getTimeSlots().getSunday());

        doNotDisturbSwitch.setChecked(chatSettings.isDnd());

        // The banner is red and reads "Chat Disabled" when DND is on or isNoneSet() is true. For
        // example, DND off with isNoneSet() true still shows disabled; only DND off with
        // isNoneSet() false shows "Chat Enabled".
        if (chatSettings.isDnd() || chatSettings.getTimeSlots().isNoneSet()) {
            chatStatus.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.red_pink));
            chatStatus.setText("Chat Disabled");
        } else {
            chatStatus.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue));
            chatStatus.setText("Chat Enabled");
        }
    }

    @Override protected View inflateContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_chat_work_schedule, container, false);
    }

    /**
     * The parameter shadows the chatSettings field, so this mutates the caller's object, not the
     * one loaded from the arguments.
     */
    @Override public void applySettings(ChatSettings chatSettings) {
        chatSettings.getTimeSlots().setMonday(mondayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setTuesday(tuesdayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setWednesday(wednesdayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setThursday(thursdayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setFriday(fridayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setSaturday(saturdayHoursView.getTimeSlot());
        chatSettings.getTimeSlots().setSunday(sundayHoursView.getTimeSlot());

        // Replace any existing "dnd" setting with the switch's current state.
        for (ChatSetting setting : chatSettings.getSettings()) {
            // The break must directly follow remove: continuing the for-each after a removal can
            // make the iterator throw ConcurrentModificationException. As a result, only the first
            // "dnd" entry is removed.
            if (setting.getName().equals("dnd")) {
                chatSettings.getSettings().remove(setting);
                break;
            }
        }

        ChatSetting setting = new ChatSetting();
        setting.setName("dnd");
        // A checked switch stores "1" and an unchecked one "0". The new entry is appended, so the
        // dnd setting moves to the end of the list.
        setting.setValue(doNotDisturbSwitch.isChecked() ? "1" : "0");

        chatSettings.getSettings().add(setting);
    }
}
