/*
 * Defines the request parameter keys for listing searches, groups some of them into arrays by
 * purpose, and models the state of one filter control as an Android Parcelable. The key constants
 * are plain strings, and the arrays (location, standard, drive time, map bounds, buy and rent) let
 * callers handle a family of keys together. An instance carries a name, label, type and value, a
 * checked flag, min, max and spinner positions, a list of Boolean selection flags, and lists of
 * item values and labels. writeToParcel and the Parcel constructor move those eleven fields in one
 * fixed order, and CREATOR rebuilds instances from it.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the instance fields are written to a Parcel; the static keys and arrays belong to the class
 * and need no instance.
 */
public class Filter implements Parcelable{

    /**
     * Both are compile-time constants, so their values are copied into every class that reads
     * them, and changing one means rebuilding those classes too.
     */
    public static final String TOKEN = "TOKEN";
    public static final String TOKEN_VALUE = "YOUR_TOKEN_VALUE";

    // web service request parameter names
    public static final String AGENTLISTID = "AGENTLISTID";
    /**
     * Java names do not always match the key text: COUNTY holds fips_code, NEW_LISTINGS holds
     * stype, CONTROLLED_ACCESS holds access and HOUSE holds ac_house, so search by the string
     * value when tracing a key.
     */
    public static final String CDOM_MAX = "cdom_max";
    public static final String CDOM_MIN = "cdom_min";
    public static final String CITY = "city";
    public static final String COUNTY = "fips_code";
    public static final String DOM_MAX = "dom_max";
    public static final String DOM_MIN = "dom_min";
    public static final String DRIVETIME_ADDRESS = "drivetime_address";
    public static final String DRIVETIME_ARRIVAL_TIME = "drivetime_arrival_time";
    public static final String DRIVETIME_CENTER = "drivetime_center";
    public static final String DRIVETIME_TRAVEL_TIME = "drivetime_travel_time";
    public static final String FOR_SALE = "for_sale";
    public static final String INCLUDESOLD = "includesold";
    public static final String LATITUDE = "latitude";
    /**
     * Letter case varies between keys (LEADID, LEADTYPE, MLNUM and SEARCHNAME are uppercase, most
     * others lowercase) and is part of each string, so keep it exactly as written.
     */
    public static final String LEAD_ID = "LEADID";
    public static final String LEAD_TYPE = "LEADTYPE";
    public static final String LEASE_TERMS = "leaseterms";
    public static final String LEASING_PRICE_MAX = "lease_price_max";
    public static final String LEASING_PRICE_MIN = "lease_price_min";
    public static final String LISTING_PRICE_MAX = "listing_price_max";
    public static final String LISTING_PRICE_MIN = "listing_price_min";
    public static final String LISTINGS_IDS = "listids";
    public static final String LONGITUDE = "longitude";
    public static final String NEW_LISTINGS = "stype";
    public static final String MARKET_AREA = "marketarea";
    /**
     * MLNUM, MLS_NUMBER and MLS_NUMBERS are three distinct keys that differ only by letter case
     * and a trailing s, so picking the wrong constant gives a different key.
     */
    public static final String MLNUM = "MLNUM";
    public static final String MLS_NUMBER = "mlsnum";
    public static final String MLS_NUMBERS = "mlsnums";
    public static final String MLS_ORG_ID = "mlsorgid";
    public static final String NID = "nid";
    public static final String OFFICELISTID = "LISTING_OFFICEID";
    public static final String OPEN_HOUSES = "open_houses";
    public static final String PENDING_FROM = "pendingdatefrom";
    public static final String PENDING_TO = "pendingdateto";
    public static final String PETS = "pets";
    public static final String PRICE_REDUCED = "pricereduced";
    public static final String PROPERTY_CLASS_ID = "property_class_id";
    public static final String PROPERTY_STATUS = "property_status";
    public static final String PROP_TYPE = "prop_type";
    public static final String PT_ID= "ptid";
    public static final String RADIUS = "radius";
    public static final String REGION_ID = "region_id";
    public static final String SEARCH_NAME = "SEARCHNAME";
    public static final String SOLD_FROM = "soldfrom";
    public static final String SOLD_PERIOD = "soldperiod";
    public static final String SOLD_PRICE_MAX = "sold_price_max";
    public static final String SOLD_PRICE_MIN = "sold_price_min";
    public static final String SOLD_TO = "soldto";
    public static final String SORT = "sort";
    public static final String START = "start";
    public static final String STREET_ADDRESS = "streetaddress";
    public static final String SUBDIVISON = "subdivisions";
    public static final String SUBTYPE = "propsubtype";
    public static final String TEAMID = "teamid";
    public static final String ZIP_CODE = "zip_code";
    public static final String BUILDING_NAME = "buildingname";
    public static final String MLS_AREA = "mls_area";
    public static final String NTREIS_MLS_AREA = "ntreis_area";
    public static final String NTREIS_MLS_SUBAREA = "ntreis_subarea";
    public static final String SCHOOL_DIST_ID = "school_dist_id";
    public static final String SCHOOL_DISTRICT = "school_district";
    public static final String SQUARE_FEET_MIN = "square_feet_min";
    public static final String SQUARE_FEET_MAX = "square_feet_max";
    public static final String PRICE_SQUARE_FEET_MIN = "price_sqft_min";
    public static final String PRICE_SQUARE_FEET_MAX = "price_sqft_max";
    public static final String SOLD_PRICE_SQUARE_FEET_MIN = "sold_price_sqft_min";
    public static final String SOLD_PRICE_SQUARE_FEET_MAX = "sold_price_sqft_max";

    public static final String VOH_ONLY = "voh_only";
    public static final String SCHOOL_ID = "schoolid";
    public static final String UNIT_LEVEL = "hrcd_unit_level";
    public static final String SPECIALITY = "SPECIALITY";
    public static final String IN_GOLFCOURSE = "INGOLFCOURSE";
    public static final String HALF_BATH = "half_bath_num";

    public static final String BEDROOM_MAX = "bedroom_max";
    public static final String BEDROOM_MIN = "bedroom_min";
    public static final String FURNISHED = "furnished";

    public static final String YEAR_BUILT_MAX = "year_built_max";
    public static final String YEAR_BUILT_MIN = "year_built_min";
    public static final String STORIES = "stories";

    public static final String SPAHOTTUB = "spahottub";
    public static final String PRIVATE_POOL = "private_pool";
    public static final String AREA_POOL = "area_pool";
    public static final String FULL_BATH_MAX = "full_bath_max";
    public static final String FULL_BATH_MIN = "full_bath_min";
    public static final String LOTSIZE_MAX = "lotsize_max";
    public static final String LOTSIZE_MIN = "lotsize_min";
    public static final String ACRES_MAX = "acres_max";
    public static final String ACRES_MIN = "acres_min";
    public static final String GARAGEAPT = "garageapt";
    public static final String GREENCERT = "greencert";
    public static final String WHEELCHAIR_ACCESS = "wheelchair";
    public static final String PARKING = "parking";
    public static final String INGOLFCOM = "ingolfcom";
    public static final String ON_GOLFCOURSE = "ongolfcourse";
    public static final String FINANCE = "finance";
    public static final String FORECLOSURE = "forcl";
    public static final String AREATENNIS = "areatennis";
    public static final String YARD = "yard";
    public static final String ENERGY = "energy";
    public static final String NEW_CONSTRUCTION = "new_constr";
    /**
     * This is a separate key from new_constr above, not a second value for it.
     */
    public static final String NEW_CONSTRUCTION2 = "new_constr2";
    public static final String SPRINKLE = "sprinkle";
    public static final String STUDYRM = "studyrm";
    public static final String LOFT = "loft";
    public static final String ELEVATOR = "elevator";
    public static final String PATIODECK = "patiodeck";
    public static final String MEDIARM = "mediarm";
    public static final String WATERFRONT = "waterfront";
    public static final String LAKE = "lake";
    public static final String GREEN_BELT = "greenbelt";
    public static final String WATERVIEW = "waterview";
    public static final String CULDESAC = "culdesac";
    public static final String CONTROLLED_ACCESS = "access";
    public static final String CORNER = "corner";
    public static final String HOUSE = "ac_house";
    public static final String WOODED = "wooded";


    public static final String OWNERSHIP = "OWNERSHIP";
    public static final String OWNERSHIP_FRACTIONAL = "FRACTIONAL";
    public static final String OWNERSHIP_TIMESHARES = "TIMESHARES";

    public static final String ARCHITECTURE = "style";

    /**
     * These are twelve location keys. STANDARD_FILTERS below repeats all of them and adds
     * STREET_ADDRESS and MLS_NUMBER, so a key added to one array is not picked up by the other.
     */
    public static String[] LOCATION_FILTERS = new String[]{
            REGION_ID,
            ZIP_CODE,
            CITY,
            SUBDIVISON,
            COUNTY,
            MLS_AREA,
            MARKET_AREA,
            NTREIS_MLS_AREA,
            NTREIS_MLS_SUBAREA,
            SCHOOL_DIST_ID,
            SCHOOL_DISTRICT,
            BUILDING_NAME,
    };
    public static String[] STANDARD_FILTERS = new String[]{
            REGION_ID,
            ZIP_CODE,
            CITY,
            STREET_ADDRESS,
            SUBDIVISON,
            MLS_NUMBER,
            COUNTY,
            MLS_AREA,
            MARKET_AREA,
            NTREIS_MLS_AREA,
            NTREIS_MLS_SUBAREA,
            SCHOOL_DIST_ID,
            SCHOOL_DISTRICT,
            BUILDING_NAME,
    };

    /**
     * None of these four drive-time keys appears in LOCATION_FILTERS or STANDARD_FILTERS.
     */
    public static String[] DRIVE_TIME_FILTERS = new String[]{
            DRIVETIME_ADDRESS,
            DRIVETIME_CENTER,
            DRIVETIME_ARRIVAL_TIME,
            DRIVETIME_TRAVEL_TIME,
    };
    /**
     * The polygon key is not part of MAP_BOUNDS_FILTERS, which holds only the four corner values.
     */
    public static final String MAP_TOOLS_POLYGON = "map_tools_polygon";
    public static final String NW_LAT = "map_tools_nwlat";
    public static final String NW_LNG = "map_tools_nwlng";
    public static final String SE_LAT = "map_tools_selat";
    public static final String SE_LNG = "map_tools_selng";
    /**
     * The north-west corner comes first, then the south-east corner, each as a latitude and a
     * longitude, so two points fix a rectangle. For example, NW 30.0, -95.5 and SE 29.5, -95.0
     * span half a degree each way.
     */
    public static String[] MAP_BOUNDS_FILTERS = new String[]{
            NW_LAT,
            NW_LNG,
            SE_LAT,
            SE_LNG,
    };
    /**
     * ROAD_FRONTAGE and HOA_FEE_MAX are declared further down. Java forbids using a later static
     * field by its simple name in an initializer, so the Filter. prefix is needed. Because both
     * are constant strings, their values are already in place here rather than null.
     */
    public static String[] BUY_FILTERS = new String[]{
            FINANCE,
            Filter.ROAD_FRONTAGE,
            Filter.HOA_FEE_MAX,
            FORECLOSURE,
    };
    public static String[] RENT_FILTERS = new String[]{
            LEASE_TERMS,
            PETS,
    };

    public String getType() {
        return type;
    }

    /**
     * The list getters return the stored list itself, not a copy, so a caller who changes it
     * changes this filter and whatever writeToParcel later writes.
     */
    public ArrayList<Boolean> getSelected() {
        return selected;
    }

    public ArrayList<String> getItemvalue() {
        return itemvalue;
    }

    public ArrayList<String> getItemlabel() {
        return itemlabel;
    }

    public String getName() {
        return name;
    }

    /**
     * Nothing ties minPosition to maxPosition; the setters store any int as given, so min can
     * exceed max unless callers keep the order.
     */
    public int getMinPosition() {
        return minPosition;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getSpinnerPosition() {
        return spinnerPosition;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list setters keep the caller's own list, so later changes the caller makes to it show up
     * in this filter.
     */
    public void setSelected(ArrayList<Boolean> selected) {
        this.selected = selected;
    }

    public void setItemvalue(ArrayList<String> itemvalue) {
        this.itemvalue = itemvalue;
    }

    public void setItemlabel(ArrayList<String> itemlabel) {
        this.itemlabel = itemlabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMinPosition(int minPosition) {
        this.minPosition = minPosition;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSpinnerPosition(int spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }

    /**
     * In a Parcel, checked is stored as one byte: 1 for true and 0 for false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * These fields are package-private, so other classes in com.melrerex.API.models can read and write
     * them directly without going through the setters.
     */
    String name;
    String label;
    String type;
    int minPosition;
    int maxPosition;
    String value;
    boolean checked;
    int spinnerPosition;
    ArrayList<Boolean> selected;
    ArrayList<String> itemvalue;
    ArrayList<String> itemlabel;

    public static final int PROPERTY_STATUSES_EXTRA_START = 6;
    /**
     * ROAD_FRONTAGE and HOA_FEE_MAX are already used in BUY_FILTERS above, so renaming them means
     * updating that array. Their position in the class does not matter because they are constants.
     */
    public static final String ROAD_FRONTAGE = "ac_road_frontage";
    public static final String HOA_FEE_MAX = "hoa_fee_max";
    public static final String GARAGE_DESC = "garage_desc";
    public static final String GARAGE_NUM = "garage_num";
    public static final String MAX = "max";


    /**
     * Leaves every reference field null, the ints 0 and checked false until setters or a Parcel
     * fill them.
     */
    public Filter() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added or moved in one
     * method must change at the same spot in the other, or every later read takes the wrong data.
     */
    protected Filter(Parcel in) {
        name = in.readString();
        label = in.readString();
        type = in.readString();
        minPosition = in.readInt();
        maxPosition = in.readInt();
        value = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for checked.
        checked = in.readByte() != 0;
        spinnerPosition = in.readInt();
        // selected is created here before readList fills it, so it is never null after
        // unparceling. By contrast, itemvalue and itemlabel come back null when null was written.
        selected = new ArrayList<Boolean>();
        // Boolean elements are a type Parcel reads and writes itself, so the loader from
        // List.class is enough to restore them.
        in.readList(selected,List.class.getClassLoader());
        itemvalue = in.createStringArrayList();
        itemlabel = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Returning 0 means none of the written fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeInt(minPosition);
        dest.writeInt(maxPosition);
        dest.writeString(value);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(spinnerPosition);
        // writeList tags each element with its type, which lets readList in the constructor
        // restore the elements as Booleans.
        dest.writeList(selected);
        // writeStringList pairs with createStringArrayList in the constructor.
        dest.writeStringList(itemvalue);
        dest.writeStringList(itemlabel);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Filter objects from a Parcel;
     * newArray supplies typed arrays of the given size.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
