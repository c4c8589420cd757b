package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class OpenHousesSectionView_ViewBinding implements Unbinder {
	private OpenHousesSectionView target;

	public OpenHousesSectionView_ViewBinding(OpenHousesSectionView target) {
		// The section view is its own source, so every lookup searches only its own subtree.
		this(target, target);
	}

	public OpenHousesSectionView_ViewBinding(OpenHousesSectionView target, View source) {
		this.target = target;

		target.heroHeader = Utils.findOptionalViewAsType(source, R.id.hero_header, "field 'heroHeader'", TextView.class);
		target.lastLiveOpenHouseText = Utils.findOptionalViewAsType(source, R.id.last_live_open_house, "field 'lastLiveOpenHouseText'",
			TextView.class);
		target.firstHeaderView = Utils.findOptionalViewAsType(source, R.id.first_header_view, "field 'firstHeaderView'",
			OpenHousesSectionHeaderView.class);
		target.secondHeaderView = Utils.findOptionalViewAsType(source, R.id.second_header_view, "field 'secondHeaderView'",
			OpenHousesSectionHeaderView.class);
		target.listLayout = Utils.findOptionalViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
		target.viewAllHeader = Utils.findOptionalViewAsType(source, R.id.view_all_header, "field 'viewAllHeader'", TextView.class);
		target.viewAllButton = Utils.findOptionalViewAsType(source, R.id.view_all_button, "field 'viewAllButton'", FrameLayout.class);
		// Uses plain findViewById with no type check or field description; the field is null if
		// nothing in the subtree has this id.
		target.divider = source.findViewById(com.instabug.all.R.id.divider);
	}

	@Override
	public void unbind() {
		OpenHousesSectionView target = this.target;
		// Guards against a second unbind, which would otherwise touch a target that has already
		// been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.heroHeader = null;
		target.lastLiveOpenHouseText = null;
		target.firstHeaderView = null;
		target.secondHeaderView = null;
		target.listLayout = null;
		target.viewAllHeader = null;
		target.viewAllButton = null;
		target.divider = null;
	}
}
