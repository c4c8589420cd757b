/*
 * Screen for adding or editing a customer contact: it fills a form from a ContactDetails intent
 * extra, lets the user add and remove extra phone, email and address rows, and sends the built
 * contact through DataRepository. onCreate loads the label and code string arrays before any row
 * is built, because the row spinners and saveContact index into them. Saving validates the names
 * and the primary email, rebuilds a ContactDetails from the views, and calls updateContact when
 * the passed contact has a user id or addContact otherwise. A new contact then gets an invite, or
 * a re-invite prompt when the server reports it was not added. Completed saves, invites and
 * deletes end with RESULT_OK and a RESULT_TYPE extra.
 */
package com.melrerex.ui.agent_branded;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.melrerex.API.models.ContactAddress;
import com.melrerex.API.models.ContactDetails;
import com.melrerex.API.models.ContactDetailsDetail;
import com.melrerex.API.models.ContactEmail;
import com.melrerex.API.models.ContactPhone;
import com.melrerex.API.response.ContactResponse;
import com.melrerex.API.response.ContactsInvitationResponse;
import com.melrerex.API.response.HARResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.NonFocusingScrollView;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class UpdateContactActivity extends BaseActivity2 {

    @BindView(R.id.addresses_section)
    LinearLayout addressesSection;

    @BindView(R.id.first_name_text)
    EditText contactFirstName;

    @BindView(R.id.last_name_text)
    EditText contactLastName;

    @BindView(R.id.notes_text)
    EditText contactNotes;

    @BindView(R.id.contact_photo)
    RoundedImageView contactPhoto;

    @BindView(R.id.primary_email_text)
    EditText contactPrimaryEmail;

    @BindView(R.id.primary_phone_text)
    EditText contactPrimaryPhone;

    @BindView(R.id.primary_phone_sms_switch)
    SwitchCompat contactPrimaryPhoneSms;

    @BindView(R.id.emails_section)
    LinearLayout emailsSection;

    @BindView(R.id.phones_section)
    LinearLayout phonesSection;

    @BindView(com.melrerex.androidapp.R.id.scrollView)
    NonFocusingScrollView scrollView;
    /**
     * The label and code arrays come in pairs: the *Types and states arrays fill the spinners, and
     * the *Values arrays hold the codes at the same indexes. They are used to preselect a spinner
     * from a stored code and to turn a selected position back into a code on save.
     */
    String[] addressTypeValues;
    String[] addressTypes;
    /**
     * The contact taken from the intent, or null when the screen opens without the extra. A
     * non-null user id in its detail means edit mode, which shows the delete item and makes
     * saveContact call updateContact.
     */
    ContactDetails contactDetails;
    String[] phoneTypeValues;
    String[] phoneTypes;
    String[] stateValues;
    String[] states;

    /**
     * The three add handlers pass null or false, so each inserts a blank row of its kind.
     */
    @OnClick(2131361912)
    public void addAddressLayoutOnClick(View view) {
        addAddressRow(null);
    }

    @OnClick(2131361916)
    public void addEmailLayoutOnClick(View view) {
        addEmailRow(null);
    }

    @OnClick(2131361921)
    public void addPhoneLayoutOnClick(View view) {
        addPhoneRow(null, null, false);
    }

    /**
     * Back does not finish directly; it goes through the save-or-discard dialog.
     */
    @Override
    public void onBackPressed() {
        confirmUnsavedChanges();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update_contact);
        ButterKnife.bind(this);
        this.toolbar.setNavigationIcon(R.drawable.ic_close_white);
        addPhoneFormatting(this.contactPrimaryPhone);
        this.phoneTypes = getResources().getStringArray(R.array.phone_types);
        this.phoneTypeValues = getResources().getStringArray(R.array.phone_types_values);
        this.addressTypes = getResources().getStringArray(R.array.address_types);
        this.addressTypeValues = getResources().getStringArray(R.array.address_types_values);
        this.states = getResources().getStringArray(R.array.states);
        this.stateValues = getResources().getStringArray(R.array.states_values);
        // This assumes the extra, when present, carries a non-null detail, because getDetail() is
        // dereferenced at once. A null user id in it still counts as adding a contact.
        if (getIntent().hasExtra("CONTACT_DETAILS")) {
            ContactDetails contactDetails = (ContactDetails) getIntent().getParcelableExtra("CONTACT_DETAILS");
            this.contactDetails = contactDetails;
            if (contactDetails.getDetail().getUserid() == null) {
                this.toolbar.setTitle("Add Customer");
            } else {
                this.toolbar.setTitle("Edit Customer");
                // In edit mode the primary email field cannot be edited, so an update keeps the
                // stored address.
                AppUtils.disableEditText(this.contactPrimaryEmail);
            }
            populateFields();
            // The return skips the plain placeholder load below, since populateFields loads the
            // contact's own photo with the same placeholder.
            return;
        }
        this.toolbar.setTitle("Add Customer");
        Picasso.get().load(R.drawable.placeholder_agent_grey).fit().centerCrop().into(this.contactPhoto);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.update_contact_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home and done items are consumed and return true. Any other id, including delete
        // after its dialog has been shown, falls through to the superclass result.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            confirmUnsavedChanges();
        } else if (itemId != R.id.menu_done) {
            if (itemId == R.id.menu_delete) {
                confirmDelete();
            }
            return super.onOptionsItemSelected(menuItem);
        } else {
            saveContact();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The delete item is visible only for an existing contact, meaning both contactDetails and
        // its user id are non-null.
        menu.findItem(R.id.menu_delete).setVisible(!(this.contactDetails == null || this.contactDetails.getDetail().getUserid() == null));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again here only to tag the analytics screen name: an extra without a
        // user id logs "add-contact-phone", one with a user id logs "edit-contact", and no extra
        // logs "add-contact".
        if (getIntent().hasExtra("CONTACT_DETAILS")) {
            ContactDetails contactDetails = (ContactDetails) getIntent().getParcelableExtra("CONTACT_DETAILS");
            this.contactDetails = contactDetails;
            if (contactDetails.getDetail().getUserid() == null) {
                AnalyticsHelper.logScreenView(this, "add-contact-phone");
                return;
            } else {
                AnalyticsHelper.logScreenView(this, "edit-contact");
                return;
            }
        }
        AnalyticsHelper.logScreenView(this, "add-contact");
    }

    private void confirmDelete() {
        // Only the positive button leads to deleteContact; the negative button has a null listener
        // and just closes the dialog.
        new AlertDialog.Builder(this).setTitle("Delete contact?").setPositiveButton("DELETE", (dialogInterface, which) -> onDeleteConfirmed(dialogInterface, which)).setNegativeButton("DISMISS", (DialogInterface.OnClickListener) null).show();
    }

    private void confirmReinvite(final int userId) {
        // setCancelable(false) makes the user pick a button. Either choice ends by finishing with
        // an update result, through sendInvite or onReinviteCancelled.
        new AlertDialog.Builder(this).setCancelable(false).setMessage("Contact is already added, do you want to re-invite them?").setPositiveButton("INVITE", (dialogInterface, which) -> onReinviteConfirmed(userId, dialogInterface, which)).setNegativeButton("DISMISS", (dialogInterface, which) -> onReinviteCancelled(dialogInterface, which)).show();
    }

    private void confirmUnsavedChanges() {
        new AlertDialog.Builder(this).setMessage("Save your changes?").setPositiveButton("SAVE", (dialogInterface, which) -> onSaveConfirmed(dialogInterface, which)).setNegativeButton("DISCARD", (dialogInterface, which) -> onDiscardConfirmed(dialogInterface, which)).show();
    }

    private void setResultUpdated() {
        Intent intent = new Intent();
        intent.putExtra("RESULT_TYPE", "update");
        // -1 is Activity.RESULT_OK; the caller can read RESULT_TYPE to tell an update from a
        // delete.
        setResult(-1, intent);
    }

    private void addPhoneFormatting(EditText editText) {
        // The watcher reformats the number as it is typed; saveContact strips those separators
        // again before sending.
        editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Rebuilds the form from contactDetails. Each stored phone, email and address becomes one
     * extra row in its section, in list order. A null or empty list adds no rows.
     */
    private void populateFields() {
        Picasso.get().load(this.contactDetails.getDetail().getPhoto()).fit().centerCrop().placeholder(R.drawable.placeholder_agent_grey).into(this.contactPhoto);
        this.contactFirstName.setText(this.contactDetails.getDetail().getFirstname());
        this.contactLastName.setText(this.contactDetails.getDetail().getLastname());
        this.contactPrimaryPhone.setText(this.contactDetails.getDetail().getCellphone());
        ArrayList<ContactPhone> phones = this.contactDetails.getPhones();
        if (phones != null && !phones.isEmpty()) {
            for (int i = 0; i < phones.size(); i++) {
                ContactPhone contactPhone = phones.get(i);
                addPhoneRow(contactPhone.getType(), contactPhone.getNumber(), contactPhone.isSms());
            }
        }
        this.contactPrimaryPhoneSms.setChecked(this.contactDetails.getDetail().isUsesms());
        this.contactPrimaryEmail.setText(this.contactDetails.getDetail().getEmail());
        ArrayList<ContactEmail> emails = this.contactDetails.getEmails();
        if (emails != null && !emails.isEmpty()) {
            for (int i2 = 0; i2 < emails.size(); i2++) {
                addEmailRow(emails.get(i2).getEmail());
            }
        }
        ArrayList<ContactAddress> addresses = this.contactDetails.getAddresses();
        if (addresses != null && !addresses.isEmpty()) {
            for (int i3 = 0; i3 < addresses.size(); i3++) {
                addAddressRow(addresses.get(i3));
            }
        }
        this.contactNotes.setText(this.contactDetails.getDetail().getNotes());
    }

    private void addPhoneRow(String type, String number, boolean sms) {
        final LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_contact_phone, null);
        // The lambda captures this row, so its remove icon deletes exactly this row from
        // phonesSection.
        linearLayout.findViewById(R.id.remove_icon).setOnClickListener(view -> removePhoneRow(linearLayout, view));
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.addAll(this.phoneTypes);
        Spinner spinner = (Spinner) linearLayout.findViewById(R.id.phone_type);
        spinner.setAdapter(arrayAdapter);
        if (!TextUtils.isEmpty(type)) {
            // The stored type is lower-cased with Locale.US and looked up in phoneTypeValues. The
            // resulting index also selects the matching label, because the adapter was filled from
            // phoneTypes in the same order. For example, if phoneTypeValues holds "work" at index
            // 1, a stored "Work" selects phoneTypes[1].
            spinner.setSelection(Arrays.asList(this.phoneTypeValues).indexOf(type.toLowerCase(Locale.US)));
        }
        EditText editText = (EditText) linearLayout.findViewById(R.id.phone_text);
        addPhoneFormatting(editText);
        if (!TextUtils.isEmpty(number)) {
            editText.setText(number);
        }
        ((SwitchCompat) linearLayout.findViewById(R.id.primary_phone_sms_switch)).setChecked(sms);
        // Each new row goes in before the section's last two children, so rows stack above those
        // trailing views in the order they are added. For example, in a section with four other
        // children the first row goes to index 2, and the next to index 3. saveContact relies on
        // this layout when it reads rows between index 2 and count minus 2.
        this.phonesSection.addView(linearLayout, this.phonesSection.getChildCount() - 2);
    }

    private void removePhoneRow(LinearLayout linearLayout, View view) {
        this.phonesSection.removeView(linearLayout);
    }

    private void addEmailRow(String email) {
        final RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_contact_email, null);
        relativeLayout.findViewById(R.id.remove_icon).setOnClickListener(view -> removeEmailRow(relativeLayout, view));
        if (!TextUtils.isEmpty(email)) {
            ((EditText) relativeLayout.findViewById(R.id.email_text)).setText(email);
        }
        this.emailsSection.addView(relativeLayout, this.emailsSection.getChildCount() - 2);
    }

    private void removeEmailRow(RelativeLayout relativeLayout, View view) {
        this.emailsSection.removeView(relativeLayout);
    }

    private void addAddressRow(ContactAddress contactAddress) {
        final RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_contact_address, null);
        // The remove icon is wired the same way as for phone rows, but it removes the row from
        // addressesSection.
        relativeLayout.findViewById(R.id.remove_icon).setOnClickListener(view -> removeAddressRow(relativeLayout, view));
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.addAll(this.addressTypes);
        Spinner spinner = (Spinner) relativeLayout.findViewById(R.id.address_type);
        spinner.setAdapter(arrayAdapter);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter2.addAll(this.states);
        Spinner spinner2 = (Spinner) relativeLayout.findViewById(R.id.state_spinner);
        spinner2.setAdapter(arrayAdapter2);
        // The state spinner starts at index 42 of the states array, and keeps that selection when
        // the address has no state.
        spinner2.setSelection(42);
        if (contactAddress != null) {
            if (!TextUtils.isEmpty(contactAddress.getType())) {
                spinner.setSelection(Arrays.asList(this.addressTypeValues).indexOf(contactAddress.getType().toLowerCase(Locale.US)));
            }
            ((EditText) relativeLayout.findViewById(R.id.address_text)).setText(contactAddress.getAddress());
            ((EditText) relativeLayout.findViewById(R.id.city_text)).setText(contactAddress.getCity());
            if (!TextUtils.isEmpty(contactAddress.getState())) {
                // The state is upper-cased with Locale.US before the stateValues lookup, while the
                // address type above is lower-cased.
                spinner2.setSelection(Arrays.asList(this.stateValues).indexOf(contactAddress.getState().toUpperCase(Locale.US)));
            }
            ((EditText) relativeLayout.findViewById(R.id.zipcode_text)).setText(contactAddress.getZip());
        }
        // Address rows use the same insertion rule as phone rows, before the last two children of
        // addressesSection.
        this.addressesSection.addView(relativeLayout, this.addressesSection.getChildCount() - 2);
    }

    private void removeAddressRow(RelativeLayout relativeLayout, View view) {
        this.addressesSection.removeView(relativeLayout);
    }

    private void saveContact() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.scrollView.getWindowToken(), 0);
        if (!validateInput()) {
            return;
        }
        ContactDetailsDetail contactDetailsDetail = new ContactDetailsDetail();
        contactDetailsDetail.setFirstname(this.contactFirstName.getText().toString());
        contactDetailsDetail.setLastname(this.contactLastName.getText().toString());
        // convertKeypadLettersToDigits maps letters to their keypad digits, and stripSeparators
        // removes the formatting characters the watcher added. For example, "(555) 123-ABCD"
        // becomes "5551232223".
        contactDetailsDetail.setCellphone(PhoneNumberUtils.stripSeparators(PhoneNumberUtils.convertKeypadLettersToDigits(this.contactPrimaryPhone.getText().toString())));
        contactDetailsDetail.setEmail(this.contactPrimaryEmail.getText().toString());
        contactDetailsDetail.setNotes(this.contactNotes.getText().toString());
        contactDetailsDetail.setUsesms(this.contactPrimaryPhoneSms.isChecked());
        boolean isNewContact = false;
        ArrayList<ContactPhone> arrayList = new ArrayList<>();
        // Only the inserted rows are read, from index 2 up to count minus 2. Rows whose number is
        // empty after stripping are dropped, and -1 is passed as the id of each entry.
        for (int i = 2; i < this.phonesSection.getChildCount() - 2; i++) {
            LinearLayout linearLayout = (LinearLayout) this.phonesSection.getChildAt(i);
            Spinner spinner = (Spinner) linearLayout.findViewById(R.id.phone_type);
            EditText editText = (EditText) linearLayout.findViewById(R.id.phone_text);
            SwitchCompat switchCompat = (SwitchCompat) linearLayout.findViewById(R.id.primary_phone_sms_switch);
            String stripSeparators = PhoneNumberUtils.stripSeparators(PhoneNumberUtils.convertKeypadLettersToDigits(editText.getText().toString()));
            // The selected spinner position maps back to a code in phoneTypeValues at the same
            // index.
            String phoneType = this.phoneTypeValues[spinner.getSelectedItemPosition()];
            if (!TextUtils.isEmpty(stripSeparators)) {
                arrayList.add(new ContactPhone(-1, stripSeparators, phoneType, switchCompat.isChecked()));
            }
        }
        ArrayList<ContactEmail> arrayList2 = new ArrayList<>();
        // Email rows are read over the same index range as phone rows. Blank emails are skipped,
        // and -1 is passed as the id of each kept entry.
        for (int i2 = 2; i2 < this.emailsSection.getChildCount() - 2; i2++) {
            String email = ((EditText) ((RelativeLayout) this.emailsSection.getChildAt(i2)).findViewById(R.id.email_text)).getText().toString();
            if (!TextUtils.isEmpty(email)) {
                arrayList2.add(new ContactEmail(-1, email));
            }
        }
        ArrayList<ContactAddress> arrayList3 = new ArrayList<>();
        for (int i3 = 0; i3 < this.addressesSection.getChildCount() - 2; i3++) {
            RelativeLayout relativeLayout = (RelativeLayout) this.addressesSection.getChildAt(i3);
            Spinner spinner2 = (Spinner) relativeLayout.findViewById(R.id.address_type);
            Spinner spinner3 = (Spinner) relativeLayout.findViewById(R.id.state_spinner);
            EditText editText2 = (EditText) relativeLayout.findViewById(R.id.address_text);
            EditText editText3 = (EditText) relativeLayout.findViewById(R.id.city_text);
            EditText editText4 = (EditText) relativeLayout.findViewById(R.id.zipcode_text);
            // Every address row read here is added, with no emptiness check. Its type and state
            // codes come from the selected spinner positions in the *Values arrays.
            ContactAddress contactAddress = new ContactAddress(-1, editText2.getText().toString(),
                    this.addressTypeValues[spinner2.getSelectedItemPosition()], editText3.getText().toString(),
                    this.stateValues[spinner3.getSelectedItemPosition()], editText4.getText().toString());
            arrayList3.add(contactAddress);
        }
        ContactDetails contactDetails = new ContactDetails();
        contactDetails.setDetail(contactDetailsDetail);
        contactDetails.setPhones(arrayList);
        contactDetails.setEmails(arrayList2);
        contactDetails.setAddresses(arrayList3);
        ContactDetails contactDetails2 = this.contactDetails;
        Single<ContactResponse> request;
        String progressMessage;
        // An update happens only when the passed contact has a non-empty user id. That id is
        // copied onto the new detail so the request names the existing contact. Otherwise the
        // contact is added and flagged as new for handleSaveResult.
        if (contactDetails2 != null && !TextUtils.isEmpty(contactDetails2.getDetail().getUserid())) {
            contactDetailsDetail.setUserid(this.contactDetails.getDetail().getUserid());
            request = DataRepository.getInstance().updateContact(contactDetails);
            progressMessage = "Updating contact...";
        } else {
            request = DataRepository.getInstance().addContact(contactDetails);
            isNewContact = true;
            progressMessage = "Adding contact...";
        }
        // The flag is copied into a final local so the success lambda can capture it.
        final boolean addedNew = isNewContact;
        // RxSchedulers sets the threading. The progress transformer shows the chosen message while
        // the request runs, and lifecycleTransformer ties the subscription to this activity.
        // Success goes to handleSaveResult, and an error is shown in a snackbar.
        request.toObservable().compose(RxSchedulers.applySchedulers()).compose(progressTransformer(progressMessage)).compose(lifecycleTransformer()).subscribe(
                contactResponse -> handleSaveResult(addedNew, contactResponse),
                error -> showSaveError(error));
    }

    /**
     * For a new contact only the first result is read, and its user id string is parsed to an int.
     * If that result is marked added, an invite is sent at once; if not, the user is asked whether
     * to re-invite. An edit skips all of this and finishes with the update result.
     */
    private void handleSaveResult(boolean isNewContact, ContactResponse contactResponse) throws Throwable {
        if (isNewContact) {
            ContactResponse.Result result = contactResponse.getResult().get(0);
            if (result.isAdded()) {
                sendInvite(Integer.parseInt(result.getUserid()));
                return;
            } else {
                confirmReinvite(Integer.parseInt(result.getUserid()));
                return;
            }
        }
        setResultUpdated();
        finish();
    }

    private void showSaveError(Throwable error) throws Throwable {
        // -1 is Snackbar.LENGTH_SHORT; AppUtils supplies the message, with "Operation failed." as
        // the fallback text.
        Snackbar.make(this.scrollView, AppUtils.getErrorMessage(error, "Operation failed."), -1).show();
    }

    /**
     * The checks run in order: first name, last name, primary email present, then primary email
     * matching Patterns.EMAIL_ADDRESS. The first failing check shows its snackbar and returns
     * false. The extra phone, email and address rows are not checked.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(this.contactFirstName.getText())) {
            Snackbar.make(this.scrollView, "First name is required.", -1).show();
            return false;
        } else if (TextUtils.isEmpty(this.contactLastName.getText())) {
            Snackbar.make(this.scrollView, "Last name is required.", -1).show();
            return false;
        } else if (TextUtils.isEmpty(this.contactPrimaryEmail.getText())) {
            Snackbar.make(this.scrollView, "Primary email is required.", -1).show();
            return false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(this.contactPrimaryEmail.getText()).matches()) {
            return true;
        } else {
            Snackbar.make(this.scrollView, "Primary email is invalid.", -1).show();
            return false;
        }
    }

    private void deleteContact() {
        // The user id string is converted with Integer.valueOf. This runs only from the delete
        // dialog, which is offered only when that id is non-null. The request uses the default
        // progress indicator and is tied to the activity lifecycle.
        DataRepository.getInstance().deleteContact(Integer.valueOf(this.contactDetails.getDetail().getUserid())).toObservable().compose(RxSchedulers.applySchedulers()).compose(defaultProgressTransformer()).compose(lifecycleTransformer()).subscribe(
                response -> onDeleteSuccess(response),
                error -> showDeleteError(error));
    }

    private void onDeleteSuccess(HARResponse response) throws Throwable {
        // Toast duration 1 is Toast.LENGTH_LONG. The result carries RESULT_TYPE "delete" so the
        // caller can drop the contact.
        Toast.makeText(this, "Contact deleted successfully.", 1).show();
        setResult(-1, new Intent().putExtra("RESULT_TYPE", "delete"));
        finish();
    }

    private void showDeleteError(Throwable error) throws Throwable {
        // Duration 0 is Snackbar.LENGTH_LONG, and the screen stays open so the user can retry.
        Snackbar.make(this.scrollView, AppUtils.getErrorMessage(error, "Deleting contact failed."), 0).show();
    }

    private void sendInvite(int userId) {
        // The single contact is sent as a one-element id array, with its own progress message.
        DataRepository.getInstance().inviteContacts(new int[]{userId}).toObservable().compose(RxSchedulers.applySchedulers()).compose(progressTransformer("Sending invite...")).compose(lifecycleTransformer()).subscribe(
                response -> onInviteResponse(response),
                error -> onInviteError(error));
    }

    private void onInviteResponse(ContactsInvitationResponse contactsInvitationResponse) throws Throwable {
        // An unsuccessful invite still finishes with the update result, because the contact itself
        // was saved; only the toast tells the user.
        if (!contactsInvitationResponse.isSuccessful()) {
            Toast.makeText(this, "Sending invite failed, please try re-inviting customer.", 1).show();
        }
        setResultUpdated();
        finish();
    }

    /**
     * A failed invite request still ends the same way as a success, with the update result, after
     * a long toast.
     */
    private void onInviteError(Throwable error) throws Throwable {
        Toast.makeText(this, AppUtils.getErrorMessage(error, "Sending invite failed, please try re-inviting customer."), 1).show();
        setResultUpdated();
        finish();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        deleteContact();
    }

    private void onReinviteConfirmed(int userId, DialogInterface dialogInterface, int which) {
        sendInvite(userId);
    }

    /**
     * Declining the re-invite still reports an update, since the add request itself succeeded.
     */
    private void onReinviteCancelled(DialogInterface dialogInterface, int which) {
        setResultUpdated();
        finish();
    }

    private void onSaveConfirmed(DialogInterface dialogInterface, int which) {
        saveContact();
    }

    /**
     * Discarding finishes without calling setResult, so the caller gets the activity's default
     * result.
     */
    private void onDiscardConfirmed(DialogInterface dialogInterface, int which) {
        finish();
    }
}
