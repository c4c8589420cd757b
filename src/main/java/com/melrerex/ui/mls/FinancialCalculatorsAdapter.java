/*
 * Supplies the calculator list with two row kinds, category headers and calculator links, chosen
 * from each item's type. getView inflates the matching layout on first use, caches a ViewHolder in
 * the row's tag and reuses it when the ListView recycles the row.
 */
package com.melrerex.ui.mls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.FinancialCalculator;
import com.melrerex.androidapp.R;

import java.util.ArrayList;

class FinancialCalculatorsAdapter extends BaseAdapter {
	private ArrayList<FinancialCalculator> items = new ArrayList<>();
	private final LayoutInflater inflater;

	/**
	 * ListView requires view types from 0 up to getViewTypeCount minus one; these two constants
	 * fill that range.
	 */
	private static final int sectionViewType = 0;
	private static final int itemViewType = 1;

	FinancialCalculatorsAdapter(Context context, ArrayList<FinancialCalculator> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public FinancialCalculator getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getType() == 0 ? sectionViewType : itemViewType;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		ViewHolder viewHolder;
		// ListView recycles convertView only within the same view type, so the tagged holder
		// matches the layout it was built from.
		if (convertView == null) {

			switch (type) {
				case sectionViewType:
					convertView = inflater.inflate(R.layout.row_item_form_section, parent, false);
					break;
				case itemViewType:
					convertView = inflater.inflate(R.layout.row_item_form, parent, false);
			}
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FinancialCalculator item = getItem(position);
		switch (getItemViewType(position)) {
			case sectionViewType:
				// The first header gets no divider: in the five-row example A, a1, a2, B, b1,
				// position 0 hides it and position 3 shows it.
				viewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
				viewHolder.categoryName.setText(item.getTitle());
				// A clickable row consumes its own taps, so header rows do not reach the list's
				// item click listener, while link rows stay unclickable and let the ListView
				// report them.
				convertView.setClickable(true);
				break;
			case itemViewType:
				viewHolder.linkTitle.setText(item.getTitle());
				convertView.setClickable(false);
		}

		return convertView;
	}

	public static class ViewHolder {
		@BindView(com.melrerex.androidapp.R.id.divider)
		View divider;

		@BindView(R.id.categoryName)
		TextView categoryName;

		@BindView(R.id.formName)
		TextView linkTitle;

		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
