/*
 * Runs one contact form that, depending on how it was started, emails an agent or broker, emails
 * about a listing, schedules a tour, or requests an open-house recording. The static factory
 * methods pack intent extras, and onCreate reads them into fields, builds the header card and
 * fills the spinners. On a fresh start it also prefills the contact fields. The purpose spinner
 * listener and isShowingPurposeSelected decide whether the showing controls and the Schedule Tour
 * title appear. The send menu item validates the form, then sendRequest picks one of three
 * DataRepository calls and finishes with RESULT_OK on success.
 */
package com.melrerex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.melrerex.API.models.EmailFormData;
import com.melrerex.API.models.User;
import com.melrerex.API.response.HARResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ProfileHeaderView;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import io.reactivex.rxjava3.core.Single;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class EmailShowingActivity extends BaseActivity2 {

	/**
	 * isShowingPurposeSelected and setupPurposeSpinner test the literal 2 rather than this
	 * constant, so any reordering of the purpose list must update both places.
	 */
	public static final int SHOWING_PURPOSE_INDEX = 2;

	/**
	 * Keys shared by the factory methods and onCreate. A missing key reads back as null for
	 * strings, false for booleans and -1 for the two ids.
	 */
	public static final String EXTRA_MLS_NUMBER = "MLS_NUMBER";
	public static final String EXTRA_IS_SHOWING_AVAILABLE = "IS_SHOWING_AVAILABLE";
	public static final String EXTRA_FOR_SHOWING = "FOR_SHOWING";
	public static final String EXTRA_SUBJECT = "SUBJECT";
	public static final String EXTRA_AGENT_ID = "AGENT_ID";
	public static final String EXTRA_BROKER_ID = "BROKER_ID";
	public static final String EXTRA_TOOLBAR_PHOTO = "TOOLBAR_PHOTO";
	public static final String EXTRA_TOOLBAR_HEADER = "TOOLBAR_HEADER";
	public static final String EXTRA_TOOLBAR_SUB_HEADER = "TOOLBAR_SUB_HEADER";
	public static final String EXTRA_IS_PROPERTY = "IS_PROPERTY";
	public static final String EXTRA_RECOMMENDATION_ID = "RECOMMENDATION_ID";
	public static final String EXTRA_OPEN_HOUSE_EVENT_ID = "OPEN_HOUSE_EVENT_ID";

	/**
	 * Filled by ButterKnife.bind in onCreate; every bound view is null before that call.
	 */
	@BindView(R.id.agent_name_layout)
	TextInputLayout agentNameLayout;
	@BindView(R.id.agent_name_text)
	EditText agentNameText;
	@BindView(R.id.best_time_spinner)
	Spinner bestTimeSpinner;
	@BindView(R.id.comment_text)
	EditText commentText;
	@BindView(R.id.contact_option_spinner)
	Spinner contactOptionSpinner;
	@BindView(R.id.email_text)
	EditText emailText;
	@BindView(R.id.first_name_text)
	EditText firstNameText;
	@BindView(R.id.has_agent_checkbox)
	CheckBox hasAgentCheckbox;
	@BindView(R.id.last_name_text)
	EditText lastNameText;
	@BindView(R.id.phone_number_text)
	EditText phoneNumberText;
	@BindView(R.id.preferred_date_one)
	Spinner preferredDateOneSpinner;
	@BindView(R.id.preferred_date_two)
	Spinner preferredDateTwoSpinner;
	@BindView(R.id.preferred_time_one)
	Spinner preferredTimeOneSpinner;
	@BindView(R.id.preferred_time_two)
	Spinner preferredTimeTwoSpinner;
	@BindView(R.id.purpose_layout)
	LinearLayout purposeLayout;
	@BindView(R.id.purpose_spinner)
	Spinner purposeSpinner;
	@BindView(R.id.showing_type_button_group)
	MaterialButtonToggleGroup showingTypeButtonToggleGroup;
	@BindView(R.id.showing_layout)
	LinearLayout showingLayout;
	@BindView(R.id.subject_text)
	EditText subjectText;

	/**
	 * These defaults are overwritten in onCreate, and getStringExtra returns null for an absent
	 * extra, so the string fields here can end up null.
	 */
	private String mlsNumber = "";
	private boolean showingAvailable;
	private boolean forShowing;
	private String agentId = "";
	private String brokerId = "";
	private String toolbarPhoto = "";
	private String toolbarHeader = "";
	private String toolbarSubHeader = "";
	private boolean isProperty;
	/**
	 * -1 means no recommendation or no open-house event; any openHouseEventId above -1 turns the
	 * form into a recording request.
	 */
	private int recommendationId;
	private int openHouseEventId;

	/**
	 * buildPreferredDateTime uses both formats as a pair: it parses the displayed month-name date
	 * and rewrites it as MM/dd/yyyy. Locale.US keeps the month names the same for formatting and
	 * parsing on any device.
	 */
	SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
	SimpleDateFormat requestDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

	/**
	 * There is no MLS number or IS_PROPERTY extra, so the form gets the generic purpose list, the
	 * agent photo, the Email Agent title and an emailagent send with agentId as recipient.
	 */
	public static Intent createAgentEmailIntent(Context context, String agentId, String photoUrl, String agentName, String agentTitle) {
		Intent intent = new Intent(context, EmailShowingActivity.class);
		intent.putExtra(EXTRA_AGENT_ID, agentId);
		intent.putExtra(EXTRA_TOOLBAR_PHOTO, photoUrl);
		intent.putExtra(EXTRA_TOOLBAR_HEADER, agentName);
		intent.putExtra(EXTRA_TOOLBAR_SUB_HEADER, agentTitle);
		return intent;
	}

	/**
	 * With no agent id, the header shows the photo as a broker logo and the send goes to
	 * emailbroker with brokerId as recipient. The subject arrives prefilled and stays editable
	 * because mlsNumber is null.
	 */
	public static Intent createBrokerEmailIntent(Context context, String brokerId, String logoUrl, String brokerName, String subject) {
		Intent intent = new Intent(context, EmailShowingActivity.class);
		intent.putExtra(EXTRA_BROKER_ID, brokerId);
		intent.putExtra(EXTRA_TOOLBAR_PHOTO, logoUrl);
		intent.putExtra(EXTRA_TOOLBAR_HEADER, brokerName);
		intent.putExtra(EXTRA_SUBJECT, subject);
		return intent;
	}

	/**
	 * IS_PROPERTY true selects one of the property purpose lists. A non-null mlsNumber locks the
	 * subject, and agentId later picks emailagentlist or emailbrokerlist for a non-showing send.
	 */
	public static Intent createListingEmailIntent(Context context, String mlsNumber, boolean showingAvailable, boolean forShowing, String agentId,
	                                               String toolbarPhoto, String toolbarHeader, String toolbarSubHeader, String subject) {
		Intent intent = new Intent(context, EmailShowingActivity.class);
		intent.putExtra(EXTRA_MLS_NUMBER, mlsNumber);
		intent.putExtra(EXTRA_IS_SHOWING_AVAILABLE, showingAvailable);
		intent.putExtra(EXTRA_FOR_SHOWING, forShowing);
		intent.putExtra(EXTRA_AGENT_ID, agentId);
		intent.putExtra(EXTRA_TOOLBAR_PHOTO, toolbarPhoto);
		intent.putExtra(EXTRA_TOOLBAR_HEADER, toolbarHeader);
		intent.putExtra(EXTRA_TOOLBAR_SUB_HEADER, toolbarSubHeader);
		intent.putExtra(EXTRA_SUBJECT, subject);
		intent.putExtra(EXTRA_IS_PROPERTY, true);
		return intent;
	}

	/**
	 * The recommendation id is passed on only by the showing branch of sendRequest.
	 */
	public static Intent createRecommendationEmailIntent(Context context, String mlsNumber, boolean showingAvailable, boolean forShowing, String agentId,
	                                                     String toolbarPhoto, String toolbarHeader, String toolbarSubHeader, String subject, int recommendationId) {
		Intent intent = createListingEmailIntent(context, mlsNumber, showingAvailable, forShowing, agentId, toolbarPhoto, toolbarHeader, toolbarSubHeader, subject);
		intent.putExtra(EXTRA_RECOMMENDATION_ID, recommendationId);
		return intent;
	}

	/**
	 * Forces showingAvailable and forShowing to false. Once the event id is set, the generic
	 * purpose list is used, the title becomes Request Video Recording and sendRequest calls
	 * requestOpenHouseVideo.
	 */
	public static Intent createOpenHouseEmailIntent(Context context, String mlsNumber, String agentId, String toolbarPhoto, String toolbarHeader, String toolbarSubHeader, String subject, int openHouseEventId) {
		Intent intent = createListingEmailIntent(context, mlsNumber, false, false, agentId, toolbarPhoto, toolbarHeader, toolbarSubHeader, subject);
		intent.putExtra(EXTRA_OPEN_HOUSE_EVENT_ID, openHouseEventId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_email_showing);
		ButterKnife.bind(this);

		// Extras must be read before setupHeaderCard, setupPurposeSpinner and updateTitle, because
		// all three branch on these fields.
		mlsNumber = getIntent().getStringExtra(EXTRA_MLS_NUMBER);
		showingAvailable = getIntent().getBooleanExtra(EXTRA_IS_SHOWING_AVAILABLE, false);
		forShowing = getIntent().getBooleanExtra(EXTRA_FOR_SHOWING, false);
		String subject = getIntent().getStringExtra(EXTRA_SUBJECT);

		agentId = getIntent().getStringExtra(EXTRA_AGENT_ID);
		brokerId = getIntent().getStringExtra(EXTRA_BROKER_ID);

		toolbarPhoto = getIntent().getStringExtra(EXTRA_TOOLBAR_PHOTO);
		toolbarHeader = getIntent().getStringExtra(EXTRA_TOOLBAR_HEADER);
		toolbarSubHeader = getIntent().getStringExtra(EXTRA_TOOLBAR_SUB_HEADER);

		isProperty = getIntent().getBooleanExtra(EXTRA_IS_PROPERTY, false);
		recommendationId = getIntent().getIntExtra(EXTRA_RECOMMENDATION_ID, -1);
		openHouseEventId = getIntent().getIntExtra(EXTRA_OPEN_HOUSE_EVENT_ID, -1);

		setupHeaderCard();

		// Only on a fresh start: after recreation the EditTexts restore their own text, and
		// prefilling again would overwrite what the user had typed.
		if (savedInstanceState == null) {
			if (!TextUtils.isEmpty(subject)) {
				subjectText.setText(subject);
				// Focus skips the prefilled subject and lands on the first name.
				firstNameText.requestFocus();
			}

			prefillContactFields();
		}

		if (mlsNumber != null) {
			// If we're sending an email for a specific listing, disable the subject field
			subjectText.setEnabled(false);
		}

		// Formats the phone number as it is typed; every send branch strips the separators again
		// with PhoneNumberUtils.stripSeparators.
		phoneNumberText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		setupPurposeSpinner();

		setupDateAndTimeSpinners();

		hasAgentCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onHasAgentChecked(buttonView, isChecked));

		// Sets the title once up front; the purpose listener calls updateTitle again on each
		// selection.
		updateTitle();
        hideKeyboard(commentText);
	}

	private void setupHeaderCard() {
		ProfileHeaderView headerView = findViewById(R.id.email_header_card);
		// Set agent photo if this email is being sent from an agentview screen,
		// otherwise set a broker logo
		if (TextUtils.isEmpty(agentId)) {
			headerView.setBrokerLogo(toolbarPhoto);
		} else {
			headerView.setAgentPhoto(toolbarPhoto);
		}

		headerView.setHeaderText(toolbarHeader);
		headerView.setSubHeaderText(toolbarSubHeader);
	}

	private void setupPurposeSpinner() {
		// The listener is registered before the adapter and setSelection below, so selections made
		// here also reach onItemSelected.
		purposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The toggle group and the date/time block appear only for the showing purpose,
				// and the keyboard is hidden as they appear.
				if (isShowingPurposeSelected()) {
					showingTypeButtonToggleGroup.setVisibility(View.VISIBLE);
					hideKeyboard(commentText);
					showingLayout.setVisibility(View.VISIBLE);
				} else {
					showingTypeButtonToggleGroup.setVisibility(View.GONE);
					showingLayout.setVisibility(View.GONE);
				}
				updateTitle();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// A property without an open-house event gets email_property_purpose when showings are
		// available and email_property_no_showing_purpose otherwise; agent, broker and open-house
		// forms get email_purpose.
		String[] purposeStringArray;
		if (isProperty && openHouseEventId == -1) {
			if (showingAvailable) {
				purposeStringArray = getResources().getStringArray(R.array.email_property_purpose);
			} else {
				purposeStringArray = getResources().getStringArray(R.array.email_property_no_showing_purpose);
			}
		}
		else {
			purposeStringArray = getResources().getStringArray(R.array.email_purpose);
		}
		ArrayAdapter<String> purposeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, purposeStringArray);
		purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		purposeSpinner.setAdapter(purposeAdapter);

		// With a single option there is nothing to choose, so the whole row is hidden. The spinner
		// still holds that option, and a listing email still sends it as the purpose.
		if (purposeStringArray.length == 1) {
			purposeLayout.setVisibility(View.GONE);
		} else {
			purposeLayout.setVisibility(View.VISIBLE);
		}

		// Open-house intents pass forShowing false, so this never preselects position 2 in the
		// generic list.
		if (isProperty && showingAvailable && forShowing) {
			// Default to showing if available and currently being advertised for showing
			purposeSpinner.setSelection(2);
		}
	}

	/**
	 * Offers the next ten days starting tomorrow: day runs from 1 to 10, and each value is added
	 * as whole days to the start of today. Index 0 is therefore tomorrow and index 9 is ten days
	 * out.
	 */
	private void setupDateAndTimeSpinners() {
		// Date spinner
		Date today = AppUtils.getStartOfDay(new Date());
		int numberOfPreferredDays = 10;
		List<String> dates = new ArrayList<>(numberOfPreferredDays);
		for (int day = 1; day < numberOfPreferredDays + 1; day++) {
			Date date = new Date(today.getTime() + TimeUnit.DAYS.toMillis(day));
			dates.add(displayDateFormat.format(date));
		}

		ArrayAdapter<String> preferredDateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dates);
		preferredDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Each pair of spinners shares one adapter, so both date slots offer the same dates and
		// both time slots offer the same times.
		preferredDateOneSpinner.setAdapter(preferredDateAdapter);
		preferredDateTwoSpinner.setAdapter(preferredDateAdapter);

		// Time spinner
		List<String> times = Arrays.asList(getResources().getStringArray(R.array.showing_time_labels));
		ArrayAdapter<String> preferredTimeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, times);
		preferredTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		preferredTimeOneSpinner.setAdapter(preferredTimeAdapter);
		preferredTimeTwoSpinner.setAdapter(preferredTimeAdapter);

	}

	/**
	 * Checks the fields in order and shows only the first failure in one dialog. Phone and comment
	 * are optional. Agent name is required only when the showing purpose is selected and the
	 * has-agent box is checked.
	 */
	private boolean validateForm() {
		String validationMessage = null;
		if (firstNameText.getText().toString().trim().length() == 0) {
			validationMessage = "First name is required.";
		} else if (lastNameText.getText().toString().trim().length() == 0) {
			validationMessage = "Last name is required.";
		} else if (emailText.getText().toString().trim().length() == 0) {
			validationMessage = "Email is required.";
		} else if (isShowingPurposeSelected() && hasAgentCheckbox.isChecked() &&
				agentNameText.getText().toString().trim().length() == 0) {
			validationMessage = "Agent name is required.";
		}
		if (validationMessage != null) {
			new AlertDialog.Builder(this)
				.setTitle("Required Field")
				.setMessage(validationMessage)
				.setPositiveButton("DISMISS", null)
				.show();
			return false;
		}
		return true;
	}

	private boolean isShowingPurposeSelected() {
		// The guards matter because position 2 is a showing only in email_property_purpose, the
		// list used for a property with showing available and no open-house event.
		return isProperty && showingAvailable && openHouseEventId == -1 && purposeSpinner.getSelectedItemPosition() == 2;
	}

	private void onHasAgentChecked(CompoundButton buttonView, boolean isChecked) {
		agentNameLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	/**
	 * Runs when the request emits. RESULT_OK tells the caller the send succeeded, then the
	 * activity closes. The response body is not read.
	 */
	private void onSendSuccess(String successMessage, HARResponse response) throws Throwable {
		Toast.makeText(this, successMessage, Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * The activity stays open on failure, so the user can send again; the string passed to
	 * AppUtils.getErrorMessage is the default message.
	 */
	private void onSendError(Throwable error) throws Throwable {
		new AlertDialog.Builder(this)
				.setMessage(AppUtils.getErrorMessage(error, "Sending your request failed."))
				.setPositiveButton("DISMISS", null)
				.show();
	}

	/**
	 * When UserSession.isLoggedIn() is false, this restores the last saved form. Otherwise it fills from UserSession.getUser(),
	 * using email or user name depending on UserSession.hasMemberNumber(); phone is not prefilled in that branch.
	 */
	private void prefillContactFields() {
		if (!UserSession.isLoggedIn()) {
			// The result is dereferenced at once, so getEmailFormData must return a non-null
			// object even before any form has been saved.
			EmailFormData lastEmailFormData = DataRepository.getInstance().getEmailFormData();

			firstNameText.setText(lastEmailFormData.getFirstName());
			lastNameText.setText(lastEmailFormData.getLastName());
			emailText.setText(lastEmailFormData.getEmail());
			phoneNumberText.setText(lastEmailFormData.getPhone());
		} else {
			User currentUser = UserSession.getUser();

			firstNameText.setText(currentUser.getFirstName());
			lastNameText.setText(currentUser.getLastName());
			if (UserSession.hasMemberNumber()) {
				emailText.setText(currentUser.getEmail());
			} else {
				emailText.setText(currentUser.getUserName());
			}
		}
	}

	/**
	 * Builds exactly one Single from three branches, checked in the same order as updateTitle: an
	 * open-house event wins over the showing purpose, which wins over a plain email. It then
	 * subscribes through the progress and lifecycle transformers.
	 */
	private void sendRequest() {
		String firstName = firstNameText.getText().toString().trim();
		String lastName = lastNameText.getText().toString().trim();
		String email = emailText.getText().toString().trim();
		String phone = phoneNumberText.getText().toString().trim();

		// Save the form data so we can prefill it next time
		if (!UserSession.isLoggedIn()) {
			EmailFormData emailFormData = new EmailFormData(firstName, lastName, email, phone);
			DataRepository.getInstance().setEmailFormData(emailFormData);
		}

		Single<HARResponse> request;
		String successMessage = "Request was sent successfully.";
		String progressMessage = "Sending request…";

		// An event id of 0 or more selects this branch; the default -1 skips it.
		if (openHouseEventId > -1) {
			// Request a recording of the virtual open house
			String videoName = "Virtual Open House Recorded video";
			request = DataRepository.getInstance().requestOpenHouseVideo(
					openHouseEventId, mlsNumber, firstName, lastName, email, PhoneNumberUtils.stripSeparators(phone),
                    videoName,
                    videoName,
                    commentText.getText().toString()
			);
		} else if (isShowingPurposeSelected()) {
			//  Schedule a tour
			String contactOption = contactOptionSpinner.getSelectedItem().toString();

			String preferredDateAndTime1 = buildPreferredDateTime(preferredDateOneSpinner, preferredTimeOneSpinner);
			String preferredDateAndTime2 = buildPreferredDateTime(preferredDateTwoSpinner, preferredTimeTwoSpinner);
			// Drops the second slot when it failed to parse (null) or equals the first. For
			// example, if both slots hold the same date and time, only preferredDateAndTime1 is
			// sent.
			if (StringUtils.equalsAny(preferredDateAndTime2, null, preferredDateAndTime1)) {
				preferredDateAndTime2 = null;
			}

			String bestTime = bestTimeSpinner.getSelectedItem().toString();

			// The agent name is sent only while the box is checked, and is null otherwise,
			// whatever the hidden field still holds.
			String hasAgentName = hasAgentCheckbox.isChecked() ? agentNameText.getText().toString().trim() : null;
			String comment = commentText.getText().toString().trim();
			// The first argument is true only when the virtual button is checked. Any other state,
			// including no checked button, sends false.
			request = DataRepository.getInstance().requestShowing(
					showingTypeButtonToggleGroup.getCheckedButtonId() == R.id.showing_type_virtual_button,
					firstName, lastName, email, PhoneNumberUtils.stripSeparators(phone), subjectText.getText().toString().trim(), mlsNumber, contactOption,
					preferredDateAndTime1, preferredDateAndTime2, bestTime, hasAgentName, comment, recommendationId
			);
		} else {
			// Regular email send
			String url;
			String recipientId;
			String purpose;
			if (!TextUtils.isEmpty(mlsNumber)) {
				url = !TextUtils.isEmpty(agentId) ? "emailagentlist" : "emailbrokerlist";
				recipientId = mlsNumber;
				// The cast holds because the purpose adapter is an ArrayAdapter of String.
				purpose = (String) purposeSpinner.getSelectedItem();
			} else {
				if (!TextUtils.isEmpty(agentId)) {
					recipientId = agentId;
					url = "emailagent";
				} else {
					recipientId = brokerId;
					url = "emailbroker";
				}
				purpose = "";
			}
			request = DataRepository.getInstance().sendEmail(
					url, recipientId, mlsNumber, firstName, lastName, email, PhoneNumberUtils.stripSeparators(phone),
					subjectText.getText().toString().trim(), purpose, commentText.getText().toString().trim());
			progressMessage = "Sending email…";
			successMessage = "Email was sent successfully";
		}

		// Copied into a final local because successMessage is reassigned above, and lambda
		// captures must be effectively final.
		final String finalSuccessMessage = successMessage;
		// The Single is converted to an Observable so it can pass through these Observable
		// transformers.
		request.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(progressTransformer(progressMessage))
				.compose(lifecycleTransformer())
				.subscribe(response -> onSendSuccess(finalSuccessMessage, response), error -> onSendError(error));
	}

	/**
	 * Parses the shown date back to a Date, rewrites it in request format and appends the time
	 * value at the time spinner's position; for example, day 5 of a month comes out as 05 in the
	 * day slot. A parse failure is logged and returns null, which sendRequest drops when it is the
	 * second slot.
	 */
	private String buildPreferredDateTime(Spinner dateSpinner, Spinner timeSpinner) {
		try {
			String date = requestDateFormat.format(displayDateFormat.parse(dateSpinner.getSelectedItem().toString()));
			// This indexes by the label position, so showing_time_values must hold at least as
			// many entries as showing_time_labels, in the same order, or this throws
			// ArrayIndexOutOfBoundsException.
			String time = getResources().getStringArray(R.array.showing_time_values)[timeSpinner.getSelectedItemPosition()];
			return date + " " + time;
		}
		catch (ParseException e) {
			Timber.e(e);
			return null;
		}
	}

	/**
	 * Uses the same precedence as sendRequest, so the title names the request a send will make; a
	 * listing email without an agent id maps to Email Broker, like its emailbrokerlist route.
	 */
	private void updateTitle() {
		String title;
		if (openHouseEventId > -1) {
			title = "Request Video Recording";
		} else if (isShowingPurposeSelected()) {
			title = "Schedule Tour";
		} else if (!TextUtils.isEmpty(agentId)) {
			title = "Email Agent";
		} else {
			title = "Email Broker";
		}

		toolbar.setTitle(title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_email_showing, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The keyboard is hidden before validation. An invalid form falls through to super and
		// leaves the activity open behind the validation dialog.
		if (item.getItemId() == R.id.menu_send) {
			hideKeyboard(commentText);
			if (validateForm()) {
				sendRequest();
				return true;
			}
		}

		return super.onOptionsItemSelected(item);
	}
}
