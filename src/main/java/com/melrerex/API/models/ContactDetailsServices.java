package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three optional ContactService entries: app, cma and mi. Any of them may be null after parsing or
 * unparcelling.
 */
public class ContactDetailsServices implements Parcelable {
    ContactService app;
    ContactService cma;
    ContactService mi;

    /**
     * Instantiates a new Contact details services.
     */
    public ContactDetailsServices() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets app.
     *
     * @return the app
     */
    public ContactService getApp() {
        return app;
    }

    /**
     * Gets cma.
     *
     * @return the cma
     */
    public ContactService getCma() {
        return cma;
    }

    /**
     * Gets mi.
     *
     * @return the mi
     */
    public ContactService getMi() {
        return mi;
    }

    /**
     * Sets app.
     *
     * @param app the app
     */
    public void setApp(ContactService app) {
        this.app = app;
    }

    /**
     * Sets cma.
     *
     * @param cma the cma
     */
    public void setCma(ContactService cma) {
        this.cma = cma;
    }

    /**
     * Sets mi.
     *
     * @param mi the mi
     */
    public void setMi(ContactService mi) {
        this.mi = mi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order app, cma, mi must match the Parcel constructor. All three share one type, so a
        // swapped order would not fail; it would exchange their values.
        dest.writeParcelable(app, 0);
        dest.writeParcelable(cma, 0);
        dest.writeParcelable(mi, 0);
    }

    protected ContactDetailsServices(Parcel in) {
        // One class loader serves all three reads because each field is a ContactService.
        app = in.readParcelable(ContactService.class.getClassLoader());
        cma = in.readParcelable(ContactService.class.getClassLoader());
        mi = in.readParcelable(ContactService.class.getClassLoader());
    }

    public static final Creator<ContactDetailsServices> CREATOR = new Creator<ContactDetailsServices>() {
        @Override
        public ContactDetailsServices createFromParcel(Parcel in) {
            return new ContactDetailsServices(in);
        }

        @Override
        public ContactDetailsServices[] newArray(int size) {
            return new ContactDetailsServices[size];
        }
    };
}
