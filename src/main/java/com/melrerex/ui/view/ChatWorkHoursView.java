/*
 * A day row for chat work hours, with a checkbox that turns the day on and two spinners for the
 * start and end hour. The start list runs from midnight to 10 PM and the end list from 1 AM to 11
 * PM, so the same position puts the end one hour after the start. The spinner listeners keep that
 * order. getTimeSlot and setTimeSlot convert between ChatTimeSlot hours and labels through
 * displayFormat and hourFormat.
 */
package com.melrerex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.ChatTimeSlot;
import com.melrerex.androidapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ChatWorkHoursView extends LinearLayout {
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.day_label)
    TextView dayLabel;
    /**
     * Formats labels such as 09:00 AM. The US locale fixes the AM and PM text, so labels parse
     * back the same way.
     */
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    @BindView(R.id.from_spinner)
    Spinner fromSpinner;
    /**
     * Reads or writes the hour in 24-hour form, e.g. 17.
     */
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("H", Locale.US);
    ChatTimeSlot timeSlot;
    @BindView(R.id.to_spinner)
    Spinner toSpinner;

    public ChatWorkHoursView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(attributeSet);
    }

    public ChatWorkHoursView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(attributeSet);
    }

    private void initView(AttributeSet attributeSet) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_chat_work_hours, this);
        ButterKnife.bind(this);
        // The day name is the first attribute of the chatWorkHours styleable. Recycling in finally
        // frees the TypedArray even if setText throws.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.chatWorkHours);
        try {
            this.dayLabel.setText(attributes.getString(0));
        } finally {
            attributes.recycle();
        }
        this.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> setSpinnersEnabled(compoundButton, checked));
        // The listener fires only on a change, so checking and then unchecking forces
        // setSpinnersEnabled(false) and both spinners start disabled.
        this.checkBox.setChecked(true);
        this.checkBox.setChecked(false);
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            // Only the hour and AM or PM of today's date reach the label, e.g. i = 13 gives 01:00
            // PM.
            Date date = new Date();
            date.setHours(i);
            date.setMinutes(0);
            hours[i] = this.displayFormat.format(date);
        }
        // Entries 0 to 22 give 23 start labels, so start position p is hour p.
        ArrayAdapter fromAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_chat_spinner_item, Arrays.copyOfRange(hours, 0, 23));
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fromSpinner.setAdapter(fromAdapter);
        this.fromSpinner.setSelection(9);
        // keep the end hour from falling before the start hour
        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions compare across the one-hour offset. A start at position 10 (10 AM)
                // past an end at position 5 (6 AM) moves the end to position 10, which is 11 AM.
                if (ChatWorkHoursView.this.fromSpinner.getSelectedItemPosition() > ChatWorkHoursView.this.toSpinner.getSelectedItemPosition()) {
                    ChatWorkHoursView.this.toSpinner.setSelection(ChatWorkHoursView.this.fromSpinner.getSelectedItemPosition());
                }
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Entries 1 to 23, so end position p is hour p + 1. Default position 16 is 05:00 PM.
        ArrayAdapter toAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_chat_spinner_item, Arrays.copyOfRange(hours, 1, 24));
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.toSpinner.setAdapter(toAdapter);
        this.toSpinner.setSelection(16);
        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // An end at position 3 (4 AM) before a start at position 8 pulls the start to
                // position 3, which is 3 AM.
                if (ChatWorkHoursView.this.toSpinner.getSelectedItemPosition() < ChatWorkHoursView.this.fromSpinner.getSelectedItemPosition()) {
                    ChatWorkHoursView.this.fromSpinner.setSelection(ChatWorkHoursView.this.toSpinner.getSelectedItemPosition());
                }
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setSpinnersEnabled(CompoundButton compoundButton, boolean enabled) {
        this.fromSpinner.setEnabled(enabled);
        this.toSpinner.setEnabled(enabled);
    }

    private int getFromHour() {
        try {
            // The label is parsed to a date and re-read as an hour, so 05:00 PM gives 17. A failed
            // parse is logged and returns -1.
            return Integer.parseInt(this.hourFormat.format(this.displayFormat.parse((String) this.fromSpinner.getSelectedItem())));
        } catch (ParseException e) {
            Timber.e(e);
            return -1;
        }
    }

    private int getToHour() {
        try {
            return Integer.parseInt(this.hourFormat.format(this.displayFormat.parse((String) this.toSpinner.getSelectedItem())));
        } catch (ParseException e) {
            Timber.e(e);
            return -1;
        }
    }

    private void setFromHour(int hour) {
        try {
            // Hour 9 becomes 09:00 AM and is matched case-insensitively. With no match, such as 23
            // in the start list, the selection stays as it was.
            String format = this.displayFormat.format(this.hourFormat.parse(String.valueOf(hour)));
            int position = 0;
            while (position < this.fromSpinner.getAdapter().getCount()) {
                if (!((String) this.fromSpinner.getAdapter().getItem(position)).equalsIgnoreCase(format)) {
                    position++;
                } else {
                    this.fromSpinner.setSelection(position);
                    return;
                }
            }
        } catch (ParseException e) {
            Timber.e(e);
        }
    }

    private void setToHour(int hour) {
        try {
            // Hour 0 has no end label, so it leaves the end selection unchanged.
            String format = this.displayFormat.format(this.hourFormat.parse(String.valueOf(hour)));
            int position = 0;
            while (position < this.toSpinner.getAdapter().getCount()) {
                if (!((String) this.toSpinner.getAdapter().getItem(position)).equalsIgnoreCase(format)) {
                    position++;
                } else {
                    this.toSpinner.setSelection(position);
                    return;
                }
            }
        } catch (ParseException e) {
            Timber.e(e);
        }
    }

    public ChatTimeSlot getTimeSlot() {
        if (!this.checkBox.isChecked()) {
            return null;
        }
        if (this.timeSlot == null) {
            // The slot is created once and named after the lower-cased day label. Later calls
            // reuse it and overwrite only its hours.
            this.timeSlot = new ChatTimeSlot();
            this.timeSlot.setName(this.dayLabel.getText().toString().toLowerCase(Locale.US));
        }
        this.timeSlot.setFrom(getFromHour());
        this.timeSlot.setTo(getToHour());
        return this.timeSlot;
    }

    public void setTimeSlot(ChatTimeSlot chatTimeSlot) {
        this.timeSlot = chatTimeSlot;
        // A null slot clears the cached slot but leaves the checkbox and spinners as they are.
        if (chatTimeSlot != null) {
            this.checkBox.setChecked(true);
            setToHour(this.timeSlot.getTo());
            setFromHour(this.timeSlot.getFrom());
        }
    }
}
