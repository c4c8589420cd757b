/*
 * Shows one lead's details as a column of label/value cards. newIntent carries the lead id and a
 * type code. onCreate reads them, checks the MyLeads permission, sets the title from the type and
 * starts the load. The result arrives in onDetailLoaded, which stores it and calls populateViews.
 * That method fills each card, hides cards whose value is blank and adds the type-specific cards
 * and tap actions. A failed load shows the error view instead. The content scroll view stays
 * hidden until populateViews finishes.
 */
package com.melrerex.ui.leads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.LeadDetail;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.LeadDetailResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import timber.log.Timber;

public class LeadDetailsActivity extends BaseActivity2 {

	private static final String EXTRA_LEAD_ID = "lead_id";
	private static final String EXTRA_LEAD_TYPE = "lead_type";

	@BindView(com.melrerex.androidapp.R.id.progressBar)
	SmoothProgressBar progressBar;
	@BindView(R.id.scroll_view)
	ScrollView scrollView;
	@BindView(R.id.error_view)
	ErrorView errorView;
	@BindView(R.id.subject_card)
	RelativeLayout subjectCard;
	@BindView(R.id.date_card)
	RelativeLayout dateCard;
	@BindView(R.id.author_card)
	RelativeLayout authorCard;
	@BindView(R.id.email_card)
	RelativeLayout emailCard;
	@BindView(R.id.phone_card)
	RelativeLayout phoneCard;
	@BindView(R.id.message_card)
	RelativeLayout messageCard;
	@BindView(R.id.showtime_card)
	RelativeLayout showtimeCard;
	@BindView(R.id.showtime_alt_card)
	RelativeLayout showtimeAltCard;
	@BindView(R.id.pcm_card)
	RelativeLayout pcmCard;
	@BindView(R.id.bt_card)
	RelativeLayout btCard;
	@BindView(R.id.realtor_card)
	RelativeLayout realtorCard;
	@BindView(R.id.property_card)
	RelativeLayout propertyCard;
	@BindView(R.id.showing_data_card)
	RelativeLayout showingDataCard;

	/**
	 * leadId is -1 when the extra is missing. leadDetail stays null until the load succeeds. Every
	 * click handler dereferences it, and they are attached only in populateViews.
	 */
	int leadId;
	String leadType;
	LeadDetail leadDetail;

	public static Intent newIntent(Context context, String leadType, int leadId) {
		Intent intent = new Intent(context, LeadDetailsActivity.class);
		intent.putExtra(EXTRA_LEAD_ID, leadId);
		intent.putExtra(EXTRA_LEAD_TYPE, leadType);
		return intent;
	}

	private void onDetailLoaded(LeadDetailResponse response) throws Throwable {
		// Must be set before populateViews, because that method and the listeners it attaches read
		// this field.
		leadDetail = response.getDetail();
		populateViews();
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * The scroll view is left hidden here, because only populateViews makes it visible.
	 */
	private void onLoadError(Throwable e) throws Throwable {
		AppUtils.reportError(e);
		progressBar.setVisibility(View.GONE);
		errorView.setError(e);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * haridExist is captured when the listener is bound. When both ids are present, harid wins. A
	 * lead with harid 0 and a non-empty mlnum opens the listing by MLS number.
	 */
	private void onSubjectClick(boolean haridExist, View v) {
		if (haridExist)
			startActivity(ListingDetailsActivity.newIntentForHarId(this, leadDetail.getHarid(), null, null, null, false, false));
		else
			startActivity(ListingDetailsActivity.newIntentForMlsNum(this, leadDetail.getMlnum(), null));
	}

	private void sendEmail(View view) {
		// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. EXTRA_EMAIL must
		// be a String array.
		Intent i = new Intent(Intent.ACTION_SENDTO);
		i.setData(Uri.parse("mailto:"));
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{leadDetail.getEmail()});
		i.putExtra(Intent.EXTRA_SUBJECT, leadDetail.getSubject());
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	private void callPhone(View view) {
		// ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
		// needed.
		Intent iPhone = new Intent(Intent.ACTION_DIAL);
		iPhone.setData(Uri.parse(String.format("tel:%s", leadDetail.getPhone())));
		startActivity(iPhone);
	}

	private void callShowingPhone(View view) {
		Intent iPhone = new Intent(Intent.ACTION_DIAL);
		// The showing data and its phone are non-null here, because this listener is attached only
		// when showataData was built from them.
		iPhone.setData(Uri.parse(String.format("tel:%s", leadDetail.getShowing_data().getPhone())));
		startActivity(iPhone);
	}

	private void openProperty(View view){
		startActivity(ListingDetailsActivity.newIntentForTaxId(this, leadDetail.getItemid()));
	}

	/**
	 * Shows the progress bar, then hands the result to onDetailLoaded or the error to onLoadError.
	 * Both hide the bar again.
	 */
	private void loadLead() {
		progressBar.setVisibility(View.VISIBLE);
		DataRepository.getInstance()
				.getLeadDetail(leadType, leadId)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(getLifecycleProvider())
				.subscribe(this::onDetailLoaded, this::onLoadError);
	}

	private void bindCard(View card, String label, String value) {
		bindCardWithIcon(card, label, value, 0);
	}

	private void bindCardWithIcon(View card, String label, String value, int icon) {
		// A null or whitespace-only value hides the card. For example, "  " trims to length 0 and
		// the card becomes GONE.
		if (value == null || value.trim().length() == 0) {
			card.setVisibility(View.GONE);
		} else {
			((TextView) card.findViewById(R.id.label_text)).setText(label);
			((TextView) card.findViewById(R.id.value_text)).setText(value);
			// An icon of 0 leaves the card's image view as the layout defines it.
			if (icon > 0) {
				((ImageView) card.findViewById(com.melrerex.androidapp.R.id.j)).setImageResource(icon);
			}
			card.setVisibility(View.VISIBLE);
		}
	}

	private void populateViews() {
		// A harid above zero or a non-null, non-empty mlnum means the subject can open a listing.
		// That case also gets the chevron icon.
		boolean haridExist = leadDetail.getHarid() > 0;
		boolean mlnumExist = org.apache.commons.lang3.StringUtils.isNotEmpty(leadDetail.getMlnum());
		bindCardWithIcon(
				subjectCard,
				"Subject",
				leadDetail.getSubject(),
				(haridExist || mlnumExist) ? R.drawable.ic_chevron_right_black_54 : 0
		);
		if (haridExist || mlnumExist) {
			subjectCard.setOnClickListener(view -> onSubjectClick(haridExist, view));
		}

		bindCard(dateCard, "Contact Date", leadDetail.getDate());
		bindCard(authorCard, "Requested From", leadDetail.getFrom());

		bindCardWithIcon(emailCard, "Email", leadDetail.getEmail(), R.drawable.ic_mail);
		// The listener is attached even when there is no email, but a card set to GONE receives no
		// taps.
		emailCard.setOnClickListener(this::sendEmail);

		bindCardWithIcon(phoneCard, "Phone", leadDetail.getPhone(), R.drawable.ic_phone);
		// The phone card is tappable only on devices that can place calls.
		if (AppUtils.canMakePhoneCalls(this)) phoneCard.setOnClickListener(this::callPhone);

		bindCard(messageCard, "Comments", leadDetail.getMessage());

		// only bind filled fields, for cards used by sub types
		if (leadType.equalsIgnoreCase("s")) {
			bindCard(showtimeCard, "Preferred Showing Time (Choice 1)", leadDetail.getShowtime());
			bindCard(showtimeAltCard, "Preferred Showing Time (Choice 2)", leadDetail.getShowtime2());
			bindCard(pcmCard, "Preferred Contact Method", leadDetail.getPreferredcontact());
			bindCard(btCard, "Best Time to be Reached", leadDetail.getBesttime());
			// Any value other than 1 shows "No", so this card is never hidden.
			bindCard(realtorCard, "Working with a real estate agent?", leadDetail.getHaverealtor() == 1 ? "Yes" : "No");
			// Built only when a showing phone exists, with the instruction and the phone on
			// separate lines. Otherwise it stays null and the card is hidden.
			String showataData = null;
			if (leadDetail.getShowing_data() != null) {
				if (leadDetail.getShowing_data().getPhone() != null)
					showataData = leadDetail.getShowing_data().getInstruction() + "\n" + leadDetail.getShowing_data().getPhone();
			}
			bindCardWithIcon(showingDataCard, "Schedule Appointment", showataData, R.drawable.ic_phone);
			if (showataData != null && AppUtils.canMakePhoneCalls(this)) showingDataCard.setOnClickListener(this::callShowingPhone);
		}

		if (leadType.equalsIgnoreCase("hv")) {
			bindCard(propertyCard, "Property Address", leadDetail.getProperty());
			// Only a lead whose getLeadid() equals 103 makes the address card open the property.
			if (leadDetail.getLeadid() == 103) propertyCard.setOnClickListener(this::openProperty);
		}

		// Shown last, so the user never sees partly bound cards.
		scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lead_details);
		ButterKnife.bind(this);

		leadId = getIntent().getIntExtra(EXTRA_LEAD_ID, -1);
		leadType = getIntent().getStringExtra(EXTRA_LEAD_TYPE);

		Timber.i("Lead Id: %s | Lead Type: %s", leadId, leadType);

		// Without the MyLeads permission, the activity returns before setting the title or
		// loading. onResume then shows the permission dialog and finishes the activity.
		if (!UserSession.hasAcl(UserAcl.MyLeads)) {
			return;
		}

		// A switch on a null String throws NullPointerException, so the intent must carry a type.
		// populateViews also calls methods on it.
		switch (leadType) {
			case "e":
				toolbar.setTitle("Email");
				break;
			case "s":
				toolbar.setTitle("Showing Request");
				break;
			case "hv":
				toolbar.setTitle("Home Value");
				break;
			default:
				toolbar.setTitle("Lead Detail");
				break;
		}

		loadLead();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.logScreenView(this, "leads-detail");
		// This check runs on every resume, including the first one after onCreate returned early.
		if (!UserSession.hasAcl(UserAcl.MyLeads)) {
			UserSession.showAclDialogThen(this, UserAcl.MyLeads, this::finish);
		}
	}
}
