/*
 * Binds ChatWorkHoursView's day label, checkbox and two spinners to its inflated children and
 * clears them on unbind. With one argument the view itself is the search root, since its layout is
 * inflated into it.
 */
package com.melrerex.ui.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class ChatWorkHoursView_ViewBinding implements Unbinder {
    private ChatWorkHoursView target;

    public ChatWorkHoursView_ViewBinding(ChatWorkHoursView chatWorkHoursView) {
        this(chatWorkHoursView, chatWorkHoursView);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChatWorkHoursView chatWorkHoursView = this.target;
        if (chatWorkHoursView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a second unbind reaches the IllegalStateException
        // above.
        this.target = null;
        chatWorkHoursView.dayLabel = null;
        chatWorkHoursView.checkBox = null;
        chatWorkHoursView.fromSpinner = null;
        chatWorkHoursView.toSpinner = null;
    }

    public ChatWorkHoursView_ViewBinding(ChatWorkHoursView chatWorkHoursView, View view) {
        this.target = chatWorkHoursView;
        // Every lookup is required. A missing id or a view of another class throws at bind time,
        // with the field named in the message.
        chatWorkHoursView.dayLabel = Utils.findRequiredViewAsType(view, R.id.day_label, "field 'dayLabel'", TextView.class);
        chatWorkHoursView.checkBox = Utils.findRequiredViewAsType(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
        chatWorkHoursView.fromSpinner = Utils.findRequiredViewAsType(view, R.id.from_spinner, "field 'fromSpinner'", Spinner.class);
        chatWorkHoursView.toSpinner = Utils.findRequiredViewAsType(view, R.id.to_spinner, "field 'toSpinner'", Spinner.class);
    }
}
