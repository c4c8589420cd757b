/*
 * Holds the agent-only details of a listing, read from JSON by Gson and passed between Android
 * components as a Parcelable. Most getters return the stored strings unchanged. Three getters
 * build derived values: getButtons merges and sorts the two link lists from links into buttons,
 * getExpirationDate parses expiredate, and getListingMlsData turns the matrix_data container into
 * a ListingMlsData. writeToParcel and the Parcel constructor must stay in the same field order,
 * because the Parcel is read back by position.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melrerex.ui.listing_details.mls_edit.ListingMlsData;
import com.melrerex.ui.listing_details.mls_edit.ListingMlsDataContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AgentView implements Parcelable {

    /**
     * A single shared parser for the year-month-day form that getExpirationDate expects. It uses
     * Locale.US, so parsing does not change with the device locale.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static final Creator<AgentView> CREATOR = new Creator<AgentView>() {
        @Override
        public AgentView createFromParcel(Parcel in) {
            return new AgentView(in);
        }

        @Override
        public AgentView[] newArray(int size) {
            return new AgentView[size];
        }
    };

    /**
     * These fields have no SerializedName, so their Gson JSON keys are the field names as written.
     */
    String daysonmarket;
    String owner;
    String directions;
    String agentremarks;
    String showinginstruction;
    String appointmentnumber;
    String appointmentsource;
    String expiredate;
    /**
     * A LinkedHashMap keeps the JSON key order when the map is iterated. The map is written to the
     * Parcel as a Serializable, not field by field.
     */
    LinkedHashMap<String, PropertyDetailsExtra> extra;
    AgentViewLinks links;

    @SerializedName("carmode")
    AgentViewCarMode carMode;

    /**
     * The JSON key matrix_data maps here. The container is kept in raw form and converted only
     * when getListingMlsData is called.
     */
    @SerializedName("matrix_data")
    ListingMlsDataContainer listingMlsDataContainer;

    public AgentView() {

    }

    public String getAgentremarks() {
        return agentremarks;
    }

    public String getAppointmentnumber() {
        return appointmentnumber;
    }

    public String getAppointmentsource() {
        return appointmentsource;
    }

    /**
     * Builds a fresh list on each call: every tempo link, then every har link, each turned into a
     * button. The list is then sorted by order. Collections.sort is stable, so buttons with equal
     * order keep this tempo-then-har sequence. For example, tempo links with orders 3 and 1 and a
     * har link with order 2 come out as 1, 2, 3.
     */
    public List<AgentViewButton> getButtons() {
        final List<AgentViewButton> buttons = new ArrayList<>();

        for (AgentViewLink link : links.getTempo())
            buttons.add(AgentViewButton.fromAgentViewLink(link));

        for (AgentViewLink link : links.getHar())
            buttons.add(AgentViewButton.fromAgentViewLink(link));

        Collections.sort(buttons, (b1 , b2) -> Integer.compare(b1.order(), b2.order()));

        return buttons;
    }

    public AgentViewCarMode getCarMode() {
        return carMode;
    }

    public String getDaysonmarket() {
        return daysonmarket;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Returns the parsed expiredate. When expiredate is null or empty, or does not parse, it
     * returns Date(0), the epoch, after logging any parse error. Callers get a non-null Date in
     * every case and cannot tell a missing date from an unparseable one.
     */
    public Date getExpirationDate() {
        if (StringUtils.isNotEmpty(expiredate)) {
            try {
                return sdf.parse(expiredate);
            } catch (ParseException e) {
                Timber.e(e);
            }
        }

        return new Date(0);
    }

    public LinkedHashMap<String, PropertyDetailsExtra> getExtra() {
        return extra;
    }

    public AgentViewLinks getLinks() {
        return links;
    }

    /**
     * Returns null when no matrix_data came with the response. Otherwise isOverride is passed to
     * the container's conversion unchanged.
     */
    public ListingMlsData getListingMlsData(boolean isOverride) {
        return listingMlsDataContainer != null ? listingMlsDataContainer.toListingMlsData(isOverride) : null;
    }

    public String getOwner() {
        return owner;
    }

    public String getShowinginstruction() {
        return showinginstruction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in AgentView(Parcel), one field at a time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.daysonmarket);
        dest.writeString(this.owner);
        dest.writeString(this.directions);
        dest.writeString(this.agentremarks);
        dest.writeString(this.showinginstruction);
        dest.writeString(this.appointmentnumber);
        dest.writeString(this.appointmentsource);
        dest.writeString(this.expiredate);
        dest.writeSerializable(this.extra);
        dest.writeParcelable(this.links, flags);
        dest.writeParcelable(this.carMode, flags);
        dest.writeParcelable(this.listingMlsDataContainer, flags);
    }

    protected AgentView(Parcel in) {
        this.daysonmarket = in.readString();
        this.owner = in.readString();
        this.directions = in.readString();
        this.agentremarks = in.readString();
        this.showinginstruction = in.readString();
        this.appointmentnumber = in.readString();
        this.appointmentsource = in.readString();
        this.expiredate = in.readString();
        // The cast is unchecked. It holds only because writeToParcel wrote this slot from the same
        // LinkedHashMap field.
        this.extra = (LinkedHashMap<String, PropertyDetailsExtra>) in.readSerializable();
        this.links = in.readParcelable(AgentViewLinks.class.getClassLoader());
        this.carMode = in.readParcelable(AgentViewCarMode.class.getClassLoader());
        this.listingMlsDataContainer = in.readParcelable(ListingMlsDataContainer.class.getClassLoader());
    }
}
