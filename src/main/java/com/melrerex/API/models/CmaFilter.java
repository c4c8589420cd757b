/*
 * Describes one search filter that the API sends as JSON. It carries labels, a kind (text, select
 * or checkbox), percentage and range flags, filter names for a value and its min and max, and
 * option lists for ranges and percentages. It also keeps a value, min and max values, a percentage
 * value and a checked state, none of which have @SerializedName. The whole object, including
 * these, round-trips through a Parcel in one fixed field order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CmaFilter implements Parcelable {
    /**
     * Fixed string keys, each equal to its literal value. No code in this class reads them.
     */
    public static final String SQUARE_FEET = "square_feet";
    public static final String ZIP_CODE = "zip_code";
    public static final String LISTING_PRICE = "listing_price";
    public static final String LEASING_PRICE = "leasing_price";
    public static final String BEDROOMS = "bedrooms";
    public static final String STORIES = "stories";
    public static final String YEAR = "year_built";
    public static final String SOLD_DATE = "sold_date";
    public static final String SUBDIVISION = "subdivision";
    public static final String PRIVATE_POOL = "private_pool";
    public static final String LOCATION_SEARCH_TYPE = "location_search_type";
    public static final String MAP_SHAPE = "map_shape";
    public static final String SEARCH_TYPE = "search_type";
    public static final String RADIUS = "radius";

    /**
     * Gson maps the JSON strings text, select and checkbox to these constants. The Parcel form
     * stores the ordinal, so reordering the constants changes how a stored ordinal decodes.
     */
    enum FilterType {
        @SerializedName("text") TEXT,
        @SerializedName("select") SELECT,
        @SerializedName("checkbox") CHECKBOX
    }

    String name;
    String label;
    @SerializedName("source_label") String sourceLabel;
    @SerializedName("value_label") String valueLabel;
    @SerializedName("percentage_enabled") boolean percentageEnabled;
    @SerializedName("range_enabled") boolean rangeEnabled;
    @SerializedName("filter_name") String filterName;
    @SerializedName("filter_name_min") String filterNameMin;
    @SerializedName("filter_name_max") String filterNameMax;
    @SerializedName("range_labels") List<String> rangeLabels;
    @SerializedName("range_values") List<String> rangeValues;
    @SerializedName("percentage_labels") List<String> percentageLabels;
    /**
     * Holds Integers rather than Strings, so it is parceled with writeList and readList instead of
     * the string-list calls.
     */
    @SerializedName("percentage_values") List<Integer> percentageValues;
    /**
     * Stored as given; nothing in this class checks it against the size of percentageLabels or
     * percentageValues.
     */
    @SerializedName("percentage_default_index") int percentageDefaultIndex;
    /**
     * May be null; writeToParcel stores null as -1.
     */
    FilterType type;
    String value;
    String minValue;
    String maxValue;
    int percentageValue;
    boolean checked;

    public CmaFilter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterNameMax() {
        return filterNameMax;
    }

    public String getFilterNameMin() {
        return filterNameMin;
    }

    public String getLabel() {
        return label;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public int getPercentageDefaultIndex() {
        return percentageDefaultIndex;
    }

    public List<String> getPercentageLabels() {
        return percentageLabels;
    }

    public int getPercentageValue() {
        return percentageValue;
    }

    public List<Integer> getPercentageValues() {
        return percentageValues;
    }

    public List<String> getRangeLabels() {
        return rangeLabels;
    }

    public List<String> getRangeValues() {
        return rangeValues;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public FilterType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isPercentageEnabled() {
        return percentageEnabled;
    }

    public boolean isRangeEnabled() {
        return rangeEnabled;
    }

    /**
     * True only when both percentageEnabled and rangeEnabled are true. A filter with just
     * rangeEnabled gives false here, even though isRangeEnabled returns true.
     */
    public boolean isRangeFilter() {
        return percentageEnabled && rangeEnabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterNameMax(String filterNameMax) {
        this.filterNameMax = filterNameMax;
    }

    public void setFilterNameMin(String filterNameMin) {
        this.filterNameMin = filterNameMin;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentageDefaultIndex(int percentageDefaultIndex) {
        this.percentageDefaultIndex = percentageDefaultIndex;
    }

    public void setPercentageEnabled(boolean percentageEnabled) {
        this.percentageEnabled = percentageEnabled;
    }

    public void setPercentageLabels(List<String> percentageLabels) {
        this.percentageLabels = percentageLabels;
    }

    public void setPercentageValue(int percentageValue) {
        this.percentageValue = percentageValue;
    }

    public void setPercentageValues(List<Integer> percentageValues) {
        this.percentageValues = percentageValues;
    }

    public void setRangeEnabled(boolean rangeEnabled) {
        this.rangeEnabled = rangeEnabled;
    }

    public void setRangeLabels(List<String> rangeLabels) {
        this.rangeLabels = rangeLabels;
    }

    public void setRangeValues(List<String> rangeValues) {
        this.rangeValues = rangeValues;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
    }

    /**
     * Writes all twenty fields in declaration order. Booleans go as bytes 1 or 0, string lists
     * through writeStringList, percentageValues through writeList, and type as its ordinal or -1
     * for null. The Parcel constructor must read this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.sourceLabel);
        dest.writeString(this.valueLabel);
        dest.writeByte(this.percentageEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rangeEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.filterName);
        dest.writeString(this.filterNameMin);
        dest.writeString(this.filterNameMax);
        dest.writeStringList(this.rangeLabels);
        dest.writeStringList(this.rangeValues);
        dest.writeStringList(this.percentageLabels);
        dest.writeList(this.percentageValues);
        dest.writeInt(this.percentageDefaultIndex);
        // For example, SELECT has ordinal 1 and is written as 1, while null becomes -1. No
        // constant uses -1, since ordinals start at 0.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.value);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        dest.writeInt(this.percentageValue);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected CmaFilter(Parcel in) {
        this.name = in.readString();
        this.label = in.readString();
        this.sourceLabel = in.readString();
        this.valueLabel = in.readString();
        this.percentageEnabled = in.readByte() != 0;
        this.rangeEnabled = in.readByte() != 0;
        this.filterName = in.readString();
        this.filterNameMin = in.readString();
        this.filterNameMax = in.readString();
        // A string list written as null reads back as null here.
        this.rangeLabels = in.createStringArrayList();
        this.rangeValues = in.createStringArrayList();
        this.percentageLabels = in.createStringArrayList();
        // After unparceling, percentageValues is always a fresh, non-null ArrayList, filled by
        // readList using Integer's class loader.
        this.percentageValues = new ArrayList<Integer>();
        in.readList(this.percentageValues, Integer.class.getClassLoader());
        this.percentageDefaultIndex = in.readInt();
        // A stored -1 restores null; any other value indexes FilterType.values(), so 2 gives
        // CHECKBOX.
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : FilterType.values()[tmpType];
        this.value = in.readString();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.percentageValue = in.readInt();
        // Any nonzero byte restores checked as true, matching the 1 written for true.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CmaFilter> CREATOR = new Parcelable.Creator<CmaFilter>() {
        @Override
        public CmaFilter createFromParcel(Parcel source) {
            return new CmaFilter(source);
        }

        @Override
        public CmaFilter[] newArray(int size) {
            return new CmaFilter[size];
        }
    };
}
