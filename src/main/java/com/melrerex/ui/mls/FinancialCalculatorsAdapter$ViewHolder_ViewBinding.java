/*
 * Fills a calculator row holder's three views from one inflated row. divider uses a plain
 * findViewById and the two titles use optional lookups, so a row layout that lacks any of these
 * ids leaves that field null. getView touches only the fields its row type needs.
 */
package com.melrerex.ui.mls;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.instabug.all.R;

public class FinancialCalculatorsAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FinancialCalculatorsAdapter.ViewHolder target;

	public FinancialCalculatorsAdapter$ViewHolder_ViewBinding(FinancialCalculatorsAdapter.ViewHolder target, View source) {
		this.target = target;

		target.divider = source.findViewById(R.id.divider);
		target.categoryName = Utils.findOptionalViewAsType(source, com.melrerex.androidapp.R.id.categoryName, "field 'categoryName'", TextView.class);
		target.linkTitle = Utils.findOptionalViewAsType(source, com.melrerex.androidapp.R.id.formName, "field 'linkTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		FinancialCalculatorsAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.divider = null;
		target.categoryName = null;
		target.linkTitle = null;
	}
}
