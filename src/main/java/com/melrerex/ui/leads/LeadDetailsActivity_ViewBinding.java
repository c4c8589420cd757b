/*
 * Looks up each view field of LeadDetailsActivity under a root view, and nulls those fields again
 * in unbind. Unlike the status-options binding, it attaches no listeners, because the activity
 * sets its card click handlers itself once the data has loaded. Every lookup is required, so a
 * layout without one of these ids fails at bind time rather than later with a null field.
 */
package com.melrerex.ui.leads;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LeadDetailsActivity_ViewBinding implements Unbinder {
	private LeadDetailsActivity target;

	/**
	 * Uses the window's decor view as the root. ButterKnife.bind(this) in onCreate reaches this
	 * constructor only after setContentView, so the views exist.
	 */
	public LeadDetailsActivity_ViewBinding(LeadDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup throws IllegalStateException when the id is missing or the view has a different
	 * type. The quoted field name appears in that message.
	 */
	public LeadDetailsActivity_ViewBinding(LeadDetailsActivity target, View source) {
		this.target = target;

		// R here is the imported com.instabug.all.R, matching the progressBar id in the activity's
		// annotation; every other id is qualified with com.melrerex.androidapp.R.
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
		target.scrollView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
		target.subjectCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.subject_card, "field 'subjectCard'", RelativeLayout.class);
		target.dateCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.date_card, "field 'dateCard'", RelativeLayout.class);
		target.authorCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.author_card, "field 'authorCard'", RelativeLayout.class);
		target.emailCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.email_card, "field 'emailCard'", RelativeLayout.class);
		target.phoneCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.phone_card, "field 'phoneCard'", RelativeLayout.class);
		target.messageCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.message_card, "field 'messageCard'", RelativeLayout.class);
		target.showtimeCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.showtime_card, "field 'showtimeCard'", RelativeLayout.class);
		target.showtimeAltCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.showtime_alt_card, "field 'showtimeAltCard'", RelativeLayout.class);
		target.pcmCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.pcm_card, "field 'pcmCard'", RelativeLayout.class);
		target.btCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.bt_card, "field 'btCard'", RelativeLayout.class);
		target.realtorCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.realtor_card, "field 'realtorCard'", RelativeLayout.class);
		target.propertyCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.property_card, "field 'propertyCard'", RelativeLayout.class);
		target.showingDataCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.showing_data_card, "field 'showingDataCard'", RelativeLayout.class);
	}

	/**
	 * Only field references are cleared, because no listeners were attached. A second call throws,
	 * since target is already null.
	 */
	@Override
	public void unbind() {
		LeadDetailsActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before the fields, so unbind cannot run twice on the same binding.
		this.target = null;

		target.progressBar = null;
		target.scrollView = null;
		target.errorView = null;
		target.subjectCard = null;
		target.dateCard = null;
		target.authorCard = null;
		target.emailCard = null;
		target.phoneCard = null;
		target.messageCard = null;
		target.showtimeCard = null;
		target.showtimeAltCard = null;
		target.pcmCard = null;
		target.btCard = null;
		target.realtorCard = null;
		target.propertyCard = null;
		target.showingDataCard = null;
	}
}
