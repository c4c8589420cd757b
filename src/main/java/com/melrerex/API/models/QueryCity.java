/*
 * Holds a city name and a region id as strings and lets Android pass them as a Parcel, written and
 * read in the order city, then regionid.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryCity implements Parcelable {
   String city;
   String regionid;

   public QueryCity() {
   }

   protected QueryCity(Parcel in) {
      city = in.readString();
      regionid = in.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<QueryCity> CREATOR = new Creator<QueryCity>() {
      @Override
      public QueryCity createFromParcel(Parcel in) {
         return new QueryCity(in);
      }

      @Override
      public QueryCity[] newArray(int size) {
         return new QueryCity[size];
      }
   };

   public String getCity() {
      return city;

   }

   public String getRegionid() {
      return regionid;
   }

   public void setCity(String city) {
      this.city = city;
   }

   public void setRegionid(String regionid) {
      this.regionid = regionid;
   }

   @Override
   public String toString() {
      return city;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(city);
      dest.writeString(regionid);
   }

}
