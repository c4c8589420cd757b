package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media item of a property (a video, an audio tour, ...): its MIME-like type, category and
 * URL, and whether it is live on the listing.
 */
public class Media implements Parcelable {
    String type;
    String category;
    String url;
    boolean active;

    public Media() {
    }

    protected Media(Parcel in) {
        type = in.readString();
        category = in.readString();
        url = in.readString();
        active = in.readInt() != 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Matches on the type's prefix ignoring case, so both "audio/mpeg" and "Audio" count.
     */
    public boolean isAudio() {
        return type != null && type.regionMatches(true, 0, "audio", 0, 5);
    }

    public boolean isVideo() {
        return type != null && type.regionMatches(true, 0, "video", 0, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(category);
        dest.writeString(url);
        dest.writeInt(active ? 1 : 0);
    }
}
