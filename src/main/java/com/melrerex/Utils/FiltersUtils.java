/*
 * Helpers that convert between filter lists and name-to-value maps, and that render saved filter
 * values as rows in a LinearLayout. showFilterRows looks up each filter definition in the
 * application-wide filter map. It formats each value by the filter's type (text, select,
 * multiselect or checkbox) and adds the rows sorted by label. Values that cannot be resolved are
 * logged through Timber with marker exceptions and shown as empty text.
 */
package com.melrerex.Utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.melrerex.API.models.Filter;
import com.melrerex.HARApplication;
import com.melrerex.androidapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class FiltersUtils {
	/**
	 * These keys are hidden from the rows. map_tools_nwlat and map_tools_polygon are not listed
	 * here, so they reach formatTextValue, which shows fixed text for them.
	 */
	private static String[] mapToolsKeys = {"map_tools_nwlng", "map_tools_selat", "map_tools_selng"};

	/**
	 * If two filters share a name, the later one's value replaces the earlier one.
	 */
	public static HashMap<String, String> toFilterValueMap(List<Filter> filters) {
		HashMap<String, String> map = new HashMap<>(filters.size());
		for (Filter filter : filters) {
			map.put(filter.getName(), filter.getValue());
		}
		return map;
	}

	public static ArrayList<Filter> toFilterList(HashMap<String, String> filterValues) {
		ArrayList<Filter> filters = new ArrayList<>(filterValues.size());
		for (Map.Entry<String, String> entry : filterValues.entrySet()) {
			Filter filter = new Filter();
			filter.setName(entry.getKey());
			filter.setValue(entry.getValue());
			filters.add(filter);
		}
		return filters;
	}

	/**
	 * Checkbox values map "0" to "No" and "1" to "Yes". Any other value is logged and shown as an
	 * empty string.
	 */
	private static String getYesNoLabel(Filter filter) {
		if (filter.getValue().equals("0")) {
			return "No";
		}
		if (filter.getValue().equals("1")) {
			return "Yes";
		}

		Timber.w(new FilterValueNotFoundException(), "Filter (%s) value (%s) cannot be found", filter.getName(), filter
				.getValue()
		);
		return "";
	}

	private static String labelOf(Filter filter) {
		return filter.getLabel();
	}

	public static View createFilterRow(Context context, String label, String value, boolean divider) {
		// The row is inflated without a parent, and the caller attaches it.
		LinearLayout row = (LinearLayout) View.inflate(context, R.layout.row_item_search_history_filter, null);
		row.findViewById(com.melrerex.androidapp.R.id.divider).setVisibility(divider? View.VISIBLE : View.GONE);
		TextView filterId = (TextView) row.findViewById(R.id.filterName);
		TextView filterValue = (TextView) row.findViewById(R.id.filterValue);
		filterId.setText(DimensionUtils.formatLabel(label));
		filterValue.setText(value);
		return row;
	}

	private static String formatFilterValue(Filter filter) {
		if (filter.getType().equals("text")) {
			return formatTextValue(filter);
		}
		if (filter.getType().equals("select")) {
			return formatSelectValue(filter);
		}
		if (filter.getType().equals("multiselect")) {
			return formatMultiselectValue(filter);
		}
		if (filter.getType().equals("checkbox")) {
			return getYesNoLabel(filter);
		}
		return "";
	}

	/**
	 * Only the incoming values are lowercased, so itemvalue entries match only if they are
	 * lowercase. For example, "A,b" with values [a,b] and labels [Alpha,Beta] gives "Alpha; Beta".
	 * An unknown first value gives "; Beta".
	 */
	private static String formatMultiselectValue(Filter filter) {
		String[] values = filter.getValue().split(",");
		String valueLabel = "";
		for (String value : values) {
			value = value.toLowerCase(Locale.US);
			int valueIdx = filter.getItemvalue().indexOf(value);
			if (valueIdx == -1) {
				Timber.w(new FilterValueNotFoundException(), "Filter (%s) value (%s) cannot be found", filter
						.getName(), value
				);
				valueLabel += "; ";
			} else {
				valueLabel += filter.getItemlabel().get(valueIdx) + "; ";
			}
		}
		// Each value appends exactly two trailing characters, and split always returns at least
		// one element. This makes cutting the last "; " safe.
		return valueLabel.substring(0, valueLabel.length() - 2);
	}

	private static String formatSelectValue(Filter filter) {
		ArrayList<String> itemValue = filter.getItemvalue();
		// The stored value is lowercased before lookup, so "A" finds the entry "a".
		int valueIdx = itemValue.indexOf(filter.getValue().toLowerCase(Locale.US));
		if (valueIdx != -1) {
			return filter.getItemlabel().get(valueIdx);
		} else {
			Timber.w(new FilterValueNotFoundException(), "Filter (%s) value (%s) cannot be found", filter.getName(), filter
					.getValue()
					.toLowerCase(Locale.US)
			);
			return "";
		}
	}

	private static String formatTextValue(Filter filter) {
		if (filter.getName().equals("map_tools_polygon")) {
			return "This saved search area is customized.";
		}
		if (filter.getName().equals("map_tools_nwlat")) {
			return "GPS coordinates.";
		}
		return filter.getValue();
	}

	private static boolean isMapToolsKey(String key) {
		for (String mapToolsKey : mapToolsKeys) {
			if (key.equalsIgnoreCase(mapToolsKey)) {
				return true;
			}
		}

		return false;
	}

	public static void showFilterRows(Context context,
			HashMap<String, String> filtersValues,
			LinearLayout layout) {
		// The value is later set on the Filter object taken from this map, which changes that
		// object itself.
		HashMap<String, Filter> filterMap = HARApplication.getInstance()
				.getFiltersHelper()
				.getFilterMap();

		// The TreeMap sorts rows by label. Two filters with the same label keep only the last
		// value.
		TreeMap<String, String> filterRowItems = new TreeMap<>();
		for (Map.Entry<String, String> filterEntry : filtersValues.entrySet()) {
			if (isMapToolsKey(filterEntry.getKey())) {
				continue;
			}
			Filter filterItem = filterMap.get(filterEntry.getKey());
			if (filterItem == null) {
				Timber.w(new FilterNotFoundException(), "Filter (%s) cannot be found", filterEntry.getKey());
				continue;
			}
			filterItem.setValue(filterEntry.getValue());
			filterRowItems.put(labelOf(filterItem), formatFilterValue(filterItem));
		}

		// The divider is hidden on the first row only, so dividers appear between rows.
		boolean showDivider = false;
		for (Map.Entry<String, String> mEntry : filterRowItems.entrySet()) {
				layout.addView(FiltersUtils.createFilterRow(context, mEntry.getKey(), mEntry.getValue(), showDivider));
				showDivider = true;
		}
	}

	/**
	 * Keys that are absent are ignored, because Map.remove does nothing for them.
	 */
	public static void removeKeys(Map<String, String> map, String[] keys) {
		for (String key : keys) {
			map.remove(key);
		}
	}

	@Keep
	public static class FilterNotFoundException extends Exception {
	}

	@Keep
	public static class FilterValueNotFoundException extends Exception {
	}
}
