/*
 * Looks up the fragment's status text, seven ChatWorkHoursView day rows and the do-not-disturb
 * switch inside the given root view. It stores them into the fragment's package-visible fields,
 * and unbind nulls them all again. Only the (target, source) constructor exists, so the caller
 * must pass the fragment's inflated view.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ChatWorkHoursView;

public class WorkScheduleFragment_ViewBinding implements Unbinder {
    private WorkScheduleFragment target;

    public WorkScheduleFragment_ViewBinding(WorkScheduleFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, and the error message
        // names the field. One absent day row therefore fails the whole binding.
        target.chatStatus = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chatStatus'", TextView.class);
        target.mondayHoursView = Utils.findRequiredViewAsType(source, R.id.monday_hours, "field 'mondayHoursView'", ChatWorkHoursView.class);
        target.tuesdayHoursView = Utils.findRequiredViewAsType(source, R.id.tuesday_hours, "field 'tuesdayHoursView'", ChatWorkHoursView.class);
        target.wednesdayHoursView = Utils.findRequiredViewAsType(source, R.id.wednesday_hours, "field 'wednesdayHoursView'", ChatWorkHoursView.class);
        target.thursdayHoursView = Utils.findRequiredViewAsType(source, R.id.thursday_hours, "field 'thursdayHoursView'", ChatWorkHoursView.class);
        target.fridayHoursView = Utils.findRequiredViewAsType(source, R.id.friday_hours, "field 'fridayHoursView'", ChatWorkHoursView.class);
        target.saturdayHoursView = Utils.findRequiredViewAsType(source, R.id.saturday_hours, "field 'saturdayHoursView'", ChatWorkHoursView.class);
        target.sundayHoursView = Utils.findRequiredViewAsType(source, R.id.sunday_hours, "field 'sundayHoursView'", ChatWorkHoursView.class);
        target.doNotDisturbSwitch = Utils.findRequiredViewAsType(source, R.id.do_not_disturb_switch, "field 'doNotDisturbSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        WorkScheduleFragment target = this.target;
        // A second unbind on the same binding throws, because the first call already cleared
        // this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the fragment's view fields are null, so anything reading them later,
        // such as applySettings, sees null instead of views.
        target.chatStatus = null;
        target.mondayHoursView = null;
        target.tuesdayHoursView = null;
        target.wednesdayHoursView = null;
        target.thursdayHoursView = null;
        target.fridayHoursView = null;
        target.saturdayHoursView = null;
        target.sundayHoursView = null;
        target.doNotDisturbSwitch = null;
    }
}
