/*
 * Binds the views of UpdateContactActivity's layout to the activity's fields and routes taps on
 * the three "add" rows to the activity's click methods. The constructor looks up every view once,
 * assigns it to the target, and keeps the clickable rows so their listeners can be removed later.
 * unbind reverses all of this, and it may run only once per binding.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.NonFocusingScrollView;
import com.instabug.all.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateContactActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind is detected.
     */
    private UpdateContactActivity target;
    /**
     * Kept only so unbind can detach the click listener from this row.
     */
    private View addPhoneLayoutView;
    private View addEmailLayoutView;
    private View addAddressLayoutView;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run or
     * no view will be found.
     */
    public UpdateContactActivity_ViewBinding(UpdateContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails at bind time when its id is absent from the layout or has another
     * type, so a field is never left silently null.
     */
    public UpdateContactActivity_ViewBinding(final UpdateContactActivity target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NonFocusingScrollView.class);
        target.contactPhoto = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.contact_photo, "field 'contactPhoto'", RoundedImageView.class);
        target.contactFirstName = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.first_name_text, "field 'contactFirstName'", EditText.class);
        target.contactLastName = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.last_name_text, "field 'contactLastName'", EditText.class);
        target.phonesSection = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.phones_section, "field 'phonesSection'", LinearLayout.class);
        target.contactPrimaryPhone = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.primary_phone_text, "field 'contactPrimaryPhone'", EditText.class);
        target.contactPrimaryPhoneSms = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.primary_phone_sms_switch, "field 'contactPrimaryPhoneSms'", SwitchCompat.class);
        target.emailsSection = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emails_section, "field 'emailsSection'", LinearLayout.class);
        target.contactPrimaryEmail = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.primary_email_text, "field 'contactPrimaryEmail'", EditText.class);
        target.addressesSection = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.addresses_section, "field 'addressesSection'", LinearLayout.class);
        target.contactNotes = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.notes_text, "field 'contactNotes'", EditText.class);
        // The debouncing listener ignores rapid repeated taps, so one burst of taps calls
        // addPhoneLayoutOnClick once; the view passed on is the tapped row.
        View view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.add_phone_layout, "method 'addPhoneLayoutOnClick'");
        this.addPhoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPhoneLayoutOnClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.add_email_layout, "method 'addEmailLayoutOnClick'");
        this.addEmailLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addEmailLayoutOnClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.add_address_layout, "method 'addAddressLayoutOnClick'");
        this.addAddressLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddressLayoutOnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first means a repeated call takes
        // the throw path below.
        UpdateContactActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.scrollView = null;
            target.contactPhoto = null;
            target.contactFirstName = null;
            target.contactLastName = null;
            target.phonesSection = null;
            target.contactPrimaryPhone = null;
            target.contactPrimaryPhoneSms = null;
            target.emailsSection = null;
            target.contactPrimaryEmail = null;
            target.addressesSection = null;
            target.contactNotes = null;
            // Removing each listener drops the anonymous listener's reference to the activity
            // along with the view reference.
            this.addPhoneLayoutView.setOnClickListener(null);
            this.addPhoneLayoutView = null;
            this.addEmailLayoutView.setOnClickListener(null);
            this.addEmailLayoutView = null;
            this.addAddressLayoutView.setOnClickListener(null);
            this.addAddressLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
