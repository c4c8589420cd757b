/*
 * Carries one listing document between Android components as a Parcelable. The Parcel constructor
 * reads name, filename and url in exactly the order writeToParcel writes them, so adding a field
 * or reordering either side without the other would hand each string to the wrong field. CREATOR
 * is what Parcel uses to rebuild a Document, and newArray serves typed arrays.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document attached to a listing (disclosure, survey, ...): its display name, file name and the
 * URL of the PDF.
 */
public class Document implements Parcelable {
    String name;
    String filename;
    String url;

    public Document() {
    }

    protected Document(Parcel in) {
        name = in.readString();
        filename = in.readString();
        url = in.readString();
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(filename);
        dest.writeString(url);
    }
}
