/*
 * Turns one server link into a button for display, and carries it between Android components as a
 * Parcelable. fromAgentViewLink is the only place fields are filled from a link. It converts the
 * link's 0/1 ints into booleans, parses the URL string into a Uri, and picks out a single custom
 * header. The rest of the class is read-only accessors plus Parcel writing and reading, which must
 * keep the same field order.
 */
package com.melrerex.API.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class AgentViewButton implements Parcelable {

    public static final Creator<AgentViewButton> CREATOR = new Creator<AgentViewButton>() {
        @Override
        public AgentViewButton createFromParcel(Parcel p) {
            return new AgentViewButton(p);
        }

        @Override
        public AgentViewButton[] newArray(int i) {
            return new AgentViewButton[i];
        }
    };

    private String id;
    private String label;
    private boolean active;
    private Uri url;
    private boolean canPrint;
    /**
     * Sort key used by AgentView.getButtons. Lower values come first.
     */
    private int order;
    /**
     * Set only when the link's custom headers contain a user_agent key. Otherwise it stays null.
     */
    private String userAgent;

    public AgentViewButton() {

    }

    /**
     * Copies each link field in turn. id comes from the link's short title and label from its
     * display text.
     */
    public static AgentViewButton fromAgentViewLink(AgentViewLink link) {
        final AgentViewButton btn = new AgentViewButton();

        btn.id = link.shortTitle();
        btn.label = link.text();
        btn.active = link.isActive();
        // Uri.parse does not validate its input, so a malformed URL string still produces a Uri.
        btn.url = Uri.parse(link.url());
        btn.canPrint = link.canPrint();
        btn.order = link.order();

        // The null check covers links whose JSON had no custom_headers object.
        if (link.headers() != null && link.headers().containsKey("user_agent"))
            btn.userAgent = link.headers().get("user_agent");

        return btn;
    }

    public boolean canPrint() {
        return canPrint;
    }

    public String id() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public String label() {
        return label;
    }

    public int order() {
        return order;
    }

    public Uri url() {
        return url;
    }

    public String userAgent() {
        return userAgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        // A Parcel has no boolean write here, so each flag is stored as a byte (1 for true, 0 for
        // false). The constructor treats any nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.url, flags);
        dest.writeByte(this.canPrint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.order);
        dest.writeString(this.userAgent);
    }

    protected AgentViewButton(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.active = in.readByte() != 0;
        this.url = in.readParcelable(Uri.class.getClassLoader());
        this.canPrint = in.readByte() != 0;
        this.order = in.readInt();
        this.userAgent = in.readString();
    }
}
