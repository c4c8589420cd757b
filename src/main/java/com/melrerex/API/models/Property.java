/*
 * Models one property listing, mostly as String fields that Gson fills from JSON, and adds display
 * helpers for price, an HTML feature summary, map position and photo URL. Several getters
 * substitute defaults ("0" or null) for missing values, while getHtmlSummary reads the raw fields
 * directly. Flags use "1" for true, except the price-reduced flag, which uses "Y". Sold-price
 * visibility and bookmark state are decided by UserSession and AppUtils. The Parcelable round trip
 * works only because writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.melrerex.API.models.Core.Location;
import com.melrerex.API.models.Core.Photo;
import com.melrerex.Utils.AppUtils;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.UserSession;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class Property implements Serializable, Parcelable {

    /**
     * Parcelable needs this CREATOR to rebuild instances, which it does through the protected
     * Parcel constructor; newArray only allocates a typed array.
     */
    public static final Creator<Property> CREATOR = new Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel in) {
            return new Property(in);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };
    private String id;
    private String mlsnum; // List ID
    private String mlsorgid;

    private String address;
    private String city;
    private String state;
    private String zip;
    private String price; //LP
    private String soldprice;
    private String solddate;
    /**
     * "1" means bookmarked, but isBookmarked reads this only for a logged-in session;
     * setBookmarked(boolean) writes "1" or null.
     */
    private String bookmarked;

    private String bath; // Total Baths
    private String bed;
    private String sqft; // Building Sq Ft
    /**
     * Expected as a number, a space, then a unit, as both the "0 sqft"/"0 acre(s)" filter in
     * getLotSize and the split in getHtmlSummary assume.
     */
    @SerializedName("lotsize")
    private String lotSize;
    /**
     * Kept as text; getDoh converts it with AppUtils.toInt.
     */
    private String doh;
    private String status; //Status
    @SerializedName("status_text")
    private String statusText;

    private String expire;

    private String broker; //Brokerage
    private String photo;
    @SerializedName("agentlistid")
    private String agentKey; // Agent List ID
    private String agent; // Agent Name
    private String agentphoto;

    private String type;
    private String propertytype;

    @SerializedName("newconstruction")
    private String newConstruction;  // New Construction
    private String foreclosure;  // Property in Foreclosure
    @SerializedName("hasopenhouse")
    private String openHouse;  // Has Open Houses
    /**
     * The JSON key "360_vt" starts with a digit, so it cannot be a Java field name and is mapped
     * explicitly.
     */
    @SerializedName("360_vt")
    private String virtualTour360;
    private String pricereduced;
    /**
     * Shown as "$" plus this text when a sold price exists but the session may not see it.
     */
    private String pricerange;


    private String fullbath;
    private String halfbath;

    private String subdivision;

    private String garage;
    private String stories;
    private String pool;
    @SerializedName("yearbuilt")
    private String yearBuilt;
    @SerializedName("maintenancefee")
    private String maintenanceFee;
    @SerializedName("represent")
    private String representation;

    /**
     * Written with writeSerializable, so the Location type must be Serializable for the parcel
     * round trip.
     */
    private Location gps;
    private ArrayList<Photo> photos;

    private String folderid;
    @SerializedName("recommend_status")
    RecommendationStatus recommendationStatus;

    /**
     * Has no JSON annotation but still travels through the Parcel as one byte.
     */
    private boolean checked;

    /**
     * Leaves every field null, so getBed, getSqft, getFullbath and getHalfbath return "0" while
     * the other getters return null.
     */
    public Property() {
    }

    /*******************************************************
     *  GETTERS AND SETTERS
     *******************************************************/

    public String getAddress() {
        return address;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentKey() {
        return agentKey;
    }

    public String getAgentphoto() {
        // An empty string becomes null, so callers need only a null check.
        return TextUtils.isEmpty(agentphoto) ? null : agentphoto;
    }

    public String getBath() {
        return bath;
    }

    public String getBed() {
        // A missing bed count reads as "0" here, but getHtmlSummary reads the raw field and skips
        // it.
        return bed == null ? "0" : bed;
    }

    public String getBookmarked() {
        return bookmarked;
    }

    public String getBroker() {
        return broker;
    }

    public String getCity() {
        return city;
    }

    public int getDoh() {
        // Falls back to 0 whenever StringUtils.isNotEmpty(doh) is false.
        return StringUtils.isNotEmpty(doh) ? AppUtils.toInt(doh) : 0;
    }

    public String getExpire() {
        return expire;
    }

    public String getFolderid() {
        return folderid;
    }

    /**
     * Sold price wins over list price only when soldprice is non-empty and both
     * UserSession.hasAcl(UserAcl.SoldPrice) and UserSession.isAssociationMember(mlsorgid) hold.
     */
    public String getFormattedPrice() {
        // Groups thousands with commas using US symbols, e.g. "350000" becomes "$350,000"; the
        // value must be integer text for Integer.parseInt.
        DecimalFormat formatter = new DecimalFormat("$#,###,###", new DecimalFormatSymbols(Locale.US));
        String result = "N/A";

        // Once soldprice is non-empty the list price is never used, so a session without access
        // and with a null pricerange gets "N/A".
        if (!TextUtils.isEmpty(soldprice)) {
            if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isAssociationMember(mlsorgid)) {
                // Example: soldprice "412500" gives "$412,500" for a permitted session.
                result = formatter.format(Integer.parseInt(soldprice));
            } else if (pricerange != null) {
                // Example: pricerange "400K-425K" gives "$400K-425K", with no number formatting.
                result = String.format("$%s", pricerange);
            }
        } else {
            // With no sold price, the list price is formatted; if that is empty or null too, the
            // result stays "N/A".
            if (!TextUtils.isEmpty(price)) {
                result = formatter.format(Integer.parseInt(price));
            }
        }

        return result;
    }

    public String getFullbath() {
        return fullbath == null ? "0" : fullbath;
    }

    public String getGarage() {
        return garage;
    }

    public Location getGps() {
        return gps;
    }

    public String getHalfbath() {
        return halfbath == null ? "0" : halfbath;
    }

    /**
     * Builds a comma-joined HTML fragment. It is empty unless bed, fullbath, halfbath or lotSize
     * passes StringUtils.isNotEmpty, so sqft alone never yields text.
     */
    public String getHtmlSummary() {
        // Holds the full-bath fragment first and the joined result later, so the method returns ""
        // when the gate below fails.
        String hasBaths = "";

        if (StringUtils.isNotEmpty(bed) || StringUtils.isNotEmpty(fullbath) || StringUtils.isNotEmpty(halfbath) || StringUtils.isNotEmpty(lotSize)) {

            ArrayList<String> summary = new ArrayList<>();

            if (StringUtils.isNotEmpty(bed)) {
                // bed must be integer text; only 1 takes the singular, so "0" renders as "0 Beds".
                int intBed = Integer.parseInt(bed);
                summary.add("<b>" + bed + "</b> " + (intBed == 1 ? "Bed" : "Beds"));
            }

            if (StringUtils.isNotEmpty(fullbath)) {
                // Held back because its suffix depends on whether half baths follow.
                hasBaths = "<b>" + fullbath + "</b> Full";
            }

            int halfBaths = StringUtils.isNotEmpty(halfbath) ? Integer.parseInt(halfbath) : 0;
            // Example: fullbath "2" with halfbath "1" adds "<b>2</b> Full" and "<b>1</b> Half
            // Bath"; with halfbath "0" or empty it adds "<b>2</b> Full Baths".
            if (halfBaths > 0) {
                if (!hasBaths.isEmpty()) {
                    summary.add(hasBaths);
                }
                summary.add("<b>" + halfbath + "</b> Half " + (halfBaths > 1 ? "Baths" : "Bath"));
            } else {
                if (!hasBaths.isEmpty()) {
                    summary.add(hasBaths + " Baths");
                }
            }

            if (StringUtils.isNotEmpty(sqft)) {
                int sq = Integer.parseInt(sqft);
                // A zero or negative value is dropped; "1800" adds "<b>1,800</b> building sqft".
                if (sq > 0) {
                    summary.add("<b>" + new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.US)).format(sq) + "</b>" + " building sqft");
                }
            }

            // Goes through the filtered getter, so "0 sqft" and "0 acre(s)" are skipped even
            // though the raw field passed the gate above.
            if (StringUtils.isNotEmpty(getLotSize())) {
                // Bold the numeric part, keep the unit after the first space
                int splitIdx = lotSize.indexOf(' ');
                // Without a space, the whole value is bolded; for "0.25 acre(s)" splitIdx is 4,
                // giving "<b>0.25</b> acre(s) lot".
                if (splitIdx == -1) splitIdx = lotSize.length();
                summary.add("<b>" + lotSize.substring(0, splitIdx) + "</b>" + lotSize.substring(splitIdx) + " lot");
            }

            // Example: bed "3", fullbath "2", halfbath "1", sqft "1800", lotSize "0.25 acre(s)"
            // yields "<b>3</b> Beds, <b>2</b> Full, <b>1</b> Half Bath, <b>1,800</b> building
            // sqft, <b>0.25</b> acre(s) lot".
            hasBaths = TextUtils.join(", ", summary);
        }
        return hasBaths;
    }

    public String getId() {
        return id;
    }

    /**
     * Requires gps to be set; a coordinate of exactly 0 or NaN gives null, e.g. (0.0, -95.4) gives
     * null, so callers must handle a missing position.
     */
    public LatLng getLatLng() {
        double lat = gps.getLatitude();
        double lng = gps.getLongitude();

        if (Math.abs(lat) > 0 && Math.abs(lng) > 0) {
            return new LatLng(lat, lng);
        }
        return null;
    }

    public String getLotSize() {
        // Returns null unless StringUtils.isNotEmpty passes and StringUtils.equalsAnyIgnoreCase does not match against "0
        // sqft" and "0 acre(s)". getHtmlSummary relies on this filter before slicing the raw
        // field.
        return StringUtils.isNotEmpty(lotSize) && !StringUtils.equalsAnyIgnoreCase(lotSize, "0 sqft", "0 acre(s)") ? lotSize : null;
    }

    public String getLowResolutionPhoto() {
        // When high resolution is off, every "/hr" in the URL becomes "/lr"; otherwise the URL is
        // returned unchanged, or null when photo is empty.
        if (!AppUtils.useHighResolutionPhotos() && getPhoto() != null) {
            return getPhoto().replace("/hr", "/lr");
        }
        return getPhoto();
    }

    public String getMaintenanceFee() {
        return maintenanceFee;
    }

    public String getMlsnum() {
        return mlsnum;
    }

    public String getMlsorgid() {
        return mlsorgid;
    }

    public String getPhoto() {
        return TextUtils.isEmpty(photo) ? null : photo;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public String getPrice() {
        return price;
    }

    public String getPricerange() {
        return pricerange;
    }

    public String getPricereduced() {
        return pricereduced;
    }

    public String getPropertytype() {
        return propertytype;
    }

    public RecommendationStatus getRecommendationStatus() {
        return recommendationStatus;
    }

    public String getRepresentation() {
        return representation;
    }

    public String getSoldDate() {
        return solddate;
    }

    public String getSoldPrice() {
        return soldprice;
    }

    public String getSqft() {
        // Defaults like getBed; getHtmlSummary still reads raw sqft.
        return sqft == null ? "0" : sqft;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStories() {
        return stories;
    }

    public String getSubdivision() {
        return subdivision;
    }

    public String getType() {
        return type;
    }

    public String getYearBuilt() {
        return yearBuilt;
    }

    public String getZip() {
        return zip;
    }

    public boolean hasPool() {
        return pool != null && pool.equals("1");
    }

    public boolean isBookmarked() {
        // UserSession.isLoggedIn() selects the source: the server "1" flag, or the local store keyed by mlsnum.
        if (UserSession.isLoggedIn()) {
            return bookmarked != null && bookmarked.equals("1");
        } else {
            return AppUtils.isBookmarkedLocally(getMlsnum());
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isForRent() {
        // Requires type to be non-null; "lease" matches in any case.
        return type.equalsIgnoreCase("lease");
    }

    public boolean isForeclosure() {
        return foreclosure != null && foreclosure.equals("1");
    }

    public boolean isLikeSold() {
        // The raw status string is passed on, and ListingStatus decides what it means, as it also
        // does in isSold.
        return ListingStatus.isLikeSold(getStatus());
    }

    public boolean isNewConstruction() {
        return newConstruction != null && newConstruction.equals("1");
    }

    public boolean isOpenHouse() {
        return openHouse != null && openHouse.equals("1");
    }

    public boolean isPriceReduced() {
        // "Y" or "y" is true; null or any other text is false.
        return getPricereduced() != null && getPricereduced().equalsIgnoreCase("Y");
    }

    public boolean isSold() {
        return ListingStatus.isSold(getStatus());
    }

    public boolean isVirtualTour360() {
        return virtualTour360 != null && virtualTour360.equals("1");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAgentKey(String agentKey) {
        this.agentKey = agentKey;
    }

    public void setAgentphoto(String agentphoto) {
        this.agentphoto = agentphoto;
    }

    public void setBath(String bath) {
        this.bath = bath;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public void setBookmarked(String bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        // false stores null rather than "0"; a logged-in session reads both as not bookmarked.
        this.bookmarked = bookmarked ? "1" : null;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDoh(String doh) {
        this.doh = doh;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFolderid(String folderid) {
        this.folderid = folderid;
    }

    public void setForeclosure(boolean foreclosure) {
        // These four flags have only boolean setters, so values set through them always follow the
        // "1"/null convention.
        this.foreclosure = foreclosure ? "1" : null;
    }

    public void setFullbath(String fullbath) {
        this.fullbath = fullbath;
    }

    public void setGarage(String garage) {
        this.garage = garage;
    }

    public void setGps(Location gps) {
        this.gps = gps;
    }

    public void setHalfbath(String halfbath) {
        this.halfbath = halfbath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setMaintenanceFee(String maintenanceFee) {
        this.maintenanceFee = maintenanceFee;
    }

    public void setMlsnum(String mlsnum) {
        this.mlsnum = mlsnum;
    }

    public void setMlsorgid(String mlsorgid) {
        this.mlsorgid = mlsorgid;
    }

    public void setNewConstruction(boolean newConstruction) {
        this.newConstruction = newConstruction ? "1" : null;
    }

    public void setOpenHouse(boolean openHouse) {
        this.openHouse = openHouse ? "1" : null;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public void setPool(String pool) {
        // Stored as given; hasPool is true only for exactly "1".
        this.pool = pool;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPricerange(String pricerange) {
        this.pricerange = pricerange;
    }

    public void setPricereduced(String pricereduced) {
        this.pricereduced = pricereduced;
    }

    public void setPropertytype(String propertytype) {
        this.propertytype = propertytype;
    }

    public void setRecommendationStatus(RecommendationStatus recommendationStatus) {
        this.recommendationStatus = recommendationStatus;
    }

    public void setRepresentation(String representation) {
        this.representation = representation;
    }

    public void setSoldDate(String date) {
        this.solddate = date;
    }

    public void setSoldPrice(String soldPrice) {
        this.soldprice = soldPrice;
    }

    public void setSqft(String sqft) {
        this.sqft = sqft;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStories(String stories) {
        this.stories = stories;
    }

    public void setSubdivision(String subdivision) {
        this.subdivision = subdivision;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVirtualTour360(boolean virtualTour360) {
        this.virtualTour360 = virtualTour360 ? "1" : null;
    }

    public void setYearBuilt(String yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /*******************************************************
     *  PARCEL SECTION
     *******************************************************/

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the reads in Property(Parcel) field for field, since any insertion, removal
        // or reordering made on one side only shifts every later value.
        dest.writeString(id);
        dest.writeString(mlsnum);
        dest.writeString(mlsorgid);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(price);
        dest.writeString(soldprice);
        dest.writeString(solddate);
        dest.writeString(bookmarked);
        dest.writeString(bath);
        dest.writeString(bed);
        dest.writeString(sqft);
        dest.writeString(lotSize);
        dest.writeString(doh);
        dest.writeString(status);
        dest.writeString(statusText);
        dest.writeString(expire);
        dest.writeString(broker);
        dest.writeString(photo);
        dest.writeString(agentKey);
        dest.writeString(agent);
        dest.writeString(agentphoto);
        dest.writeString(type);
        dest.writeString(propertytype);
        dest.writeString(newConstruction);
        dest.writeString(foreclosure);
        dest.writeString(openHouse);
        dest.writeString(virtualTour360);
        dest.writeString(pricereduced);
        dest.writeString(pricerange);
        dest.writeString(fullbath);
        dest.writeString(halfbath);
        dest.writeString(subdivision);
        dest.writeString(garage);
        dest.writeString(stories);
        dest.writeString(pool);
        dest.writeString(yearBuilt);
        dest.writeString(maintenanceFee);
        dest.writeString(representation);
        // Each non-String field uses its own write method (Serializable, list, Parcelable, byte),
        // and the constructor must read it with the matching method.
        dest.writeSerializable(gps);
        dest.writeList(photos);
        dest.writeString(folderid);
        dest.writeParcelable(recommendationStatus, flags);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Reads in exactly the order that writeToParcel writes.
     */
    protected Property(Parcel in) {
        id = in.readString();
        mlsnum = in.readString();
        mlsorgid = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        price = in.readString();
        soldprice = in.readString();
        solddate = in.readString();
        bookmarked = in.readString();
        bath = in.readString();
        bed = in.readString();
        sqft = in.readString();
        lotSize = in.readString();
        doh = in.readString();
        status = in.readString();
        statusText = in.readString();
        expire = in.readString();
        broker = in.readString();
        photo = in.readString();
        agentKey = in.readString();
        agent = in.readString();
        agentphoto = in.readString();
        type = in.readString();
        propertytype = in.readString();
        newConstruction = in.readString();
        foreclosure = in.readString();
        openHouse = in.readString();
        virtualTour360 = in.readString();
        pricereduced = in.readString();
        pricerange = in.readString();
        fullbath = in.readString();
        halfbath = in.readString();
        subdivision = in.readString();
        garage = in.readString();
        stories = in.readString();
        pool = in.readString();
        yearBuilt = in.readString();
        maintenanceFee = in.readString();
        representation = in.readString();
        gps = (Location) in.readSerializable();
        // Starts as a fresh list that readList fills, so photos is non-null after unparceling.
        photos = new ArrayList<>();
        in.readList(photos, Photo.class.getClassLoader());
        folderid = in.readString();
        // The class loader lets the framework instantiate RecommendationStatus.
        recommendationStatus = in.readParcelable(RecommendationStatus.class.getClassLoader());
        checked = in.readByte() != 0;
    }
}
