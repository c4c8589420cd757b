package com.elviza.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tracking event data model
 */
class Tracking implements Parcelable {

    public static final String TAG = "Tracking";

    /**
     * Call this Tracking URL at the end of the ad
     */
    static final int EVENT_FINAL_RETURN = 0;

    /**
     * Call this Tracking URL at the beginning of the VAST Ad
     */
    static final int EVENT_IMPRESSION = 1;

    /**
     * Call this Tracking URL at video 0%
     */
    static final int EVENT_START = 2;

    /**
     * Call this Tracking URL at video 25%
     */
    static final int EVENT_FIRST_QUARTILE = 3;

    /**
     * Call this Tracking URL at video 50%
     */
    static final int EVENT_MIDPOINT = 4;

    /**
     * Call this Tracking URL at video 75%
     */
    static final int EVENT_THIRD_QUARTILE = 5;

    /**
     * Call this Tracking URL at video 100% -- video completion
     */
    static final int EVENT_COMPLETE = 6;

    /**
     * Call this Tracking URL when audio is muted
     */
    static final int EVENT_MUTE = 7;

    /**
     * Call this Tracking URL when audio unmuted
     */
    static final int EVENT_UNMUTE = 8;

    /**
    * Call this Tracking URL when video paused
    */
    static final int EVENT_PAUSE = 9;

    /**
    * Call this Tracking URL when video resumed
    */
    static final int EVENT_RESUME = 10;

    static final int EVENT_FULLSCREEN = 11;



    /**
     * Call this Tracking URL at video closed
     */
    static final int EVENT_CLOSE = 12;

    /**
     * Call this Tracking URL at video skip
     */
    static final int EVENT_SKIP = 13;

    /**
     * Call this Tracking URL at video progress
     */
    static final int EVENT_PROGRESS = 14;

    /**
     * Call this Tracking to get video volume changed value
     */
    static final int EVENT_VOLUME_CHANGED = 15;

    static final int EVENT_NORMAL_SCREEN = 16;

    /**
     * Indexed by the EVENT_ constants: the name at position N belongs to the constant with value
     * N. For example, "midpoint" sits at 4, which is EVENT_MIDPOINT. Inserting a name mid-list
     * shifts every later event type.
     */
    static final String[] EVENT_NAMES = new String[] {
            "finalReturn",
            "impression",
            "start",
            "firstQuartile",
            "midpoint",
            "thirdQuartile",
            "complete",
            "mute",
            "unmute",
            "pause",
            "resume",
            "fullscreen",
            "close",
            "skip",
            "progress",
            "volumeChanged",
            "normalScreen"

    };

    /**
     * Parcelable interface methods
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the private Parcel constructor: the int first, then url, then
        // offset.
        dest.writeInt(eventType);
        dest.writeString(url);
        dest.writeString(offset);
    }

    public static final Creator<Tracking> CREATOR = new Creator<Tracking>() {
        @Override
        public Tracking createFromParcel(Parcel source) {
            return new Tracking(source);
        }

        @Override
        public Tracking[] newArray(int size) {
            return new Tracking[size];
        }
    };

    private Tracking(Parcel in) {
        eventType = in.readInt();
        url = in.readString();
        offset = in.readString();
    }
    /**
     * End of Parcelable interface methods
     */

    int getEventType() { return eventType; } // Event type of this event.
    String getOffset() { return offset; }
    String getUrl() { return url; }

    /**
     * Exact, case-sensitive match. An unknown or null name yields -1, so eventType can be -1,
     * which is not a valid EVENT_NAMES index.
     */
    int indexOfEvent(String eventName) {
        for (int i = 0; i < EVENT_NAMES.length; i++) {
            if (EVENT_NAMES[i].equals(eventName)) {
                return i;
            }
        }
        return-1; // Not found!
    }

    /**
     * Offset defaults to the empty string, not null.
     */
    public Tracking(String eventName, String url) {
        eventType = indexOfEvent(eventName);
        this.url = url;
        this.offset = "";
        LVDOAdUtil.log(TAG, "EVENT = " + eventType + "   URL = " + url + "   OFFSET = " + offset);
    }

    Tracking(String eventName, String url, String offset) {
        eventType = indexOfEvent(eventName);
        this.url = url;
        this.offset = offset;
        LVDOAdUtil.log(TAG, "EVENT = " + eventType + "   URL = " + url + "   OFFSET = " + offset);
    }

    private int eventType; // Event type of this event.
    private String offset; // Offset of this event.
    private String url;
}
