/*
 * Holds one listing's full detail as Gson parses it from JSON, and carries it between Android
 * components as a Parcelable. Many server flags arrive as strings where "1" means true and any
 * other value, including null, means false; the boolean setters write "1" or null to keep that
 * form. Several getters turn Container fields into the types the screens use, converting again on
 * every call. Status reads and writes go through the parallel title and value lists of the detail
 * items rather than a field of their own. writeToParcel and the Parcel constructor must handle
 * every field in the same order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melrerex.API.models.Core.Detail;
import com.melrerex.API.models.Core.Media;
import com.melrerex.API.models.Core.Mortgage;
import com.melrerex.API.models.Core.NeighborhoodInfo;
import com.melrerex.API.models.Core.Photos;
import com.melrerex.API.models.Core.Tax;
import com.melrerex.Utils.AppUtils;
import com.melrerex.ui.listing_details.LastOpenHouse;
import com.melrerex.ui.listing_details.LastOpenHouseContainer;
import com.melrerex.ui.listing_details.OpenHouse;
import com.melrerex.ui.listing_details.OpenHouseContainer;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.UserSession;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields are package-private or private and are filled by Gson or the setters; getters return the
 * stored objects and lists themselves, not copies.
 */
public class PropertyDetail implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel hands the parcel
     * to the protected constructor, which reads the fields back in write order.
     */
    public static final Creator<PropertyDetail> CREATOR = new Creator<PropertyDetail>() {
        @Override
        public PropertyDetail createFromParcel(Parcel in) {
            return new PropertyDetail(in);
        }

        @Override
        public PropertyDetail[] newArray(int size) {
            return new PropertyDetail[size];
        }
    };
    /**
     * Gson fills each field from the JSON key in its SerializedName where one is given, and
     * otherwise from the field name itself, as with status or mlsnum.
     */
    @SerializedName("harid")
    int harId;
    /**
     * Parcelled with the rest, but getStatus and setStatus work on the detail items and never read
     * or write this field.
     */
    String status;
    String id;
    String mlsnum;
    String mlsorgid;
    String regionid;
    String apn;
    @SerializedName("ptid")
    Integer ptId;
    @SerializedName("is_highrise")
    String isHighRise;
    @SerializedName("alert_message")
    String alertMessage;
    String src_code;
    String src_name;
    String src_image;
    String src_link;
    String lsrc_link;
    String doh;
    /**
     * Flag string: only "1" counts as set, and the boolean setters store null for false, so null
     * and any other text both read as false.
     */
    String bookmarked;
    String bookmarknote;
    /**
     * Raw folder containers as received; getFavoriteFolders converts them each time it is called,
     * and setFavoriteFolderContainers converts back into this form.
     */
    @SerializedName("bookmarked_folders")
    private List<FavoriteFolderContainer> favoriteFolderContainers;
    String mylisted;
    String notinterested;
    String show_schedule_showing;
    String share_url;
    String photo_gallery_url;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("virtual_tours")
    private List<VirtualTourContainer> virtualTourContainers;
    /**
     * Each entry is a map of string keys to string values; these three lists travel through
     * Parcel.writeList and readList.
     */
    ArrayList<Map<String, String>> interior;
    ArrayList<Map<String, String>> exterior;
    ArrayList<Map<String, String>> rooms;
    /**
     * LinkedHashMap keeps the keys in the order they were inserted; it is parcelled with
     * writeSerializable, so every value in it must be serializable for writeToParcel to succeed.
     */
    LinkedHashMap<String, PropertyDetailsExtra> extra;
    ArrayList<Media> media;
    Mortgage mortgage;
    @SerializedName("newconstruction")
    String newConstruction;
    String foreclosure;
    /**
     * Parcelled with writeParcelable as one object, unlike the open house list, which goes through
     * writeList.
     */
    @SerializedName("last_live_openhouse")
    LastOpenHouseContainer lastOpenHouseContainer;
    @SerializedName("openhouse")
    List<OpenHouseContainer> openHouseContainers;
    Detail detail;
    String price;
    NeighborhoodInfo neighborhoodinfo;
    /**
     * Boolean from the has_photos key; in the parcel it becomes a single byte, 1 for true and 0
     * for false.
     */
    @SerializedName("has_photos")
    boolean hasHomeValuePhotos;
    Photos photos;
    Tax tax;
    //Related to Public School data
    @SerializedName("schools")
    private AssignedSchoolsContainer assignedSchoolsContainer;
    @SerializedName("schools_nearby")
    private NearbySchoolsContainer nearbySchoolsContainer;
    ArrayList<SchoolProvided> schoolsprovided;
    String show_nearby_button;
    Realtor realtor;
    Broker broker;
    //Buyer's agent;
    Realtor buyrealtor;
    Broker buybroker;
    private ArrayList<Document> docs;

    /**
     * Each of these nested objects is written with writeParcelable and read back from the same
     * slot in the Parcel constructor.
     */
    @SerializedName("recommend_status")
    RecommendationStatus recommendationStatus;

    @SerializedName("carmode")
    PropertyDetailCarMode carMode;

    @SerializedName("similarlistings_count")
    PropertyDetailSimilarListingsCount similarListingsCount;

    /**
     * Raw AVM containers; hasAvmData checks this list, and getAvm converts its entries.
     */
    @SerializedName("avm")
    List<AvmDataContainer> avm;

    @SerializedName("sell_my_home")
    PropertyDetailSellYourHome sellYourHome;

    @SerializedName("energy_ogre")
    PropertyDetailEnergyOgre energyOgre;
    ArrayList<String> titles;

    /**
     * No-argument constructor used for plain creation; Gson can build the object through it and
     * then set fields directly.
     */
    public PropertyDetail() {
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getApn() {
        return apn;
    }

    /**
     * Converts the container on each call; gives null when the schools key was absent from the
     * JSON.
     */
    public AssignedSchools getAssignedSchools() {
        return assignedSchoolsContainer != null ?
               assignedSchoolsContainer.toAssignedSchools() :
               null;
    }

    /**
     * Builds a new list presized to avm and converts each container in order, so the result has
     * exactly as many entries as the raw list.
     */
    public List<AvmData> getAvm() {
        List<AvmData> avmDataList = new ArrayList<>(avm.size());
        for (AvmDataContainer container : avm) {
            avmDataList.add(container.toAvmData());
        }
        return avmDataList;
    }

    public String getBookmarked() {
        return bookmarked;
    }

    public String getBookmarknote() {
        return bookmarknote;
    }

    public Broker getBroker() {
        return broker;
    }

    public Broker getBuybroker() {
        return buybroker;
    }

    public Realtor getBuyrealtor() {
        return buyrealtor;
    }

    public PropertyDetailCarMode getCarMode() {
        return carMode;
    }

    public Detail getDetail() {
        return detail;
    }

    public ArrayList<Document> getDocs() {
        return docs;
    }

    /**
     * Parses the stored string only when it is non-empty; null and "" both give 0 without calling
     * AppUtils.parseInt.
     */
    public int getDoh() {
        if (StringUtils.isNotEmpty(this.doh)) {
            return AppUtils.parseInt(this.doh);
        }
        return 0;
    }

    public PropertyDetailEnergyOgre getEnergyOgre() {
        return energyOgre;
    }

    public ArrayList<Map<String, String>> getExterior() {
        return exterior;
    }

    public LinkedHashMap<String, PropertyDetailsExtra> getExtra() {
        return extra;
    }

    /**
     * Returns a fresh list on each call; with no folder data it is empty rather than null, and
     * each container maps to exactly one folder with no filtering.
     */
    public List<FavoriteFolder> getFavoriteFolders() {
        List<FavoriteFolder> folders = new ArrayList<>();
        if (this.favoriteFolderContainers != null) {
            for (FavoriteFolderContainer container : this.favoriteFolderContainers) {
                folders.add(container.toFavoriteFolder());
            }
        }
        return folders;
    }

    /**
     * A non-empty sold price takes priority over the list price. The exact sold figure is shown
     * only when the user has the SoldPrice ACL and is a member of the association given by this
     * listing's mlsorgid; otherwise the sold price range is shown, or "N/A" when there is no
     * range. Without a sold price the detail price is formatted, or "N/A" when it is empty.
     */
    public String getFormattedPrice() {
        // US symbols fix the grouping separator to a comma whatever the device locale; the $ is a
        // literal prefix and no fraction digits are kept, so "250000" becomes "$250,000" and
        // "1234567.5" rounds half-even to "$1,234,568".
        DecimalFormat formatter = new DecimalFormat("$#,###,###", new DecimalFormatSymbols(Locale.US));
        String priceFormatted;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls through to the
        // list price branch.
        if (!TextUtils.isEmpty(getDetail().getSoldprice())) {
            if (UserSession.hasAcl(UserAcl.SoldPrice) && (UserSession.isAssociationMember(mlsorgid))) {
                priceFormatted = formatter.format(Double.parseDouble(getDetail().getSoldprice()));
            } else if (getDetail().getSoldpricerange() != null) {
                // The range string is shown as received, with only a "$" placed in front.
                priceFormatted = String.format("$%s", getDetail().getSoldpricerange());
            } else {
                priceFormatted = "N/A";
            }

        } else if (!TextUtils.isEmpty(getDetail().getPrice())) {
            priceFormatted = formatter.format(Double.parseDouble(getDetail().getPrice()));
        } else {
            priceFormatted = "N/A";
        }
        return priceFormatted;
    }

    /**
     * Joins the parts as "address, city, state zip"; String.format prints any null part as the
     * text "null".
     */
    public String getFullAddress() {
        return String.format("%s, %s, %s %s", this.detail.getAddress(), this.detail.getCity(), this.detail.getState(), this.detail.getZip());
    }

    public int getHarId() {
        return harId;
    }

    public String getId() {
        return this.id;
    }

    public ArrayList<Map<String, String>> getInterior() {
        return interior;
    }

    /**
     * Null when no last_live_openhouse object was sent; otherwise the container is converted on
     * each call.
     */
    public LastOpenHouse getLastOpenHouse() {
        return lastOpenHouseContainer != null
               ? lastOpenHouseContainer.toLastOpenHouse()
               : null;
    }

    public String getLsrc_link() {
        return lsrc_link;
    }

    public ArrayList<Media> getMedia() {
        return media;
    }

    public String getMlsnum() {
        return this.mlsnum;
    }

    public String getMlsorgid() {
        return mlsorgid;
    }

    public Mortgage getMortgage() {
        return mortgage;
    }

    public String getMylisted() {
        return mylisted;
    }

    /**
     * Converts on each call, giving null when the schools_nearby key was absent; hasNearbySchools
     * and isShowNearbyButton both depend on this.
     */
    public NearbySchools getNearbySchools() {
        return nearbySchoolsContainer != null ?
               nearbySchoolsContainer.toNearbySchools() :
               null;
    }

    /**
     * Both spellings of this getter, and of the setter, read and write the same neighborhoodinfo
     * field.
     */
    public NeighborhoodInfo getNeighborhoodInfo() {
        return neighborhoodinfo;
    }

    public NeighborhoodInfo getNeighborhoodinfo() {
        return neighborhoodinfo;
    }

    public String getNotinterested() {
        return notinterested;
    }

    /**
     * Converts each container and drops any that convert to null, so the result may be shorter
     * than the raw list; it is empty when there is no open house data.
     */
    public List<OpenHouse> getOpenHouses() {
        List<OpenHouse> openHouses = new ArrayList<>();
        if (openHouseContainers != null) {
            for (OpenHouseContainer container : openHouseContainers) {
                OpenHouse openHouse = container.toOpenHouse();
                if (openHouse != null) {
                    openHouses.add(openHouse);
                }
            }
        }
        return openHouses;
    }

    public String getPhoto_gallery_url() {
        return photo_gallery_url;
    }

    public Photos getPhotos() {
        return photos;
    }

    public String getPrice() {
        return this.price;
    }

    public Integer getPtId() {
        return ptId;
    }

    public Realtor getRealtor() {
        return this.realtor;
    }

    public RecommendationStatus getRecommendationStatus() {
        return recommendationStatus;
    }

    public String getRegionid() {
        return regionid;
    }

    public ArrayList<Map<String, String>> getRooms() {
        return rooms;
    }

    public ArrayList<SchoolProvided> getSchoolsprovided() {
        return schoolsprovided;
    }

    public PropertyDetailSellYourHome getSellYourHome() {
        return sellYourHome;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShowNearbyButton() {
        return show_nearby_button;
    }

    public PropertyDetailSimilarListingsCount getSimilarListingsCount() {
        return similarListingsCount;
    }

    public String getSrc_code() {
        return src_code;
    }

    public String getSrc_image() {
        return src_image;
    }

    public String getSrc_link() {
        return src_link;
    }

    public String getSrc_name() {
        return src_name;
    }

    /**
     * Finds where the title "Status" sits in the detail items and returns the value at that same
     * position, since titles and values are parallel lists; for titles [Type, Status] and values
     * [Lease, Active] it returns Active.
     */
    public String getStatus() {
        int index = this.getDetail().getDetailitems().getTitles().indexOf("Status");
        return this.getDetail().getDetailitems().getValues().get(index);
    }

    public String getStatusText() {
        return statusText;
    }

    public Tax getTax() {
        return tax;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    /**
     * Same pattern as getOpenHouses: null conversions are skipped, and a missing list gives an
     * empty result.
     */
    public List<VirtualTour> getVirtualTours() {
        List<VirtualTour> tours = new ArrayList<>();
        if (virtualTourContainers != null) {
            for (VirtualTourContainer container : virtualTourContainers) {
                VirtualTour virtualTour = container.toVirtualTour();
                if (virtualTour != null) {
                    tours.add(virtualTour);
                }
            }
        }
        return tours;
    }

    /**
     * True only when the container exists and the converted schools report hasSchools.
     */
    public boolean hasAssignedSchools() {
        AssignedSchools assignedSchools = getAssignedSchools();
        return assignedSchools != null && assignedSchools.hasSchools();
    }

    public boolean hasAvmData() {
        return avm != null && avm.size() > 0;
    }

    public boolean hasHomeValuePhotos() {
        return hasHomeValuePhotos;
    }

    public boolean hasNearbySchools() {
        NearbySchools nearbySchools = getNearbySchools();
        return nearbySchools != null && nearbySchools.hasSchools();
    }

    /**
     * Counts the raw containers, before the null filtering that getOpenHouses applies.
     */
    public boolean hasOpenHouses() {
        return openHouseContainers != null
                && openHouseContainers.size() > 0;
    }

    public boolean hasProvidedSchools() {
        return schoolsprovided != null && !schoolsprovided.isEmpty();
    }

    /**
     * Under the UserSession.isLoggedIn() check the server flag decides; otherwise the answer comes from AppUtils by
     * MLS number, and the flag field is not consulted.
     */
    public boolean isBookmarked() {
        if (UserSession.isLoggedIn()) {
            // Only the exact string "1" counts; a null flag gives false rather than an exception.
            return bookmarked != null && bookmarked.equals("1");
        }
        return AppUtils.isBookmarkedLocally(getMlsnum());
    }

    public boolean isForRent() {
        // Matches the detail's listing type against "lease" ignoring case, so "Lease" and "LEASE"
        // both count as for rent.
        return this.getDetail().getType().equalsIgnoreCase("lease");

    }

    public boolean isForeclosure() {
        // foreclosure, newConstruction and notinterested all follow the "1" flag rule, with null
        // reading as false.
        return foreclosure != null
                && foreclosure.equals("1");
    }

    public boolean isHighRise() {
        // StringUtils.equals accepts null, so a missing flag gives false.
        return StringUtils.equals(isHighRise, "1");
    }

    public boolean isLikeSold() {
        // Passes ListingStatus the status from the detail items, not the status field.
        return ListingStatus.isLikeSold(getStatus());
    }

    /**
     * The server flag under the UserSession.isLoggedIn() check; a logged-out user has no listings of
     * their own.
     */
    public boolean isMylisted() {
        if (UserSession.isLoggedIn()) {
            return mylisted != null && mylisted.equals("1");
        }
        return false;
    }

    public boolean isNewConstruction() {
        return newConstruction != null
                && newConstruction.equals("1");
    }

    public boolean isNotinterested() {
        return notinterested != null
                && notinterested.equals("1");
    }

    public boolean isShowNearbyButton() {
        // && binds tighter than ||, so this reads as (flag is "1") or hasNearbySchools(); nearby
        // school data alone turns the button on even when the flag is absent.
        return show_nearby_button != null
                && show_nearby_button
                .equals("1")
                || hasNearbySchools();
    }

    public boolean isSold() {
        // Like isLikeSold, this uses the status from the detail items.
        return ListingStatus.isSold(getStatus());
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    /**
     * Stores the flag in its string form: true becomes "1" and false becomes null, which
     * isBookmarked reads as not bookmarked for a logged-in user.
     */
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked ? "1" : null;
    }

    /**
     * Stores the raw server value as given; only "1" later reads as bookmarked.
     */
    public void setBookmarked(String bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setBookmarknote(String bookmarknote) {
        this.bookmarknote = bookmarknote;
    }

    public void setBroker(Broker broker) {
        this.broker = broker;
    }

    public void setBuybroker(Broker buybroker) {
        this.buybroker = buybroker;
    }

    public void setBuyrealtor(Realtor buyrealtor) {
        this.buyrealtor = buyrealtor;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setDocs(ArrayList<Document> docs) {
        this.docs = docs;
    }

    public void setDoh(String doh) {
        this.doh = doh;
    }

    public void setExterior(ArrayList<Map<String, String>> exterior) {
        this.exterior = exterior;
    }

    public void setExtra(LinkedHashMap<String, PropertyDetailsExtra> extra) {
        this.extra = extra;
    }

    /**
     * Takes app-side folders and stores them converted back to containers, the form the getter and
     * the parcel use; a null argument stores an empty list, not null.
     */
    public void setFavoriteFolderContainers(List<FavoriteFolder> folders) {
        List<FavoriteFolderContainer> favoriteFolderContainers = new ArrayList<>();
        if (folders != null) {
            for (FavoriteFolder folder : folders) {
                favoriteFolderContainers.add(folder.toFavoriteFolderContainer());
            }
        }
        this.favoriteFolderContainers = favoriteFolderContainers;
    }

    public void setForeclosure(boolean foreclosure) {
        this.foreclosure = foreclosure ? "1" : null;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterior(ArrayList<Map<String, String>> interior) {
        this.interior = interior;
    }

    public void setLsrc_link(String lsrc_link) {
        this.lsrc_link = lsrc_link;
    }

    public void setMedia(ArrayList<Media> media) {
        this.media = media;
    }

    public void setMlsnum(String mlsnum) {
        this.mlsnum = mlsnum;
    }

    public void setMlsorgid(String mlsorgid) {
        this.mlsorgid = mlsorgid;
    }

    public void setMortgage(Mortgage mortgage) {
        this.mortgage = mortgage;
    }

    public void setMylisted(boolean mylisted) {
        this.mylisted = mylisted ? "1" : null;
    }

    public void setNeighborhoodInfo(NeighborhoodInfo neighborhoodInfo) {
        this.neighborhoodinfo = neighborhoodInfo;
    }

    public void setNeighborhoodinfo(NeighborhoodInfo neighborhoodinfo) {
        this.neighborhoodinfo = neighborhoodinfo;
    }

    public void setNewConstruction(boolean newConstruction) {
        this.newConstruction = newConstruction ? "1" : null;
    }

    public void setNotinterested(boolean notinterested) {
        this.notinterested = notinterested ? "1" : null;
    }

    public void setPhoto_gallery_url(String photo_gallery_url) {
        this.photo_gallery_url = photo_gallery_url;
    }

    public void setPhotos(Photos photos) {
        this.photos = photos;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPtId(Integer ptId) {
        this.ptId = ptId;
    }

    public void setRealtor(Realtor realtor) {
        this.realtor = realtor;
    }

    public void setRecommendationStatus(RecommendationStatus recommendationStatus) {
        this.recommendationStatus = recommendationStatus;
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public void setRooms(ArrayList<Map<String, String>> rooms) {
        this.rooms = rooms;
    }

    public void setSchoolsprovided(ArrayList<SchoolProvided> schoolsprovided) {
        this.schoolsprovided = schoolsprovided;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShowNearbyButton(boolean showNearbyButton) {
        this.show_nearby_button = showNearbyButton ? "1" : null;
    }

    /**
     * Sets the flag that shouldShowScheduleShowing reads, storing null for false.
     */
    public void setShowScheduleShowing(boolean showScheduleShowing) {
        this.show_schedule_showing = showScheduleShowing ? "1" : null;
    }

    public void setSrc_code(String src_code) {
        this.src_code = src_code;
    }

    public void setSrc_image(String src_image) {
        this.src_image = src_image;
    }

    public void setSrc_link(String src_link) {
        this.src_link = src_link;
    }

    public void setSrc_name(String src_name) {
        this.src_name = src_name;
    }

    public void setStatus(String status) {
        // Overwrites the value at the "Status" title's position in the detail items, the same slot
        // getStatus reads; the status field itself stays unchanged.
        int index = this.getDetail().getDetailitems().getTitles().indexOf("Status");
        this.getDetail().getDetailitems().getValues().set(index, status);
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public boolean shouldShowScheduleShowing() {
        // Only "1" turns on scheduling; null or any other value gives false.
        return show_schedule_showing != null && show_schedule_showing.equals("1");
    }

    /**
     * Builds a small Property holding only the id, the MLS number and the status from the detail
     * items; every other Property field keeps whatever value Property gives it on creation.
     */
    public Property toProperty() {
        Property property = new Property();
        property.setId(this.id);
        property.setMlsnum(mlsnum);
        property.setStatus(getStatus());
        return property;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the format: the Parcel constructor reads in exactly this order with
     * matching methods, so any field added, removed or moved must change both together, or every
     * later field reads out of place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.harId);
        dest.writeString(this.status);
        dest.writeString(this.id);
        dest.writeString(this.mlsnum);
        dest.writeString(this.mlsorgid);
        dest.writeString(this.regionid);
        dest.writeString(this.apn);
        // writeValue writes a type tag with the value, so a null Integer survives the trip, which
        // writeInt could not carry.
        dest.writeValue(this.ptId);
        dest.writeString(this.isHighRise);
        dest.writeString(this.alertMessage);
        dest.writeString(this.src_code);
        dest.writeString(this.src_name);
        dest.writeString(this.src_image);
        dest.writeString(this.src_link);
        dest.writeString(this.lsrc_link);
        dest.writeString(this.doh);
        dest.writeString(this.bookmarked);
        dest.writeString(this.bookmarknote);
        // writeList tags each element with its type, so every container in these lists must be a
        // type Parcel can write, such as a Parcelable.
        dest.writeList(this.favoriteFolderContainers);
        dest.writeString(this.mylisted);
        dest.writeString(this.notinterested);
        dest.writeString(this.show_schedule_showing);
        dest.writeString(this.share_url);
        dest.writeString(this.photo_gallery_url);
        dest.writeString(this.statusText);
        dest.writeList(this.virtualTourContainers);
        dest.writeList(this.interior);
        dest.writeList(this.exterior);
        dest.writeList(this.rooms);
        // Written as one serialized object; readSerializable in the constructor restores it and it
        // is cast back to the map type.
        dest.writeSerializable(this.extra);
        // writeTypedList records a null list with a marker, so createTypedArrayList gives back
        // null for it.
        dest.writeTypedList(this.media);
        dest.writeParcelable(this.mortgage, flags);
        dest.writeString(this.newConstruction);
        dest.writeString(this.foreclosure);
        dest.writeParcelable(this.lastOpenHouseContainer, flags);
        dest.writeList(this.openHouseContainers);
        dest.writeParcelable(this.detail, flags);
        dest.writeString(this.price);
        dest.writeParcelable(this.neighborhoodinfo, flags);
        // One byte stands for the boolean, 1 for true and 0 for false.
        dest.writeByte((byte) (this.hasHomeValuePhotos ? 1 : 0));
        dest.writeParcelable(this.photos, flags);
        dest.writeParcelable(this.tax, flags);
        dest.writeParcelable(this.assignedSchoolsContainer, flags);
        dest.writeParcelable(this.nearbySchoolsContainer, flags);
        dest.writeTypedList(this.schoolsprovided);
        dest.writeString(this.show_nearby_button);
        dest.writeParcelable(this.realtor, flags);
        dest.writeParcelable(this.broker, flags);
        dest.writeParcelable(this.buyrealtor, flags);
        dest.writeParcelable(this.buybroker, flags);
        dest.writeTypedList(this.docs);
        dest.writeParcelable(this.recommendationStatus, flags);
        dest.writeParcelable(this.carMode, flags);
        dest.writeParcelable(this.similarListingsCount, flags);
        dest.writeList(this.avm);
        dest.writeParcelable(this.sellYourHome, flags);
        dest.writeParcelable(this.energyOgre, flags);
        // Last field written; createStringArrayList reads it last in the constructor.
        dest.writeStringList(this.titles);
    }

    /**
     * Mirrors writeToParcel field by field; each read must match its write's position and method.
     */
    protected PropertyDetail(Parcel in) {
        this.harId = in.readInt();
        this.status = in.readString();
        this.id = in.readString();
        this.mlsnum = in.readString();
        this.mlsorgid = in.readString();
        this.regionid = in.readString();
        this.apn = in.readString();
        // readValue returns null when null was written, so the cast keeps ptId nullable.
        this.ptId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isHighRise = in.readString();
        this.alertMessage = in.readString();
        this.src_code = in.readString();
        this.src_name = in.readString();
        this.src_image = in.readString();
        this.src_link = in.readString();
        this.lsrc_link = in.readString();
        this.doh = in.readString();
        this.bookmarked = in.readString();
        this.bookmarknote = in.readString();
        //noinspection unchecked
        this.favoriteFolderContainers = new ArrayList();
        // Lists filled by readList are created empty first, so a list written as null comes back
        // as an empty list rather than null.
        in.readList(this.favoriteFolderContainers, FavoriteFolderContainer.class.getClassLoader());
        this.mylisted = in.readString();
        this.notinterested = in.readString();
        this.show_schedule_showing = in.readString();
        this.share_url = in.readString();
        this.photo_gallery_url = in.readString();
        this.statusText = in.readString();
        this.virtualTourContainers = new ArrayList<>();
        in.readList(this.virtualTourContainers, VirtualTourContainer.class.getClassLoader());
        //noinspection unchecked
        this.interior = new ArrayList();
        in.readList(this.interior, List.class.getClassLoader());
        this.exterior = new ArrayList();
        in.readList(this.exterior, List.class.getClassLoader());
        this.rooms = new ArrayList();
        in.readList(this.rooms, List.class.getClassLoader());
        //noinspection unchecked
        this.extra = (LinkedHashMap<String, PropertyDetailsExtra>)
                in.readSerializable();
        // createTypedArrayList returns null for a list that was written as null, unlike the
        // readList fields.
        this.media = in.createTypedArrayList(Media.CREATOR);
        this.mortgage = in.readParcelable(Mortgage.class.getClassLoader());
        this.newConstruction = in.readString();
        this.foreclosure = in.readString();
        this.lastOpenHouseContainer = in.readParcelable(OpenHouseContainer.class.getClassLoader());
        this.openHouseContainers = new ArrayList();
        in.readList(this.openHouseContainers, OpenHouseContainer.class.getClassLoader());
        this.detail = in.readParcelable(Detail.class.getClassLoader());
        this.price = in.readString();
        this.neighborhoodinfo = in.readParcelable(NeighborhoodInfo.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.hasHomeValuePhotos = in.readByte() != 0;
        this.photos = in.readParcelable(Photos.class.getClassLoader());
        this.tax = in.readParcelable(Tax.class.getClassLoader());
        this.assignedSchoolsContainer = in.readParcelable(AssignedSchoolsContainer.class.getClassLoader());
        this.nearbySchoolsContainer = in.readParcelable(NearbySchoolsContainer.class.getClassLoader());
        this.schoolsprovided = in.createTypedArrayList(SchoolProvided.CREATOR);
        this.show_nearby_button = in.readString();
        this.realtor = in.readParcelable(Realtor.class.getClassLoader());
        this.broker = in.readParcelable(Broker.class.getClassLoader());
        this.buyrealtor = in.readParcelable(Realtor.class.getClassLoader());
        this.buybroker = in.readParcelable(Broker.class.getClassLoader());
        this.docs = in.createTypedArrayList(Document.CREATOR);
        this.recommendationStatus = in.readParcelable(RecommendationStatus.class.getClassLoader());
        this.carMode = in.readParcelable(PropertyDetailCarMode.class.getClassLoader());
        this.similarListingsCount = in.readParcelable(PropertyDetailSimilarListingsCount.class.getClassLoader());
        this.avm = new ArrayList();
        // avm follows the readList pattern, so after a round trip it is an empty list even if it
        // was null before, and hasAvmData then reports false.
        in.readList(this.avm, AvmDataContainer.class.getClassLoader());
        this.sellYourHome = in.readParcelable(PropertyDetailSellYourHome.class.getClassLoader());
        this.energyOgre = in.readParcelable(PropertyDetailEnergyOgre.class.getClassLoader());
        // Gives null when titles was written as null.
        this.titles = in.createStringArrayList();
    }
}
