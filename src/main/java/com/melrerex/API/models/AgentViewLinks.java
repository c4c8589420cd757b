/*
 * Groups the server's link entries into two named lists, tempo and har, which AgentView.getButtons
 * merges into one sorted button list. The lists can be set directly or filled by Gson. They are
 * written and read as typed Parcelable lists in a fixed order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AgentViewLinks implements Parcelable {

    public static final Creator<AgentViewLinks> CREATOR = new Creator<AgentViewLinks>() {
        @Override
        public AgentViewLinks createFromParcel(Parcel p) {
            return new AgentViewLinks(p);
        }

        @Override
        public AgentViewLinks[] newArray(int i) {
            return new AgentViewLinks[i];
        }
    };

    /**
     * Field names with no annotation, so the JSON keys are tempo and har.
     */
    ArrayList<AgentViewLink> tempo;
    ArrayList<AgentViewLink> har;

    public AgentViewLinks() {

    }

    public ArrayList<AgentViewLink> getHar() {
        return har;
    }

    public ArrayList<AgentViewLink> getTempo() {
        return tempo;
    }

    public void setHar(ArrayList<AgentViewLink> har) {
        this.har = har;
    }

    public void setTempo(ArrayList<AgentViewLink> tempo) {
        this.tempo = tempo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the list length (or -1 for a null list) before the items. The
        // constructor must read tempo before har, in the same order.
        dest.writeTypedList(this.tempo);
        dest.writeTypedList(this.har);
    }

    protected AgentViewLinks(Parcel in) {
        // createTypedArrayList returns null when the written list was null, so a null list stays
        // null after the round trip.
        this.tempo = in.createTypedArrayList(AgentViewLink.CREATOR);
        this.har = in.createTypedArrayList(AgentViewLink.CREATOR);
    }
}
